/*
 * A project option for a picker, holding an id, a name, an orgId and a chose flag. The flag starts
 * false and is not exclusive across instances, so keeping only one choice is up to the caller.
 */
package info.jalnoria.taurus.entity.chargecode;

import java.io.Serializable;

/** A project in the fee-code project picker; chose marks the picked one. */
public class CodeListEntity implements Serializable {
    private String id;
    private String name;
    private String orgId;
    private boolean chose;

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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public boolean isChose() {
        return chose;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }
}
