/*
 * Holds a position's code and name as strings, returned unchanged.
 */
package info.jalnoria.taurus.entity.organizationstructure;

import java.io.Serializable;

/** A position (code and name) of the organisation filters. */
public class OrgaPosition implements Serializable {
    private String pCode;
    private String pName;

    /**
     * The accessor names follow the field names pCode and pName as written, hence the lower-case p
     * after get and set.
     */
    public String getpCode() {
        return pCode;
    }

    public void setpCode(String pCode) {
        this.pCode = pCode;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }
}
