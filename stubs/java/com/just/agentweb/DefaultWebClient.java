/* Stand-in for AgentWeb's DefaultWebClient (the library is not served by the registry): how links to other apps are opened. */
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays { DERECT, ASK, DISALLOW }
}
