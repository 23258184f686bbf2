// Stand-in for the vivo union SDK (a sign-in and billing service), which can't be had here; it is not rebuilt.
package com.vivo.unionsdk.open;

/** The order's result that payV2 hands back; the game reads none of it. */
public class OrderResultInfo {
}
