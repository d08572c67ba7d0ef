/*
 * Bean for one batch approval submission: user fields, a single result string and the list of
 * process ids it applies to.
 */
package info.jalnoria.taurus.entity.inspection;

import java.util.List;

/**
 * 巡检报备批量审批的提交内容（result 1通过/0驳回）。
 */
public class ReportApproveBean {
    private String username;
    private String accessKey;
    /**
     * One result covers every id in processIds; it is a String, so the codes must be matched as
     * text.
     */
    private String result;
    /**
     * The setter stores the given list reference and the getter returns that same reference; null
     * stays null.
     */
    private List<String> processIds;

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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<String> getProcessIds() {
        return processIds;
    }

    public void setProcessIds(List<String> processIds) {
        this.processIds = processIds;
    }
}
