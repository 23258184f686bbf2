/*
 * Connects the game to the vivo union SDK through a lazily created singleton whose state lives in
 * static fields: the activity, the login callback, the player open id and the privacy-consent
 * status. initSdk has to run first, because later SDK calls pass the activity it stores, and it
 * also registers the account listener that answers the pending login callback with JSON. login
 * reaches the SDK only after onUserAgreeAgreement sets the status to 1; until then a timer polls
 * the status and retries. The open id saved at login is sent with each payment, and loginFail
 * clears it.
 */
package com.dorsabex.quadraticelement.vivo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;

import com.dorsabex.pay.BillParams;
import com.dorsabex.pay.PayCallBack;
import com.dorsabex.util.DorsabexCallBack;
import com.dorsabex.util.Tools;
import com.dorsabex.util.XLog;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class VivoInstance {
    /**
     * Created lazily by getInstance; every other field is static, so all instances share the same
     * state.
     */
    private static VivoInstance instance;
    private static final String TAG = "VivoInstance";
    /**
     * Set by initSdk; the exit, login, pay, consent, deep link and missed-order calls all
     * dereference it.
     */
    private static Activity mActivity;
    /**
     * Only ever set to true here, so one launch from the vivo game center keeps it true for the
     * rest of the process.
     */
    private static boolean isPrivilegeStart;
    /**
     * Stays 0 until onUserAgreeAgreement sets it to 1; login and the wait timer branch on it.
     */
    private static int statusSdkInit;
    /**
     * Stays set after its timer is cancelled, so scheduleWaitSdkInit starts at most one timer per
     * process.
     */
    private static Timer waitSdkInitTimer;
    /**
     * Callback from the most recent login call; every login success and failure is reported to
     * this one callback.
     */
    private static DorsabexCallBack loginCallback;
    private static DorsabexCallBack deeplinkJumpCallBack;
    private static String vivoChannel = "APP_VIVO";
    /**
     * Open id from the last successful login, reset to empty by loginFail; pay sends it as the
     * external user id.
     */
    private static String vivoOpenId = "";


    public static VivoInstance getInstance() {
        if (instance == null) {
            instance = new VivoInstance();
        }
        return instance;
    }

    public boolean getIsPrivilegeStart() {
        return isPrivilegeStart;
    }

    /**
     * Comparing from the constant side means a missing fromPackage extra or a null value gives
     * false instead of throwing.
     */
    private void checkStartFromGameCenter(Intent intent) {
        XLog.e("开始检测vivo特权启动");
        if (intent != null && "com.vivo.game".equals(intent.getStringExtra("fromPackage"))) {
            XLog.e("vivo特权启动");
            isPrivilegeStart = true;
        } else {
            XLog.e("非vivo特权启动");
        }
    }

    /**
     * An intent delivered to the running activity can only turn the privilege flag on, never off.
     */
    public void onNewIntent(Intent intent) {
        XLog.e("vivo__onNewIntentonNewIntentonNewIntent");
        checkStartFromGameCenter(intent);
    }
    public void initSdk(Activity activity, FrameLayout frameLayout) {
        mActivity = activity;
        XLog.e("vivo初始化");
        VivoConfigInfo config = new VivoConfigInfo();
        // Privacy starts as not passed; onUserAgreeAgreement later tells the SDK that the user
        // agreed.
        config.setPassPrivacy(false);
        VivoUnionSDK.initSdk(mActivity, VivoConstants.AppId, false, config);
        VivoUnionSDK.registerAccountCallback(mActivity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String name, String openId, String result) {
                XLog.e("vivo登录成功:"+openId);
                try {
                    vivoOpenId = openId;
                    JSONObject dataJson = new JSONObject();
                    dataJson.put("token", result);
                    dataJson.put("channel", vivoChannel);
                    dataJson.put("playerId", openId);
                    dataJson.put("name", name);
                    // Success sends code 0; for example, openId abc produces playerId abc in the
                    // JSON. A JSON error falls back to loginFail, which sends code 1.
                    loginCallback.onResult(0, dataJson.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    loginFail();
                }
            }

            @Override
            public void onVivoAccountLoginCancel() {
                XLog.e("vivo退出取消");
                loginFail();
            }

            @Override
            public void onVivoAccountLogout(int arg0) {
                XLog.e("vivo退出登录");
                loginFail();
            }
        });

        // Checks the intent the activity started with; intents that arrive later go through
        // onNewIntent.
        checkStartFromGameCenter(mActivity.getIntent());
    }

    public void onQuit() {
        XLog.e("vivo退出功能");
        // Only confirming the SDK exit dialog finishes the activity; cancelling leaves it running.
        VivoUnionSDK.exit(mActivity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
            }

            @Override
            public void onExitConfirm() {
                mActivity.finish();
            }
        });
    }

    public void login(DorsabexCallBack callBack) {
        XLog.e("vivo开始登录SDK");
        // The callback is stored before the consent check, so the timer's retry and the account
        // listener both report to it.
        loginCallback = callBack;
        if (statusSdkInit == 0) {
            XLog.e("vivo未同意隐私协议，开始定时器等待");
            scheduleWaitSdkInit();
            return;
        }
        VivoUnionSDK.login(mActivity);
    }

    /**
     * Polls every 200 ms, starting at once. Status 1 retries login and stops the timer. Any other
     * nonzero value also stops it, and status 0 keeps it running. Only the first login call made
     * while status is 0 starts a timer; later calls wait on it.
     */
    private void scheduleWaitSdkInit() {
        if (waitSdkInitTimer != null) {
            return;
        }
        // The local reference lets the task cancel the very timer it runs on.
        final Timer timer = waitSdkInitTimer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                XLog.e("定时器检测SDKinit——status" + statusSdkInit);
                if (statusSdkInit == 1) {
                    // Runs on the Timer thread, so this retried SDK login is called from there and
                    // not from the UI thread.
                    login(loginCallback);
                }
                if (statusSdkInit != 0) {
                    timer.cancel();
                }
            }
        }, 0L, 200L);
    }

    /**
     * For example, the callback receives code 1 with {"channel":"APP_VIVO"} and no player data.
     */
    public void loginFail() {
        vivoOpenId = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("channel", vivoChannel);
            loginCallback.onResult(1, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void pay(BillParams info, final PayCallBack payCallBack) {
        XLog.e("vivo支付开始:"+info.orderId+":"+info.productName+" 自定义:"+info.extraData);

        String extraData = "";

        try {
            extraData = URLEncoder.encode(info.extraData,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }



        VivoPayInfo.Builder payInfo = new VivoPayInfo.Builder();
        payInfo.setProductName(info.productName);
        payInfo.setProductDesc(info.productDesc);
        // Multiplication binds before the string concatenation, so a price of 6 gives the text
        // "600".
        payInfo.setOrderAmount("" + info.price * 100);
        payInfo.setVivoSignature(info.paySign);
        payInfo.setAppId(VivoConstants.AppId);
        payInfo.setCpOrderNo(info.orderId);
        // Empty if no login has succeeded or after loginFail.
        payInfo.setExtUid(vivoOpenId);
        payInfo.setNotifyUrl("https://recharge.example/qq_recharge/vivo_app_callback");// 充值结果回调
        VivoPayInfo vivoPayInfo = payInfo.build();
        XLog.e("支付信息:"+vivoPayInfo.toString());
        VivoUnionSDK.payV2(mActivity, vivoPayInfo, new VivoPayCallback() {
            @Override
            public void onVivoPayResult(int retCode, OrderResultInfo orderInfo) {
                XLog.e("vivo支付结果:"+retCode);
                // The SDK return code is passed on unchanged, together with the original bill.
                payCallBack.onResult(retCode, info);
            }
        });


    }

    /**
     * roleLevel and power must be integer text: a NumberFormatException escapes, because only
     * JSONException is caught.
     */
    public void enterGame(String data) {
        XLog.e("通知用户区服角色信息接口Json串"+data);
        try {
            JSONObject paramsJson = new JSONObject(data);
            String roleId = Tools.getJsonString(paramsJson, "roleId");
            String roleName = Tools.getJsonString(paramsJson, "roleName");
            int roleLevel = Integer.parseInt(Tools.getJsonString(paramsJson, "roleLevel"));
            String realmId = Tools.getJsonString(paramsJson, "realmId");
            String realmName = Tools.getJsonString(paramsJson, "realmName");
            String roleVip = Tools.getJsonString(paramsJson, "chapter");
            int rolePaidLevel = Integer.parseInt(Tools.getJsonString(paramsJson, "power"));
            // The level is parsed and then turned back into text, so "07" is reported as "7".
            VivoUnionSDK.reportRoleInfo(new VivoRoleInfo(roleId, Integer.toString(roleLevel), roleName, realmId, realmName));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Setting status 1 lets a waiting timer retry login on its next 200 ms tick, and lets later
     * login calls go straight to the SDK.
     */
    public void onUserAgreeAgreement() {
        XLog.e("onUserAgreeAgreement");
        VivoUnionSDK.onPrivacyAgreed(mActivity);
        statusSdkInit = 1;
    }

    public String getChannel(){
        return vivoChannel;
    }

    public void deeplinkJump(String url) {
        // startActivity throws ActivityNotFoundException if no installed app handles the vivogame
        // scheme.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("vivogame://game.vivo.com/openjump?j_type=1&pkgName=com.brarera.njcs.vivo&t_from=Privilege_com.brarera.njcs.vivo");
        intent.setData(uri);
        intent.putExtra("privilege_start_uri", "dorsabex://com.dorsabex.quadraticelement");
        mActivity.startActivity(intent);
    }

    public void registerMissOrderEventHandler() {
        VivoUnionSDK.registerMissOrderEventHandler(mActivity, new MissOrderEventHandler() {
            @Override
            public void process(List orders) {
                List<String> ordersList = new ArrayList<>();
                for (int i = 0; i < orders.size(); i++) {
                }
            }
        });
    }

}
