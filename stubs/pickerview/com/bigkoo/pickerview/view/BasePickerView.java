// Stand-in for Android-PickerView: BasePickerView, a bottom dialog with a cancel / title / submit bar over a row of NumberPickers.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public class BasePickerView {
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected final PickerOptions mOptions;
    private final Dialog mDialog;
    private final LinearLayout mWheels;

    protected BasePickerView(PickerOptions options) {
        mOptions = options;
        Context context = options.context;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(options.cancelable);
        mWheels = new LinearLayout(context);
        mWheels.setGravity(Gravity.CENTER);
        View content;
        if (options.layoutRes != 0) {
            // A custom layout holds the wheels in its view with id "timepicker", as the library asks of it.
            content = LayoutInflater.from(context).inflate(options.layoutRes, null);
            if (options.customListener != null) options.customListener.customLayout(content);
            int id = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
            View holder = id == 0 ? null : content.findViewById(id);
            if (holder instanceof ViewGroup) {
                ((ViewGroup) holder).removeAllViews();
                ((ViewGroup) holder).addView(mWheels, new ViewGroup.LayoutParams(MATCH, WRAP));
            }
        } else {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(options.bgColorWheel);
            LinearLayout bar = new LinearLayout(context);
            bar.setBackgroundColor(options.bgColorTitle);
            TextView cancel = text(context, options.textContentCancel, options.textColorCancel, 16);
            cancel.setOnClickListener(v -> dismiss());
            TextView title = text(context, options.textContentTitle, options.textColorTitle, options.textSizeTitle);
            TextView submit = text(context, options.textContentConfirm, options.textColorConfirm, 16);
            submit.setOnClickListener(v -> {
                returnData(v);
                dismiss();
            });
            bar.addView(cancel);
            bar.addView(title, new LinearLayout.LayoutParams(0, WRAP, 1f));
            bar.addView(submit);
            root.addView(bar, new LinearLayout.LayoutParams(MATCH, WRAP));
            root.addView(mWheels, new LinearLayout.LayoutParams(MATCH, WRAP));
            content = root;
        }
        mDialog.setContentView(content);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(MATCH, WRAP);
    }

    private static TextView text(Context context, String text, int color, int size) {
        TextView view = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(size);
        return view;
    }

    /**
     * Wheels are Android NumberPickers, not the library's own WheelView, so item count, spacing
     * and text style follow the platform widget.
     */
    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(mOptions.context);
        wheel.setWrapSelectorWheel(mOptions.cyclic);
        mWheels.addView(wheel, new LinearLayout.LayoutParams(0, WRAP, 1f));
        return wheel;
    }

    protected void returnData(View v) {
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
