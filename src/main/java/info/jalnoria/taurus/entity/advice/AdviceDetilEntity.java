/*
 * Holds the detail of one complaint as six text fields. Each field is reached only through its
 * paired getter and setter. Every value, including the date and the phone number, stays a raw
 * String, so nothing is parsed or checked here. A caller gets back exactly what was set, and null
 * before any setter runs.
 */
package info.jalnoria.taurus.entity.advice;

/**
 * No constructor is declared, so an instance starts with all six fields null.
 */
public class AdviceDetilEntity {

    /**
     * 日期
     */
    private String adviceDate;

    /**
     * 类别
     */
    private String adviceType;

    /**
     * 被投诉人
     */
    private String adviceName;

    /**
     * 联系电话
     */
    private String adviceTel;

    /**
     * 投诉内容
     */
    private String adviceInfo;

    /**
     * 接待人员
     */
    private String receptionist;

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

    public String getAdviceName() {
        return adviceName;
    }

    public void setAdviceName(String adviceName) {
        this.adviceName = adviceName;
    }

    public String getAdviceTel() {
        return adviceTel;
    }

    /**
     * Keeping the phone number as a String preserves leading zeros and symbols that a numeric type
     * would drop.
     */
    public void setAdviceTel(String adviceTel) {
        this.adviceTel = adviceTel;
    }

    public String getAdviceInfo() {
        return adviceInfo;
    }

    public void setAdviceInfo(String adviceInfo) {
        this.adviceInfo = adviceInfo;
    }

    public String getReceptionist() {
        return receptionist;
    }

    public void setReceptionist(String receptionist) {
        this.receptionist = receptionist;
    }
}
