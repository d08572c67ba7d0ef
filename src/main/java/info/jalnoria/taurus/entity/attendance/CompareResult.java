/*
 * Holds one comparison outcome: the matched user name, a float similarity and an int track id.
 */
package info.jalnoria.taurus.entity.attendance;

/** 人脸比对结果：比中的注册人与相似度 */
public class CompareResult {
    private String userName;
    /**
     * When unset, similar reads 0.0f and trackId reads 0, the same as real zero values.
     */
    private float similar;
    private int trackId;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public float getSimilar() {
        return similar;
    }

    public void setSimilar(float similar) {
        this.similar = similar;
    }

    public int getTrackId() {
        return trackId;
    }

    public void setTrackId(int trackId) {
        this.trackId = trackId;
    }

}
