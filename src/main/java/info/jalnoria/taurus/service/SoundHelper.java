/*
 * A lazily created single instance that loads two raw sounds into a `SoundPool` and plays them.
 * Playback volume is fixed when the instance is built, as the system stream's current level
 * divided by its maximum. `SoundPool.load` works asynchronously, so a play call made before
 * loading finishes may be silent.
 */
package info.jalnoria.taurus.service;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import info.jalnoria.taurus.R;

public class SoundHelper {

    /**
     * Set on the first `get` call and reused after that.
     */
    private static SoundHelper helper;

    private SoundPool soundPool;
    private int idSure;
    private int idCanel;


    /**
     * Stays between 0 and 1, because the current level cannot exceed the maximum.
     */
    private float volume = 0;

    public SoundHelper(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            //传入音频数量
            builder.setMaxStreams(10);
            soundPool = builder.build();
        } else {
            //第一个参数：int maxStreams：SoundPool对象的最大并发流数
            //第二个参数：int streamType：AudioManager中描述的音频流类型
            //第三个参数：int srcQuality：采样率转换器的质量。 目前没有效果。使用0作为默认值。
           soundPool = new SoundPool(3, AudioManager.STREAM_SYSTEM, 10);
        }

        // `load` returns sample ids, which `play` takes later.
        idSure = soundPool.load(context, R.raw.ding, 1);
        idCanel = soundPool.load(context, R.raw.ding4, 1);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        //返回当前AudioManager对象的音量值
        float mediavolume = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
        float maxvolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
        // The system stream level is divided by its maximum level and used for both channels.
        // Example: a level of 7 of 7 gives 1.0.
        volume =Float.parseFloat(String.valueOf(mediavolume / maxvolume));

    }


    /**
     * Only the first caller's context is used. Later contexts are ignored, and so are volume
     * changes made after creation.
     */
    public static SoundHelper get(Context context) {
        if (helper == null) {
            helper = new SoundHelper(context);
        }
        return helper;
    }


    public void playDing(){

        // Arguments after the id are left and right volume, priority 0, loop 0 (play once) and
        // rate 1 (normal speed).
        soundPool.play(this.idSure,this.volume,this.volume,0, 0, 1);
    }


    public void playDing4(){
        soundPool.play(this.idCanel,this.volume,this.volume,0, 0, 1);
    }




}
