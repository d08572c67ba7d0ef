/*
 * Requests the channel list from the Business singleton each time the view is created and shows it
 * as one group row per device name. The reply comes back as a Message to a main-thread Handler. On
 * success the handler rebuilds mData, which the adapter holds by reference, and then refreshes the
 * whole list. Each group gets a single ChannelInfoNew child that carries all of that device's
 * channels.
 */
package info.jalnoria.taurus.ui.fragment.device;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.device.DeviceListAdapter;
import info.jalnoria.taurus.entity.device.GroupInfoData;
import info.jalnoria.taurus.lecheng.business.Business;
import info.jalnoria.taurus.lecheng.business.entity.ChannelInfo;
import info.jalnoria.taurus.lecheng.business.entity.ChannelInfoNew;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备列表：视频云的通道按所属设备分组显示，点分组展开它的通道，点通道播放
 */
public class DevicelistFragment extends Fragment {

    /**
     * The adapter keeps this same list object; it is changed in place and never replaced, so the
     * adapter always sees the current rows.
     */
    private final List<MultiItemEntity> mData = new ArrayList<>();
    private DeviceListAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.device_list_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new DeviceListAdapter(mData, R.layout.item_device_group, R.layout.item_device_channels);
        recyclerView.setAdapter(mAdapter);
        // Loading starts on every view creation, so coming back to this fragment after its view
        // was destroyed fetches the list again.
        loadChannelList();
        return view;
    }

    @SuppressWarnings("unchecked")
    private void loadChannelList() {
        // The Handler is bound to the main looper, so the reply is handled on the UI thread, where
        // the adapter and toasts can be used.
        Business.getInstance().getChannelList(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The reply can arrive after the fragment has been detached, when there is no
                // context for toasts; in that case it is dropped.
                if (!isAdded()) {
                    return;
                }
                Business.RetObject r = (Business.RetObject) msg.obj;
                // what 0 means success; any other value shows the reply's message text and leaves
                // the current rows unchanged.
                if (msg.what != 0) {
                    Toast.makeText(getContext(), r.mMsg, Toast.LENGTH_LONG).show();
                    return;
                }
                List<ChannelInfo> channels = (List<ChannelInfo>) r.resp;
                // An empty result only shows a toast and keeps the rows already shown, because
                // mData is cleared only further down.
                if (channels.isEmpty()) {
                    Toast.makeText(getContext(), R.string.toast_device_no_devices, Toast.LENGTH_LONG).show();
                    return;
                }
                // Rows are rebuilt from scratch, so a repeated load replaces the groups instead of
                // appending to them.
                mData.clear();
                // LinkedHashMap keeps devices in the order their first channel appears; e.g.
                // channels from A, B, A give group A with two channels, then group B with one.
                Map<String, List<ChannelInfo>> devices = new LinkedHashMap<>();
                for (ChannelInfo channel : channels) {
                    if (!devices.containsKey(channel.getDeviceName())) {
                        devices.put(channel.getDeviceName(), new ArrayList<ChannelInfo>());
                    }
                    devices.get(channel.getDeviceName()).add(channel);
                }
                for (Map.Entry<String, List<ChannelInfo>> device : devices.entrySet()) {
                    GroupInfoData group = new GroupInfoData();
                    group.setName(device.getKey());
                    ChannelInfoNew content = new ChannelInfoNew();
                    content.setChannelInfos(device.getValue());
                    group.addSubItem(content);
                    mData.add(group);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
