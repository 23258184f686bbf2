/*
 * Static helpers that read facts about this app and the device through the Context's
 * PackageManager and secure settings. A package that can't be found gives a neutral value (0, ""
 * or null) instead of a NameNotFoundException.
 */
package com.dorsabex.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

public class PackageUtil {

    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 读取 application 的 meta-data，缺少时为 ""。
     */
    public static String getAppMetadata(Context context, String name) {
        try {
            // Bundle.getString gives the default "" both for a missing key and for a value that is
            // not a String, such as a meta-data value the manifest stores as a number.
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString(name, "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 已安装返回1，否则返回0
     */
    public static int isApkInstalled(Context context, String packageName) {
        try {
            // Flags 0 suffice, since only existence matters; a package hidden from this app by
            // Android's package visibility rules also gives 0.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return 1;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * Shared by both version getters; null only when this app's own package can't be found.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
