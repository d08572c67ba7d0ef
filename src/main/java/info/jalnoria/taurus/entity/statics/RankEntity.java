package info.jalnoria.taurus.entity.statics;

import java.io.Serializable;

/** Entity filled from the server's JSON answer. */
public class RankEntity implements Serializable {
}
