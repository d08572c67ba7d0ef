/*
 * Holds one repair-type statistics row, laid out like the complaint-type holder but without
 * percent: type id and name, int create and dispose times, room name, groupBy, sum and two flags.
 * The type accessors are named getComplaintClass and getComplaintClassName, but they read and
 * write repairClass and repairClassName.
 */
package info.jalnoria.taurus.entity.statics;

import com.alibaba.fastjson.annotation.JSONField;

public class RepairTypeEntity {
	    /**
     * 报修类型id
     */
	@JSONField(name = "repairClass")
    private int repairClass;
    /**
     * 报修类型
     */
	@JSONField(name = "repairClassName")
    private String repairClassName;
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
	 * //分组或统计字段
	 */
	@JSONField(name = "groupBy")
    private String groupBy;
	/**
	 * //数量
	 */
	@JSONField(name = "sum")
    private int sum;
	/**
	 * //是否添加
	 */
	@JSONField(name = "isNewRecord")
    private boolean isNewRecord;
    
	
	@JSONField(name = "searchFromPage")
    private boolean searchFromPage;
	

    @JSONField(name = "repairClass")
    public int getComplaintClass() {
        return repairClass;
    }

    @JSONField(name = "repairClass")
    public void setComplaintClass(int complaintClass) {
        this.repairClass = complaintClass;
    }

    /**
     * The same annotation on this pair fixes the key as repairClassName.
     */
    @JSONField(name = "repairClassName")
    public String getComplaintClassName() {
        return repairClassName;
    }

    @JSONField(name = "repairClassName")
    public void setComplaintClassName(String complaintClassName) {
        this.repairClassName = complaintClassName;
    }

    /**
     * Both times are ints with no unit applied here, and a missing key leaves them at 0.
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

	public int getSum() {
		return sum;
	}

	public void setSum(int sum) {
		this.sum = sum;
	}

	public boolean isSearchFromPage() {
		return searchFromPage;
	}

	public void setSearchFromPage(boolean searchFromPage) {
		this.searchFromPage = searchFromPage;
	}

	
}
