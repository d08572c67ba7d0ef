/*
 * Wraps a list of people for the map; each PersonInfo holds two ids, a name and a position.
 */
package info.jalnoria.taurus.entity.device;

import java.util.List;

/**
 * 地图上的人员位置数据
 */
public class PersonData {

    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<PersonInfo> data;

    public List<PersonInfo> getData() {
        return data;
    }

    public void setData(List<PersonInfo> data) {
        this.data = data;
    }

    public static class PersonInfo {

        private String pno;
        private String uid;
        private String name;
        /**
         * The la and lon values are strings, so they must be parsed, for example with
         * Double.parseDouble, before use as numbers. Parsing null or non-numeric text throws.
         */
        private String la;
        private String lon;

        public String getPno() {
            return pno;
        }

        public void setPno(String pno) {
            this.pno = pno;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLa() {
            return la;
        }

        public void setLa(String la) {
            this.la = la;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

    }
}
