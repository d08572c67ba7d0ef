/*
 * Shows a list of names as ranking rows, each labelled 第N名 with N equal to its position plus one.
 * Rows are styled by position: the first row gets the first chart colour and first icon, the
 * second row the second, and every later row the third colour and third icon. Colours are read
 * through the base class's mContext.
 */
package info.jalnoria.taurus.adapter.work;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;

import java.util.List;

public class WorkProgrameIconListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
  public WorkProgrameIconListAdapter(int layoutResId, List<String> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder holder, String item) {
    holder.setText(R.id.work_project_rank_name, item);
    // Position 0 produces 第1名 and position 4 produces 第5名.
    holder.setText(R.id.work_project_rank_no, "第" + String.valueOf(holder.getLayoutPosition() + 1) + "名");
    ImageView view = holder.getView(R.id.work_project_rank_img);
    // Every branch sets both text colours and the icon, so a recycled row never keeps styling from
    // its earlier position.
    if (holder.getLayoutPosition() == 0) {
      holder.setTextColor(R.id.work_project_rank_name, mContext.getResources().getColor(R.color.chart_color_no_1));
      holder.setTextColor(R.id.work_project_rank_no, mContext.getResources().getColor(R.color.chart_color_no_1));
      view.setImageResource(R.mipmap.work_collection_no1);
    } else if (holder.getLayoutPosition() == 1) {
      holder.setTextColor(R.id.work_project_rank_name, mContext.getResources().getColor(R.color.chart_color_no_2));
      holder.setTextColor(R.id.work_project_rank_no, mContext.getResources().getColor(R.color.chart_color_no_2));
      view.setImageResource(R.mipmap.work_collection_no2);
    } else {
      holder.setTextColor(R.id.work_project_rank_name, mContext.getResources().getColor(R.color.chart_color_no_3));
      holder.setTextColor(R.id.work_project_rank_no, mContext.getResources().getColor(R.color.chart_color_no_3));
      view.setImageResource(R.mipmap.work_collection_no3);
    }
  }
}
