package info.jalnoria.taurus.entity.repair;

import java.io.Serializable;

/** Entity filled from the server's JSON answer. */
public class RepairCustomerVisitEntity implements Serializable {
    public static class RepairBean implements Serializable {
        public static class BillListBean implements Serializable {
        }
    }
}
