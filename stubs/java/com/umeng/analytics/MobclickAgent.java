/*
 * STAND-IN for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent), which is not served
 * by any public Maven repository. Only the members the app calls; each does nothing (no data is
 * collected or sent).
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignOff() {
    }
}
