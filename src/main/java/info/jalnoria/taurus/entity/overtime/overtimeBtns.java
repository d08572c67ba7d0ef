package info.jalnoria.taurus.entity.overtime;

import java.util.List;

import info.jalnoria.taurus.entity.approve.ButtonListBean;

/** The buttons the server offers on a new overtime request. */
public class overtimeBtns {

    private List<ButtonListBean> buttonList;

    public List<ButtonListBean> getButtonList() {
        return buttonList;
    }

    public void setButtonList(List<ButtonListBean> buttonList) {
        this.buttonList = buttonList;
    }

}
