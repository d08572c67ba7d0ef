package info.jalnoria.taurus.entity.repair;

import java.io.Serializable;

/** Entity filled from the server's JSON answer. */
public class RepairEnity implements Serializable {
    public static class BillListBean implements Serializable {
    }

    public static class ReceptionUserBean implements Serializable {
    }
}
