/*
 * Wraps one answer in two parts: a set of int counters and a page holding a list of CheckEnity
 * rows. Both parts are nested static Serializable classes, reached through getObject and getPage,
 * and either is null until set. Nothing computes the counters from the list; they are taken as
 * stored.
 */
package info.jalnoria.taurus.entity.check;

import java.io.Serializable;
import java.util.List;

/** The check lists answer: one page of check orders and the counts per tab. */
public class CheckObjectEnity implements Serializable {

    private CountBean object;
    private PageBean page;

    public CountBean getObject() {
        return object;
    }

    public void setObject(CountBean object) {
        this.object = object;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * Six independent int counters, each 0 when unset, and nothing here relates them to each other
     * or to the page's list.
     */
    public static class CountBean implements Serializable {
        private int signCount;
        private int rectificationCount;
        private int approveCount;
        /**
         * rectificationCount and rectifyCount are separate fields, so a mix-up between them reads
         * the wrong counter.
         */
        private int rectifyCount;
        private int overdueCount;
        private int normalCount;

        public int getSignCount() {
            return signCount;
        }

        public void setSignCount(int signCount) {
            this.signCount = signCount;
        }

        public int getRectificationCount() {
            return rectificationCount;
        }

        public void setRectificationCount(int rectificationCount) {
            this.rectificationCount = rectificationCount;
        }

        public int getApproveCount() {
            return approveCount;
        }

        public void setApproveCount(int approveCount) {
            this.approveCount = approveCount;
        }

        public int getRectifyCount() {
            return rectifyCount;
        }

        public void setRectifyCount(int rectifyCount) {
            this.rectifyCount = rectifyCount;
        }

        public int getOverdueCount() {
            return overdueCount;
        }

        public void setOverdueCount(int overdueCount) {
            this.overdueCount = overdueCount;
        }

        public int getNormalCount() {
            return normalCount;
        }

        public void setNormalCount(int normalCount) {
            this.normalCount = normalCount;
        }

    }

    public static class PageBean implements Serializable {
        private int pageNo;
        /**
         * Stored apart from list, and nothing keeps it equal to list.size(); for example, count
         * can be 45 while the list holds 10 rows.
         */
        private int count;
        /**
         * Null until set. For the page to serialize, the list's runtime class must itself be
         * serializable, as ArrayList is.
         */
        private List<CheckEnity> list;

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<CheckEnity> getList() {
            return list;
        }

        public void setList(List<CheckEnity> list) {
            this.list = list;
        }

    }

}
