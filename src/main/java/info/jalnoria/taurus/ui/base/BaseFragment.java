package info.jalnoria.taurus.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.utils.cache.ACache;

/**
 * Fragment基类：getRootViewId的布局，子类在onCreateView里绑定控件，视图建好后依次initView、initListener、initData
 */
public abstract class BaseFragment extends Fragment {

    protected Activity context;
    protected Activity mContext;
    protected ACache mCache;
    private ProgressDialog mPDialog;

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        context = mContext = getActivity();
        mCache = ACache.get(ctx);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getRootViewId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
        requestServiceHook();
    }

    /** 向服务器请求页面数据（需要的页面覆盖它） */
    protected void requestServiceHook() {
    }

    /**
     * 登录失效（resCode为1）：提示后重新登录
     */
    public void showLoginDialog(Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoginDialog(activity);
        }
    }

    protected abstract int getRootViewId();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    public void showToast(String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    public void enterNextActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void enterNextActivityTranAnim(Class<?> cls, Bundle bundle) {
        enterNextActivity(cls, bundle);
        enterBeginAnimation();
    }

    public void enterNextActivityTranAnim(Class<?> cls, Intent intent) {
        intent.setClass(context, cls);
        startActivity(intent);
        enterBeginAnimation();
    }

    /**
     * 权限被拒绝等无法继续时的提示
     */
    public void showIncompleteAlertDialog(Context ctx, String msg) {
        new AlertDialog.Builder(ctx)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .show();
    }

    /** 进入页面的动画 */
    public void enterBeginAnimation() {
        context.overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
    }

    public void showNetErrorToast() {
        showToast(getString(R.string.net_error));
    }

    public static boolean isGoodJson(String json) {
        return BaseActivity.isGoodJson(json);
    }

    public void showPDialog() {
        if (context == null || context.isFinishing()) {
            return;
        }
        if (mPDialog == null) {
            mPDialog = new ProgressDialog(context);
            mPDialog.setMessage("加载中...");
        }
        mPDialog.show();
    }

    public void hidePDialog() {
        if (mPDialog != null && mPDialog.isShowing()) {
            mPDialog.dismiss();
        }
    }
}
