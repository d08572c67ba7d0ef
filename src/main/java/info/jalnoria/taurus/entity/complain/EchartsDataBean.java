/*
 * Groups the chart beans for one screen into a single object: one line chart, one pie chart and
 * four bar charts, each stored and returned exactly as its setter received it. Every slot starts
 * null, so a reader must check each chart before using it.
 */
package info.jalnoria.taurus.entity.complain;

/**
 * Echarts图表的封装类
 */

public class EchartsDataBean {

    // 投诉动态曲线图
    private EchartsLineBean lineBean;

    // 投诉分类图
    private EchartsPieBean pieBean;

    // 投诉量分布柱状图
    private EchartsBarBean barBean;

    // 管家投诉量分布柱状图
    private EchartsBarBean userBarBean;

    /**
     * Same type as barBean, so nothing stops a bean meant for one bar slot from being set in
     * another; only the caller's choice of setter tells the four bar slots apart.
     */
    private EchartsBarBean barBean1;

    private EchartsBarBean userBarBean1;

    public EchartsLineBean getLineBean() {
        return lineBean;
    }

    public void setLineBean(EchartsLineBean lineBean) {
        this.lineBean = lineBean;
    }

    public EchartsPieBean getPieBean() {
        return pieBean;
    }

    public void setPieBean(EchartsPieBean pieBean) {
        this.pieBean = pieBean;
    }

    public EchartsBarBean getBarBean() {
        return barBean;
    }

    public void setBarBean(EchartsBarBean barBean) {
        this.barBean = barBean;
    }

    public EchartsBarBean getUserBarBean() {
        return userBarBean;
    }

    public void setUserBarBean(EchartsBarBean userBarBean) {
        this.userBarBean = userBarBean;
    }

    public EchartsBarBean getBarBean1() {
        return barBean1;
    }

    public void setBarBean1(EchartsBarBean barBean1) {
        this.barBean1 = barBean1;
    }

    public EchartsBarBean getUserBarBean1() {
        return userBarBean1;
    }

    public void setUserBarBean1(EchartsBarBean userBarBean1) {
        this.userBarBean1 = userBarBean1;
    }
}
