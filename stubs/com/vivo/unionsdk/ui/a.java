// Stand-in for the vivo union SDK's internals, which can't be had here; it is not rebuilt.
package com.vivo.unionsdk.ui;

import android.app.Activity;

import java.util.Map;

/**
 * The SDK's base for a screen that it hosts in its own activity: 驶 is that activity, 始 the
 * screen's parameters. The host calls 驶() when created, 始() when restarted and 示() on back.
 */
public class a {
    protected Activity 驶;
    protected Map 始;

    public a(Activity activity, Map map) {
        驶 = activity;
        始 = map;
    }

    protected void 驶() {
    }

    protected void 始() {
    }

    /** Whether the screen handled the back press; the base handles nothing. */
    public boolean 示() {
        return false;
    }

    protected int 式() {
        return 0;
    }

    /** Finishes the hosting activity. */
    public void 藥() {
        驶.finish();
    }
}
