/*
 * Row model for a multi-type list: getItemType hands the adapter the stored itemType.
 */
package info.jalnoria.taurus.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** 待办列表的一行：标题行（1）或内容行（2） */
public class TodoListEntity implements MultiItemEntity {
    /**
     * Defaults to 0 until set, which is neither row kind.
     */
    private int itemType;
    private String name;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
