/* Stand-in for AgentWeb's WebCreator (the library is not served by the registry): gives the WebView that AgentWeb made. */
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
