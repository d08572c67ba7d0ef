/*
 * Holds one study category as an id and a name with plain accessors, and it serializes whole
 * because both fields are Strings.
 */
package info.jalnoria.taurus.entity.study;

import java.io.Serializable;
import java.util.List;

public class StudyTypeName implements Serializable {

    private String id;
    private String name;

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

}
