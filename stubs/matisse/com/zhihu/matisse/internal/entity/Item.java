// Stand-in for Matisse's Item: a picked media item, seen by a Filter.
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

public class Item {

    public final Uri contentUri;

    public Item(Uri contentUri) {
        this.contentUri = contentUri;
    }
}
