/*
 * Confirm-button listener for a k dialog, reused unchanged by i.
 */
package com.vivo.sdkplugin.h;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 立即购买: dismisses the dialog and opens this package's page in the app store.
 */
public class e implements View.OnClickListener {

    private final k 驶;

    public e(k dialog) {
        驶 = dialog;
    }

    @Override
    public void onClick(View view) {
        驶.dismiss();
        // The dialog's context both supplies the package name and starts the activity, so it must
        // be one that can start activities, such as the host Activity.
        Context context = 驶.getContext();
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())));
    }
}
