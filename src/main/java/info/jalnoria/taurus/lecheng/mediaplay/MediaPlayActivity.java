/*
 * Shows one channel as centred text: its MEDIA_TITLE string resource, its UUID extra, and a notice
 * that video is unavailable.
 */
package info.jalnoria.taurus.lecheng.mediaplay;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 通道视频播放页。视频云与播放器在本版本中不可用：页面显示通道的标题与标识（简单替身）。
 */
public class MediaPlayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        // A value of 0 means no title resource was passed, which leaves the first line empty.
        int title = getIntent().getIntExtra("MEDIA_TITLE", 0);
        view.setText((title != 0 ? getString(title) : "") + "\n" + getIntent().getStringExtra("UUID") + "\n视频服务不可用");
        setContentView(view);
    }
}
