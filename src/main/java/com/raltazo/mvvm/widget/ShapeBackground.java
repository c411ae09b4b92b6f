/*
 * Reads the ShapeView attributes once into public fields and turns them into a GradientDrawable
 * background for any view. The Shape* and card layouts build one in their constructor and call
 * init, which paints only when at least one attribute was given. ShapeTextView keeps its instance,
 * changes the fields and repaints through applyTo.
 */
package com.raltazo.mvvm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.raltazo.mvvm.R;

/** The solid or left-to-right gradient fill, stroke and corner radius of the Shape* views (attrs ShapeView). */
public class ShapeBackground {
    public int solidColor, startColor, endColor, strokeColor, strokeWidth;
    public float radius;
    private final boolean set;

    public ShapeBackground(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeView);
        // Counts only the attributes of this styleable that are actually present, so a view that
        // sets none keeps whatever background it already had.
        set = a.getIndexCount() > 0;
        solidColor = a.getColor(R.styleable.ShapeView_shape_solidColor, 0);
        startColor = a.getColor(R.styleable.ShapeView_shape_startColor, 0);
        endColor = a.getColor(R.styleable.ShapeView_shape_endColor, 0);
        strokeColor = a.getColor(R.styleable.ShapeView_shape_strokeColor, 0);
        strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, 0);
        radius = a.getDimension(R.styleable.ShapeView_shape_radius, 0f);
        a.recycle();
    }

    /** Sets the background from the attrs, if any were given. */
    public void init(View view) {
        if (set) applyTo(view);
    }

    public void applyTo(View view) {
        GradientDrawable drawable = new GradientDrawable();
        // A colour of 0 counts as unset. Start red with end 0 gives red fading to transparent,
        // while both at 0 fall back to solidColor.
        if (startColor != 0 || endColor != 0) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(new int[]{startColor, endColor});
        } else {
            drawable.setColor(solidColor);
        }
        if (strokeWidth > 0) drawable.setStroke(strokeWidth, strokeColor);
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }
}
