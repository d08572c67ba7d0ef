package info.jalnoria.taurus.entity.organizationstructure;

import java.io.Serializable;

/** Entity filled from the server's JSON answer. */
public class OrgaData implements Serializable {
    public static class ObjBean implements Serializable {
        public static class ProjectListBean implements Serializable {
        }

        public static class RetListBean implements Serializable {
        }
    }
}
