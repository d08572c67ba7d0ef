/*
 * Holds one node of a check type tree as flat fields. parentId links a node to another node's id,
 * and nothing here checks that the parent exists.
 */
package info.jalnoria.taurus.entity.check;

import java.io.Serializable;

/** A quality check type (type 1 class, 2 sub-class, 3 item with its contents and score), parentId its parent's id. */
public class CheckTypeEnity implements Serializable {

    private String id;
    private String title;
    private String parentId;
    /**
     * Defaults to 0 when unset, which is outside the 1 to 3 levels.
     */
    private int type;
    private String contents;
    /**
     * A String, so sums need parsing; for example, "2.5" goes through Double.parseDouble, and a
     * non-numeric value throws NumberFormatException there.
     */
    private String score;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

}
