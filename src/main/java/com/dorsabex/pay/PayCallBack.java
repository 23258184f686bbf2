/*
 * Hands the payment's outcome back together with the BillParams it concerns.
 */
package com.dorsabex.pay;

/**
 * 支付结果回调：resultCode 为 0 代表成功，其他代表失败。
 */
public interface PayCallBack {
    void onResult(int resultCode, BillParams billMessage);
}
