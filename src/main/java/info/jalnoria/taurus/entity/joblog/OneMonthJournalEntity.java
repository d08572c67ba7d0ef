/*
 * Serialisable bean for a month view of daily journals: a top-level id, a journal reference and a
 * list of per-day entries. Each day entry holds its date fields, a record id and title, and a
 * count, all set from outside; no method derives or validates them, so the list's length and order
 * are whatever was supplied.
 */
package info.jalnoria.taurus.entity.joblog;

import java.io.Serializable;
import java.util.List;

/**
 * 当月工作日志：id 为今天的日志ID，journal 为今天的日志，list 为当月每天一项
 */
public class OneMonthJournalEntity implements Serializable {
    private String id;
    private JournalBean journal;
    private List<ListBean> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public JournalBean getJournal() {
        return journal;
    }

    public void setJournal(JournalBean journal) {
        this.journal = journal;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 当月的一天：date 为 yyyy-MM-dd，key 为日期数字，id/title 为当天的记录（无记录时 id 为空、title 为"暂无数据"），count 为评论数
     */
    public static class ListBean implements Serializable {
        /**
         * An empty id means the day has no record, so a test only for null would miss that case.
         */
        private String id;
        private String title;
        private String date;
        /**
         * key is not parsed into a number here, so sorting by it is lexical: "10" sorts before
         * "9".
         */
        private String key;
        /**
         * An int, so an unset count reads 0.
         */
        private int count;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * Today's journal as id and title only; null when never set.
     */
    public static class JournalBean implements Serializable {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
