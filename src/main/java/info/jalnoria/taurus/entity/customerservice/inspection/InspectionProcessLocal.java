/*
 * Serializable wrapper holding one list of InspectionProcessCategoryStatic entries, exposed
 * through a getter and a setter.
 */
package info.jalnoria.taurus.entity.customerservice.inspection;

import java.io.Serializable;
import java.util.List;

public class InspectionProcessLocal implements Serializable {
    public List<InspectionProcessCategoryStatic> getInspectionProcessCategory() {
        return InspectionProcessCategory;
    }

    public void setInspectionProcessCategory(List<InspectionProcessCategoryStatic> inspectionProcessCategory) {
        InspectionProcessCategory = inspectionProcessCategory;
    }

    /**
     * Capitalised field name; the setter assigns it without "this." because the parameter name
     * differs in case.
     */
    private List<InspectionProcessCategoryStatic> InspectionProcessCategory;
}
