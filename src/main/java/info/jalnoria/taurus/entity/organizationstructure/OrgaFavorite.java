/*
 * Holds one favourite record as six strings: company, id, office, status, status text and user.
 * The strings are stored and returned unchanged, and unset ones read as null.
 */
package info.jalnoria.taurus.entity.organizationstructure;

import java.io.Serializable;
import java.util.List;

public class OrgaFavorite implements Serializable {

    private String company;
    /**
     * The favourite's own id, which is separate from the user it points to.
     */
    private String id;
    private String office;
    /**
     * status holds a code and statusStr its display text. The setters update each one separately,
     * so a caller that changes one must also change the other.
     */
    private String status;
    private String statusStr;
    private String user;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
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

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

}
