// Stand-in for the vivo union SDK (a sign-in and billing service), which can't be had here; it is not rebuilt.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

/**
 * There is no vivo account or payment service here: login is cancelled and payments stay unpaid,
 * unless a test's own call to setAccount or setNextPaymentPaid says otherwise.
 */
public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    /** The code payV2 reports for a payment that was not made. */
    public static final int PAY_NOT_PAID = -1;

    private static VivoAccountCallback accountCallback;
    private static MissOrderEventHandler missOrderEventHandler;
    private static boolean privacyAgreed;
    private static String accountName;
    private static String accountOpenId;
    private static String accountAuthToken;
    private static boolean nextPaymentPaid;

    /**
     * Only logs here; the vivo SDK itself starts its services at this call.
     */
    public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo configInfo) {
        Log.i(TAG, "initSdk appId=" + appId + " debug=" + debug);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void onPrivacyAgreed(Context context) {
        privacyAgreed = true;
        Log.i(TAG, "onPrivacyAgreed");
    }

    /**
     * Answers the registered callback at once from setAccount and the privacy flag, unlike the
     * vivo SDK, which goes through its own account sign-in.
     */
    public static void login(Activity activity) {
        Log.i(TAG, "login");
        if (privacyAgreed && accountOpenId != null) {
            accountCallback.onVivoAccountLogin(accountName, accountOpenId, accountAuthToken);
        } else {
            accountCallback.onVivoAccountLoginCancel();
        }
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }

    /**
     * Reports a result at once with no payment page, unlike the vivo SDK, which takes the player
     * through its cashier first.
     */
    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        Log.i(TAG, "payV2 " + payInfo);
        int code = nextPaymentPaid ? 0 : PAY_NOT_PAID;
        nextPaymentPaid = false;
        callback.onVivoPayResult(code, new OrderResultInfo());
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        Log.i(TAG, "reportRoleInfo " + roleInfo);
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        missOrderEventHandler = handler;
    }

    /** For tests only: the account that the next login reports; null openId for none. */
    public static void setAccount(String name, String openId, String authToken) {
        accountName = name;
        accountOpenId = openId;
        accountAuthToken = authToken;
    }

    /** For tests only: the next payment is reported paid. */
    public static void setNextPaymentPaid() {
        nextPaymentPaid = true;
    }
}
