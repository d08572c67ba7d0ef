/*
 * Models an organisation answer: a result code and message wrapping an ObjBean. That bean holds
 * the person list plus company, office, project and position lists for filtering. Only the two
 * nested beans, RetListBean and ProjectListBean, implement Serializable, so they can go through
 * Java serialization on their own; OrgaData and ObjBean cannot.
 */
package info.jalnoria.taurus.entity.organizationstructure;

import java.io.Serializable;
import java.util.List;

/** The organisation answer: people, and the companies, offices, projects and positions to filter them by. */
public class OrgaData {
    /**
     * The result code is a string, so success checks need string equality.
     */
    private String resCode;
    private String resMsg;
    /**
     * This stays null if the answer carries no payload, so callers must check it before reading
     * the lists.
     */
    private ObjBean obj;

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Plain holder of the lists. Each getter returns the stored list itself, so changes made
     * through it are visible to every other reader of this bean.
     */
    public static class ObjBean {
        /**
         * A free-text warning, null unless set.
         */
        private String warningTip;
        /**
         * The people to show. Each entry's item_type says whether it is a normal row, a pinned row
         * or a total-count row.
         */
        private List<RetListBean> retList;
        private List<OrgaCompany> companyList;
        private List<OrgaOffice> officeList;
        /**
         * Projects use ProjectListBean rather than OrgaProject because these entries also carry a
         * chosed flag.
         */
        private List<ProjectListBean> projectList;
        private List<OrgaPosition> positionList;

        public String getWarningTip() {
            return warningTip;
        }

        public void setWarningTip(String warningTip) {
            this.warningTip = warningTip;
        }

        public List<RetListBean> getRetList() {
            return retList;
        }

        public void setRetList(List<RetListBean> retList) {
            this.retList = retList;
        }

        public List<OrgaCompany> getCompanyList() {
            return companyList;
        }

        public void setCompanyList(List<OrgaCompany> companyList) {
            this.companyList = companyList;
        }

        public List<OrgaOffice> getOfficeList() {
            return officeList;
        }

        public void setOfficeList(List<OrgaOffice> officeList) {
            this.officeList = officeList;
        }

        public List<ProjectListBean> getProjectList() {
            return projectList;
        }

        public void setProjectList(List<ProjectListBean> projectList) {
            this.projectList = projectList;
        }

        public List<OrgaPosition> getPositionList() {
            return positionList;
        }

        public void setPositionList(List<OrgaPosition> positionList) {
            this.positionList = positionList;
        }

        /** A person of the organisation list, or an index row (PINNED) of the pinned list. */
        public static class RetListBean implements Serializable {
            /**
             * The row-kind codes for item_type: 0 normal person, 1 pinned row, 2 total-count row.
             */
            public static final int NORMAL = 0;
            public static final int PINNED = 1;
            public static final int TOTAL_COUNT = 2;

            private String id;
            private String name;
            /**
             * A sortable spelling of the name, kept beside it so that indexing does not have to
             * compute it.
             */
            private String pinyin;
            private String companyName;
            private String officeName;
            /**
             * position and positionName are separate strings: one can hold a code while the other
             * holds display text. Nothing here keeps them in step.
             */
            private String position;
            private String positionName;
            /**
             * Stored as given, with no check that it is a valid path.
             */
            private String portraitPath;
            /**
             * This defaults to 0, which equals NORMAL, so any person row whose type was never set
             * is treated as a plain person.
             */
            private int item_type;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPinyin() {
                return pinyin;
            }

            public void setPinyin(String pinyin) {
                this.pinyin = pinyin;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getOfficeName() {
                return officeName;
            }

            public void setOfficeName(String officeName) {
                this.officeName = officeName;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getPositionName() {
                return positionName;
            }

            public void setPositionName(String positionName) {
                this.positionName = positionName;
            }

            public String getPortraitPath() {
                return portraitPath;
            }

            public void setPortraitPath(String portraitPath) {
                this.portraitPath = portraitPath;
            }

            public int getItem_type() {
                return item_type;
            }

            public void setItem_type(int item_type) {
                this.item_type = item_type;
            }
        }

        /** A project of the filters; chosed marks the picked one. */
        public static class ProjectListBean implements Serializable {
            /**
             * Code, name and sortable spelling match OrgaProject's fields; the only addition is
             * the chosed flag.
             */
            private String prCode;
            private String prName;
            private String prPinyin;
            /**
             * This defaults to false. Setting it on one project does not clear it on the others,
             * so a caller that wants a single choice must reset the rest itself.
             */
            private boolean chosed;

            public String getPrCode() {
                return prCode;
            }

            public void setPrCode(String prCode) {
                this.prCode = prCode;
            }

            public String getPrName() {
                return prName;
            }

            public void setPrName(String prName) {
                this.prName = prName;
            }

            public String getPrPinyin() {
                return prPinyin;
            }

            public void setPrPinyin(String prPinyin) {
                this.prPinyin = prPinyin;
            }

            public boolean isChosed() {
                return chosed;
            }

            public void setChosed(boolean chosed) {
                this.chosed = chosed;
            }
        }
    }
}
