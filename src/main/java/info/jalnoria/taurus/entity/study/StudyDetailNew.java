/*
 * Stores seven strings per course, namely id, name, two links, intro, exam id and a download flag,
 * behind plain accessors, with nothing parsed or checked.
 */
package info.jalnoria.taurus.entity.study;

import java.io.Serializable;

/** A course as the newer study lists send it: links, intro, exam and download flag. */
public class StudyDetailNew implements Serializable {
    private String id;
    private String name;
    private String href;
    /**
     * Kept apart from href; this class does not choose between the two links.
     */
    private String otherUrl;
    private String studyIntr;
    /**
     * A plain string with no check, so an unset value is null.
     */
    private String examId;
    /**
     * A String rather than a boolean, so testing it means comparing text with equals; == would
     * compare references.
     */
    private String downloadFlag;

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

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getOtherUrl() {
        return otherUrl;
    }

    public void setOtherUrl(String otherUrl) {
        this.otherUrl = otherUrl;
    }

    public String getStudyIntr() {
        return studyIntr;
    }

    public void setStudyIntr(String studyIntr) {
        this.studyIntr = studyIntr;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getDownloadFlag() {
        return downloadFlag;
    }

    public void setDownloadFlag(String downloadFlag) {
        this.downloadFlag = downloadFlag;
    }
}
