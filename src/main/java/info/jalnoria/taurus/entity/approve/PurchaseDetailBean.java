/*
 * Holds what is shown for one purchase request: descriptive strings, approver and execution
 * identifiers, two boolean flags, a list of purchase items and the approval history. The items are
 * NewPurchaseItemsDTO objects whose quantities and money values are Strings, so nothing is summed
 * or multiplied here. The bean and its nested item class implement Serializable without a declared
 * serialVersionUID, so the runtime derives one from each class's fields.
 */
package info.jalnoria.taurus.entity.approve;

import info.jalnoria.taurus.entity.contract.ContractDetilApproversList;
import java.io.Serializable;
import java.util.List;

/** Detail of a purchase request under approval: its items and approval history. */
public class PurchaseDetailBean implements Serializable {
    private String name;
    private String companyName;
    private String methodStr;
    /**
     * The request amount is a String and is not computed from the items; a request whose items
     * total 10 can still carry any other amount text.
     */
    private String amount;
    /**
     * applyDate is a String here, unlike the long applyDate in ApproveNoticeDetailBean, so values
     * cannot be passed between the two without conversion.
     */
    private String applyDate;
    private String remarks;
    private String description;
    /**
     * The next task name, edit type, execution id and approver fields are independent strings with
     * no checks among them.
     */
    private String nextTaskName;
    private String editType;
    private String executionId;
    private String approverId;
    private String approverName;
    /**
     * Both default to false when unset.
     */
    private boolean asker;
    private boolean helper;
    /**
     * Both lists are stored by reference and are null if never set.
     */
    private List<NewPurchaseItemsDTO> newPurchaseItems;
    private List<ContractDetilApproversList> histories;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getMethodStr() {
        return methodStr;
    }

    public void setMethodStr(String methodStr) {
        this.methodStr = methodStr;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNextTaskName() {
        return nextTaskName;
    }

    public void setNextTaskName(String nextTaskName) {
        this.nextTaskName = nextTaskName;
    }

    public String getEditType() {
        return editType;
    }

    public void setEditType(String editType) {
        this.editType = editType;
    }

    public String getExecutionId() {
        return executionId;
    }

    public void setExecutionId(String executionId) {
        this.executionId = executionId;
    }

    public String getApproverId() {
        return approverId;
    }

    public void setApproverId(String approverId) {
        this.approverId = approverId;
    }

    public String getApproverName() {
        return approverName;
    }

    public void setApproverName(String approverName) {
        this.approverName = approverName;
    }

    public boolean isAsker() {
        return asker;
    }

    public void setAsker(boolean asker) {
        this.asker = asker;
    }

    public boolean isHelper() {
        return helper;
    }

    public void setHelper(boolean helper) {
        this.helper = helper;
    }

    public List<NewPurchaseItemsDTO> getNewPurchaseItems() {
        return newPurchaseItems;
    }

    public void setNewPurchaseItems(List<NewPurchaseItemsDTO> newPurchaseItems) {
        this.newPurchaseItems = newPurchaseItems;
    }

    public List<ContractDetilApproversList> getHistories() {
        return histories;
    }

    public void setHistories(List<ContractDetilApproversList> histories) {
        this.histories = histories;
    }

    /**
     * Each item keeps num, price and amount as separate Strings and amount is not derived, so num
     * "3" with price "2.50" leaves amount as whatever was set rather than "7.50".
     */
    public static class NewPurchaseItemsDTO implements Serializable {
        private String name;
        private String num;
        private String units;
        private String price;
        private String amount;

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

        public String getUnits() {
            return units;
        }

        public void setUnits(String units) {
            this.units = units;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
