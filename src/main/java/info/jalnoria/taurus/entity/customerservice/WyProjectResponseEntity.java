/*
 * Holds a project name and code in fields that begin with a capital letter, so a mapper keyed on
 * field names expects the keys ProjectName and Projectcode, while the getters and setters use the
 * usual bean names.
 */
package info.jalnoria.taurus.entity.customerservice;

public class WyProjectResponseEntity {
    private String ProjectName;
    private String Projectcode;

    public String getProjectcode() {
        return Projectcode;
    }

    public void setProjectcode(String projectcode) {
        Projectcode = projectcode;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }
}
