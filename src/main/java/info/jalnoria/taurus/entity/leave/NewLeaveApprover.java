package info.jalnoria.taurus.entity.leave;

public class NewLeaveApprover {

}
