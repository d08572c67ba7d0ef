/*
 * Holds one search hit as three strings: the room id, its display name and its project's name.
 * Unlike the picker entities in this package, it is not Serializable.
 */
package info.jalnoria.taurus.entity.chargecode;

/** A room found by name in the QR-code charge search. */
public class CodeSearchListEntity {
    private String roomId;
    private String name;
    private String projectName;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
