/*
 * Copies resultStatus and result out of a raw payment result map; a null map or a missing key
 * leaves the matching field null.
 */
package com.talrevex.huiyun.utils;

import java.util.Map;

/**
 * 支付宝 payV2 返回结果：resultStatus 为状态码（9000 成功），result 为需要验证的同步结果
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
