/*
 * Serializable holder for a weekly report kept on the device. Besides free text for the summary,
 * next work, finished and unfinished work, advice, help and a postscript, it holds a list of
 * WeekllyAddFinishEntity rows, a list of WeeklyNextWeekPlanEntity rows and a list of picked
 * images. Only id has a default; every other field is null until set.
 */
package info.jalnoria.taurus.entity.dialyweekly;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocalWeeklyInfo implements Serializable {
    /**
     * Starts empty rather than null, so getId returns null only if setId was given null.
     */
    private String id="";
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    private String zongjieJob;

    public String getZongjieJob() {
        return zongjieJob;
    }

    public void setZongjieJob(String zongjieJob) {
        this.zongjieJob = zongjieJob;
    }

    private String nextJob;

    public String getNextJob() {
        return nextJob;
    }

    public void setNextJob(String nextJob) {
        this.nextJob = nextJob;
    }

    private String finishJob;
    private String undoJob;
    private String advice;
    /**
     * Both lists are stored by reference. Serializing this object writes their elements too, so
     * each element class must be serializable, as WeekllyAddFinishEntity is.
     */
    private List<WeekllyAddFinishEntity> addFinishEntities;
    private List<WeeklyNextWeekPlanEntity> nextWeekPlanEntities;
    private String helpJob;
    private String ps;

    public ArrayList<ImageItem> getImgsList() {
        return imgsList;
    }

    public void setImgsList(ArrayList<ImageItem> imgsList) {
        this.imgsList = imgsList;
    }

    /**
     * Like the other fields, it is declared between accessors and stays null until setImgsList is
     * called.
     */
    private ArrayList<ImageItem> imgsList;
    public String getFinishJob() {
        return finishJob;
    }

    public void setFinishJob(String finishJob) {
        this.finishJob = finishJob;
    }

    public String getUndoJob() {
        return undoJob;
    }

    public void setUndoJob(String undoJob) {
        this.undoJob = undoJob;
    }

    public String getAdvice() {
        return advice;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }



    public List<WeekllyAddFinishEntity> getAddFinishEntities() {
        return addFinishEntities;
    }

    public void setAddFinishEntities(List<WeekllyAddFinishEntity> addFinishEntities) {
        this.addFinishEntities = addFinishEntities;
    }

    public List<WeeklyNextWeekPlanEntity> getNextWeekPlanEntities() {
        return nextWeekPlanEntities;
    }

    public void setNextWeekPlanEntities(List<WeeklyNextWeekPlanEntity> nextWeekPlanEntities) {
        this.nextWeekPlanEntities = nextWeekPlanEntities;
    }

    public String getHelpJob() {
        return helpJob;
    }

    public void setHelpJob(String helpJob) {
        this.helpJob = helpJob;
    }

    public String getPs() {
        return ps;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

}
