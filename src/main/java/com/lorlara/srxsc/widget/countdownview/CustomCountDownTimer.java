/*
 * Wraps android.os.CountDownTimer. It keeps the length and interval, builds a fresh platform timer
 * on each start, and forwards that timer's ticks and finish to its own abstract methods, which
 * Countdown2View implements.
 */
package com.lorlara.srxsc.widget.countdownview;

import android.os.CountDownTimer;

/**
 * A count-down that can be stopped and started again from its full length.
 */
public abstract class CustomCountDownTimer {

    private final long millisInFuture;
    private final long countDownInterval;
    private CountDownTimer timer;

    public CustomCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    /**
     * start and stop both lock this object, so a stop on another thread cannot interleave with
     * building a new timer.
     */
    public synchronized void start() {
        // Cancels any running timer first, so repeated starts never leave two timers calling back.
        stop();
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                CustomCountDownTimer.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                CustomCountDownTimer.this.onFinish();
            }
        };
        timer.start();
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
