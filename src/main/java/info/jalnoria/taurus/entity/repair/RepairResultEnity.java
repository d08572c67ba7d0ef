/*
 * Two-part serializable container: a PageBean carrying the paging numbers and a list of
 * RepairEnity orders, and an ObjectBean carrying five per-state counters. Both parts are separate
 * objects reached through page and object. Either stays null until set, so readers must check
 * before calling into them.
 */
package info.jalnoria.taurus.entity.repair;

import java.io.Serializable;
import java.util.List;

/** Answer of repair/getAllList: one page of repair orders and the count of orders in each state. */
public class RepairResultEnity implements Serializable {

    private PageBean page;
    private ObjectBean object;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Holds one slice of orders. pageNo, pageSize and count are stored as given and are never
     * checked against list; for example, count 37 may sit beside a list of 10 entries.
     */
    public static class PageBean implements Serializable {

        private int pageNo;
        private int pageSize;
        private int count;
        /**
         * The list object is kept and handed back by reference, so changes a caller makes through
         * getList alter this page. For serialization, its runtime class must itself be
         * serializable.
         */
        private List<RepairEnity> list;

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<RepairEnity> getList() {
            return list;
        }

        public void setList(List<RepairEnity> list) {
            this.list = list;
        }
    }

    public static class ObjectBean implements Serializable {

        /**
         * All five counters are primitive ints that start at 0, so an unfilled ObjectBean reads as
         * zero in every state rather than as unknown.
         */
        private int pendingCount;
        private int repairedCount;
        private int revisitedCount;
        private int confirmedCount;
        private int commentCount;

        public int getPendingCount() {
            return pendingCount;
        }

        public void setPendingCount(int pendingCount) {
            this.pendingCount = pendingCount;
        }

        public int getRepairedCount() {
            return repairedCount;
        }

        public void setRepairedCount(int repairedCount) {
            this.repairedCount = repairedCount;
        }

        public int getRevisitedCount() {
            return revisitedCount;
        }

        public void setRevisitedCount(int revisitedCount) {
            this.revisitedCount = revisitedCount;
        }

        public int getConfirmedCount() {
            return confirmedCount;
        }

        public void setConfirmedCount(int confirmedCount) {
            this.confirmedCount = confirmedCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }
    }
}
