/*
 * Opens c with the type values 1, 2 and 3 inside a bare Activity and checks the dialog texts, the
 * button actions, the store intent and the code in the first "VivoAuthentic" log line once the
 * host finishes.
 */
package com.vivo.sdkplugin.h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** c hosted as the vivo SDK hosts it: new c(activity, map), then 驶() as created and 始() as restarted. */
@RunWith(RobolectricTestRunner.class)
public class PaidGameCheckTest {

    /**
     * A plain Activity, not AppActivity, so none of the game's own start-up runs.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    private c open(String type) {
        c screen = new c(host, Collections.singletonMap("type", type));
        screen.驶();
        return screen;
    }

    /**
     * Collects depth-first in child order, and Buttons are TextViews too, so for a k the indices
     * are title, message, cancel, confirm.
     */
    private static List<TextView> texts(View view, List<TextView> found) {
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                texts(((ViewGroup) view).getChildAt(index), found);
            }
        }
        return found;
    }

    private static TextView shown(int index) {
        // Walks the latest dialog's decor view afresh on each call.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).get(index);
    }

    private void assertFinishedWith(int code) {
        // Idling lets a finish posted to the UI thread take effect; only the first VivoAuthentic
        // line is read, so it must be the one this test expects.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.isFinishing());
        assertEquals("result " + code, ShadowLog.getLogsForTag("VivoAuthentic").get(0).msg);
    }

    @Test
    public void buyDialogShowsAndItsCancelFinishesTheHost() {
        open("2");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("购买此付费游戏", shown(0).getText().toString());
        assertEquals("此游戏为付费游戏，需要购买后才能打开", shown(1).getText().toString());
        assertEquals("取消", shown(2).getText().toString());
        assertEquals("立即购买", shown(3).getText().toString());

        // Cancel is expected to finish the host with code 106.
        shown(2).performClick();
        assertFinishedWith(106);
    }

    @Test
    public void buyOpensTheStorePage() {
        open("2");

        shown(3).performClick();

        // The buy button must close the dialog before the store page opens.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + host.getPackageName(), store.getDataString());
    }

    @Test
    public void newVersionDialogShowsAndRestartFinishesTheHost() {
        c screen = open("1");
        assertEquals("发现新版本", shown(0).getText().toString());
        assertEquals("更新", shown(3).getText().toString());

        // Calling 始 while the new-version dialog is up must finish the host with 102.
        screen.始();
        assertFinishedWith(102);
    }

    @Test
    public void unknownTypeShowsNothingAndFinishesTheHost() {
        open("3");

        // An unknown type must show no dialog and still finish, with 107.
        assertNull(ShadowDialog.getLatestDialog());
        assertFinishedWith(107);
    }
}
