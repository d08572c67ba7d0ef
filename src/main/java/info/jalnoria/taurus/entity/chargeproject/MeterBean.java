/*
 * Models one meter record as Gson reads it from JSON, with nested beans for the charge settings,
 * the project, the room and a list of charge entries. Most fields carry @SerializedName with their
 * own name, so Gson fills them by reflection, and the getters and setters only read or write them.
 * Readings, prices and amounts are Strings, while flags and states are ints, and nothing here
 * keeps each ...Str text field in step with its int. The outer class and its four nested beans
 * implement Serializable, so the whole object graph can pass through Java serialization.
 */
package info.jalnoria.taurus.entity.chargeproject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and instances serialized before such a change then fail to read
 * back with InvalidClassException. The same holds for each nested bean.
 */
public class MeterBean implements Serializable {

    @SerializedName("actualNo")
    private String actualNo;
    /**
     * Int flags such as autoFlg stay 0 when their key is absent from the JSON, and a value that is
     * not a whole number, such as 1.5 or plain text, makes Gson throw during parsing.
     */
    @SerializedName("autoFlg")
    private int autoFlg;
    @SerializedName("autoFlgStr")
    private String autoFlgStr;
    /**
     * Amounts and usages such as beginAmount are Strings. Gson accepts a JSON number here and
     * keeps its text, so callers must parse the value before any arithmetic, and an absent key
     * leaves null.
     */
    @SerializedName("beginAmount")
    private String beginAmount;
    // (虚拟表) 倍率
    private String beilv;
    @SerializedName("billingFlg")
    private int billingFlg;
    @SerializedName("bindFee")
    private int bindFee;
    @SerializedName("brand")
    private String brand;
    @SerializedName("cimUrl")
    private String cimUrl;
    @SerializedName("createDate")
    private String createDate;
    @SerializedName("dahuaAddress")
    private String dahuaAddress;
    @SerializedName("dailyAvg")
    private String dailyAvg;
    @SerializedName("deviceType")
    private String deviceType;
    @SerializedName("dregree7")
    private String dregree7;
    @SerializedName("dummyFlg")
    private int dummyFlg;
    /**
     * dummyFlgStr is its own field, separate from dummyFlg, and setting one never touches the
     * other; the same holds for autoFlgStr, isPublicStr, openCloseStr and useStatusStr against
     * their ints.
     */
    @SerializedName("dummyFlgStr")
    private String dummyFlgStr;
    @SerializedName("floorName")
    private String floorName;
    @SerializedName("groupBy")
    private String groupBy;
    @SerializedName("id")
    private String id;
    @SerializedName("ip")
    private String ip;
    @SerializedName("ipInstall")
    private String ipInstall;
    /**
     * Gson binds to fields, not accessors, so the isIsNewRecord and setIsNewRecord names below
     * have no bearing on this key; renaming the field keeps the key because the annotation fixes
     * it.
     */
    @SerializedName("isNewRecord")
    private boolean isNewRecord;
    /**
     * isPublic is a String, unlike the int flags, so checks on it compare text, and an absent key
     * gives null rather than 0.
     */
    @SerializedName("isPublic")
    private String isPublic;
    @SerializedName("isPublicStr")
    private String isPublicStr;
    @SerializedName("loss")
    private String loss;
    /**
     * Nested object. When the key is missing or null, getMeterCharges returns null, so callers
     * must check it before reading charges or flags from it; the same holds for project and room.
     */
    @SerializedName("meterCharges")
    private MeterChargesBean meterCharges;
    @SerializedName("meterType")
    private String meterType;
    @SerializedName("onOff")
    private int onOff;
    /**
     * Example: if the JSON has no openClose, the field stays 0, which is neither state in the
     * comment below, so code branching on 1 and 2 must also handle 0.
     */
    @SerializedName("openClose")
    // 阀门状态 1:关 2:开
    private int openClose;
    @SerializedName("openCloseStr")
    private String openCloseStr;
    @SerializedName("payMeterNo")
    private String payMeterNo;
    @SerializedName("payUse")
    // 累计用量
    private String payUse;
    /**
     * price is a single String; nothing here splits it into tier steps or links it to tierName.
     */
    @SerializedName("price")
    // 单价(阶梯价)
    private String price;
    @SerializedName("project")
    private ProjectBean project;
    /**
     * readDate is a long, unlike the String createDate and updateDate. A JSON number or numeric
     * string parses, other text makes Gson throw, and a missing key gives 0.
     */
    @SerializedName("readDate")
    private long readDate;
    @SerializedName("remainAmount")
    // 剩余金额
    private String remainAmount;
    @SerializedName("remainUse")
    // 剩余用量
    private String remainUse;
    @SerializedName("remarks")
    private String remarks;
    @SerializedName("room")
    private RoomBean room;
    @SerializedName("searchFromPage")
    private boolean searchFromPage;
    // 关联价格名称
    @SerializedName("tierName")
    private String tierName;
    /**
     * totalUse, payUse and remainUse are separate Strings; no code here derives one from the
     * others, such as a remainder from total minus used.
     */
    @SerializedName("totalUse")
    // 总量
    private String totalUse;
    @SerializedName("unit")
    private String unit;
    /**
     * updateCount is an int read as given; nothing here increments it when a setter is called.
     */
    @SerializedName("updateCount")
    private int updateCount;
    @SerializedName("updateDate")
    private String updateDate;
    // 表状态 1：正常 2：剩余量告警 3：剩余金额告警 4：异常
    @SerializedName("useStatus")
    private int useStatus;
    @SerializedName("useStatusStr")
    // 电表状态
    private String useStatusStr;
    /**
     * Starts false explicitly. Gson builds the object through the class's implicit no-argument
     * constructor, so this initializer runs and the value stays false when the key is absent.
     */
    @SerializedName("isInvoiceText")
    private boolean isInvoiceText = false;


     // 开票抬头
    @SerializedName("invoiceTitle")
    private String invoiceTitle;
    private boolean virtual;
    //虚拟表作为列表item显示的 的文字
    private String isVirtualStr;
    public String getIsVirtualStr() {
        return isVirtualStr;
    }

    public void setIsVirtualStr(String isVirtualStr) {
        this.isVirtualStr = isVirtualStr;
    }
    /**
     * The boolean accessor pairs are named isVirtual/setVirtual here and
     * isInvoiceText/setInvoiceText below; these names do not change how Gson maps the fields.
     */
    public boolean isVirtual() {
        return virtual;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }

    /**
     * Returns beilv exactly as stored; nothing in this class converts it to a number or applies it
     * to any reading.
     */
    public String getBeilv() {
        return beilv;
    }

    public void setBeilv(String beilv) {
        this.beilv = beilv;
    }

    /**
     * Here the charges key holds a list of ChargesBean, while MeterChargesBean uses the same key
     * for a single String. Gson fills a List field with an ArrayList, which is itself
     * Serializable.
     */
    @SerializedName("charges")
    private List<ChargesBean> charges;

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this bean;
     * the result is null when the key was absent.
     */
    public List<ChargesBean> getCharges() {
        return charges;
    }

    public void setCharges(List<ChargesBean> charges) {
        this.charges = charges;
    }

    /**
     * setInvoiceText assigns the field without this because its parameter name, invoiceText,
     * differs from the field name.
     */
    public boolean isInvoiceText() {
        return isInvoiceText;
    }

    public void setInvoiceText(boolean invoiceText) {
        isInvoiceText = invoiceText;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getCimUrl() {
        return cimUrl;
    }

    public void setCimUrl(String cimUrl) {
        this.cimUrl = cimUrl;
    }

    public int getUpdateCount() {
        return updateCount;
    }

    public void setUpdateCount(int updateCount) {
        this.updateCount = updateCount;
    }

    public String getActualNo() {
        return actualNo;
    }

    public void setActualNo(String actualNo) {
        this.actualNo = actualNo;
    }

    public int getBindFee() {
        return bindFee;
    }

    public void setBindFee(int bindFee) {
        this.bindFee = bindFee;
    }

    public String getIsPublicStr() {
        return isPublicStr;
    }

    public void setIsPublicStr(String isPublicStr) {
        this.isPublicStr = isPublicStr;
    }

    public MeterChargesBean getMeterCharges() {
        return meterCharges;
    }

    public void setMeterCharges(MeterChargesBean meterCharges) {
        this.meterCharges = meterCharges;
    }

    public ProjectBean getProject() {
        return project;
    }

    public void setProject(ProjectBean project) {
        this.project = project;
    }

    public String getDummyFlgStr() {
        return dummyFlgStr;
    }

    public void setDummyFlgStr(String dummyFlgStr) {
        this.dummyFlgStr = dummyFlgStr;
    }

    public String getGroupBy() {
        return groupBy;
    }

    public void setGroupBy(String groupBy) {
        this.groupBy = groupBy;
    }

    public int getAutoFlg() {
        return autoFlg;
    }

    public void setAutoFlg(int autoFlg) {
        this.autoFlg = autoFlg;
    }

    public String getPayMeterNo() {
        return payMeterNo;
    }

    public void setPayMeterNo(String payMeterNo) {
        this.payMeterNo = payMeterNo;
    }

    public String getIpInstall() {
        return ipInstall;
    }

    public void setIpInstall(String ipInstall) {
        this.ipInstall = ipInstall;
    }

    public String getLoss() {
        return loss;
    }

    public void setLoss(String loss) {
        this.loss = loss;
    }

    public String getPayUse() {
        return payUse;
    }

    public void setPayUse(String payUse) {
        this.payUse = payUse;
    }

    public int getOpenClose() {
        return openClose;
    }

    public void setOpenClose(int openClose) {
        this.openClose = openClose;
    }

    public String getAutoFlgStr() {
        return autoFlgStr;
    }

    public void setAutoFlgStr(String autoFlgStr) {
        this.autoFlgStr = autoFlgStr;
    }

    public String getRemainAmount() {
        return remainAmount;
    }

    public void setRemainAmount(String remainAmount) {
        this.remainAmount = remainAmount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDahuaAddress() {
        return dahuaAddress;
    }

    public void setDahuaAddress(String dahuaAddress) {
        this.dahuaAddress = dahuaAddress;
    }

    public String getBeginAmount() {
        return beginAmount;
    }

    public void setBeginAmount(String beginAmount) {
        this.beginAmount = beginAmount;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public String getId() {
        return id;
    }

    /**
     * id is a String here, as in the nested beans, and replacing it does not touch the project or
     * room ids.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getOnOff() {
        return onOff;
    }

    public void setOnOff(int onOff) {
        this.onOff = onOff;
    }

    public int getBillingFlg() {
        return billingFlg;
    }

    public void setBillingFlg(int billingFlg) {
        this.billingFlg = billingFlg;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getRemainUse() {
        return remainUse;
    }

    public void setRemainUse(String remainUse) {
        this.remainUse = remainUse;
    }

    public String getDregree7() {
        return dregree7;
    }

    public void setDregree7(String dregree7) {
        this.dregree7 = dregree7;
    }

    public long getReadDate() {
        return readDate;
    }

    public void setReadDate(long readDate) {
        this.readDate = readDate;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getUseStatusStr() {
        return useStatusStr;
    }

    public void setUseStatusStr(String useStatusStr) {
        this.useStatusStr = useStatusStr;
    }

    public RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }

    /**
     * Values 1 to 4 are the states listed at the field, and a 0 here means the key was absent,
     * since Gson leaves a missing int at its default.
     */
    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    public String getOpenCloseStr() {
        return openCloseStr;
    }

    public void setOpenCloseStr(String openCloseStr) {
        this.openCloseStr = openCloseStr;
    }

    /**
     * dailyAvg is returned as stored; nothing here computes it from totalUse or readDate.
     */
    public String getDailyAvg() {
        return dailyAvg;
    }

    public void setDailyAvg(String dailyAvg) {
        this.dailyAvg = dailyAvg;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTotalUse() {
        return totalUse;
    }

    public void setTotalUse(String totalUse) {
        this.totalUse = totalUse;
    }

    public String getTierName() {
        return tierName;
    }

    public void setTierName(String tierName) {
        this.tierName = tierName;
    }

    /**
     * searchFromPage appears in the outer bean and in each nested bean as a separate boolean;
     * setting it on one never changes the others.
     */
    public boolean isSearchFromPage() {
        return searchFromPage;
    }

    public void setSearchFromPage(boolean searchFromPage) {
        this.searchFromPage = searchFromPage;
    }

    public String getMeterType() {
        return meterType;
    }

    public void setMeterType(String meterType) {
        this.meterType = meterType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getDummyFlg() {
        return dummyFlg;
    }

    public void setDummyFlg(int dummyFlg) {
        this.dummyFlg = dummyFlg;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    /**
     * Nested charge settings. Here charges is one String, not the list of ChargesBean held by the
     * outer class, and handFlg and invoiceFlg are Strings, so they compare as text rather than as
     * numbers.
     */
    public static class MeterChargesBean implements Serializable {

        /**
         * charges : 电费,水费
         * groupBy : ff808081602e29110160367dff1e00b6
         * handFlg : 0
         * invoiceFlg : 0
         * isNewRecord : false
         * searchFromPage : true
         */

        @SerializedName("charges")
        private String charges;
        @SerializedName("groupBy")
        private String groupBy;
        @SerializedName("handFlg")
        private String handFlg;
        @SerializedName("invoiceFlg")
        private String invoiceFlg;
        @SerializedName("isNewRecord")
        private boolean isNewRecord;
        @SerializedName("searchFromPage")
        private boolean searchFromPage;

        public String getCharges() {
            return charges;
        }

        public void setCharges(String charges) {
            this.charges = charges;
        }

        public boolean isSearchFromPage() {
            return searchFromPage;
        }

        public void setSearchFromPage(boolean searchFromPage) {
            this.searchFromPage = searchFromPage;
        }

        public String getInvoiceFlg() {
            return invoiceFlg;
        }

        public void setInvoiceFlg(String invoiceFlg) {
            this.invoiceFlg = invoiceFlg;
        }

        public String getHandFlg() {
            return handFlg;
        }

        public void setHandFlg(String handFlg) {
            this.handFlg = handFlg;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getGroupBy() {
            return groupBy;
        }

        public void setGroupBy(String groupBy) {
            this.groupBy = groupBy;
        }
    }

    /**
     * Nested project reference with groupBy, id and two booleans; id is a String, so a numeric
     * JSON id arrives as its text and compares as text.
     */
    public static class ProjectBean implements Serializable {

        /**
         * groupBy : ff808081602e29110160367dff1e00b6
         * id : 40432883
         * isNewRecord : false
         * searchFromPage : true
         */

        @SerializedName("groupBy")
        private String groupBy;
        @SerializedName("id")
        private String id;
        @SerializedName("isNewRecord")
        private boolean isNewRecord;
        @SerializedName("searchFromPage")
        private boolean searchFromPage;

        public boolean isSearchFromPage() {
            return searchFromPage;
        }

        public void setSearchFromPage(boolean searchFromPage) {
            this.searchFromPage = searchFromPage;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getGroupBy() {
            return groupBy;
        }

        public void setGroupBy(String groupBy) {
            this.groupBy = groupBy;
        }
    }

    /**
     * Nested room reference; each String is returned exactly as parsed, and a key absent from the
     * JSON leaves its field null.
     */
    public static class RoomBean implements Serializable {

        /**
         * address :
         * cusName : 电表2设备
         * groupBy : 105
         * id : 40362703
         * isNewRecord : false
         * searchFromPage : true
         */

        @SerializedName("address")
        private String address;
        @SerializedName("cusName")
        private String cusName;
        @SerializedName("groupBy")
        private String groupBy;
        @SerializedName("id")
        private String id;
        @SerializedName("isNewRecord")
        private boolean isNewRecord;
        @SerializedName("searchFromPage")
        private boolean searchFromPage;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCusName() {
            return cusName;
        }

        public void setCusName(String cusName) {
            this.cusName = cusName;
        }

        public boolean isSearchFromPage() {
            return searchFromPage;
        }

        public void setSearchFromPage(boolean searchFromPage) {
            this.searchFromPage = searchFromPage;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getGroupBy() {
            return groupBy;
        }

        public void setGroupBy(String groupBy) {
            this.groupBy = groupBy;
        }
    }

    /**
     * One entry of the outer charges list: an amount as text and its label, so a total over the
     * list needs each charges value parsed first.
     */
    public static class ChargesBean implements Serializable{
        /**
         * charges : 500.00
         * chargesExt : 电费
         */

        @SerializedName("charges")
        private String charges;
        @SerializedName("chargesExt")
        private String chargesExt;

        /**
         * Returns the amount as text, for example the string 500.00 from the sample, which must be
         * parsed before adding across entries.
         */
        public String getCharges() {
            return charges;
        }

        public void setCharges(String charges) {
            this.charges = charges;
        }

        public String getChargesExt() {
            return chargesExt;
        }

        public void setChargesExt(String chargesExt) {
            this.chargesExt = chargesExt;
        }
    }


}
