// Stand-in for BasePopup 2.x: BasePopupWindow on android.widget.PopupWindow (full-screen dim layer, content at a gravity).
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow implements PopupWindow.OnDismissListener {
    private final Activity mContext;
    private final FrameLayout mDecor;
    private final PopupWindow mPopupWindow;
    private View mContentView;
    private int mGravity = Gravity.CENTER;
    private boolean mOutSideDismiss = true;
    private boolean mOutSideTouchable;
    private boolean mBackPressEnable = true;
    private boolean mDismissing;
    private boolean mClosing;
    Animation mShowAnimation;
    Animation mDismissAnimation;

    public BasePopupWindow(Context context) {
        this(context, false);
    }

    protected BasePopupWindow(Context context, boolean delayInit) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        mContext = (Activity) context;
        mDecor = new FrameLayout(mContext);
        mDecor.setBackgroundColor(0x99000000);
        mDecor.setOnTouchListener(this::onTouchOutside);
        mPopupWindow = new PopupWindow(mDecor, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true) {
            @Override
            public void dismiss() {
                // Only our own close ends the window; the framework's dismiss is the back key.
                if (mClosing) {
                    super.dismiss();
                } else if (mBackPressEnable && !onBackPressed()) {
                    BasePopupWindow.this.dismiss();
                }
            }
        };
        mPopupWindow.setOnDismissListener(this);
        if (!delayInit) delayInit();
    }

    protected void delayInit() {
        mContentView = onCreateContentView();
        ViewGroup.LayoutParams params = mContentView.getLayoutParams();
        FrameLayout.LayoutParams lp = params instanceof ViewGroup.MarginLayoutParams
                ? new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) params)
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = mGravity;
        mDecor.addView(mContentView, lp);
        onViewCreated(mContentView);
    }

    protected abstract View onCreateContentView();

    public void onViewCreated(View contentView) {
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateShowAnimation(int width, int height) {
        return onCreateShowAnimation();
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDismiss() {
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, mDecor, false);
    }

    public <T extends View> T findViewById(int id) {
        return mContentView == null ? null : mContentView.findViewById(id);
    }

    public View getContentView() {
        return mContentView;
    }

    public Activity getContext() {
        return mContext;
    }

    protected Animation getTranslateVerticalAnimation(float fromY, float toY, int duration) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        return animation;
    }

    public int getPopupGravity() {
        return mGravity;
    }

    public BasePopupWindow setSoftInputMode(int mode) {
        mPopupWindow.setSoftInputMode(mode);
        return this;
    }

    public void setPopupGravity(int gravity) {
        mGravity = gravity;
        if (mContentView != null) {
            ((FrameLayout.LayoutParams) mContentView.getLayoutParams()).gravity = gravity;
            mContentView.requestLayout();
        }
    }

    public boolean isOutSideDismiss() {
        return mOutSideDismiss;
    }

    public void setOutSideDismiss(boolean outSideDismiss) {
        mOutSideDismiss = outSideDismiss;
    }

    public void setOutSideTouchable(boolean outSideTouchable) {
        mOutSideTouchable = outSideTouchable;
    }

    public void setBackPressEnable(boolean backPressEnable) {
        mBackPressEnable = backPressEnable;
    }

    public void setBackgroundColor(int color) {
        mDecor.setBackgroundColor(color);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /**
     * This stub only shows the popup over the full window at 0,0, unlike BasePopup, which can also
     * show it at an anchor view or at a point.
     */
    public void showPopupWindow() {
        View root = mContext.getWindow().getDecorView();
        if (root.getWindowToken() == null) {
            root.post(this::showPopupWindow);
            return;
        }
        if (isShowing() || mContext.isFinishing()) return;
        mDismissing = false;
        mPopupWindow.showAtLocation(root, Gravity.NO_GRAVITY, 0, 0);
        Animation animation = mShowAnimation != null ? mShowAnimation
                : onCreateShowAnimation(mContentView.getWidth(), mContentView.getHeight());
        if (animation != null) mContentView.startAnimation(animation);
    }

    public void dismiss() {
        if (!isShowing() || mDismissing) return;
        mDismissing = true;
        Animation animation = mDismissAnimation != null ? mDismissAnimation : onCreateDismissAnimation();
        if (animation == null) {
            close();
        } else {
            mContentView.startAnimation(animation);
            mDecor.postDelayed(this::close, animation.getDuration());
        }
    }

    private void close() {
        if (!mDismissing) return;
        mDismissing = false;
        mClosing = true;
        mPopupWindow.dismiss();
        mClosing = false;
    }

    private boolean onTouchOutside(View v, MotionEvent event) {
        Rect content = new Rect();
        mContentView.getHitRect(content);
        if (content.contains((int) event.getX(), (int) event.getY())) return true;
        if (event.getAction() == MotionEvent.ACTION_DOWN && mOutSideDismiss) dismiss();
        if (mOutSideTouchable) mContext.dispatchTouchEvent(event);
        return true;
    }
}
