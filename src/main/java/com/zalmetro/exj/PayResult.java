/*
 * Holds the three strings read from a raw result map. Each one is null when its key is missing,
 * and the map is read only once, in the constructor.
 */
package com.zalmetro.exj;

import java.util.Map;

/**
 * 支付宝支付结果：PayTask.payV2 返回的 resultStatus（9000 支付成功）、result、memo
 */
public class PayResult {
    private final String resultStatus;
    private final String result;
    private final String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
