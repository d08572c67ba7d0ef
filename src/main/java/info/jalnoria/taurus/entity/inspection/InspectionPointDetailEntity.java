/*
 * Holds the data of one inspection point as plain mutable state: identifiers and a creation time,
 * the project and spot it belongs to, the inspection result, content and standards, an image
 * reference, and a flag about where a search came from. Nothing here computes or checks values.
 * Each getter returns what its setter last stored, and fields that are never set keep Java
 * defaults: 0 for the longs, false for the flag and null for the Strings.
 */
package info.jalnoria.taurus.entity.inspection;

public class InspectionPointDetailEntity {
    /**
     * id and createDate are primitive longs, so an object that was never filled reads 0 for both,
     * not null, and callers cannot tell an unset value from a stored 0.
     */
    private long id;
    private long createDate;
    private String groupBy;

    /**
     * The result, content, standard and image fields are free text, and the setters below enforce
     * no format or allowed set of values.
     */
    private String result;
    private String content;
    private String inspectStandardEx;
    private String inspectStandard;
    private String exImgUrl;

    /**
     * projectId is a String while spotId below is a long, so the two identifiers are held and
     * passed in different types.
     */
    private String projectId;
    private String projectName;

    private String spotName;
    private long spotId;
    private String spotCode;
    private String location;
    /**
     * duringStart and duringEnd are stored as unparsed Strings, so nothing here checks their
     * format or that the start comes before the end.
     */
    private String duringStart;
    private String duringEnd;
    private String system;
    private String spotType;
    private String spotInsStatus;
    private String bitchNo;

    /**
     * Defaults to false until setSearchFromPage is called, and a reused object keeps whatever
     * value was set last.
     */
    private boolean searchFromPage;

    public String getInspectStandardEx() {
        return inspectStandardEx;
    }

    public void setInspectStandardEx(String inspectStandardEx) {
        this.inspectStandardEx = inspectStandardEx;
    }

    public String getInspectStandard() {
        return inspectStandard;
    }

    public void setInspectStandard(String inspectStandard) {
        this.inspectStandard = inspectStandard;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExImgUrl() {
        return exImgUrl;
    }

    public void setExImgUrl(String exImgUrl) {
        this.exImgUrl = exImgUrl;
    }

    public boolean isSearchFromPage() {
        return searchFromPage;
    }

    public void setSearchFromPage(boolean searchFromPage) {
        this.searchFromPage = searchFromPage;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getGroupBy() {
        return groupBy;
    }

    public void setGroupBy(String groupBy) {
        this.groupBy = groupBy;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getSpotName() {
        return spotName;
    }

    public void setSpotName(String spotName) {
        this.spotName = spotName;
    }

    public long getSpotId() {
        return spotId;
    }

    public void setSpotId(long spotId) {
        this.spotId = spotId;
    }

    public String getSpotCode() {
        return spotCode;
    }

    public void setSpotCode(String spotCode) {
        this.spotCode = spotCode;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDuringStart() {
        return duringStart;
    }

    public void setDuringStart(String duringStart) {
        this.duringStart = duringStart;
    }

    public String getDuringEnd() {
        return duringEnd;
    }

    public void setDuringEnd(String duringEnd) {
        this.duringEnd = duringEnd;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getSpotType() {
        return spotType;
    }

    public void setSpotType(String spotType) {
        this.spotType = spotType;
    }

    public String getSpotInsStatus() {
        return spotInsStatus;
    }

    public void setSpotInsStatus(String spotInsStatus) {
        this.spotInsStatus = spotInsStatus;
    }

    public String getBitchNo() {
        return bitchNo;
    }

    public void setBitchNo(String bitchNo) {
        this.bitchNo = bitchNo;
    }
}
