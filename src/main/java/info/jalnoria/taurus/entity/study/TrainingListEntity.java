/*
 * Holds one row of a training list: title, type, site, status, dates, an id and the boolean
 * ischosed, through plain accessors with no parsing. It is Serializable, and every field is a
 * String or a primitive, so the whole row serializes.
 */
package info.jalnoria.taurus.entity.study;

import java.io.Serializable;
import java.util.List;

public class TrainingListEntity implements Serializable {

    private String endDate;
    private String id;
    /**
     * Primitive boolean, so it starts false; the getter follows the boolean bean rule as
     * isIschosed, which makes the bean property ischosed.
     */
    private boolean ischosed;
    private String site;
    private String startDate;
    /**
     * Text, so status checks must use equals; null when unset.
     */
    private String status;
    private String title;
    private String type;

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIschosed() {
        return ischosed;
    }

    public void setIschosed(boolean ischosed) {
        this.ischosed = ischosed;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
