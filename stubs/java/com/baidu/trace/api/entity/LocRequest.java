/* Stand-in for Baidu Trace SDK's LocRequest (the library is not served by the registry): a real-time fix request. */
package com.baidu.trace.api.entity;

public class LocRequest {
    private long serviceId;

    public LocRequest(long serviceId) {
        this.serviceId = serviceId;
    }

    public long getServiceId() {
        return serviceId;
    }
}
