/*
 * Serialisable bean tree for one daily log built from nested data: top-level text, date and search
 * strings, an author, a reference to an inspection process and a list of extension entries. Each
 * entry in journalExList may carry an error note, fee lines, a detailed inspection record and a
 * journal reference, and nothing here requires any of them to be present. The detailed record's
 * errItemList is shaped for an expandable multi-type list: each group reports item type 0 and
 * level 0, and each exception row reports type 1. No member computes anything; getters return what
 * was set, or null, 0 or 0.0 when unset.
 */
package info.jalnoria.taurus.entity.joblog;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/** A customer-service daily log with its extra parts: fee collection, inspection (with its exception items) and journal. */
public class NewJobLogEntity implements Serializable {
    private String id;
    private String name;
    private String needAddWork;
    private String needhelpWork;
    private String imageUrl;
    private String inputDate;
    private String weekName;
    private String createDate;
    /**
     * searchName, searchCompanyName and searchOfficeName are filter strings carried on the result
     * type itself, with no parsing.
     */
    private String searchName;
    private String searchCompanyName;
    private String searchOfficeName;
    /**
     * The author is nested as its own object, so its name is read via getCreateBy().getName(),
     * which throws NullPointerException when createBy is unset.
     */
    private CreateByBean createBy;
    /**
     * Only an id at this level; timing, step and exception details live in the
     * InspectionProcessBeanX inside each journalExList entry, a different class under the same
     * property name.
     */
    private InspectionProcessBean inspectionProcess;
    /**
     * Null unless set; each element bundles the optional parts held by JournalExListBean.
     */
    private List<JournalExListBean> journalExList;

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

    public String getNeedAddWork() {
        return needAddWork;
    }

    public void setNeedAddWork(String needAddWork) {
        this.needAddWork = needAddWork;
    }

    public String getNeedhelpWork() {
        return needhelpWork;
    }

    public void setNeedhelpWork(String needhelpWork) {
        this.needhelpWork = needhelpWork;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getInputDate() {
        return inputDate;
    }

    public void setInputDate(String inputDate) {
        this.inputDate = inputDate;
    }

    public String getWeekName() {
        return weekName;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getSearchCompanyName() {
        return searchCompanyName;
    }

    public void setSearchCompanyName(String searchCompanyName) {
        this.searchCompanyName = searchCompanyName;
    }

    public String getSearchOfficeName() {
        return searchOfficeName;
    }

    public void setSearchOfficeName(String searchOfficeName) {
        this.searchOfficeName = searchOfficeName;
    }

    public CreateByBean getCreateBy() {
        return createBy;
    }

    public void setCreateBy(CreateByBean createBy) {
        this.createBy = createBy;
    }

    public InspectionProcessBean getInspectionProcess() {
        return inspectionProcess;
    }

    public void setInspectionProcess(InspectionProcessBean inspectionProcess) {
        this.inspectionProcess = inspectionProcess;
    }

    public List<JournalExListBean> getJournalExList() {
        return journalExList;
    }

    public void setJournalExList(List<JournalExListBean> journalExList) {
        this.journalExList = journalExList;
    }

    /**
     * Author reference with id and name strings only.
     */
    public static class CreateByBean implements Serializable {
        private String id;
        private String name;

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
    }

    /**
     * Minimal reference holding just an id, unlike the fuller InspectionProcessBeanX nested below.
     */
    public static class InspectionProcessBean implements Serializable {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * One extension entry; its four members are independent and any of them may be null.
     */
    public static class JournalExListBean implements Serializable {
        private String errExplain;
        /**
         * A list, so one entry can hold several fee lines, each with its own name and two amounts.
         */
        private List<CollectFeeDetailsListBean> collectFeeDetailsList;
        /**
         * A separate class from the top-level InspectionProcessBean, carrying the full record
         * rather than only an id.
         */
        private InspectionProcessBeanX inspectionProcess;
        /**
         * Reference to a journal by id only.
         */
        private JournalBean journal;

        public String getErrExplain() {
            return errExplain;
        }

        public void setErrExplain(String errExplain) {
            this.errExplain = errExplain;
        }

        public List<CollectFeeDetailsListBean> getCollectFeeDetailsList() {
            return collectFeeDetailsList;
        }

        public void setCollectFeeDetailsList(List<CollectFeeDetailsListBean> collectFeeDetailsList) {
            this.collectFeeDetailsList = collectFeeDetailsList;
        }

        public InspectionProcessBeanX getInspectionProcess() {
            return inspectionProcess;
        }

        public void setInspectionProcess(InspectionProcessBeanX inspectionProcess) {
            this.inspectionProcess = inspectionProcess;
        }

        public JournalBean getJournal() {
            return journal;
        }

        public void setJournal(JournalBean journal) {
            this.journal = journal;
        }

        /**
         * One fee name with its onlineFee and unlineFee amounts.
         */
        public static class CollectFeeDetailsListBean implements Serializable {
            private String feeName;
            /**
             * Amounts are double, so adding them uses binary floating point: 0.1 + 0.2 yields
             * 0.30000000000000004, which matters when totals are shown or compared for equality.
             */
            private double onlineFee;
            private double unlineFee;

            public String getFeeName() {
                return feeName;
            }

            public void setFeeName(String feeName) {
                this.feeName = feeName;
            }

            public double getOnlineFee() {
                return onlineFee;
            }

            public void setOnlineFee(double onlineFee) {
                this.onlineFee = onlineFee;
            }

            public double getUnlineFee() {
                return unlineFee;
            }

            public void setUnlineFee(double unlineFee) {
                this.unlineFee = unlineFee;
            }
        }

        /**
         * Id-only reference; no other journal data is kept here.
         */
        public static class JournalBean implements Serializable {
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Full inspection record: time range and creation date as strings, points as a string,
         * three int counters and the grouped exception items.
         */
        public static class InspectionProcessBeanX implements Serializable {
            private String createDate;
            /**
             * inspectionTimeFrom and inspectionTimeTo are unparsed strings, so any duration or
             * ordering check must parse them first.
             */
            private String inspectionTimeFrom;
            private String inspectionTimeTo;
            /**
             * A String although it sits among numeric fields, so arithmetic on it needs parsing
             * first.
             */
            private String points;
            /**
             * stepNum, amount and exceSum are ints that default to 0; nothing here checks that
             * exceSum matches the number of exception rows in errItemList.
             */
            private int stepNum;
            private int amount;
            private int exceSum;
            /**
             * Groups of exception rows, each an ErrItemListBean that an expandable list adapter
             * can show as a header.
             */
            private List<ErrItemListBean> errItemList;

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getInspectionTimeFrom() {
                return inspectionTimeFrom;
            }

            public void setInspectionTimeFrom(String inspectionTimeFrom) {
                this.inspectionTimeFrom = inspectionTimeFrom;
            }

            public String getInspectionTimeTo() {
                return inspectionTimeTo;
            }

            public void setInspectionTimeTo(String inspectionTimeTo) {
                this.inspectionTimeTo = inspectionTimeTo;
            }

            public String getPoints() {
                return points;
            }

            public void setPoints(String points) {
                this.points = points;
            }

            public int getStepNum() {
                return stepNum;
            }

            public void setStepNum(int stepNum) {
                this.stepNum = stepNum;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public int getExceSum() {
                return exceSum;
            }

            public void setExceSum(int exceSum) {
                this.exceSum = exceSum;
            }

            public List<ErrItemListBean> getErrItemList() {
                return errItemList;
            }

            public void setErrItemList(List<ErrItemListBean> errItemList) {
                this.errItemList = errItemList;
            }

            /** An inspection item with exceptions: group row whose sub items are its exceptions. */
            public static class ErrItemListBean extends AbstractExpandableItem<ErrItemListBean.ItemExceListBean> implements MultiItemEntity, Serializable {
                private String id;
                private String name;
                /**
                 * The expandable base class keeps its own sub-item list apart from this field, so
                 * filling itemExceList alone gives the group no children to expand until its rows
                 * are also added as sub items; the subtype's elements qualify because they extend
                 * ItemExceListBean.
                 */
                private List<ItemExceList> itemExceList;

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

                public List<ItemExceList> getItemExceList() {
                    return itemExceList;
                }

                public void setItemExceList(List<ItemExceList> itemExceList) {
                    this.itemExceList = itemExceList;
                }

                /**
                 * The multi-item adapter picks a layout from this value; 0 marks a group header
                 * and must stay distinct from the 1 returned by exception rows, or both would
                 * share one layout.
                 */
                @Override
                public int getItemType() {
                    return 0;
                }

                /**
                 * Required by the expandable base class; 0 places every group at the top nesting
                 * level, and exception rows are not expandable, so the hierarchy is at most two
                 * deep.
                 */
                @Override
                public int getLevel() {
                    return 0;
                }

                /** An exception row under its item group. */
                public static class ItemExceListBean implements MultiItemEntity, Serializable {
                    private String id;
                    private String exceExplain;
                    /**
                     * pdFlg, targetType, auditRes and journalAuditRes are codes held as strings;
                     * nothing in this class reads or checks them.
                     */
                    private String pdFlg;
                    /**
                     * Points back to an inspection item by id; the row holds no object reference
                     * to its group.
                     */
                    private String processItemId;
                    private String targetType;
                    private String auditRes;
                    /**
                     * auditImgUrl and imgUrl are separate strings, neither validated nor split
                     * here.
                     */
                    private String auditImgUrl;
                    private String imgUrl;
                    private String journalAuditRes;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getExceExplain() {
                        return exceExplain;
                    }

                    public void setExceExplain(String exceExplain) {
                        this.exceExplain = exceExplain;
                    }

                    public String getPdFlg() {
                        return pdFlg;
                    }

                    public void setPdFlg(String pdFlg) {
                        this.pdFlg = pdFlg;
                    }

                    public String getProcessItemId() {
                        return processItemId;
                    }

                    public void setProcessItemId(String processItemId) {
                        this.processItemId = processItemId;
                    }

                    public String getTargetType() {
                        return targetType;
                    }

                    public void setTargetType(String targetType) {
                        this.targetType = targetType;
                    }

                    public String getAuditRes() {
                        return auditRes;
                    }

                    public void setAuditRes(String auditRes) {
                        this.auditRes = auditRes;
                    }

                    public String getAuditImgUrl() {
                        return auditImgUrl;
                    }

                    public void setAuditImgUrl(String auditImgUrl) {
                        this.auditImgUrl = auditImgUrl;
                    }

                    public String getImgUrl() {
                        return imgUrl;
                    }

                    public void setImgUrl(String imgUrl) {
                        this.imgUrl = imgUrl;
                    }

                    public String getJournalAuditRes() {
                        return journalAuditRes;
                    }

                    public void setJournalAuditRes(String journalAuditRes) {
                        this.journalAuditRes = journalAuditRes;
                    }

                    /**
                     * Type 1 marks an exception row; the ItemExceList subclass inherits this
                     * value, so rows built as that subtype get the same layout.
                     */
                    @Override
                    public int getItemType() {
                        return 1;
                    }
                }

                /** Element type of itemExceList as read from the server; an ItemExceListBean, so the rows cast to it. */
                public static class ItemExceList extends ItemExceListBean {
                }
            }
        }
    }
}
