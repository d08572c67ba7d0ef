/* Stand-in for Baidu Trace SDK's OnTrackListener (the library is not served by the registry): track query callbacks. */
package com.baidu.trace.api.track;

public abstract class OnTrackListener {
    public void onLatestPointCallback(LatestPointResponse response) {
    }

    public void onHistoryTrackCallback(HistoryTrackResponse response) {
    }
}
