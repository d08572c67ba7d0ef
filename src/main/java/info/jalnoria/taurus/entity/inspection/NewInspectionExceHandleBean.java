/*
 * Mutable holder for one exception's handling submission: five string fields, each with a plain
 * getter and setter and no checks, so a JSON library can fill or read it by property name.
 */
package info.jalnoria.taurus.entity.inspection;

/**
 * 新巡检异常的处理结果，整体以JSON提交。
 */
public class NewInspectionExceHandleBean {
    /**
     * Identifies the exception being handled; nothing here checks that it is set or non-empty.
     */
    private String id;
    private String excAdvice;
    private String excImg;
    /**
     * username and accessKey sit in the same object as the handling content, so each submission
     * carries them together.
     */
    private String username;
    private String accessKey;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExcAdvice() {
        return excAdvice;
    }

    public void setExcAdvice(String excAdvice) {
        this.excAdvice = excAdvice;
    }

    public String getExcImg() {
        return excImg;
    }

    public void setExcImg(String excImg) {
        this.excImg = excImg;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }
}
