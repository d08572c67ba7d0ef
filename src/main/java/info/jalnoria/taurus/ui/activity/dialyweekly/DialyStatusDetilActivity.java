/*
 * Shows the current user's daily report as read-only text. initView fills the header with the
 * avatar and name kept in SPUtils. initData asks the server for the report when the network is
 * available, and the response callback writes the report fields into the text views. The views are
 * @BindView fields filled by DialyStatusDetilActivity_ViewBinding, and the go-back button is the
 * only click handled.
 */
package info.jalnoria.taurus.ui.activity.dialyweekly;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;

import okhttp3.Call;

public class DialyStatusDetilActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.dialy_img_head)
    ImageView mImgHead;
    @BindView(R.id.dialy_tv_uname)
    TextView mTvUname;
    @BindView(R.id.dialy_tv_time)
    TextView mTvTime;
    @BindView(R.id.dialy_tv_finish)
    TextView mTvFinish;
    @BindView(R.id.dialy_tv_undo)
    TextView mTvUndo;
    @BindView(R.id.dialy_tv_needhelp)
    TextView mTvNeedhelp;
    @BindView(R.id.dialy_tv_ps)
    TextView mTvPs;
    @BindView(R.id.dialy_tv_peopleNum)
    TextView mTvPeopleNum;

    /**
     * Relies on the bound view fields being set before it runs.
     */
    @Override
    protected void initView() {
        mTitle.setText(getString(R.string.dialy));

        // Missing values come back as empty strings, so name may be "" and still be shown.
        String name = SPUtils.getString("tName", "");   //用户姓名，头像为空时使用
        String avatarURL = SPUtils.getString("avatarUrl", "");  //头像路径
        // Example: avatarUrl "a/b.png" loads Constants.imgbase + "a/b.png" as a circle; an empty
        // avatarUrl falls back to a circular drawable built from the name in the theme and white
        // colours.
        if (!TextUtils.isEmpty(avatarURL)) {
            GlideLoadUtils.getInstance().loadImgTrans2Circle(mContext, Constants.imgbase + avatarURL, 0, mImgHead);
        } else {
            mImgHead.setImageDrawable(TextDrawableUtil.getCircleDrawable(name, R.color.theme_color, R.color.white));
        }
        mTvUname.setText(name);

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_dialy_status_detil);
    }

    @Override
    protected void initData() {
        // When offline, no request is sent and the report views keep whatever the layout gives
        // them.
        if (RxNetUtils.isAvailable(mContext)) {
            getReportDialyInfo(); //显示日报内容
        } else {
            showNetErrorToast();
        }
    }

    @Override
    protected void initListen() {

    }

    @OnClick({R.id.include_head_goback})
    void onClick(View v) {
        switch (v.getId()) {
            // Closes the screen, then calls the base class's exit animation.
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
        }
    }

    //显示日报内容
    private void getReportDialyInfo() {
        // Both credentials are read from SPUtils and sent as empty strings if they were never
        // stored.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        OkHttpUtils.post()
                .url(Constants.report_getDay)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure is logged and shown as a toast, and the views are
                        // left unchanged.
                        LogUtils.e(e.getMessage());
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.w(response);

                        // An empty body is ignored without any message to the user.
                        if (!TextUtils.isEmpty(response)) {
                            JSONObject rootJson = JSON.parseObject(response);
                            String resCode = rootJson.getString("resCode");
                            String resMsg = rootJson.getString("resMsg");
                            // obj is read before the code is checked and may be null in either
                            // branch.
                            JSONObject object = rootJson.getJSONObject("obj");
                            // Only the string "0" counts as success; a missing resCode gives null,
                            // which is not equal to "0", so it takes the error branch. Example:
                            // {"resCode":"0","obj":{"finishedWork":"A"}} sets mTvFinish to "A" and
                            // sets the other views from their own keys.
                            if (TextUtils.equals(resCode, "0")) { //成功
                                // On success with no obj, nothing is shown and no error is raised.
                                if (object != null) {
                                    String finishWork = object.getString("finishedWork");
                                    String unfinishWork = object.getString("unfinishedWork");
                                    String needHelp = object.getString("coordinateWork");
                                    // workDate is read as a number and turned into display text by
                                    // TimeUtil.getDateWithLong.
                                    String createTime = TimeUtil.getDateWithLong(object.getLong("workDate"));
                                    String remark = object.getString("remarks");
                                    object.getString("imageUrl");
                                    mTvFinish.setText(finishWork);
                                    mTvNeedhelp.setText(needHelp);
                                    mTvUndo.setText(unfinishWork);
                                    mTvPs.setText(remark);
                                    mTvTime.setText(createTime);
                                }
                            } else {
                                // On any non-success code, resMsg is shown and also passed with
                                // the context to VerificateFailedUtil.alertServerError2Login.
                                showToast(resMsg);
                                VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                            }

                        }
                    }
                });
    }
}
