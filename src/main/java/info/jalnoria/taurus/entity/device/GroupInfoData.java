package info.jalnoria.taurus.entity.device;

import java.io.Serializable;
import java.util.List;

public class GroupInfoData implements Serializable {

    private boolean expanded;
    private String name;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
