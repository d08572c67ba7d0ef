/* Stand-in for Baidu Trace SDK's TransportMode (the library is not served by the registry). */
package com.baidu.trace.model;

public enum TransportMode { driving, riding, walking }
