/*
 * Stores four display strings through plain accessors; the class computes nothing, so disparity is
 * not derived from amount and has to be set on its own.
 */
package info.jalnoria.taurus.entity.statics;

/**
 * 统计卡片的子项：标题、数值，以及对比项的标题和数值
 */
public class StaticsChildEntity {
    private String title;
    /**
     * Kept as text; any numeric use needs parsing and a null check.
     */
    private String amount;
    private String disparityhead;
    private String disparity;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDisparityhead() {
        return disparityhead;
    }

    public void setDisparityhead(String disparityhead) {
        this.disparityhead = disparityhead;
    }

    public String getDisparity() {
        return disparity;
    }

    public void setDisparity(String disparity) {
        this.disparity = disparity;
    }
}
