/*
 * Texts are set through 驶 and 始, while 示 and 式 label a button and return it so a listener such as
 * e or h can be attached; 士 shows the dialog. Every view is created in the constructor, so all
 * setters work before the first show.
 */
package com.vivo.sdkplugin.h;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain dialog built in code: a title, a message, a cancel and a confirm button.
 */
public class k extends Dialog {

    private final TextView title;
    private final TextView message;
    private final Button confirm;
    private final Button cancel;

    public k(Context context) {
        super(context);
        // Must come before setContentView; Dialog throws when a window feature is requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        title = new TextView(context);
        message = new TextView(context);
        confirm = new Button(context);
        cancel = new Button(context);
        // LinearLayout defaults to horizontal, so cancel sits left of confirm and comes before it
        // in child order, which PaidGameCheckTest's indices 2 and 3 rely on.
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(cancel);
        buttons.addView(confirm);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(title);
        layout.addView(message);
        layout.addView(buttons);
        setContentView(layout);
    }

    public void 驶(String text) {
        title.setText(text);
    }

    public void 始(String text) {
        message.setText(text);
    }

    /** The confirm button, with this text. */
    public Button 示(String text) {
        confirm.setText(text);
        return confirm;
    }

    /** The cancel button, with this text. */
    public Button 式(String text) {
        cancel.setText(text);
        return cancel;
    }

    /** Shows the dialog again where it isn't showing. */
    public void 士() {
        // show() on a dialog already showing would only re-apply its window's visibility; the
        // check makes a repeated 士 do nothing.
        if (!isShowing()) {
            show();
        }
    }
}
