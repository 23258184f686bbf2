/*
 * Adds no behaviour: update clicks run e's dismiss-then-open-store code.
 */
package com.vivo.sdkplugin.h;

/**
 * 更新: as e, the store page is where the user updates.
 */
public class i extends e {

    public i(k dialog) {
        super(dialog);
    }
}
