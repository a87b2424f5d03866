/*
 * Stand-in for Alipay's PayTask (com.alipay.sdk.app), a payment service that is not served
 * here and is not rebuilt. A payment always comes back unpaid (6001, the user cancelled),
 * unless a test's own call (setResultStatus) has set the status the next payments answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String CANCELLED = "6001";
    private static String resultStatus = CANCELLED;

    public PayTask(Activity activity) {
    }

    /** The status the next payments answer (9000 paid), or null for unpaid again. */
    public static void setResultStatus(String status) {
        resultStatus = status == null ? CANCELLED : status;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", CANCELLED.equals(resultStatus) ? "用户取消" : "");
        return result;
    }
}
