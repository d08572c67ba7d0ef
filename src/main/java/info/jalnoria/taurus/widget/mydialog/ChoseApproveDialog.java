/*
 * A bottom dialog with two three-column grids of approval options. The first grid shows the pup
 * list as given. The second is built from ProcessTypes and is shown only when type is not 1.
 * setData must be called before show, because initView has only looked up the views. setData fills
 * both grids and makes each grid single-select. The confirm button passes both lists, with their
 * enabled flags, to the ClickListener, and the close icon dismisses the dialog.
 */
package info.jalnoria.taurus.widget.mydialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.approve.pupApproveAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.approve.ProcessTypes;
import info.jalnoria.taurus.entity.approve.pupApproveItem;

import java.util.ArrayList;
import java.util.List;

public class ChoseApproveDialog extends BaseEnsureDialog {

    private ClickListener clickListener;
    private RecyclerView pup_recyclerView,result_recyclerView;
    private ImageView close;//关闭小窗口
    private Button pup_btn;//选择之后的按钮
    /**
     * A value of 1 hides the result section; any other value shows it.
     */
    private int TYPE =1;
    private List<ProcessTypes> resultDatas=new ArrayList<>();
    private pupApproveAdapter pupAdapter;
    private pupApproveAdapter resultAdapter;
    private String result_type="";
    private LinearLayout mll_approve_result;

    private ArrayList<pupApproveItem> pupList =new ArrayList<pupApproveItem>();
    private ArrayList<pupApproveItem> resultList =new ArrayList<pupApproveItem>();
    public ChoseApproveDialog(Context context) {
        super(context, Gravity.BOTTOM);
    }

    public void setClickListener(ClickListener listener){this.clickListener = listener;}

    public void setData(ArrayList<pupApproveItem> pup, List<ProcessTypes> resultData, int type) {
        // The caller's list is kept rather than copied, so the enabled flags set by taps show up
        // in that same list.
        this.pupList = pup;
        this.resultDatas = resultData;
        TYPE = type;
        // Type 1 hides both the result header layout and its grid.
        if(type==1){
            mll_approve_result.setVisibility(View.GONE);
            result_recyclerView.setVisibility(View.GONE);
        }else{
            mll_approve_result.setVisibility(View.VISIBLE);
            result_recyclerView.setVisibility(View.VISIBLE);
        }
        pupApproveItem pup_re;
        // Each ProcessTypes becomes an item with its name and type, and only the first one starts
        // enabled. Three types give enabled, disabled, disabled. The items are appended to
        // resultList.
        for (int i = 0; i < resultDatas.size(); i++) {
            pup_re=new pupApproveItem();
            pup_re.setItemName(resultDatas.get(i).getTypeName());
            pup_re.setType(resultDatas.get(i).getType());
            if(i==0){
                pup_re.setEnabled(true);
            }else{
                pup_re.setEnabled(false);
            }
            resultList.add(pup_re);
        }
        // A new adapter is made on every call and replaces the grid's previous one.
        pupAdapter = new pupApproveAdapter(R.layout.item_pup_approve_list, pupList);
        pup_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        pup_recyclerView.setAdapter(pupAdapter);

        resultAdapter = new pupApproveAdapter(R.layout.item_pup_approve_list, resultList);
        result_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        result_recyclerView.setAdapter(resultAdapter);
        pupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pupApproveItem item;
                // Only the tapped position is marked enabled. Tapping position 2 of four items
                // leaves item 2 enabled and items 0, 1 and 3 disabled. Then the whole grid is
                // redrawn.
                for(int i=0;i<pupList.size();i++){
                    item = pupList.get(i);
                    if(position!=i){
                        item.setEnabled(false);
                    }else{
                        item.setEnabled(true);
                    }
                }
                pupAdapter.notifyDataSetChanged();

            }
        });
        // The result grid follows the same single-select rule, over resultList.
        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pupApproveItem item;
                for(int i=0;i<resultList.size();i++){
                    item = resultList.get(i);
                    if(position!=i){
                        item.setEnabled(false);
                    }else{
                        item.setEnabled(true);
                    }
                }
                resultAdapter.notifyDataSetChanged();

            }
        });

    }
    @Override
    protected void initView() {
        super.initView();
        mll_approve_result = (LinearLayout) mDialog.findViewById(R.id.ll_pup_approve_result);
        pup_recyclerView = (RecyclerView)mDialog. findViewById(R.id.recyclerView_pup_approve);
        result_recyclerView = (RecyclerView) mDialog.findViewById(R.id.recyclerView_pup_approve_result);
        close = (ImageView) this.mDialog.findViewById(R.id.dialog_close);
        pup_btn = (Button)this.mDialog. findViewById(R.id.btn_pup_approve);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoseApproveDialog.this.dismiss();
            }
        });

        pup_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.antiShakeUtil.check(v)) { //防止连续点击
                    return;
                }
                // The listener gets both full lists and has to read the enabled flags to find the
                // choices.
                if (clickListener != null) {

                    clickListener.onClick(pupList,resultList);
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.pup_approve_view;
    }

    @Override
    public boolean isTouchCancle() {
        return false;
    }

    //点击事件监听
    public interface ClickListener {
        void onClick(ArrayList<pupApproveItem> pupData,ArrayList<pupApproveItem> pupResutData);
    }

}
