/*
 * Pairs a process type code with its name. The no-argument constructor leaves both fields null so
 * they can be filled through setters, the two-argument constructor sets both at once, and no check
 * ties the name to the code.
 */
package info.jalnoria.taurus.entity.approve;

import java.io.Serializable;

/** A process type of the approval filter: type code and its name. */
public class ProcessTypes implements Serializable {
    private String type;
    private String typeName;

    public ProcessTypes() {
    }

    public ProcessTypes(String type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
