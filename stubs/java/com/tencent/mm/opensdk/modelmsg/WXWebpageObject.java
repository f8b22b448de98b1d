// Stand-in for the WeChat OpenSDK's WXWebpageObject (share service, not rebuilt): a link to share.
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;

    public WXWebpageObject(String url) {
        this.webpageUrl = url;
    }
}
