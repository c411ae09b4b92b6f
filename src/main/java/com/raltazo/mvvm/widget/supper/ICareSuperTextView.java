/*
 * Builds a horizontal row in code: an icon, a stretching left label and a right label, all filled
 * from the ICareSuperTextView attributes. The child views exist before the attributes are read,
 * and the chained setters return this so calls can be strung together.
 */
package com.raltazo.mvvm.widget.supper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltazo.mvvm.R;

/** A row: left icon and text, right text (attrs ICareSuperTextView); the whole row is clickable. */
public class ICareSuperTextView extends LinearLayout {
    private final ImageView leftIconIV;
    private final TextView leftTextView;
    private final TextView rightTextView;

    public interface OnSuperTextViewClickListener {
        void onClickListener(ICareSuperTextView superTextView);
    }

    public ICareSuperTextView(Context context) {
        this(context, null);
    }

    public ICareSuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 8dp in pixels, truncated to int: at density 2.0 it is 16 px, at 1.5 it is 12 px. It is
        // used as the left label's side padding.
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        leftIconIV = new ImageView(context);
        leftTextView = new TextView(context);
        rightTextView = new TextView(context);
        leftTextView.setPadding(gap, 0, gap, 0);
        addView(leftIconIV, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Zero width with weight 1 gives the left label all the space the icon and right label
        // leave, which pushes the right label to the end of the row.
        addView(leftTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(rightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ICareSuperTextView);
        // A missing text attribute yields null, which leaves the label empty; a missing icon
        // likewise clears the image.
        leftTextView.setText(a.getString(R.styleable.ICareSuperTextView_superLeftText));
        rightTextView.setText(a.getString(R.styleable.ICareSuperTextView_superRightText));
        leftIconIV.setImageDrawable(a.getDrawable(R.styleable.ICareSuperTextView_superLeftIcon));
        a.recycle();
    }

    public ImageView getLeftIconIV() {
        return leftIconIV;
    }

    public ICareSuperTextView setLeftString(CharSequence text) {
        leftTextView.setText(text);
        return this;
    }

    public ICareSuperTextView setRightString(CharSequence text) {
        rightTextView.setText(text);
        return this;
    }

    public ICareSuperTextView setOnSuperTextViewClickListener(OnSuperTextViewClickListener listener) {
        // Uses the row's own click listener, so it replaces any listener set earlier through
        // setOnClickListener.
        setOnClickListener(v -> listener.onClickListener(this));
        return this;
    }
}
