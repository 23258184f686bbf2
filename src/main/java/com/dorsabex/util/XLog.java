/*
 * Writes every message at error level under the one tag "XLog", which tests read back.
 */
package com.dorsabex.util;

import android.util.Log;

public class XLog {
    private static final String TAG = "XLog";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
