/* Stand-in for Baidu Location SDK's BDLocationListener (the library is not served by the registry): receives fixes. */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
