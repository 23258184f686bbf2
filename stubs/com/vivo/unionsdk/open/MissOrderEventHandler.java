// Stand-in for the vivo union SDK (a sign-in and billing service), which can't be had here; it is not rebuilt.
package com.vivo.unionsdk.open;

public interface MissOrderEventHandler {
    void process(java.util.List orders);
}
