package info.jalnoria.taurus.lecheng.business.entity;

import java.io.Serializable;
import java.util.List;

public class ChannelInfo implements Serializable {

    private String backgroudImgURL;
    private String name;

    public String getBackgroudImgURL() {
        return backgroudImgURL;
    }

    public void setBackgroudImgURL(String backgroudImgURL) {
        this.backgroudImgURL = backgroudImgURL;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
