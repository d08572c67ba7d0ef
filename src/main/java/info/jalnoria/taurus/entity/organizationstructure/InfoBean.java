/*
 * Holds the company, the project and the reception user as id-and-name string pairs. Values are
 * stored and returned as given, with no check that an id matches its name, and unset fields read
 * as null.
 */
package info.jalnoria.taurus.entity.organizationstructure;

import java.io.Serializable;

/** The user's company and project with the project's reception user, as a new check order starts from. */
public class InfoBean implements Serializable {

    /**
     * Ids and names are kept side by side, so a screen can show the name while sending the id.
     */
    private String companyId;
    private String companyName;
    private String projectId;
    private String projectName;
    /**
     * This is the display name, while receptionUserId below is its key. The setters update each
     * one independently, so a caller that changes one must also change the other.
     */
    private String receptionUser;
    private String receptionUserId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public String getReceptionUser() {
        return receptionUser;
    }

    public void setReceptionUser(String receptionUser) {
        this.receptionUser = receptionUser;
    }

    public String getReceptionUserId() {
        return receptionUserId;
    }

    public void setReceptionUserId(String receptionUserId) {
        this.receptionUserId = receptionUserId;
    }

}
