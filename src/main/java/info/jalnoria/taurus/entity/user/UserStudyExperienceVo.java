/*
 * Holds one education entry of a user: start and end time, department, professional title,
 * education level and certificate type. All six are Strings with plain accessors. It is
 * Serializable with no serialVersionUID, so changing the fields changes the computed serial
 * version.
 */
package info.jalnoria.taurus.entity.user;

import java.io.Serializable;

public class UserStudyExperienceVo implements Serializable {

    /**
     * The start and end times are free-form Strings, so nothing here checks that stuEndTime falls
     * after stuStaTime or that either one is a valid date.
     */
    private String stuStaTime;
    private String stuEndTime;
    private String stuDept;
    private String stuProfessionalTitle;
    private String stuEducation;
    private String stuCertificateType;

    public String getStuStaTime() {
        return stuStaTime;
    }

    public void setStuStaTime(String stuStaTime) {
        this.stuStaTime = stuStaTime;
    }

    public String getStuEndTime() {
        return stuEndTime;
    }

    public void setStuEndTime(String stuEndTime) {
        this.stuEndTime = stuEndTime;
    }

    public String getStuDept() {
        return stuDept;
    }

    public void setStuDept(String stuDept) {
        this.stuDept = stuDept;
    }

    public String getStuProfessionalTitle() {
        return stuProfessionalTitle;
    }

    public void setStuProfessionalTitle(String stuProfessionalTitle) {
        this.stuProfessionalTitle = stuProfessionalTitle;
    }

    public String getStuEducation() {
        return stuEducation;
    }

    public void setStuEducation(String stuEducation) {
        this.stuEducation = stuEducation;
    }

    public String getStuCertificateType() {
        return stuCertificateType;
    }

    public void setStuCertificateType(String stuCertificateType) {
        this.stuCertificateType = stuCertificateType;
    }
}
