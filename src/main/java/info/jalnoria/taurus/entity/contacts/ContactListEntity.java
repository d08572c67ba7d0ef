/*
 * A serializable holder for one contact-list row: private fields, each read and written only
 * through its own getter and setter, with no checks and no derived values. The int constants name
 * the kinds of row, and item_type records which kind this instance is; every other field is a
 * String that stays null until set.
 */
package info.jalnoria.taurus.entity.contacts;

import java.io.Serializable;
import java.util.List;

public class ContactListEntity implements Serializable {

    private String companyName;
    private String id;
    /** 条目类型：联系人、字母标题、分组；TOTAL_COUNT为类型数 */
    public static final int CONTACT = 0;
    public static final int PINNED = 1;
    public static final int GROUP = 2;
    /**
     * Adding a fourth kind means giving it the value 3 and raising this constant to 4, so that it
     * keeps matching the number of kinds.
     */
    public static final int TOTAL_COUNT = 3;

    /**
     * Not checked against the constants, so any int is accepted; an entity whose type is never set
     * reads 0 and so counts as CONTACT.
     */
    private int item_type;
    private String mobile;
    private String name;
    private String officeName;
    private String pinyin;
    private String portraitPath;
    private String projectName;
    private String rank;
    private String showMobile;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPortraitPath() {
        return portraitPath;
    }

    public void setPortraitPath(String portraitPath) {
        this.portraitPath = portraitPath;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getShowMobile() {
        return showMobile;
    }

    public void setShowMobile(String showMobile) {
        this.showMobile = showMobile;
    }

}
