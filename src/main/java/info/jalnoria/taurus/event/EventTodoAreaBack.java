package info.jalnoria.taurus.event;

import info.jalnoria.taurus.entity.todo.TodoAreaBean;

public class EventTodoAreaBack {
    /**
     * bean may be null, since nothing here checks it, and setBean can replace it.
     */
    private TodoAreaBean bean;

    public EventTodoAreaBack(TodoAreaBean bean) {
        this.bean = bean;
    }

    public TodoAreaBean getBean() {
        return bean;
    }

    public void setBean(TodoAreaBean bean) {
        this.bean = bean;
    }
}
