/*
 * Carries a repair user as two strings, a phone number and two IdBean references for room and
 * office. All accessors store and return these unchanged, with no checks.
 */
package info.jalnoria.taurus.entity.complain;

import java.io.Serializable;

/** What a complaint turned into a repair takes over: its room, department, phone and the repair user. */
public class ComplaintCirInfo implements Serializable {

    /**
     * The user's id and name are kept apart, so setting one does not update the other.
     */
    private String repairUserId;
    private String repairUserName;
    private String telphone;
    /**
     * room and office share the IdBean type. Either may be null until set, so reading an id from
     * them needs a null check.
     */
    private IdBean room;
    private IdBean office;

    public String getRepairUserId() {
        return repairUserId;
    }

    public void setRepairUserId(String repairUserId) {
        this.repairUserId = repairUserId;
    }

    public String getRepairUserName() {
        return repairUserName;
    }

    public void setRepairUserName(String repairUserName) {
        this.repairUserName = repairUserName;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public IdBean getRoom() {
        return room;
    }

    public void setRoom(IdBean room) {
        this.room = room;
    }

    public IdBean getOffice() {
        return office;
    }

    public void setOffice(IdBean office) {
        this.office = office;
    }

    /**
     * Static nested and Serializable, so it can be built on its own and serialized together with
     * the outer object.
     */
    public static class IdBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

}
