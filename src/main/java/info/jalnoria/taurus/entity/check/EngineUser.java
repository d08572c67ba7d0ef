package info.jalnoria.taurus.entity.check;

import java.io.Serializable;

/** A staff member that an engineering check can be reported to. */
public class EngineUser implements Serializable {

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
