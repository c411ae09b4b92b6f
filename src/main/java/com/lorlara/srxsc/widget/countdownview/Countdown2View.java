/*
 * Each start first stops any running countdown, so only one timer ever updates the text. The timer
 * lives in the timer field until stop or detaching from the window cancels it, so no ticks reach a
 * detached view. When the timer finishes, the text shows zero before the optional listener is
 * told.
 */
package com.lorlara.srxsc.widget.countdownview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Shows the time left as "HH:mm:ss", ticking each second, and tells the listener when it reaches zero.
 */
public class Countdown2View extends AppCompatTextView {

    public interface OnCountdownEndListener {
        void onEnd(Countdown2View cv);
    }

    private CustomCountDownTimer timer;
    private OnCountdownEndListener onCountdownEndListener;

    public Countdown2View(Context context) {
        this(context, null);
    }

    public Countdown2View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long millisecond) {
        stop();
        // A zero or negative length shows 00:00:00 and starts no timer, so the end listener is not
        // called.
        if (millisecond <= 0) {
            show(0);
            return;
        }
        show(millisecond);
        timer = new CustomCountDownTimer(millisecond, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
                if (onCountdownEndListener != null) onCountdownEndListener.onEnd(Countdown2View.this);
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.stop();
            timer = null;
        }
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        onCountdownEndListener = listener;
    }

    private void show(long millis) {
        long seconds = millis / 1000;
        // Hours are not capped: 90061000 ms is 90061 s, shown as 25:01:01.
        setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
