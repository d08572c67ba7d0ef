/*
 * Holds one family member of a user: name, birthday, contact, department, professional title and
 * relation. Each is a String with a plain getter and setter. The class is Serializable but
 * declares no serialVersionUID, so the JVM computes one from the class shape, and adding or
 * removing a field changes it.
 */
package info.jalnoria.taurus.entity.user;

import java.io.Serializable;

public class UserFamilyMembersVo implements Serializable {

    private String fmName;
    /**
     * Kept as text with no date format enforced, so any parsing is left to the caller.
     */
    private String fmBirthday;
    private String fmContact;
    private String fmDept;
    private String fmProfessionalTitle;
    private String fmRelation;

    public String getFmRelation() {
        return fmRelation;
    }

    public void setFmRelation(String fmRelation) {
        this.fmRelation = fmRelation;
    }

    public String getFmName() {
        return fmName;
    }

    public void setFmName(String fmName) {
        this.fmName = fmName;
    }

    public String getFmBirthday() {
        return fmBirthday;
    }

    public void setFmBirthday(String fmBirthday) {
        this.fmBirthday = fmBirthday;
    }

    public String getFmContact() {
        return fmContact;
    }

    public void setFmContact(String fmContact) {
        this.fmContact = fmContact;
    }

    public String getFmDept() {
        return fmDept;
    }

    public void setFmDept(String fmDept) {
        this.fmDept = fmDept;
    }

    public String getFmProfessionalTitle() {
        return fmProfessionalTitle;
    }

    public void setFmProfessionalTitle(String fmProfessionalTitle) {
        this.fmProfessionalTitle = fmProfessionalTitle;
    }
}
