// Stand-in for BasePopup 2.x: KeyboardUtils, open/close the soft keyboard and watch it through the window's visible frame.
package razerdp.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    private static boolean sOpen;

    public interface OnKeyboardChangeListener {
        void onKeyboardChange(Rect keyboardBounds, boolean isVisible);
    }

    private static InputMethodManager imm(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void open(View view) {
        open(view, 0);
    }

    public static void open(final View view, int delay) {
        view.postDelayed(() -> {
            view.requestFocus();
            imm(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            sOpen = true;
        }, delay);
    }

    public static void open(Activity activity) {
        View focus = activity.getCurrentFocus();
        open(focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void close(View view) {
        imm(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
        sOpen = false;
    }

    public static void close(Activity activity) {
        View focus = activity.getCurrentFocus();
        close(focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static boolean isOpen() {
        return sOpen;
    }

    public static boolean isOpen(View view) {
        return sOpen && imm(view).isActive(view);
    }

    public static void observerKeyboardChange(Activity activity, final OnKeyboardChangeListener listener) {
        final View decor = activity.getWindow().getDecorView();
        final boolean[] last = {false};
        decor.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect frame = new Rect();
            decor.getWindowVisibleDisplayFrame(frame);
            int height = decor.getRootView().getHeight();
            boolean open = height - frame.bottom > height / 4;
            if (open != last[0]) {
                last[0] = open;
                sOpen = open;
                listener.onKeyboardChange(new Rect(frame.left, frame.bottom, frame.right, height), open);
            }
        });
    }
}
