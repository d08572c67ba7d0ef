/*
 * Runs a three-page welcome pager with a dot indicator, and treats a drag past the last page as
 * the request to continue. The page listener in setOvalLayout1 records the selected page and drag
 * state in isLastPage, isDragPage and canJumpPage, and calls doPermission once per attempt.
 * doPermission asks for the location, phone and storage groups. A full grant goes to doSomeWork,
 * which opens LoginActivity and closes this screen. A denial either shows a dialog and lets the
 * user try the swipe again, or shows a toast and closes the screen.
 */
package info.jalnoria.taurus.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.EdgeEffectCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.animation.DepthPageTransformer;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.ui.activity.user.LoginActivity;
import info.jalnoria.taurus.utils.toast.MyToastUtil;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FirstWelActivity extends AppCompatActivity {
    /**
     * Reference to this activity for the anonymous listeners and callbacks below.
     */
    private FirstWelActivity act;
    /**
     * Page views shown by the pager, and its size sets both the page count and the number of dots.
     * The adapter adds and removes these same instances rather than creating new views.
     */
    ArrayList<ImageView> ivlist = new ArrayList();
    @BindView(R.id.viewPager_adv)
    ViewPager vp_adv;
    @BindView(R.id.ll_dot)
    LinearLayout mLlDot1;
    /**
     * Index of the dot now drawn as selected, so the next page change can reset it to the normal
     * drawable.
     */
    private int curIndex1 = 0;

    /**
     * State read by the page listener. isLastPage is set when a page is selected, isDragPage is
     * true while the user drags, and canJumpPage stops a second permission request while one is pending.
     */
    private boolean isLastPage = false;
    private boolean isDragPage = false;
    private boolean canJumpPage = true;
    private EdgeEffectCompat rightEdge;
    private Field rightEdgeField;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_wel);
        ButterKnife.bind(this);
        act = this;
        // showAdv reads the bound dot container, so it has to run after ButterKnife.bind.
        showAdv();
    }

    private void showAdv() {
        vp_adv = (ViewPager) findViewById(R.id.viewPager_adv);
        ImageView iv1 = new ImageView(FirstWelActivity.this);
        iv1.setBackgroundResource(R.mipmap.ic_add);
        ivlist.add(iv1);
        ImageView iv2 = new ImageView(FirstWelActivity.this);
        iv2.setBackgroundResource(R.mipmap.ic_close);
        ivlist.add(iv2);
        ImageView iv3 = new ImageView(FirstWelActivity.this);
        iv3.setBackgroundResource(R.mipmap.ic_back);
        ivlist.add(iv3);

        vp_adv.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return ivlist.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each position maps to one fixed ImageView, which is attached here and detached
                // again in destroyItem.
                container.addView(ivlist.get(position));
                return ivlist.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(ivlist.get(position));
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself, so an identity check is enough.
                return view == object;
            }
        });
        // The first argument reverses the drawing order of the pages while the transformer runs.
        vp_adv.setPageTransformer(true, new DepthPageTransformer());
        setOvalLayout1(ivlist);
    }

    private void getRightEdge() {
        try {
            final Field leftEdgeField = vp_adv.getClass().getDeclaredField("mLeftEdge");
            rightEdgeField = vp_adv.getClass().getDeclaredField("mRightEdge");
            if (leftEdgeField != null && rightEdgeField != null) {
                leftEdgeField.setAccessible(true);
                rightEdgeField.setAccessible(true);
                final EdgeEffectCompat leftEdge = (EdgeEffectCompat) leftEdgeField.get(vp_adv);
                rightEdge = (EdgeEffectCompat) rightEdgeField.get(vp_adv);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one dot per page and attaches the page listener. The list must not be empty, because
     * the first dot is read without a check after the loop.
     */
    private void setOvalLayout1(final ArrayList<ImageView> datalist) {
        for (int i = 0; i < datalist.size(); i++) {
            mLlDot1.addView(getLayoutInflater().inflate(R.layout.dot_first, null));
            if (i != 0) {
                // Only the first dot keeps its number label visible, and that single label then
                // shows the current page number.
                mLlDot1.getChildAt(i).findViewById(R.id.dot_tv).setVisibility(View.GONE);
            }
        }
        // 默认选中第一张
        mLlDot1.getChildAt(0).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected_first);
        // dot_tv comes from the first dot only, so every later update writes to this one label.
        final TextView dot_tv = (TextView) mLlDot1.getChildAt(0).findViewById(R.id.dot_tv);
        dot_tv.setText("1");
        vp_adv.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // With three pages, isLastPage is true only for position 2.
                isLastPage = (position == datalist.size() - 1);
                // 选中当前圆点
                mLlDot1.getChildAt(position).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected_first);

                if (position != 0) {
                    mLlDot1.getChildAt(position).findViewById(R.id.dot_tv).setVisibility(View.GONE);
                }
                // Page numbers are one-based; for example, position 2 shows "3".
                dot_tv.setText((position + 1) + "");
                // 取消圆点选中
                mLlDot1.getChildAt(curIndex1).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_normal_first);
                curIndex1 = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // An offset of 0 pixels while dragging on the last page means the user is pulling
                // past the end and the pager cannot move. canJumpPage is cleared first, so the
                // repeated scroll callbacks of the same drag do not start a second request.
                if (isLastPage && isDragPage && positionOffsetPixels == 0 && canJumpPage) {
                    canJumpPage = false;
                    doPermission();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Any state other than dragging ends the drag.
                isDragPage = (state == ViewPager.SCROLL_STATE_DRAGGING);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        vp_adv = null;
        mLlDot1 = null;
    }

    /**
     * 权限申请
     */
    private void doPermission() {
        // Request code 100 reaches both callbacks but is not checked there. The rationale is
        // handed to the tips dialog.
        AndPermission.with(this)
                .requestCode(100)
                .permission(PermissionsConfig.LOCATION, PermissionsConfig.PHONE,PermissionsConfig.STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        PermissionTipsDialog.getDefault().showRationalePermission(rationale, act);
                    }
                }).callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                // 全部权限通过
                if (AndPermission.hasPermission(act, grantPermissions)) {
                    doSomeWork();
                } else {
                    canJumpPage = true;
                    PermissionTipsDialog.getDefault().showNeverAskPermission(act);
                }
            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                // 权限被拒绝
                // 用户选择了拒绝并勾选了`不再提示`
                if (AndPermission.hasAlwaysDeniedPermission(act, deniedPermissions)) {
                    // canJumpPage is reset here and on the partial-grant path. The other denial
                    // path finishes the activity instead.
                    canJumpPage = true;
                    PermissionTipsDialog.getDefault().showNeverAskPermission(act);
                } else {
                    MyToastUtil.showNToast("拒绝存储权限会导致app无法使用！！！");
                    // 当权限被拒绝的时候，直接关闭app
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            act.finish();
                        }
                    }, 800);
                }
            }
        }).start();
    }

    private void doSomeWork() {
        // Calling finish() after starting login takes the welcome screen off the back stack, so
        // Back from login does not return here.
        startActivity(new Intent(act, LoginActivity.class));
        overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
        finish();
    }
}
