/*
 * Holds a topic detail in three parts: its id, a nested StudyBean with the topic's name, image,
 * intro and count, and a list of StudyListBean entries. Java serialization of the whole object
 * works only because both nested types implement Serializable, and it also needs the list
 * implementation, such as ArrayList, to be serializable.
 */
package info.jalnoria.taurus.entity.study;

import java.io.Serializable;
import java.util.List;

/**
 * 专题详情：专题信息和它的课程
 */
public class TopicDetailBean implements Serializable {

    private String id;
    private StudyBean study;
    /**
     * The setter keeps the given list reference, so later changes to that list show through
     * getStudyList; the field is null until set.
     */
    private List<StudyListBean> studyList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public StudyBean getStudy() {
        return study;
    }

    public void setStudy(StudyBean study) {
        this.study = study;
    }

    public List<StudyListBean> getStudyList() {
        return studyList;
    }

    public void setStudyList(List<StudyListBean> studyList) {
        this.studyList = studyList;
    }

    public static class StudyBean implements Serializable {
        private String name;
        private String image;
        private String studyIntr;
        /**
         * Primitive int, so 0 when unset; nothing here checks it against studyList.size().
         */
        private int studySum;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getStudyIntr() {
            return studyIntr;
        }

        public void setStudyIntr(String studyIntr) {
            this.studyIntr = studyIntr;
        }

        public int getStudySum() {
            return studySum;
        }

        public void setStudySum(int studySum) {
            this.studySum = studySum;
        }
    }
}
