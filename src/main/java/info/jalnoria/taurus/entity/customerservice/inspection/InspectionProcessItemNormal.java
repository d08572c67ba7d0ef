/*
 * Serializable value holder for one inspection item: a text explanation, an id, a single image URL
 * string, a separate local id and a list of picked images. Each field is only set and read through
 * plain accessors, and nothing here links imgurl to imgsList.
 */
package info.jalnoria.taurus.entity.customerservice.inspection;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;

public class InspectionProcessItemNormal implements Serializable {
    private String explain;
    private String id;
    private String imgurl;

    public ArrayList<ImageItem> getImgsList() {
        return imgsList;
    }

    public void setImgsList(ArrayList<ImageItem> imgsList) {
        this.imgsList = imgsList;
    }

    /**
     * Null until setImgsList is called. The getter returns the same list object it was given, so
     * callers share it and can change it.
     */
    private ArrayList<ImageItem> imgsList;
    private String localid;

    public String getLocalid() {
        return localid;
    }

    public void setLocalid(String localid) {
        this.localid = localid;
    }



    public String getExplain() {
        return explain;
    }

    public String getId() {
        return id;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getImgurl() {
        return imgurl;
    }
}
