package info.jalnoria.taurus.entity.maintenance;

import java.io.Serializable;

/** Entity filled from the server's JSON answer. */
public class MaintenanceListInfo implements Serializable {
}
