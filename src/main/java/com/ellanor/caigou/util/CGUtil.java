/*
 * Static helpers shared across screens: the login flag and search histories kept through
 * PreferencesUtil, logout cleanup and the Rong IM connection, loading remote images into a
 * LinearLayout, opening an image preview, date and countdown formatting, and small string, stream
 * and hash helpers. The two search-history writers share the static builder sb and clear it before
 * each use. Both store a history as one comma-separated string, oldest first, which
 * getSearchHistory splits back into a list. isLogin reads the flag that clearData resets, and
 * ryConnect checks that flag before connecting.
 */
package com.ellanor.caigou.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.DateUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.PicSelUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ellanor.caigou.CGApp;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.ImageListBean;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CGUtil {
    /**
     * 是否登陆
     * @param context
     * @return
     */
    public static boolean isLogin(Context context){
        // Falls back to false when the flag was never written; clearData sets it back to false on
        // logout.
        return PreferencesUtil.getBoolean(context, "islogin", false);
    }

    /**
     * MD5 加密
     * @param str
     * @return
     */
    static char hexDigits[] = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    /**
     * Returns the MD5 digest of the string's bytes in the platform default charset as 32 uppercase
     * hex characters. A null origin throws inside the try, so it ends in null through the catch.
     */
    public static String MD5(String origin) {
        // 用来将字节转换成 16 进制表示的字符
        String resultString = null;
        try {
            resultString = origin;
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] resultByte = md.digest(resultString.getBytes());
            int len = resultByte.length;
            char resultCharArray[] = new char[len * 2];
            int index = 0;
            for (byte b : resultByte) {
                // The byte is widened to int with sign extension, so the shifted value is masked
                // down to the high nibble: byte 0xAB (-85) gives 'A' here and 'B' on the next
                // line.
                resultCharArray[index++] = hexDigits[b >>> 4 & 0xf];
                resultCharArray[index++] = hexDigits[b & 0xf];
            }
            return new String(resultCharArray);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Scratch buffer used by addHomeSearchRecord and addSearchRecord; each clears it first, so
     * their calls must not run at the same time.
     */
    private static StringBuilder sb= new StringBuilder();

    /**
     * 通过uri获取文件的绝对路径
     * @param uri
     * @return
     */
    public static String getFilePathFromContentUri(Uri uri, ContentResolver contentResolver) {
        String filePath;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        // Reads the media DATA column of the first row; the finally block closes the cursor even
        // when the lookup throws.
        Cursor cursor = contentResolver.query(uri, filePathColumn, null, null, null);
        try {
            cursor.moveToFirst();
            filePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
        } finally {
            cursor.close();
        }
        return filePath;
    }

    /**
     * 添加首页搜索历史记录
     * @param c
     * @param key
     */
    public static void addHomeSearchRecord(Context c ,String key)
    {
        // Clears whatever the previous call left in the shared builder.
        sb.delete(0,sb.length());
        String searchs = PreferencesUtil.getString(c, "homeSearchHistory");
        String keyComma = key+",";

        // The first key is stored alone, with no comma, because nothing precedes it.
        if("".equals(searchs)){
            searchs+=key;
            PreferencesUtil.putString(c,"homeSearchHistory",searchs);

        }else  if((","+searchs+",").contains(","+keyComma))
        {
            //如果已存在就移到末尾（最新）
            sb.append(searchs).append(",");
            // Wrapping both sides in commas makes the match whole-entry only, so key "ab" does not
            // match entry "abc". For "a,b,c" and key "b", sb is "a,b,c,", the index is 2, removing
            // "b," leaves "a,c,", and appending gives "a,c,b".
            int index = (","+sb).indexOf(","+keyComma);
            int length = keyComma.length();
            sb.delete(index,index+length);
            sb.append(key);
            PreferencesUtil.putString(c,"homeSearchHistory",sb.toString());

        }else{

            // Nine commas means ten entries, which is the cap. The oldest entry, up to its first
            // comma, is dropped before the new key is appended, so the count stays at ten.
            int gtCount = CGUtil.calculateCharCount(searchs, ',');
            if(gtCount>=9){
                sb.append(searchs);
                sb.delete(0,searchs.indexOf(",")+1);
                sb.append(",");
                sb.append(key);
                PreferencesUtil.putString(c,"homeSearchHistory",sb.toString());

            }else{
                // Below the cap, the key is appended as the newest entry.
                sb.append(searchs);
                sb.append(",");
                sb.append(key);
                PreferencesUtil.putString(c,"homeSearchHistory",sb.toString());

            }
        }
    }
    /**
     * 添加搜索历史记录
     * @param c
     * @param key
     */
    public static void addSearchRecord(Context c ,String key)
    {
        // Same algorithm as addHomeSearchRecord, but kept under the "searchHistory" preference
        // key.
        sb.delete(0,sb.length());
        String searchs = PreferencesUtil.getString(c, "searchHistory");
        String keyComma = key+",";

        if("".equals(searchs)){
            searchs+=key;
            PreferencesUtil.putString(c,"searchHistory",searchs);

        }else  if((","+searchs+",").contains(","+keyComma))
        {
            //如果已存在就移到末尾（最新）
            sb.append(searchs).append(",");
            int index = (","+sb).indexOf(","+keyComma);
            int length = keyComma.length();
            sb.delete(index,index+length);
            sb.append(key);
            PreferencesUtil.putString(c,"searchHistory",sb.toString());

        }else{

            int gtCount = CGUtil.calculateCharCount(searchs, ',');
            if(gtCount>=9){
                sb.append(searchs);
                sb.delete(0,searchs.indexOf(",")+1);
                sb.append(",");
                sb.append(key);
                PreferencesUtil.putString(c,"searchHistory",sb.toString());

            }else{
                sb.append(searchs);
                sb.append(",");
                sb.append(key);
                PreferencesUtil.putString(c,"searchHistory",sb.toString());

            }
        }
    }

    /**
     * 获取历史记录
     * @param c
     * @return
     */
    public static List<String> getSearchHistory(Context c,String history)
    {
        // The preference key is passed in, so this serves both histories. Entries come back oldest
        // first, empty pieces from stray commas are skipped, and nothing stored gives an empty
        // list.
        List<String> list = new ArrayList<>();
        String searchs = PreferencesUtil.getString(c, history);
        if(!BaseLangUtil.isEmpty(searchs)){
        String[] split = searchs.split(",");
        for(String a : split){
            if(!BaseLangUtil.isEmpty(a))
            list.add(a);
        }
        }
        return list;
    }

    /**
     * 计算字符串中某个字符的个数
     * @param letter
     * @param searchs
     * @return
     */
    public static int calculateCharCount(String letter, char searchs)
    {
        // The writers above use this on a history string, where commas equal entries minus one.
        int count = 0;//定义变量用来接收结果
        for (int i = 0; i <letter.length(); i++)
        {
            if (letter.charAt(i)==searchs) // 如果找到了,count+1
            {
                count++;
            }
        }
        return count;
    }

    public static void clearAllRecoder(Context c , String key){

        // Storing the empty string is what the writers treat as a history with no entries.
        PreferencesUtil.putString(c,key,"");

    }

    /**
     * Resets the login flag and the stored tokens and sets the personality-recommend preference
     * back to 1. It then clears the picture selector's cache directory and logs out of Rong IM.
     */
    public static void clearData(Context c){
        //清除PreferencesUtil
        PreferencesUtil.putBoolean(c,"islogin",false);
        PreferencesUtil.putString(c, "Cookie",null);
        PreferencesUtil.putString(c,"headImage","");
        PreferencesUtil.putString(c, "RongYunToken","");
        PreferencesUtil.putString(c, "login_token","");
        PreferencesUtil.putInt(c, "user_personality_recommend",1);
        PicSelUtil.clearCacheDir();
        RongIM.getInstance().logout();
    }

    /**
     * 融云连接
     * @param activity
     */

    public static void ryConnect(Activity activity){
        // Skips the connection entirely while the login flag is false.
        if(!isLogin(activity)){
            return;
        }
        String ryToken = PreferencesUtil.getString(activity, "RongYunToken");
        // The current process name equals the package name only in the app's main process, so
        // other processes of the app do not open a second connection.
        if (activity.getApplicationInfo().packageName.equals(CGApp.getCurProcessName(activity.getApplicationContext()))) {
            RongIM.connect(ryToken, new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String s) {
                    // Once connected, every change in the unread count for private conversations
                    // is forwarded to showRyMsg.
                    RongIM.getInstance().addUnReadMessageCountChangedObserver(count -> {
                        CGUtil.showRyMsg(count);
                        Log.d("数量", "onSuccess: 显示数量" + count);
                    }, Conversation.ConversationType.PRIVATE);
                    LogUtil.e("0.0","连接融云成功" + s);
                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode e) {
                    LogUtil.e("0.0","连接融云失败:" + e);
                    if(e.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)){
                    }
                }

                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                //数据库打开成功，在这里可以做不联网的操作，例如读取消息记录。
                 LogUtil.e("0.0","融云 Token 错误");
                }
            });
        }
    }

    /**
     * 处理融云消息通知
     * @param integer
     */
    public static void showRyMsg(Integer integer)
    {

    }

    /**
     * 清除系统缓存所有缓存
     */
    public static void clearSysCache() {
        PicSelUtil.clearAllCacheDir();

    }

    /**
     * 将图片添加到LinearLayout
     * @param context
     * @param urlList
     * @param linearLayout
     */
    public static List<Bitmap> addImages(Context context, List<ImageListBean> urlList,
                                         LinearLayout linearLayout) {
        List<Bitmap> imageViewList = new ArrayList<>();
        // A null or empty list hides the layout and returns an empty list.
        if (urlList != null && urlList.size()>0){
            linearLayout.setVisibility(View.VISIBLE);
            //仅在还没有子视图时添加
            if (linearLayout.getChildCount() == 0){
                try {
                    for (int i = 0; i < urlList.size(); i++) {
                        String url = urlList.get(i).getUrl();
                        // Full width, wrap-content height and adjustViewBounds together let each
                        // image keep its aspect ratio.
                        ImageView imageView = new ImageView(linearLayout.getContext());
                        imageView.setAdjustViewBounds(true);
                        imageView.setLayoutParams(
                                new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                        );
                        // The bitmap arrives later through this Handler, which binds to the
                        // calling thread's looper, so the method must run on a looper thread such
                        // as the main thread. The returned list is still empty when the method
                        // returns and fills in the order the bitmaps arrive.
                        CGHttpUtil.reqHttpBitmap(url, new Handler(){
                            @Override
                            public void handleMessage(Message msg) {
                                Bitmap bitmap = (Bitmap) msg.obj;
                                imageView.setImageBitmap(bitmap);
                                imageViewList.add(bitmap);
                                super.handleMessage(msg);
                            }
                        });
                        // Views are added in list order right away, so the on-screen order follows
                        // urlList even when bitmaps arrive out of order; the tag keeps the URL on
                        // the view.
                        linearLayout.addView(imageView);
                        imageView.setTag(url);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }else{
            linearLayout.setVisibility(View.GONE);
        }
        return imageViewList;
    }

    /**
     * 打开图片预览
     * @param context
     * @param position
     * @param list
     * @param preview
     */
    public static void openImgPreview(Context context,int position,List<String> list,boolean preview){
        // context must be an Activity because of the cast further down; a position past the end
        // falls back to the first image.
        if (list == null){
            return;
        }
        if(position >= list.size()){
            position = 0;
        }
        List<LocalMedia> localMedias = new ArrayList<>();
        for (String url:list) {
            // Each URL becomes a LocalMedia that is marked neither compressed nor cropped and uses
            // the URL as its path.
            LocalMedia localMedia = new LocalMedia();
            localMedia.setCompressed(false);
            localMedia.setCut(false);
            localMedia.setPath(url);
            localMedias.add(localMedia);
            LogUtil.d("0.0","图片："+url);
        }
        PictureSelector.create((Activity) context).themeStyle(R.style.picture_default_style).openExternalPreview(position,localMedias,preview);
        PictureExternalPreviewActivity.touchLongI = null;
    }

    /**
     * 日期时间转时间戳
     * @param dateStr
     * @return
     */
    public static  long date2TimeStamp(String dateStr){
        // Returns Unix seconds, not milliseconds, in the device time zone; text that does not
        // match the pattern gives 0.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try{
            return format.parse(dateStr).getTime()/1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String date2String(String dateStr){
        if(BaseLangUtil.isEmpty(dateStr)){
            return "";
        }
        // Keeps only the two-digit month of a yyyy-MM string; empty or unparseable input gives an
        // empty string.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat outputFormat = new SimpleDateFormat("MM");

        // 将输入日期字符串转换为Date对象
        try {
            Date date = inputFormat.parse(dateStr);
            return outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String date2String2(String dateStr){
        if(BaseLangUtil.isEmpty(dateStr)){
            return "";
        }
        // Same parsing as date2String, but renders the year and month as a monthly bill label.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy年MM月份账单");

        // 将输入日期字符串转换为Date对象
        try {
            Date date = inputFormat.parse(dateStr);
            return outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 从输入流中获取数据
     * @param inStream
     * @return
     * @throws Exception
     */
    public static byte[] readStream(InputStream inStream) throws Exception {
        // Reads in 1 KB chunks until end of stream and closes the input stream itself, so the
        // caller cannot read from it afterwards.
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while( (len=inStream.read(buffer)) != -1){
            bout.write(buffer, 0, len);
        }
        bout.close();
        inStream.close();
        return bout.toByteArray();
    }

    /**
     * 判断当前时间是否在 00:00:00-06:00:00 之间
     * @return
     */

    public static boolean isDateHourIn0To6() {
        boolean flag=false;
        try {
            // Digits, colons and the dot are literal in this pattern, so formatting today and
            // parsing it back yields local midnight of the current day.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd 0:00:00.000");

            Calendar instance = Calendar.getInstance();
            String today = df.format(instance.getTime());

            Date todaySdf = df.parse(today);
            Date parseDate = DateUtil.addHours(todaySdf.getTime(),6);
            // Both ends are inclusive, so exactly six o'clock still counts as inside; any
            // exception leaves the result false.
            if (System.currentTimeMillis() >= todaySdf.getTime() && System.currentTimeMillis() <= parseDate.getTime()) {
                flag= true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
       return flag;
    }

    /**
     * 根据毫秒求出xx天xx小时x单位倒计时
     * @param times
     * @return
     */
    public static String getCountdown(Long times){
        // Splits the duration into whole days, then hours within the day, minutes within the hour
        // and seconds within the minute, each by remainder and division with the Constants unit
        // sizes. Minutes and seconds are zero-padded to two digits; days and hours are not.
        Long day = times/Constants.DAYS_MIS.intValue();
        Long hour = (times%Constants.DAYS_MIS.intValue())/Constants.HOUR_MIS.intValue();
        Long minute = (times%Constants.HOUR_MIS.intValue())/Constants.MINUTE_MIS.intValue();
        Long second = (times%Constants.MINUTE_MIS.intValue())/Constants.SECOND_MIS.intValue();

        return day+"天"+hour+":"+(minute<10?"0"+minute:minute)+":"+(second<10?"0"+second:second);
    }

    /**
     * 根据毫秒求出天
     * @param times
     * @return
     */
    public static String getCountdown2Day(Long times){
        // Gives the same whole-day count as getCountdown, as a string.
        return Long.valueOf(times/Constants.DAYS_MIS.intValue()).toString();
    }

    /**
     * 根据毫秒时间返回小时
     * @param times
     * @return
     */
    public static String getCountdown2Hour(Long times){
        // Hours left over after the whole days, unpadded.
        Long hour = (times%Constants.DAYS_MIS.intValue())/Constants.HOUR_MIS.intValue();
        return Long.valueOf(hour).toString();
    }

    /**
     * 根据毫秒时间返回分钟
     * @param times
     * @return
     */
    public static String getCountdown2Minute(Long times){
        // Pads to two digits; the conditional yields either a String or a Long, and both are
        // printed through toString.
        Long minute = (times%Constants.HOUR_MIS.intValue())/Constants.MINUTE_MIS.intValue();
        return (minute<10?"0"+minute:minute).toString();
    }

    /**
     * 根据毫秒时间返回秒
     * @param times
     * @return
     */
    public static String getCountdown2second(Long times){
        Long second = (times%Constants.MINUTE_MIS.intValue())/Constants.SECOND_MIS.intValue();
        return (second<10?"0"+second:second).toString();
    }

    /**
     * Returns null for empty content or for text that does not match the pattern.
     */
    public static Date parse(String content,String pattern){
        if (BaseLangUtil.isEmpty(content)){
            return null;
        }
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            return simpleDateFormat.parse(content);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static String format(Date date,String pattern){
        if (date == null){
            return "";
        }
        // An empty pattern falls back to the full date-time layout, and an invalid pattern is
        // caught and gives an empty string.
        if (BaseLangUtil.isEmpty(pattern)){
            pattern="yyyy-MM-dd HH:mm:ss";
        }
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            return simpleDateFormat.format(date);
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Joins with commas and leaves no trailing separator, so [a, b] gives "a,b"; null or an empty
     * list gives "".
     */
    public static String join(List<String> list){
        if(list==null||list.size()==0){
            return "";
        }
        StringBuilder sb= new StringBuilder();
        for (int i=0;i<list.size();i++){
            sb.append(list.get(i));
            if(i<list.size()-1){
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     *时间转换
     */
    public static String parseDate (String date){
        String dtime = "";
        try {
            // Rewrites a yyyy-MM-dd HH:mm:ss string in Chinese year-month-day form and keeps the
            // seconds; text that fails to parse leaves the empty string.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = sdf.parse(date);
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            dtime = sdf2.format(d);
        } catch (ParseException e) {
            Log.d("时间转换错误", "parseDate: "+e);
        }
        return dtime;
    }

    /**
     *时间转换
     */
    public static String parseDate2 (String date){
        String dtime = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = sdf.parse(date);
            // Same as parseDate, but drops the seconds and the space before the time.
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
            dtime = sdf2.format(d);
        } catch (ParseException e) {
            Log.d("时间转换错误", "parseDate: "+e);
        }
        return dtime;
    }

    /**
     * 判断是否开启了通知
     * @return
     */
    public static boolean isNotificationEnabled(Context context){
        // Any exception from the check is reported as notifications disabled.
        boolean isOpened = false;
        try {
             isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();
        }catch (Exception e){
            e.printStackTrace();
        }
        return isOpened;
    }

}
