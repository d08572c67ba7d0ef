/*
 * Carries a reply to a board post: its text, the numeric id of the post being replied to and the
 * replying user's id.
 */
package info.jalnoria.taurus.entity.bbs;

import java.io.Serializable;
import java.util.List;

public class Eneighbor_ResPost_Model implements Serializable {

    private String content;
    /**
     * postId is a primitive int, so an unset value reads 0 rather than null.
     */
    private int postId;
    private String userId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
