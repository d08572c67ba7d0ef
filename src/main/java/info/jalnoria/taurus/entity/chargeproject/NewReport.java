/*
 * Holds the amounts, rates, dates and grouped values of one charge report entry as a mutable
 * serializable bean with no logic of its own: each method only reads or replaces a single field.
 * Money totals are boxed Double or Integer fields that stay null until set. Rates and differences
 * are Strings, and several List<String> fields each hold many values of one kind. The list field
 * can hold further NewReport objects, so one instance can carry child rows. Nothing is derived,
 * rounded or checked here, so whatever builds the object must fill in every total before it is
 * read.
 */
package info.jalnoria.taurus.entity.chargeproject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization writes every non-static field here, so any UtilityBills or NewReport element
 * placed in the two lists must itself be serializable or writeObject throws
 * NotSerializableException. No serialVersionUID is declared, so the runtime derives one from the
 * class shape; adding, removing or retyping a field changes it, and older serialized forms no
 * longer read back.
 */
public class NewReport implements Serializable{
    /**
     * Identifier fields such as this one are plain Strings: any value, including null or an empty
     * string, is stored as given with no format or existence check.
     */
    private String id;
	private String pid;
	private String ofid;
	private String fid;
	private String rid;
	private String roomId;//房号
	private String adress;
	private String cny;
	private String types;
	/** 本月应收金额 */
    private Double shouldMonth;
    /** 本月实收金额 */
    private Double realMonth;
    /** 共摊费当月应收金额 */
    private Double ownReal;
    /** 本年应收金额 */
    private Double shouldYear;
    private Double sumShouldYear;
	/**
	 * The rate, difference and owe fields from here through oweRate are Strings rather than
	 * numbers, so nothing here can add or compare them; callers must parse them and decide what a
	 * null or blank value means.
	 */
	private String nowRate;
	private String yearRate;
	private String lastYearRate;
	private String beforeYearRate;
	private String difflastMoney;
	private String diffBeforeMoney;
	private String lastYearOweRate;//上年累计管理费欠费额
	private String beforeYearOweRate;//前年累计管理费欠费额
    private String difflastOweMoney;
    private String diffBeforeOweMoney;
    private String oweRate;//上一月累计管理欠费额
    /** 累计公摊费欠费额 */
    private Double sumOwnYear;

    /** 本月收据金额 */
    private Double advanceMonth;
    private Double advanceMonthTo;
	
	/** 本年共摊费实收 */
	private Double sumRealOwnYear;
	/** 本年收据金额 */
    private Double advanceBlance;

	/** 本年实收金额 */
	private Double realYear;
    /**
     * sumrealYear, sumrealYearMoney and realYear are three separate fields; setting one leaves the
     * others unchanged, so a caller that needs them to agree must set each.
     */
    private Double sumrealYear;
	private Double sumrealYearMoney;
	/**上年实收小计，上年应收欠费实收汇总额*/
	private Double lastSumrealYearMoney;
    /**前年实收小计，前年应收欠费实收汇总额*/
    private Double beforeSumrealYearMoney;
	/**上年累计，上年应收和费用汇总额*/
	private Double lastSumShouldYear;
    /**前年累计，前年应收和费用汇总额*/
    private Double beforeSumShouldYear;
	/**上年累计，上年累计管理费欠费额*/
	private Double lastSumoweYear;
    /**前年累计，前年累计管理费欠费额*/
    private Double beforeSumoweYear;
	/**上年 实收年度 累计商铺欠管理费额*/
	private Double lastRealOweYear;
    /**前年 实收年度 累计商铺欠管理费额*/
    private Double beforeRealOweYear;
	private String cName;
	private String cid;
	/** 合计金额 */
    private Double sumAllMoney;
	private Double nowMoney;
	private String name;
	private String oneCny;
	private String years;
	private String startCny;
	private String endCny;
	private String endSkrq;
	private String pCid;
	/** 推送收据对应红冲单票据码 */
	private String cnys;
	/**
	 * Unlike ofids, pids, fids and rids, projectIds is a single String, so the caller has to
	 * encode any grouping of several values in the one string.
	 */
	private String projectIds;
	private String offmap;
	/**
	 * Starts as an empty ArrayList, so getBillsList returns a usable list on a new object; only
	 * setBillsList(null) makes it null.
	 */
	private List<UtilityBills> billsList =new ArrayList<UtilityBills>();
	private String skRq;
	// 当日时间
	private String date;
	/**
	 * Same default as billsList; its elements are NewReport objects, so one object can carry a
	 * nested set of rows of its own type.
	 */
	private List<NewReport> list = new ArrayList<NewReport>();

	/** 计算本月实收中，线上转账收据金额 */
	private String billZjCny;
	/** 计算本月实收中，对公转账收据金额 */
	private String receivedZjCny;

    /** 本月实收公摊费 */
	private String ownMonth;

    /** 总笔数 */
    private Integer roomCount;
    /** 收据查询条件 */
    private String roomStatus;

    /** 总笔数(已认领) */
    private Integer ownCount;

    /** 当前时间范围的开始日期 */
    private String currentRangeStartDate;
    /** 当前时间范围的结束日期 */
    private String currentRangeEndDate;
    /** 上一个时间范围的开始日期 */
    private String preRangeStartDate;
    /** 上一个时间范围的结束日期 */
    private String preRangeEndDate;
    /** 收款方式 */
    private String payMethod;
    /** 上月实收 */
    private Double lastRealMonthMoney;
    /** 线上实收金额 */
    private Double onlineRealMonth;
    /** 线下实收金额 */
    private Double offlineRealMonth;

	/**
	 * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
	 * object's contents directly.
	 */
	public List<UtilityBills> getBillsList() {
		return billsList;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show
	 * through this object, and passing null replaces the empty default.
	 */
	public void setBillsList(List<UtilityBills> billsList) {
		this.billsList = billsList;
	}

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getPid() {
		return pid;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public String getOfid() {
		return ofid;
	}
	public void setOfid(String ofid) {
		this.ofid = ofid;
	}
	public String getFid() {
		return fid;
	}
	public void setFid(String fid) {
		this.fid = fid;
	}
	public String getRid() {
		return rid;
	}
	public void setRid(String rid) {
		this.rid = rid;
	}
	public String getAdress() {
		return adress;
	}
	public void setAdress(String adress) {
		this.adress = adress;
	}
	public String getTypes() {
		return types;
	}
	public void setTypes(String types) {
		this.types = types;
	}
    /**
     * Returns null when the field was never set; an expression such as getShouldMonth() + 1
     * auto-unboxes and then throws NullPointerException, so callers test for null first. Every
     * other Double getter here behaves the same way.
     */
    public Double getShouldMonth() {
        return shouldMonth;
    }

    public void setShouldMonth(Double shouldMonth) {
        this.shouldMonth = shouldMonth;
    }

    public Double getSumShouldYear() {
        return sumShouldYear;
    }

    public void setSumShouldYear(Double sumShouldYear) {
        this.sumShouldYear = sumShouldYear;
    }

    public Double getSumOwnYear() {
        return sumOwnYear;
    }

    public void setSumOwnYear(Double sumOwnYear) {
        this.sumOwnYear = sumOwnYear;
    }

    public Double getShouldYear() {
        return shouldYear;
    }

    public void setShouldYear(Double shouldYear) {
        this.shouldYear = shouldYear;
    }

    public Double getRealMonth() {
        return realMonth;
    }

    public void setRealMonth(Double realMonth) {
        this.realMonth = realMonth;
    }

    public Double getRealYear() {
        return realYear;
    }

    public void setRealYear(Double realYear) {
        this.realYear = realYear;
    }

    public Double getOwnReal() {
        return ownReal;
    }

    public void setOwnReal(Double ownReal) {
        this.ownReal = ownReal;
    }

    public Double getAdvanceMonth() {
        return advanceMonth;
    }

    public void setAdvanceMonth(Double advanceMonth) {
        this.advanceMonth = advanceMonth;
    }

    public Double getAdvanceMonthTo() {
        return advanceMonthTo;
    }

    public void setAdvanceMonthTo(Double advanceMonthTo) {
        this.advanceMonthTo = advanceMonthTo;
    }

    public Double getAdvanceBlance() {
        return advanceBlance;
    }

    public void setAdvanceBlance(Double advanceBlance) {
        this.advanceBlance = advanceBlance;
    }

    public Double getSumrealYear() {
        return sumrealYear;
    }

    public void setSumrealYear(Double sumrealYear) {
        this.sumrealYear = sumrealYear;
    }

    public Double getSumRealOwnYear() {
		return sumRealOwnYear;
	}

	public void setSumRealOwnYear(Double sumRealOwnYear) {
		this.sumRealOwnYear = sumRealOwnYear;
	}

	public Double getSumAllMoney() {
		return sumAllMoney;
	}

	public void setSumAllMoney(Double sumAllMoney) {
		this.sumAllMoney = sumAllMoney;
	}

    /**
     * Returns null until setOfids is called, because the list fields from ofids onward have no
     * initializer, unlike billsList and list.
     */
    public List<String> getOfids() {
        return ofids;
    }

    public void setOfids(List<String> ofids) {
        this.ofids = ofids;
    }

    public List<String> getPids() {
        return pids;
    }

    public void setPids(List<String> pids) {
        this.pids = pids;
    }

    public List<String> getFids() {
        return fids;
    }

    public void setFids(List<String> fids) {
        this.fids = fids;
    }

    public List<String> getRids() {
        return rids;
    }

    public void setRids(List<String> rids) {
        this.rids = rids;
    }

    /**
     * These fields sit below the accessors that use them; Java resolves fields by name regardless
     * of position, so moving them changes nothing, and all of them start as null.
     */
    private List<String> ofids;
	private List<String> pids;
	private List<String> fids;
	private List<String> rids;
	private List<String> roomPros;
	public List<String> getRoomPros() {
		return roomPros;
	}

	public void setRoomPros(List<String> roomPros) {
		this.roomPros = roomPros;
	}

	/**
	 * A null list and an empty list stay distinct: code that iterates getFeeCodes() without a null
	 * check fails on a fresh object but not after setFeeCodes(new ArrayList<>()).
	 */
	private List<String> feeCodes;

	public List<String> getFeeCodes() {
		return feeCodes;
	}

	public void setFeeCodes(List<String> feeCodes) {
		this.feeCodes = feeCodes;
	}

	private List<String> methods;

	public List<String> getMethods() {
		return methods;
	}

	public void setMethods(List<String> methods) {
		this.methods = methods;
	}

	public String getOffmap() {
		return offmap;
	}
	public void setOffmap(String offmap) {
		this.offmap = offmap;
	}

	public String getCny() {
		return cny;
	}

	public void setCny(String cny) {
		this.cny = cny;
	}

    public String getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(String roomStatus) {
        this.roomStatus = roomStatus;
    }

	public String getStartCny() {
		return startCny;
	}

	public void setStartCny(String startCny) {
		this.startCny = startCny;
	}

	public String getEndCny() {
		return endCny;
	}

	public void setEndCny(String endCny) {
		this.endCny = endCny;
	}

	public String getEndSkrq() {
		return endSkrq;
	}

	public void setEndSkrq(String endSkrq) {
		this.endSkrq = endSkrq;
	}

	/**
	 * The lowercase letter after get and set matches the field name cName. The java.beans
	 * Introspector derives the property name cName from getcName, whereas getCName would yield
	 * CName, so renaming the pair changes the property name seen by bean-based tools.
	 */
	public String getcName() {
		return cName;
	}

	public void setcName(String cName) {
		this.cName = cName;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public Double getNowMoney() {
		return nowMoney;
	}

	public void setNowMoney(Double nowMoney) {
		this.nowMoney = nowMoney;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOneCny() {
		return oneCny;
	}

	public void setOneCny(String oneCny) {
		this.oneCny = oneCny;
	}

	public String getYears() {
		return years;
	}

	public void setYears(String years) {
		this.years = years;
	}

	/**
	 * Returns the stored String unchanged; no rate is computed from the amount fields, so it can
	 * disagree with them if a caller updates one and not the other.
	 */
	public String getNowRate() {
		return nowRate;
	}

	public void setNowRate(String nowRate) {
		this.nowRate = nowRate;
	}

	public String getYearRate() {
		return yearRate;
	}

	public void setYearRate(String yearRate) {
		this.yearRate = yearRate;
	}

	public String getLastYearRate() {
		return lastYearRate;
	}

	public void setLastYearRate(String lastYearRate) {
		this.lastYearRate = lastYearRate;
	}

	public String getBeforeYearRate() {
		return beforeYearRate;
	}

	public void setBeforeYearRate(String beforeYearRate) {
		this.beforeYearRate = beforeYearRate;
	}

	public String getDifflastMoney() {
		return difflastMoney;
	}

	public void setDifflastMoney(String difflastMoney) {
		this.difflastMoney = difflastMoney;
	}

	public String getDiffBeforeMoney() {
		return diffBeforeMoney;
	}

	public void setDiffBeforeMoney(String diffBeforeMoney) {
		this.diffBeforeMoney = diffBeforeMoney;
	}

	public String getOweRate() {
		return oweRate;
	}

	public void setOweRate(String oweRate) {
		this.oweRate = oweRate;
	}

	public String getDifflastOweMoney() {
		return difflastOweMoney;
	}

	public void setDifflastOweMoney(String difflastOweMoney) {
		this.difflastOweMoney = difflastOweMoney;
	}

	public String getLastYearOweRate() {
		return lastYearOweRate;
	}

	public void setLastYearOweRate(String lastYearOweRate) {
		this.lastYearOweRate = lastYearOweRate;
	}

	public String getDiffBeforeOweMoney() {
		return diffBeforeOweMoney;
	}

	public void setDiffBeforeOweMoney(String diffBeforeOweMoney) {
		this.diffBeforeOweMoney = diffBeforeOweMoney;
	}

	public String getBeforeYearOweRate() {
		return beforeYearOweRate;
	}

	public void setBeforeYearOweRate(String beforeYearOweRate) {
		this.beforeYearOweRate = beforeYearOweRate;
	}

	public Double getSumrealYearMoney() {
		return sumrealYearMoney;
	}

	public void setSumrealYearMoney(Double sumrealYearMoney) {
		this.sumrealYearMoney = sumrealYearMoney;
	}

	public Double getLastSumrealYearMoney() {
		return lastSumrealYearMoney;
	}

	public void setLastSumrealYearMoney(Double lastSumrealYearMoney) {
		this.lastSumrealYearMoney = lastSumrealYearMoney;
	}

    public Double getBeforeSumrealYearMoney() {
        return beforeSumrealYearMoney;
    }

    public void setBeforeSumrealYearMoney(Double beforeSumrealYearMoney) {
        this.beforeSumrealYearMoney = beforeSumrealYearMoney;
    }

    public Double getLastSumShouldYear() {
		return lastSumShouldYear;
	}

	public void setLastSumShouldYear(Double lastSumShouldYear) {
		this.lastSumShouldYear = lastSumShouldYear;
	}

	public Double getBeforeSumShouldYear() {
		return beforeSumShouldYear;
	}

	public void setBeforeSumShouldYear(Double beforeSumShouldYear) {
		this.beforeSumShouldYear = beforeSumShouldYear;
	}

	public Double getLastSumoweYear() {
		return lastSumoweYear;
	}

	public void setLastSumoweYear(Double lastSumoweYear) {
		this.lastSumoweYear = lastSumoweYear;
	}

	public Double getBeforeSumoweYear() {
		return beforeSumoweYear;
	}

	public void setBeforeSumoweYear(Double beforeSumoweYear) {
		this.beforeSumoweYear = beforeSumoweYear;
	}

	public Double getLastRealOweYear() {
		return lastRealOweYear;
	}

	public void setLastRealOweYear(Double lastRealOweYear) {
		this.lastRealOweYear = lastRealOweYear;
	}

	public Double getBeforeRealOweYear() {
		return beforeRealOweYear;
	}

	public void setBeforeRealOweYear(Double beforeRealOweYear) {
		this.beforeRealOweYear = beforeRealOweYear;
	}

	/**
	 * Named the same way as getcName, so the bean property derived from it is pCid; see the note
	 * on getcName before renaming.
	 */
	public String getpCid() {
		return pCid;
	}

	public void setpCid(String pCid) {
		this.pCid = pCid;
	}

	public String getCnys() {
		return cnys;
	}

	public void setCnys(String cnys) {
		this.cnys = cnys;
	}

	public String getProjectIds() {
		return projectIds;
	}

	public void setProjectIds(String projectIds) {
		this.projectIds = projectIds;
	}

	public String getSkRq() {
		return skRq;
	}

	public void setSkRq(String skRq) {
		this.skRq = skRq;
	}

    /**
     * 获取当前时间范围的开始日期
     * @return
     */
    public String getCurrentRangeStartDate() {
        // The date text is not parsed or validated, so any format is accepted, as is a start later
        // than the end; the caller has to make any comparison.
        return currentRangeStartDate;
    }

    /**
     * 设置当前时间范围的开始日期
     * @param currentRangeStartDate
     */
    public void setCurrentRangeStartDate(String currentRangeStartDate) {
        this.currentRangeStartDate = currentRangeStartDate;
    }

    /**
     * 获取当前时间范围的结束日期
     * @return
     */
    public String getCurrentRangeEndDate() {
        return currentRangeEndDate;
    }

    /**
     * 设置当前时间范围的结束日期
     * @param currentRangeEndDate
     */
    public void setCurrentRangeEndDate(String currentRangeEndDate) {
        this.currentRangeEndDate = currentRangeEndDate;
    }

    /**
     * 获取上一个时间范围的开始日期
     * @return
     */
    public String getPreRangeStartDate() {
        // The previous range is independent of the current one: setting the current range does not
        // move this date, so both ranges must be set together.
        return preRangeStartDate;
    }

    /**
     * 设置上一个时间范围的开始日期
     * @param preRangeStartDate
     */
    public void setPreRangeStartDate(String preRangeStartDate) {
        this.preRangeStartDate = preRangeStartDate;
    }

    /**
     * 获取上一个时间范围的结束日期
     * @return
     */
    public String getPreRangeEndDate() {
        return preRangeEndDate;
    }

    /**
     * 设置上一个时间范围的结束日期
     * @param preRangeEndDate
     */
    public void setPreRangeEndDate(String preRangeEndDate) {
        this.preRangeEndDate = preRangeEndDate;
    }

    /**
     * 获取收款方式
     * @return
     */
    public String getPayMethod() {
        return payMethod;
    }

    /**
     * 设置收款方式
     * @param payMethod
     */
    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * 获取上月实收
     * @return
     */
    public Double getLastRealMonthMoney() {
        return lastRealMonthMoney;
    }

    /**
     * 设置上月实收
     * @param lastRealMonthMoney
     */
    public void setLastRealMonthMoney(Double lastRealMonthMoney) {
        this.lastRealMonthMoney = lastRealMonthMoney;
    }

    /**
     * 获取线上实收金额
     * @return
     */
    public Double getOnlineRealMonth() {
        // realMonth is not recomputed from the online and offline amounts; changing either one
        // leaves getRealMonth() as it was, so a caller that keeps them consistent must update it
        // too.
        return onlineRealMonth;
    }

    /**
     * 设置线上实收金额
     * @param onlineRealMonth
     */
    public void setOnlineRealMonth(Double onlineRealMonth) {
        this.onlineRealMonth = onlineRealMonth;
    }

    /**
     * 获取线下（气电等）实收金额
     * @return
     */
    public Double getOfflineRealMonth() {
        return offlineRealMonth;
    }

    /**
     * 设置线下（气电等）实收金额
     * @param offlineRealMonth
     */
    public void setOfflineRealMonth(Double offlineRealMonth) {
        this.offlineRealMonth = offlineRealMonth;
    }

    /**
     * 获取总笔数
     * @return
     */
    public Integer getRoomCount() {
        // Integer rather than int, so the count is null, not zero, on a new object, and unboxing
        // it directly throws NullPointerException.
        return roomCount;
    }

    /**
     * 设置总笔数
     * @param roomCount
     */
    public void setRoomCount(Integer roomCount) {
        this.roomCount = roomCount;
    }

    /**
     * Nothing ties ownCount to roomCount; a value larger than roomCount is stored without
     * complaint.
     */
    public Integer getOwnCount() {
        return ownCount;
    }

    public void setOwnCount(Integer ownCount) {
        this.ownCount = ownCount;
    }

    public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * Returns the live list of child rows; a child can hold its own list, so code that walks the
	 * rows recursively must expect any depth.
	 */
	public List<NewReport> getList() {
		return list;
	}

	/**
	 * Stores the given reference; placing this object in its own list is allowed, and Java
	 * serialization writes such a cycle once by back-reference.
	 */
	public void setList(List<NewReport> list) {
		this.list = list;
	}

	public String getBillZjCny() {
		return billZjCny;
	}

	public void setBillZjCny(String billZjCny) {
		this.billZjCny = billZjCny;
	}

	public String getReceivedZjCny() {
		return receivedZjCny;
	}

	public void setReceivedZjCny(String receivedZjCny) {
		this.receivedZjCny = receivedZjCny;
	}

	/**
	 * ownMonth is a String though the other monthly amounts are Double, so it must be parsed
	 * before it is added to them, and a non-numeric value is stored without check.
	 */
	public String getOwnMonth() {
		return ownMonth;
	}

	public void setOwnMonth(String ownMonth) {
		this.ownMonth = ownMonth;
	}
}
