/*
 * A serializable report model: one day's id, numeric date, content, deal text, image URL and view
 * status, plus a list of per-day entries. The report and each entry are filled independently
 * through setters, and nothing links an entry back to the report or checks that their dates agree.
 */
package info.jalnoria.taurus.entity.customerservice;

import java.io.Serializable;
import java.util.List;

/** A day's public-opinion report, with the month's days that have one (for the calendar marks). */
public class SentiMentEntity implements Serializable {
    private String id;
    /**
     * This date is a long, while DayInfoListBean.date is a String, so matching a report to a day
     * entry needs a conversion by the caller.
     */
    private long date;
    private String content;
    private String deal;
    private String imageUrl;
    private String viewStatus;
    /**
     * Null until set, so a caller should handle null as well as an empty list.
     */
    private List<DayInfoListBean> dayInfoList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDeal() {
        return deal;
    }

    public void setDeal(String deal) {
        this.deal = deal;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getViewStatus() {
        return viewStatus;
    }

    public void setViewStatus(String viewStatus) {
        this.viewStatus = viewStatus;
    }

    public List<DayInfoListBean> getDayInfoList() {
        return dayInfoList;
    }

    public void setDayInfoList(List<DayInfoListBean> dayInfoList) {
        this.dayInfoList = dayInfoList;
    }

    /**
     * Static nested, so it is built without an outer instance. It implements Serializable itself
     * because serializing the outer object's list would otherwise fail on its elements.
     */
    public static class DayInfoListBean implements Serializable {
        private String id;
        private String date;
        private String key;
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
