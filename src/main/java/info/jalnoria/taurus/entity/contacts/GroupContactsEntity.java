/*
 * Serializable group summary of three strings: name, num and pic_url. num is stored as text, so a
 * caller must parse it before any arithmetic, and a non-numeric value is kept unchanged.
 */
package info.jalnoria.taurus.entity.contacts;

import java.io.Serializable;
import java.util.List;

public class GroupContactsEntity implements Serializable {

    private String name;
    private String num;
    private String pic_url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

}
