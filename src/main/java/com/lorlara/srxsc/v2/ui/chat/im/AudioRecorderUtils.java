/*
 * Records microphone audio to an AMR-NB file named by start time and reports the outcome to one
 * listener. startRecord builds the path from mFileDir, configures and starts a new MediaRecorder,
 * and stamps startTime. stopRecord measures the elapsed time, releases the recorder and passes the
 * time and path to onStop. cancelRecord releases the recorder and deletes the file. release is the
 * shared teardown and leaves mMediaRecorder null, which stopRecord checks to tell whether a
 * recording is active.
 */
package com.lorlara.srxsc.v2.ui.chat.im;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.File;

/**
 * 按住录音：录成 amr 文件，结束时把时长和文件路径交给 OnAudioStatusUpdateListener。
 */
public class AudioRecorderUtils {
    public MediaRecorder mMediaRecorder;
    /**
     * The default folder is the JVM temp directory, and startRecord(Context) replaces it with the
     * app cache directory.
     */
    public String mFileDir = System.getProperty("java.io.tmpdir");
    public String mFilePath;
    public OnAudioStatusUpdateListener onAudioStatusUpdateListener;
    private Long startTime = 0L;

    public interface OnAudioStatusUpdateListener {
        void onUpdate(double db, long time);

        default void onStop(long time, String filePath) {
            onStop(filePath);
        }

        default void onStop(String filePath) {
        }

        default void onError() {
        }
    }

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener listener) {
        onAudioStatusUpdateListener = listener;
    }

    public Long getStartTime() {
        return startTime;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void init() {
        startRecord();
    }

    public void startRecord(Context context) {
        mFileDir = context.getCacheDir().getAbsolutePath();
        startRecord();
    }

    public void startRecord() {
        mFilePath = mFileDir + "/" + System.currentTimeMillis() + ".amr";
        try {
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(mFilePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            startTime = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            // On any setup failure the partly built recorder is torn down and nulled, so a later
            // stopRecord returns early instead of reporting a duration.
            release();
            if (onAudioStatusUpdateListener != null) onAudioStatusUpdateListener.onError();
        }
    }

    public void stopRecord() {
        if (mMediaRecorder == null) return;
        // elapsedRealtime is monotonic, so wall-clock changes don't affect the result. For
        // example, a start at 5000 and a stop at 7350 give 2350 ms.
        long time = SystemClock.elapsedRealtime() - startTime;
        release();
        if (onAudioStatusUpdateListener != null) onAudioStatusUpdateListener.onStop(time, mFilePath);
    }

    public void cancelRecord() {
        release();
        new File(mFilePath).delete();
    }

    private void release() {
        if (mMediaRecorder != null) {
            try {
                // MediaRecorder.stop throws when no valid audio was captured, as after a very
                // short press. The exception is swallowed so release still runs.
                mMediaRecorder.stop();
            } catch (Exception ignored) {
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }
}
