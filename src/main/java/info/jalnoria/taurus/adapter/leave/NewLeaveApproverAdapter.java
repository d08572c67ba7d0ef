/*
 * Shows approvers as rows, each holding a circular initials drawable and the full name, using a
 * plain RecyclerView adapter with one layout. The adapter keeps the list it was given, and both
 * the item count and binding read that same list. Changes to that list only appear after the
 * caller notifies the adapter.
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
import info.jalnoria.taurus.entity.leave.NewLeaveApprover;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;

import java.util.List;

public class NewLeaveApproverAdapter extends RecyclerView.Adapter<NewLeaveApproverAdapter.SelectedPicViewHolder>
{
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Held by reference, not copied. It is package-private, so other code in this package can
	 * reach it.
	 */
	List<NewLeaveApprover> mData;

	/**
	 * The list must be non-null, since getItemCount reads its size on every layout pass.
	 */
	public NewLeaveApproverAdapter(Context context, List<NewLeaveApprover> listall)
	{
		mContext = context;
		mData = listall;
		mInflater = LayoutInflater.from(context);
	}



	@Override
	public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// attachToRoot is false because RecyclerView adds the row itself. The parent is still
		// passed so the layout params from the XML are resolved.
		return new SelectedPicViewHolder(mInflater.inflate(R.layout.item_approver_list, parent, false));
	}

	@Override
	public void onBindViewHolder(final SelectedPicViewHolder holder, int position)
	{
		// Binding is delegated to the holder, which reads mData at this position.
		holder.bind(position);
	}

	@Override
	public int getItemCount()
	{
		return mData.size();
	}

	/**
	 * Looks up the two child views once per inflated row and reuses them on every bind.
	 */
	public class SelectedPicViewHolder extends RecyclerView.ViewHolder
	{
		private TextView tv_name;

		private ImageView iv_img;

		public SelectedPicViewHolder(final View itemView)
		{
			super(itemView);
			iv_img = itemView.findViewById(R.id.iv_img_approver);
			tv_name = itemView.findViewById(R.id.tv_name_approver);
		}

		public void bind(final int position)
		{
			NewLeaveApprover listall = mData.get(position);
			// A null name clears the row's image and text, so a recycled row keeps nothing of the
			// previous approver. An empty name still builds a drawable.
			if(listall.getApproverName() != null) {
				Drawable drawable = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult(listall.getApproverName()), R.color.theme_color, R.color.white);
				iv_img.setImageDrawable(drawable);
				tv_name.setText(listall.getApproverName());
			} else {
				iv_img.setImageDrawable(null);
				tv_name.setText("");
			}
		}
	}

	//item点击事件
	public interface OnRecyclerViewItemClickListener
	{
		void onItemClick(View view, int position);
	}

}
