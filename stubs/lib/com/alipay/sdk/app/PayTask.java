// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). No payment service is rebuilt
// here: every payment answers unpaid, as a user who left the cashier ("6001"), unless a test has
// set the next answer with answerNextWith.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public static final String UNPAID = "6001";

    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus the next payV2 call answers with. */
    public static synchronized void answerNextWith(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    private static synchronized String takeResultStatus() {
        String status = nextResultStatus == null ? UNPAID : nextResultStatus;
        nextResultStatus = null;
        return status;
    }

    /** orderInfo is the signed order string; the answer has resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer = new HashMap<>();
        String status = takeResultStatus();
        answer.put("resultStatus", status);
        answer.put("result", "");
        answer.put("memo", UNPAID.equals(status) ? "用户取消" : "");
        return answer;
    }

    public String getVersion() {
        return "stand-in";
    }
}
