/*
 * Holder for one norm entry of an inspection report: a category name, an area, a norm item name
 * and five more String fields whose names end in List. Despite those names, each List field is a
 * single String, so any splitting into parts happens outside this class. The fields are declared
 * after their accessors and start null.
 */
package info.jalnoria.taurus.entity.customerservice.inspection;

public class InspectionProcessReportNorm {
    private String categoryName;
    private String strArea;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getStrArea() {
        return strArea;
    }

    public void setStrArea(String strArea) {
        this.strArea = strArea;
    }

    public String getItemNormName() {
        return itemNormName;
    }

    public void setItemNormName(String itemNormName) {
        this.itemNormName = itemNormName;
    }

    public String getItemNormNameList() {
        return itemNormNameList;
    }

    public void setItemNormNameList(String itemNormNameList) {
        this.itemNormNameList = itemNormNameList;
    }

    public String getItemNameTypeList() {
        return itemNameTypeList;
    }

    public void setItemNameTypeList(String itemNameTypeList) {
        this.itemNameTypeList = itemNameTypeList;
    }

    public String getIpraList() {
        return ipraList;
    }

    public void setIpraList(String ipraList) {
        this.ipraList = ipraList;
    }

    public String getIpriList() {
        return ipriList;
    }

    public void setIpriList(String ipriList) {
        this.ipriList = ipriList;
    }

    public String getStrAreaList() {
        return strAreaList;
    }

    public void setStrAreaList(String strAreaList) {
        this.strAreaList = strAreaList;
    }

    /**
     * Paired with itemNormNameList, and likewise strArea with strAreaList. Each single field and
     * its List-named partner are stored independently, and nothing keeps them consistent.
     */
    private String itemNormName;
    private String itemNormNameList;
    private String itemNameTypeList;
    private String ipraList;
    private String ipriList;
    private String strAreaList;


}
