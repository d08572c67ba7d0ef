/*
 * Pairs a refresh flag with an int valueType, both set in the constructor and exposed as public
 * fields; valueType has no range check.
 */
package info.jalnoria.taurus.event;

/**
 * <p>描述：拓客发布刷新事计时列表</p>
 */
public class EventRefreshManageType {
    public boolean refresh;
    public int valueType;

    public EventRefreshManageType(boolean refresh, int valueType) {
        this.refresh = refresh;
        this.valueType = valueType;
    }
}
