/*
 * Carries changedSuccess from the constructor in a public field.
 */
package info.jalnoria.taurus.event;

/**
 * 由IM聊天转发项目时的回调
 */

public class GroupsChange {
    public boolean changedSuccess;

    public GroupsChange(boolean changedSuccess) {
        this.changedSuccess = changedSuccess;
    }
}
