/*
 * Holds one miscellaneous record as three text fields: its date, title and code. Each field is
 * read and written through a plain getter and setter that does no checks or conversion.
 */
package info.jalnoria.taurus.entity.others;

//"othersDate": 事物日期, "title":事务标题
       public class OthersRecordEntity {

           /**
            * Kept as a String, so no date format is enforced; any text, or null, is stored
            * unchanged.
            */
           private String othersDate;
           private String title;
           private String othersCode;

           public String getOthersDate() {
               return othersDate;
           }

           public void setOthersDate(String othersDate) {
               this.othersDate = othersDate;
           }

           public String getTitle() {
               return title;
           }

           public void setTitle(String title) {
               this.title = title;
           }

           public String getOthersCode() {
               return othersCode;
           }

           public void setOthersCode(String othersCode) {
               this.othersCode = othersCode;
           }
       }
