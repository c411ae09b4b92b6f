// Stand-in for ARouter's Postcard: no routes are defined in this app, so navigation() only logs the path.
package com.alibaba.android.arouter.facade;

import android.util.Log;

public final class Postcard {

    private final String path;

    public Postcard(String path) {
        this.path = path;
    }

    public Object navigation() {
        Log.w("ARouter", "No route for " + path);
        return null;
    }
}
