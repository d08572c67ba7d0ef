/*
 * Holds a server reply as three strings with plain getters and setters; being Serializable, it can
 * be put into a Bundle.
 */
package info.jalnoria.taurus.entity;

import java.io.Serializable;

/** Plain server answer: resCode, resMsg and a string obj. */
public class DefaultEntity implements Serializable {
    private String resCode;
    private String resMsg;
    /**
     * obj is kept as a plain string, so any structured payload in it stays undecoded here.
     */
    private String obj;

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }
}
