/*
 * Handling-screen model for one exception, in three layers. The top level holds an int code, a
 * userDisplay flag and a list of OperateUsersBean entries; InspectionExceHandleBean holds the
 * handling record with its office; and InspectionProcessItemExceBean inside that holds the
 * exception item itself. Nothing here interprets code, so every decision made from it belongs to
 * the caller. Neither this class nor any of its nested types implements Serializable.
 */
package info.jalnoria.taurus.entity.customerservice.inspection;

import java.util.List;

/**
 * 流程巡检异常的处理详情：异常项（说明、图片、整改期限和状态）、上报信息、可选的办理人；code为1090时办理需上传图片。
 */
public class InspectionProcessExceDetail {
    /**
     * Primitive int, so a missing value reads 0 rather than null; a test for 1090 therefore treats
     * an unset code as the ordinary case.
     */
    private int code;
    /**
     * False until set, and independent of operateUsers, so the list can hold entries while this
     * flag is false.
     */
    private boolean userDisplay;
    private List<OperateUsersBean> operateUsers;
    private InspectionExceHandleBean inspectionExceHandle;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isUserDisplay() {
        return userDisplay;
    }

    public void setUserDisplay(boolean userDisplay) {
        this.userDisplay = userDisplay;
    }

    public List<OperateUsersBean> getOperateUsers() {
        return operateUsers;
    }

    public void setOperateUsers(List<OperateUsersBean> operateUsers) {
        this.operateUsers = operateUsers;
    }

    public InspectionExceHandleBean getInspectionExceHandle() {
        return inspectionExceHandle;
    }

    public void setInspectionExceHandle(InspectionExceHandleBean inspectionExceHandle) {
        this.inspectionExceHandle = inspectionExceHandle;
    }

    /**
     * Static nested id-and-name pair; both are plain strings that stay null until set.
     */
    public static class OperateUsersBean {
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

    public static class InspectionExceHandleBean {
        private String id;
        private String name;
        private String createDate;
        /**
         * Primitive int that reads 0 when unset, so an unset record sorts as if its number were 0.
         */
        private int sortNo;
        private OfficeBean office;
        /**
         * Reached through getInspectionExceHandle().getInspectionProcessItemExce(); either link
         * can be null, so reading the item needs two null checks.
         */
        private InspectionProcessItemExceBean inspectionProcessItemExce;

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

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public int getSortNo() {
            return sortNo;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }

        public OfficeBean getOffice() {
            return office;
        }

        public void setOffice(OfficeBean office) {
            this.office = office;
        }

        public InspectionProcessItemExceBean getInspectionProcessItemExce() {
            return inspectionProcessItemExce;
        }

        public void setInspectionProcessItemExce(InspectionProcessItemExceBean inspectionProcessItemExce) {
            this.inspectionProcessItemExce = inspectionProcessItemExce;
        }

        /**
         * Static nested office pair of id and name, both plain strings.
         */
        public static class OfficeBean {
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

        public static class InspectionProcessItemExceBean {
            private String id;
            private String exceExplain;
            private String imgUrl;
            /**
             * Primitive long, while createDate above is a String; an unset period reads 0, which
             * cannot be told apart from a real value of 0.
             */
            private long rectificationPeriod;
            /**
             * Also primitive, so an unset status reads 0 and looks the same as a status whose
             * value is 0.
             */
            private int rectificationStatus;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getExceExplain() {
                return exceExplain;
            }

            public void setExceExplain(String exceExplain) {
                this.exceExplain = exceExplain;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public long getRectificationPeriod() {
                return rectificationPeriod;
            }

            public void setRectificationPeriod(long rectificationPeriod) {
                this.rectificationPeriod = rectificationPeriod;
            }

            public int getRectificationStatus() {
                return rectificationStatus;
            }

            public void setRectificationStatus(int rectificationStatus) {
                this.rectificationStatus = rectificationStatus;
            }
        }
    }
}
