/*
 * Holds one ranking row as id and name pairs at several levels, a user name, the rate as
 * preformatted text and an integer place. The class neither checks nor derives any field; for
 * example, rank is never computed from proportionString.
 */
package info.jalnoria.taurus.entity.statics;

import java.io.Serializable;

/** A row of a handling-rate ranking: the area, company, project or person, and its rate. */
public class RankEntity implements Serializable {
    /**
     * The accessors are getACode and setACode, so java.beans introspection names the property
     * ACode, not aCode, because the first two letters of the name are capitals; the same holds for
     * AName, OId and OName.
     */
    private String aCode;
    private String aName;
    private String oId;
    private String oName;
    private String projectId;
    private String projectName;
    private String userName;
    /**
     * Stored as display text; ordering rows by rate needs it parsed first.
     */
    private String proportionString;
    /**
     * Primitive int, so a row whose rank was never set reads as 0.
     */
    private int rank;

    public String getACode() {
        return aCode;
    }

    public void setACode(String aCode) {
        this.aCode = aCode;
    }

    public String getAName() {
        return aName;
    }

    public void setAName(String aName) {
        this.aName = aName;
    }

    public String getOId() {
        return oId;
    }

    public void setOId(String oId) {
        this.oId = oId;
    }

    public String getOName() {
        return oName;
    }

    public void setOName(String oName) {
        this.oName = oName;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProportionString() {
        return proportionString;
    }

    public void setProportionString(String proportionString) {
        this.proportionString = proportionString;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
