/*
 * Shows a course filter anchored at the top, where the user toggles items of a StudyListBean list
 * in a two-row horizontal grid and reports the chosen ids. setData hands the list to initRv, which
 * builds a FilterStudyTopicChoseAdapter over that same list object. Item clicks therefore change
 * the beans' chosen flags, and the adapter refreshes from them. OK joins the ids of the chosen
 * beans, reset clears every flag, and back reports onClickTopicDismiss; only the right header item
 * dismisses directly. initView must run before setData, because initRv needs topiclist.
 */
package info.jalnoria.taurus.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.study.FilterStudyTopicChoseAdapter;
import info.jalnoria.taurus.entity.study.StudyListBean;

import java.util.ArrayList;
import java.util.List;

public class TopicStudyChoseDialog extends BaseEnsureDialog {
    private TextView includeHeadTitle, includeHeadRight;
    private LinearLayout includeHeadBack;
    private RecyclerView topiclist;
    private TextView okbtn, cancelbtn;
    private BtnClickListener btnClickListener;
    private FilterStudyTopicChoseAdapter adapter;
    /**
     * Starts empty rather than null, so OK and reset run their loops over zero items before
     * setData. It is the same object that the adapter displays.
     */
    private List<StudyListBean> list = new ArrayList<>();

    public TopicStudyChoseDialog(Context context) {
        super(context, Gravity.TOP);
    }

    public void setClickListener(BtnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

    @Override
    protected void initView() {
        super.initView();
        includeHeadTitle = mDialog.findViewById(R.id.include_head_title);
        includeHeadRight = mDialog.findViewById(R.id.include_head_right);
        includeHeadBack = mDialog.findViewById(R.id.include_head_goback);
        includeHeadTitle.setText("课程筛选");
        includeHeadRight.setVisibility(View.VISIBLE);
        includeHeadRight.setText("筛选");
        includeHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnClickListener != null) {
                    btnClickListener.onClickTopicDismiss();
                }
            }
        });
        includeHeadRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        topiclist = mDialog.findViewById(R.id.study_topic_list);
        cancelbtn = mDialog.findViewById(R.id.topic_study_reset);
        okbtn = mDialog.findViewById(R.id.topic_study_filter);
        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list sends nothing. A non-empty list calls back even when nothing is
                // chosen, passing "".
                if (list != null && list.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i=0;i<list.size();i++) {
                        if (list.get(i).isChosed()) {
                            // Each chosen id is followed by ";", so ids 4 and 7 give "4;7;" with a
                            // trailing separator.
                            stringBuilder.append(list.get(i).getId()+";");
                        }
                    }
                    String value = stringBuilder.toString();
                    if (null != btnClickListener) {
                        btnClickListener.onClickTopicOk(value);
                    }
                }
            }
        });
        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i=0;i<list.size();i++) {
                    list.get(i).setChosed(false);
                }
                // adapter exists only after setData, so reset needs setData to have run first.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A null list is ignored. Otherwise a previously held different list is cleared in place before
     * being replaced, so any other holder of it sees it empty.
     */
    public void setData(List<StudyListBean> list) {
        if (list != null) {
            if (this.list != null && this.list != list) {
                this.list.clear();
            }
            this.list = list;
            initRv();
        }
    }

    /**
     * Runs on every setData, building a new adapter and layout manager each time over the current
     * list.
     */
    private void initRv() {
        adapter = new FilterStudyTopicChoseAdapter(R.layout.filter_study_chose_adapter, list, mContext);
        topiclist.setHasFixedSize(true);
        // Two spans in horizontal orientation lay the items out in two rows that scroll sideways.
        // For example, five items fill columns 0 to 2, with the last column half full.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2, RecyclerView.HORIZONTAL, false);
        topiclist.setLayoutManager(manager);
        adapter.setEnableLoadMore(false);
        topiclist.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The size check drops any click whose position is past the end of the list.
                if (list != null && list.size() > position) {
                    boolean isChosed = list.get(position).isChosed();
                    if (isChosed) {
                        list.get(position).setChosed(false);
                    } else {
                        list.get(position).setChosed(true);
                    }
                    // Here adapter is the callback's own parameter, the adapter that was clicked,
                    // which shadows the field.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.topic_study_chose_dialog;
    }

    /**
     * onClickTopicOk receives the ";"-joined id string built by the OK button.
     */
    public interface BtnClickListener {
        void onClickTopicOk(String value);

        void onClickTopicDismiss();
    }
}
