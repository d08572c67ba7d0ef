/*
 * Holds an access token and its expiry as a long. Nothing here checks the expiry or refreshes the
 * token.
 */
package info.jalnoria.taurus.entity.device;

/** 视频开放平台的访问令牌 */
public class EzOpenAccessEntity {
    private String accessToken;
    /**
     * Zero until set; this class does not fix its unit.
     */
    private long expireTime;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

}
