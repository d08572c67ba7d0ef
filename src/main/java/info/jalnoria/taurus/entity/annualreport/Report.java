/*
 * Serializable model of one report with plain getters and setters. Every field is a string,
 * including the date and the read count, so any date or number handling needs parsing by the
 * caller. Being Serializable, a report can be put into a Bundle whole.
 */
package info.jalnoria.taurus.entity.annualreport;

import java.io.Serializable;

/** A year-end report video: title, presenter, address of the video and read count. */
public class Report implements Serializable {
    /**
     * Identifier kept as text, so any comparison is by string.
     */
    private String id;
    private String title;
    private String companyName;
    private String hostName;
    /**
     * Presenter's position, shown next to hostName.
     */
    private String positionName;
    private String content;
    /**
     * The date arrives as text and is not parsed here.
     */
    private String createDate;
    /**
     * Read count as text, not a number.
     */
    private String readCount;
    /**
     * Address of the video, passed on as given.
     */
    private String viewUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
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

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }
}
