/*
 * Binds a list of MsgFirstLevelEntity items to a RecyclerView. Each row shows the notice content,
 * the creation date and a red dot whose visibility follows the status string. The constructor
 * keeps the caller's list and builds one LayoutInflater from the context. onCreateViewHolder
 * inflates a row, Myviewholder looks up its three views once, and onBindViewHolder then only reads
 * fields and sets them. The item count is the list's size, so the list must not be null.
 */
package info.jalnoria.taurus.adapter.notice;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.notice.MsgFirstLevelEntity;

import java.util.List;

public class MsgListAdapter extends RecyclerView.Adapter<MsgListAdapter.Myviewholder> {

   /**
    * Held by reference, not copied, so changes to the caller's list appear only after the adapter
    * is notified.
    */
   private List<MsgFirstLevelEntity> datasList;

    private Context  context;
    private LayoutInflater mInflater;
    public MsgListAdapter(List<MsgFirstLevelEntity> datas, Context context) {
        this.datasList = datas;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public Myviewholder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_msg_list_tv_img, parent, false);
        return new Myviewholder(view);
    }

    @Override
    public void onBindViewHolder(Myviewholder holder, int position) {
        MsgFirstLevelEntity mdata = datasList.get(position);
        holder.textView.setText(mdata.getNoticeContent());
        holder.date.setText(mdata.getCreateDate());
        // Status "2" hides the dot with INVISIBLE, so it keeps its space in the row, while "0" and
        // "99" show it. Any other status, null included, leaves the dot as the reused holder last
        // had it.
        if (TextUtils.equals("2",mdata.getStatus())){
            holder.redPoint.setVisibility(View.INVISIBLE);
        } else if (TextUtils.equals("0",mdata.getStatus())) {
            holder.redPoint.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("99",mdata.getStatus())) {
            holder.redPoint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }
    static class Myviewholder extends RecyclerView.ViewHolder {

        TextView textView;
        TextView date;
        ImageView redPoint;
        public Myviewholder(View view) {
            super(view);
            redPoint = (ImageView) view.findViewById(R.id.img_redpoint_tabmsg);
            textView = (TextView) view.findViewById(R.id.tv_message_title);
            date = (TextView) view.findViewById(R.id.tv_date);
        }
    }
}
