package info.jalnoria.taurus.entity.device;

import java.io.Serializable;
import java.util.List;

public class PersonData implements Serializable {

    private String la;
    private String lon;
    private String pno;
    private String point;

    public String getLa() {
        return la;
    }

    public void setLa(String la) {
        this.la = la;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getPno() {
        return pno;
    }

    public void setPno(String pno) {
        this.pno = pno;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

}
