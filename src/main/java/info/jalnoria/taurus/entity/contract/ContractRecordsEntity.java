/*
 * Serializable record of one contract application, carried as five strings with plain accessors.
 * createTime and taskState are held as raw text: nothing parses the time or limits the state to a
 * fixed set, so ordering by time or mapping a state to a label is left to the caller.
 */
package info.jalnoria.taurus.entity.contract;

import java.io.Serializable;

/**
 * 合同申请记录
 */
public class ContractRecordsEntity implements Serializable {

    private String contractCode;
    private String createTime;
    private String name;
    private String hth;
    private String taskState;

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHth() {
        return hth;
    }

    public void setHth(String hth) {
        this.hth = hth;
    }

    public String getTaskState() {
        return taskState;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }

}
