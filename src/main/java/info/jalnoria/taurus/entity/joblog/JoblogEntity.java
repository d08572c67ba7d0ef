/*
 * Serialisable bean for one daily log entry: text fields, dates and search filters as strings, two
 * int counters, two boolean flags and a list of readers. Each reader entry nests a user bean with
 * id and name, so reading a reader's name takes two steps: the lookLogs element, then getUser().
 * All members are plain accessors with no derived values, so counters and flags hold whatever was
 * set, defaulting to 0 and false.
 */
package info.jalnoria.taurus.entity.joblog;

import java.io.Serializable;
import java.util.List;

/** A daily job log: content, place, images, author, who read it and comment counts. */
public class JoblogEntity implements Serializable {
    private String id;
    private String name;
    private String needAddWork;
    private String needhelpWork;
    /**
     * One String; this class does no splitting or checking of what it holds.
     */
    private String imageUrl;
    private String inPosition;
    /**
     * inputDate and createDate are separate unparsed strings, so neither is derived from the other
     * here.
     */
    private String inputDate;
    private String createDate;
    private String weekName;
    /**
     * A String here, unlike the object of the same property name in NewJobLogEntity, so the two
     * beans are not interchangeable for one payload.
     */
    private String inspectionProcess;
    /**
     * searchName, searchCompanyName and searchOfficeName sit on the entity itself, so a query
     * filter and a result row share one type.
     */
    private String searchName;
    private String searchCompanyName;
    private String searchOfficeName;
    /**
     * commentCount and totalCount are ints, so missing values read as 0 rather than null, and
     * nothing keeps them in step with any list.
     */
    private int commentCount;
    private int totalCount;
    /**
     * checked and show default to false and are not tied to any other field.
     */
    private boolean checked;
    private boolean show;
    /**
     * Null until set, so code that iterates it needs a null check first.
     */
    private List<LookLogsBean> lookLogs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNeedAddWork() {
        return needAddWork;
    }

    public void setNeedAddWork(String needAddWork) {
        this.needAddWork = needAddWork;
    }

    public String getNeedhelpWork() {
        return needhelpWork;
    }

    public void setNeedhelpWork(String needhelpWork) {
        this.needhelpWork = needhelpWork;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getInPosition() {
        return inPosition;
    }

    public void setInPosition(String inPosition) {
        this.inPosition = inPosition;
    }

    public String getInputDate() {
        return inputDate;
    }

    public void setInputDate(String inputDate) {
        this.inputDate = inputDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getWeekName() {
        return weekName;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }

    public String getInspectionProcess() {
        return inspectionProcess;
    }

    public void setInspectionProcess(String inspectionProcess) {
        this.inspectionProcess = inspectionProcess;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getSearchCompanyName() {
        return searchCompanyName;
    }

    public void setSearchCompanyName(String searchCompanyName) {
        this.searchCompanyName = searchCompanyName;
    }

    public String getSearchOfficeName() {
        return searchOfficeName;
    }

    public void setSearchOfficeName(String searchOfficeName) {
        this.searchOfficeName = searchOfficeName;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public List<LookLogsBean> getLookLogs() {
        return lookLogs;
    }

    public void setLookLogs(List<LookLogsBean> lookLogs) {
        this.lookLogs = lookLogs;
    }

    /**
     * One read record: its own id plus the reader as a nested object rather than flattened fields.
     */
    public static class LookLogsBean implements Serializable {
        private String id;
        /**
         * Null until set, so calling getUser().getName() on an unfilled record throws
         * NullPointerException.
         */
        private UserBean user;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Reader with only an id and a name, both strings.
         */
        public static class UserBean implements Serializable {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
