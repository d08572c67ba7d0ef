/*
 * Carries one pie chart: a legend of names plus a list of Value slices, each pairing an integer
 * with its label. The names array and the values list are separate fields, so keeping them matched
 * is left to whoever fills them.
 */
package info.jalnoria.taurus.entity.complain;

import java.util.Arrays;
import java.util.List;

/**
 * 饼状图Bean类
 */
public class EchartsPieBean {
    public String type;      // 投诉分类
    public String title;     // 标题
    public String[] names;   // 图例
    public List<Value> values; // 图表的数据

    @Override
    public String toString() {
        return "EchartsPieBean{" +
                "type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", names=" + Arrays.toString(names) +
                ", values=" + values +
                '}';
    }

    public static class Value {
        public int value;
        public String name;

        @Override
        public String toString() {
            // The int is printed inside single quotes, so a value of 5 logs as value='5'.
            return "Values{" +
                    "value='" + value + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

}
