/* Stand-in for AgentWeb's IAgentWebSettings (the library is not served by the registry): gives the WebView's settings. */
package com.just.agentweb;

import android.webkit.WebSettings;

public interface IAgentWebSettings {
    WebSettings getWebSettings();
}
