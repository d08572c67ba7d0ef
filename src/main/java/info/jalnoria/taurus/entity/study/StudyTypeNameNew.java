/*
 * Adds a selection flag to an id and name pair; the three fields are independent and none is
 * checked.
 */
package info.jalnoria.taurus.entity.study;

import java.io.Serializable;

/** A study category of the filter; chosed marks a picked one. */
public class StudyTypeNameNew implements Serializable {
    private String id;
    private String name;
    /**
     * Starts false and changes only through setChosed; the bean getter is isChosed.
     */
    private boolean chosed;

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

    public boolean isChosed() {
        return chosed;
    }

    public void setChosed(boolean chosed) {
        this.chosed = chosed;
    }
}
