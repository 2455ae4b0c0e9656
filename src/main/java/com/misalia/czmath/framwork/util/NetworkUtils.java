package com.misalia.czmath.framwork.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.CookieManager;

/**
 * Network state check (one check under the three names the callers use) and hand-over of the
 * session cookie to the WebView's CookieManager before a page is loaded.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * Stores the cookie ("name=value") for the url so the WebView sends it with its requests.
     */
    public static void syncCookie(Context context, String url, String cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
        cookieManager.flush();
    }

    public static void setCookie(Context context, String url, String cookie) {
        syncCookie(context, url, cookie);
    }

    public static void syncCookies(Context context, String url, String cookie) {
        syncCookie(context, url, cookie);
    }
}
