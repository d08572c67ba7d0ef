/*
 * Holds an exam entry as an id, a name and an int named examed, exposed through plain accessors
 * and Serializable for Java serialization.
 */
package info.jalnoria.taurus.entity.study;

import java.io.Serializable;
import java.util.List;

public class Exam implements Serializable {

    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int examed;
    private String id;
    private String name;

    public int getExamed() {
        return examed;
    }

    public void setExamed(int examed) {
        this.examed = examed;
    }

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
