/* Stand-in for Tencent X5's JsResult (the kit is not served by the registry): the answer to a page's JavaScript dialog. */
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void cancel();

    void confirm();
}
