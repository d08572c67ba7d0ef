/*
 * Maps an approval form's JSON, through fastjson, into three parts: approverInfo naming the
 * approver and the next task; approveVo holding the application record with its flags, file and
 * image ids, and a nested variables object of role-to-id lists; and detail, an ordered list of
 * step entries. Each @JSONField pins its JSON key to the field, so renaming a Java field leaves
 * the wire name unchanged. editType has no annotation and is bound through its getter and setter
 * names instead. All nested types are static, so they can be created and filled without an
 * ApproveMeter instance.
 */
package info.jalnoria.taurus.entity.approve;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 审批表单
 */
public class ApproveMeter {

    /**
     * The key names in these annotations equal the field names; they must match the incoming JSON
     * exactly, since an unmatched key leaves the field at its default (null here).
     */
    @JSONField(name = "approverInfo")
    private ApproverInfoBean approverInfo;
    @JSONField(name = "approveVo")
    private ApproveVoBean approveVo;
    /**
     * detail keeps the order of the JSON array, and entries are read back in that same order.
     */
    @JSONField(name = "detail")
    private List<DetailBean> detail;

    public ApproverInfoBean getApproverInfo() {
        return approverInfo;
    }

    public void setApproverInfo(ApproverInfoBean approverInfo) {
        this.approverInfo = approverInfo;
    }

    public ApproveVoBean getApproveVo() {
        return approveVo;
    }

    public void setApproveVo(ApproveVoBean approveVo) {
        this.approveVo = approveVo;
    }

    /**
     * Returns the list itself, not a copy; it is null when the JSON has no detail key.
     */
    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * The approver's id and name and the name of the next task, all plain Strings that are null
     * when absent from the JSON.
     */
    public static class ApproverInfoBean {

        @JSONField(name = "approverId")
        private String approverId;
        @JSONField(name = "approverName")
        private String approverName;
        @JSONField(name = "nextTaskName")
        private String nextTaskName;

        public String getApproverId() {
            return approverId;
        }

        public void setApproverId(String approverId) {
            this.approverId = approverId;
        }

        public String getApproverName() {
            return approverName;
        }

        public void setApproverName(String approverName) {
            this.approverName = approverName;
        }

        public String getNextTaskName() {
            return nextTaskName;
        }

        public void setNextTaskName(String nextTaskName) {
            this.nextTaskName = nextTaskName;
        }
    }

    /**
     * The application record itself. applyStatus, the times and dates, and the two button flags
     * are primitives, so an absent JSON key leaves them at 0 rather than null, and callers cannot
     * tell a missing value from a real 0.
     */
    public static class ApproveVoBean {

        @JSONField(name = "applyStatus")
        private int applyStatus;
        /**
         * applyTime, createDate and updateDate are longs whose unit is not fixed by this class.
         */
        @JSONField(name = "applyTime")
        private long applyTime;
        @JSONField(name = "applyType")
        private String applyType;
        @JSONField(name = "createBy")
        private String createBy;
        @JSONField(name = "createByName")
        private String createByName;
        @JSONField(name = "createDate")
        private long createDate;
        /**
         * delFlag is kept as a String, not a boolean, so it must be compared as text.
         */
        @JSONField(name = "delFlag")
        private String delFlag;
        @JSONField(name = "id")
        private String id;
        @JSONField(name = "processInstanceId")
        private String processInstanceId;
        @JSONField(name = "reason")
        private String reason;
        @JSONField(name = "updateBy")
        private String updateBy;
        @JSONField(name = "updateByName")
        private String updateByName;
        @JSONField(name = "updateDate")
        private long updateDate;

        /**
         * Only the value 1 is documented as showing the button; 0, which is also what a missing
         * key leaves, is not.
         */
        @JSONField(name = "adjustStatus")
        private int adjustStatus;//是否显示调动按钮 1 显示

        @JSONField(name = "fileStatus")
        private int fileStatus;//是否显示文件上传按钮 1 显示

        /**
         * File ids arrive in JSON array order; the getter and setter share the list reference
         * without copying it.
         */
        @JSONField(name = "fileList")
        private List<String> fileList;//文件ID列表

        /**
         * Returns the live list, so adding an id through it changes this record directly.
         */
        public List<String> getFileList() {
            return fileList;
        }

        public void setFileList(List<String> fileList) {
            this.fileList = fileList;
        }
        public int getFileStatus() {
            return fileStatus;
        }

        public void setFileStatus(int fileStatus) {
            this.fileStatus = fileStatus;
        }

        public int getAdjustStatus() {
            return adjustStatus;
        }

        public void setAdjustStatus(int adjustStatus) {
            this.adjustStatus = adjustStatus;
        }

        /**
         * These company, office and position fields are declared after some accessors, but their
         * annotations bind them the same way; names and ids are stored separately, with no check
         * that they correspond.
         */
        @JSONField(name = "createCompanyId")
        private String createCompanyId;//公司ID
        @JSONField(name = "companyName")
        private String companyName;//公司名称
        @JSONField(name = "createOfficeId")
        private String createOfficeId;//申请人的部门ID
        @JSONField(name = "officeName")
        private String officeName;//申请人的部门名称
        @JSONField(name = "createPositionId")
        private String createPositionId;//申请人的职位ID

        /**
         * searchFromPage stays false when the JSON omits it, since it is a primitive boolean.
         */
        @JSONField(name = "searchFromPage")
        private boolean searchFromPage;

        private String editType;  //  standard :审核节点

        /**
         * imageList is held by reference like fileList, and it is null when the key is absent.
         */
        @JSONField(name = "imageList")
        private List<String> imageList;//图片id列表

        public String getEditType() {
            return editType;
        }

        public void setEditType(String editType) {
            this.editType = editType;
        }

        public boolean isSearchFromPage() {
            return searchFromPage;
        }

        public void setSearchFromPage(boolean searchFromPage) {
            this.searchFromPage = searchFromPage;
        }

        /**
         * variables nests a VariablesBean; it stays null when the JSON omits the object, so check
         * it before reading any of its lists.
         */
        @JSONField(name = "variables")
        private VariablesBean variables;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProcessInstanceId() {
            return processInstanceId;
        }

        public void setProcessInstanceId(String processInstanceId) {
            this.processInstanceId = processInstanceId;
        }

        public String getApplyType() {
            return applyType;
        }

        public void setApplyType(String applyType) {
            this.applyType = applyType;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public long getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(long applyTime) {
            this.applyTime = applyTime;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCreateByName() {
            return createByName;
        }

        public void setCreateByName(String createByName) {
            this.createByName = createByName;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getUpdateByName() {
            return updateByName;
        }

        public void setUpdateByName(String updateByName) {
            this.updateByName = updateByName;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        /**
         * Returns the stored int; 0 may mean either an explicit status 0 or a key that was
         * missing.
         */
        public int getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(int applyStatus) {
            this.applyStatus = applyStatus;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getCreateCompanyId() {
            return createCompanyId;
        }

        public void setCreateCompanyId(String createCompanyId) {
            this.createCompanyId = createCompanyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCreateOfficeId() {
            return createOfficeId;
        }

        public void setCreateOfficeId(String createOfficeId) {
            this.createOfficeId = createOfficeId;
        }

        public String getOfficeName() {
            return officeName;
        }

        public void setOfficeName(String officeName) {
            this.officeName = officeName;
        }

        public String getCreatePositionId() {
            return createPositionId;
        }

        public void setCreatePositionId(String createPositionId) {
            this.createPositionId = createPositionId;
        }

        /**
         * May return null, so callers must guard before calling any of the nested getters.
         */
        public VariablesBean getVariables() {
            return variables;
        }

        public void setVariables(VariablesBean variables) {
            this.variables = variables;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        /**
         * Holds the applicant's id, a business id and a type, plus one list of ids for each role
         * named in the trailing comments. Each list is kept as received: an empty JSON array gives
         * an empty list, while a missing key gives null, so callers must handle both cases.
         */
        public static class VariablesBean {

            //岗位变量
            @JSONField(name = "applyUserId")
            private String applyUserId;
            @JSONField(name = "deptLeaderParam")        //部门领导
            private List<String> deptLeaderParam;
            @JSONField(name = "mainLeadEndParam")       //主领导/董事长
            private List<String> mainLeadEndParam;
            @JSONField(name = "mainFinanceParam")       //集团/公司财务
            private List<String> mainFinanceParam;
            @JSONField(name = "areaFinanceParam")       //区域财务
            private List<String> areaFinanceParam;
            @JSONField(name = "companyLeaderParam")     //公司领导
            private List<String> companyLeaderParam;
            /**
             * The JSON key is spelled areLeaderParam, and the field and accessors use the same
             * spelling, so it must be matched verbatim.
             */
            @JSONField(name = "areLeaderParam")          //区域领导
            private List<String> areLeaderParam;

            @JSONField(name = "busId")
            private String busId;

            /**
             * type here is a String, so it is compared as text rather than numerically.
             */
            @JSONField(name = "type")
            private String type;

            public String getBusId() {
                return busId;
            }

            public void setBusId(String busId) {
                this.busId = busId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getApplyUserId() {
                return applyUserId;
            }

            public void setApplyUserId(String applyUserId) {
                this.applyUserId = applyUserId;
            }

            /**
             * Returns the stored list reference; null when the key was missing from the JSON.
             */
            public List<String> getDeptLeaderParam() {
                return deptLeaderParam;
            }

            /**
             * Stores the given list without copying, so the caller and this bean share it
             * afterwards.
             */
            public void setDeptLeaderParam(List<String> deptLeaderParam) {
                this.deptLeaderParam = deptLeaderParam;
            }

            public List<String> getMainLeadEndParam() {
                return mainLeadEndParam;
            }

            public void setMainLeadEndParam(List<String> mainLeadEndParam) {
                this.mainLeadEndParam = mainLeadEndParam;
            }

            public List<String> getMainFinanceParam() {
                return mainFinanceParam;
            }

            public void setMainFinanceParam(List<String> mainFinanceParam) {
                this.mainFinanceParam = mainFinanceParam;
            }

            public List<String> getAreaFinanceParam() {
                return areaFinanceParam;
            }

            public void setAreaFinanceParam(List<String> areaFinanceParam) {
                this.areaFinanceParam = areaFinanceParam;
            }

            public List<String> getCompanyLeaderParam() {
                return companyLeaderParam;
            }

            public void setCompanyLeaderParam(List<String> companyLeaderParam) {
                this.companyLeaderParam = companyLeaderParam;
            }

            public List<String> getAreLeaderParam() {
                return areLeaderParam;
            }

            public void setAreLeaderParam(List<String> areLeaderParam) {
                this.areLeaderParam = areLeaderParam;
            }
        }
    }

    /**
     * One step in the approval trail, held as an entry of the detail list. type is a String, so
     * the listed node kinds must be compared as exact text, for example "auditing_node".
     */
    public static class DetailBean {
        // type预览方式：
        //   1）compile_node 准备节点
        //   2）auditing_node 审批节点
        //   3）enabled_node 待接受节点
        //   4）approved_node 其他节点
        //   5）had_read_node 解读结果节点
        @JSONField(name = "name")
        private String name;
        @JSONField(name = "type")
        private String type;
        /**
         * time is text rather than a number, unlike the long dates in ApproveVoBean, and nothing
         * here parses it.
         */
        @JSONField(name = "time")
        private String time;
        /**
         * reasonTitle and backReason are plain text, null unless that step's JSON supplies them.
         */
        @JSONField(name = "reasonTitle")
        private String reasonTitle;
        @JSONField(name = "backReason")
        private String backReason;
        /**
         * These step-level company and office names are separate from the ones in ApproveVoBean;
         * each step carries its own.
         */
        @JSONField(name = "companyName")
        private String companyName;
        @JSONField(name = "officeName")
        private String officeName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getReasonTitle() {
            return reasonTitle;
        }

        public void setReasonTitle(String reasonTitle) {
            this.reasonTitle = reasonTitle;
        }

        public String getBackReason() {
            return backReason;
        }

        public void setBackReason(String backReason) {
            this.backReason = backReason;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        /**
         * Returns the step's office name as received, or null when that entry omitted it.
         */
        public String getOfficeName() {
            return officeName;
        }

        public void setOfficeName(String officeName) {
            this.officeName = officeName;
        }
    }
}
