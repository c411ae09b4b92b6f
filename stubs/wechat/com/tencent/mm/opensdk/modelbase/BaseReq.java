// Stand-in for the WeChat OpenSDK's BaseReq: a request sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

/**
 * No checkArgs or openId here, unlike the OpenSDK's BaseReq.
 */
public abstract class BaseReq {

    public String transaction;

    public abstract int getType();
}
