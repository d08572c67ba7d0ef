/*
 * A mutable popup option that holds a caption, a type code and a selected flag; it is created
 * either empty or with all three values at once.
 */
package info.jalnoria.taurus.entity.approve;

import java.io.Serializable;

/** A choice of a filter popup: caption, type code and whether it is selected. */
public class pupApproveItem implements Serializable {
    private String itemName;
    private String type;
    private boolean enabled;

    /**
     * Leaves both strings null and enabled false, so the setters must fill it afterwards.
     */
    public pupApproveItem() {
    }

    /**
     * Stores the three arguments as given, with no null or value checks.
     */
    public pupApproveItem(String itemName, String type, boolean enabled) {
        this.itemName = itemName;
        this.type = type;
        this.enabled = enabled;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
