/*
 * Carries what an upload screen hands back: a type string, a text result, up to two image URLs,
 * and three entry lists. Only the scalar fields have setters. The lists are created empty when the
 * event is built and are filled through their getters.
 */
package info.jalnoria.taurus.event;

import info.jalnoria.taurus.entity.user.UserFamilyMembersVo;
import info.jalnoria.taurus.entity.user.UserStudyExperienceVo;
import info.jalnoria.taurus.entity.user.UserWorkExperienceVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传页面（证件、学历、经历）返回个人信息页面的结果：type为打开时的上传类型
 */
public class EventUsrUpload2UsrInfo {
    /**
     * type is only stored here. Receivers compare it to decide which part of the info page the
     * result applies to.
     */
    private String type;
    private String resultText;
    private String resultImgUrl1;
    private String resultImgUrl2;
    /**
     * The lists are created at construction, so readers never see null here. A screen that
     * uploaded nothing for a given list sends it empty rather than missing.
     */
    private List<UserStudyExperienceVo> studyList = new ArrayList<>();
    private List<UserWorkExperienceVo> workList = new ArrayList<>();
    private List<UserFamilyMembersVo> familyList = new ArrayList<>();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResultText() {
        return resultText;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    public String getResultImgUrl1() {
        return resultImgUrl1;
    }

    public void setResultImgUrl1(String resultImgUrl1) {
        this.resultImgUrl1 = resultImgUrl1;
    }

    public String getResultImgUrl2() {
        return resultImgUrl2;
    }

    public void setResultImgUrl2(String resultImgUrl2) {
        this.resultImgUrl2 = resultImgUrl2;
    }

    /**
     * There is no setter for any list, so the sender fills them by adding to the list that this
     * getter returns.
     */
    public List<UserStudyExperienceVo> getStudyList() {
        return studyList;
    }

    public List<UserWorkExperienceVo> getWorkList() {
        return workList;
    }

    public List<UserFamilyMembersVo> getFamilyList() {
        return familyList;
    }
}
