/*
 * ListView adapter showing approver choices, each with a name, a task name in full-width
 * parentheses, and a blue or grey circle for its checked flag. The adapter holds the list
 * reference as given, and setDatas replaces it and asks the list to redraw. getView reuses rows
 * through a ViewHolder kept in each row's tag.
 */
package info.jalnoria.taurus.adapter.approve;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.approve.ApproveContractEntity;

import java.util.List;

public class ApproveContractAdapter extends BaseAdapter{
	private Context context;
	private List<ApproveContractEntity> datas;
	private LayoutInflater mInflater;
	
	public ApproveContractAdapter(Context _ctx,List<ApproveContractEntity> _datas) {
		context = _ctx;
		datas = _datas;
		mInflater = LayoutInflater.from(context);
	}


	/**
	 * 获取新的data后刷新
	 * @param _datas
	 */
	public void setDatas(List<ApproveContractEntity> _datas) {
		datas = _datas;
		// Without this call the list would not re-query getCount and getView for the new data.
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are requested.
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas == null ? null : datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the position.
		return datas == null ? 0 : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is inflated and its views looked up once; recycled rows fetch the cached
		// holder from the tag instead.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_approveadvice_contract, parent,false);
			holder.name = (TextView) convertView.findViewById(R.id.tv_contract_advice_name);

            holder.taskname = (TextView) convertView.findViewById(R.id.tv_contract_advice_taskname);
            holder.radioButton = (ImageView) convertView.findViewById(R.id.radio_advice_contract);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		ApproveContractEntity departmentEntity = datas.get(position);
		String name = departmentEntity.getApproverName();
		boolean isChecked=departmentEntity.isChecked();
		// Both branches set the image, so a recycled row never keeps the previous item's circle.
		if (isChecked){
			holder.radioButton.setImageResource(R.mipmap.circle_blue);
		}else {
			holder.radioButton.setImageResource(R.mipmap.circle_grey);
		}
        holder.name.setText(name);
		// A null task name would appear as "（null）" through string concatenation.
		holder.taskname.setText("（" + departmentEntity.getTaskname() + "）");

		return convertView;
	}

	static class ViewHolder {
		TextView name,taskname;
		ImageView radioButton;
	}

}
