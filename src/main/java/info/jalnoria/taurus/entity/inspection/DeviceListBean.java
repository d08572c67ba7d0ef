/*
 * One device row in an inspection. The plain fields hold the device's identity, result, note and
 * image address, while two transient lists keep the picked photos and uploaded urls locally.
 */
package info.jalnoria.taurus.entity.inspection;

import com.lzy.imagepicker.bean.ImageItem;
import java.util.ArrayList;
import java.util.List;

/**
 * 新巡检：空间内的一台设备，巡检时填结果（eqStatus 0合格/1不合格/2不存在）、备注和照片。imgs、imgurl只在本机使用（选的照片、已上传的地址），不随结果提交。
 */
public class DeviceListBean {
    private String id;
    private String eqName;
    private String eqNo;
    private String eqType;
    /**
     * A string code that is null until a result is chosen; compare it with equals.
     */
    private String eqStatus;
    private String eqDescription;
    /**
     * Stored as one string; this class does not split or join multiple addresses.
     */
    private String eqImgAddress;
    /**
     * Java serialization and Gson under its default settings both skip transient fields. The list
     * starts empty so photos can be added without a null check, but the setter accepts any list,
     * including null.
     */
    private transient ArrayList<ImageItem> imgs = new ArrayList<>();
    /**
     * Handled the same way as imgs. The getter returns the live list, so adding to it changes this
     * bean.
     */
    private transient List<String> imgurl = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEqName() {
        return eqName;
    }

    public void setEqName(String eqName) {
        this.eqName = eqName;
    }

    public String getEqNo() {
        return eqNo;
    }

    public void setEqNo(String eqNo) {
        this.eqNo = eqNo;
    }

    public String getEqType() {
        return eqType;
    }

    public void setEqType(String eqType) {
        this.eqType = eqType;
    }

    public String getEqStatus() {
        return eqStatus;
    }

    public void setEqStatus(String eqStatus) {
        this.eqStatus = eqStatus;
    }

    public String getEqDescription() {
        return eqDescription;
    }

    public void setEqDescription(String eqDescription) {
        this.eqDescription = eqDescription;
    }

    public String getEqImgAddress() {
        return eqImgAddress;
    }

    public void setEqImgAddress(String eqImgAddress) {
        this.eqImgAddress = eqImgAddress;
    }

    public ArrayList<ImageItem> getImgs() {
        return imgs;
    }

    public void setImgs(ArrayList<ImageItem> imgs) {
        this.imgs = imgs;
    }

    public List<String> getImgurl() {
        return imgurl;
    }

    public void setImgurl(List<String> imgurl) {
        this.imgurl = imgurl;
    }
}
