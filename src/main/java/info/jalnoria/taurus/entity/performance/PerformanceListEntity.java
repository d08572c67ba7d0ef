/*
 * Carries one row of a performance list: a quarter, a score and two flags, all stored as text
 * behind unchecked getters and setters.
 */
package info.jalnoria.taurus.entity.performance;

    /**
     "leave" ~ 有无调薪记录  ,
     "assess" ~  有无考核
     */


public class PerformanceListEntity {
    private String quarter;
    /**
     * The score is a String, so it is never parsed or range-checked here; a caller that compares
     * scores has to convert it first.
     */
    private String score;
    private String leave;
    private String assess;

    public String getQuarter() {
        return quarter;
    }

    public void setQuarter(String quarter) {
        this.quarter = quarter;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getLeave() {
        return leave;
    }

    public void setLeave(String leave) {
        this.leave = leave;
    }

    public String getAssess() {
        return assess;
    }

    public void setAssess(String assess) {
        this.assess = assess;
    }
}
