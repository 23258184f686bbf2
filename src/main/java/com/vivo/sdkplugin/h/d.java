/*
 * Passes a dialog cancel on to the c it was made with by calling 藥; the dialog argument is
 * ignored.
 */
package com.vivo.sdkplugin.h;

import android.content.DialogInterface;

/**
 * A cancelled dialog finishes the host.
 */
public class d implements DialogInterface.OnCancelListener {

    private final c 驶;

    public d(c screen) {
        驶 = screen;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        驶.藥();
    }
}
