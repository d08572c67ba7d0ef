package info.jalnoria.taurus.event;

/**
 * Posted by the organisation filter screens: the picked name (content) and code, and which filter (ORG_TYPE) it is for.
 */
public class EventOrgScreenBack {
    private boolean hasContent;
    private String content;
    private String positionCode;
    private int ORG_TYPE;

    public boolean isHasContent() {
        return hasContent;
    }

    public void setHasContent(boolean hasContent) {
        this.hasContent = hasContent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public int getORG_TYPE() {
        return ORG_TYPE;
    }

    public void setORG_TYPE(int ORG_TYPE) {
        this.ORG_TYPE = ORG_TYPE;
    }
}
