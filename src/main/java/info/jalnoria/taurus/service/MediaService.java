/*
 * Keeps audio playing in the background by looping one second of silent audio at zero volume, from
 * the first start of the service until it is destroyed. onStartCommand builds the MediaPlayer once
 * and points it at the file that silentWav writes into the cache directory. The little-endian
 * helpers writeText, writeInt and writeShort fill that file's 44-byte WAV header. onDestroy
 * releases the player.
 */
package info.jalnoria.taurus.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 巡检/品质检查记录轨迹期间保持应用在后台运行：启动后用 MediaPlayer 循环播放一段无声音频，停止服务时结束。
 */
public class MediaService extends Service {

    private static final String TAG = "MediaService";
    private MediaPlayer mediaPlayer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the first start builds the player. The field is assigned before setup, so if a
        // later step throws, the object stays in place and later starts do not retry.
        if (mediaPlayer == null) {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(silentWav().getAbsolutePath());
                mediaPlayer.setLooping(true);
                mediaPlayer.setVolume(0f, 0f);
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (Exception e) {
                Log.w(TAG, "keep-alive audio not started", e);
            }
        }
        // START_STICKY asks the system to recreate the service after killing it. The intent is
        // never read, so a null intent on recreation changes nothing.
        return START_STICKY;
    }

    /** 一秒钟的无声 WAV（8kHz、8位、单声道），写在缓存目录里 */
    private File silentWav() throws IOException {
        File file = new File(getCacheDir(), "silence.wav");
        // An existing file is reused as-is, so the header is built at most once for each cache.
        if (file.exists()) {
            return file;
        }
        int rate = 8000;
        byte[] data = new byte[44 + rate];
        writeText(data, 0, "RIFF");
        // The RIFF size counts everything after the first 8 bytes: 8044 - 8 = 8036 = 36 + rate.
        writeInt(data, 4, 36 + rate);
        writeText(data, 8, "WAVEfmt ");
        // The fmt chunk holds 16 bytes: PCM format (1), one channel, 8000 samples per second, a
        // byte rate of 8000 × 1 byte, a block align of 1 and 8 bits per sample.
        writeInt(data, 16, 16);
        writeShort(data, 20, 1);
        writeShort(data, 22, 1);
        writeInt(data, 24, rate);
        writeInt(data, 28, rate);
        writeShort(data, 32, 1);
        writeShort(data, 34, 8);
        writeText(data, 36, "data");
        writeInt(data, 40, rate);
        for (int i = 44; i < data.length; i++) {
            // In 8-bit unsigned PCM, 0x80 is the zero level, so every sample is silent.
            data[i] = (byte) 0x80;
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            out.close();
        }
        return file;
    }

    private static void writeText(byte[] b, int off, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[off + i] = (byte) s.charAt(i);
        }
    }

    private static void writeInt(byte[] b, int off, int v) {
        // Little-endian, low half first: for example 8036 = 0x1F64 becomes the bytes 64 1F 00 00.
        writeShort(b, off, v & 0xFFFF);
        writeShort(b, off + 2, (v >>> 16) & 0xFFFF);
    }

    private static void writeShort(byte[] b, int off, int v) {
        b[off] = (byte) (v & 0xFF);
        b[off + 1] = (byte) ((v >>> 8) & 0xFF);
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
