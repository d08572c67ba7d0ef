/*
 * Holds one article or notice entry for a multi-type list. It implements the adapter library's
 * MultiItemEntity, so the adapter calls getItemType to choose each row's layout. The other fields
 * describe the article and its read state, and the accessors store and return them unchanged.
 */
package info.jalnoria.taurus.entity.notice;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so an entry can go through Java serialization along with its fields.
 */
public class NoticeMultiEntity implements Serializable, MultiItemEntity {

    /**
     * A boolean that defaults to false when never set.
     */
    private boolean articleFlg;
    private String articleType;
    private String createBy;
    private String createDate;
    /**
     * Hits and readCount are strings while unreadCount is an int. Arithmetic on the first two
     * needs parsing, for example Integer.parseInt("12"), which throws on null or non-digits.
     */
    private String hits;
    /**
     * This defaults to 0, so entries built without setItemType share the layout registered for
     * type 0.
     */
    private int itemType;
    private String link;
    private String pdfFile;
    private String readCount;
    /**
     * This int flag defaults to 0 until set. The class gives no meaning to other values.
     */
    private int readFlag;
    private String title;
    private int unreadCount;

    public boolean isArticleFlg() {
        return articleFlg;
    }

    public void setArticleFlg(boolean articleFlg) {
        this.articleFlg = articleFlg;
    }

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    /**
     * This implements the MultiItemEntity contract. Whatever int is stored here decides which
     * registered layout the adapter uses.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPdfFile() {
        return pdfFile;
    }

    public void setPdfFile(String pdfFile) {
        this.pdfFile = pdfFile;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

}
