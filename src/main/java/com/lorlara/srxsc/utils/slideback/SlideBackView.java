/*
 * Draws the slide-back overlay: a black area from the left edge to the slide position, which fades
 * as the slide ratio grows, plus a shadow strip ending at that edge. Callers pass the ratio
 * through setDistance, which triggers a redraw. onMeasure must run before onDraw, because it
 * creates the rectangles that drawing fills in.
 */
package com.lorlara.srxsc.utils.slideback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

class SlideBackView extends View {

    private Paint mBgPaint = new Paint();

    //左侧阴影图
    private Paint mShadowPaint;

    //阴影图的宽度
    private float mShadowSize;
    private RectF mBgRectF;

    //阴影图
    private RectF mShadowRectF;

    //View滑动的比例
    private float mRatio;

    public SlideBackView(Context context) {
        super(context);

        mBgPaint.setAntiAlias(true);
        mBgPaint.setColor(Color.BLACK);

        mShadowPaint = new Paint();
        mShadowPaint.setAntiAlias(true);
        mShadowPaint.setStyle(Paint.Style.FILL);

        // For example, at density 2 this is 15 * 2 + 0.5 = 30.5 px.
        mShadowSize = dp2px(15);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mBgRectF = new RectF();
        mBgRectF.top = 0;
        mBgRectF.left = 0;
        // Only the vertical extent is fixed here; onDraw sets the horizontal edges each frame.
        mBgRectF.bottom = MeasureSpec.getSize(heightMeasureSpec);

        mShadowRectF = new RectF();
        mShadowRectF.top = 0;
        mShadowRectF.bottom = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float w = (float) getMeasuredWidth();
        float x = w * mRatio;

        //背景
        {
            mBgRectF.right = x;
            // Ratio 0 gives alpha 128, 0.5 gives 64, and 1 gives fully transparent.
            mBgPaint.setAlpha((int) ((1 - mRatio) * 128));
            canvas.drawRect(mBgRectF, mBgPaint);
        }
        //阴影部分
        {
            mShadowRectF.left = x - mShadowSize;
            mShadowRectF.right = x;
            // A new gradient is built every frame because its endpoints move with x; it runs from
            // transparent to partly opaque black toward the edge.
            mShadowPaint.setShader(new LinearGradient(mShadowRectF.left, 0, mShadowRectF.right, 0, 0x00000000, 0x26000000, Shader.TileMode.CLAMP));
            canvas.drawRect(mShadowRectF, mShadowPaint);
        }
    }

    public void setDistance(float ratio) {
        mRatio = ratio;
        invalidate();
    }

    //像素转换方法 dp--->px
    private float dp2px(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return dp * scale + 0.5f;
    }
}
