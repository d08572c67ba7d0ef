/*
 * A tree node: each class holds an id, a name and a list of child classes of the same type, so
 * nesting can go to any depth.
 */
package info.jalnoria.taurus.entity.customerservice.inspection;

import java.io.Serializable;
import java.util.List;

/** A repair class with its sub classes (reparirCclassifyype/0). */
public class RepairDict implements Serializable {

    private String id;
    private String name;
    /**
     * A leaf may carry null or an empty list, so code walking the tree must check both before
     * recursing. The getter returns the stored list itself.
     */
    private List<RepairDict> children;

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

    public List<RepairDict> getChildren() {
        return children;
    }

    public void setChildren(List<RepairDict> children) {
        this.children = children;
    }
}
