/*
 * Holds a room address and a room id as two independent strings that are null until set; the class
 * has no constructor arguments.
 */
package info.jalnoria.taurus.event;

public class Event_Chose_Room {
    private String roomaddress;
    private String roomid;

    public String getRoomaddress() {
        return roomaddress;
    }

    public void setRoomaddress(String roomaddress) {
        this.roomaddress = roomaddress;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }
}
