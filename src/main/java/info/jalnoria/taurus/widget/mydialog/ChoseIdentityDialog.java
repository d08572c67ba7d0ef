/*
 * A bottom dialog that lists MatchsEntity identities for a single choice. setData puts the list in
 * a vertical RecyclerView and clears the chosen index. A tap marks only that entry as chosen and
 * stores its position in pot. Pressing OK with a valid choice and a listener set builds a
 * "position--office" label and passes it with the entry's id, office id, position name and company
 * id. The dialog then closes whether or not anything was chosen.
 */
package info.jalnoria.taurus.widget.mydialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.ChoseIdentityAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.user.MatchsEntity;

import java.util.ArrayList;
import java.util.List;

public class ChoseIdentityDialog extends BaseEnsureDialog {

    private RecyclerView recyclerView;
    private List<MatchsEntity> myList;
    private ChoseIdentityAdapter choseIdentityAdapter;

    private TextView okBtn;
    private ClickListener clickListener;
    private ImageView close;
    /**
     * The index of the chosen entry; -1 means nothing is chosen, and then OK just closes the
     * dialog.
     */
    private int pot = -1;

    public ChoseIdentityDialog(Context context) {
        super(context, Gravity.BOTTOM);
        myList = new ArrayList<>();
    }

    public void setClickListener(ClickListener listener){
        this.clickListener = listener;
    }

    public void setData(List<MatchsEntity> list){
        myList = list;
        // Reset so that a new list does not keep the index chosen in the old one.
        pot = -1;
        choseIdentityAdapter = new ChoseIdentityAdapter(R.layout.chose_identity_adapter ,myList);
        recyclerView.setAdapter(choseIdentityAdapter);

        choseIdentityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on a null or empty list are ignored, and pot stays as it was.
                if(myList!=null&&myList.size()>0){
                    pot = position;
                    // Sets the ischose flag on the tapped entry only; all others are cleared, so
                    // at most one entry shows as chosen.
                    for(int i= 0 ;i<myList.size(); i++){
                        if(i!=position){
                            myList.get(i).setIschose(false);
                        }else{
                            myList.get(i).setIschose(true);
                        }
                    }

                    choseIdentityAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();

        recyclerView = (RecyclerView) mDialog.findViewById(R.id.chose_list);
        okBtn = (TextView)mDialog.findViewById(R.id.chose_ok);
        close = (ImageView) mDialog.findViewById(R.id.img_close);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);//item 固定大小

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constants.antiShakeUtil.check(view)) { //防止连续点击
                    return;
                }
                // pot must be from 0 to size minus 1. With three entries, pot 2 passes and pot 3
                // or -1 fails.
                if(myList!=null&&myList.size()>pot&&pot>-1){
                    MatchsEntity cen  = null;
                    cen = myList.get(pot);
                    if(clickListener!=null && cen!=null){
                        String companyName = "";
                        String officeName = "" ;
                        String positionName = "";

                        // A null or empty name becomes an empty string, so the label never
                        // contains the text "null".
                        if(!TextUtils.isEmpty(cen.getCompanyName())){
                            companyName = cen.getCompanyName();
                        }
                        if(!TextUtils.isEmpty(cen.getOfficeName())){
                            officeName = cen.getOfficeName() ;
                        }
                        if(!TextUtils.isEmpty(cen.getPositionName())){
                            positionName = cen.getPositionName() ;
                        }

                        // Position "Manager" and office "Sales" give "Manager--Sales"; with no
                        // office the label is "Manager--".
                        String temp = positionName+"--"+officeName ;

                        clickListener.onClick(temp , cen.getId() , cen.getOfficeId() , positionName ,cen.getCompanyId());
                    }
                }

                // Closes the dialog after a confirmed choice and also when none was made.
                ChoseIdentityDialog.this.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constants.antiShakeUtil.check(view)) { //防止连续点击
                    return;
                }
                ChoseIdentityDialog.this.dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_chose_identity;
    }


    @Override
    public boolean isTouchCancle() {
        return false;
    }

    //点击事件监听
    public interface ClickListener {
        void onClick(String name, String id,String organization,String position,String companyId);
    }

}
