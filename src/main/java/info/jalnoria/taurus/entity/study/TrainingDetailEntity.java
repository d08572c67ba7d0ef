/*
 * Holds one training's detail: title, type, content, site, start and end dates, an exam id and two
 * int fields, isExam and isSign. Every field is set and read through plain accessors, and none is
 * parsed, checked or derived from another.
 */
package info.jalnoria.taurus.entity.study;

import java.io.Serializable;
import java.util.List;

public class TrainingDetailEntity implements Serializable {

    private String content;
    /**
     * The dates stay as text, so nothing here checks that endDate comes after startDate.
     */
    private String endDate;
    private String examId;
    private String id;
    /**
     * Primitive int, so it is 0 when unset; its getter is getIsExam, so bean tools name the
     * property isExam.
     */
    private int isExam;
    /**
     * Set independently of isExam; both default to 0.
     */
    private int isSign;
    private String site;
    private String startDate;
    private String title;
    private String type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsExam() {
        return isExam;
    }

    public void setIsExam(int isExam) {
        this.isExam = isExam;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
