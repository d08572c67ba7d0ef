package info.jalnoria.taurus.entity.approve;

/**
 * 待审核列表
 */
public class ApproveListtestEntity {
}
