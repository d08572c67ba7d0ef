/*
 * Models the answer for distributing an inspection stop task: one handle record plus the workers
 * it can be assigned to. The handle record holds who reported it, where (company and office), its
 * process type and the handlers so far, each handler with a result. Every nested bean also
 * implements Serializable, so the whole detail can be serialized as long as the List instances
 * placed in it are serializable too.
 */
package info.jalnoria.taurus.entity.repair;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of an inspection stop task to distribute (inspection/process/getStopDetails): the handle record with who
 * reported it, where, the handlers so far, and the workers it can be given to.
 */
public class DistributionDetailEntity implements Serializable {

    /**
     * This is null if the answer has no handle record, so check it before reading the nested
     * fields.
     */
    private InspectionExceHandleBean inspectionExceHandle;
    /**
     * The workers the task can be given to. The getter returns the stored list itself, and the
     * list is null unless set.
     */
    private List<OperateUsersBean> operateUsers;

    public InspectionExceHandleBean getInspectionExceHandle() {
        return inspectionExceHandle;
    }

    public void setInspectionExceHandle(InspectionExceHandleBean inspectionExceHandle) {
        this.inspectionExceHandle = inspectionExceHandle;
    }

    public List<OperateUsersBean> getOperateUsers() {
        return operateUsers;
    }

    public void setOperateUsers(List<OperateUsersBean> operateUsers) {
        this.operateUsers = operateUsers;
    }

    /**
     * The handle record. Its person, company and office all share NameBean, so each one exposes
     * only an id and a name.
     */
    public static class InspectionExceHandleBean implements Serializable {

        private String id;
        /**
         * As an int this defaults to 0 when never set. The class does not itself order anything by
         * it.
         */
        private int sortNo;
        private String remarks;
        /**
         * The reporting user, company and office are separate NameBean instances, so any one of
         * them can be null while the others are present.
         */
        private NameBean user;
        private NameBean company;
        private NameBean office;
        /**
         * The process this record belongs to, giving its id and type name.
         */
        private ProcessBean inspectionProcess;
        /**
         * The handlers so far, each with a result. It is null unless set, so callers that iterate
         * it must check for null first.
         */
        private List<ListBean> list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getSortNo() {
            return sortNo;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public NameBean getUser() {
            return user;
        }

        public void setUser(NameBean user) {
            this.user = user;
        }

        public NameBean getCompany() {
            return company;
        }

        public void setCompany(NameBean company) {
            this.company = company;
        }

        public NameBean getOffice() {
            return office;
        }

        public void setOffice(NameBean office) {
            this.office = office;
        }

        public ProcessBean getInspectionProcess() {
            return inspectionProcess;
        }

        public void setInspectionProcess(ProcessBean inspectionProcess) {
            this.inspectionProcess = inspectionProcess;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One past handler: the person as a NameBean and the outcome text.
         */
        public static class ListBean implements Serializable {

            private NameBean user;
            /**
             * The outcome is free text, and the class does not interpret it.
             */
            private String result;

            public NameBean getUser() {
                return user;
            }

            public void setUser(NameBean user) {
                this.user = user;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }
        }
    }

    /**
     * A shared id-and-name pair, used for the user, company and office and for each handler's
     * user.
     */
    public static class NameBean implements Serializable {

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

    /**
     * The process's id and a display type name.
     */
    public static class ProcessBean implements Serializable {

        private String id;
        private String typeName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }

    /**
     * One assignable worker. It has the same two fields as NameBean but is a separate type, so the
     * two cannot be used in place of each other.
     */
    public static class OperateUsersBean implements Serializable {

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
