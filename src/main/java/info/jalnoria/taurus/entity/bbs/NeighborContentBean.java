/*
 * Holds one board post as shown in a feed: author display data, the text and picture URLs, a post
 * id and time, counts of favorites and replies, and a flag for the viewer's own favorite. Counts
 * and ids are primitives, so unset ones read 0. Nothing in the class keeps the count and the flag
 * in step with each other.
 */
package info.jalnoria.taurus.entity.bbs;

import java.io.Serializable;
import java.util.List;

public class NeighborContentBean implements Serializable {

    private String avatarUrl;
    private String companyName;
    private String content;
    private int favoriteCount;
    /**
     * myFavoriteFlag is an int rather than a boolean, and no allowed values are checked. Changing
     * it does not touch favoriteCount: setting the flag without also moving favoriteCount from 5
     * to 6 leaves the two out of step.
     */
    private int myFavoriteFlag;
    private String nickname;
    private String officeName;
    private List<String> picUrlList;
    private int postId;
    /**
     * postTime is a long, and this class fixes no unit for it. Turning it into a date needs the
     * unit the sender used.
     */
    private long postTime;
    private int replyCount;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public int getMyFavoriteFlag() {
        return myFavoriteFlag;
    }

    public void setMyFavoriteFlag(int myFavoriteFlag) {
        this.myFavoriteFlag = myFavoriteFlag;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(List<String> picUrlList) {
        this.picUrlList = picUrlList;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public long getPostTime() {
        return postTime;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

}
