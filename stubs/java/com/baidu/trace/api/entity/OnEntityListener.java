/* Stand-in for Baidu Trace SDK's OnEntityListener (the library is not served by the registry): entity query callbacks. */
package com.baidu.trace.api.entity;

import com.baidu.trace.model.TraceLocation;

public abstract class OnEntityListener {
    public void onReceiveLocation(TraceLocation location) {
    }
}
