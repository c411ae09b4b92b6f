// Stand-in for Alipay's PayTask: answers unpaid (6001, user cancelled); only a test may set nextResultStatus, which holds for one payment.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public static final String CANCELLED = "6001";

    public static volatile String nextResultStatus = CANCELLED;

    public PayTask(Activity activity) {
    }

    /**
     * Ignores orderInfo here, unlike Alipay, which pays that order.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", nextResultStatus);
        result.put("result", "");
        nextResultStatus = CANCELLED;
        return result;
    }
}
