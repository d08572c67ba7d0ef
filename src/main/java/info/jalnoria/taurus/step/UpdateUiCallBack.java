/*
 * Receives the step service's running count after each counted step.
 */
package info.jalnoria.taurus.step;

/**
 * 计步服务步数变化时通知页面
 */
public interface UpdateUiCallBack {
    void updateUi(int stepCount);
}
