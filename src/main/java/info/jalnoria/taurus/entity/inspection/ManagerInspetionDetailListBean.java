/*
 * One spot of a manager or maintenance task with its check items. The outer bean names the spot
 * and its process, and the nested DetailsDTO list holds each item's name, standards and error
 * status.
 */
package info.jalnoria.taurus.entity.inspection;

import java.util.List;

/**
 * 经理/维保巡检任务的一个巡检点及其巡检项（errStatus 0正常/1异常）。
 */
public class ManagerInspetionDetailListBean {
    private String id;
    private String inspectionProcessId;
    private String ipcName;
    /**
     * A string, so any completion test needs equals against the expected code. It is null until
     * set.
     */
    private String complete;
    /**
     * Null until set. The getter returns the stored list itself, so edits through it change this
     * bean.
     */
    private List<DetailsDTO> details;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInspectionProcessId() {
        return inspectionProcessId;
    }

    public void setInspectionProcessId(String inspectionProcessId) {
        this.inspectionProcessId = inspectionProcessId;
    }

    public String getIpcName() {
        return ipcName;
    }

    public void setIpcName(String ipcName) {
        this.ipcName = ipcName;
    }

    public String getComplete() {
        return complete;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public List<DetailsDTO> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsDTO> details) {
        this.details = details;
    }

    /**
     * Static, so items can be created without an outer bean.
     */
    public static class DetailsDTO {
        private String id;
        private String name;
        private String standard;
        /**
         * Free text; this class applies no checks to either standard.
         */
        private String photoStandard;
        /**
         * A string code, so compare with equals, for example "1".equals(getErrStatus()) for an
         * abnormal item.
         */
        private String errStatus;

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

        public String getErrStatus() {
            return errStatus;
        }

        public void setErrStatus(String errStatus) {
            this.errStatus = errStatus;
        }
    }
}
