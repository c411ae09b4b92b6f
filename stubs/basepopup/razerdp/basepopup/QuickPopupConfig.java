// Stand-in for BasePopup 2.x: QuickPopupConfig, the options a QuickPopupBuilder applies.
package razerdp.basepopup;

import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;

public class QuickPopupConfig {
    boolean backpressEnable = true;
    boolean dismissOnOutSideTouch = true;
    boolean outSideTouchable;
    Animation showAnimation;
    Animation dismissAnimation;
    final SparseArray<View.OnClickListener> clicks = new SparseArray<>();

    public static QuickPopupConfig generateDefault() {
        return new QuickPopupConfig();
    }

    public QuickPopupConfig backpressEnable(boolean enable) {
        backpressEnable = enable;
        return this;
    }

    public QuickPopupConfig dismissOnOutSideTouch(boolean dismiss) {
        dismissOnOutSideTouch = dismiss;
        return this;
    }

    public QuickPopupConfig outSideTouchable(boolean touchable) {
        outSideTouchable = touchable;
        return this;
    }

    public QuickPopupConfig withShowAnimation(Animation animation) {
        showAnimation = animation;
        return this;
    }

    public QuickPopupConfig withDismissAnimation(Animation animation) {
        dismissAnimation = animation;
        return this;
    }

    public QuickPopupConfig withClick(int viewId, View.OnClickListener listener) {
        clicks.put(viewId, listener);
        return this;
    }
}
