/*
 * Serializable holder for a daily report kept on the device. It holds text for finished work,
 * unfinished work and help needed, a postscript, a list of strings named fileList and a list of
 * picked images. The string list and the image list are separate fields with separate accessors,
 * and nothing here keeps them in step.
 */
package info.jalnoria.taurus.entity.dialyweekly;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocalDialyInfo implements Serializable {
    private String finishJob;
    private String undoJob;
    private String helpJob;
    private String ps;
    private List<String> fileList;

    public ArrayList<ImageItem> getImgsList() {
        return imgsList;
    }

    public void setImgsList(ArrayList<ImageItem> imgsList) {
        this.imgsList = imgsList;
    }

    /**
     * Null until set. The getter and setter share the list reference rather than copying it.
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

    public List<String> getFileList() {
        return fileList;
    }

    public void setFileList(List<String> fileList) {
        this.fileList = fileList;
    }
}
