/*
 * Shows the approver timeline of a contract as a multi-type list, where each entry's item type
 * selects both its layout and its binding branch. Person rows set name, status and time and draw a
 * circular avatar from text derived from the name, with the avatar colour marking the row's state.
 * Two further types are expand and collapse toggles. Every branch registers one clickable view,
 * and which one depends on the type.
 */
package info.jalnoria.taurus.adapter.contract;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.contract.ContractDetilApproversList;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;

import java.util.List;

/**
 * - 描    述：显示当前审查或已审批人员
 */

public class ContractDetilApproversAdapter extends BaseMultiItemQuickAdapter<ContractDetilApproversList, BaseViewHolder> {
    /**
     * The type numbers registered here must match those handled in convert; types 1 and 6 share
     * one binding branch but use different layouts.
     */
    public ContractDetilApproversAdapter ( List<ContractDetilApproversList> data) {
        super ( data );

        addItemType ( 1, R.layout.item_leave_status_contact );

        addItemType ( 6, R.layout.item_leave_status_contact_finish );

        //流程退回
        addItemType ( 0, R.layout.item_leave_status_contact_back );

        //待审批人等待
        addItemType ( 5, R.layout.item_leave_status_contact_wait );

        //审查流程结束
        addItemType ( 2, R.layout.item_leave_status_contact_last );

        //展开
        addItemType ( 3, R.layout.item_leave_status_more );

        //收起
        addItemType ( 4, R.layout.item_leave_status_less );

    }


    @Override
    protected void convert ( BaseViewHolder helper, ContractDetilApproversList item ) {
        // getItemViewType returns the entry's registered type, so each case below binds views that
        // exist in that type's layout.
        switch (helper.getItemViewType ()){
            case 0:
                //审批退回
                helper.setText ( R.id.item_name_leave,item.getName () );//设置名字
                helper.setText ( R.id.item_status_shenpi,item.getType () );//设置状态
                helper.setText ( R.id.item_time_leave,item.getTime () );//设置执行时间
                ImageView imageView21 = helper.getView ( R.id.item_headimg_leave );
                imageView21.setImageDrawable ( TextDrawableUtil.getCircleDrawable ( StringCutLast2.getResult(item.getName()), R.color.text_color_red, R.color.white ) );

                //点击事件
                helper.addOnClickListener ( R.id.cardview_content );
                break;

            // Types 1 and 6 fall through to one branch. Only this branch replaces a null or empty
            // name with "" before using it for both the text and the avatar.
            case 1:
            case 6:
                String nameStr="";
                if(TextUtils.isEmpty(item.getName())){
                    nameStr="";
                }else{
                    nameStr=item.getName();
                }

                helper.setText ( R.id.item_name_leave,nameStr );//设置名字
                helper.setText ( R.id.item_status_shenpi,item.getType () );//设置状态
                helper.setText ( R.id.item_time_leave,item.getTime () );//设置执行时间
                ImageView imageView = helper.getView ( R.id.item_headimg_leave );
                // A green avatar marks these rows. The other person rows use red for a return
                // (type 0), the theme colour for type 2 and orange for a waiting approver (type
                // 5).
                imageView.setImageDrawable ( TextDrawableUtil.getCircleDrawable ( StringCutLast2.getResult(nameStr), R.color.text_color_green, R.color.white ) );

                //点击事件
                helper.addOnClickListener ( R.id.cardview_content );
                break;

            // Types 2 and 5 register cardview_last for clicks while types 0, 1 and 6 register
            // cardview_content, so the click listener sees different view ids for these rows.
            case 2:
                /*审查流程结束*/
                helper.setText ( R.id.item_name_leave,item.getName () );//设置名字
                helper.setText ( R.id.item_status_shenpi,item.getType () );//设置状态
                helper.setText ( R.id.item_time_leave,item.getTime () );//设置执行时间
                ImageView imageView2 = helper.getView ( R.id.item_headimg_leave );
                imageView2.setImageDrawable ( TextDrawableUtil.getCircleDrawable ( StringCutLast2.getResult(item.getName()), R.color.theme_color, R.color.white ) );

                //点击事件
                helper.addOnClickListener ( R.id.cardview_last );
                break;

            case 5:
                /*待审批人*/
                //设置名字、设置状态、执行时间
                helper.setText ( R.id.item_name_leave,item.getName () );//设置名字
                helper.setText ( R.id.item_status_shenpi,item.getType () );//设置状态
                helper.setText ( R.id.item_time_leave,item.getTime () );//设置执行时间
                ImageView imageView3 = helper.getView ( R.id.item_headimg_leave );
                imageView3.setImageDrawable ( TextDrawableUtil.getCircleDrawable ( StringCutLast2.getResult(item.getName()), R.color.text_color_orange, R.color.white ) );

                //点击事件
                helper.addOnClickListener ( R.id.cardview_last );
                break;

            // Toggle rows carry only fixed text and an arrow icon; the toggle itself happens
            // wherever the child click on contract_more or contract_less is handled.
            case 3:
                //展开
                helper.setText ( R.id.contract_more_text ,"点击展开");
                ImageView imgMore = helper.getView ( R.id.contract_more_img );
                imgMore.setImageDrawable ( mContext.getResources ().getDrawable ( R.mipmap.show_down ) );
                //点击事件
                helper.addOnClickListener ( R.id.contract_more );
                break;

            case 4:
                //收起
                helper.setText ( R.id.contract_less_text ,"点击收起");
                ImageView imgLess = helper.getView ( R.id.contract_less_img );
                imgLess.setImageDrawable ( mContext.getResources ().getDrawable ( R.mipmap.show_up ) );
                //点击事件
                helper.addOnClickListener ( R.id.contract_less );
                break;

            // Any other type binds nothing.
            default:
                break;

        }
    }
}
