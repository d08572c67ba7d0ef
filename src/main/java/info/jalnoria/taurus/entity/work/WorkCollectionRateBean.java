/*
 * Holds the query parameters as five strings: the caller's username and accessKey, plus the chosen
 * company, office and position. All of them default to null, and each is set one by one through
 * its setter with no validation.
 */
package info.jalnoria.taurus.entity.work;

/** 查询工作台收缴率的请求体 */
public class WorkCollectionRateBean {
    private String username;
    private String accessKey;
    /**
     * companyId, officeId and positionName use the same names as fields in MatchsEntity, so a
     * chosen identity can be copied across field by field.
     */
    private String companyId;
    private String officeId;
    private String positionName;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

}
