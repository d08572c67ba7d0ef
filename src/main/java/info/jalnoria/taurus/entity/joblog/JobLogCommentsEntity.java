/*
 * Serialisable comment bean holding text, dates, author and link ids as strings, plus an int
 * display type and a list of replies. Replies reuse the whole field set by subclassing, so a
 * parent and a reply are read the same way and differ in practice only in itemType and whether
 * childList is filled. No method here derives itemType or childList from the other fields, so
 * whoever fills the bean must keep them consistent.
 */
package info.jalnoria.taurus.entity.joblog;

import java.io.Serializable;
import java.util.List;

/**
 * 日志、周报的一条评论：父评论带 childList（对它的回复）；列表展示时父评论 itemType 为0，回复为1
 */
public class JobLogCommentsEntity implements Serializable {
    private String id;
    /**
     * Link to a parent comment as a plain string; it is not checked against any childList.
     */
    private String parentId;
    private String content;
    /**
     * createDate and updateDate are unparsed strings, so ordering comments by time needs parsing
     * or a format that sorts as text.
     */
    private String createDate;
    private String updateDate;
    /**
     * A String rather than a boolean; nothing in this class interprets it.
     */
    private String delFlag;
    private String topicId;
    private String replyId;
    private String parentName;
    private String currentUserId;
    private String currentUserName;
    private String portraitPath;
    /**
     * Primitive int, so it is 0 when never set, which under the documented coding reads as a
     * parent comment.
     */
    private int itemType;
    /**
     * Elements are the nested reply type; because it extends this class, each reply also carries
     * its own childList and itemType fields.
     */
    private List<childCommentsEntity> childList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    public String getCurrentUserName() {
        return currentUserName;
    }

    public void setCurrentUserName(String currentUserName) {
        this.currentUserName = currentUserName;
    }

    public String getPortraitPath() {
        return portraitPath;
    }

    public void setPortraitPath(String portraitPath) {
        this.portraitPath = portraitPath;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<childCommentsEntity> getChildList() {
        return childList;
    }

    public void setChildList(List<childCommentsEntity> childList) {
        this.childList = childList;
    }

    /**
     * 对父评论的一条回复，parentName 为被回复人（字段与评论相同）
     */
    public static class childCommentsEntity extends JobLogCommentsEntity {
    }
}
