/*
 * Wraps one final flag that is set by the constructor's flag argument and read through
 * isWritePost_Success_flag.
 */
package info.jalnoria.taurus.event.eneighbor;

/**
 * 发帖成功，列表刷新
 */
public class Eneighbor_WritePost_Success_Event {

    private final boolean writePost_Success_flag;

    public Eneighbor_WritePost_Success_Event(boolean flag) {
        this.writePost_Success_flag = flag;
    }

    public boolean isWritePost_Success_flag() {
        return writePost_Success_flag;
    }
}
