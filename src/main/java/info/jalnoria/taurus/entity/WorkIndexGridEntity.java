package info.jalnoria.taurus.entity;

import info.jalnoria.taurus.entity.work.WorkAreaProjectEntity;
import java.io.Serializable;
import java.util.List;

/** A function group of the work page as the server sends it: its functions, todo tasks and banner images. */
public class WorkIndexGridEntity implements Serializable {
    private String fnCode;
    private String fnName;
    private String memo;
    /**
     * The field and its element class share the name fnList; in the generic the name means the
     * nested class.
     */
    private List<fnList> fnList;
    private List<TodoTaskListBean> todoTaskList;
    private List<AppBannerConfig> headerImgList;
    /**
     * Same area-project type that WorkIndexEntity holds.
     */
    private WorkAreaProjectEntity areaProject;

    public String getFnCode() {
        return fnCode;
    }

    public void setFnCode(String fnCode) {
        this.fnCode = fnCode;
    }

    public String getFnName() {
        return fnName;
    }

    public void setFnName(String fnName) {
        this.fnName = fnName;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public List<fnList> getFnList() {
        return fnList;
    }

    public void setFnList(List<fnList> fnList) {
        this.fnList = fnList;
    }

    public List<TodoTaskListBean> getTodoTaskList() {
        return todoTaskList;
    }

    public void setTodoTaskList(List<TodoTaskListBean> todoTaskList) {
        this.todoTaskList = todoTaskList;
    }

    public List<AppBannerConfig> getHeaderImgList() {
        return headerImgList;
    }

    public void setHeaderImgList(List<AppBannerConfig> headerImgList) {
        this.headerImgList = headerImgList;
    }

    public WorkAreaProjectEntity getAreaProject() {
        return areaProject;
    }

    public void setAreaProject(WorkAreaProjectEntity areaProject) {
        this.areaProject = areaProject;
    }

    /**
     * One entry of the group, with the same string fields that WorkIndexEntity carries for a cell.
     */
    public static class fnList implements Serializable {
        private String name;
        private String code;
        private String openModel;
        private String memo;
        private String picUrl;
        /**
         * Kept as a string like the other values.
         */
        private String unReadCount;
        private String htmlUrl;
        /**
         * Stored alongside htmlUrl, as in WorkIndexEntity.
         */
        private String htmlLogin;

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

        public String getOpenModel() {
            return openModel;
        }

        public void setOpenModel(String openModel) {
            this.openModel = openModel;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getUnReadCount() {
            return unReadCount;
        }

        public void setUnReadCount(String unReadCount) {
            this.unReadCount = unReadCount;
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
    }

    public static class TodoTaskListBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One banner: image address, page address and a studyId, all as strings.
     */
    public static class AppBannerConfig implements Serializable {
        private String name;
        private String imgUrl;
        private String htmlUrl;
        /**
         * A string identifier next to the page address.
         */
        private String studyId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getHtmlUrl() {
            return htmlUrl;
        }

        public void setHtmlUrl(String htmlUrl) {
            this.htmlUrl = htmlUrl;
        }

        public String getStudyId() {
            return studyId;
        }

        public void setStudyId(String studyId) {
            this.studyId = studyId;
        }
    }
}
