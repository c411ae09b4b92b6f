// Stand-in for the WeChat OpenSDK's WXLaunchMiniProgram: the answer of a launched mini program (type 19).
package com.tencent.mm.opensdk.modelbiz;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Only the answer here; the OpenSDK class also has a Req to open a mini program.
 */
public final class WXLaunchMiniProgram {

    private WXLaunchMiniProgram() {
    }

    public static class Resp extends BaseResp {

        public String extMsg;

        @Override
        public int getType() {
            return 19;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString("wx_extMsg", extMsg);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            extMsg = bundle.getString("wx_extMsg");
        }
    }
}
