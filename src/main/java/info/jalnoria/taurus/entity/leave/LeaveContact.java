package info.jalnoria.taurus.entity.leave;

import java.io.Serializable;

/** Entity filled from the server's JSON answer. */
public class LeaveContact implements Serializable {
}
