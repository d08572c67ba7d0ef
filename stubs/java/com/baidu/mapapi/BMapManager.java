/* Stand-in for Baidu Map SDK's BMapManager (the library is not served by the registry): an inert engine handle. */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
    public BMapManager(Context context) {
    }

    public void destroy() {
    }
}
