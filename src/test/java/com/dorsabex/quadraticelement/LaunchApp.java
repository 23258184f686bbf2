/*
 * A smoke run rather than a check: it asserts nothing, so it fails only if launching AppActivity
 * throws.
 */
package com.dorsabex.quadraticelement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches AppActivity under Robolectric, its host here, from the launcher intent as
 * Android does. Run with mvn -B test -Dtest=LaunchApp (surefire doesn't pick it up by itself).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() {
        // Echoes every log line to stdout, so the channel and bridge output of the launch shows in
        // the console.
        ShadowLog.stream = System.out;
        AppActivity activity = Host.launch();
        System.out.println("AppActivity resumed: " + activity.isResumed());
    }
}
