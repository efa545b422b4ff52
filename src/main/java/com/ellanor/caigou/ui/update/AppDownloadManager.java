/*
 * Downloads an APK update through the system DownloadManager and then opens the package installer
 * on it. downloadApk builds a request for a file in the public Downloads folder, then judgeExiest
 * asks the server for the file size on a background thread. The result comes back as one of two
 * local broadcasts, which JudgeReceiver turns into either enqueuing the download or installing the
 * file already on disk. While registered, a ContentObserver reports progress and a completion
 * receiver matches the finished id, waits, and installs. On API 26+ the install first passes an
 * unknown-sources permission gate. Progress and outcome also go out as sticky EventBus messages.
 */
package com.ellanor.caigou.ui.update;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.ellanor.caigou.eventbus.EventMsg;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Callers construct it with an activity, call resume before a download so progress and completion
 * are observed, call onPause to stop observing, and call onDestroy to drop the local receiver
 * registered in the constructor.
 */
public class AppDownloadManager {


    /**
     * Holds the activity weakly; the constructor, resume and onPause dereference it without a null
     * check, so they need the activity to still be alive.
     */
    private WeakReference<Activity> weakReference;
    private DownloadManager mDownloadManager;
    /**
     * Id returned by enqueue; 0 before any download and -1 after a failed enqueue. It filters
     * progress queries and is matched against completion broadcasts.
     */
    private long mReqId;
    private DownloadChangeObserver mDownLoadChangeObserver;
    private DownloadReceiver mDownloadReceiver;
    private OnUpdateListener mUpdateListener;
    private DownloadManager.Request request;
    /**
     * Base context of the activity, used for local broadcasts, permission checks, toasts and
     * starting activities.
     */
    private Context context;
    private String appDir= Environment.DIRECTORY_DOWNLOADS;
    /**
     * Replaced by downloadApk with name + ".apk"; together with appAllDir it locates the file that
     * is checked, downloaded to and installed.
     */
    private String appName= "app.apk";
    /**
     * Absolute path of the public Downloads folder, set only in downloadApk and null until then.
     */
    private String appAllDir;
    /**
     * Set by the two-argument downloadApk; the three-argument overload and judgeExiest read it, so
     * it must be set first.
     */
    private String appUrl = "";
    private String apkUrl;
    private JudgeReceiver judgeReceiver;//判断是否存在此apk
    /**
     * Sent locally when the APK must be fetched: after a failed size request, a size mismatch, or
     * when no file exists.
     */
    public static final String SEBD_BRODCAST_UPDATE = "com.mmm.action.broadcast.send_broadcast_update";//需要下载的广播
    /**
     * Sent locally when a file with the length the server reports is already present.
     */
    public static final String SEBD_BRODCAST_EXIST = "com.mmm.action.broadcast.send_broadcast_exist";//如果下放的apk已存在


    public static final String TAG = "AppDownloadManager";

    /**
     * JudgeReceiver is registered here rather than in resume, so the size-check result is handled
     * even when progress observers are not registered.
     */
    public AppDownloadManager(Activity activity){
        context = activity.getBaseContext();
        weakReference = new WeakReference<>(activity);
        mDownloadManager = (DownloadManager) weakReference.get().getSystemService(Context.DOWNLOAD_SERVICE);
        // The Handler binds to the constructing thread's looper, so observer callbacks and
        // updateView run there.
        mDownLoadChangeObserver = new DownloadChangeObserver(new Handler());
        mDownloadReceiver = new DownloadReceiver();
        judgeReceiver = new JudgeReceiver();//判断是否存在此apk
        //注册判断http请求是否成功的广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SEBD_BRODCAST_UPDATE);
        intentFilter.addAction(SEBD_BRODCAST_EXIST);
        LocalBroadcastManager.getInstance(context).registerReceiver(judgeReceiver,intentFilter);
    }

    /**
     * 注册监听
     * @param listener
     */
    public void setUpdateListener(OnUpdateListener listener) {
        mUpdateListener = listener;
    }

    /**
     * Stores the URL and delegates with a fixed title and an empty description, so no description
     * is set on the request.
     */
    public void downloadApk(String url,String name) {
        appUrl = url;
        Log.d("下载", "downloadApk: "+url );
        downloadApk(name,"工品良行","");
    }

    /**
     * 下载Apk
     */
    public void downloadApk(String name,String title,String description) {

        // Example: name "v2" gives "v2.apk" in the public Downloads folder.
        appName = name+".apk";
        appAllDir = Environment.getExternalStoragePublicDirectory(appDir).getAbsolutePath();
        File parent = new File(appAllDir);
        // mkdir creates only the last directory level, and its result is not checked.
        if (!parent.exists()) {
            parent.mkdir();
        }

        apkUrl = appUrl;
        // The request is only prepared here; it is enqueued later, when JudgeReceiver receives the
        // update broadcast.
        request = new DownloadManager.Request(Uri.parse(apkUrl));

        //设置网络下载模式
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);//漫游时不可下载

        //设置文件类型
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // The type guessed from the URL's extension is replaced below by the fixed APK MIME type.
        String mimeString = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(apkUrl));
        request.setMimeType(mimeString);

        //设置TITLE
        request.setTitle(title);
        if (!TextUtils.isEmpty(description)){
            request.setDescription(description);
        }

        // Same directory and file name that judgeExiest and installApk() look at, so all three
        // agree on where the file lives.
        request.setDestinationInExternalPublicDir(appDir, appName);  //下载路径
        //在通知栏中显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setMimeType("application/vnd.android.package-archive");

        // Starts the asynchronous size check; downloading or installing continues from
        // JudgeReceiver, not from this method.
        judgeExiest();
        // Sticky code 40 is posted at start; code 41 follows on completion or when permission is
        // refused.
        EventMsg msg = new EventMsg(40,"正在更新");
        EventBus.getDefault().postSticky(msg);
    }

    /**
     * 加入下载队列
     */
    private void enquestDownload() {
        try {
            // updateStart fires before enqueue, so a listener may see start followed by
            // updateError if enqueue throws.
            if (mUpdateListener != null) {
                mUpdateListener.updateStart();
            }

            mReqId = mDownloadManager.enqueue(request);
        } catch (Exception e) {
            Log.e(TAG, "enquestDownload: " + e.getMessage());
            // Replaces the id after a failed enqueue so progress queries and the completion check
            // no longer use the earlier request's id.
            mReqId = -1;
            if (mUpdateListener != null) {
                mUpdateListener.updateError();
            }
        }
    }

    /**
     *
     * 此方式为获取文件大小再判断文件是否存在
     */
    private void judgeExiest(){
        // A full GET is sent only to read Content-Length; the body is closed unread right after.
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request1 = new Request.Builder()
                .url(appUrl)
                .build();
        Call call = okHttpClient.newCall(request1);
        //异步请求
        call.enqueue(new Callback() {
            // Any network failure falls back to downloading.
            @Override
            public void onFailure(Call call, IOException e) {
                //请求失败，发送需要下载的广播
                Log.d(TAG, "错误"+e.getMessage());
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(SEBD_BRODCAST_UPDATE));
            }

            @Override
            public void onResponse(Call call, Response response) {
                //请求成功  获取文件大小
                long fileSize = response.body().contentLength();
                response.close();

                // onResponse runs on an OkHttp worker thread; LocalBroadcastManager delivers the
                // broadcasts below on the main thread.
                File file = new File( appAllDir, appName );

                if (file.exists()&&file.isFile()){
                    // Example: the server reports 5,000,000 bytes. A local file of 5,000,000 bytes
                    // goes straight to install, while one of 3,200,000 bytes is deleted and
                    // fetched again.
                    if (file.length()==fileSize){
                        Log.d(TAG, "getFileFromServer:已经有文件夹 ");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(SEBD_BRODCAST_EXIST));
                    }else{
                        //如果长度不一样，表示没下载完成，删除重新下载
                        file.delete();
                        //通知可以开始下载
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(SEBD_BRODCAST_UPDATE));
                        Log.d(TAG, "getFileFromServer: 删除文件");
                    }
                }else{
                    //通知可以开始下载
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(SEBD_BRODCAST_UPDATE));
                }
            }
        });

    }

    /**
     * 取消下载
     */
    public void cancel() {
        // DownloadManager.remove cancels the download and deletes its file for the current id.
        mDownloadManager.remove(mReqId);
    }

    /**
     * Same removal for an id supplied by the caller.
     */
    public void cancel(long id){
        mDownloadManager.remove(id);
    }

    /**
     * 注册ContentObserver
     */
    public void resume() {
        //监听下载进度
        weakReference.get().getContentResolver().registerContentObserver(
                Uri.parse("content://downloads/my_downloads"), true, mDownLoadChangeObserver);
        //注册广播，监听下载完成状态
        weakReference.get().registerReceiver(mDownloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * 注销ContentObserver
     */
    public void onPause() {
        // Exceptions are swallowed, for example unregisterReceiver on a receiver that resume never
        // registered; because both calls share one try, a throw in the first skips the second.
        try {
            weakReference.get().getContentResolver().unregisterContentObserver(mDownLoadChangeObserver);
            weakReference.get().unregisterReceiver(mDownloadReceiver);
        } catch (Exception e) {

        }

    }

    /**
     * onDestroy需要销毁receiver
     */
    public void onDestroy(){
        // Clearing the field makes a repeated onDestroy a no-op; size-check results are no longer
        // received afterwards.
        if (judgeReceiver!=null) {
            try {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(judgeReceiver);
                judgeReceiver = null;
            }catch (Exception e){

            }
        }
    }

    class DownloadChangeObserver extends ContentObserver {

        public DownloadChangeObserver(Handler handler) {
            super(handler);
        }

        /**
         * 当所监听的Uri发生改变时，就会回调此方法
         *
         * @param selfChange 是否由自身引起的变化
         */
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            //更新当前下载进度
            updateView();


        }
    }

    /**
     * 更新当前下载进度
     */
    private void updateView() {
        // 下载状态：已下载大小，文件总大小，状态
        int[] bytesAndStatus = new int[]{0, 0, 0};

        //过滤下载任务
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(mReqId);
        // try-with-resources closes the cursor; when no row matches mReqId, the array stays {0, 0,
        // 0}.
        try (Cursor c = mDownloadManager.query(query)) {
            if (c != null && c.moveToFirst()) {
                Log.i(TAG, "下载状态：" + c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                        + ",,,,,,," + DownloadManager.STATUS_SUCCESSFUL + ",,," + DownloadManager.STATUS_RUNNING + ",,,,"
                        + DownloadManager.STATUS_FAILED);
                //已经下载的字节数
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                //总需下载的字节数
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                //状态所在的列索引
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "onReceive: ________开始安装");
        }

        if (mUpdateListener != null) {
            // Example: 2,500,000 of 10,000,000 bytes gives 25. Before the total is known it is 0
            // or -1; float division then gives NaN or a negative value, and Math.round(NaN) is 0.
            int progress = Math.round(bytesAndStatus[0] * 1.0f / (bytesAndStatus[1]) * 100);
            mUpdateListener.updating(bytesAndStatus[0], bytesAndStatus[1], progress);
        }

        // Requiring a positive total keeps an empty result of {0, 0, 0} from counting as finished.
        // The event is sticky, so subscribers that register later still receive it.
        if (bytesAndStatus[1] > 0 && bytesAndStatus[0] == bytesAndStatus[1]){
            EventMsg msg = new EventMsg(41,"更新完成");
            EventBus.getDefault().postSticky(msg);
        }

        Log.i(TAG, "下载进度：" + bytesAndStatus[0] + "/" + bytesAndStatus[1] + "");


    }


    /**
     * 接收下载完成广播
     */
    class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //检测是否是完成下载的广播

            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {

                //获取下载的文件id
                long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                Log.e(TAG, "onReceive: " + mReqId + downId);
                // Ignores completions of this app's other downloads.
                if (downId == mReqId) {
                    // getUriForDownloadedFile returns null unless the download succeeded, so
                    // failures go to updateError.
                    Uri downloadFileUri = mDownloadManager.getUriForDownloadedFile(downId);
                    if (downloadFileUri != null) {
                        if (mUpdateListener != null) {
                            mUpdateListener.updateComplete();
                        }

                        Log.d(TAG, "onReceive: ________开始安装");
                        //添加延迟，避免文件没有权限
                        try {
                            Log.d(TAG, "onReceive: ________延迟一秒" );
                            // Blocks the receiver's thread for one second before installing.
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            Log.e(TAG, "onReceive: "+e.getMessage() );
                        }
                        // Passes the broadcast intent on so installApk can read the download id
                        // from it again.
                        judgeAndInstallApk(context,intent);
                    } else {
                        if (mUpdateListener != null) {
                            mUpdateListener.updateError();
                        }
                        Log.d(TAG, "onReceive: ________安装失败");
                    }
                }

            }
        }
    }

    /**
     * 如果是Android8.0以上，需要请求权限安装应用
     * 接口判断是否授权
     */
    private void judgeAndInstallApk(){
        // From API 26 the user must allow this app to install unknown apps;
        // canRequestPackageInstalls reports whether they have.
        if (Build.VERSION.SDK_INT>=26){
            boolean granted  = context.getPackageManager().canRequestPackageInstalls();
            if (!granted){
                // The outcome returns through a static field on AndroidOPermissionActivity;
                // assigning it replaces any earlier listener, and installing resumes in
                // permissionSuccess.
                AndroidOPermissionActivity.sListener = new AndroidOInstallPermissionListener() {
                    @Override
                    public void permissionSuccess() {
                        installApk();
                    }

                    @Override
                    public void permissionFail() {
                        EventMsg msg = new EventMsg(41,"授权取消");
                        EventBus.getDefault().postSticky(msg);
                        Toast.makeText(context,"授权失败，无法安装应用",Toast.LENGTH_SHORT).show();
                    }
                };
                final Intent intent = new Intent(context, AndroidOPermissionActivity.class);
                // NEW_TASK is added because context is a base context rather than an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else{
                installApk();
            }
        }else{
            installApk();
        }
    }

    /**
     * Same permission gate as the no-argument variant, used after a fresh download, but installing
     * through the download id in the completion intent.
     */
    private void judgeAndInstallApk(final Context context, final Intent intent){
        if (Build.VERSION.SDK_INT>=26){
            boolean granted  = context.getPackageManager().canRequestPackageInstalls();
            if (!granted){
                AndroidOPermissionActivity.sListener = new AndroidOInstallPermissionListener() {
                    @Override
                    public void permissionSuccess() {
                        installApk(context,intent);
                    }

                    @Override
                    public void permissionFail() {
                        EventMsg msg = new EventMsg(41,"授权取消");
                        EventBus.getDefault().postSticky(msg);
                        Toast.makeText(context,"授权失败，无法安装应用",Toast.LENGTH_SHORT).show();
                    }
                };
                context.startActivity(new Intent(context,AndroidOPermissionActivity.class));
            }else{
                installApk(context,intent);
            }
        }else{
            installApk(context,intent);
        }
    }

    /**
     * 安装apk
     */
    public void installApk(){
        // Installs the file at appAllDir/appName when the file already exists; it does nothing if
        // the file is missing or no activity handles the intent.
        Log.e(TAG,"installApk: 正在安装");

        File file = new File( appAllDir, appName );

        if (file.exists() && file.isFile()){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= 24) {
                // setFlags replaces any existing flags; NEW_TASK is added afterwards, so both end
                // up set.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Log.e(TAG,"installApk: "+context.getPackageName());
                Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName()+".provider", file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            // Verify that the intent will resolve to an activity
            if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    private void installApk(Context context, Intent intent){
        long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        Log.e(TAG, "收到广播");
        Intent intent1 = new Intent();
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent1.setAction(Intent.ACTION_VIEW);
        // Does nothing if the id in the intent no longer equals mReqId.
        if (downloadApkId == mReqId) {
            Uri uri;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                uri = mDownloadManager.getUriForDownloadedFile(downloadApkId);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // Resolves the path from the successful download row's local URI.
                uri = Uri.fromFile(queryDownloadedApk(context, downloadApkId));
            } else {
                  //在7.0以上还是需要FileProvider

                uri = FileProvider.getUriForFile(context,
                        context.getPackageName() + ".provider",
                        new File(appAllDir,appName));
                intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent1.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            Log.e("updater", "下载完成了");
            intent1.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent1);
        }
    }

    //这个是安卓7.0以下需要做处理
    public static File queryDownloadedApk(Context context,long downloadId){
        // Returns null for id -1, when no successful row has that id, or when the local URI is
        // empty; otherwise a File for that URI's path.
        File targetApkFile = null;
        DownloadManager downloader = (DownloadManager) context.getSystemService(Context
                .DOWNLOAD_SERVICE);
        if (downloadId != -1) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor cur = downloader.query(query);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    String uriString = cur.getString(cur.getColumnIndex(DownloadManager
                            .COLUMN_LOCAL_URI));
                    if (!TextUtils.isEmpty(uriString)) {
                        targetApkFile = new File(Uri.parse(uriString).getPath());
                    }
                }
                cur.close();
            }
        }
        return targetApkFile;
    }

    /**
     * 本地是否已存在这个安装包的广播
     */
    class JudgeReceiver extends BroadcastReceiver{

        /**
         * Both actions are sent by judgeExiest and arrive on the main thread through
         * LocalBroadcastManager.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            //根据返回的action
            if (intent.getAction().equals(SEBD_BRODCAST_UPDATE)){
                enquestDownload();//不存在就走重新下载
            }else if (SEBD_BRODCAST_EXIST.equals(intent.getAction())){
                //直接弹出安装
                judgeAndInstallApk();
            }
        }
    }


    /**
     * 更新文件监听
     */
    public interface OnUpdateListener {

        /**
         * Called before each enqueue attempt.
         */
        void updateStart();

        /**
         * Current and total bytes from DownloadManager, with progress as a rounded percentage;
         * called on every observer change, even before the row exists.
         */
        void updating(int current, int total, int progress);

        /**
         * Called when the completion broadcast for mReqId yields a file URI, before the one-second
         * delay.
         */
        void updateComplete();

        /**
         * Called when enqueue throws or when a completed download has no file URI.
         */
        void updateError();

    }

    /**
     * android o开启未知外部来源应用安装的监听
     */
    public interface AndroidOInstallPermissionListener{
        /**
         * Assigned to AndroidOPermissionActivity.sListener; success continues to installation.
         */
        void permissionSuccess();
        /**
         * Posts sticky code 41 and shows a toast that installation is impossible.
         */
        void permissionFail();
    }



}
