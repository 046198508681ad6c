// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), not served on Maven Central: a payment stand-in
// that takes no payment. payV2 answers resultStatus "6001" (the user cancelled), so an order stays unpaid.
// TEST-ONLY: PayTask.setResultForTest(status) makes the next payV2 call (only that one) answer with the given
// resultStatus, e.g. "9000" (paid) or "4000" (failed); nothing in the app calls it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile String nextResultForTest;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** TEST-ONLY: the resultStatus of the next payV2 call; null returns to the default "6001". */
    public static void setResultForTest(String resultStatus) {
        nextResultForTest = resultStatus;
    }

    /** Pays the order described by orderInfo: answers the Alipay result map (resultStatus, result, memo). */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = nextResultForTest;
        nextResultForTest = null;
        Map<String, String> result = new HashMap<>();
        if (status == null) {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        } else {
            result.put("resultStatus", status);
            result.put("result", "");
            result.put("memo", "");
        }
        return result;
    }
}
