/*
 * Carries a new board post, all set through setters: an app name, the text body, a list of picture
 * URLs and the author's user id.
 */
package info.jalnoria.taurus.entity.bbs;

import java.io.Serializable;
import java.util.List;

public class Eneighbor_Write_post implements Serializable {

    private String appName;
    private String content;
    /**
     * The list is stored and returned by reference. It is null until set, and later changes to the
     * caller's list show up in this object.
     */
    private List<String> picUrlList;
    private String userId;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(List<String> picUrlList) {
        this.picUrlList = picUrlList;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
