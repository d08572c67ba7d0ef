/*
 * Four public int fields, all assigned in the constructor and readable or writable directly.
 * redHeartFlags is an int rather than a boolean, and clickPosition names the list row that the
 * counts belong to.
 */
package info.jalnoria.taurus.event.eneighbor;

/**
 * 从帖子详情返回列表：点赞数、是否点赞、列表位置、回复数
 */
public class Eneighbor_DetilBackHOT_Event {

    public int redHeartCounts;
    public int redHeartFlags;
    public int clickPosition;
    public int replyCounts;

    public Eneighbor_DetilBackHOT_Event(int redHeartCounts, int redHeartFlags, int clickPosition, int replyCounts) {
        this.redHeartCounts = redHeartCounts;
        this.redHeartFlags = redHeartFlags;
        this.clickPosition = clickPosition;
        this.replyCounts = replyCounts;
    }
}
