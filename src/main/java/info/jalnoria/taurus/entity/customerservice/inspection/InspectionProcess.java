/*
 * Models one inspection run as fastjson reads or writes it. @JSONField pins each JSON key name,
 * and nested beans describe the creating office and two operator objects inside the same payload.
 * The outer class and all of its nested beans implement Serializable, so a whole instance can go
 * through Java serialization together. The fields declared after statusName carry no annotation,
 * so their JSON names come from default bean naming. Accessors do no checks or conversion, so
 * every value is stored exactly as given.
 */
package info.jalnoria.taurus.entity.customerservice.inspection;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;

/**
 * Booleans default to false, and ints and doubles default to zero, so a payload that omits those
 * keys cannot be told apart from one that sends false or 0.
 */
public class InspectionProcess implements Serializable {
    /**
     * Boolean here, while CollectSumItem keeps a flag of the same name as a String; each payload
     * must match the type declared in its own class.
     */
    @JSONField(name = "searchFromPage")
    private boolean searchFromPage;
    @JSONField(name = "id")
    private String id;
    /**
     * The getter is named isIsNewRecord; the explicit key keeps the JSON name as isNewRecord
     * instead of leaving it to bean naming of that getter.
     */
    @JSONField(name = "isNewRecord")
    private boolean isNewRecord;
    @JSONField(name = "remarks")
    private String remarks;
    /**
     * Creation and update times stay strings, unlike workDate and the Date work-duration fields,
     * so no date format is applied to them here.
     */
    @JSONField(name = "createDate")
    private String createDate;
    @JSONField(name = "updateDate")
    private String updateDate;
    /**
     * Nested object in the payload; it is null when the key is absent, so callers should check
     * before reading its id or name.
     */
    @JSONField(name = "createOffice")
    private CreateOfficeBean createOffice;
    @JSONField(name = "groupBy")
    private String groupBy;
    @JSONField(name = "inspectionTimeFrom")
    private String inspectionTimeFrom;
    /**
     * The operator appears three ways: this nested bean, the flat operatorId and operatorName
     * pair, and actualOperator. Nothing here keeps them consistent, so whoever builds the object
     * must set each one.
     */
    @JSONField(name = "operator")
    private OperatorBean operator;
    @JSONField(name = "operatorId")
    private String operatorId;
    @JSONField(name = "operatorName")
    private String operatorName;
    @JSONField(name = "actualOperator")
    private ActualOperatorBean actualOperator;
    @JSONField(name = "status")
    private String status;
    @JSONField(name = "type")
    private String type;
    /**
     * Plain int code whose meaning comes from the sender; no range is enforced here.
     */
    @JSONField(name = "durationType")
    private int durationType;
    /**
     * Held as a long, while workDurationStart and workDurationEnd are java.util.Date objects; this
     * class neither converts between the two forms nor keeps them in step.
     */
    @JSONField(name = "workDate")
    private long workDate;
    /**
     * Dates are stored by reference: the setter keeps the caller's mutable Date, so later changes
     * to that object show through the getter.
     */
    @JSONField(name = "workDurationStart")
    private Date workDurationStart;
    @JSONField(name = "workDurationEnd")
    private Date workDurationEnd;
    @JSONField(name = "stopFlag")
    private String stopFlag;
    @JSONField(name = "inspectDuration")
    private String inspectDuration;
    /**
     * Points are kept as one string rather than a list; any splitting or parsing happens outside
     * this class.
     */
    @JSONField(name = "points")
    private String points;
    /**
     * Counters for unhandled items, the total amount and exceptions are independent ints; the
     * class does not check that unHandleNum or exceSum stay within amount.
     */
    @JSONField(name = "unHandleNum")
    private int unHandleNum;
    @JSONField(name = "amount")
    private int amount;
    @JSONField(name = "exceSum")
    private int exceSum;
    /**
     * Positive and negative scores are independent doubles; no sign or range rule is enforced, and
     * nothing here combines them into a total.
     */
    @JSONField(name = "positive")
    private double positive;
    @JSONField(name = "negative")
    private double negative;
    /**
     * Readable names travel beside their codes and are set separately, so changing a code does not
     * change its name.
     */
    @JSONField(name = "typeName")
    private String typeName;
    @JSONField(name = "leaderCategoryType")
    private String leaderCategoryType;
    @JSONField(name = "leaderTypeName")
    private String leaderTypeName;
    @JSONField(name = "statusName")
    private String statusName;
    private String inspectionExplain;
    private String btnName;
    private String btnShowFlg;
    private String inspectionTimeTo;
    /**
     * The getter is isIschose, so the bean property is named ischose; renaming either the field or
     * the accessor changes the key that serializers use.
     */
    private boolean ischose;
    private String errStatus;
    private String ppName;
    private boolean isapprovechosed;

    /**
     * Accessor names repeat the boolean field names verbatim after the is prefix, so renaming the
     * field or the accessor changes the bean property name that serializers see.
     */
    public boolean isIsapprovechosed() {
        return isapprovechosed;
    }

    public void setIsapprovechosed(boolean isapprovechosed) {
        this.isapprovechosed = isapprovechosed;
    }

    public boolean isIschose() {
        return ischose;
    }

    public void setIschose(boolean ischose) {
        this.ischose = ischose;
    }

    public String getPpName() {
        return ppName;
    }

    public void setPpName(String ppName) {
        this.ppName = ppName;
    }

    public boolean isSearchFromPage() {
        return searchFromPage;
    }

    public void setSearchFromPage(boolean searchFromPage) {
        this.searchFromPage = searchFromPage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public CreateOfficeBean getCreateOffice() {
        return createOffice;
    }

    public void setCreateOffice(CreateOfficeBean createOffice) {
        this.createOffice = createOffice;
    }

    public String getGroupBy() {
        return groupBy;
    }

    public void setGroupBy(String groupBy) {
        this.groupBy = groupBy;
    }

    public String getInspectionTimeFrom() {
        return inspectionTimeFrom;
    }

    public void setInspectionTimeFrom(String inspectionTimeFrom) {
        this.inspectionTimeFrom = inspectionTimeFrom;
    }

    public OperatorBean getOperator() {
        return operator;
    }

    public void setOperator(OperatorBean operator) {
        this.operator = operator;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public ActualOperatorBean getActualOperator() {
        return actualOperator;
    }

    public void setActualOperator(ActualOperatorBean actualOperator) {
        this.actualOperator = actualOperator;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getDurationType() {
        return durationType;
    }

    public void setDurationType(int durationType) {
        this.durationType = durationType;
    }

    public long getWorkDate() {
        return workDate;
    }

    public void setWorkDate(long workDate) {
        this.workDate = workDate;
    }

    public Date getWorkDurationStart() {
        return workDurationStart;
    }

    public void setWorkDurationStart(Date workDurationStart) {
        this.workDurationStart = workDurationStart;
    }

    public Date getWorkDurationEnd() {
        return workDurationEnd;
    }

    public void setWorkDurationEnd(Date workDurationEnd) {
        this.workDurationEnd = workDurationEnd;
    }

    public String getStopFlag() {
        return stopFlag;
    }

    public void setStopFlag(String stopFlag) {
        this.stopFlag = stopFlag;
    }

    public String getInspectDuration() {
        return inspectDuration;
    }

    public void setInspectDuration(String inspectDuration) {
        this.inspectDuration = inspectDuration;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public int getUnHandleNum() {
        return unHandleNum;
    }

    public void setUnHandleNum(int unHandleNum) {
        this.unHandleNum = unHandleNum;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getExceSum() {
        return exceSum;
    }

    public void setExceSum(int exceSum) {
        this.exceSum = exceSum;
    }

    public double getPositive() {
        return positive;
    }

    public void setPositive(double positive) {
        this.positive = positive;
    }

    public double getNegative() {
        return negative;
    }

    public void setNegative(double negative) {
        this.negative = negative;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getLeaderCategoryType() {
        return leaderCategoryType;
    }

    public void setLeaderCategoryType(String leaderCategoryType) {
        this.leaderCategoryType = leaderCategoryType;
    }

    public String getLeaderTypeName() {
        return leaderTypeName;
    }

    public void setLeaderTypeName(String leaderTypeName) {
        this.leaderTypeName = leaderTypeName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getInspectionExplain() {
        return inspectionExplain;
    }

    public void setInspectionExplain(String inspectionExplain) {
        this.inspectionExplain = inspectionExplain;
    }

    /**
     * Lowercase nested class holding one latitude and longitude pair. Its no-argument constructor
     * leaves both at 0.0, which is a valid position, so zero cannot mean unset.
     */
    public static class coordinate implements Serializable {
        private double lat;
        private double lon;

        /**
         * Arguments go in latitude-then-longitude order; swapping them still compiles, because
         * both are double.
         */
        public coordinate(double lat, double lon) {
            this.lat = lat;
            this.lon = lon;
        }

        /**
         * Declaring the two-argument constructor removes the implicit default one, so this
         * explicit no-argument form is what lets code create an empty coordinate.
         */
        public coordinate() {
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }
    }

    /**
     * Must stay Serializable: it is a field of InspectionProcess, and serializing an
     * InspectionProcess with a non-null createOffice would otherwise throw
     * NotSerializableException.
     */
    public static class CreateOfficeBean implements Serializable {
        /**
         * The root flag and delFlag are kept as received; nothing here filters entries by either.
         */
        @JSONField(name = "root")
        private boolean root;
        @JSONField(name = "searchFromPage")
        private boolean searchFromPage;
        @JSONField(name = "id")
        private String id;
        @JSONField(name = "delFlag")
        private String delFlag;
        @JSONField(name = "name")
        private String name;

        public boolean isSearchFromPage() {
            return searchFromPage;
        }

        public void setSearchFromPage(boolean searchFromPage) {
            this.searchFromPage = searchFromPage;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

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

        public boolean isRoot() {
            return root;
        }

        public void setRoot(boolean root) {
            this.root = root;
        }
    }

    /**
     * Operator snapshot nested in the payload; it and ActualOperatorBean declare the same keys and
     * types, so the same JSON object shape fills either one.
     */
    public static class OperatorBean implements Serializable {
        @JSONField(name = "admin")
        private boolean admin;
        @JSONField(name = "searchFromPage")
        private boolean searchFromPage;
        /**
         * Counts are primitive ints, so a payload without commentCount or lockCount leaves them at
         * 0.
         */
        @JSONField(name = "commentCount")
        private int commentCount;
        @JSONField(name = "id")
        private String id;
        @JSONField(name = "lockCount")
        private int lockCount;
        /**
         * Role names arrive as one string, not a list; any splitting happens elsewhere.
         */
        @JSONField(name = "roleNames")
        private String roleNames;
        @JSONField(name = "classesStatus")
        private boolean classesStatus;
        @JSONField(name = "delFlag")
        private String delFlag;

        public boolean isSearchFromPage() {
            return searchFromPage;
        }

        public void setSearchFromPage(boolean searchFromPage) {
            this.searchFromPage = searchFromPage;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getLockCount() {
            return lockCount;
        }

        public void setLockCount(int lockCount) {
            this.lockCount = lockCount;
        }

        public boolean isClassesStatus() {
            return classesStatus;
        }

        public void setClassesStatus(boolean classesStatus) {
            this.classesStatus = classesStatus;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public String getRoleNames() {
            return roleNames;
        }

        public void setRoleNames(String roleNames) {
            this.roleNames = roleNames;
        }

        public boolean isAdmin() {
            return admin;
        }

        public void setAdmin(boolean admin) {
            this.admin = admin;
        }
    }

    /**
     * Same fields as OperatorBean but a distinct type, so an OperatorBean cannot be assigned to
     * actualOperator without copying each field.
     */
    public static class ActualOperatorBean implements Serializable {
        @JSONField(name = "admin")
        private boolean admin;
        @JSONField(name = "searchFromPage")
        private boolean searchFromPage;
        @JSONField(name = "commentCount")
        private int commentCount;
        @JSONField(name = "id")
        private String id;
        @JSONField(name = "lockCount")
        private int lockCount;
        @JSONField(name = "roleNames")
        private String roleNames;
        @JSONField(name = "classesStatus")
        private boolean classesStatus;
        @JSONField(name = "delFlag")
        private String delFlag;

        public boolean isSearchFromPage() {
            return searchFromPage;
        }

        public void setSearchFromPage(boolean searchFromPage) {
            this.searchFromPage = searchFromPage;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getLockCount() {
            return lockCount;
        }

        public void setLockCount(int lockCount) {
            this.lockCount = lockCount;
        }

        public boolean isClassesStatus() {
            return classesStatus;
        }

        public void setClassesStatus(boolean classesStatus) {
            this.classesStatus = classesStatus;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public String getRoleNames() {
            return roleNames;
        }

        public void setRoleNames(String roleNames) {
            this.roleNames = roleNames;
        }

        public boolean isAdmin() {
            return admin;
        }

        public void setAdmin(boolean admin) {
            this.admin = admin;
        }
    }

    /**
     * Button text and the show flag are plain strings; this class gives no meaning to particular
     * flag values.
     */
    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public String getBtnShowFlg() {
        return btnShowFlg;
    }

    public void setBtnShowFlg(String btnShowFlg) {
        this.btnShowFlg = btnShowFlg;
    }

    /**
     * End of the inspection window as a string, paired with the annotated inspectionTimeFrom; no
     * order between the two is checked.
     */
    public String getInspectionTimeTo() {
        return inspectionTimeTo;
    }

    public void setInspectionTimeTo(String inspectionTimeTo) {
        this.inspectionTimeTo = inspectionTimeTo;
    }

    /**
     * Error status is a free string with no JSON annotation; it is stored and returned unchanged.
     */
    public String getErrStatus() {
        return errStatus;
    }

    public void setErrStatus(String errStatus) {
        this.errStatus = errStatus;
    }
}
