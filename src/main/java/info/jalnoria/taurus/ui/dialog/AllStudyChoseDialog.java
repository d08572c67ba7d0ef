/*
 * Shows a top-anchored course filter dialog with three sideways-scrolling, two-row grids: course
 * source, product line and category. Each grid is backed by a caller-supplied list whose items
 * carry their own chosen flag. The caller fills each grid through setData1, setData2 and setData3,
 * which adopt the given list and build that grid's adapter, and tapping an item toggles its flag
 * in place. The confirm button joins the ids of flagged items per list into three
 * semicolon-separated strings and hands them to the listener, while reset clears every flag. Views
 * are looked up in initView, which the base constructor runs before any setData call can arrive.
 */
package info.jalnoria.taurus.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.study.FilterStudyChoseAdapter;
import info.jalnoria.taurus.entity.study.StudyTypeNameNew;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程筛选类型选择弹框
 */
public class AllStudyChoseDialog extends BaseEnsureDialog {
    /**
     * Each list is replaced wholesale by its setData method. The items' chosen flags are the only
     * selection state: they are read back on confirm and cleared on reset.
     */
    private List<StudyTypeNameNew> list1 = new ArrayList<>(); //课程来源列表
    private List<StudyTypeNameNew> list2 = new ArrayList<>(); //课程产线列表
    private List<StudyTypeNameNew> list3 = new ArrayList<>(); //课程分类列表
    private String string1 = ""; //选中的课程来源
    private String string2 = ""; //选中的课程产线
    private String string3 = ""; //选中的课程分类

    private TextView includeHeadTitle;
    private TextView includeHeadRight;
    private LinearLayout includeHeadBack;
    private RecyclerView sourcelist;
    private RecyclerView linelist;
    private RecyclerView sortlist;
    private TextView cancelbtn;
    private TextView okbtn;

    private FilterStudyChoseAdapter adapter1;
    private FilterStudyChoseAdapter adapter2;
    private FilterStudyChoseAdapter adapter3;
    private BtnClickListener btnClickListener;

    /**
     * Anchors the dialog to the top of the screen. The base constructor inflates the layout and
     * calls initView before this body returns.
     */
    public AllStudyChoseDialog(Context mContext) {
        super(mContext,Gravity.TOP);
    }

    public void setClickListener(BtnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

    @Override
    protected void initView() {
        super.initView();
        // mDialog already holds the inflated layout, because the base constructor sets the content
        // view before calling initView.
        includeHeadTitle = mDialog.findViewById(R.id.include_head_title);
        includeHeadRight = mDialog.findViewById(R.id.include_head_right);
        includeHeadBack = mDialog.findViewById(R.id.include_head_goback);
        includeHeadTitle.setText("课程筛选");
        includeHeadRight.setVisibility(View.VISIBLE);
        includeHeadRight.setText("筛选");
        //返回键
        includeHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back control only notifies the listener and does not dismiss, leaving that
                // to the host.
                if (btnClickListener != null) {
                    btnClickListener.onClickAllDismiss();
                }
            }
        });
        // The header's right-hand text dismisses the dialog directly without reporting any
        // selection.
        includeHeadRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sourcelist = mDialog.findViewById(R.id.study_source_list);
        linelist = mDialog.findViewById(R.id.study_line_list);
        sortlist = mDialog.findViewById(R.id.study_sort_list);
        cancelbtn = mDialog.findViewById(R.id.all_study_reset);
        okbtn = mDialog.findViewById(R.id.all_study_filter);

        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String lastsource ="";
                String lastline ="";
                String lastsort ="";
                StringBuilder builder1 = new StringBuilder();
                // A separator is appended only after an item that is not the list's last. With ids
                // A, B and C and only A and C chosen, the result is "A;C". With nothing chosen it
                // is the empty string.
                for (int i = 0; i < list1.size(); i++) {
                    if (list1.get(i).isChosed()) {
                        if (i < list1.size() - 1) {
                            builder1.append(list1.get(i).getId() + ";");
                        } else {
                            builder1.append(list1.get(i).getId());
                        }
                    }
                }
                StringBuilder builder2 = new StringBuilder();
                for (int j = 0; j < list2.size(); j++) {
                    if (list2.get(j).isChosed()) {
                        if (j < list2.size() - 1) {
                            builder2.append(list2.get(j).getId()+ ";");
                        } else {
                            builder2.append(list2.get(j).getId());
                        }
                    }
                }
                lastline = builder2.toString();
                StringBuilder builder3 = new StringBuilder();
                for (int k = 0; k < list3.size(); k++) {
                    if (list3.get(k).isChosed()) {
                        if (k < list3.size() - 1) {
                            builder3.append(list3.get(k).getId() + ";");
                        } else {
                            builder3.append(list3.get(k).getId());
                        }
                    }
                }
                lastsort = builder3.toString();
                lastsource = builder1.toString();
                // Only fires the callback and leaves the dialog open. The listener is not
                // null-checked here, so it must be set before confirm is pressed.
                btnClickListener.onClickAllOk(lastsource,lastline,lastsort);
                }
        });

        // Reset clears the flags in place. Each adapter is notified only when its list is
        // non-empty, so an adapter whose list setData never filled is never touched.
        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list1 != null&&list1.size()>0) {
                    for (int i = 0; i < list1.size(); i++) {
                        list1.get(i).setChosed(false);
                    }
                    adapter1.notifyDataSetChanged();
                }
                if (list2 != null&&list2.size()>0) {
                    for (int i = 0; i < list2.size(); i++) {
                        list2.get(i).setChosed(false);
                    }
                    adapter2.notifyDataSetChanged();
                }
                if (list3 != null&&list3.size()>0) {
                    for (int i = 0; i < list3.size(); i++) {
                        list3.get(i).setChosed(false);
                    }
                    adapter3.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 课程来源
     */
    private void initRv1() {
        // Runs again on every setData1 call, so each call builds a fresh adapter over the new list
        // and swaps it into the grid.
        adapter1 = new FilterStudyChoseAdapter(R.layout.filter_study_chose_adapter, list1,mContext);
        sourcelist.setHasFixedSize(true);
        // Two rows laid out horizontally: items fill column by column and the grid scrolls
        // sideways.
        GridLayoutManager manager = new GridLayoutManager(mContext,2,LinearLayoutManager.HORIZONTAL,false);
        sourcelist.setLayoutManager(manager);
        // The whole list is supplied up front, so the adapter's load-more footer is switched off.
        adapter1.setEnableLoadMore(false);
        sourcelist.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check ignores a position that is no longer in the list. Otherwise the
                // tap flips that item's chosen flag and redraws the grid.
                if (list1 != null && list1.size() > position) {
                    if (list1.get(position).isChosed()) {
                        list1.get(position).setChosed(false);
                    } else {
                        list1.get(position).setChosed(true);
                    }
                    adapter1.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 课程产线
     */
    private void initRv2() {
        // Same setup as initRv1, applied to the product line list and its grid.
        adapter2 = new FilterStudyChoseAdapter(R.layout.filter_study_chose_adapter, list2,mContext);
        linelist.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(mContext,2,LinearLayoutManager.HORIZONTAL,false);
        linelist.setLayoutManager(manager);
        adapter2.setEnableLoadMore(false);
        linelist.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (list2 != null && list2.size() > position) {
                    if (list2.get(position).isChosed()) {
                        list2.get(position).setChosed(false);
                    } else {
                        list2.get(position).setChosed(true);
                    }
                    adapter2.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 课程分类
     */
    private void initRv3() {
        // Same setup as initRv1, applied to the category list and its grid.
        adapter3 = new FilterStudyChoseAdapter(R.layout.filter_study_chose_adapter, list3,mContext);
        sortlist.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(mContext,2,LinearLayoutManager.HORIZONTAL,false);
        sortlist.setLayoutManager(manager);
        adapter3.setEnableLoadMore(false);
        sortlist.setAdapter(adapter3);
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (list3 != null && list3.size() > position) {
                    if (list3.get(position).isChosed()) {
                        list3.get(position).setChosed(false);
                    } else {
                        list3.get(position).setChosed(true);
                    }
                    adapter3.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Implemented by the host. onClickAllDismiss comes from the header back control, and
     * onClickAllOk comes from the confirm button with the joined id strings in source, line,
     * category order.
     */
    public interface BtnClickListener{
        void onClickAllDismiss();
        void onClickAllOk(String lastsource,String lastline,String lastsort);
    }

    /**
     * A null argument is ignored and the current list is kept. Otherwise the old list is emptied
     * and the given list itself becomes the backing list, so the caller's objects receive the
     * chosen flags; then the grid is rebuilt.
     */
    public void setData1(List<StudyTypeNameNew> list1) {
        if (list1 != null) {
            if (this.list1 != null) {
                this.list1.clear();
            }
            this.list1 = list1;
            initRv1();
        }
    }

    /**
     * Same rules as setData1, applied to the product line grid.
     */
    public void setData2(List<StudyTypeNameNew> list2) {
        if (list2 != null) {
            if (this.list2 != null) {
                this.list2.clear();
            }
            this.list2 = list2;
            initRv2();
        }
    }

    /**
     * Same rules as setData1, applied to the category grid.
     */
    public void setData3(List<StudyTypeNameNew> list3) {
        if (list3 != null) {
            if (this.list3 != null) {
                this.list3.clear();
            }
            this.list3 = list3;
            initRv3();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.all_study_chose_dialog;
    }

    /**
     * Taps outside the dialog do not close it. The base constructor reads this value when it
     * configures the dialog.
     */
    @Override
    protected boolean isTouchCancle() {
        return false;
    }
}
