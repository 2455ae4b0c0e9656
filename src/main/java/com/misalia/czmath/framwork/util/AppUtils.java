package com.misalia.czmath.framwork.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.misalia.czmath.framwork.ExtraKeys;

/**
 * Device and app facts sent with feedback and version checks, and the way back to the platform
 * list when the server reports the session as signed in elsewhere or expired.
 */
public class AppUtils {

    /**
     * Launcher screen (platform list). Named, not imported, so this helper does not depend on the
     * login screens.
     */
    private static final String SOURCE_ACTIVITY = "com.misalia.czmath.source.SourceActivity";

    /**
     * Forgets the saved account of the current platform (else SourceActivity would sign in again
     * at once) and starts the platform list as a new task, closing every open screen.
     */
    public static void restartToLogin(Activity activity) {
        PrefsUtils.remove(activity, ExtraKeys.spName, "username");
        PrefsUtils.remove(activity, ExtraKeys.spName, "password");
        PrefsUtils.remove(activity, ExtraKeys.spName, ExtraKeys.cookie);
        Intent intent = new Intent();
        intent.setClassName(activity, SOURCE_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
