/* Stand-in for GSYVideoPlayer's VideoAllCallBack (the library is not served by the registry): told when a video is ready and when it ends. */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);
}
