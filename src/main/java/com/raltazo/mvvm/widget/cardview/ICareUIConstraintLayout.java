/*
 * A ConstraintLayout that paints the ShapeView background and then clips its children to its
 * outline. With a shape_radius of 12dp, content in the corners is cut along the 12dp curve instead
 * of spilling past it.
 */
package com.raltazo.mvvm.widget.cardview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltazo.mvvm.widget.ShapeBackground;

/** A card: a LinearLayout on a rounded background (attrs ShapeView) whose children are clipped to it. */
public class ICareUIConstraintLayout extends ConstraintLayout {

    public ICareUIConstraintLayout(Context context) {
        this(context, null);
    }

    public ICareUIConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ShapeBackground(context, attrs).init(this);
        setClipToOutline(true);
    }
}
