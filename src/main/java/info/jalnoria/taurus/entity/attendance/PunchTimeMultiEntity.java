package info.jalnoria.taurus.entity.attendance;

public class PunchTimeMultiEntity {
public static class AlterAttendance {}
}
