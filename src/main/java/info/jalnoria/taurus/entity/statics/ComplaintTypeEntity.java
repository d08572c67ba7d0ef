/*
 * Holds one complaint-type statistics row as fastjson reads and writes it: type id and name,
 * create and dispose times, room name, a groupBy string, a sum, a percent and two boolean flags.
 * Every field carries an @JSONField name equal to its Java name, so each JSON key matches its
 * field. The class only stores values; nothing here derives percent from sum or checks either one.
 */
package info.jalnoria.taurus.entity.statics;

import com.alibaba.fastjson.annotation.JSONField;

public class ComplaintTypeEntity {
	  /**
     * 投诉类型id
     */
	@JSONField(name = "complaintClass")
    private int complaintClass;
    /**
     * 投诉类型
     */
	@JSONField(name = "complaintClassName")
    private String complaintClassName;
    /**
     * 创建时间
     */
	@JSONField(name = "createTime")
    private int createTime;
    /**
     * 处理时间
     */
	@JSONField(name = "disposeTime")
    private int disposeTime;
	/**
	 * 住户名称
	 */
	@JSONField(name = "roomName")
    private String roomName;
	/**
	 * 分组或统计字段
	 */
	@JSONField(name = "groupBy")
    private String groupBy;
	/**
	 * 数量
	 */
	@JSONField(name = "sum")
    private int sum;

    public int getComplaintClass() {
        return complaintClass;
    }

    public void setComplaintClass(int complaintClass) {
        this.complaintClass = complaintClass;
    }

    public String getComplaintClassName() {
        return complaintClassName;
    }

    public void setComplaintClassName(String complaintClassName) {
        this.complaintClassName = complaintClassName;
    }

    /**
     * createTime and disposeTime are plain ints with no unit or conversion applied here, and a key
     * that is missing from the JSON leaves them at 0.
     */
    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getDisposeTime() {
        return disposeTime;
    }

    public void setDisposeTime(int disposeTime) {
        this.disposeTime = disposeTime;
    }

    public String getGroupBy() {
        return groupBy;
    }

    public void setGroupBy(String  groupBy) {
        this.groupBy = groupBy;
    }
	@JSONField(name = "isNewRecord")
    private boolean isNewRecord;
    
    
    public boolean isIsNewRecord() {
		return isNewRecord;
	}

	public void setIsNewRecord(boolean isNewRecord) {
		this.isNewRecord = isNewRecord;
	}
	
	

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}
	
	/**
	 * Defaults to false when the JSON omits the key.
	 */
	@JSONField(name = "searchFromPage")
    private boolean searchFromPage;

	public boolean isSearchFromPage() {
		return searchFromPage;
	}

	public void setSearchFromPage(boolean searchFromPage) {
		this.searchFromPage = searchFromPage;
	}
	/**
	 * An int, so a share such as 33.3 percent must be rounded or cut to 33 before it is stored
	 * here.
	 */
	@JSONField(name = "percent")
	private int percent;


	public int getSum() {
		return sum;
	}

	public void setSum(int sum) {
		this.sum = sum;
	}

	public int getPercent() {
		return percent;
	}

	public void setPercent(int percent) {
		this.percent = percent;
	}
}
