/*
 * Holds one study course as seven strings with plain accessors: id, name, two type fields, a link,
 * an intro and a weight. It implements Serializable, and since every field is a String the whole
 * object serializes.
 */
package info.jalnoria.taurus.entity.study;

import java.io.Serializable;

/** A course (video or article) of the study module. */
public class Study implements Serializable {
    private String id;
    private String name;
    /**
     * type and studyType are stored independently; nothing here ties one to the other.
     */
    private String type;
    private String href;
    private String studyIntro;
    private String studyType;
    /**
     * Text, so numeric ordering needs parsing; plain string order puts "10" before "9".
     */
    private String weight;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getStudyIntro() {
        return studyIntro;
    }

    public void setStudyIntro(String studyIntro) {
        this.studyIntro = studyIntro;
    }

    public String getStudyType() {
        return studyType;
    }

    public void setStudyType(String studyType) {
        this.studyType = studyType;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
