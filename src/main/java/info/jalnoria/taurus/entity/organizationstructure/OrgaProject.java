/*
 * Holds a project's code, name and sortable spelling as strings that are stored and returned
 * unchanged. Its fields are the same as ProjectListBean's except that it has no chosed flag.
 */
package info.jalnoria.taurus.entity.organizationstructure;

import java.io.Serializable;
import java.util.List;

public class OrgaProject implements Serializable {

    private String prCode;
    private String prName;
    /**
     * A pinyin form kept beside the name, so that sorting or indexing can use it directly.
     */
    private String prPinyin;

    public String getPrCode() {
        return prCode;
    }

    public void setPrCode(String prCode) {
        this.prCode = prCode;
    }

    public String getPrName() {
        return prName;
    }

    public void setPrName(String prName) {
        this.prName = prName;
    }

    public String getPrPinyin() {
        return prPinyin;
    }

    public void setPrPinyin(String prPinyin) {
        this.prPinyin = prPinyin;
    }

}
