/*
 * RecyclerView picker for leave contacts. Its list holds the chosen contacts plus, while fewer
 * than maxImgCount are chosen, one empty placeholder at the end that shows an "add" icon.
 * setImages copies the caller's list, appends the placeholder when there is room, records that in
 * isAdded and refreshes the view; getImages strips the placeholder back off. Each holder remembers
 * its bound position and reports it to the listener on click, using -1 for the add cell.
 */
package info.jalnoria.taurus.adapter.leave;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.leave.LeaveContact;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 请假联系人选择的adapter
 */

public class LeavePickContactAdapter extends RecyclerView.Adapter<LeavePickContactAdapter.SelectedPicViewHolder> {

    private Context mContext;
    private List<LeaveContact> mData;
    /**
     * The limit that decides whether the add placeholder is appended. It must be set before
     * setImages runs.
     */
    private int maxImgCount;
    private LayoutInflater mInflater;
    private OnRecyclerViewItemClickListener listener;
    /**
     * True exactly when the last element of mData is the placeholder rather than a real contact.
     */
    private boolean isAdded;


    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<LeaveContact> images) {
        // Copying keeps the caller's list free of the placeholder appended below.
        mData = new ArrayList<>(images);
        // getItemCount is the size of the fresh copy here. With maxImgCount 3, two contacts become
        // three items including the add cell, while three contacts get no add cell and isAdded is
        // false.
        if (getItemCount() < maxImgCount) {
            LeaveContact item = new LeaveContact();
            mData.add(item);
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    public List<LeaveContact> getImages() {
        if (isAdded) {
            // Returns a new list without the trailing placeholder. The else branch returns the
            // internal list itself.
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        } else {
            return mData;
        }
    }

    public LeavePickContactAdapter(Context context, List<LeaveContact> images, int maxImgCount) {
        mContext = context;
        // Assigned before setImages so its comparison sees the real limit and not 0. With 0, no
        // add cell would ever be appended.
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        setImages(images);

    }


    /**
     * Holds the last bound position so a click can report it without asking the adapter.
     */
    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_img; //图片
        private TextView tv_name; //名字

        private int clickPosition; //点击位置

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }

        public void bind(int position) {
            // Re-set on every bind; it always points at this holder, so repeating it changes
            // nothing.
            itemView.setOnClickListener(this);
            final LeaveContact leaveContact = mData.get(position); //联系人数据
            // The placeholder is always the last item when isAdded is set, so this test picks out
            // the add cell.
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setImageResource(R.mipmap.ic_leave_add_contact);
                // -1 tells the listener that the add cell was tapped, not a contact.
                clickPosition = -1;
                tv_name.setText("");
            } else {
                if (leaveContact.getName() != null) {
                    if (TextUtils.isEmpty(leaveContact.getPicUrl()) || leaveContact.getPicUrl().endsWith("images/")) {
                        // substring(1) drops the first character, so "张三丰" becomes "三丰". An empty
                        // name reaching this branch would throw, so a name without a picture needs
                        // at least one character.
                        Drawable textDrawable = TextDrawableUtil.getCircleDrawable(leaveContact.getName().substring(1),
                                R.color.theme_color, R.color.white);
                        iv_img.setImageDrawable(textDrawable);
                    } else {
                        //根据图片地址加载头像
                        Glide.with(mContext)
                                .load(Constants.imgbase + leaveContact.getPicUrl())
                                .override(200, 200)
                                .error(R.mipmap.default_error)
                                .into(iv_img);
                    }
                    tv_name.setText(leaveContact.getName());
                } else {
                    // A null name clears both views, so a recycled holder does not keep the
                    // previous contact's avatar or name.
                    iv_img.setImageDrawable(null);
                    tv_name.setText("");
                }
                // This still updates when the name is null; the views are cleared in that case.
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            // The listener is optional; clicks are ignored until setOnItemClickListener has been
            // called.
            if (listener != null) {
                listener.onItemClick(v, clickPosition);
            }
        }
    }


    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image_tv, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
