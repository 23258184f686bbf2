/*
 * Checks start-up and exit through the vivo channel: launch setup and SDK initialisation, the
 * privileged-start flag from a launch or a later intent, the exit dialog's two buttons, and the
 * way back that deeplinkJump hands the game centre.
 */
package com.dorsabex.quadraticelement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;

import com.dorsabex.quadraticelement.vivo.VivoInstance;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchHoldsTheActivityAndInitialisesVivo() {
        AppActivity activity = Host.launch();

        assertSame(activity, Util.context);
        // The stub's initSdk logs this exact line, so it shows initialisation ran with that app id
        // and debug off.
        assertTrue(Host.logs("VivoUnionSDK").contains("initSdk appId=YOUR_VIVO_APP_ID debug=false"));
        assertEquals("APP_VIVO", Util.getChannel());
    }

    @Test
    public void privilegedStartComesFromTheVivoGameCenter() throws Exception {
        // Each part resets the static flag first, because static state outlives a launch within
        // one test.
        newProcess();
        Host.launch();
        assertFalse(Util.getIsPrivilegeStart());

        newProcess();
        Host.start(Host.launcher().putExtra("fromPackage", "com.vivo.game"));
        assertTrue(Util.getIsPrivilegeStart());

        newProcess();
        ActivityController<AppActivity> controller = Host.start(Host.launcher());
        // Delivered to the running activity through onNewIntent, so the flag must also be set on
        // that path, not only at launch.
        controller.newIntent(new Intent().putExtra("fromPackage", "com.vivo.game"));
        assertTrue(Util.getIsPrivilegeStart());
    }

    /** The flag lives as long as the process; a new process starts without it. */
    private static void newProcess() throws Exception {
        // The null target below works only while the field is a static boolean, and a renamed
        // field makes getDeclaredField throw.
        Field flag = VivoInstance.class.getDeclaredField("isPrivilegeStart");
        flag.setAccessible(true);
        flag.setBoolean(null, false);
    }

    @Test
    public void exitAsksVivoAndOnlyConfirmFinishes() {
        AppActivity activity = Host.launch();

        Util.exitGame();
        Host.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Negative is the stub's 取消 button, which calls onExitCancel; the activity must keep
        // running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertFalse(activity.isFinishing());

        // Back must be consumed and must raise a fresh exit dialog, not reuse the first.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog backDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(backDialog != dialog && backDialog.isShowing());
        // Positive is 退出, which calls onExitConfirm; only this path may finish the activity.
        backDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deeplinkJumpOpensTheGameCenterWithTheWayBack() {
        AppActivity activity = Host.launch();

        Util.deeplinkJump("");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("vivogame", started.getData().getScheme());
        assertEquals(activity.getPackageName(), started.getData().getQueryParameter("pkgName"));
        // The privilege_start_uri extra is the way back; resolving it with MATCH_DEFAULT_ONLY must
        // land on AppActivity, which needs a manifest filter for that URI with the DEFAULT
        // category.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(started.getStringExtra("privilege_start_uri")));
        ResolveInfo target = activity.getPackageManager().resolveActivity(back, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(AppActivity.class.getName(), target.activityInfo.name);
    }
}
