// Stand-in for the vivo union SDK's internals, which can't be had here; it is not rebuilt.
package com.vivo.unionsdk.i;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

/** The SDK's event report: logs the event. */
public class b {
    public static void 驶(Context context, String eventId, String... values) {
        Log.i("VivoEvent", eventId + " " + Arrays.toString(values));
    }
}
