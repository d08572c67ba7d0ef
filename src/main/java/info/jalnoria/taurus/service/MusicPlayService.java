/*
 * Plays one remote audio file at a time for a bound client. The client calls playRandomMusic,
 * which replaces any previous player and prepares the new one asynchronously. It then uses
 * playMusic, stopMusic, isPlaying and getMusicDuration, which act only once the prepared callback
 * has set the flag. The binder and the service share the player and the flag, and onDestroy
 * releases the player.
 */
package info.jalnoria.taurus.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

/**
 * 播放工单/投诉里的录音：页面绑定后通过 MyMusicPlayBinder 先准备网络音频（准备好回调），再播放/停止。
 */
public class MusicPlayService extends Service {

    private static final String TAG = "MusicPlayService";
    private MediaPlayer mediaPlayer;
    /**
     * True only between a successful asynchronous prepare and the next error or replacement. It
     * guards calls that MediaPlayer rejects before preparation.
     */
    private boolean prepared;
    private final MyMusicPlayBinder binder = new MyMusicPlayBinder();

    public class MyMusicPlayBinder extends Binder {

        /** 准备 path 处的音频；准备好调 onPrepared，出错调 onError */
        public void playRandomMusic(String path, final OnNetworkMusicPreparedListener listener) {
            // Releasing first means only one player is held at a time.
            release();
            prepared = false;
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    if (listener != null) {
                        listener.onPrepared();
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Log.w(TAG, "play error " + what + "/" + extra);
                    prepared = false;
                    if (listener != null) {
                        listener.onError();
                    }
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Rewinding on completion lets the next playMusic start from the beginning.
                    mp.seekTo(0);
                }
            });
            try {
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                Log.w(TAG, "cannot prepare " + path, e);
                // Failures from setDataSource reach the listener synchronously, before this method
                // returns.
                if (listener != null) {
                    listener.onError();
                }
            }
        }

        /** 从头或从停止处播放已准备好的音频 */
        public void playMusic() {
            if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        }

        /** 停止播放，回到开头 */
        public void stopMusic() {
            if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
                // Pausing and seeking to 0 acts as a stop that keeps the player prepared, so
                // playMusic can restart without another prepare.
                mediaPlayer.pause();
                mediaPlayer.seekTo(0);
            }
        }

        public boolean isPlaying() {
            return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
        }

        /** 时长（毫秒），未准备好时为0 */
        public int getMusicDuration() {
            return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }
}
