/*
 * A serializable notice row that also implements the adapter library's MultiItemEntity, so a
 * multi-type list adapter can choose a row layout from itemType. Every other field is a String
 * kept exactly as set, and createDate is not parsed here.
 */
package info.jalnoria.taurus.entity.contacts;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class ContactNoticeMultiEntity implements Serializable, MultiItemEntity {

    private String createDate;
    private String id;
    /**
     * No constants limit this value; it is 0 until setItemType runs, so an unset notice uses the
     * layout registered for 0.
     */
    private int itemType;
    private String noticeContent;
    private String noticeParam1;
    private String status;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getNoticeParam1() {
        return noticeParam1;
    }

    public void setNoticeParam1(String noticeParam1) {
        this.noticeParam1 = noticeParam1;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
