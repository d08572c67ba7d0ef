/*
 * RecyclerView adapter listing the approvers of a leave request, one item_approver_list row each.
 * onBindViewHolder delegates to the holder's bind, which reads the approver at that position from
 * the adapter's list. It shows a circular text avatar built from the name shortened by
 * StringCutLast2.getResult, next to the full name. The list passed to the constructor is kept by
 * reference, so the caller's later changes appear once the adapter is notified.
 */
package info.jalnoria.taurus.adapter.leave;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.leave.LeaveApprover;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;

import java.util.List;

/**
 * 请假审批人
 */

public class LeaveApproverAdapter extends RecyclerView.Adapter<LeaveApproverAdapter.SelectedPicViewHolder> {

    private Context mContext;
    /**
     * Package-private and read directly by the inner holder. It must be non-null, since
     * getItemCount calls size() without a check.
     */
    List<LeaveApprover> mData;
    private LayoutInflater mInflater;


    public LeaveApproverAdapter(Context context, List<LeaveApprover> images) {
        mContext = context;
        mData = images;
        mInflater = LayoutInflater.from(mContext);

    }


    /**
     * Declared as an inner, non-static class so that bind can read the enclosing adapter's mData.
     */
    public class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_img; //图片
        private TextView tv_name; //名字


        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img_approver);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name_approver);
        }


        /**
         * A null approver name clears both views, so a recycled holder does not keep the
         * previous row's image and name.
         */
        public void bind(int clickPosition) {
            final LeaveApprover leaveContact = mData.get(clickPosition); //审批人数据
            if (leaveContact.getApproverName() != null) {
                String result = StringCutLast2.getResult(leaveContact.getApproverName());
                Drawable textDrawable = TextDrawableUtil.getCircleDrawable(result, R.color.theme_color, R.color.white);  //根据名字获取对应TextDrawable
                iv_img.setImageDrawable(textDrawable);
                tv_name.setText(leaveContact.getApproverName());
            } else {
                iv_img.setImageDrawable(null);
                tv_name.setText("");
            }

        }
    }


    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type is used, so viewType is ignored.
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.item_approver_list, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // The item count is the list size, with no null guard.
        return mData.size();
    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }


}
