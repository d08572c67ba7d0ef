/*
 * Shows a step count on screen, first the saved planned-walk value and then the live count from
 * StepService. initData fills the text with the stored value, then binds to the service and starts
 * it. Once bound, the connection reads the current count and registers a callback that rewrites
 * the text on every update. The bind result is kept so onDestroy unbinds only a binding that
 * succeeded.
 */
package info.jalnoria.taurus.ui.activity.steps;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.widget.TextView;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.step.UpdateUiCallBack;
import info.jalnoria.taurus.step.service.StepService;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;

public class CountStepsActivity extends SwipeBackBaseActivity {

    private TextView tvSteps;
    /**
     * Holds bindService's result; onDestroy checks it so that it never unbinds a connection that
     * was never made.
     */
    private boolean isBind = false;

    @Override
    protected void initView() {
        tvSteps = (TextView) findViewById(R.id.tv_steps);

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_count_steps);
    }

    @Override
    protected void initData() {
        // Defaults to "0" when nothing is saved, so the text has a value before the service
        // connects.
        String planWalkQty = SPUtils.getString("planWalk_QTY", "0");
        tvSteps.setText(planWalkQty);
        setupService();
    }

    @Override
    protected void initListen() {

    }
    ServiceConnection conn = new ServiceConnection() {
        /**
         * 在建立起于Service的连接时会调用该方法，目前Android是通过IBind机制实现与服务的连接。
         * @param name 实际所连接到的Service组件名称
         * @param service 服务的通信信道的IBind，可以通过Service访问对应服务
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast only works when the binder is StepService's own StepBinder, which means the
            // service runs in this process.
            StepService stepService = ((StepService.StepBinder) service).getService();
            //设置初始化数据
            tvSteps.setText("" + stepService.getStepCount());
            //设置步数监听回调
            stepService.registerCallback(new UpdateUiCallBack() {
                @Override
                public void updateUi(int stepCount) {
                    tvSteps.setText("" + stepCount);
                }
            });
        }

        /**
         * 当与Service之间的连接丢失的时候会调用该方法，
         * 这种情况经常发生在Service所在的进程崩溃或者被Kill的时候调用，
         * 此方法不会移除与Service的连接，当服务重新启动的时候仍然会调用 onServiceConnected()。
         * @param name 丢失连接的组件名称
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    private void setupService() {
        Intent intent = new Intent(this, StepService.class);//启动后台跑步计步的Service
        // BIND_AUTO_CREATE creates the service if needed, and starting it as well keeps it running
        // after this screen unbinds.
        isBind = bindService(intent, conn, Context.BIND_AUTO_CREATE);
        startService(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isBind) {
            this.unbindService(conn);
        }
    }
}
