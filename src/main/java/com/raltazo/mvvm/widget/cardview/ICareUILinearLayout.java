/*
 * The LinearLayout form of the clipped card: its background comes from the ShapeView attributes,
 * and its children draw only inside the outline that the rounded background gives.
 */
package com.raltazo.mvvm.widget.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.raltazo.mvvm.widget.ShapeBackground;

/** A card: a LinearLayout on a rounded background (attrs ShapeView) whose children are clipped to it. */
public class ICareUILinearLayout extends LinearLayout {

    public ICareUILinearLayout(Context context) {
        this(context, null);
    }

    public ICareUILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ShapeBackground(context, attrs).init(this);
        setClipToOutline(true);
    }
}
