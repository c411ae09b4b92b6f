/*
 * Plays one voice clip at a time through a single static MediaPlayer. Each playSound releases the
 * previous player before preparing the new URL.
 */
package com.lorlara.srxsc.v2.ui.chat.im;

import android.media.MediaPlayer;

/**
 * 播放聊天语音，同一时间只播放一条。
 */
public class MediaManager {
    private static MediaPlayer mMediaPlayer;

    public static void playSound(String url, MediaPlayer.OnCompletionListener onCompletion) {
        release();
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnCompletionListener(onCompletion);
            mMediaPlayer.setDataSource(url);
            // prepare is synchronous and blocks the calling thread until the source is ready.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
