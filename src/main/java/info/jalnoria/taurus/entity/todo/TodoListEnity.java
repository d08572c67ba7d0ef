package info.jalnoria.taurus.entity.todo;

import java.io.Serializable;
import java.util.List;

/** A page of work-task todos with the count of each status. */
public class TodoListEnity implements Serializable {
    /**
     * Null until set, so code reading getPage().getList() must check both levels.
     */
    private PageDTO page;
    /**
     * The setter keeps the caller's list reference, so later edits to that list show here.
     */
    private List<StatusInfoDTO> statusInfo;

    public PageDTO getPage() {
        return page;
    }

    public void setPage(PageDTO page) {
        this.page = page;
    }

    public List<StatusInfoDTO> getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(List<StatusInfoDTO> statusInfo) {
        this.statusInfo = statusInfo;
    }

    public static class PageDTO implements Serializable {
        /**
         * Primitive int, 0 when never set.
         */
        private int pageNo;
        /**
         * Stored apart from list; nothing keeps it equal to list.size(), so it can hold a total
         * larger than the rows on this page.
         */
        private int count;
        private List<ListDTO> list;

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO implements Serializable {
            private String id;
            private String name;
            private String taskCode;
            private String assignee;
            private String taskDesc;
            private String officeName;
            private String createDate;
            private String endDate;
            /**
             * An int here, while StatusInfoDTO.status is a String, so matching a row to its status
             * count needs a conversion such as String.valueOf(status).
             */
            private int status;
            /**
             * Kept apart from status; nothing here derives one from the other, so the two can
             * disagree if only one is set.
             */
            private String statusStr;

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

            public String getTaskCode() {
                return taskCode;
            }

            public void setTaskCode(String taskCode) {
                this.taskCode = taskCode;
            }

            public String getAssignee() {
                return assignee;
            }

            public void setAssignee(String assignee) {
                this.assignee = assignee;
            }

            public String getTaskDesc() {
                return taskDesc;
            }

            public void setTaskDesc(String taskDesc) {
                this.taskDesc = taskDesc;
            }

            public String getOfficeName() {
                return officeName;
            }

            public void setOfficeName(String officeName) {
                this.officeName = officeName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getStatusStr() {
                return statusStr;
            }

            public void setStatusStr(String statusStr) {
                this.statusStr = statusStr;
            }
        }
    }

    /**
     * Pairs one status with a count; these counts sit beside the page and are not recomputed from
     * its rows.
     */
    public static class StatusInfoDTO implements Serializable {
        private String status;
        /**
         * Primitive int, so a missing count reads as 0.
         */
        private int count;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
