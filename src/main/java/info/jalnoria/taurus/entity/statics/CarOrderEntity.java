/*
 * Plain mutable holder for one parking-space booking: a person's name, plate number, booking time,
 * videoSource and the studyId that its comment calls the space ID. Each value is a String that its
 * getter and setter pass through with no validation, so a null stays null.
 */
package info.jalnoria.taurus.entity.statics;

/**
 *  添加车位预约
 */
public class CarOrderEntity {

	/**
	 * 姓名
	 */
	private String pkName;
	/**
	 * 车牌号
	 */
	private String plateNumber;
	/**
	 * 预约时间
	 */
	private String ordertime;
	/**
	 * videoSource has no comment of its own and, unlike the other holders here, carries no JSON
	 * annotation.
	 */
	private String videoSource;
	/**
	 * 车位ID
	 */
	private String studyId;

	public String getPkName() {
		return pkName;
	}

	public void setPkName(String pkName) {
		this.pkName = pkName;
	}

	public String getPlateNumber() {
		return plateNumber;
	}

	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}

	public String getOrdertime() {
		return ordertime;
	}

	public void setOrdertime(String ordertime) {
		this.ordertime = ordertime;
	}

	public String getVideoSource() {
		return videoSource;
	}

	public void setVideoSource(String videoSource) {
		this.videoSource = videoSource;
	}

	public String getStudyId() {
		return studyId;
	}

	public void setStudyId(String studyId) {
		this.studyId = studyId;
	}

}
