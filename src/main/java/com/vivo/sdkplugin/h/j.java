/*
 * Adds no behaviour: its clicks run h's onBackPressed call on the dialog.
 */
package com.vivo.sdkplugin.h;

/**
 * 取消 of the new-version dialog: as h.
 */
public class j extends h {

    public j(k dialog) {
        super(dialog);
    }
}
