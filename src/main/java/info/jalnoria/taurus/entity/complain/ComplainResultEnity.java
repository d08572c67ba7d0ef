/*
 * Wraps one answer as a page of ComplainEnity rows plus three int counters, each part a nested
 * static Serializable class. Either part is null until set, so callers must check before reading
 * counts or rows. The counters are stored as given, and nothing derives them from the list.
 */
package info.jalnoria.taurus.entity.complain;

import java.io.Serializable;
import java.util.List;

/** The complaint records answer: one page of complaints and the counts per state for the tabs. */
public class ComplainResultEnity implements Serializable {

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

    public static class PageBean implements Serializable {
        private int pageNo;
        /**
         * Kept apart from list, and nothing keeps the two equal; for example, this can be 30 while
         * the list holds 10 rows.
         */
        private int count;
        /**
         * Null until set, and the getter returns the same list object that was stored.
         */
        private List<ComplainEnity> list;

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

        public List<ComplainEnity> getList() {
            return list;
        }

        public void setList(List<ComplainEnity> list) {
            this.list = list;
        }

    }

    public static class ObjectBean implements Serializable {
        /**
         * Each counter reads 0 when unset, so a missing count shows as zero.
         */
        private int pendingCount;
        private int confirmedCount;
        private int commentCount;

        public int getPendingCount() {
            return pendingCount;
        }

        public void setPendingCount(int pendingCount) {
            this.pendingCount = pendingCount;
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
