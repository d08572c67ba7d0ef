/*
 * Holds a summary of one inspection task: its name and date, the counts shouldInsNum,
 * finishInsNum, undoneInsNum and excNum, and completionRate and excRate as Strings. No method
 * derives one value from another, so the undone count and the rates match the other counts only if
 * whatever sets them makes them match.
 */
package info.jalnoria.taurus.entity.inspection;

public class NewInspectionResultEntity {

    private String taskName;
    private String taskDate;
    /**
     * The counts are primitive ints that read 0 when unset, so an empty summary and a real zero
     * look alike.
     */
    private int shouldInsNum;
    private int finishInsNum;
    private int undoneInsNum;
    /**
     * The rates are kept as Strings, so any number formatting must be done before
     * setCompletionRate or setExcRate is called.
     */
    private String completionRate;
    private int excNum;
    private String excRate;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskDate() {
        return taskDate;
    }

    public void setTaskDate(String taskDate) {
        this.taskDate = taskDate;
    }

    public int getShouldInsNum() {
        return shouldInsNum;
    }

    public void setShouldInsNum(int shouldInsNum) {
        this.shouldInsNum = shouldInsNum;
    }

    public int getFinishInsNum() {
        return finishInsNum;
    }

    public void setFinishInsNum(int finishInsNum) {
        this.finishInsNum = finishInsNum;
    }

    public int getUndoneInsNum() {
        return undoneInsNum;
    }

    public void setUndoneInsNum(int undoneInsNum) {
        this.undoneInsNum = undoneInsNum;
    }

    public String getCompletionRate() {
        return completionRate;
    }

    public void setCompletionRate(String completionRate) {
        this.completionRate = completionRate;
    }

    public int getExcNum() {
        return excNum;
    }

    public void setExcNum(int excNum) {
        this.excNum = excNum;
    }

    public String getExcRate() {
        return excRate;
    }

    public void setExcRate(String excRate) {
        this.excRate = excRate;
    }
}
