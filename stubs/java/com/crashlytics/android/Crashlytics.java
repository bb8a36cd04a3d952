/*
 * Stand-in for Crashlytics, a crash-report service that is not rebuilt here: what the app logs or
 * reports goes to android.util.Log and is sent nowhere.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "logException", throwable);
    }
}
