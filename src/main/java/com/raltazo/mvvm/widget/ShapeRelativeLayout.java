/*
 * A RelativeLayout that builds a ShapeBackground in its constructor and paints it only when at
 * least one ShapeView attribute was set in XML.
 */
package com.raltazo.mvvm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A RelativeLayout on a solid or gradient, stroked, rounded background (attrs ShapeView). */
public class ShapeRelativeLayout extends RelativeLayout {

    public ShapeRelativeLayout(Context context) {
        this(context, null);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ShapeBackground(context, attrs).init(this);
    }
}
