/*
 * One abnormal-option row whose item type is stored per instance. A multi-type adapter can then
 * give each row the layout for its case.
 */
package info.jalnoria.taurus.entity.inspection;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 巡检点的一个异常选项（0 无异常，1 异常项，2 显示全部）
 */
public class InspectionAbnormalEntity implements MultiItemEntity {
    private String discreption;
    /**
     * An int position that is 0 unless set.
     */
    private int pos;
    private int itemType;
    /**
     * A selection flag, false by default; nothing here makes it exclusive.
     */
    private boolean ischosed;

    public String getDiscreption() {
        return discreption;
    }

    public void setDiscreption(String discreption) {
        this.discreption = discreption;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isIschosed() {
        return ischosed;
    }

    public void setIschosed(boolean ischosed) {
        this.ischosed = ischosed;
    }
}
