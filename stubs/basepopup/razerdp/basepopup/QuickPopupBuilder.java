// Stand-in for BasePopup 2.x: QuickPopupBuilder, a popup from a layout id and a QuickPopupConfig.
package razerdp.basepopup;

import android.content.Context;
import android.view.View;

import razerdp.widget.QuickPopup;

public class QuickPopupBuilder {
    private final Context mContext;
    private int mLayoutId;
    private QuickPopupConfig mConfig = QuickPopupConfig.generateDefault();

    private QuickPopupBuilder(Context context) {
        mContext = context;
    }

    public static QuickPopupBuilder with(Context context) {
        return new QuickPopupBuilder(context);
    }

    public QuickPopupBuilder contentView(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public QuickPopupBuilder config(QuickPopupConfig config) {
        mConfig = config;
        return this;
    }

    public QuickPopup build() {
        QuickPopup popup = new QuickPopup(mContext, mLayoutId);
        popup.setBackPressEnable(mConfig.backpressEnable);
        popup.setOutSideDismiss(mConfig.dismissOnOutSideTouch);
        popup.setOutSideTouchable(mConfig.outSideTouchable);
        BasePopupWindow base = popup;
        base.mShowAnimation = mConfig.showAnimation;
        base.mDismissAnimation = mConfig.dismissAnimation;
        for (int i = 0; i < mConfig.clicks.size(); i++) {
            View view = popup.findViewById(mConfig.clicks.keyAt(i));
            if (view != null) view.setOnClickListener(mConfig.clicks.valueAt(i));
        }
        return popup;
    }

    public QuickPopup show() {
        QuickPopup popup = build();
        popup.showPopupWindow();
        return popup;
    }
}
