/*
 * Serializable name and pic strings behind plain getters and setters; nothing is loaded or
 * validated, and each stays null until it is set.
 */
package info.jalnoria.taurus.entity.contacts;

import java.io.Serializable;
import java.util.List;

public class DepartmentDetilEntity implements Serializable {

    private String name;
    private String pic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

}
