/*
 * Serializable pairing of a visit id with a nested RepairBean that carries the order's text, media
 * strings, date, type, contact fields and its list of bills. The bill element type is a local
 * subclass of RepairCustomerTodoEntity.BillListBean. It gets every field and accessor of that
 * class while staying a distinct type.
 */
package info.jalnoria.taurus.entity.repair;

import java.io.Serializable;
import java.util.List;

/** A repair return-visit todo with the repair order it concerns. */
public class RepairCustomerVisitEntity implements Serializable {
    private String id;
    /**
     * repair is null until setRepair is called, and getRepair hands back the same object, so edits
     * to it change this visit.
     */
    private RepairBean repair;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RepairBean getRepair() {
        return repair;
    }

    public void setRepair(RepairBean repair) {
        this.repair = repair;
    }

    public static class RepairBean implements Serializable {
        private String id;
        private String contents;
        private String attachFile;
        private String voiceFile;
        /**
         * repairDate is kept as text; no parsing or format rule is applied here.
         */
        private String repairDate;
        private String repairTypeName;
        private String repairUserName;
        private String repairWay;
        private String roomName;
        private String telphone;
        /**
         * Holds the visit's own BillListBean subtype. Because generic lists are invariant, a List
         * of RepairCustomerTodoEntity.BillListBean cannot be passed to setBillList without
         * building a new list.
         */
        private List<BillListBean> billList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public String getAttachFile() {
            return attachFile;
        }

        public void setAttachFile(String attachFile) {
            this.attachFile = attachFile;
        }

        public String getVoiceFile() {
            return voiceFile;
        }

        public void setVoiceFile(String voiceFile) {
            this.voiceFile = voiceFile;
        }

        public String getRepairDate() {
            return repairDate;
        }

        public void setRepairDate(String repairDate) {
            this.repairDate = repairDate;
        }

        public String getRepairTypeName() {
            return repairTypeName;
        }

        public void setRepairTypeName(String repairTypeName) {
            this.repairTypeName = repairTypeName;
        }

        public String getRepairUserName() {
            return repairUserName;
        }

        public void setRepairUserName(String repairUserName) {
            this.repairUserName = repairUserName;
        }

        public String getRepairWay() {
            return repairWay;
        }

        public void setRepairWay(String repairWay) {
            this.repairWay = repairWay;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public List<BillListBean> getBillList() {
            return billList;
        }

        public void setBillList(List<BillListBean> billList) {
            this.billList = billList;
        }

        /**
         * Adds no members; it inherits the operate result, before and after images and operating
         * user, and is serializable through its parent. Any change to the parent class therefore
         * changes this one too.
         */
        public static class BillListBean extends RepairCustomerTodoEntity.BillListBean {
        }
    }
}
