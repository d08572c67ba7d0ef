/* Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (the library is not served by the registry; its player is native):
 * android.widget.VideoView with a title bar (back button, title) and a full-screen button; a tap pauses or plays. */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView video;
    private final TextView title;
    private final ImageView back;
    private final ImageView fullscreen;
    private String url;
    private boolean pausedByHost;
    private VideoAllCallBack callBack;
    private View thumb;

    public StandardGSYVideoPlayer(Context context) { this(context, null); }
    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(Color.BLACK);
        video = new VideoView(context);
        addView(video, new LayoutParams(-1, -1, Gravity.CENTER));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        back = new ImageView(context);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        bar.addView(back);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        bar.addView(title);
        addView(bar, new LayoutParams(-1, -2, Gravity.TOP));
        fullscreen = new ImageView(context);
        fullscreen.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(fullscreen, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        video.setOnPreparedListener(mp -> {
            if (thumb != null) removeView(thumb);
            if (callBack != null) callBack.onPrepared(url);
        });
        video.setOnCompletionListener(mp -> {
            if (callBack != null) callBack.onAutoComplete(url);
        });
        video.setOnClickListener(v -> {
            if (video.isPlaying()) video.pause(); else video.start();
        });
    }

    /**
     * cacheWithPlay is ignored in this stub, unlike GSYVideoPlayer, where it makes the player
     * cache the video while it plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title.setText(title);
        return true;
    }

    public void startPlayLogic() {
        if (url == null) return;
        GSYVideoManager.register(this);
        video.setVideoURI(Uri.parse(url));
        video.start();
    }

    public void onVideoPause() {
        pausedByHost = video.isPlaying();
        if (pausedByHost) video.pause();
    }

    public void onVideoResume() {
        if (pausedByHost) video.start();
        pausedByHost = false;
    }

    public void release() {
        video.stopPlayback();
    }

    public TextView getTitleTextView() { return title; }
    public ImageView getBackButton() { return back; }
    public ImageView getFullscreenButton() { return fullscreen; }
    /** The cover stays over the video until it is ready to play. */
    public void setThumbImageView(View view) {
        if (thumb != null) removeView(thumb);
        thumb = view;
        addView(view, 1, new LayoutParams(-1, -1));
    }
    /**
     * In this stub the flag only decides whether a tap toggles pause and play; in GSYVideoPlayer
     * it switches the swipe gestures for seeking, volume and brightness.
     */
    public void setIsTouchWiget(boolean isTouchWiget) { video.setClickable(isTouchWiget); }
    public void setVideoAllCallBack(VideoAllCallBack callBack) { this.callBack = callBack; }
}
