/*
 * Gives list entries a shared shape: a name, its pinyin, position code, grade, title flag and an
 * item type drawn from the int codes declared here.
 */
package info.jalnoria.taurus.entity.organizationstructure;

/**
 * 列表实体类型说明
 */
public class OrgaBase {
    /**
     * Codes run from 0 up to TOTAL_COUNT minus 1, so NORMAL and PINNED give 2 kinds; the company
     * codes likewise run from 0 to 2 under a COMPANY_TOTAL_COUNT of 3.
     */
    public static int NORMAL = 0;//以普通item添加
    public static int PINNED = 1;//以置顶item添加
    public static int TOTAL_COUNT = 2;//item总数

    public static int COMPANY_FIRST = 0;
    public static int COMPANY_SECOND = 1;
    public static int COMPANY_THIRD = 2;
    public static int COMPANY_TOTAL_COUNT = 3;//item总数

    /**
     * Text fields start as empty strings rather than null, so getters return a non-null value
     * until a setter stores null.
     */
    private String pinyin = "";
    private String name = "";
    private String positionCode = "";
    private String cGrade = "";
    private String titleFlg = "";
    private int item_type;//item类型


    public String getcGrade() {
        return cGrade;
    }

    public void setcGrade(String cGrade) {
        this.cGrade = cGrade;
    }

    public String getTitleFlg() {
        return titleFlg;
    }

    public void setTitleFlg(String titleFlg) {
        this.titleFlg = titleFlg;
    }


    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }


    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }
}
