/*
 * Describes one node of a repair approval flow and maps it to JSON through fastjson field
 * annotations. Each annotation names the same key as its field, so each JSON key binds to the
 * field of the same name. The node records the flow it belongs to (no), its place and kind
 * (nodeSort, nodeType), its operator, and its appraisal. Every accessor is a plain pass-through
 * with no validation. The class implements Serializable, so instances can also go through standard
 * Java serialization.
 */
package info.jalnoria.taurus.entity.repair;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 *  "id": "采用stauts操作，支持一个人对同一单有不同角色!",
    "nodeSort": "节点优先度",
    "nodeName": "节点名",
    "nodeType": "节点类型 1.申请，2报修，3派单，4稽查，5回访",
    "groupBy": "null",
    "no": "此工程审批的全部流程用一个编号 22-05-12-08-57-56",
    "operationId": "操作者userId",
    "positionId": "操作者角色id",
    "operationName": "操作者name",
    "positionName": "操作者职位",
    "operatingDate": "操作时间(待装填)",
    "appraise": "评价(待装填)",
    "appraiseScore": "评价分值(待装填)",
    "appraiseImg": "评价图片(分割线待装填)",
    "createDate": "创建时间",
    "updateDate": "null",
    "searchFromPage": true,
    "isNewRecord": true
 *
 */

public class RepairFlowItem implements Serializable {
    @JSONField(name = "appraise")
    private String appraise;
    @JSONField(name = "appraiseImg")
    private String appraiseImg;
    @JSONField(name = "appraiseScore")
    private String appraiseScore;
    @JSONField(name = "createDate")
    private String createDate;
    @JSONField(name = "groupBy")
    private String groupBy;
    /**
     * Read and written as plain text; the class never generates or checks this id.
     */
    @JSONField(name = "id")
    private String id;


  /**
     “0 为有记录 只能通过查看时候的列表获得  点击首页的时候一定是 0
     1 点击首页角标  ”
     */
    private int isGrey;

    /**
     * Because the field starts with "is", its getter is isIsNewRecord. Under JavaBean naming that
     * still gives the property isNewRecord, which matches the annotated key.
     */
    @JSONField(name = "isNewRecord")
    private boolean isNewRecord;

    public int getIsGrey() {
        return isGrey;
    }

    public void setIsGrey(int isGrey) {
        this.isGrey = isGrey;
    }

    /**
     * Kept as text; the class never builds, parses or validates this code.
     */
    @JSONField(name = "no")
    private String no;
    @JSONField(name = "nodeName")
    private String nodeName;
    /**
     * An int, so a missing or null key leaves 0. No sorting happens in this class; the value is
     * only stored and returned.
     */
    @JSONField(name = "nodeSort")
    private int nodeSort;
    /**
     * Also an int that defaults to 0. Zero falls outside the 1-to-5 codes listed above, so a 0
     * here means the key was absent or explicitly zero.
     */
    @JSONField(name = "nodeType")
    private int nodeType;
    /**
     * Text like the other dates in this class; it is never parsed or compared, so its format is
     * whatever the JSON supplied.
     */
    @JSONField(name = "operatingDate")
    private String operatingDate;
    @JSONField(name = "operationId")
    private String operationId;
        @JSONField(name = "operationName")
        private String operationName;
        @JSONField(name = "positionId")
        private String positionId;
        @JSONField(name = "positionName")
        private String positionName;
        /**
         * Both boolean flags default to false when their keys are missing from the JSON.
         */
        @JSONField(name = "searchFromPage")
        private boolean searchFromPage;
    @JSONField(name = "updateDate")
        private String updateDate;
        /**
         * The three appraisal fields are independent Strings. Nothing ties a score to an
         * appraisal, and appraiseScore is never parsed as a number.
         */
        public String getAppraise() {
            return appraise;
        }
        public void setAppraise(String appraise) {
            this.appraise = appraise;
        }
        /**
         * Returns the raw string; this class never splits it into separate images.
         */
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
        public String getCreateDate() {
            return createDate;
        }
        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
        public String getGroupBy() {
            return groupBy;
        }
        public void setGroupBy(String groupBy) {
            this.groupBy = groupBy;
        }
        public String getId() {
            return id;
        }
        public void setId(String id) {
            this.id = id;
        }
        /**
         * The doubled "Is" keeps bean-based mappers seeing the property as isNewRecord rather than
         * newRecord.
         */
        public boolean isIsNewRecord() {
            return isNewRecord;
        }
        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }
        public String getNo() {
            return no;
        }
        public void setNo(String no) {
            this.no = no;
        }
        public String getNodeName() {
            return nodeName;
        }
        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }
        public int getNodeSort() {
            return nodeSort;
        }
        public void setNodeSort(int nodeSort) {
            this.nodeSort = nodeSort;
        }
        public int getNodeType() {
            return nodeType;
        }
        public void setNodeType(int nodeType) {
            this.nodeType = nodeType;
        }
        public String getOperatingDate() {
            return operatingDate;
        }
        public void setOperatingDate(String operatingDate) {
            this.operatingDate = operatingDate;
        }
        public String getOperationName() {
            return operationName;
        }
        public void setOperationName(String operationName) {
            this.operationName = operationName;
        }
        public String getPositionName() {
            return positionName;
        }
        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }
        public boolean isSearchFromPage() {
            return searchFromPage;
        }
        public void setSearchFromPage(boolean searchFromPage) {
            this.searchFromPage = searchFromPage;
        }
        public String getUpdateDate() {
            return updateDate;
        }
        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

    /**
     * These operator and position id accessors sit apart from the rest but behave the same,
     * reading and writing the fields declared above.
     */
    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    /**
     * Holds whatever id text was set; nothing here checks it against positionName.
     */
    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }
}
