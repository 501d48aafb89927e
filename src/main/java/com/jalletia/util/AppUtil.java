/*
 * Static Android helpers that mostly work through the activity stored in AppHelper. They cover
 * logging, resource lookup, screen and window metrics, keyboard and visibility toggles, launching
 * activities, time and duration formatting, device identity, launching other apps and cropping
 * bitmaps for wallpapers. init must be called first, because it sets the log tag and the activity
 * that most helpers read back through AppHelper.getActivity(). Several helpers chain together:
 * captureScreen uses getStatusBarHeight, which checks isFullScreen. getVersionInfo uses
 * isDeveloperDevice, which uses the cached getDeviceUuid. launchFirstMatch walks
 * findPackagesContaining through launchApp and isIntentResolvable.
 */
package com.jalletia.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalletia.activity.ActivityHelper.PageTarget;
import com.jalletia.base.AppHelper;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/*
 * 一些工具，依赖Android相关类，非通用工具类
 */
public class AppUtil {
    /**
     * Fixed at false, so isDebug always returns false.
     */
    private static final boolean DEBUG = false;
    /**
     * Log tag used by logError. It is null until init runs, and it is package-private so other
     * classes in this package can read it.
     */
    static String appTag;

    public static boolean isDebug() {
        return DEBUG;
    }

    /**
     * Returns the text after the last dot of the package name, e.g. "a.b.demo" gives "demo". A
     * name without dots is returned whole, since the regex "[.]" matches only a literal dot.
     */
    private static String getLastPackageSegment(Activity act) {
        String packageName = act.getPackageName();
        String[] segs = packageName.split("[.]");
        return segs[segs.length - 1];
    }

    public static String getPackageName2() {
        return AppHelper.getActivity().getPackageName();
    }

    /**
     * Must run before any helper that goes through AppHelper.getActivity() or logs with appTag. Until
     * then appTag is null.
     */
    public static void init(Activity act) {
        appTag = getLastPackageSegment(act);
        AppHelper.setActivity(act);
    }

    public static String getAppName() {
        return getString2(R.string.app_name);
    }

    public static void logInfo(String content) {
        // 不做任何处理
    }

    /**
     * Null content is dropped before reaching Log.e. Anything else is written at error level under
     * appTag, then passed with the current activity to the call on the next line.
     */
    public static void logError(String content) {
        if (content == null) {
            return;
        }

        Log.e(appTag, content);
        com.umeng.analytics.f.a(AppHelper.getActivity(), content);
    }

    public static void logWarn(String content) {
    }

    public static void logVerbose(String content) {
    }

    /**
     * Renders the full stack trace into a string and prefixes it with tag and a colon. It then
     * goes through logError, so it is logged at error level under appTag.
     */
    public static void logException(final String tag, Throwable exception) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter pw = new PrintWriter(stringWriter);
        exception.printStackTrace(pw);

        String logContent = tag + ":" + stringWriter.toString();
        logError(logContent);
    }

    /**
     * Size in pixels of the default display of the registered activity's window manager;
     * getScreenWidth below works the same way.
     */
    public static int getScreenHeight() {
        return AppHelper.getActivity().getWindowManager().getDefaultDisplay().getHeight();
    }

    public static int getScreenWidth() {
        return AppHelper.getActivity().getWindowManager().getDefaultDisplay().getWidth();
    }

    /**
     * Finds the internal dimen resource id by reflection and converts it to pixels. Any reflection
     * or lookup failure is logged and gives 0.
     */
    public static int getStatusBarHeight() {
        // 全屏模式直接返回0
        if (isFullScreen()) {
            return 0;
        }

        int height = 0;
        try {
            // The field on the internal R$dimen class holds a resource id, not a pixel value,
            // hence the parse and the getDimensionPixelSize2 call.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();

            Field field = c.getField("status_bar_height");
            String str = field.get(obj).toString();
            int i = Integer.parseInt(str);
            height = getDimensionPixelSize2(i);
        } catch (Exception ex) {
            logException(CallerInfo.callerInfo(), ex);
        }

        return height;
    }

    /**
     * True only when the FLAG_FULLSCREEN bit is set in the registered activity's window
     * attributes. The mask-and-compare isolates that one bit from the other flags.
     */
    public static boolean isFullScreen() {
        return (AppHelper.getActivity().getWindow().getAttributes().flags & LayoutParams.FLAG_FULLSCREEN) == LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * Only ever sets the flag; passing false leaves the window flags as they are.
     */
    public static void setFullScreen(final Activity act, final boolean isFullScreen) {
        if (isFullScreen) {
            act.getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Uses containsKey rather than a null check, so a key stored with a null value returns null,
     * not defaultValue.
     */
    public static String getBundleString(Bundle bundle, String key, String defaultValue) {
        if (bundle.containsKey(key)) {
            return bundle.getString(key);
        } else {
            return defaultValue;
        }
    }

    public static String getString2(int resId) {
        return AppHelper.getActivity().getResources().getString(resId);
    }

    public static String[] getStringArray2(int resId) {
        return AppHelper.getActivity().getResources().getStringArray(resId);
    }

    public static int getInteger2(int resId) {
        return AppHelper.getActivity().getResources().getInteger(resId);
    }

    public static float getDimension2(int resId) {
        return AppHelper.getActivity().getResources().getDimension(resId);
    }

    @SuppressWarnings("deprecation")
    public static ColorStateList getColorStateList2(int resId) {
        return AppHelper.getActivity().getResources().getColorStateList(resId);
    }

    public static int getColor2(int resId) {
        return AppHelper.getActivity().getResources().getColor(resId);
    }

    public static int getDimensionPixelSize2(int resId) {
        return AppHelper.getActivity().getResources().getDimensionPixelSize(resId);
    }

    /**
     * Looks up a drawable by resource name in the app's own package. Resources.getIdentifier
     * returns 0 when no such drawable exists.
     */
    public static int getDrawableId(String name) {
        return AppHelper.getActivity().getResources().getIdentifier(name, "drawable", AppHelper.getActivity().getPackageName());
    }

    @SuppressWarnings("deprecation")
    public static Drawable getDrawable2(int resId) {
        return AppHelper.getActivity().getResources().getDrawable(resId);
    }

    /**
     * Inflates with a null root, so the layout_* attributes on the layout's root element are not
     * applied until the view is added with its own params.
     */
    public static View inflateView(int resource) {
        LayoutInflater inflater = LayoutInflater.from(AppHelper.getActivity());
        return inflater.inflate(resource, null);
    }

    public static String getStringValue(final String key) {
        return AppHelper.getMetaString(key);
    }

    /**
     * Returns null for a missing or finishing activity, and also when createBitmap rejects the
     * size. Otherwise it returns a copy of the decor view with the status bar strip cut off the
     * top.
     */
    public static Bitmap captureScreen(Activity act) {
        Bitmap bitmap = null;
        if (act == null || act.isFinishing()) {
            return null;
        }

        View rootView = act.getWindow().getDecorView();
        // The drawing cache is turned on only for this capture and torn down afterwards, so the
        // view does not keep a full-screen cache bitmap alive.
        rootView.setDrawingCacheEnabled(true);
        rootView.buildDrawingCache(true);

        // In full-screen mode this is 0 and the whole decor view is kept. E.g. on a
        // 1920-pixel-tall view with a 72-pixel status bar, the copy starts at y 72 and is 1848
        // pixels tall.
        int statusHeight = getStatusBarHeight();
        try {
            bitmap = Bitmap.createBitmap(rootView.getDrawingCache(), 0, statusHeight, rootView.getWidth(), rootView.getHeight() - statusHeight);
        } catch (IllegalArgumentException ex) {
            logException(CallerInfo.callerInfo(), ex);
        }

        rootView.setDrawingCacheEnabled(false);
        rootView.destroyDrawingCache();

        return bitmap;
    }

    /**
     * Flips the keyboard state rather than setting it, so two calls return to where they started.
     */
    public static void toggleSoftInput2(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Hides the keyboard using the edit view's window token, so the view must be attached to a
     * window for the token to be non-null.
     */
    public static void hideSoftInput(EditText editView) {
        InputMethodManager imm = (InputMethodManager) editView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /***
     * 设置输入法的显示和隐藏
     */
    public static void setSoftInputVisible(Context context, boolean isVisible) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles only when isActive() equals isVisible, that is active with true or inactive with
        // false. In the other two cases nothing happens.
        if (imm.isActive() && isVisible || !imm.isActive() && !isVisible) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Switches only between VISIBLE and INVISIBLE; a GONE view is left untouched. invisible is a
     * boxed Boolean, so passing null throws on unboxing.
     */
    public static void toggleInvisible(View view, Boolean invisible) {
        if (view == null) {
            return;
        }

        if (invisible && view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.INVISIBLE);
        } else if (!invisible && view.getVisibility() == View.INVISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches only between VISIBLE and GONE; an INVISIBLE view is left as is. A null gone throws
     * on unboxing.
     */
    public static void toggleGone(View view, Boolean gone) {
        if (view == null) {
            return;
        }

        if (gone && view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        } else if (!gone && view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static PopupWindow createPopupWindow(View contentView, int width, int height) {
        PopupWindow ret = new PopupWindow(contentView, width, height);
        // A non-null background, together with focusable and outside-touchable below, lets a touch
        // outside the popup or the back key dismiss it.
        ret.setBackgroundDrawable(new BitmapDrawable());
        ret.setFocusable(true);
        ret.setOutsideTouchable(true);
        return ret;
    }

    public static int getSdkVersion() {
        // Build.VERSION.SDK is the API level as a string, parsed here to an int.
        return Integer.parseInt(android.os.Build.VERSION.SDK);
    }

    public static boolean isSdkAtLeast(int version) {
        return getSdkVersion() >= version;
    }

    /**
     * Compares the app's integer version code with a float, so e.g. code 12 passes for 11.5 and 12
     * but not for 12.5.
     */
    public static boolean isVersionAtLeast(float version) {
        return getVersionCode() >= version;
    }

    public static int getVersionCode() {
        return AppHelper.getVersionCode();
    }

    public static String getChannelName() {
        return AppHelper.getMetaString("UMENG_CHANNEL");
    }

    /**
     * channel must not be null. A null channel name from the meta-data simply compares unequal.
     */
    public static boolean isChannel(String channel) {
        return channel.equals(getChannelName());
    }

    /**
     * Installation is judged by whether PackageManager can return info for the name;
     * NameNotFoundException means not installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void setFlag(View view, boolean keepScreenOn) {
        view.setKeepScreenOn(keepScreenOn);
    }

    /**
     * Builds the channel meta-data value followed directly by the version name, e.g. channel "c"
     * and version "1.2" give "c1.2". If the package lookup fails, only the channel part is
     * returned.
     */
    public static String getVersionWithChannel() {
        String version = getStringValue("UMENG_CHANNEL");
        try {
            PackageInfo pinfo = AppHelper.getActivity().getPackageManager().getPackageInfo(AppHelper.getActivity().getPackageName(), 0);
            version += pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    // 获取应用名和版本号
    public static String getVersionInfo(Activity activity) {
        // verName falls back to the fixed text when the package is not found. The outer catch
        // swallows anything else, which leaves verName null.
        String verName = null;
        try {
            try {
                verName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                logException(CallerInfo.callerInfo(), e);
                verName = "未知版本";
            }

        } catch (Throwable e) {
        }

        // App name and version are joined with no separator. On a developer device the channel is
        // added in brackets, e.g. "App1.2" becomes "App1.2[c]".
        String ret = AppUtil.getAppName() + verName;
        if (AppUtil.isDeveloperDevice()) {
            ret = String.format("%s[%s]", ret, AppUtil.getChannelName());
        }

        return ret;
    }

    /**
     * Uses the text ClipboardManager. Null content is copied as an empty string, and a null msg is
     * replaced by the default confirmation shown in the toast.
     */
    public static void copyToClipboard(String content, String msg) {
        ClipboardManager clipboard = (ClipboardManager) AppHelper.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        if (content == null) {
            content = "";
        }
        clipboard.setText(content);

        if (msg == null) {
            msg = "已复制到剪贴板";
        }
        ToastUtil.show(AppHelper.getActivity(), msg);
    }

    public static boolean isIntentResolvable(Intent intent) {
        // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, which are the
        // ones startActivity can pick for an implicit intent.
        List<ResolveInfo> acts = AppHelper.getActivity().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (acts.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Opens this app's details page through a market: URI. When nothing can handle it, a toast is
     * shown instead of starting the intent.
     */
    public static void gotoMarket() {
        String packageName = AppHelper.getActivity().getApplicationInfo().packageName;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
        if (isIntentResolvable(intent)) {
            AppHelper.getActivity().startActivity(intent);
        } else {
            ToastUtil.show(AppHelper.getActivity(), "未找到合适的市场软件");
        }
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if the target is already in the task, the activities above it
     * are finished and it is brought to the front instead of a new copy being stacked.
     */
    public static void startActivity2(final Context context, final Class<?> target, final Bundle extras) {
        startActivityWithFlags(context, target, extras, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * Same launch as startActivity2, with the class and extras taken from the PageTarget.
     */
    public static void startActivityFromBean(final Context context, PageTarget pageTarget) {
        startActivityWithFlags(context, pageTarget.pageClass, pageTarget.extras, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * addFlags keeps any flags already on the intent, and extras are copied only when non-null. A
     * context that is not an activity may need FLAG_ACTIVITY_NEW_TASK passed as flag.
     */
    public static void startActivityWithFlags(final Context context, final Class<?> target, final Bundle extras, int flag) {
        final Intent intent = new Intent(context, target);

        intent.addFlags(flag);
        if (extras != null) {
            intent.putExtras(extras);
        }

        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity context, final Class<?> target, final Bundle extras, int tag) {
        final Intent intent = new Intent(context, target);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }

        // tag is the request code that comes back to context's onActivityResult.
        context.startActivityForResult(intent, tag);
    }

    public static void startActivityForResultDefault(Activity context, final Class<?> target, final Bundle extras) {
        // Uses request code 1.
        startActivityForResult(context, target, extras, 1);
    }

    /**
     * With null extras the result carries no data intent, so onActivityResult receives null data.
     */
    public static void setResultWithExtras(Activity context, int resultCode, Bundle extras) {
        if (extras == null) {
            context.setResult(resultCode);
        } else {
            Intent data = new Intent();
            data.putExtras(extras);
            context.setResult(resultCode, data);
        }
    }

    public static void postDelayed2(Runnable action, long delayMillis) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread. action then runs on that thread after
        // delayMillis.
        new Handler().postDelayed(action, delayMillis);
    }

    /**
     * Measured width and height in pixels; both start at 0.
     */
    public static class Size {
        public int width = 0;
        public int height = 0;
    }

    public static Size measureView(View view) {
        // UNSPECIFIED specs let the view report its preferred size with no parent limit. The
        // result may differ from the size a real layout pass gives.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);

        Size ret = new Size();
        ret.width = view.getMeasuredWidth();
        ret.height = view.getMeasuredHeight();
        return ret;
    }

    public static void setViewSize(View view, int width, int height) {
        // The view must already have LinearLayout.LayoutParams, i.e. be a child of a LinearLayout;
        // otherwise the cast or the null params throws.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        lp.width = width;
        lp.height = height;
        view.setLayoutParams(lp);
    }

    public static void addViewWeighted(LinearLayout layout, View view) {
        if (layout == null || view == null) {
            return;
        }

        // Width MATCH_PARENT, height 0 and weight 1: in a vertical layout, each view added this
        // way takes an equal share of the leftover height.
        layout.addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public static void addViewWeightedAt(LinearLayout layout, int index, View view) {
        if (layout == null || view == null) {
            return;
        }

        // Same weighted params as addViewWeighted, with the view inserted at index.
        layout.addView(view, index, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * A null array gives an empty list, not null.
     */
    public static <T> ArrayList<T> toList(T[] array) {
        ArrayList<T> ret = new ArrayList<T>();
        if (array == null) {
            return ret;
        }

        for (int i = 0; i < array.length; i++) {
            ret.add(array[i]);
        }
        return ret;
    }

    /**
     * Shallow copy whose elements are shared with the source; a null list throws.
     */
    public static ArrayList<Object> copyList(ArrayList<?> list) {
        ArrayList<Object> ret = new ArrayList<Object>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ret.add(list.get(i));
        }
        return ret;
    }

    public static int randomInt(int a, int b) {
        // from is max+1 so the upper bound is inclusive. randomInt(3, 7) computes 3 + r*5 with r
        // in [0, 1), truncated to 3 through 7, and argument order does not matter.
        int from = Math.max(a, b) + 1;
        int to = Math.min(a, b);

        int ret = (int) (to + (Math.random()) * (from - to));
        return ret;
    }

    private static void appendLine(StringBuilder sb, String line) {
        sb.append(line);
        sb.append("\n");
    }

    /**
     * Wraps body verbatim, without escaping, in an XHTML page with a UTF-8 content type and an
     * IE=Edge meta tag. Every line ends with a newline.
     */
    public static String buildHtml(String body) {
        StringBuilder htmlSb = new StringBuilder();

        appendLine(htmlSb, "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">");
        appendLine(htmlSb, "<html xmlns=\"http://www.w3.org/1999/xhtml\">");

        appendLine(htmlSb, "<head>");

        appendLine(htmlSb, "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />");
        appendLine(htmlSb, "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=Edge\"/>");
        appendLine(htmlSb, "</head>");

        appendLine(htmlSb, "<body>");
        appendLine(htmlSb, body);
        appendLine(htmlSb, "</body>");

        appendLine(htmlSb, "</html>");

        return htmlSb.toString();
    }

    /**
     * Receives the stored value and the new one. putOrMerge never writes back after merging, so
     * the callback must fold newValue into theold in place.
     */
    public static interface MergeCallback<T> {
        void merge(T theold, T newValue);
    }

    /**
     * With a null callback nothing is stored at all. A missing key, or one mapped to null, gets
     * theValue; otherwise the existing value stays in the map and is merged. E.g. merging list [b]
     * into an existing [a] by addAll leaves the entry as [a, b].
     */
    public static <T> void putOrMerge(String key, HashMap<String, T> theMap, T theValue, MergeCallback<T> callback) {
        if (callback == null) {
            return;
        }

        T oldValue = theMap.get(key);
        if (oldValue == null) {
            theMap.put(key, theValue);
            return;
        }

        callback.merge(oldValue, theValue);
    }

    /**
     * Returns "" both when the key is absent and when the package lookup fails. A value that is
     * not a string also reads as null from getString and so gives "".
     */
    public static String getMetaData(String key) {
        String ret = null;
        final PackageManager pm = AppHelper.getActivity().getPackageManager();
        ApplicationInfo ai;
        try {
            ai = pm.getApplicationInfo(AppHelper.getActivity().getPackageName(), PackageManager.GET_META_DATA);
            if (ai != null && ai.metaData != null) {
                ret = ai.metaData.getString(key);
            }

            if (ret != null) {
                return ret;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return "";
    }

    /**
     * duration is in seconds, and zero parts are skipped. E.g. 3725 gives "1小时2分5秒", 3600 gives
     * "1小时", and 0 gives an empty string.
     */
    public static String formatDuration(int duration) {
        StringBuilder sb = new StringBuilder();
        int h = duration / 3600;
        int m = duration % 3600 / 60;
        int s = duration % 60;
        if (h > 0) {
            sb.append(String.valueOf(h)).append("小时");
        }
        if (m > 0) {
            sb.append(String.valueOf(m)).append("分");
        }
        if (s > 0) {
            sb.append(String.valueOf(s)).append("秒");
        }
        return sb.toString();
    }

    /**
     * Returns -1 when value does not match format. Making a new formatter per call avoids sharing
     * a SimpleDateFormat, which is not thread-safe.
     */
    public static long parseTime(String format, String value) {
        SimpleDateFormat f = new SimpleDateFormat(format);

        long ret = -1;
        try {
            ret = f.parse(value).getTime();
        } catch (ParseException e) {
        }

        return ret;
    }

    public static long parseDefaultTime(String value) {
        return parseTime("yyyy-MM-dd HH:mm:ss", value);
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatRelativeTime(final long timestamp) {
        // timestamp is in milliseconds, and 0 gives an empty string.
        String ret = "";
        if (timestamp == 0 || "".equals(timestamp)) {
            return ret;
        }

        try {
            long now = System.currentTimeMillis();
            long delta = now - timestamp;

            // This branch also covers future timestamps, since their delta is negative.
            if (delta < 60 * 1000) {
                return "刚刚";
            }

            // Under 30 minutes, whole minutes are shown, e.g. a delta of 125000 ms gives "2分钟前".
            if (delta < 60 * 30 * 1000) {
                return (delta / 1000 / 60) + "分钟前";
            }

            // Beyond 30 minutes, the format is chosen by calendar date in the default time zone.
            // The cases are the same day, the previous day number in the same month, the same
            // year, or anything older shown with its year.
            Calendar currentDate = Calendar.getInstance();
            Calendar targetDate = Calendar.getInstance();
            targetDate.setTimeInMillis(timestamp);
            if (targetDate.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR) && targetDate.get(Calendar.MONTH) == currentDate.get(Calendar.MONTH)
                    && targetDate.get(Calendar.DATE) == currentDate.get(Calendar.DATE)) {

                SimpleDateFormat format = new SimpleDateFormat("今天 HH:mm");
                return format.format(targetDate.getTime());
            } else if (targetDate.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR) && targetDate.get(Calendar.MONTH) == currentDate.get(Calendar.MONTH)
                    && targetDate.get(Calendar.DATE) == currentDate.get(Calendar.DATE) - 1) {

                SimpleDateFormat format = new SimpleDateFormat("昨天 HH:mm");
                return format.format(targetDate.getTime());
            } else if (targetDate.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR)) {

                SimpleDateFormat format = new SimpleDateFormat("M月d日 HH:mm:ss");
                return format.format(targetDate.getTime());
            } else {

                SimpleDateFormat format = new SimpleDateFormat("yyyy年M月d日 HH:mm:ss");
                return format.format(targetDate.getTime());
            }

        } catch (Exception ex) {
            logException(CallerInfo.callerInfo(), ex);
        }

        return ret;
    }

    public static String formatRelativeSeconds(long seconds) {
        // Converts seconds to milliseconds, so 0 still yields an empty string.
        return formatRelativeTime(seconds * 1000);
    }

    public static String getStringValueFromApp(String key) {
        // Passes "" as the default for a missing key.
        return AppHelper.getUmengString(key, "");
    }

    static public boolean isPortraitOrientation(Activity activity2) {
        // An explicit portrait or landscape request decides directly. Any other requested value
        // falls back to the display shape, where a square display counts as landscape.
        int orientation = activity2.getRequestedOrientation();
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            return orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }

        Display display = activity2.getWindowManager().getDefaultDisplay();
        orientation = (display.getWidth() < display.getHeight()) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

        return orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @SuppressLint("SimpleDateFormat")
    static public void setPortrait(Activity activity, boolean isPortrait) {
        // Returns early when the current orientation already matches, so setRequestedOrientation
        // is called only on a real change.
        boolean isPortraitNow = isPortraitOrientation(activity);
        if (isPortraitNow == isPortrait) {
            return;
        }

        activity.setRequestedOrientation(isPortrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public static boolean launchApp(String packageName, String cls, String appName) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // A class name starting with a dot is relative to the package, e.g. ".Main" in "a.b"
        // becomes "a.b.Main".
        if (cls.startsWith(".")) {
            cls = packageName + cls;
        }

        ComponentName cn = new ComponentName(packageName, cls);
        intent.setComponent(cn);
        // setFlags replaces all flags with NEW_TASK, so the app starts in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Returns false, with no toast, when the intent does not resolve.
        if (isIntentResolvable(intent)) {
            ToastUtil.show(AppHelper.getActivity(), "启动" + appName);
            AppHelper.getActivity().startActivity(intent);
            return true;
        } else {
            return false;
        }
    }

    public static void setDefaultLineSpacing(TextView txt) {
        // Adds dp1 of extra spacing and multiplies the line height by 1.3.
        txt.setLineSpacing(getDimension2(R.dimen.dp1), 1.3f);
    }

    /**
     * Serializable pair of strings; both fields are public and may be null.
     */
    public static class StringPair implements Serializable {
        private static final long VERSION = 1L;
        public String first;
        public String second;

        public StringPair(final String first, final String second) {
            this.first = first;
            this.second = second;
        }

        public StringPair() {
        }
    }

    /**
     * Filled on the first getDeviceUuid call and reused for the rest of the class's life.
     */
    private static String deviceUuid = null;

    public static String getDeviceUuid() {
        // Prefixing with "" turns a null id into the text "null", so hashCode never sees null. The
        // UUID's high 64 bits are the Android ID hash. The low 64 bits put the device id hash in
        // the upper half and OR in the serial hash, widened by sign extension. The telephony ids
        // need the phone-state permission.
        if (deviceUuid == null) {
            final TelephonyManager tm = (TelephonyManager) AppHelper.getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            final String tmDevice, tmSerial, androidId;
            tmDevice = "" + tm.getDeviceId();
            tmSerial = "" + tm.getSimSerialNumber();
            androidId = "" + android.provider.Settings.Secure.getString(AppHelper.getActivity().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
            AppUtil.deviceUuid = deviceUuid.toString();
        }

        return deviceUuid;
    }

    // 开发者设备：存在标记文件且设备ID匹配
    public static boolean isDeveloperDevice() {
        boolean hasMark = FileUtils.fileExists("/sdcard/devicemark");
        // getDeviceUuid runs even when the marker file is absent, so the id is cached after any
        // call here.
        String uuid = getDeviceUuid();

        return hasMark && (uuid.equals("ffffffff-965e-6bfe-ffff-ffffaacce574") || uuid.equals("ffffffff-965e-6bfe-652e-527500000000"));
    }

    /**
     * Starts ACTION_VIEW on the parsed URL directly. Unlike gotoMarket, it does not check
     * isIntentResolvable first.
     */
    public static void openUrl(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        AppHelper.getActivity().startActivity(intent);
    }

    /**
     * 获取当前运行的activity的包名
     */
    @SuppressWarnings("deprecation")
    public static String getTopActivityPackage(Service service) {
        // Reads the top activity of the first entry from getRunningTasks(1); an empty task list
        // would throw at get(0).
        ActivityManager am = (ActivityManager) service.getSystemService(Activity.ACTIVITY_SERVICE);
        return am.getRunningTasks(1).get(0).topActivity.getPackageName();
    }

    /**
     * Substring match on the package name across all installed packages, in the order
     * PackageManager returns them. An empty packagePart matches every package.
     */
    public static ArrayList<String> findPackagesContaining(String packagePart) {
        final List<PackageInfo> packs = AppHelper.getActivity().getPackageManager().getInstalledPackages(0);
        ArrayList<String> ret = new ArrayList<String>();

        for (PackageInfo pkgInfo : packs) {
            if (pkgInfo.packageName.contains(packagePart)) {
                ret.add(pkgInfo.packageName);
            }
        }
        return ret;
    }

    /**
     * Tries each matching package with the same className and stops at the first one launchApp
     * starts. A single toast reports failure only when none start.
     */
    public static void launchFirstMatch(String partName, String className, String appName) {
        ArrayList<String> matchApps = findPackagesContaining(partName);
        for (String packageName : matchApps) {
            if (launchApp(packageName, className, appName)) {
                return;
            }
        }

        ToastUtil.show(AppHelper.getActivity(), appName + "启动出错");
    }

    public static void setWallpaper(Bitmap bitmap) {
        WallpaperManager wm = WallpaperManager.getInstance(AppHelper.getActivity());
        try {
            // The bitmap is cropped before it is set. Any exception from cropping or setBitmap is
            // logged and reported with the failure toast.
            bitmap = cropBitmapHeight(bitmap);
            wm.setBitmap(bitmap);
            ToastUtil.show(AppHelper.getActivity(), "壁纸设置成功");
        } catch (Exception ex) {
            logException("壁纸设置", ex);
            ToastUtil.show(AppHelper.getActivity(), "壁纸设置失败");
        }
    }

    /**
     * Keeps a centred band whose height is screenHeight * bitmapWidth / (screenWidth * 2). On a
     * 1080x1920 screen, a 2160-wide bitmap keeps 1920 rows, so a 3000-tall image is cut from y
     * 540. Bitmaps no taller than that are returned unchanged.
     */
    static Bitmap cropBitmapHeight(Bitmap bitmap) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager mWm = (WindowManager) AppHelper.getActivity().getSystemService(Context.WINDOW_SERVICE);
        mWm.getDefaultDisplay().getMetrics(dm);
        int sceenWidth = dm.widthPixels;
        int sceenHeight = dm.heightPixels;
        int cropHeight = sceenHeight * bitmap.getWidth() / (sceenWidth * 2);

        if (bitmap.getHeight() > cropHeight) {
            return Bitmap.createBitmap(bitmap, 0, (bitmap.getHeight() - cropHeight) / 2, bitmap.getWidth(), cropHeight, null, true);
        }

        return bitmap;
    }

    /**
     * Crops to the screen's aspect ratio, centred horizontally when too wide or from the top when
     * too tall, then scales to screen size. E.g. for 2000x2000 on 1080x1920, the target width is
     * 2000*1080/1920 = 1125, so 875 columns are cut, starting at x 437.
     */
    static Bitmap scaleToScreen(Bitmap bitmap) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager mWm = (WindowManager) AppHelper.getActivity().getSystemService(Context.WINDOW_SERVICE);
        mWm.getDefaultDisplay().getMetrics(dm);
        int sceenWidth = dm.widthPixels;
        int sceenHeight = dm.heightPixels;

        float factor1 = bitmap.getWidth() * 1f / sceenWidth;
        float factor2 = bitmap.getHeight() * 1f / sceenHeight;
        if (factor1 > factor2) {
            int cropWidth = (int) (bitmap.getWidth() - bitmap.getHeight() * 1f * sceenWidth / sceenHeight);
            bitmap = Bitmap.createBitmap(bitmap, cropWidth / 2, 0, (int) (bitmap.getHeight() * 1f * sceenWidth / sceenHeight), bitmap.getHeight(), null, true);
        } else {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), (int) (bitmap.getWidth() * 1f * sceenHeight / sceenWidth), null, true);
        }

        Bitmap bmp = Bitmap.createScaledBitmap(bitmap, sceenWidth, sceenHeight, true);
        // 回收bitmap空间
        if (bmp != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle(); // 回收图片所占的内存
        }

        return bmp;
    }

    /**
     * Same as openUrl: starts ACTION_VIEW with no resolvability check.
     */
    public static void openBrowser(final String url) {
        Uri u = Uri.parse(url);
        Intent i = new Intent(Intent.ACTION_VIEW, u);
        AppHelper.getActivity().startActivity(i);
    }
}
