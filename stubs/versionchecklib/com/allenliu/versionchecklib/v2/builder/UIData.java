// Stand-in for AllenVersionChecker's UIData: the download URL, title and text of an update.
package com.allenliu.versionchecklib.v2.builder;

public class UIData {

    String downloadUrl;
    /**
     * Title and content are stored but never shown, where the library's dialog shows them.
     */
    String title;
    String content;

    public static UIData create() {
        return new UIData();
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public UIData setTitle(String title) {
        this.title = title;
        return this;
    }

    public UIData setContent(String content) {
        this.content = content;
        return this;
    }
}
