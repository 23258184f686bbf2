/*
 * Plain holder with public, mutable fields and no checks, so a field never set stays null, or 0
 * for price.
 */
package com.dorsabex.pay;

/**
 * 订单信息：Util.pay 从 JS 的 JSON 填入，渠道支付与支付回调读取。
 */
public class BillParams {
    public String orderId;
    public String userId;
    public int price;
    public String itemId;
    public String productDesc;
    public String productName;
    public String extraData;
    public String paySign;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
}
