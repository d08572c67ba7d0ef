/*
 * Connects the views of ComplaintOnlyDetailActivity's layout to its fields by id and sends clicks
 * on five views to that activity's onClick method. Most fields are looked up and typed in one
 * step. The five clickable ones are first found as plain views, then cast to their field type, and
 * kept in private fields so unbind can later remove their listeners. unbind clears each bound
 * field and listener and may run only once per binding. myRecordUnread is bound as a plain View
 * without a type.
 */
package info.jalnoria.taurus.ui.activity.chargeproject;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.widget.CircleImageView;

public class ComplaintOnlyDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, and a null value is how a
     * repeated unbind is detected.
     */
    private ComplaintOnlyDetailActivity target;

    /**
     * The five view fields here hold the views given click listeners: go-back, submit, turn-out,
     * third button and record playback. unbind uses them to detach exactly those listeners.
     */
    private View view2131296578;

    private View view2131296695;

    private View view2131296603;

    private View view2131296604;

    private View view2131296506;

    public ComplaintOnlyDetailActivity_ViewBinding(ComplaintOnlyDetailActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public ComplaintOnlyDetailActivity_ViewBinding(final ComplaintOnlyDetailActivity target,
                                                   View source) {
        this.target = target;

        // Reused for each clickable view; it holds the found view while that view is cast, stored
        // and given a listener.
        View view;
        // Each findRequiredViewAsType call throws when the id is absent or the view is not of the
        // named class. The quoted string names the field in that error message.
        target.includeHeadTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'includeHeadTitle'", TextView.class);
        target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
        target.includeHeadRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'includeHeadRight'", TextView.class);
        // Clickable views go through findRequiredView and then castView, so the same View object
        // is both stored in the typed field and given the listener.
        view = Utils.findRequiredView(source, R.id.include_head_goback, "field 'includeHeadGoback' and method 'onClick'");
        target.includeHeadGoback = Utils.castView(view, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
        view2131296578 = view;
        // DebouncingOnClickListener forwards to doClick, which hands the clicked view to
        // target.onClick. That same method receives clicks from all five clickable views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // myAvatarImg uses the app's CircleImageView type, so the view at my_avatar_img must be
        // that class or the lookup throws.
        target.myAvatarImg = Utils.findRequiredViewAsType(source, R.id.my_avatar_img, "field 'myAvatarImg'", CircleImageView.class);
        target.myTvName = Utils.findRequiredViewAsType(source, R.id.my_tv_name, "field 'myTvName'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.myTvDepartment = Utils.findRequiredViewAsType(source, R.id.my_tv_department, "field 'myTvDepartment'", TextView.class);
        target.myTvComment = Utils.findRequiredViewAsType(source, R.id.my_tv_comment, "field 'myTvComment'", TextView.class);
        target.recyclerViewCommentimgs = Utils.findRequiredViewAsType(source, R.id.recyclerView_commentimgs, "field 'recyclerViewCommentimgs'", RecyclerView.class);
        target.personHeadLl = Utils.findRequiredViewAsType(source, R.id.person_head_ll, "field 'personHeadLl'", LinearLayout.class);
        target.imgDone = Utils.findRequiredViewAsType(source, R.id.img_done, "field 'imgDone'", ImageView.class);
        target.content1TvRepairer = Utils.findRequiredViewAsType(source, R.id.content1_tv_repairer, "field 'content1TvRepairer'", TextView.class);
        target.content1TvRepairTime = Utils.findRequiredViewAsType(source, R.id.content1_tv_repair_time, "field 'content1TvRepairTime'", TextView.class);
        target.content1TvPhone = Utils.findRequiredViewAsType(source, R.id.content1_tv_phone, "field 'content1TvPhone'", TextView.class);
        target.content1TvReceiver = Utils.findRequiredViewAsType(source, R.id.content1_tv_receiver, "field 'content1TvReceiver'", TextView.class);
        target.content1TvType = Utils.findRequiredViewAsType(source, R.id.content1_tv_type, "field 'content1TvType'", TextView.class);
        target.content1TvDeviceNum = Utils.findRequiredViewAsType(source, R.id.content1_tv_device_num, "field 'content1TvDeviceNum'", TextView.class);
        target.etRoomname = Utils.findRequiredViewAsType(source, R.id.et_roomname, "field 'etRoomname'", TextView.class);
        target.content1TvRepairTime2 = Utils.findRequiredViewAsType(source, R.id.content1_tv_repair_time2, "field 'content1TvRepairTime2'", TextView.class);
        target.content1TvPhone2 = Utils.findRequiredViewAsType(source, R.id.content1_tv_phone2, "field 'content1TvPhone2'", TextView.class);
        target.content1TvReceiver2 = Utils.findRequiredViewAsType(source, R.id.content1_tv_receiver2, "field 'content1TvReceiver2'", TextView.class);
        target.receiverLl = Utils.findRequiredViewAsType(source, R.id.receiver_ll, "field 'receiverLl'", LinearLayout.class);
        target.repairRecyclerView = Utils.findRequiredViewAsType(source, R.id.repair_recyclerView, "field 'repairRecyclerView'", RecyclerView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        target.repairReaseons = Utils.findRequiredViewAsType(source, R.id.repair_reaseons, "field 'repairReaseons'", TextView.class);
        target.relationLl = Utils.findRequiredViewAsType(source, R.id.relation_ll, "field 'relationLl'", LinearLayout.class);
        // orepairSubmit, orepairTurnout and orepairBtn3 are Button fields and also click sources.
        // Each has its own listener instance and its own stored view field.
        view = Utils.findRequiredView(source, R.id.orepair_submit, "field 'orepairSubmit' and method 'onClick'");
        target.orepairSubmit = Utils.castView(view, R.id.orepair_submit, "field 'orepairSubmit'", Button.class);
        view2131296695 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.orepair_turnout, "field 'orepairTurnout' and method 'onClick'");
        target.orepairTurnout = Utils.castView(view, R.id.orepair_turnout, "field 'orepairTurnout'", Button.class);
        view2131296603 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.orepair_btn3, "field 'orepairBtn3' and method 'onClick'");
        target.orepairBtn3 = Utils.castView(view, R.id.orepair_btn3, "field 'orepairBtn3'", Button.class);
        view2131296604 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mRecyclerView is bound from lv_status_complaint, an id whose name differs from the
        // field's.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_status_complaint, "field 'mRecyclerView'", RecyclerView.class);
        target.ll_btn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'll_btn'", LinearLayout.class);
        // The record playback area is both a FrameLayout field and a click source; its unread
        // marker and time label follow as plain bindings.
        view = Utils.findRequiredView(source, R.id.record_play_content1, "field 'myRecord' and method 'onClick'");
        target.myRecord = Utils.castView(view, R.id.record_play_content1, "field 'myRecord'", FrameLayout.class);
        view2131296506 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredView with no type keeps myRecordUnread as a plain View, so any view class at
        // that id is accepted.
        target.myRecordUnread = Utils.findRequiredView(source, R.id.record_unread_content1, "field 'myRecordUnread'");
        target.myRecordTime = Utils.findRequiredViewAsType(source, R.id.record_time_content1, "field 'myRecordTime'", TextView.class);
    }

    @Override
    public void unbind() {
        ComplaintOnlyDetailActivity target = this.target;
        // Throws IllegalStateException on a second call, because the first call set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, so the activity no longer holds
        // these views after unbind.
        target.includeHeadTitle = null;
        target.includeHeadProgress = null;
        target.includeHeadRight = null;
        target.includeHeadGoback = null;
        target.myAvatarImg = null;
        target.myTvName = null;
        target.ratingBar = null;
        target.myTvDepartment = null;
        target.myTvComment = null;
        target.recyclerViewCommentimgs = null;
        target.personHeadLl = null;
        target.imgDone = null;
        target.content1TvRepairer = null;
        target.content1TvRepairTime = null;
        target.content1TvPhone = null;
        target.content1TvReceiver = null;
        target.content1TvType = null;
        target.content1TvDeviceNum = null;
        target.etRoomname = null;
        target.content1TvRepairTime2 = null;
        target.content1TvPhone2 = null;
        target.content1TvReceiver2 = null;
        target.receiverLl = null;
        target.repairRecyclerView = null;
        target.emptyText = null;
        target.repairReaseons = null;
        target.relationLl = null;
        target.orepairSubmit = null;
        target.orepairTurnout = null;
        target.orepairBtn3 = null;
        target.mRecyclerView = null;
        target.ll_btn = null;
        target.myRecord = null;
        target.myRecordUnread = null;
        target.myRecordTime = null;

        // Listeners are removed from the stored views before the references are dropped. Each
        // stored view must still be non-null here, which holds after one constructor run and no
        // earlier unbind.
        view2131296578.setOnClickListener(null);
        view2131296578 = null;
        view2131296695.setOnClickListener(null);
        view2131296695 = null;
        view2131296603.setOnClickListener(null);
        view2131296603 = null;
        view2131296604.setOnClickListener(null);
        view2131296604 = null;
        view2131296506.setOnClickListener(null);
        view2131296506 = null;
    }
}
