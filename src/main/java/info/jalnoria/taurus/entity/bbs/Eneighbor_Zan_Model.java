/*
 * Pairs a user id with a post id. Both are fixed by the only constructor, since there are no
 * setters and no no-arg constructor.
 */
package info.jalnoria.taurus.entity.bbs;

/**
 * 点赞请求：点赞人和帖子
 */
public class Eneighbor_Zan_Model {

    private String userId;
    private int postId;

    public Eneighbor_Zan_Model(String userId, int postId) {
        this.userId = userId;
        this.postId = postId;
    }

    public String getUserId() {
        return userId;
    }

    public int getPostId() {
        return postId;
    }
}
