/*
 * Holds one study list entry as seven strings plus the boolean chosed, all behind plain accessors.
 * Because chosed is an ordinary non-transient field, Java serialization saves and restores it
 * along with the rest.
 */
package info.jalnoria.taurus.entity.study;

import java.io.Serializable;

/** A course or topic of the filtered study list; chosed marks a picked one. */
public class StudyListBean implements Serializable {
    private String id;
    private String name;
    private String type;
    private String image;
    private String speaker;
    private String studyIntr;
    /**
     * Stored as given; this class applies no unit or format.
     */
    private String videoTime;
    /**
     * Primitive boolean, so it starts false; its getter is isChosed, following the bean naming
     * rule for booleans.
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSpeaker() {
        return speaker;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    public String getStudyIntr() {
        return studyIntr;
    }

    public void setStudyIntr(String studyIntr) {
        this.studyIntr = studyIntr;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public boolean isChosed() {
        return chosed;
    }

    public void setChosed(boolean chosed) {
        this.chosed = chosed;
    }
}
