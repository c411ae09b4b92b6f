// Stand-in for the WeChat OpenSDK's WXMiniProgramObject: a shared mini-program page.
package com.tencent.mm.opensdk.modelmsg;

public class WXMiniProgramObject implements WXMediaMessage.IMediaObject {

    /**
     * Only the release type; the OpenSDK also has MINIPROGRAM_TYPE_TEST (1) and
     * MINIPROGRAM_TYPE_PREVIEW (2).
     */
    public static final int MINIPTOGRAM_TYPE_RELEASE = 0;

    public String webpageUrl;
    public int miniprogramType;
    public String userName;
    public String path;
}
