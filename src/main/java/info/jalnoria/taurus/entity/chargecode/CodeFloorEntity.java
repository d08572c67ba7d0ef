/*
 * A building entry for a picker. It holds the building's id, name and chose flag, plus its rooms,
 * each with its own id, name and chose flag. The flags are independent booleans and are false
 * until set. Clearing a building's flag leaves its rooms' flags unchanged, and choosing one room
 * does not unmark the others.
 */
package info.jalnoria.taurus.entity.chargecode;

import java.io.Serializable;
import java.util.List;

/** A building of a project with its rooms, for the fee-code pickers; chose marks the picked one. */
public class CodeFloorEntity implements Serializable {
    private String id;
    private String floorName;
    private boolean chose;
    private List<RoomListDTO> roomList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public boolean isChose() {
        return chose;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }

    public List<RoomListDTO> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<RoomListDTO> roomList) {
        this.roomList = roomList;
    }

    /**
     * Static and Serializable so rooms are written out with their building. The list is returned
     * by reference, so calling setChose on a returned room changes this entity's data.
     */
    public static class RoomListDTO implements Serializable {
        private String id;
        private String roomName;
        private boolean chose;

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

        public boolean isChose() {
            return chose;
        }

        public void setChose(boolean chose) {
            this.chose = chose;
        }
    }
}
