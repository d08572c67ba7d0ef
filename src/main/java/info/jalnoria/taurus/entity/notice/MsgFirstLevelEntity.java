package info.jalnoria.taurus.entity.notice;

import java.io.Serializable;

/** Entity filled from the server's JSON answer. */
public class MsgFirstLevelEntity implements Serializable {
}
