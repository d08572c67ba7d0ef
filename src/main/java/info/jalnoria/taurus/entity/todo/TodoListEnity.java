package info.jalnoria.taurus.entity.todo;

import java.io.Serializable;

/** Entity filled from the server's JSON answer. */
public class TodoListEnity implements Serializable {
    public static class PageDTO implements Serializable {
        public static class ListDTO implements Serializable {
        }
    }

    public static class StatusInfoDTO implements Serializable {
    }
}
