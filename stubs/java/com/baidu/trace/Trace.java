/* Stand-in for Baidu Trace SDK's Trace (the library is not served by the registry): which service and entity a trace is for. */
package com.baidu.trace;

public class Trace {
    private long serviceId;
    private String entityName;
    private boolean isNeedObjectStorage;

    public Trace() {
    }

    public Trace(long serviceId, String entityName) {
        this(serviceId, entityName, false);
    }

    public Trace(long serviceId, String entityName, boolean isNeedObjectStorage) {
        this.serviceId = serviceId;
        this.entityName = entityName;
        this.isNeedObjectStorage = isNeedObjectStorage;
    }

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public boolean isNeedObjectStorage() {
        return isNeedObjectStorage;
    }
}
