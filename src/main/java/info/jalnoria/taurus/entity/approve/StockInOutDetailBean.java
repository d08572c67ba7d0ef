/*
 * Holds everything shown for one stock-in or stock-out document that is awaiting approval: the
 * company, department and storehouse, the total, who moved the stock and when, the current
 * approver, the item lines and the earlier approval steps. Every scalar value is a String,
 * including the total and each item's quantity and prices, so nothing here parses or checks
 * numbers and any arithmetic must convert them first. Getters and setters pass the list references
 * straight through without copying.
 */
package info.jalnoria.taurus.entity.approve;

import info.jalnoria.taurus.entity.contract.ContractDetilApproversList;
import java.io.Serializable;
import java.util.List;

/** Detail of a stock-in or stock-out document under approval: its items and approval history. */
public class StockInOutDetailBean implements Serializable {
    private String companyName;
    private String departmentName;
    private String storehouseName;
    /**
     * moneyTotal is stored text and is not computed from items, and nothing checks that it matches
     * the item prices. Whoever fills the bean must set both consistently.
     */
    private String moneyTotal;
    /**
     * The stock-in and stock-out user and date fields sit side by side. Nothing here chooses which
     * pair is filled, so the unused pair simply stays null.
     */
    private String stockInUserName;
    private String stockInDate;
    private String stockOutUserName;
    private String stockOutDate;
    private String stockOutReason;
    private String editType;
    private String approverId;
    private String approverName;
    /**
     * Serializing the bean also serializes both lists and their elements, so each list and element
     * must be serializable at runtime, or writeObject throws NotSerializableException.
     */
    private List<ItemsDTO> items;
    private List<ContractDetilApproversList> histories;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getStorehouseName() {
        return storehouseName;
    }

    public void setStorehouseName(String storehouseName) {
        this.storehouseName = storehouseName;
    }

    public String getMoneyTotal() {
        return moneyTotal;
    }

    public void setMoneyTotal(String moneyTotal) {
        this.moneyTotal = moneyTotal;
    }

    public String getStockInUserName() {
        return stockInUserName;
    }

    public void setStockInUserName(String stockInUserName) {
        this.stockInUserName = stockInUserName;
    }

    public String getStockInDate() {
        return stockInDate;
    }

    public void setStockInDate(String stockInDate) {
        this.stockInDate = stockInDate;
    }

    public String getStockOutUserName() {
        return stockOutUserName;
    }

    public void setStockOutUserName(String stockOutUserName) {
        this.stockOutUserName = stockOutUserName;
    }

    public String getStockOutDate() {
        return stockOutDate;
    }

    public void setStockOutDate(String stockOutDate) {
        this.stockOutDate = stockOutDate;
    }

    public String getStockOutReason() {
        return stockOutReason;
    }

    public void setStockOutReason(String stockOutReason) {
        this.stockOutReason = stockOutReason;
    }

    public String getEditType() {
        return editType;
    }

    public void setEditType(String editType) {
        this.editType = editType;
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

    /**
     * Returns the held list itself, so adding or removing entries through it changes this bean. It
     * is null until setItems is called.
     */
    public List<ItemsDTO> getItems() {
        return items;
    }

    public void setItems(List<ItemsDTO> items) {
        this.items = items;
    }

    public List<ContractDetilApproversList> getHistories() {
        return histories;
    }

    public void setHistories(List<ContractDetilApproversList> histories) {
        this.histories = histories;
    }

    /**
     * One line of the document. It is static so it can be created without an outer instance, and
     * Serializable so it is written out with the bean. num, price and actualPrice stay text, so
     * values such as "3" and "12.50" must be parsed before multiplying.
     */
    public static class ItemsDTO implements Serializable {
        private String name;
        private String num;
        private String price;
        private String actualPrice;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getActualPrice() {
            return actualPrice;
        }

        public void setActualPrice(String actualPrice) {
            this.actualPrice = actualPrice;
        }
    }
}
