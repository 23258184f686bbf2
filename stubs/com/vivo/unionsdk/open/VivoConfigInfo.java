// Stand-in for the vivo union SDK (a sign-in and billing service), which can't be had here; it is not rebuilt.
package com.vivo.unionsdk.open;

public class VivoConfigInfo {
    private boolean passPrivacy;

    public void setPassPrivacy(boolean passPrivacy) {
        this.passPrivacy = passPrivacy;
    }
}
