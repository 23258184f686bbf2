// Stand-in for the Cocos2d-x engine's JS bridge, which can't be had here; it is not rebuilt.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    /** There is no JS engine here: the script is logged, so a run shows what the game's JS would receive. */
    public static void evalString(String script) {
        // The engine's version is a native method that runs the script in its JavaScript engine.
        Log.i("Cocos2dxJavascriptJavaBridge", script);
    }
}
