/*
 * Defines the default channel SDK hooks as static methods: lifecycle callbacks, login, pay, quit,
 * ads, sharing and account calls. Each default does nothing or returns a fixed value (0, false or
 * a constant string), so a caller gets a harmless answer from any hook a channel does not supply.
 * Because the methods are static, a subclass replaces one only by hiding it, and the class named
 * at the call site decides which body runs. A call written as ChannelModel.x always reaches the
 * default here. The only state is mContext, which initWithActivity writes.
 */
package com.dorsabex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.dorsabex.pay.BillParams;
import com.dorsabex.pay.PayCallBack;
import com.dorsabex.util.DorsabexCallBack;

/**
 * Declared abstract only to stop direct instantiation; nothing in it is abstract, so a subclass
 * may hide as few methods as it likes.
 */
public abstract class ChannelModel {
    // 上下文
    public static Activity mContext = null;

    /**
     * 获取渠道码
     */
    public static String getChannel() {
        return "";
    }

    /**
     * 初始化SDK
     */
    public static void init(Activity ac, Context ctx, Object... exParam){}

    public static void onStart() {}

    public static void onResume() {}

    public static void onStop() {}

    public static void onPause() {}

    public static void onDestroy() {}

    public static void onRestart() {}

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public static int checkLogin() {
        return 0;
    }

    public static boolean getIsPrivilegeStart() {
        return false;
    }
    /**
     * 初始化SDK
     */
    public static void initWithActivity(Activity ac, RelativeLayout rl) {
        // The only default with a side effect: it stores the activity in the shared static
        // mContext and ignores the layout argument.
        mContext = ac;
    }

    public static void initWithApplication(Context ctx){

    }

    /**
     * 登陆
     */
    public static void login(final DorsabexCallBack cb, String customInfo) {
    }

    /**
     * 支付
     */
    public static void pay(final BillParams payInfo, final PayCallBack cb) {
    }

    /**
     * 游戏退出
     */
    public static boolean onQuit() {
        // Returning false tells the caller that no SDK quit screen was shown, so the caller closes
        // the game itself; Util.exitGame acts on the value of onQuit in this way.
        return false;
    }

    public static void logout() {
    }

    public static void checkPlatformUpdate() {
    }

    public static void deeplinkJump(String url){}

    /**
     * 监听按钮
     */
    public static void dispatchKeyEvent(KeyEvent event) {
    }

    /**
     * 监听back
     */
    public static boolean onBackPressed() {
        // False means this hook did not consume the back press.
        return false;
    }

    public static void enterGame(String roleInfo) {

    }

    public static void onNewIntent(Intent intent) {
    }

    public static void openRewardVideo(final String vdoId, final DorsabexCallBack cb) {
    }

    /**
     * CP打开横幅广告
     */
    public static void openBanner(){
    }

    public static void updatePlayerInfo(String roleInfo) {

    }

    public static void setExitLoginCallback(final DorsabexCallBack exitCb) {
    }

    public static void consumeOwnedPurchase(String orderId) {

    }

    public static void logoutWithCb(int flag) {
    }

    public static void doSdkGetUserInfoByCP(String userAccount) {

    }

    public static void onRequestPermissionsResult(int requestCode,
                                                  String[] permissions, int[] grantResults){}

    public static void onConfigurationChanged(Configuration newConfig){
    }

    public static void onSaveInstanceState(Bundle outState){
    }

    public static void onRestoreInstanceState(Bundle savedInstanceState) {
    }


    /**
     * @func 分享
     **/
    public static boolean share(String shareInfo,int code,int scene) {
        return false;
    }
    /**
     * @func 切换账号
     **/
    public static boolean accountSwitch(int appId,int gameId,int gameTag){
        return false;
    }

    /**
     * 隐私政策弹框，用户已点击同意按钮，若未使用隐私政策弹框则无需该接口。
     */
    public static void onUserAgreeAgreement() {
    }
}
