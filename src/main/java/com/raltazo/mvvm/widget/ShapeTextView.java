/*
 * Keeps one ShapeBackground for the text view's lifetime. The constructor paints it from the
 * attributes, the gradient and stroke setters only change its fields, and into() repaints from
 * those fields. Callers therefore set several values and then call into() once; setSolidColor is
 * the one setter that repaints by itself.
 */
package com.raltazo.mvvm.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView drawn on a solid or gradient, stroked, rounded background; setters take effect on into(). */
public class ShapeTextView extends AppCompatTextView {
    private final ShapeBackground shape;

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        // Passes the platform text view style as the default, so the usual text appearance still
        // applies when the view is built from code or XML.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shape = new ShapeBackground(context, attrs);
        shape.init(this);
    }

    public int getStartColor() {
        return shape.startColor;
    }

    public void setStartColor(int startColor) {
        shape.startColor = startColor;
    }

    public int getEndColor() {
        return shape.endColor;
    }

    public void setEndColor(int endColor) {
        shape.endColor = endColor;
    }

    public int getStrokeColor() {
        return shape.strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        shape.strokeColor = strokeColor;
    }

    public int getStrokeWidth() {
        return shape.strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        shape.strokeWidth = strokeWidth;
    }

    /** Fills with one colour (dropping any gradient) at once. */
    public void setSolidColor(int solidColor) {
        shape.solidColor = solidColor;
        // Zeroing both ends makes applyTo take the solid branch; otherwise a leftover gradient
        // would hide the new colour.
        shape.startColor = 0;
        shape.endColor = 0;
        into();
    }

    /** Rebuilds the background from the current colours, stroke and radius. */
    public void into() {
        shape.applyTo(this);
    }
}
