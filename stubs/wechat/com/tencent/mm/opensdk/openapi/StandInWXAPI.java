// Stand-in for WeChat itself: registerApp and isWXAppInstalled answer true; answers each request by starting the app's wxapi activity with the answer in the Intent, as WeChat would; pay is cancelled (unless a test set WXAPIFactory.nextPayErrCode), sign-in denied, share sent.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

final class StandInWXAPI implements IWXAPI {

    private final Context context;

    StandInWXAPI(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    @Override
    public boolean registerApp(String appId) {
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        BaseResp resp;
        String activity;
        if (req instanceof PayReq) {
            PayResp payResp = new PayResp();
            // A test's nextPayErrCode serves one PayReq: it is read and reset to ERR_USER_CANCEL
            // under one lock.
            synchronized (WXAPIFactory.class) {
                payResp.errCode = WXAPIFactory.nextPayErrCode;
                WXAPIFactory.nextPayErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            }
            payResp.extData = ((PayReq) req).extData;
            resp = payResp;
            activity = ".wxapi.WXPayEntryActivity";
        } else if (req instanceof SendAuth.Req) {
            SendAuth.Resp authResp = new SendAuth.Resp();
            authResp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
            authResp.state = ((SendAuth.Req) req).state;
            resp = authResp;
            activity = ".wxapi.WXEntryActivity";
        } else if (req instanceof SendMessageToWX.Req) {
            resp = new SendMessageToWX.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            activity = ".wxapi.WXEntryActivity";
        } else {
            return false;
        }
        resp.transaction = req.transaction;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The answer activity starts at once; with the OpenSDK, WeChat starts it after the user
        // acts.
        context.startActivity(new Intent().setClassName(context.getPackageName(), context.getPackageName() + activity)
                .putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        // Only answers are read, never passed to onReq, as the OpenSDK does with WeChat's own
        // requests.
        if (extras == null || !extras.containsKey("wx_type")) {
            return false;
        }
        BaseResp resp;
        switch (extras.getInt("wx_type")) {
            case 1: resp = new SendAuth.Resp(); break;
            case 2: resp = new SendMessageToWX.Resp(); break;
            case 5: resp = new PayResp(); break;
            case 19: resp = new WXLaunchMiniProgram.Resp(); break;
            default: return false;
        }
        resp.fromBundle(extras);
        handler.onResp(resp);
        return true;
    }
}
