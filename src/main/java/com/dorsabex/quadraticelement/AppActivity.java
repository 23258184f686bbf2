/*
 * Game's main activity on top of the Cocos2d-x host. On create it publishes itself as
 * Util.context, sets an empty FrameLayout as its content and hands both to
 * ChannelAction.initWithActivity, in that order. Later intents and the back key are routed to
 * ChannelAction as well.
 */
package com.dorsabex.quadraticelement;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 游戏主界面：持有 Util 的 context，初始化渠道 SDK，并把新的 intent 与返回键交给渠道。
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.context = this;
        FrameLayout frameLayout = new FrameLayout(this);
        setContentView(frameLayout);
        ChannelAction.initWithActivity(this, frameLayout);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ChannelAction.onNewIntent(intent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every back event, key down and key up alike, goes to the channel and is reported as
        // handled, so the base class never sees back.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            ChannelAction.dispatchKeyEvent(event);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
