/*
 * Like PayCallBack, but the result travels as JSON text instead of a BillParams.
 */
package com.dorsabex.util;

/**
 * 渠道结果回调：resultCode 为 0 代表成功，strJson 为结果的 JSON 串。
 */
public interface DorsabexCallBack {
    void onResult(int resultCode, String strJson);
}
