/*
 * Shows one repair request, received as a serialized entity, and lets the user act on it. initView
 * fills the text fields from the entity, lays out the attached images in a four-column grid that
 * opens a full-size viewer, and prepares an optional voice recording. For the voice recording it
 * starts and binds MusicPlayService, then uses a handler that re-posts itself every 500 ms until
 * the binder arrives, and asks the service to prepare the proxied URL. The play control appears
 * only once preparation reports success. The action button posts the task to the server; on
 * success it opens OperateRepairDetilActivity with the same entity and finishes this screen.
 * onDestroy unbinds the service and drops any pending handler messages.
 */
package info.jalnoria.taurus.ui.activity.repair;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hui.util.log.LogUtils;
import com.kale.activityoptions.ActivityCompatICS;
import com.kale.activityoptions.ActivityOptionsCompatICS;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.repair.RepairTodoEntity;
import info.jalnoria.taurus.service.MusicPlayService;
import info.jalnoria.taurus.service.OnNetworkMusicPreparedListener;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 报修详情
 */

public class RepairShowDetilsActivity extends SwipeBackBaseActivity {

  @BindView(R.id.include_head_progress)
  TextView includeHeadProgress;
  @BindView(R.id.include_head_right)
  TextView includeHeadRight;
  @BindView(R.id.include_head_goback)
  LinearLayout includeHeadGoback;
  @BindView(R.id.include_head_title)
  TextView mTitle;
  @BindView(R.id.content1_tv_phone)
  TextView etPhone1;
  @BindView(R.id.content1_tv_repair_time)
  TextView tvTime1;
  @BindView(R.id.content1_tv_receiver)
  TextView tvReceiver1;
  @BindView(R.id.content1_tv_repairer)
  TextView etRepairMan;
  @BindView(R.id.content1_tv_type)
  TextView etType;
  @BindView(R.id.content1_tv_device_num)
  TextView etDeviceNum;
  @BindView(R.id.et_roomname)
  TextView etRoomname;
  @BindView(R.id.repair_reaseons)
  TextView etReason;
  @BindView(R.id.empty_text)
  TextView emptyText;
  @BindView(R.id.btn_repair_order)
  Button btnSubmit;

  /**
   * The voice widgets: myRecord is the tappable play control, myRecordUnread is a marker hidden on
   * the first tap, and myRecordTime shows the duration.
   */
  @BindView(R.id.content1_tv_receiver2)
  TextView content1TvReceiver2;
  @BindView(R.id.record_time_content1)
  TextView myRecordTime;
  @BindView(R.id.record_unread_content1)
  View myRecordUnread;
  @BindView(R.id.record_play_content1)
  FrameLayout myRecord;

  @BindView(R.id.repair_recyclerView)
  RecyclerView recyclerView;
  /**
   * Read once from the intent extras in initView; every field and request on this screen reads
   * from it.
   */
  private RepairTodoEntity entity;
  /**
   * Full image URLs in grid order; the same list and the tapped position go to the picture viewer.
   */
  private ArrayList<String> imgdatas = new ArrayList<>();
  /**
   * Stays null until onServiceConnected runs, so both the handler and the play click check it
   * first.
   */
  private MusicPlayService.MyMusicPlayBinder musicController;
  /**
   * Stays empty when there is no voice file; otherwise it holds the proxied voice URL.
   */
  private String playpath = "";
  private ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      // The service has to return this binder type, or the cast throws.
      musicController = (MusicPlayService.MyMusicPlayBinder) service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
  };

  /**
   * Because the service is started as well as bound, unbindService in onDestroy does not by itself
   * stop it.
   */
  private void initService() {
    Intent service = new Intent(this, MusicPlayService.class);
    startService(service);
    bindService(service, serviceConnection, BIND_AUTO_CREATE);
  }

  @Override
  protected void initView() {
    initService();
    // Requires the launching intent to carry a RepairTodoEntity under "entity", as the record list
    // supplies; getExtras() is used directly without a null check.
    entity = (RepairTodoEntity) getIntent().getExtras().getSerializable("entity");
    mTitle.setText(entity.getRepair().getRepairTypeName() + " 报修维修");
    String imgUrlList = entity.getRepair().getAttachFile();
    // With no attachments the empty text is shown; showRecyclerView reveals the grid only when the
    // string is non-empty.
    if (TextUtils.isEmpty(imgUrlList)) {
      emptyText.setVisibility(View.VISIBLE);
    }
    String orderMan = entity.getRepair().getRepairUserName();
    etRepairMan.setText(orderMan);
    // The button appears only when the server supplied a btnName; null hides it, while an empty
    // string shows a blank button.
    if (entity.getBtnName() != null) {
      btnSubmit.setText(entity.getBtnName());
    } else {
      btnSubmit.setVisibility(View.GONE);
    }
    String orderDate = entity.getRepair().getRepairDate();
    tvTime1.setText(orderDate);
    String phone = entity.getRepair().getTelphone();
    etPhone1.setText(phone);
    String receiverName = entity.getRepair().getRepairUserName();
    tvReceiver1.setText(receiverName);
    String type = entity.getRepair().getRepairTypeName();
    etType.setText(type);
    String deviceNum = entity.getRepair().getRepairPartName();
    etDeviceNum.setText(deviceNum);
    String roomName = entity.getRepair().getRoomName();
    etRoomname.setText(roomName);
    String reason = entity.getRepair().getContents();
    etReason.setText(reason);
    if (!TextUtils.isEmpty(entity.getRepair().getVoiceFile())) {
      // The voice URL is imgbase plus the file path, routed through the app's proxy; playback
      // waits for message 1, posted after 500 ms.
      playpath = MyApp.getInstance().getProxy(this).getProxyUrl(Constants.imgbase + entity.getRepair().getVoiceFile());
      mHandler.sendEmptyMessageDelayed(1, 500);
    } else {
      if (myRecord != null) {
        myRecord.setVisibility(View.GONE);
      }
    }
    entity.getRepair().getStatus();
    // getReceptionUser() is dereferenced directly, so it must be non-null.
    String reachMan = entity.getRepair().getReceptionUser().getName();
    content1TvReceiver2.setText(reachMan);

    showRecyclerView(imgUrlList);
  }

  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg == null) {
        return;
      }
      if (msg.what == 1) {
        // Polls until the service binding completes by re-posting the same message every 500 ms;
        // onDestroy removes any that are still pending.
        if (musicController == null) {
          sendEmptyMessageDelayed(1, 500);
          return;
        }
        // The play control only becomes visible once onPrepared fires.
        musicController.playRandomMusic(playpath, new OnNetworkMusicPreparedListener() {
          @Override
          public void onPrepared() {
            myRecord.setVisibility(View.VISIBLE);
            myRecordUnread.setVisibility(View.VISIBLE);
            // For example, a duration of 12345 gives "12″345", and 5040 gives "05″40": the seconds
            // are zero-padded to two digits, but the remainder is not padded.
            int audioTime = musicController.getMusicDuration();
            DecimalFormat df = new DecimalFormat("00");
            int playTime = audioTime / 1000;
            int playTime2 = audioTime % 1000;
            myRecordTime.setText(df.format(playTime) + "″" + String.valueOf(playTime2));
          }

          @Override
          public void onError() {
            // If preparation fails, the play control stays hidden.
            if (myRecord != null) {
              myRecord.setVisibility(View.GONE);
            }
          }
        });
      }
    }
  };

  @Override
  protected void setRootView() {
    setContentView(R.layout.activity_repair_show_detils);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the @BindView fields and the @OnClick handler to this activity's content view.
    ButterKnife.bind(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unbinds first, then removes pending polling messages so the handler does not run after the
    // screen is gone.
    unbindService(serviceConnection);
    mHandler.removeCallbacksAndMessages(null);
  }

  @OnClick({R.id.include_head_goback, R.id.btn_repair_order, R.id.record_play_content1})
  void onClick(View v) {
    switch (v.getId()) {
      case R.id.include_head_goback:
        finish();
        backOutAnimation();
        break;
      case R.id.btn_repair_order:
        btnExecuteTask();
        break;
      case R.id.record_play_content1:
        // The unread marker is cleared on the first tap, even before the service is bound.
        if (myRecordUnread.getVisibility() == View.VISIBLE) {
          myRecordUnread.setVisibility(View.GONE);
        }
        // Before the player service is bound a tap does nothing.
        if (musicController == null) {
          break;
        }
        // Toggles playback: it plays when a path exists and nothing is playing, and otherwise
        // stops, including whenever playpath is empty.
        if (!TextUtils.isEmpty(playpath) && !musicController.isPlaying()) {
          musicController.playMusic();
        } else {
          musicController.stopMusic();
        }
        break;
    }
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initListen() {

  }

  private void btnExecuteTask() {
    // When offline nothing is sent and no message is shown.
    if (RxNetUtils.isAvailable(mContext)) {
      String userName = SPUtils.getString("username", "");
      String accessKey = SPUtils.getString("accessKey", "");
      showPDialog();
      OkHttpUtils.post().url(Constants.repair_btnExecuteTask)
              .addParams("username", userName)
              .addParams("accessKey", accessKey)
              .addParams("repair.id", entity.getRepair().getId())
              .addParams("id", entity.getId())
              .addParams("status", String.valueOf(entity.getStatus()))
              .addParams("imageUrlList", entity.getRepair().getAttachFile())
              .build()
              .execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                  LogUtils.e(e.getMessage());
                  hidePDialog();
                  showToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                  LogUtils.w(response);
                  hidePDialog();
                  if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                    JSONObject object = JSON.parseObject(response);
                    String resCode = object.getString("resCode");
                    String resMsg = object.getString("resMsg");
                    // "0" opens the operate screen and finishes this one, "1" shows the login
                    // dialog, and "2" shows resMsg; any other code is ignored.
                    if ("0".equals(resCode)) {
                      Bundle bundle = new Bundle();
                      bundle.putSerializable("entity", entity);
                      Intent intent = new Intent(mContext, OperateRepairDetilActivity.class);
                      intent.putExtras(bundle);
                      startActivity(intent);
                      mContext.finish();
                    } else if ("1".equals(resCode)) {
                      showLoginDialog(mContext);
                    } else if ("2".equals(resCode)) {
                      showToast(resMsg);
                    }
                  }
                }
              });
    }
  }

  private void showRecyclerView(String idUrlStr) {
    if (!TextUtils.isEmpty(idUrlStr)) {
      // For example, "a.jpg;b.jpg" yields imgbase + "/upload/images/a.jpg" and the same for b.jpg;
      // String.split drops trailing empty pieces, so a trailing ";" adds no entry.
      String[] urls = idUrlStr.split(";");
      for (int i = 0; i < urls.length; i++) {
        String url = Constants.imgbase + "/upload/images/" + urls[i];
        imgdatas.add(url);
        LogUtils.w(url);
      }
      MyAdapter adapter = new MyAdapter(R.layout.item_grid_list, imgdatas);
      recyclerView.setVisibility(View.VISIBLE);
      recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
      // Nested scrolling is turned off so the grid scrolls with its parent rather than on its own.
      recyclerView.setNestedScrollingEnabled(false);
      recyclerView.setHasFixedSize(true);
      recyclerView.setAdapter(adapter);
      adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
          // Taps that the anti-shake check rejects are ignored.
          if (Constants.antiShakeUtil.check(view.getId())) {
            return;
          }
          //缩略图放大转场动画
          view.setDrawingCacheEnabled(true);
          ActivityOptionsCompatICS options = null;
          options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, view.getDrawingCache(), 0, 0);
          Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgdatas, position, "");
          ActivityCompatICS.startActivity(mContext, intent, options.toBundle());
        }
      });
    }
  }

  /**
   * Each item is one image URL, loaded square into iv_img3; mContext here is the adapter's own
   * field, not the activity's.
   */
  private static class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyAdapter(int layoutResId, List<String> data) {
      super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String entity) {
      ImageView iv = helper.getView(R.id.iv_img3);
      GlideLoadUtils.getInstance().loadImgSquare(mContext, entity, iv);
    }
  }
}
