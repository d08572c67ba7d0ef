package info.jalnoria.taurus.entity.overtime;

import java.io.Serializable;

/** Entity filled from the server's JSON answer. */
public class OverTimeInfosBean implements Serializable {
}
