/*
 * Holds one favourite person as shown in a list: names of company, office and position, a portrait
 * path, and status code and text. Two ids are kept, one for the favourite record and one for the
 * person. All fields are strings stored and returned unchanged, so any field left unset reads as
 * null.
 */
package info.jalnoria.taurus.entity.organizationstructure;

import java.io.Serializable;
import java.util.List;

public class OrganizationFavoriteEntity implements Serializable {

    private String companyName;
    /**
     * This is the favourite record's id, while id below belongs to the person. Code that removes a
     * favourite and code that opens a person must not swap the two.
     */
    private String favoriteid;
    private String id;
    private String name;
    private String officeName;
    /**
     * Stored as given, with no check that it is a valid path.
     */
    private String portraitPath;
    private String positionName;
    /**
     * status is the code and statusStr its text. They are independent fields, so a caller must
     * update them together.
     */
    private String status;
    private String statusStr;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getFavoriteid() {
        return favoriteid;
    }

    public void setFavoriteid(String favoriteid) {
        this.favoriteid = favoriteid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getPortraitPath() {
        return portraitPath;
    }

    public void setPortraitPath(String portraitPath) {
        this.portraitPath = portraitPath;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

}
