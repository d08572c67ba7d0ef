package info.jalnoria.taurus.entity.todo;

import java.io.Serializable;

/** Entity filled from the server's JSON answer. */
public class TodoAreaBean implements Serializable {
}
