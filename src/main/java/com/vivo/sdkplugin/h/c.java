/*
 * Shows one of two SDK dialogs, chosen by the "type" value in the map given to the constructor,
 * and passes numeric codes to com.vivo.unionsdk.f.b. On creation it logs the type, passes 288 or
 * 290 to com.vivo.unionsdk.i.b, builds b or a, attaches a cancel listener and shows the dialog.
 * Any other type creates no dialog and reports 107. On restart, type 1 reports 102. Each nested
 * class fills in its fixed texts and button listeners from its constructor, and on back it passes
 * 291 and then its own code.
 */
package com.vivo.sdkplugin.h;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

public class c extends com.vivo.unionsdk.ui.a {

    /**
     * Null unless 驶 matched type 1 or 2; each use checks it for null first.
     */
    private k 藛;

    public c(Activity activity, Map map) {
        super(activity, map);
    }

    
    /**
     * Forwards the id and value to com.vivo.unionsdk.i.b; both nested classes call it with 291 and
     * "2" when back is pressed.
     */
    public static void 驶(Context context, String eventId, String value) {
        com.vivo.unionsdk.i.b.驶(context, eventId, value);
    }

    
    @Override
    protected void 始() {
        super.始();
        com.vivo.unionsdk.utils.l.始("Authentic.AuthenticDialogActivity", "onRestart");
        if (藛 != null) {
            藛.士();
        }
        // TextUtils.equals makes a missing type compare as false and return early instead of
        // throwing; only type 1 continues.
        if (!TextUtils.equals((CharSequence)始.get("type"), "1")) return;

        藥();
        com.vivo.unionsdk.f.b.驶().始(102);
    }

    
    @Override
    protected int 式() {
        return 1;
    }

    
    @Override
    public boolean 示() {
        com.vivo.unionsdk.utils.l.始("Authentic.AuthenticDialogActivity", "onBackPressed");
        return super.示();
    }

    
    @Override
    protected void 驶() {
        super.驶();
        // The cast expects a String under type; String.valueOf turns a missing value into "null",
        // which falls to default instead of making the switch throw.
        String type = (String)始.get("type");
        com.vivo.unionsdk.utils.l.始("Authentic.AuthenticDialogActivity", "onCreate type = " + type);
        // type "1" shows the update dialog, type "2" the game purchase dialog
        switch (String.valueOf(type)) {
            case "1": {
                com.vivo.unionsdk.i.b.驶(驶, "288", new String[0]);
                藛 = new b(驶);
                break;

            }
            case "2": {
                com.vivo.unionsdk.i.b.驶(驶, "290", new String[0]);
                藛 = new a(驶);
                break;
            }
            default: {
                藥();
                com.vivo.unionsdk.f.b.驶().始(107);
                break;
            }
        }
        // Only a matched type reaches this point; the cancel listener is attached before show so
        // it is already in place when the dialog appears.
        Dialog dialog = 藛;
        if (dialog != null) {
            dialog.setOnCancelListener(new d(this));
            藛.show();
        }
    }



    public static class a extends k {
        public a(Context context) {
            super(context);
            // 始 runs during construction, so texts and listeners are set before c calls show.
            始();
        }

        
        @Override
        public void onBackPressed() {
            // Passes the same 291 and "2" as b does, then 106, whereas b sends 101.
            super.onBackPressed();
            c.驶(getContext(), "291", "2");
            com.vivo.unionsdk.f.b.驶().始(106);
        }

        
        public void 始() {
            驶("购买此付费游戏");
            始("此游戏为付费游戏，需要购买后才能打开");
            示("立即购买").setOnClickListener(new e(this));
            式("取消").setOnClickListener(new h(this));
            com.vivo.unionsdk.utils.l.始("Authentic.AuthenticDialogActivity", "GameBuyDialog show ");
        }
    }


    public static class b extends k {

        public b(Context context) {
            super(context);
            始();
        }

        
        @Override
        public void onBackPressed() {
            super.onBackPressed();
            c.驶(getContext(), "291", "2");
            com.vivo.unionsdk.f.b.驶().始(101);
        }

        
        public void 始() {
            驶("发现新版本");
            始("优化游戏付费功能，提升用户体验");
            示("更新").setOnClickListener(new i(this));
            式("取消").setOnClickListener(new j(this));
            com.vivo.unionsdk.utils.l.始("Authentic.AuthenticDialogActivity", "UpdateVersionDialog show ");
        }
    }



}
