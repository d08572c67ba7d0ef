package info.jalnoria.taurus.entity.repair;

import java.io.Serializable;

/** Entity filled from the server's JSON answer. */
public class DistributionTodoEntity implements Serializable {
}
