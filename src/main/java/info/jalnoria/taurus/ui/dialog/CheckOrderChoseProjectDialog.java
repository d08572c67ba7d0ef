/*
 * Shows a centred, searchable single-choice list of projects. setData copies the supplied projects
 * into a master list and a shown list, then builds the adapter over the shown list. Typing in the
 * search view refills the shown list from the master list by name substring. Tapping a row marks
 * that project as the only chosen one across the master list and reports its name and code to the
 * callback. The search view is bound in initView from the base constructor, so the callback and
 * data can be supplied afterwards in either order.
 */
package info.jalnoria.taurus.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.qualitycheck.CheckChoseProjectAdapter;
import info.jalnoria.taurus.entity.organizationstructure.OrgaData;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 质检选择项目弹框
 */
public class CheckOrderChoseProjectDialog extends BaseEnsureDialog {
    private RecyclerView mChoseRv;
    private SearchView mSearchView;
    /**
     * Rows the adapter displays. This list is refilled in place on each query change, so the
     * adapter keeps the same list object.
     */
    private List<OrgaData.ObjBean.ProjectListBean> mprojectlist = new ArrayList<>();
    /**
     * Every project from the last setData call. The shown list only ever holds these same objects.
     */
    private List<OrgaData.ObjBean.ProjectListBean> mprojectlistall = new ArrayList<>();
    private InputMethodManager mImm;
    private CheckChoseProjectAdapter checkChoseProjectAdapter;
    private ClickCallBack clickCallBack;

    public CheckOrderChoseProjectDialog(Context mContext,int which) {
        super(mContext,Gravity.CENTER);
    }

    @Override
    protected void initView() {
        super.initView();
        mSearchView = mDialog.findViewById(R.id.dialog_search_project);
        mChoseRv = mDialog.findViewById(R.id.dialog_chose_item);
        initSearchView();
    }


    private void initRv() {
        mChoseRv.setHasFixedSize(true);
        mChoseRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Built on every setData call, replacing any earlier adapter.
        checkChoseProjectAdapter = new CheckChoseProjectAdapter(R.layout.adapter_check_chose_project,mprojectlist);
        checkChoseProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: the tapped project is marked and every other one, shown or
                // not, is cleared. Both lists hold the same objects, so the mark survives later filtering.
                if (mprojectlist != null && mprojectlist.size() > position) {
                    OrgaData.ObjBean.ProjectListBean chosen = mprojectlist.get(position);
                    for(int i=0;i<mprojectlistall.size();i++){
                        if(mprojectlistall.get(i)==chosen){
                            mprojectlistall.get(i).setChosed(true);
                        }else{
                            mprojectlistall.get(i).setChosed(false);
                        }
                    }
                    checkChoseProjectAdapter.notifyDataSetChanged();
                    if (clickCallBack != null) {
                        // Name and code are read from the shown list at the tapped position, which
                        // is the object just marked.
                        clickCallBack.onClickList(mprojectlist.get(position).getPrName(),mprojectlist.get(position).getPrCode());
                    }
                }
            }
        });
        mChoseRv.setAdapter(checkChoseProjectAdapter);
    }

    /**
     * 搜索框回调
     */
    private void initSearchView() {
        // Kept for hideInputManager, which closes the keyboard on submit and once during setup.
        mImm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        //搜索回调
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only hides the keyboard, because filtering already happens as the
                // text changes. Returning true stops the default submit handling.
                hideInputManager();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The shown list updates live. With " Plaza " typed, the trimmed text Plaza keeps
                // North Plaza and drops South Tower; matching is on name only and case-sensitive.
                if (mprojectlist != null) {
                    mprojectlist.clear();
                }
                if (TextUtils.isEmpty(newText)) { //如果编辑框为空，则显示所有项目
                    mprojectlist.addAll(mprojectlistall);
                    checkChoseProjectAdapter.notifyDataSetChanged();
                } else { //否则只显示含有相关字符串的项目
                    String str = newText.trim();
                    // With an empty master list, the shown list stays cleared and no refresh is
                    // issued.
                    if (mprojectlistall != null && mprojectlistall.size() > 0) {
                        for (int i = 0; i < mprojectlistall.size(); i++) {
                            String projectname = mprojectlistall.get(i).getPrName();
                            if (!TextUtils.isEmpty(projectname) && projectname.contains(str)) {
                                mprojectlist.add(mprojectlistall.get(i));
                            }
                        }
                        checkChoseProjectAdapter.notifyDataSetChanged();
                    }
                }
                return true;
            }
        });
        mSearchView.setQueryHint("请输入项目名称");
        // Keeps the field expanded rather than collapsed to an icon, then drops focus so the
        // keyboard does not open with the dialog.
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setIconified(false);
        mSearchView.clearFocus();
        if (mSearchView != null) {
            // 拿到字节码
            Class<?> argClass = mSearchView.getClass();
            // 指定某个私有属性,mSearchPlate是搜索框父布局的名字
            Field ownField = null;
            try {
                ownField = argClass.getDeclaredField("mSearchPlate");
                // 暴力反射,只有暴力反射才能拿到私有属性
                ownField.setAccessible(true);
                View mView = (View) ownField.get(mSearchView);
                // 设置背景
                mView.setBackgroundResource(android.R.color.transparent);
            } catch (Exception e) {
                // If the private field is absent or inaccessible, the error is printed and the
                // search view keeps its default plate background.
                e.printStackTrace();
            }
        }
        hideInputManager();
    }

    /**
     * Clears focus as well as hiding the keyboard, so the field does not reopen the keyboard.
     */
    private void hideInputManager() {
        if (mSearchView != null) {
            if (mImm != null) {
                mImm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
            }
            mSearchView.clearFocus();
        }
    }

    /**
     * Receives the chosen project's name and code on every row tap, including a tap on the row
     * that is already chosen.
     */
    public interface ClickCallBack{
        void onClickList(String name,String code);
    }

    public void setCallBack(ClickCallBack callBack) {
        clickCallBack = callBack;
    }

    @Override
    protected boolean isTouchCancle() {
        // Unlike the other dialogs here, a tap outside closes this one.
        return true;
    }

    /**
     * Copies the given items into both lists rather than keeping the caller's list. The project
     * objects are shared, so their chosen flags change for the caller too. Any search text already
     * entered is not reapplied, and the full list is shown.
     */
    public void setData(List<OrgaData.ObjBean.ProjectListBean> data) {
        if (mprojectlistall != null) {
            mprojectlistall.clear();
            mprojectlistall.addAll(data);
        }
        if (mprojectlist != null) {
            mprojectlist.clear();
            mprojectlist.addAll(mprojectlistall);
        }
        initRv();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_check_order_chose_project;
    }
}
