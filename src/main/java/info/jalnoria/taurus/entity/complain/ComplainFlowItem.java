/*
 * Holds one step of a flow: names, an int node type and grey flag, a date string and an appraisal
 * given as two strings. Plain accessors store and return values unchanged. Nothing orders the
 * steps, so a list of them keeps the order it was built in.
 */
package info.jalnoria.taurus.entity.complain;

import java.io.Serializable;

/** One node of a complaint's handling flow: who did what and when, with the owner's appraisal. */
public class ComplainFlowItem implements Serializable {
    private String nodeName;
    /**
     * An int here, while the check flow step keeps nodeType as a String. It reads 0 when unset.
     */
    private int nodeType;
    /**
     * Because the field is named isGrey, the getter is getIsGrey and the bean property is isGrey.
     * It reads 0 when unset.
     */
    private int isGrey;
    private String operationName;
    private String positionName;
    private String operatingDate;
    private String appraise;
    /**
     * A String score, so averaging needs parsing first: "4" and "5" give 4.5 only after conversion
     * to numbers, while string concatenation would give "45".
     */
    private String appraiseScore;

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public int getNodeType() {
        return nodeType;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public int getIsGrey() {
        return isGrey;
    }

    public void setIsGrey(int isGrey) {
        this.isGrey = isGrey;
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

    public String getOperatingDate() {
        return operatingDate;
    }

    public void setOperatingDate(String operatingDate) {
        this.operatingDate = operatingDate;
    }

    public String getAppraise() {
        return appraise;
    }

    public void setAppraise(String appraise) {
        this.appraise = appraise;
    }

    public String getAppraiseScore() {
        return appraiseScore;
    }

    public void setAppraiseScore(String appraiseScore) {
        this.appraiseScore = appraiseScore;
    }
}
