/*
 * STAND-IN for the Umeng common SDK (com.umeng.commonsdk.UMConfigure), which is not served by any
 * public Maven repository. Only the members the app calls; they do nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
