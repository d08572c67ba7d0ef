/*
 * Holds the entries of one new work log (date, content, place, unfinished and help-needed text,
 * and a list of picked images) through plain accessors with no checks.
 */
package info.jalnoria.taurus.entity.joblog;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 新建工作日志的内容类
 * 包含：
 * 1.日期
 * 2.工作内容
 * 3.地点
 * 4.图片
 */

public class NewJobInfo implements Serializable{
    //日期
    private String date = null;
    //工作内容
    private String jobcontent = null;
    //地点
    private String address = null;
    //图片
    private ArrayList<ImageItem> imgsList;
    //未完成工作内容
    private String unfinishcontent;
    //需要协作的工作内容
    private String needhelpcontent;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getJobcontent() {
        return jobcontent;
    }

    public void setJobcontent(String jobcontent) {
        this.jobcontent = jobcontent;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this object; it is
     * null until setImgsList is called.
     */
    public ArrayList<ImageItem> getImgsList() {
        return imgsList;
    }

    /**
     * Keeps the caller's list reference, and for Java serialization of this object to succeed
     * every element in it must itself be serializable.
     */
    public void setImgsList(ArrayList<ImageItem> imgsList) {
        this.imgsList = imgsList;
    }

    public String getUnfinishcontent() {
        return unfinishcontent;
    }

    public void setUnfinishcontent(String unfinishcontent) {
        this.unfinishcontent = unfinishcontent;
    }

    public String getNeedhelpcontent() {
        return needhelpcontent;
    }

    public void setNeedhelpcontent(String needhelpcontent) {
        this.needhelpcontent = needhelpcontent;
    }

}
