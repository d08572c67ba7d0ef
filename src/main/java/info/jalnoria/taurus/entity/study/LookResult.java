package info.jalnoria.taurus.entity.study;

import java.io.Serializable;

/** Answer of starting to watch or read something: the id of the viewing record. */
public class LookResult implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
