/*
 * Holds one row of an inspection point list with the same project, spot, time-range and status
 * fields as InspectionPointDetailEntity, plus field and ramark Strings in place of the result,
 * standard and image fields. It is a plain mutable holder with no logic, so each getter returns
 * whatever its setter last stored and unset fields keep Java defaults.
 */
package info.jalnoria.taurus.entity.inspection;

public class InspectionPointListEntity {
    /**
     * id and createDate are primitive longs that read 0 when never set, which looks the same as a
     * stored 0.
     */
    private long id;
    private long createDate;
    private String groupBy;
    /**
     * field and ramark are stored as given, and their setters do no trimming, checking or null
     * handling.
     */
    private String field;
    private String ramark;

    private String projectId;
    private String projectName;

    private String spotName;
    /**
     * spotId is a long, while projectId and spotCode are Strings.
     */
    private long spotId;
    private String spotCode;
    private String location;
    /**
     * The range bounds are kept as unparsed Strings, so their format and their order are not
     * checked here.
     */
    private String duringStart;
    private String duringEnd;
    private String system;
    private String spotType;
    /**
     * spotInsStatus is a free String rather than a fixed set of values, so any text is accepted.
     */
    private String spotInsStatus;
    private String bitchNo;

    /**
     * A primitive that is false unless set, so it can never be null.
     */
    private boolean searchFromPage;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getRamark() {
        return ramark;
    }

    public void setRamark(String ramark) {
        this.ramark = ramark;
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
