/*
 * Groups one category by id and name with three lists of beans nested inside InspectProcessEnity:
 * plain items, areas, and in-room items. Setters store the caller's list by reference, so later
 * changes to that list show through the getter. A list that was never set reads as null, so
 * callers must check before iterating.
 */
package info.jalnoria.taurus.entity.customerservice.inspection;

import java.util.List;

public class InspectionProcessCategoryStatic {
    private String id;

    private String categoryName;
    private List<InspectProcessEnity.ProcessItemListBean> processItemList ;
    private List<InspectProcessEnity.ProcessAreaListBean> processAreaList;
    /**
     * The element type is nested two levels deep, inside ProcessAreaListBean, which sets it apart
     * from the top-level ProcessItemListBean used by processItemList.
     */
    private List<InspectProcessEnity.ProcessAreaListBean.ProcessItemListBeanX> processInRoomItemList;
    private InspectionProcess mProcess;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<InspectProcessEnity.ProcessItemListBean> getProcessItemList() {
        return processItemList;
    }

    public void setProcessItemList(List<InspectProcessEnity.ProcessItemListBean> processItemList) {
        this.processItemList = processItemList;
    }

    public List<InspectProcessEnity.ProcessAreaListBean> getProcessAreaList() {
        return processAreaList;
    }

    public void setProcessAreaList(List<InspectProcessEnity.ProcessAreaListBean> processAreaList) {
        this.processAreaList = processAreaList;
    }

    public List<InspectProcessEnity.ProcessAreaListBean.ProcessItemListBeanX> getProcessInRoomItemList() {
        return processInRoomItemList;
    }

    public void setProcessInRoomItemList(List<InspectProcessEnity.ProcessAreaListBean.ProcessItemListBeanX> processInRoomItemList) {
        this.processInRoomItemList = processInRoomItemList;
    }
}
