/*
 * A serializable tree describing one category of an inspection process. The top level holds id,
 * categoryName, areaFlg and an InspectionProcess reference, plus two lists: items held directly on
 * the category, and areas that each name a floor, tier and room object and carry their own item
 * list. Area items use ProcessItemListBeanX, a subclass that adds nothing, so a routine written
 * for ProcessItemListBean can read both lists. Every field is filled through a setter and stays
 * null until then.
 */
package info.jalnoria.taurus.entity.customerservice.inspection;

import java.io.Serializable;
import java.util.List;

/** A category of an inspection process: its common items, and its areas (building/floor/room) with their items. */
public class InspectProcessEnity implements Serializable {
    private String id;
    private String categoryName;
    /**
     * A String, not a boolean; nothing here restricts its values, so callers compare it against
     * the text they expect.
     */
    private String areaFlg;
    /**
     * Java serialization of this object also writes the referenced InspectionProcess, so a
     * non-null instance must itself be serializable, or writing the tree throws
     * NotSerializableException.
     */
    private InspectionProcess inspectionProcess;
    /**
     * This list and processAreaList are each null until set, independently of each other, so code
     * that iterates both must guard each one.
     */
    private List<ProcessItemListBean> processItemList;
    private List<ProcessAreaListBean> processAreaList;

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

    public String getAreaFlg() {
        return areaFlg;
    }

    public void setAreaFlg(String areaFlg) {
        this.areaFlg = areaFlg;
    }

    public InspectionProcess getInspectionProcess() {
        return inspectionProcess;
    }

    public void setInspectionProcess(InspectionProcess inspectionProcess) {
        this.inspectionProcess = inspectionProcess;
    }

    public List<ProcessItemListBean> getProcessItemList() {
        return processItemList;
    }

    public void setProcessItemList(List<ProcessItemListBean> processItemList) {
        this.processItemList = processItemList;
    }

    public List<ProcessAreaListBean> getProcessAreaList() {
        return processAreaList;
    }

    public void setProcessAreaList(List<ProcessAreaListBean> processAreaList) {
        this.processAreaList = processAreaList;
    }

    /**
     * Static and Serializable. Every field, including result, errStatus and handleDate, is a
     * String, so the caller does status checks and date handling on text.
     */
    public static class ProcessItemListBean implements Serializable {
        private String id;
        private String name;
        private String standard;
        private String photoStandard;
        private String operatorFlg;
        private String errStatus;
        private String result;
        private String handleDate;
        private String explain;
        private String imgUrl;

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

        public String getStandard() {
            return standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public String getPhotoStandard() {
            return photoStandard;
        }

        public void setPhotoStandard(String photoStandard) {
            this.photoStandard = photoStandard;
        }

        public String getOperatorFlg() {
            return operatorFlg;
        }

        public void setOperatorFlg(String operatorFlg) {
            this.operatorFlg = operatorFlg;
        }

        public String getErrStatus() {
            return errStatus;
        }

        public void setErrStatus(String errStatus) {
            this.errStatus = errStatus;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getHandleDate() {
            return handleDate;
        }

        public void setHandleDate(String handleDate) {
            this.handleDate = handleDate;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    /**
     * Its three location beans are separate references, so any of them can be null; a display
     * routine must check each one before reading its name.
     */
    public static class ProcessAreaListBean implements Serializable {
        private String id;
        private WyFloorBean wyFloor;
        private WyTierBean wyTier;
        private WyRoomBean wyRoom;
        /**
         * Typed with the subclass, so a plain ProcessItemListBean cannot be added here, but each
         * element can still be passed wherever a ProcessItemListBean is expected.
         */
        private List<ProcessItemListBeanX> processItemList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public WyFloorBean getWyFloor() {
            return wyFloor;
        }

        public void setWyFloor(WyFloorBean wyFloor) {
            this.wyFloor = wyFloor;
        }

        public WyTierBean getWyTier() {
            return wyTier;
        }

        public void setWyTier(WyTierBean wyTier) {
            this.wyTier = wyTier;
        }

        public WyRoomBean getWyRoom() {
            return wyRoom;
        }

        public void setWyRoom(WyRoomBean wyRoom) {
            this.wyRoom = wyRoom;
        }

        public List<ProcessItemListBeanX> getProcessItemList() {
            return processItemList;
        }

        public void setProcessItemList(List<ProcessItemListBeanX> processItemList) {
            this.processItemList = processItemList;
        }

        /**
         * The floor, tier and room beans share an id-plus-name shape but are distinct types with
         * no shared supertype here other than Serializable, so their names are read with
         * getFloorName, getTierName and getRoomName respectively.
         */
        public static class WyFloorBean implements Serializable {
            private String id;
            private String floorName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFloorName() {
                return floorName;
            }

            public void setFloorName(String floorName) {
                this.floorName = floorName;
            }
        }

        /**
         * Serializable like its siblings, which the enclosing area needs for its own serialization
         * to succeed when this reference is set.
         */
        public static class WyTierBean implements Serializable {
            private String id;
            private String tierName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTierName() {
                return tierName;
            }

            public void setTierName(String tierName) {
                this.tierName = tierName;
            }
        }

        /**
         * Same shape as the floor and tier beans; its id and roomName stay null until set.
         */
        public static class WyRoomBean implements Serializable {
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

        /** 区域下的一个巡检项（字段与巡检项相同） */
        public static class ProcessItemListBeanX extends ProcessItemListBean {
        }
    }
}
