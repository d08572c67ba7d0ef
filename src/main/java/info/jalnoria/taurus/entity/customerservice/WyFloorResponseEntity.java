/*
 * Holds one room entry as a room code and a display text, showadress, each stored and returned
 * unchanged through its own getter and setter; both start null.
 */
package info.jalnoria.taurus.entity.customerservice;

public class WyFloorResponseEntity {
    private String roomCode;
    private String showadress;

    public String getShowadress() {
        return showadress;
    }

    public void setShowadress(String showadress) {
        this.showadress = showadress;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }
}
