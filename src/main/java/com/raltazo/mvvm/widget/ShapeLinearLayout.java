/*
 * A LinearLayout whose constructor reads the ShapeView attributes and, when any are present,
 * replaces its background with the rounded shape. The one-argument constructor passes null attrs.
 */
package com.raltazo.mvvm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A LinearLayout on a solid or gradient, stroked, rounded background (attrs ShapeView). */
public class ShapeLinearLayout extends LinearLayout {

    public ShapeLinearLayout(Context context) {
        this(context, null);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ShapeBackground(context, attrs).init(this);
    }
}
