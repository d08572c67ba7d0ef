/*
 * Carries the data for one line chart as public fields with no accessors, with times[i] as the x
 * label for datas[i]. The axis bounds are set on their own and are never derived from datas here.
 */
package info.jalnoria.taurus.entity.complain;

import java.util.Arrays;

/**
 * 折线图Bean类
 */

public class EchartsLineBean {
    public String type;     // 投诉动态
    public String title;    // 图表标题
    public int maxValue;    // y轴 最大值
    public int minValue;    // y轴 最小值
    public String imageUrl; // 头像链接
    public String[] times;  // x轴 时间
    public int[] datas;    // y轴 步数

    @Override
    public String toString() {
        // Labels datas as steps in the output, so log lines show that word rather than the field
        // name.
        return "EchartsLineBean{" +
                "type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", maxValue=" + maxValue +
                ", minValue=" + minValue +
                ", imageUrl='" + imageUrl + '\'' +
                ", times=" + Arrays.toString(times) +
                ", steps=" + Arrays.toString(datas) +
                '}';
    }
}
