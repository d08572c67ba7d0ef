/*
 * Callback that receives one message object tagged with an int gid.
 */
package info.jalnoria.taurus.utils;

public interface MsgCallback {
    public abstract void onMsg(int gid, Object msg);
}
