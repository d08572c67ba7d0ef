/*
 * Holder for a parsed birthday and sex. Both start as empty strings, so an unparsed result gives
 * "" instead of null.
 */
package info.jalnoria.taurus.utils.idCard;

/**
 * 身份证号解析结果：生日（yyyy-MM-dd）与性别（男/女），号码无效时为空
 */
public class ResultDTO {
    private String birthday = "";
    private String sex = "";

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
