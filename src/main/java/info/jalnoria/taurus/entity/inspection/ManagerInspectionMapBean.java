/*
 * Wraps a response made of a code, a message and one nested ObjDTO payload. The payload carries
 * counters, two doubles, a latLon string and type labels. Both classes are plain mutable holders
 * that store and return values as set, with no checks or derived results. obj stays null until
 * setObj is called, so callers must check it before reading the payload.
 */
package info.jalnoria.taurus.entity.inspection;

public class ManagerInspectionMapBean {

    /**
     * resCode is a String, so codes are compared as text rather than as numbers.
     */
    private String resCode;
    private String resMsg;
    /**
     * Null until set. getObj hands back the stored reference itself, so changes made through it
     * are seen by every holder of this bean.
     */
    private ObjDTO obj;

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public ObjDTO getObj() {
        return obj;
    }

    public void setObj(ObjDTO obj) {
        this.obj = obj;
    }

    /**
     * Because it is static nested, an ObjDTO can be created on its own, without an outer bean, and
     * then attached with setObj.
     */
    public static class ObjDTO {

        private String id;
        /**
         * Its accessors are isIsNewRecord and setIsNewRecord, built from the full field name
         * including its is prefix.
         */
        private boolean isNewRecord;
        private String groupBy;
        private String inspectDuration;
        /**
         * The counters are primitive ints that default to 0, and no method here keeps them
         * consistent with one another, such as unHandleNum against amount.
         */
        private int stepNum;
        private String points;
        private int unHandleNum;
        private int amount;
        private int exceSum;
        /**
         * positive and negative are doubles stored as given, and nothing here checks their range
         * or how they relate to the counters.
         */
        private double positive;
        private double negative;
        /**
         * latLon keeps a position in a single String, and this class does no parsing or splitting
         * of it.
         */
        private String latLon;
        private int stepCount;
        private String typeName;
        private String leaderCategoryType;
        private String leaderTypeName;
        private boolean searchFromPage;

        public int getStepCount() {
            return stepCount;
        }

        public void setStepCount(int stepCount) {
            this.stepCount = stepCount;
        }

        public String getLatLon() {
            return latLon;
        }

        public void setLatLon(String latLon) {
            this.latLon = latLon;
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

        public String getGroupBy() {
            return groupBy;
        }

        public void setGroupBy(String groupBy) {
            this.groupBy = groupBy;
        }

        public String getInspectDuration() {
            return inspectDuration;
        }

        public void setInspectDuration(String inspectDuration) {
            this.inspectDuration = inspectDuration;
        }

        public int getStepNum() {
            return stepNum;
        }

        public void setStepNum(int stepNum) {
            this.stepNum = stepNum;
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
    }
}
