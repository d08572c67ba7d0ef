/*
 * Holds one notice or message exactly as received, with every field a string. Setters store values
 * with no parsing or checks, and getters return them unchanged, so every field left unset reads as
 * null. It is Serializable, so a whole message can go through Java serialization.
 */
package info.jalnoria.taurus.entity.notice;

import java.io.Serializable;

/** A notice or message: text, type, the parameters that lead to its business screen, and its state. */
public class MsgFirstLevelEntity implements Serializable {
    /**
     * The message's identifier. It is compared as a string and never parsed here.
     */
    private String id;
    private String msgName;
    private String noticeContent;
    /**
     * The type is kept as text, so code that routes on it must compare exact strings.
     */
    private String noticeType;
    /**
     * noticeParam1, 2, 3 and noticeParam5 are opaque strings that this class never parses. Any
     * meaning they have is applied by the code reading them, so changing their content affects
     * only those readers.
     */
    private String noticeParam1;
    private String noticeParam2;
    private String noticeParam3;
    private String noticeParam5;
    /**
     * The status is a string, not a number, so checks on it need string equality.
     */
    private String status;
    /**
     * Both dates stay in the server's string form, so ordering messages by them requires parsing.
     */
    private String createDate;
    private String updateDate;
    /**
     * field3 and field7 are plain strings. This class sets no rule on what they contain.
     */
    private String field3;
    private String field7;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsgName() {
        return msgName;
    }

    public void setMsgName(String msgName) {
        this.msgName = msgName;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getNoticeParam1() {
        return noticeParam1;
    }

    public void setNoticeParam1(String noticeParam1) {
        this.noticeParam1 = noticeParam1;
    }

    public String getNoticeParam2() {
        return noticeParam2;
    }

    public void setNoticeParam2(String noticeParam2) {
        this.noticeParam2 = noticeParam2;
    }

    public String getNoticeParam3() {
        return noticeParam3;
    }

    public void setNoticeParam3(String noticeParam3) {
        this.noticeParam3 = noticeParam3;
    }

    public String getNoticeParam5() {
        return noticeParam5;
    }

    public void setNoticeParam5(String noticeParam5) {
        this.noticeParam5 = noticeParam5;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getField3() {
        return field3;
    }

    public void setField3(String field3) {
        this.field3 = field3;
    }

    public String getField7() {
        return field7;
    }

    public void setField7(String field7) {
        this.field7 = field7;
    }
}
