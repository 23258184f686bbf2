/*
 * Exposes static entry points for the game's JavaScript side, each working from the shared static
 * activity in context. Most calls are forwarded to ChannelAction, whose hidden versions reach the
 * channel SDK. Others read package data, app metadata and permission state. Login, payment and
 * exit-login report back by building a Platform.* script string and evaluating it with
 * Cocos2dxJavascriptJavaBridge on the Cocos2dx GL thread. Payment turns a JSON string into
 * BillParams and echoes the bill plus a result code back as JSON, while login runs on the UI
 * thread and delays its result by 100 ms.
 */
package com.dorsabex.quadraticelement;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import com.dorsabex.ChannelModel;
import com.dorsabex.pay.BillParams;
import com.dorsabex.pay.PayCallBack;
import com.dorsabex.util.DorsabexCallBack;
import com.dorsabex.util.PackageUtil;
import com.dorsabex.util.Tools;
import com.dorsabex.util.XLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渠道SDK接入JSB
 *
 * */
public class Util {

    /**
     * Every method here reads this field, so it must hold the running activity before any call.
     * The login, exit-login and payment paths cast it to Cocos2dxActivity so they can post to its
     * GL thread.
     */
    public static Activity context = null;

    public static String TAG = "Util";

    /**
     * 检测是否具有权限
     * */
    public static int checkIsGrandPermission(String permissionName) {

        XLog.e("检查是否开启了权限"+permissionName);

        // 以下检查权限
        int permissionState = PackageManager.PERMISSION_GRANTED;
        // Only this one name is recognised; any other name is logged and falls through to return
        // 0, the same result as a denied permission.
        if ("WRITE_EXTERNAL_STORAGE".equals(permissionName)) {
            // Below API 23 permissions are granted at install, so permissionState stays 0
            // (PERMISSION_GRANTED) and the method returns 1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                permissionState = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            XLog.e("开启状态 "+permissionState);
            // Maps the platform's state to the bridge's convention of 1 for granted and 0 for not
            // granted.
            if(permissionState == PackageManager.PERMISSION_GRANTED){
                return 1;
            }else {
                return 0;
            }
        } else{
            XLog.e("未找到此权限");
        }
        return 0;
    }

    /**
     * 检查游戏更新
     * */
    public static void checkPlatformUpdate(){

        XLog.e("调用平台检查更新接口");
        // Calls the ChannelModel default directly, not ChannelAction, so the empty base body runs.
        ChannelModel.checkPlatformUpdate();
    }

    /**
     * 消耗订单
     * */
    public static void consumeOwnedPurchase(String token){

        // Also goes straight to the empty ChannelModel default.
        ChannelModel.consumeOwnedPurchase(token);
    }

    /**
     * 调用深度跳转
     * */
    public static void deeplinkJump(String url){

        // Routes through ChannelAction so that the channel's hiding version runs instead of the
        // ChannelModel default.
        ChannelAction.deeplinkJump(url);
    }

    /**
     * RoleInfo的格式，根据CP需要决定
     * */
    public static void enterGame(String roleInfo) {

        ChannelAction.enterGame(roleInfo);
    }

    static Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
            }
        }
    };

    /**
     * 主动退出游戏
     * */
    public static void exitGame() {
        XLog.e("安卓点击返回键");
        // The quit decision is made on the UI thread. This try guards only the posting call, not
        // the runnable, which runs later.
        try{
            context.runOnUiThread(new Runnable() {
                public void run() {

                    // 如果未跳转第三方SDK退出界面（或浮标），则正常退出游戏
                    if(!onQuit()){
                        context.finish();
                        System.exit(0);
                    }

                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Evaluates Platform.exitLogin() in the JavaScript engine, posted to the GL thread because
     * cocos script evaluation belongs on that thread.
     */
    public static void exitLogin() {
        ((Cocos2dxActivity) context).runOnGLThread(new Runnable() {
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("Platform.exitLogin()");
            }
        });
    }

    /**
     * 获取安卓ID
     * */
    public static String getAndroidID(){
        return PackageUtil.getAndroidID(context);
    }

    /**
     * 获取渠道号
     * */
    public static String getChannel(){
        String currentChannel = ChannelAction.getChannel();
        XLog.e("安卓当前渠道号为:" + currentChannel);
        return currentChannel;
    }

    /**
     * 获取游戏名称
     * */
    public static String getGameName(){

        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getPackageManager();
            // Flags of 0 request no extra package data, since only the label is needed.
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        String applicationName =
                (String) packageManager.getApplicationLabel(applicationInfo);
        return applicationName;
    }

    /**
     * 是否为特权启动
     * */
    public static boolean getIsPrivilegeStart(){
        return ChannelAction.getIsPrivilegeStart();
    }

    /**
     * 获取包名
     * */
    public static Object getPKGName() {
        return context.getPackageName();
    }

    /**
     * 获取qqAppId
     * */
    public static String getQqAppId(){
        // Drops the first two characters of the stored value; for example, a stored value of
        // ab12345 yields 12345.
        return PackageUtil.getAppMetadata(context,"qqAppId").substring(2);
    }

    /**
     * 获取qq是否安装，没有则返回0
     * */
    public static int getQQCanShow(){
        return PackageUtil.isApkInstalled(context,"com.tencent.mobileqq");
    }

    /**
     * 获取qqAppSecret
     * */
    public static String getQqSecret(){
        return PackageUtil.getAppMetadata(context,"qqAppSecret");
    }

    /**
     * 获取包信息
     * */
    public static void getRegInfo(){
        PackageUtil.getVersionCode(context);
        PackageUtil.getVersionName(context);
    }

    /**
     *获取版本号
     * */
    public static int getVersionCode() {
        return PackageUtil.getVersionCode(context);
    }

    /**
     * 获取版本名称
     * */
    public static String getVersionName() {
        return PackageUtil.getVersionName(context);
    }

    /**
     * 获取微信是否安装，没有则返回0
     * */
    public static int getWXCanShow(){
        return PackageUtil.isApkInstalled(context,"com.tencent.mm");
    }

    /**
     * 获取WxAppId
     * */
    public static String getWxAppId() {
        return PackageUtil.getAppMetadata(context,"wxAppId");
    }

    /**
     * 回调给js登录结果
     * @param resultCode: 0代表成功，其他代表失败
     * @param strJson: 字符串，标准格式
     */
    public static void loginCallback(final int resultCode, final String strJson){
        XLog.e("2登录回调:"+resultCode);
        ((Cocos2dxActivity) context).runOnGLThread(new Runnable() {
            public void run() {
                XLog.e("3登录回调:"+resultCode);
                if(resultCode == 0){
                    // strJson is spliced into the script unquoted, so it must already be a valid
                    // JavaScript expression; for example, {"uid":1} gives
                    // Platform.loginSuccess({"uid":1}).
                    Cocos2dxJavascriptJavaBridge.evalString("Platform.loginSuccess("+strJson+")");
                }else{
                    Cocos2dxJavascriptJavaBridge.evalString("Platform.loginFail("+strJson+")");
                }
            }
        });
    }

    /**
     * 游戏退出
     * 返回false时由安卓端直接关闭游戏
     * */
    public static boolean onQuit(){
        return ChannelAction.onQuit();
    }

    /**
     * 用户同意隐私协议
     * */
    public static void onUserAgreeAgreement(){
        // The channel SDK is told on the UI thread, whose Looper runs what it posts.
        context.runOnUiThread(new Runnable() {
            public void run() {
                ChannelAction.onUserAgreeAgreement();
            }
        });
    }

    /**
     * 支付
     * */
    public static void pay(String payInfo){

        XLog.e("主包购买："+payInfo);

        JSONObject extInfo = null;
        try {
            // Malformed JSON throws here and is only printed, so no pay call and no payCallback
            // follow, and JavaScript gets no answer.
            extInfo = new JSONObject(payInfo);

            // Copies the expected keys one by one, reading price as an int and every other field
            // as a string.
            BillParams bp = new BillParams();
            System.out.println(extInfo);
            bp.orderId=Tools.getJsonString(extInfo, "orderId");
            bp.userId=Tools.getJsonString(extInfo, "userId");
            bp.price=Tools.getJsonInt(extInfo, "price");
            bp.itemId=Tools.getJsonString(extInfo, "itemId");
            bp.productDesc=Tools.getJsonString(extInfo, "productDesc");
            bp.productName=Tools.getJsonString(extInfo, "productName");
            bp.extraData=Tools.getJsonString(extInfo, "extraData");
            bp.paySign=Tools.getJsonString(extInfo, "paySign");
            bp.prepayId=Tools.getJsonString(extInfo, "prepayId");
            bp.nonceStr=Tools.getJsonString(extInfo, "nonceStr");
            bp.timeStamp=Tools.getJsonString(extInfo, "timeStamp");

            XLog.e("订单信息："+bp.orderId);
            System.out.println(bp);
            // The SDK's result comes back through this callback and is passed unchanged to
            // payCallback, which answers JavaScript.
            ChannelAction.pay(bp, new PayCallBack(){
                @Override
                public void onResult(int resultCode, BillParams billMessage) {
                    XLog.e("当前支付结果:"+resultCode);
                    payCallback(resultCode,billMessage);
                }});

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * 回调js支付流程
     * @param resultCode: 支付结果
     * @param billMessage: 支付信息
     * */
    public static void payCallback(final int resultCode,final BillParams billMessage) {
        XLog.e("回调执行payCallback");
        try {
            // Echoes the bill fields plus resultCode as one JSON object; for example, orderId A1
            // with result 0 becomes a Platform.payCallback call whose argument holds
            // "orderId":"A1" and "resultCode":0.
            JSONObject data = new JSONObject();
            data.put("orderId", billMessage.orderId);
            data.put("userId", billMessage.userId);
            data.put("price", billMessage.price);
            data.put("itemId", billMessage.itemId);
            data.put("productDesc", billMessage.productDesc);
            data.put("productName", billMessage.productName);
            data.put("paySign", billMessage.paySign);
            data.put("prepayId", billMessage.prepayId);
            data.put("nonceStr", billMessage.nonceStr);
            data.put("timeStamp", billMessage.timeStamp);
            data.put("extraData", billMessage.extraData);
            data.put("resultCode", resultCode);
            ((Cocos2dxActivity) context).runOnGLThread(new Runnable() {
                public void run() {
                    // data is fully built before the post and only read here, where it is
                    // serialised on the GL thread.
                    Cocos2dxJavascriptJavaBridge.evalString("Platform.payCallback("+ data.toString() +")");
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将log打印到java客户端
     * */
    public static void print_log(String content){
        XLog.e("[Javascript-Test-Print]=> " + content);
    }

    /**
     * 保存图片到相册
     * */
    public static void savePicture(String fileInfo) {
        XLog.e("savePicture"+fileInfo);
        try {
            JSONObject extInfo = new JSONObject(fileInfo);
            String fileName=Tools.getJsonString(extInfo, "fileName");
            String filePath=Tools.getJsonString(extInfo, "filePath");
            // A path that does not decode as an image ends the call silently.
            Bitmap bitmap=BitmapFactory.decodeFile(filePath);
            if (bitmap == null) {
                return;
            }
            File file = new File(filePath);
            // The decoded bitmap is written back over the same filePath as a quality-100 PNG
            // before it is registered. fileName is used only as the gallery title.
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {   //插入到系统相册
                // insertImage copies the file into the media store and throws
                // FileNotFoundException if the path is missing. That exception is caught below,
                // and the scan broadcast that follows is skipped.
                MediaStore.Images.Media.insertImage(context.getContentResolver(),file.getAbsolutePath(),fileName, null);
                XLog.e("getAbsolutePath"+file.getAbsolutePath());
                //并向系统发出广播，系统将维护最新的相册内容
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * CP接入SDK登录接口
     * */
    public static void sdkAccountLogin(String thirdPartyLoginToken){

        // Login starts on the UI thread. Its result then waits 100 ms on a Timer thread and is
        // hopped again to the GL thread inside loginCallback.
        context.runOnUiThread(new Runnable() {
            public void run() {
                ChannelAction.login(new DorsabexCallBack(){
                    @Override
                    public void onResult(int resultCode,String strJson) {
                        // 延迟100毫秒再回调登录结果
                        Timer delayTimer = new Timer();
                        delayTimer.schedule(new TimerTask() {
                            public void run() {
                                XLog.e("登录成功回调1");
                                loginCallback(resultCode,strJson);
                            }
                        }, 100);
                    }
                }, thirdPartyLoginToken);
            }
        });
    }

    /**
     * @func CP接入SDK的账号切换
     */
    public static void sdkAccountSwitch(int appId,int gameID,int gameTag){
    }

    /**
     * @func CP接入SDK的分享功能
     */
    public static void sdkShare(String shareInfo,int code,int scene){
    }

    /**
     * CP接入SDK上报游戏角色信息
     * */
    public static void sdkUpdatePlayerInfo(String roleInfo){

        // Goes to the empty ChannelModel default, not through ChannelAction.
        ChannelModel.updatePlayerInfo(roleInfo);
    }
}
