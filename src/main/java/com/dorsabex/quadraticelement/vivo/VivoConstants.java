/*
 * Holds fixed vivo identifiers; VivoInstance reads AppId when starting the SDK and when building
 * payments.
 */
package com.dorsabex.quadraticelement.vivo;

public final class VivoConstants {
    //游戏AppId
    public static final String AppId = "YOUR_VIVO_APP_ID";

    public static final String AppSecret = "";

    //联运SDK CP ID
    public static final String CpId = "YOUR_VIVO_CP_ID";
}
