/*
 * Holds one tracked exception's detail as plain strings. The report side covers creator, creation
 * date, explanation and image; the handling side covers date, user and image. No field is parsed
 * or checked.
 */
package info.jalnoria.taurus.entity.inspection;

/**
 * 巡检异常进度跟踪详情：上报与整改的人、时间、说明和图片。
 */
public class InspectionProgressTrackDetailBean {
    private String id;
    private String projectName;
    private String officeName;
    /**
     * A plain string here, whereas the tracking list row maps createBy to a nested object with id
     * and name. The two payloads therefore cannot share one mapping for this field.
     */
    private String createBy;
    private String createDate;
    private String excExplain;
    /**
     * A single string; this class does not split it into several urls.
     */
    private String imgUrl;
    /**
     * The handling fields stay null until set, so a screen showing them should check for null
     * before display.
     */
    private String handleDate;
    private String handleUser;
    /**
     * Has the same single-string form as imgUrl.
     */
    private String handleImgUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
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

    public String getExcExplain() {
        return excExplain;
    }

    public void setExcExplain(String excExplain) {
        this.excExplain = excExplain;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getHandleDate() {
        return handleDate;
    }

    public void setHandleDate(String handleDate) {
        this.handleDate = handleDate;
    }

    public String getHandleUser() {
        return handleUser;
    }

    public void setHandleUser(String handleUser) {
        this.handleUser = handleUser;
    }

    public String getHandleImgUrl() {
        return handleImgUrl;
    }

    public void setHandleImgUrl(String handleImgUrl) {
        this.handleImgUrl = handleImgUrl;
    }
}
