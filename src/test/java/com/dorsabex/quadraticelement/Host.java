/*
 * Static helpers shared by the Robolectric tests. awaitJs polls the same ShadowLog entries that
 * js() reads, so it only sees scripts that were logged under "Cocos2dxJavascriptJavaBridge".
 */
package com.dorsabex.quadraticelement;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The host's part in tests: launches AppActivity as Android does and reads what the game's JS got. */
final class Host {

    static Intent launcher() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    static ActivityController<AppActivity> start(Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so onCreate and the channel
        // initialisation have run when it returns.
        return Robolectric.buildActivity(AppActivity.class, intent).setup();
    }

    static AppActivity launch() {
        return start(launcher()).get();
    }

    static void idle() {
        // In Robolectric's paused looper mode posted tasks run only when the main looper is idled,
        // so tests call this after anything that posts to the UI thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a tag logged, oldest first. */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The scripts that the game's JS got, oldest first. */
    static List<String> js() {
        return logs("Cocos2dxJavascriptJavaBridge");
    }

    /** Waits for the JS call with this prefix, running the UI thread meanwhile; returns its argument. */
    static JSONObject awaitJs(String prefix) throws InterruptedException, JSONException {
        // 250 rounds of 20 ms give background work about 5 seconds, plus idling time, before the
        // AssertionError.
        for (int i = 0; i < 250; i++) {
            idle();
            for (String script : js()) {
                if (script.startsWith(prefix)) {
                    // Drops the prefix and the last character, the closing parenthesis:
                    // "Platform.loginFail({...})" yields "{...}".
                    return new JSONObject(script.substring(prefix.length(), script.length() - 1));
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("JS never got " + prefix + "; it got " + js());
    }
}
