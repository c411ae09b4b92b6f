/*
 * Turns a view click into a call on a shared Listener, passing the fixed source id given at
 * construction so one Listener can tell which view fired.
 */
package com.lorlara.srxsc.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public  OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The id is passed alongside the view on every click.
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    public static interface Listener {

        void _internalCallbackOnClick(int sourceId, View callbackArg_0
        );
    }
}
