/* Stand-in for Baidu Trace SDK's StatusCodes (the library is not served by the registry): result codes. */
package com.baidu.trace.model;

public class StatusCodes {
    public static final int SUCCESS = 0;
    public static final int NO_DATA = 1;
    public static final int START_GATHER_NOT_STARTED = 12002;
}
