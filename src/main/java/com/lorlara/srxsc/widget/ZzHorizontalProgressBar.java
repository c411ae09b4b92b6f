/*
 * Draws everything in onDraw with one reused Paint and RectF. It draws a 2 px rounded outline in
 * borderColor, then a filled rounded rectangle in the same colour whose width is the progress
 * share of the view width. On top it draws the text in black, centred and sized to 70% of the
 * height. Each setter only stores its value and calls invalidate, so the next draw uses it. max
 * and progress are read through doubleValue at draw time.
 */
package com.lorlara.srxsc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounded horizontal bar: a bordered track, the filled share progress/max, and a text in the middle.
 * max and progress take any number (callers pass Int and Long).
 */
public class ZzHorizontalProgressBar extends View {

    private Number max = 100;
    private Number progress = 0;
    private String progressText = "";
    private int borderColor = Color.parseColor("#E5292A");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ZzHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Number getMax() {
        return max;
    }

    public void setMax(Number max) {
        this.max = max;
        invalidate();
    }

    public Number getProgress() {
        return progress;
    }

    public void setProgress(Number progress) {
        this.progress = progress;
        invalidate();
    }

    public String getProgressText() {
        return progressText;
    }

    public void setProgressText(String progressText) {
        this.progressText = progressText;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setColor(borderColor);
        // Insetting by 1 px, half the 2 px stroke, keeps the whole outline inside the view bounds.
        rect.set(1, 1, getWidth() - 1, getHeight() - 1);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The share is clamped to 0..1 and is 0 when max is not positive: progress 30 of max 120
        // gives 0.25, and progress 150 gives 1.
        double share = max.doubleValue() > 0 ? Math.min(1.0, Math.max(0.0, progress.doubleValue() / max.doubleValue())) : 0;
        paint.setStyle(Paint.Style.FILL);
        rect.set(0, 0, (float) (getWidth() * share), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(getHeight() * 0.7f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(progressText == null ? "" : progressText, getWidth() / 2f,
                getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
