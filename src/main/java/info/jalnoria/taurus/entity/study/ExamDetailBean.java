/*
 * Holds an exam's detail as seven strings: content, open type name, title, url, and the qualifying
 * score, total score and total time. Nothing is parsed, so each value reaches the caller exactly
 * as it was set.
 */
package info.jalnoria.taurus.entity.study;

import java.io.Serializable;
import java.util.List;

public class ExamDetailBean implements Serializable {

    private String content;
    private String openTypeName;
    /**
     * Text, so comparing a result against it needs parsing: as strings, "100".compareTo("60") is
     * negative, which ranks 100 below 60.
     */
    private String qualifyScore;
    private String title;
    private String totalScore;
    /**
     * This class fixes no unit or format; the value is stored as given.
     */
    private String totalTime;
    private String url;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOpenTypeName() {
        return openTypeName;
    }

    public void setOpenTypeName(String openTypeName) {
        this.openTypeName = openTypeName;
    }

    public String getQualifyScore() {
        return qualifyScore;
    }

    public void setQualifyScore(String qualifyScore) {
        this.qualifyScore = qualifyScore;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
