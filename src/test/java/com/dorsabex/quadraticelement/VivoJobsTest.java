/*
 * Drives Util's login, payment and role-report calls through the VivoUnionSDK stub and checks what
 * reaches JS or the SDK log. The stub keeps its account and flags in static fields, so each test
 * sets what it needs just before the call.
 */
package com.dorsabex.quadraticelement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.List;
import java.util.concurrent.FutureTask;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VivoJobsTest {

    /** The only test that agrees to the privacy terms: the agreement lasts as long as the process. */
    @Test
    public void loginWaitsForPrivacyAgreementThenAnswersJs() throws Exception {
        Host.launch();
        VivoUnionSDK.setAccount("player", "open-1", "token-1");

        Util.sdkAccountLogin("");
        // Half a second plus idling would let any answer arrive; JS must still have heard nothing,
        // since login waits for the agreement.
        Thread.sleep(500);
        Host.idle();
        assertTrue(Host.js().isEmpty());

        // Two calls off the main thread, as the JS engine would make them; the second must be
        // harmless and a login must still follow.
        FutureTask<Void> agreedTwiceOnTheJsThread = new FutureTask<>(() -> {
            Util.onUserAgreeAgreement();
            Util.onUserAgreeAgreement();
            return null;
        });
        new Thread(agreedTwiceOnTheJsThread).start();
        // get() rethrows anything the calls threw, wrapped in an ExecutionException, failing the
        // test here.
        agreedTwiceOnTheJsThread.get();
        // The stub account maps as authToken to token, openId to playerId and name to name, plus
        // the channel.
        JSONObject account = Host.awaitJs("Platform.loginSuccess(");
        assertEquals("token-1", account.getString("token"));
        assertEquals("APP_VIVO", account.getString("channel"));
        assertEquals("open-1", account.getString("playerId"));
        assertEquals("player", account.getString("name"));

        // A null openId makes the stub cancel, which must reach JS as loginFail.
        VivoUnionSDK.setAccount(null, null, null);
        Util.sdkAccountLogin("");
        assertEquals("APP_VIVO", Host.awaitJs("Platform.loginFail(").getString("channel"));

        Util.exitLogin();
        Host.idle();
        assertTrue(Host.js().contains("Platform.exitLogin()"));
    }

    @Test
    public void payHandsVivoResultToJs() throws Exception {
        Host.launch();
        ShadowLog.reset();
        String bill = "{\"orderId\":\"order-1\",\"userId\":\"u1\",\"price\":6,\"itemId\":\"gem\","
                + "\"productName\":\"Gems\",\"productDesc\":\"60 gems\",\"extraData\":\"x\",\"paySign\":\"sign\"}";

        Util.pay(bill);
        String sent = Host.logs("VivoUnionSDK").get(0);
        // Price 6 must reach vivo as orderAmount 600, a factor of 100, with orderId as cpOrderNo.
        assertTrue(sent, sent.contains("orderAmount=600") && sent.contains("cpOrderNo=order-1"));
        JSONObject unpaid = Host.awaitJs("Platform.payCallback(");
        assertEquals("order-1", unpaid.getString("orderId"));
        assertEquals(6, unpaid.getInt("price"));
        assertEquals("gem", unpaid.getString("itemId"));
        // The stub reports unpaid by default, so JS gets a non-zero code next to the order's own
        // fields.
        assertNotEquals(0, unpaid.getInt("resultCode"));

        ShadowLog.reset();
        VivoUnionSDK.setNextPaymentPaid();
        Util.pay(bill);
        assertEquals(0, Host.awaitJs("Platform.payCallback(").getInt("resultCode"));

        ShadowLog.reset();
        Util.pay("not json");
        assertTrue(Host.logs("VivoUnionSDK").isEmpty());
    }

    @Test
    public void enterGameReportsTheRoleToVivo() {
        Host.launch();
        ShadowLog.reset();

        Util.enterGame("not json");
        assertTrue(Host.logs("VivoUnionSDK").isEmpty());

        Util.enterGame("{\"roleId\":\"r1\",\"roleLevel\":12,\"roleName\":\"Hero\",\"realmId\":\"s1\","
                + "\"realmName\":\"Realm\",\"chapter\":\"3\",\"power\":\"900\"}");
        // Only five fields reach VivoRoleInfo: chapter and power are dropped and roleLevel 12
        // arrives as text.
        assertEquals(List.of("reportRoleInfo VivoRoleInfo{roleId=r1, roleLevel=12, roleName=Hero, serviceAreaId=s1, "
                + "serviceAreaName=Realm}"), Host.logs("VivoUnionSDK"));
    }
}
