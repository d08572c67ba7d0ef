/* Stand-in for Baidu Map SDK's OverlayOptions (the library is not served by the registry): describes an overlay to add. */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay create();
}
