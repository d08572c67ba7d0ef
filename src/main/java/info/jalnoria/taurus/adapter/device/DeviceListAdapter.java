/*
 * Feeds a two-level list: group headers that expand or collapse on tap, and content rows that each
 * hold a nested RecyclerView of channels built with ChannleAdapter. The view type picks both the
 * branch and the cast: type 0 expects a GroupInfoData, type 1 a ChannelInfoNew. Tapping a
 * channel's play button opens MediaPlayActivity for that channel.
 */
package info.jalnoria.taurus.adapter.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.device.GroupInfoData;
import info.jalnoria.taurus.lecheng.business.entity.ChannelInfoNew;
import info.jalnoria.taurus.lecheng.mediaplay.MediaPlayActivity;
import info.jalnoria.taurus.ui.view.SpaceItemDecoration;

import java.util.List;

public class DeviceListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_CONTENT = 1;

    /**
     * Ties each type constant to the layout id passed in for it.
     */
    public DeviceListAdapter(List<MultiItemEntity> data, int layoutResId, int contentResId) {
        super(data);
        addItemType(TYPE_LEVEL_0, layoutResId);
        addItemType(TYPE_CONTENT, contentResId);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final GroupInfoData groupInfoData = (GroupInfoData) item;
                holder.setText(R.id.list_group_name, groupInfoData.getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position is read at click time rather than bind time, because expanding
                        // or collapsing other groups shifts rows after this one was bound.
                        int pos = holder.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);
                        // Toggles on the group's own expanded flag: an expanded group collapses,
                        // and a collapsed one expands.
                        if (groupInfoData.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;

            case TYPE_CONTENT:
                final ChannelInfoNew channelInfoNew = (ChannelInfoNew) item;
                final RecyclerView recyclerView = holder.getView(R.id.list_channel_recycler);

                // A new adapter is made on every bind over the item's own channel list, which the
                // click handler below also indexes.
                ChannleAdapter channleAdapter = new ChannleAdapter(R.layout.activity_device_list_item_new, channelInfoNew.getChannelInfos());
                // The nested RecyclerView keeps its decorations through recycling, so spacing is
                // added only on its first bind; adding it each time would stack the gaps.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new SpaceItemDecoration(30));
                }
                recyclerView.setAdapter(channleAdapter);


                final Context context = holder.getConvertView().getContext();
                // position is the channel's index in the nested adapter, which lines up with
                // getChannelInfos() because that same list backs it. The holder's context is cast
                // to Activity, so this row must be inflated under an Activity. MEDIA_TITLE carries
                // the string resource id as an int, and the request code is 0.
                channleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(context, MediaPlayActivity.class);
                        intent.putExtra("UUID", channelInfoNew.getChannelInfos().get(position).getUuid());
                        intent.putExtra("TYPE", 1);
                        intent.putExtra("MEDIA_TITLE", R.string.live_play_name);
                        ((Activity) context).startActivityForResult(intent, 0);
                    }
                });
                break;
        }
    }
}
