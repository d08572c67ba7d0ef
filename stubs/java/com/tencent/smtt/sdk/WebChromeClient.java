/* Stand-in for Tencent X5's WebChromeClient (the kit is not served by the registry): JavaScript dialogs of com.tencent.smtt.sdk.WebView. */
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.JsResult;

public class WebChromeClient {
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return false;
    }
}
