/*
 * Maps a server reply whose obj is a nested NumBean instead of a plain string. It is Serializable,
 * and so is NumBean, so the whole reply can go into a Bundle.
 */
package info.jalnoria.taurus.entity;

import java.io.Serializable;

/** Server answer of a photo upload/check: obj carries the stored photo path and a count. */
public class ResultPicEntity implements Serializable {
    /**
     * Result code and message are strings, as in DefaultEntity.
     */
    private String resCode;
    private String resMsg;
    private NumBean obj;

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public NumBean getObj() {
        return obj;
    }

    public void setObj(NumBean obj) {
        this.obj = obj;
    }

    /**
     * Inner payload; being Serializable keeps the outer reply serializable.
     */
    public static class NumBean implements Serializable {
        private String photoPath;
        /**
         * The count arrives as a string, so any arithmetic on it needs parsing first.
         */
        private String successCount;

        public String getPhotoPath() {
            return photoPath;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath;
        }

        public String getSuccessCount() {
            return successCount;
        }

        public void setSuccessCount(String successCount) {
            this.successCount = successCount;
        }
    }
}
