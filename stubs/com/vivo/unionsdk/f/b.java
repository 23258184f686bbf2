// Stand-in for the vivo union SDK's internals, which can't be had here; it is not rebuilt.
package com.vivo.unionsdk.f;

import android.util.Log;

/** Takes the paid-game check's result code; it logs the code. */
public class b {
    private static final b INSTANCE = new b();

    public static b 驶() {
        return INSTANCE;
    }

    public void 始(int code) {
        Log.i("VivoAuthentic", "result " + code);
    }
}
