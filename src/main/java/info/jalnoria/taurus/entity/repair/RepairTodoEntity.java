package info.jalnoria.taurus.entity.repair;

import java.io.Serializable;

/** A repairer's todo (bill) on a repair order: its work, images, appraisal and the order itself. */
public class RepairTodoEntity implements Serializable {
    private String id;
    /**
     * status is a primitive code that reads 0 when unset; statusName and btnName are separate
     * strings that nothing here keeps in step with it.
     */
    private int status;
    private String statusName;
    private String btnName;
    private String operateRes;
    private String operateBeforeImg;
    private String operateAfterImg;
    private String appraise;
    private String appraiseImg;
    /**
     * appraiseScore is a string here, unlike the Float in RepairEnity bills. Numeric use needs
     * parsing by the caller, and a score moved between the two types must be converted.
     */
    private String appraiseScore;
    /**
     * isLeader is a string, not a boolean. Under JavaBeans naming, the accessor pair getIsLeader
     * and setIsLeader defines a property called isLeader, and no set of allowed values is
     * enforced.
     */
    private String isLeader;
    /**
     * repair is null until setRepair runs, and getRepair returns the stored object, so callers
     * share it and can change it.
     */
    private RepairBean repair;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public String getOperateRes() {
        return operateRes;
    }

    public void setOperateRes(String operateRes) {
        this.operateRes = operateRes;
    }

    public String getOperateBeforeImg() {
        return operateBeforeImg;
    }

    public void setOperateBeforeImg(String operateBeforeImg) {
        this.operateBeforeImg = operateBeforeImg;
    }

    public String getOperateAfterImg() {
        return operateAfterImg;
    }

    public void setOperateAfterImg(String operateAfterImg) {
        this.operateAfterImg = operateAfterImg;
    }

    public String getAppraise() {
        return appraise;
    }

    public void setAppraise(String appraise) {
        this.appraise = appraise;
    }

    public String getAppraiseImg() {
        return appraiseImg;
    }

    public void setAppraiseImg(String appraiseImg) {
        this.appraiseImg = appraiseImg;
    }

    public String getAppraiseScore() {
        return appraiseScore;
    }

    public void setAppraiseScore(String appraiseScore) {
        this.appraiseScore = appraiseScore;
    }

    public String getIsLeader() {
        return isLeader;
    }

    public void setIsLeader(String isLeader) {
        this.isLeader = isLeader;
    }

    public RepairBean getRepair() {
        return repair;
    }

    public void setRepair(RepairBean repair) {
        this.repair = repair;
    }

    public static class RepairBean implements Serializable {
        private String id;
        private int status;
        /**
         * overNum is an Integer wrapper and may be null. Unboxing it, for example int n =
         * repair.getOverNum();, throws NullPointerException when no value was set.
         */
        private Integer overNum;
        private String contents;
        private String attachFile;
        private String voiceFile;
        /**
         * repairType and repairTypeName are stored independently, as are repairClassName and
         * repairClassChildName; setting one leaves its partner unchanged.
         */
        private String repairType;
        private String repairTypeName;
        private String repairClassName;
        private String repairClassChildName;
        private String repairPartName;
        /**
         * money and repairDate are plain strings; no amount or date format is parsed or enforced.
         */
        private String money;
        private String repairDate;
        private String repairWay;
        private String repairUserName;
        private String telphone;
        /**
         * roomName sits beside the room object, which also holds a roomName. The two are set
         * separately, and nothing here keeps them equal.
         */
        private String roomName;
        /**
         * room and receptionUser start as null, so reading getRoom().getRoomName() needs a null
         * check.
         */
        private RoomBean room;
        private ReceptionUserBean receptionUser;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Integer getOverNum() {
            return overNum;
        }

        public void setOverNum(Integer overNum) {
            this.overNum = overNum;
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

        public String getRepairType() {
            return repairType;
        }

        public void setRepairType(String repairType) {
            this.repairType = repairType;
        }

        public String getRepairTypeName() {
            return repairTypeName;
        }

        public void setRepairTypeName(String repairTypeName) {
            this.repairTypeName = repairTypeName;
        }

        public String getRepairClassName() {
            return repairClassName;
        }

        public void setRepairClassName(String repairClassName) {
            this.repairClassName = repairClassName;
        }

        public String getRepairClassChildName() {
            return repairClassChildName;
        }

        public void setRepairClassChildName(String repairClassChildName) {
            this.repairClassChildName = repairClassChildName;
        }

        public String getRepairPartName() {
            return repairPartName;
        }

        public void setRepairPartName(String repairPartName) {
            this.repairPartName = repairPartName;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getRepairDate() {
            return repairDate;
        }

        public void setRepairDate(String repairDate) {
            this.repairDate = repairDate;
        }

        public String getRepairWay() {
            return repairWay;
        }

        public void setRepairWay(String repairWay) {
            this.repairWay = repairWay;
        }

        public String getRepairUserName() {
            return repairUserName;
        }

        public void setRepairUserName(String repairUserName) {
            this.repairUserName = repairUserName;
        }

        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public RoomBean getRoom() {
            return room;
        }

        public void setRoom(RoomBean room) {
            this.room = room;
        }

        public ReceptionUserBean getReceptionUser() {
            return receptionUser;
        }

        public void setReceptionUser(ReceptionUserBean receptionUser) {
            this.receptionUser = receptionUser;
        }

        public static class RoomBean implements Serializable {
            private String id;
            private String roomName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRoomName() {
                return roomName;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }
        }

        /**
         * This ReceptionUserBean holds only id and name and is a distinct type from
         * RepairEnity.ReceptionUserBean, which also has roleNames. Values pass between them only
         * by copying fields.
         */
        public static class ReceptionUserBean implements Serializable {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
