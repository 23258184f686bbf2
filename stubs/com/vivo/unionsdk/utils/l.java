// Stand-in for the vivo union SDK's internals, which can't be had here; it is not rebuilt.
package com.vivo.unionsdk.utils;

import android.util.Log;

/** The SDK's log. */
public class l {
    public static void 始(String tag, String msg) {
        Log.d(tag, msg);
    }
}
