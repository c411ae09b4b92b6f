// Stand-in for BasePopup 2.x: QuickPopup, the popup a QuickPopupBuilder makes from a layout id.
package razerdp.widget;

import android.content.Context;
import android.view.View;

import razerdp.basepopup.BasePopupWindow;

public class QuickPopup extends BasePopupWindow {
    private final int mLayoutId;

    public QuickPopup(Context context, int layoutId) {
        super(context, true);
        mLayoutId = layoutId;
        delayInit();
    }

    @Override
    protected View onCreateContentView() {
        return createPopupById(mLayoutId);
    }
}
