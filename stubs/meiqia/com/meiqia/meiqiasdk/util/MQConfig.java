// Stand-in for Meiqia's MQConfig: init succeeds at once with a local client id; no Meiqia server.
package com.meiqia.meiqiasdk.util;

import android.content.Context;

import com.meiqia.core.callback.OnInitCallback;

public final class MQConfig {

    private MQConfig() {
    }

    public static void init(Context context, String appKey, OnInitCallback callback) {
        // appKey is ignored; the client id is the package name.
        callback.onSuccess(context.getPackageName());
    }
}
