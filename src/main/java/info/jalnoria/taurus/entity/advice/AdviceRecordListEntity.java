/*
 * Holds one row of a complaint record list: its date, code and type as plain Strings, set and read
 * through accessors with no checks, so each getter returns null until its setter runs.
 */
package info.jalnoria.taurus.entity.advice;

/**
 * 投诉记录
 */
public class AdviceRecordListEntity {

    /**
     * 日期
     */
    private String adviceDate;

    /**
     * 投诉编号
     */
    private String adviceCode;

    /**
     * 投诉类别
     */
    private String adviceType;


    public String getAdviceDate() {
        return adviceDate;
    }

    public void setAdviceDate(String adviceDate) {
        this.adviceDate = adviceDate;
    }

    public String getAdviceType() {
        return adviceType;
    }

    public void setAdviceType(String adviceType) {
        this.adviceType = adviceType;
    }

    /**
     * The code is compared as text, so "007" and "7" count as different codes.
     */
    public String getAdviceCode() {
        return adviceCode;
    }

    public void setAdviceCode(String adviceCode) {
        this.adviceCode = adviceCode;
    }
}
