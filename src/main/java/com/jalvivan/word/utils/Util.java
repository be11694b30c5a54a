/*
 * Static helpers for the app's screens: installed-app checks, asset copies, Glide image loading,
 * yuan and fen conversion, channel lookup, due-date counting and one blocking GET to the backend.
 * requestGet reads the base URL and stored token at call time, so it follows the current login.
 */
package com.jalvivan.word.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalvivan.word.R;
import com.jalvivan.word.WordApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public class Util {
    private static final long DAY = 24L * 60 * 60 * 1000;

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    /**
     * Installed means the package manager knows the package; NameNotFoundException is the
     * not-installed answer.
     */
    private static boolean isInstalled(Context context, String pkgName) {
        try {
            context.getPackageManager().getPackageInfo(pkgName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Copies the asset to the app's files folder (or, if the asset cannot be read, the image
     * resource defaultRes) and returns the copy's path.
     */
    public static String getAssetsResource(Context context, String fileName, int defaultRes) {
        // Each call overwrites any earlier file of the same name.
        File file = new File(context.getFilesDir(), fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            try (InputStream in = context.getAssets().open(fileName)) {
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } catch (IOException e) {
                // The fallback writes the resource as PNG into the already open file; PNG is
                // lossless, so the quality of 100 has no effect.
                BitmapFactory.decodeResource(context.getResources(), defaultRes).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException e) {
            // Reached when the file cannot be created or closed; read and write errors during the
            // copy go to the fallback above.
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * A random number of seconds (1 to 10) added to a reported learning time.
     */
    public static int randomNum() {
        // nextInt(10) gives 0 to 9, so the result is 1 to 10.
        return new Random().nextInt(10) + 1;
    }

    public static void displayRoundedImgView(Context context, ImageView imageView, String url, int placeholder) {
        // The corners are 5dp in pixels; the same placeholder shows while loading and on error.
        Glide.with(context).load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DimenUtil.dp2px(5))).placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void displayCircleCropImgView(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * Yuan to fen: 19.9 gives "1990".
     */
    public static String changeY2F(double amount) {
        // BigDecimal.valueOf goes through Double.toString, so 19.9 stays 19.9 rather than its
        // binary value; HALF_UP then turns 0.005 yuan into "1" fen.
        return BigDecimal.valueOf(amount).multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Fen to yuan with two decimals: 1990 gives "19.90".
     */
    public static String changeF2Y(Context context, int amount) {
        // movePointLeft keeps the exact digits and setScale pads to two places; negatives keep
        // their sign, so -5 gives "-0.05".
        return BigDecimal.valueOf(amount).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The channel named by the manifest's UMENG_CHANNEL meta-data, or "" when there is none.
     */
    public static String getChannel(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Missing meta-data, a missing key or a non-string value all give "".
            return metaData == null ? "" : metaData.getString("UMENG_CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Whole days from now until dueTime ("yyyy-MM-dd HH:mm:ss"), a started day counting as one:
     * positive while it lies ahead, 0 or less once it has passed, is empty or cannot be read.
     */
    public static long timeCompare(String dueTime) {
        if (TextUtils.isEmpty(dueTime)) {
            return 0;
        }
        try {
            long diff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(dueTime).getTime() - System.currentTimeMillis();
            // Future differences round up and past ones truncate toward zero: 1 ms ahead gives 1,
            // 25 hours ahead gives 2, 5 hours ago gives 0 and 30 hours ago gives -1.
            return diff > 0 ? (diff + DAY - 1) / DAY : diff / DAY;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * A plain GET to the backend with the stored token: the order query for orderId when
     * isQueryOrder is true, else the account information. Returns the body, or null on failure.
     */
    public static String requestGet(String orderId, boolean isQueryOrder) {
        // Blocks the calling thread on the network, so it must run off the main thread, where
        // Android throws NetworkOnMainThreadException.
        Context context = WordApplication.getContext();
        HttpURLConnection connection = null;
        try {
            // The order id is URL-encoded; the path is appended directly to base_url, which
            // therefore must end with a slash.
            String path = isQueryOrder ? "api/queryOrder?orderId=" + URLEncoder.encode(orderId, "UTF-8") : "api/getAccountInformation";
            connection = (HttpURLConnection) new URL(context.getString(R.string.base_url) + path).openConnection();
            connection.setRequestMethod("GET");
            // With no stored token the header is sent empty.
            connection.setRequestProperty("token", (String) new MySharedPreferences(context, "Shared").getValue("token", ""));
            // An HTTP error status makes getInputStream throw IOException, so that case also
            // yields null.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                return out.toString("UTF-8");
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
