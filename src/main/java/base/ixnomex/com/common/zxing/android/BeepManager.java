package base.ixnomex.com.common.zxing.android;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Holds the scan beep (a raw sound) ready while the scan screen is shown, unless the phone is
 * silent.
 */
public final class BeepManager {
    private final Activity mActivity;
    private final int mBeepResId;
    private MediaPlayer mMediaPlayer;

    public BeepManager(Activity activity, int beepResId) {
        mActivity = activity;
        mBeepResId = beepResId;
    }

    public synchronized void updatePrefs() {
        AudioManager audioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        boolean silent = audioManager != null && audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
        if (!silent && mMediaPlayer == null) {
            mActivity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mMediaPlayer = MediaPlayer.create(mActivity, mBeepResId);
        } else if (silent) {
            close();
        }
    }

    public synchronized void close() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
