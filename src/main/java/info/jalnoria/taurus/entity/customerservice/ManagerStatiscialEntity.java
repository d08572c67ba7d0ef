/*
 * Holds one company's ranking figures: a float collectRanking plus int people and count rankings,
 * tagged with the company id and name and with mon and year kept as strings. It has no
 * annotations, so any mapping by field name must use these exact spellings; every accessor just
 * reads or writes its field.
 */
package info.jalnoria.taurus.entity.customerservice;

public class ManagerStatiscialEntity {

        /**
         * comId : 1
         * collectRanking : 0.95
         * peopleRanking : 10
         */

        private String comId;
        /**
         * Float, unlike the two int rankings below, so a value such as the sample's 0.95 keeps its
         * fraction, which an int field could not hold.
         */
        private float collectRanking;
        private int peopleRanking;
        private int countRanking;

        private String comName;
        private String mon;
        private String year;

        public String getComName() {
                return comName;
        }

        public void setComName(String comName) {
                this.comName = comName;
        }

        public String getMon() {
                return mon;
        }

        public void setMon(String mon) {
                this.mon = mon;
        }

        public String getYear() {
                return year;
        }

        public void setYear(String year) {
                this.year = year;
        }

        public String getComId() {
                return comId;
        }

        public void setComId(String comId) {
                this.comId = comId;
        }

        public float getCollectRanking() {
                return collectRanking;
        }

        public void setCollectRanking(float collectRanking) {
                this.collectRanking = collectRanking;
        }

        public int getPeopleRanking() {
                return peopleRanking;
        }

        public void setPeopleRanking(int peopleRanking) {
                this.peopleRanking = peopleRanking;
        }

        public int getCountRanking() {
                return countRanking;
        }

        public void setCountRanking(int countRanking) {
                this.countRanking = countRanking;
        }
}
