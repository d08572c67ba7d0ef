package info.jalnoria.taurus.entity.todo;

import java.io.Serializable;

/** An area of the todo filters: id and name. */
public class TodoAreaBean implements Serializable {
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
