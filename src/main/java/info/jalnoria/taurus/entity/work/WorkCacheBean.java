/*
 * Pairs a cached data string with a long timestamp. The class only stores both values and never
 * compares the timestamp with anything.
 */
package info.jalnoria.taurus.entity.work;

/** 工作台收缴率的缓存：数据与缓存时间（毫秒） */
public class WorkCacheBean {
    private String data;
    private long date;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

}
