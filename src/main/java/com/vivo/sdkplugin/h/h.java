/*
 * Dialog.onBackPressed cancels only a cancelable dialog, and then its OnCancelListener, such as d,
 * runs; a non-cancelable dialog ignores the click.
 */
package com.vivo.sdkplugin.h;

import android.view.View;

/**
 * 取消: cancels as back does on that dialog.
 */
public class h implements View.OnClickListener {

    private final k 驶;

    public h(k dialog) {
        驶 = dialog;
    }

    @Override
    public void onClick(View view) {
        驶.onBackPressed();
    }
}
