package info.jalnoria.taurus.entity.joblog;

/**
 * describe：巡检流程
 */

public class InspectionProcess {
}
