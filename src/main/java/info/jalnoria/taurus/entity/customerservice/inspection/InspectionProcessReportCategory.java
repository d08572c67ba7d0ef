/*
 * Top-level group row for an expandable list with several item types: it carries a category name
 * and, through AbstractExpandableItem, its child InspectionProcessReportlv1Item entries.
 */
package info.jalnoria.taurus.entity.customerservice.inspection;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class InspectionProcessReportCategory extends AbstractExpandableItem<InspectionProcessReportlv1Item> implements MultiItemEntity {

    /**
     * Type 0 and level 0 mark this as the outermost row; the other report rows in this package
     * return types 1 and 3.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }


    private String CategoryName;

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }
}
