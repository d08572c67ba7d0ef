package info.jalnoria.taurus.entity.attendance;

/**
 * 补卡记录
 */

public class FillCardRecordEntity {
}
