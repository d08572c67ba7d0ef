/*
 * Carries the data for one bar chart as public fields that are read directly, with no accessors.
 * Each entry of times labels one bar position, and data1 and data2 give the two values at that
 * same index.
 */
package info.jalnoria.taurus.entity.complain;

import java.util.Arrays;

/**
 * 柱状图Bean类
 */
public class EchartsBarBean {
    public String type1;        // 人力分布, 投诉量分布, 工单量
    public String type2;        // 工程部, 管家部
    public String title;        // 当日
    public String imageUrl;     // 图标地址
    public String[] times;      // 横坐标
    public int[] data1;         // 待办
    public int[] data2;         // 已办

    @Override
    public String toString() {
        // Arrays.toString prints a null array as null, so a half-filled bean still logs without
        // throwing.
        return "EchartsBarBean{" +
                "type1='" + type1 + '\'' +
                ", type2='" + type2 + '\'' +
                ", title='" + title + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", times=" + Arrays.toString(times) +
                ", data1=" + Arrays.toString(data1) +
                ", data2=" + Arrays.toString(data2) +
                '}';
    }
}
