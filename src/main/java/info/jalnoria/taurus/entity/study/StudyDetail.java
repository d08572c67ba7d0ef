/*
 * Holds one study booking detail as fastjson reads and writes it: a nested StudyBean for the study
 * itself, plus the user number, office name, study name, user name, a study time string, and the
 * groupBy, isNewRecord and searchFromPage fields. Each outer field carries an @JSONField name
 * equal to its Java name. The nested bean is filled from the object under the study key. Nothing
 * is computed or validated, so a missing string stays null and a missing flag stays false.
 */
package info.jalnoria.taurus.entity.study;

import com.alibaba.fastjson.annotation.JSONField;

public class StudyDetail {

    /**
     * This stays null when the JSON has no study object, so a caller must check it before calling
     * getStudy().getName().
     */
    @JSONField(name = "study")
    private StudyBean study;
    @JSONField(name = "userNo")
    private String userNo;
    @JSONField(name = "officeName")
    private String officeName;
    @JSONField(name = "studyName")
    private String studyName;
    @JSONField(name = "studyUserName")
    private String studyUserName;
    @JSONField(name = "searchFromPage")
    private boolean searchFromPage;
    @JSONField(name = "isNewRecord")
    private boolean isNewRecord;
    @JSONField(name = "groupBy")
    private String groupBy;
    /**
     * Kept as the raw text from JSON; no date is parsed here.
     */
    @JSONField(name = "studyTime")
    private String studyTime;
    public boolean isSearchFromPage() {
        return searchFromPage;
    }

    public void setSearchFromPage(boolean searchFromPage) {
        this.searchFromPage = searchFromPage;
    }

    /**
     * The getter is named isIsNewRecord because the field already starts with is.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getGroupBy() {
        return groupBy;
    }

    public void setGroupBy(String groupBy) {
        this.groupBy = groupBy;
    }

    public String getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(String studyTime) {
        this.studyTime = studyTime;
    }


    public StudyBean getStudy() {
        return study;
    }

    public void setStudy(StudyBean study) {
        this.study = study;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getStudyName() {
        return studyName;
    }

    public void setStudyName(String studyName) {
        this.studyName = studyName;
    }

    public String getStudyUserName() {
        return studyUserName;
    }

    public void setStudyUserName(String studyUserName) {
        this.studyUserName = studyUserName;
    }



    /**
     * A static nested class can be created without an outer StudyDetail instance. It mirrors one
     * study record, whose sample fields are listed in the comment inside it.
     */
    public static class StudyBean {
        /**
         * delFlag : 0
         * href :
         * id : 23
         * name : 健身房自主
         * searchFromPage : false
         * studyIntro :
         * studyType : 100023
         * weight : 0
         */

        @JSONField(name = "delFlag")
        private String delFlag;
        @JSONField(name = "href")
        private String href;
        /**
         * id and delFlag are Strings even though the sample shows numbers, so they must be
         * compared as text, for example "23" rather than 23.
         */
        @JSONField(name = "id")
        private String id;
        @JSONField(name = "name")
        private String name;
        @JSONField(name = "searchFromPage")
        private boolean searchFromPage;
        private String studyIntro;
        private String studyType;
        /**
         * A missing weight key leaves 0, the same value as in the sample.
         */
        @JSONField(name = "weight")
        private int weight;

        public boolean isSearchFromPage() {
            return searchFromPage;
        }

        public void setSearchFromPage(boolean searchFromPage) {
            this.searchFromPage = searchFromPage;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }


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


        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }



        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }


        public String getStudyType() {
            return studyType;
        }

        public void setStudyType(String studyType) {
            this.studyType = studyType;
        }


        public String getStudyIntro() {
            return studyIntro;
        }

        public void setStudyIntro(String studyIntro) {
            this.studyIntro = studyIntro;
        }




    }
}
