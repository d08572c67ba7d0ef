package info.jalnoria.taurus.entity.repair;

import java.io.Serializable;

/** A worker that a repair order can be given to (repair/getOperateUsers, the operateUsers of a detail). */
public class OperateUsersBean implements Serializable {

    private String id;
    private String name;
    private String no;
    private String mobile;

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

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
