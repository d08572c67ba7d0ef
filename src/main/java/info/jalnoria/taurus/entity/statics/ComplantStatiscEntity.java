/*
 * Holds one year-and-month bucket of a complaint statistic: year, month and count as ints, plus
 * groupBy, isNewRecord and searchFromPage, each mapped by @JSONField to a JSON key with the same
 * name. A missing numeric key reads as 0 and a missing flag reads as false, so a month with no
 * data has count 0.
 */
package info.jalnoria.taurus.entity.statics;

import com.alibaba.fastjson.annotation.JSONField;

public class ComplantStatiscEntity {
	 //年
	@JSONField(name = "year")
   private int year;
    //月
	@JSONField(name = "month")
   private int month;
    //数量
	@JSONField(name = "count")
   private int count;
    //添加是否
	@JSONField(name = "isNewRecord")
    private boolean isNewRecord;
    //分组或统计字段
	@JSONField(name = "groupBy")
    private String groupBy;
    
	@JSONField(name = "searchFromPage")
    private boolean searchFromPage;
	
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getGroupBy() {
        return groupBy;
    }

    public void setGroupBy(String  groupBy) {
        this.groupBy = groupBy;
    }

    /**
     * The name isIsNewRecord comes from a field that already starts with is; its key is still
     * isNewRecord.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean  isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int  month) {
        this.month = month;
    }

    public boolean isSearchFromPage() {
        return searchFromPage;
    }

    public void setSearchFromPage(boolean  searchFromPage) {
        this.searchFromPage = searchFromPage;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int  year) {
        this.year = year;
    }
}
