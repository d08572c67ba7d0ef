package info.jalnoria.taurus.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import info.jalnoria.taurus.entity.work.WorkAreaProjectEntity;
import java.io.Serializable;
import java.util.List;

/** One cell of a work grid (title, memo, function, todo tips, banner, area card); itemType picks the layout. */
public class WorkIndexEntity implements MultiItemEntity, Serializable {
    private int itemType;
    private String name;
    private String code;
    private String picUrl;
    private String memo;
    private String openModel;
    private String htmlUrl;
    private String htmlLogin;
    /**
     * The unread count is a string, so a badge must parse it.
     */
    private String unReadCount;
    private String bussinessId;
    private String subBussinessId;
    /**
     * Defaults to false unless set.
     */
    private boolean addable;
    /**
     * Only meaningful for an area card; other cells leave it null.
     */
    private WorkAreaProjectEntity areaProject;
    /**
     * Reuses the nested types of WorkIndexGridEntity, so changes there change these lists too.
     */
    private List<WorkIndexGridEntity.AppBannerConfig> headerImgList;
    private List<WorkIndexGridEntity.TodoTaskListBean> tiplist;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getOpenModel() {
        return openModel;
    }

    public void setOpenModel(String openModel) {
        this.openModel = openModel;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public String getHtmlLogin() {
        return htmlLogin;
    }

    public void setHtmlLogin(String htmlLogin) {
        this.htmlLogin = htmlLogin;
    }

    public String getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(String unReadCount) {
        this.unReadCount = unReadCount;
    }

    public String getBussinessId() {
        return bussinessId;
    }

    public void setBussinessId(String bussinessId) {
        this.bussinessId = bussinessId;
    }

    public String getSubBussinessId() {
        return subBussinessId;
    }

    public void setSubBussinessId(String subBussinessId) {
        this.subBussinessId = subBussinessId;
    }

    public boolean isAddable() {
        return addable;
    }

    public void setAddable(boolean addable) {
        this.addable = addable;
    }

    public WorkAreaProjectEntity getAreaProject() {
        return areaProject;
    }

    public void setAreaProject(WorkAreaProjectEntity areaProject) {
        this.areaProject = areaProject;
    }

    public List<WorkIndexGridEntity.AppBannerConfig> getHeaderImgList() {
        return headerImgList;
    }

    public void setHeaderImgList(List<WorkIndexGridEntity.AppBannerConfig> headerImgList) {
        this.headerImgList = headerImgList;
    }

    public List<WorkIndexGridEntity.TodoTaskListBean> getTiplist() {
        return tiplist;
    }

    public void setTiplist(List<WorkIndexGridEntity.TodoTaskListBean> tiplist) {
        this.tiplist = tiplist;
    }
}
