/* Stand-in for Baidu Trace SDK's PushMessage (the library is not served by the registry): a message pushed by the track server. */
package com.baidu.trace.model;

public class PushMessage {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
