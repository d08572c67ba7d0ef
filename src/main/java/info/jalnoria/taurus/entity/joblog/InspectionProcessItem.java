package info.jalnoria.taurus.entity.joblog;

/**
 * describe：巡检流程 巡检线路项
 */

public class InspectionProcessItem {
}
