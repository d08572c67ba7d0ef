/*
 * Wraps a response code and message with a nested ObjDTO that carries an id, a step count and a
 * track String. Both are plain holders, and obj is null until setObj is called.
 */
package info.jalnoria.taurus.entity.inspection;

public class NewInspectionTraceBean {

    private String resCode;
    private String resMsg;
    private ObjDTO obj;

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

    public ObjDTO getObj() {
        return obj;
    }

    public void setObj(ObjDTO obj) {
        this.obj = obj;
    }

    /**
     * Because it is static nested, it can be built alone and attached with setObj. insSteps
     * defaults to 0 and insTrack to null when they are never set.
     */
    public static class ObjDTO {

        private String id;
        private int insSteps;
        private String insTrack;

        public int getInsSteps() {
            return insSteps;
        }

        public void setInsSteps(int insSteps) {
            this.insSteps = insSteps;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInsTrack() {
            return insTrack;
        }

        public void setInsTrack(String insTrack) {
            this.insTrack = insTrack;
        }
    }
}
