/*
 * Collects stateless helpers for string checks, number formatting, status bar setup, image URL
 * resizing, unit conversion, styled text, list height measurement, query parsing, WebView cookies
 * and launching outside apps. Every number formatter goes through one DecimalFormat factory with
 * US symbols and half-up rounding, and is fed a BigDecimal, not the raw double. Status bar setup
 * delegates to StatusBarUtils and then sizes a placeholder view. Cookie sync reads the string
 * stored under the key Cookie by PreferencesUtil and passes its pieces to the WebView cookie
 * store.
 */
package com.example.test.andlang.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 常用工具方法
 */
public class BaseLangUtil {
    /**
     * Both patterns are used with matches(), so they must cover the whole string, not just part of
     * it.
     */
    private static final Pattern NUMERIC = Pattern.compile("[0-9]+");
    /**
     * Exactly 11 digits: a leading 1, a second digit from 3 to 9, then nine more; a string
     * starting with 12, or one with 10 or 12 digits, fails.
     */
    private static final Pattern MOBILE = Pattern.compile("1[3-9][0-9]{9}");

    public static boolean isEmpty(String str) {
        // Only null or zero length counts as empty; a string of spaces is not empty.
        return str == null || str.length() == 0;
    }

    /**
     * 空字符串时返回 ""
     */
    public static String setStringDefVal(String str) {
        return str == null ? "" : str;
    }

    /**
     * 是否全是数字（空串为否）
     */
    public static boolean isNumericStr(String str) {
        // Only ASCII digits match, so a sign, decimal point or space makes the result false.
        return !isEmpty(str) && NUMERIC.matcher(str).matches();
    }

    /**
     * 是否为 11 位手机号
     */
    public static boolean isMobile(String str) {
        return !isEmpty(str) && MOBILE.matcher(str).matches();
    }

    private static DecimalFormat decimalFormat(String pattern) {
        // US symbols keep the decimal separator a dot whatever the device locale, and HALF_UP
        // rounds a trailing 5 upward.
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format;
    }

    /**
     * 保留两位小数：12.5 → "12.50"
     */
    public static String getDoubleFormat2(double value) {
        // Double.toString gives the shortest decimal form, so BigDecimal sees exactly 1.005 rather
        // than the binary value just below it, and HALF_UP yields "1.01" instead of "1.00".
        return decimalFormat("0.00").format(new BigDecimal(Double.toString(value)));
    }

    /**
     * 最多两位小数并去掉末尾的 0：1.0 → "1"，12.50 → "12.5"
     */
    public static String getDoubleFormat(double value) {
        // Pattern 0.## drops trailing zeros and the decimal point: 2.345 gives "2.35" and 3.0
        // gives "3".
        return decimalFormat("0.##").format(new BigDecimal(Double.toString(value)));
    }

    public static String getDoubleFormat(Double value) {
        return value == null ? "0" : getDoubleFormat(value.doubleValue());
    }

    /**
     * 不是数字时原样返回（null 返回 "0"）
     */
    public static String getDoubleFormat(String value) {
        // The literal text "null" is treated like a missing value.
        if (isEmpty(value) || "null".equals(value)) {
            return "0";
        }
        try {
            // trim lets " 12.50 " parse as 12.5; text BigDecimal cannot parse goes to the catch
            // and comes back as passed in, untrimmed.
            return decimalFormat("0.##").format(new BigDecimal(value.trim()));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * 沉浸式状态栏，statusBarView（状态栏占位）高度设为状态栏高度，状态栏文字为浅色
     */
    public static void setStatusBarStyle(Activity activity, View statusBarView) {
        setStatusBarStyle(activity, statusBarView, false);
    }

    /**
     * 沉浸式状态栏，darkText 为 true 时状态栏文字为深色
     */
    public static void setStatusBarStyle(Activity activity, View statusBarView, boolean darkText) {
        // Order: make the status bar translucent, set its text color, then size the placeholder to
        // the status bar height.
        StatusBarUtils.translateStatusBar(activity);
        StatusBarUtils.setTextColorStatusBar(activity, darkText);
        fitStatusBarView(activity, statusBarView);
    }

    /**
     * 沉浸式状态栏，占位 View 使用 colorRes 颜色
     */
    public static void setStatusBarStyle(Activity activity, View statusBarView, int colorRes) {
        // Applies the light-text style first, then overrides the placeholder background; colorRes
        // is a color resource id, not a color value.
        setStatusBarStyle(activity, statusBarView, false);
        if (statusBarView != null) {
            statusBarView.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    private static void fitStatusBarView(Activity activity, View statusBarView) {
        if (statusBarView == null) {
            return;
        }
        int height = StatusBarUtils.getStatusHeight(activity);
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        // When the view has no layout params, a minimum height is set instead, so the placeholder
        // still reserves the status bar height.
        if (params != null) {
            params.height = height;
            statusBarView.setLayoutParams(params);
        } else {
            statusBarView.setMinimumHeight(height);
        }
    }

    /**
     * 图片地址加上缩放参数（宽高单位 dp）
     */
    public static String imgZoom(Context context, String url, float widthDp, float heightDp) {
        // Only http or https URLs with no query get resize parameters; any other string, null
        // included, is returned unchanged.
        if (!isZoomable(url)) {
            return url;
        }
        int w = dp2px(context, widthDp);
        int h = dp2px(context, heightDp);
        // Sizes are sent in pixels for this screen: 100 dp on a density 2.0 screen becomes w_200.
        return url + "?x-oss-process=image/resize,m_fill,w_" + w + ",h_" + h;
    }

    /**
     * 按宽度缩放（单位 dp）
     */
    public static String imgZoom(Context context, String url, float widthDp) {
        if (!isZoomable(url)) {
            return url;
        }
        return url + "?x-oss-process=image/resize,w_" + dp2px(context, widthDp);
    }

    public static String imgZoomByWidth(Context context, String url, int widthDp) {
        return imgZoom(context, url, (float) widthDp);
    }

    private static boolean isZoomable(String url) {
        // Any '?' blocks the suffix, so a second query string is never appended.
        return !isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://")) && !url.contains("?");
    }

    private static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10.3 dp at
        // density 1.5 is 15.45 + 0.5 = 15.95, cast to 15.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity follows the user's font size setting, unlike density.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getDisplayWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Returns an empty string rather than null when the name is missing or the lookup
            // fails.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * label 原色，value 用 hexColor 颜色
     */
    public static CharSequence setTextColor(String label, String value, String hexColor) {
        // A null label or value becomes an empty string, so the result never contains the text
        // "null".
        SpannableStringBuilder builder = new SpannableStringBuilder(setStringDefVal(label));
        appendColored(builder, setStringDefVal(value), hexColor, false);
        return builder;
    }

    /**
     * 品牌名加粗，后接一个空格和商品名
     */
    public static CharSequence setTextColor(String brand, String goodsName) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!isEmpty(brand)) {
            builder.append(brand);
            // The bold span covers only the brand; EXCLUSIVE_EXCLUSIVE keeps it from growing over
            // the space and name appended after it.
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(' ');
        }
        builder.append(setStringDefVal(goodsName));
        return builder;
    }

    /**
     * label 原色，value 加粗并用 hexColor 颜色
     */
    public static CharSequence setTextColor2(String label, String value, String hexColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder(setStringDefVal(label));
        appendColored(builder, setStringDefVal(value), hexColor, true);
        return builder;
    }

    private static void appendColored(SpannableStringBuilder builder, String value, String hexColor, boolean bold) {
        // start and end bracket only the appended value, so its spans never touch the label.
        int start = builder.length();
        builder.append(value);
        int end = builder.length();
        // An empty value gets no span, since a zero-length span would style nothing.
        if (end == start) {
            return;
        }
        try {
            // Any RuntimeException from parsing the color, such as for an unknown name, leaves the
            // value uncolored instead of failing.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(hexColor)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (RuntimeException e) {
            // 颜色写错时不着色
        }
        // Bold is applied even when the color could not be parsed.
        if (bold) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 品牌 + 分隔符 + 商品名；品牌为空时只有商品名
     */
    public static String setBannerTitleChoose(String brand, String goodsName, String separator) {
        // An empty brand also drops the separator, so the result never starts with it.
        if (isEmpty(brand)) {
            return setStringDefVal(goodsName);
        }
        return brand + setStringDefVal(separator) + setStringDefVal(goodsName);
    }

    public static String setBannerTitle(String brand, String goodsName) {
        return setBannerTitleChoose(brand, goodsName, " ");
    }

    /**
     * 按所有子项的高度设置 ListView 高度（嵌在 ScrollView 中时用）
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // With a known width, items are measured at most that wide; while the width is still 0
        // they are measured with no width limit.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
                listView.getWidth() > 0 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row view is created fresh with no recycled view and measured with unlimited
            // height, so the cost grows with the item count.
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) {
            return;
        }
        // Total is row heights plus dividers between rows plus vertical padding: 3 rows of 100 px,
        // 1 px dividers and 8 px padding top and bottom give 300 + 2 + 16 = 318.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1)
                + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }

    /**
     * 取地址中参数 key 的值，没有时返回 ""
     */
    public static String getUrlParma(String url, String key) {
        if (isEmpty(url) || isEmpty(key)) {
            return "";
        }
        // Without '?', the whole string is treated as the query, so "a=1&b=2" also works.
        int index = url.indexOf('?');
        String query = index >= 0 ? url.substring(index + 1) : url;
        // The fragment is cut off so it is not read as part of the last value.
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            // A pair with no '=' is a name with an empty value; the first matching name wins and
            // later duplicates are ignored.
            String name = eq >= 0 ? pair.substring(0, eq) : pair;
            if (key.equals(name)) {
                // Only the value is percent-decoded; the name is compared as written.
                return eq >= 0 ? Uri.decode(pair.substring(eq + 1)) : "";
            }
        }
        return "";
    }

    /**
     * 把保存的登录 Cookie 同步给 WebView
     */
    public static void syncH5Cookie(Context context, String url) {
        if (isEmpty(url)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The stored string is split on ';' and each trimmed, non-blank piece is set with its own
        // call, because setCookie takes one cookie per call.
        String cookie = PreferencesUtil.getString(context, "Cookie");
        if (!isEmpty(cookie)) {
            for (String item : cookie.split(";")) {
                if (item.trim().length() > 0) {
                    cookieManager.setCookie(url, item.trim());
                }
            }
        }
        // flush writes the cookies to persistent storage; it needs API 21 or higher.
        cookieManager.flush();
    }

    /**
     * 是否安装了包名为 packageName 的应用
     */
    public static boolean isAvilible(Context context, String packageName) {
        if (isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开应用市场中 appPkg 的详情页，marketPkg 为空时由系统选择市场
     */
    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        if (isEmpty(appPkg)) {
            return;
        }
        // Any installed store that handles the market scheme can resolve this intent unless
        // setPackage narrows it to marketPkg.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
        if (!isEmpty(marketPkg)) {
            intent.setPackage(marketPkg);
        }
        // NEW_TASK lets a context that is not an Activity start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            LogUtil.e("BaseLangUtil", "no market: " + e);
        }
    }

    public static void openWebBrowser(Context context, String url) {
        if (isEmpty(url)) {
            return;
        }
        // Uri.parse does not check the scheme, so a URL without one may find no handler, which is
        // then only logged.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            LogUtil.e("BaseLangUtil", "no browser: " + e);
        }
    }
}
