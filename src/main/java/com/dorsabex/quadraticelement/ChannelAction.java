/*
 * Supplies this channel's versions of selected ChannelModel hooks, each forwarding to the
 * VivoInstance singleton. Hooks not redeclared here keep the empty defaults when called through
 * ChannelAction.
 */
package com.dorsabex.quadraticelement;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.dorsabex.ChannelModel;
import com.dorsabex.pay.BillParams;
import com.dorsabex.pay.PayCallBack;
import com.dorsabex.quadraticelement.vivo.VivoInstance;
import com.dorsabex.util.DorsabexCallBack;

/**
 * Vivo 渠道接入
 * <p/>
 * */
public class ChannelAction extends ChannelModel {

    public static void deeplinkJump(String url) {
        VivoInstance.getInstance().deeplinkJump(url);
    }

    public static boolean onQuit(){
        VivoInstance.getInstance().onQuit();
        // Always returns true, so callers such as Util.exitGame treat quitting as handled by the
        // SDK and do not finish the activity themselves.
        return true;
    }

    /**
     * 按下返回键时调用退出
     * */
    public static void dispatchKeyEvent(KeyEvent event){
        int keyCode = event.getKeyCode();
        boolean isKeyDown = event.getAction() == KeyEvent.ACTION_DOWN;
        // Only the key-down half of a back press triggers quit, so one press asks once rather than
        // twice.
        if (isKeyDown && keyCode == KeyEvent.KEYCODE_BACK) {
            VivoInstance.getInstance().onQuit();
        }
    }

    public static String getChannel(){
        return VivoInstance.getInstance().getChannel();
    }

    /**
     * Takes a FrameLayout, so this is an overload beside the inherited RelativeLayout version
     * rather than a replacement, and it does not set ChannelModel.mContext.
     */
    public static void initWithActivity(Activity ac, FrameLayout fl){
        VivoInstance.getInstance().initSdk(ac, fl);
    }

    /**
     * 登录
     * */
    public static void login(final DorsabexCallBack cb, String customInfo) {
        // customInfo is not passed on; only the callback reaches the SDK.
        VivoInstance.getInstance().login(cb);
    }

    /**
     * 支付
     * */
    public static void pay(final BillParams payInfo, final PayCallBack cb) {
        VivoInstance.getInstance().pay(payInfo, cb);
    }

    public static boolean getIsPrivilegeStart() {
        return VivoInstance.getInstance().getIsPrivilegeStart();
    }

    public static void onNewIntent(Intent intent) {
        VivoInstance.getInstance().onNewIntent(intent);
    }

    public static void enterGame(String roleInfo) {
        VivoInstance.getInstance().enterGame(roleInfo);
    }

    public static void onUserAgreeAgreement(){
        VivoInstance.getInstance().onUserAgreeAgreement();
    }
}
