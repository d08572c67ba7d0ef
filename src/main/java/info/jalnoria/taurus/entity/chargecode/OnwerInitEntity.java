/*
 * Pairs a room id with its display name as two strings. Both are set only through setters and are
 * null until then.
 */
package info.jalnoria.taurus.entity.chargecode;

/** A room of the logged-in owner account. */
public class OnwerInitEntity {
    private String id;
    private String roomName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
