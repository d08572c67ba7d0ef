package info.jalnoria.taurus.entity.organizationstructure;

import java.io.Serializable;

/** Entity filled from the server's JSON answer. */
public class OrganizeEvent implements Serializable {
}
