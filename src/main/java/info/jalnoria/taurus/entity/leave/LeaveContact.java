/*
 * Holds one pickable contact as four strings that the setters store and the getters hand back
 * unchanged. Nothing is checked or defaulted, so any field left unset reads as null. Being
 * Serializable, an entry can go through Java serialization as a whole.
 */
package info.jalnoria.taurus.entity.leave;

import java.io.Serializable;

/** A company, department or person of the contact pickers (type tells which). */
public class LeaveContact implements Serializable {
    private String id;
    private String name;
    /**
     * This is kept as free text; the shown code fixes no allowed values, so callers that branch on
     * it must agree on the exact strings.
     */
    private String type;
    private String picUrl;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
