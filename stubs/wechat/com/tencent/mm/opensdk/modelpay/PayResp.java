// Stand-in for the WeChat OpenSDK's PayResp: the answer to a PayReq (type 5), echoing its extData.
package com.tencent.mm.opensdk.modelpay;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Only extData; the OpenSDK's PayResp also holds prepayId and returnKey.
 */
public class PayResp extends BaseResp {

    public String extData;

    @Override
    public int getType() {
        return 5;
    }

    @Override
    public void toBundle(Bundle bundle) {
        super.toBundle(bundle);
        bundle.putString("wx_extData", extData);
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        extData = bundle.getString("wx_extData");
    }
}
