// Stand-in for the WeChat OpenSDK's WXAPIFactory: gives the stand-in IWXAPI; a test alone may set nextPayErrCode (ERR_OK = paid) for one payment.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WXAPIFactory {

    public static volatile int nextPayErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // appId and checkSignature are ignored here, unlike the SDK, which uses both.
        return new StandInWXAPI(context);
    }
}
