/*
 * Holds one chart entry whose fields are public and are also reachable through getters and
 * setters. value is an int and dvalue a double, and nothing here derives one from the other.
 */
package info.jalnoria.taurus.entity.work;

/** 条形图的一项：名称、按比例取整的值（value）与原值（dvalue） */
public class ChartValue {
    public String name;
    public int value;
    public double dvalue;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public double getDvalue() {
        return dvalue;
    }

    public void setDvalue(double dvalue) {
        this.dvalue = dvalue;
    }
}
