package com.jalvivan.word.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import com.jalvivan.word.bean.MarketPkgsBean;

import java.util.ArrayList;
import java.util.UUID;

public class CommUtils {

    /**
     * Logged in means the login screen stored isLogin true in the "Shared" file.
     */
    public static boolean isLogin(Context context) {
        // The Boolean default makes getValue call getBoolean, so the result unboxes; a missing key
        // gives false.
        return (boolean) new MySharedPreferences(context, "Shared").getValue("isLogin", false);
    }

    /**
     * A new random id; callers store it once as the device's "uuid".
     */
    public static String getUniqueID(Context context) {
        return UUID.randomUUID().toString();
    }

    public static String getVersionName(Context context) {
        try {
            // A missing own package is caught and yields "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getApkPkgName(Context context) {
        return context.getPackageName();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null with no default network, which counts as unavailable.
        return info != null && info.isConnected();
    }

    /**
     * The installed apps that open market:// links, i.e. the app stores.
     */
    public static ArrayList<MarketPkgsBean> getInstalledMarketPkgs(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        ArrayList<MarketPkgsBean> list = new ArrayList<>();
        // Each matching activity becomes one bean; with no store installed the list is empty.
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            MarketPkgsBean bean = new MarketPkgsBean();
            bean.setPkgName(info.activityInfo.packageName);
            bean.setName(info.loadLabel(pm).toString());
            bean.setIcon(info.loadIcon(pm));
            list.add(bean);
        }
        return list;
    }

    /**
     * Opens appPkg's page in the store app marketPkg.
     */
    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
        // setPackage limits resolution to that one store; if it is not installed, startActivity
        // throws ActivityNotFoundException.
        intent.setPackage(marketPkg);
        // Needed when context is not an Activity, since starting an activity from such a context
        // requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Draws the screen under a translucent status bar and pads view down by the bar's height.
     */
    public static void setImmerseLayout(View view, Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimen is missing, giving no padding; the top padding is
        // replaced rather than added, so repeated calls do not stack.
        int height = resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
        view.setPadding(view.getPaddingLeft(), height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
