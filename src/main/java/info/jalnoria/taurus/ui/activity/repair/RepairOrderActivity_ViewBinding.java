/*
 * Binds the repair work order screen. It looks up many views by id under one root view, stores
 * them in RepairOrderActivity's fields and sends taps on fourteen of them to the activity's single
 * onClick(View). Several clickable views are also stored as fields, among them the
 * btn_repair_order button, seven radio buttons, the operator label and the back control. For
 * those, the field and the listener share one view object. The constructor binds all fields first
 * and listeners second. unbind() clears the same two groups in that order and may run only once.
 */
package info.jalnoria.taurus.ui.activity.repair;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.suke.widget.SwitchButton;
import info.jalnoria.taurus.R;

/** Binds the views of RepairOrderActivity by id and routes its clicks (written like ButterKnife's generated bindings). */
public class RepairOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null after unbind(), which is how a repeated unbind() is refused.
     */
    private RepairOrderActivity target;
    /**
     * Each of these fourteen fields holds one clickable view only so unbind() can detach its
     * listener; nothing else in the class reads them.
     */
    private View view_btn_repair_order;
    private View view_publicpay;
    private View view_diantipay;
    private View view_housetype;
    private View view_content1_tv_operator;
    private View view_naturaltype;
    private View view_repairpay;
    private View view_selfpay;
    private View view_doortype;
    private View view_include_head_goback;
    private View view_content1_tv_class;
    private View view_content2_tv_class;
    private View view_img_downImg;
    private View view_record_play_repair;

    /**
     * Form used from an activity: the decor view is the root, so the layout must already be set or
     * the first required lookup throws.
     */
    public RepairOrderActivity_ViewBinding(RepairOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in order, and the first missing or mistyped id throws IllegalStateException. The
     * fields bound before it stay set and no listener is attached, so a layout lacking any of
     * these ids cannot show this screen.
     */
    public RepairOrderActivity_ViewBinding(final RepairOrderActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType checks both that the id exists and that the view is of the given
        // class. Changing a widget's type in the layout therefore needs the matching class here
        // and in the activity field.
        target.repairContents = Utils.findRequiredViewAsType(source, R.id.repair_contents, "field 'repairContents'", TextView.class);
        target.content1_tv_typename = Utils.findRequiredViewAsType(source, R.id.content1_tv_typename, "field 'content1_tv_typename'", TextView.class);
        // record_play_repair is bound as a FrameLayout here and is also registered as a click
        // source below, so the same frame is both a field and a tap target.
        target.myRecord = Utils.findRequiredViewAsType(source, R.id.record_play_repair, "field 'myRecord'", FrameLayout.class);
        // Asked for as plain View, so any widget class under this id passes the type check.
        target.myRecordUnread = Utils.findRequiredViewAsType(source, R.id.record_unread_repair, "field 'myRecordUnread'", View.class);
        target.myRecordTime = Utils.findRequiredViewAsType(source, R.id.record_time_repair, "field 'myRecordTime'", TextView.class);
        // These seven RadioButtons are the same objects whose clicks are forwarded further down.
        // When onClick receives one as p0, it is identical to the matching field here.
        target.repairpay = Utils.findRequiredViewAsType(source, R.id.repairpay, "field 'repairpay'", RadioButton.class);
        target.selfpay = Utils.findRequiredViewAsType(source, R.id.selfpay, "field 'selfpay'", RadioButton.class);
        target.doortype = Utils.findRequiredViewAsType(source, R.id.doortype, "field 'doortype'", RadioButton.class);
        target.housetype = Utils.findRequiredViewAsType(source, R.id.housetype, "field 'housetype'", RadioButton.class);
        target.naturaltype = Utils.findRequiredViewAsType(source, R.id.naturaltype, "field 'naturaltype'", RadioButton.class);
        target.publicpay = Utils.findRequiredViewAsType(source, R.id.publicpay, "field 'publicpay'", RadioButton.class);
        target.diantipay = Utils.findRequiredViewAsType(source, R.id.diantipay, "field 'diantipay'", RadioButton.class);
        // include_head_goback is cast to LinearLayout here, so the layout must use that class for
        // the back control, even though it is also used as a click target below.
        target.includeHeadGoback = Utils.findRequiredViewAsType(source, R.id.include_head_goback, "field 'includeHeadGoback'", LinearLayout.class);
        target.includeHeadProgress = Utils.findRequiredViewAsType(source, R.id.include_head_progress, "field 'includeHeadProgress'", TextView.class);
        target.content1Tvclass = Utils.findRequiredViewAsType(source, R.id.content1_tv_class, "field 'content1Tvclass'", TextView.class);
        target.content2Tvclass = Utils.findRequiredViewAsType(source, R.id.content2_tv_class, "field 'content2Tvclass'", TextView.class);
        target.order_pay_ll = Utils.findRequiredViewAsType(source, R.id.order_pay_ll, "field 'order_pay_ll'", LinearLayout.class);
        target.repair_class = Utils.findRequiredViewAsType(source, R.id.repair_class, "field 'repair_class'", TextView.class);
        target.repair_class_child = Utils.findRequiredViewAsType(source, R.id.repair_class_child, "field 'repair_class_child'", TextView.class);
        // feeValue, etCloseInput and orderoffReaseons are required to be EditText; a layout that
        // swaps one for a plain TextView fails at this point.
        target.feeValue = Utils.findRequiredViewAsType(source, R.id.fee_value, "field 'feeValue'", EditText.class);
        target.feeLl = Utils.findRequiredViewAsType(source, R.id.fee_ll, "field 'feeLl'", LinearLayout.class);
        target.ll_repairtype = Utils.findRequiredViewAsType(source, R.id.ll_repairtype, "field 'll_repairtype'", LinearLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
        target.mRight = Utils.findRequiredViewAsType(source, R.id.include_head_right, "field 'mRight'", TextView.class);
        target.content1TvRepairer = Utils.findRequiredViewAsType(source, R.id.content1_tv_repairer, "field 'content1TvRepairer'", TextView.class);
        target.content1TvRepairTime = Utils.findRequiredViewAsType(source, R.id.content1_tv_repair_time, "field 'content1TvRepairTime'", TextView.class);
        target.content1TvPhone = Utils.findRequiredViewAsType(source, R.id.content1_tv_phone, "field 'content1TvPhone'", TextView.class);
        target.content1TvPhone2 = Utils.findRequiredViewAsType(source, R.id.content1_tv_phone2, "field 'content1TvPhone2'", TextView.class);
        target.content1TvType = Utils.findRequiredViewAsType(source, R.id.content1_tv_type, "field 'content1TvType'", TextView.class);
        target.content1TvDeviceNum = Utils.findRequiredViewAsType(source, R.id.content1_tv_device_num, "field 'content1TvDeviceNum'", TextView.class);
        // btnExec is the same Button that the btn_repair_order lookup below registers for clicks.
        target.btnExec = Utils.findRequiredViewAsType(source, R.id.btn_repair_order, "field 'btnExec'", Button.class);
        target.receiver_ll = Utils.findRequiredViewAsType(source, R.id.receiver_ll, "field 'receiver_ll'", LinearLayout.class);
        target.content1TvReceiver = Utils.findRequiredViewAsType(source, R.id.content1_tv_receiver, "field 'content1TvReceiver'", TextView.class);
        target.content1TvRepairTime2 = Utils.findRequiredViewAsType(source, R.id.content1_tv_repair_time2, "field 'content1TvRepairTime2'", TextView.class);
        target.content1TvReceiver2 = Utils.findRequiredViewAsType(source, R.id.content1_tv_receiver2, "field 'content1TvReceiver2'", TextView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        target.etCloseInput = Utils.findRequiredViewAsType(source, R.id.et_close_input, "field 'etCloseInput'", EditText.class);
        target.etRoomname = Utils.findRequiredViewAsType(source, R.id.et_roomname, "field 'etRoomname'", TextView.class);
        target.llCloseInput = Utils.findRequiredViewAsType(source, R.id.ll_close_input, "field 'llCloseInput'", LinearLayout.class);
        target.repairPart = Utils.findRequiredViewAsType(source, R.id.ll_repairt_part, "field 'repairPart'", LinearLayout.class);
        target.viewCloseInput = Utils.findRequiredViewAsType(source, R.id.view_close_input, "field 'viewCloseInput'", View.class);
        target.tvIsOpenRepair = Utils.findRequiredViewAsType(source, R.id.tv_isOpenRepair, "field 'tvIsOpenRepair'", TextView.class);
        target.repairReaseons = Utils.findRequiredViewAsType(source, R.id.repair_reaseons, "field 'repairReaseons'", TextView.class);
        target.receiverOperatorll = Utils.findRequiredViewAsType(source, R.id.receiver_operator_ll, "field 'receiverOperatorll'", LinearLayout.class);
        target.startOrder = Utils.findRequiredViewAsType(source, R.id.startOrder_ll, "field 'startOrder'", LinearLayout.class);
        target.relationLl = Utils.findRequiredViewAsType(source, R.id.relation_ll, "field 'relationLl'", LinearLayout.class);
        target.llOpenRepair = Utils.findRequiredViewAsType(source, R.id.ll_open_repair, "field 'llOpenRepair'", LinearLayout.class);
        // The SwitchButton class comes from com.suke.widget; the view under this id must be that
        // class or a subclass.
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
        // content1_tv_operator becomes the contentOperator field and is registered for clicks as
        // well.
        target.contentOperator = Utils.findRequiredViewAsType(source, R.id.content1_tv_operator, "field 'contentOperator'", TextView.class);
        target.offReason_ll = Utils.findRequiredViewAsType(source, R.id.offReason_ll, "field 'offReason_ll'", LinearLayout.class);
        target.orderoffReaseons = Utils.findRequiredViewAsType(source, R.id.orderoff_reaseons, "field 'orderoffReaseons'", EditText.class);
        // Two RecyclerViews are bound here; their adapters and layout managers are not set by this
        // binding.
        target.repairRecyclerView = Utils.findRequiredViewAsType(source, R.id.repair_recyclerView, "field 'repairRecyclerView'", RecyclerView.class);
        target.repairRecyclerViewRelation = Utils.findRequiredViewAsType(source, R.id.repair_recyclerView_relation, "field 'repairRecyclerViewRelation'", RecyclerView.class);
        target.imgDone = Utils.findRequiredViewAsType(source, R.id.img_done, "field 'imgDone'", ImageView.class);
        target.imgDownImg = Utils.findRequiredViewAsType(source, R.id.img_downImg, "field 'imgDownImg'", ImageView.class);
        // From here on, each clickable id is looked up again with findRequiredView. Where a field
        // was bound above, the same view comes back, so this step only adds a listener and keeps
        // the view for unbind().
        view = Utils.findRequiredView(source, R.id.btn_repair_order, "method 'onClick'");
        view_btn_repair_order = view;
        // Every listener passes the tapped view through, and all fourteen call the same onClick,
        // so the activity has to branch on p0.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.publicpay, "method 'onClick'");
        view_publicpay = view;
        // ButterKnife's debouncing is shared by all these listeners, so a tap on one radio button
        // right after another debounced tap on any bound view can be ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.diantipay, "method 'onClick'");
        view_diantipay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.housetype, "method 'onClick'");
        view_housetype = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Tapping the operator label also goes to onClick, even though the label is a TextView
        // rather than a button.
        view = Utils.findRequiredView(source, R.id.content1_tv_operator, "method 'onClick'");
        view_content1_tv_operator = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.naturaltype, "method 'onClick'");
        view_naturaltype = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.repairpay, "method 'onClick'");
        view_repairpay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selfpay, "method 'onClick'");
        view_selfpay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.doortype, "method 'onClick'");
        view_doortype = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back control forwards to onClick too, so leaving the screen is handled inside that
        // method rather than a separate one.
        view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
        view_include_head_goback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // content1_tv_class and content2_tv_class are already fields; their listeners are added
        // here, so both class labels react to taps.
        view = Utils.findRequiredView(source, R.id.content1_tv_class, "method 'onClick'");
        view_content1_tv_class = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.content2_tv_class, "method 'onClick'");
        view_content2_tv_class = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // imgDownImg is bound above as an ImageView and gets its listener here.
        view = Utils.findRequiredView(source, R.id.img_downImg, "method 'onClick'");
        view_img_downImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The order of these registrations changes nothing at run time; it only decides which id
        // is reported first when several are missing.
        view = Utils.findRequiredView(source, R.id.record_play_repair, "method 'onClick'");
        view_record_play_repair = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RepairOrderActivity target = this.target;
        // A repeat call throws here, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so even a partial unbind cannot be run a second time.
        this.target = null;
        // Every view field of the activity is set to null. Activity code that runs after unbind(),
        // such as late callbacks, must not use these views.
        target.repairContents = null;
        target.content1_tv_typename = null;
        target.myRecord = null;
        target.myRecordUnread = null;
        target.myRecordTime = null;
        target.repairpay = null;
        target.selfpay = null;
        target.doortype = null;
        target.housetype = null;
        target.naturaltype = null;
        target.publicpay = null;
        target.diantipay = null;
        target.includeHeadGoback = null;
        target.includeHeadProgress = null;
        target.content1Tvclass = null;
        target.content2Tvclass = null;
        target.order_pay_ll = null;
        target.repair_class = null;
        target.repair_class_child = null;
        target.feeValue = null;
        target.feeLl = null;
        target.ll_repairtype = null;
        target.mTitle = null;
        target.mRight = null;
        target.content1TvRepairer = null;
        target.content1TvRepairTime = null;
        target.content1TvPhone = null;
        target.content1TvPhone2 = null;
        target.content1TvType = null;
        target.content1TvDeviceNum = null;
        target.btnExec = null;
        target.receiver_ll = null;
        target.content1TvReceiver = null;
        target.content1TvRepairTime2 = null;
        target.content1TvReceiver2 = null;
        target.emptyText = null;
        target.etCloseInput = null;
        target.etRoomname = null;
        target.llCloseInput = null;
        target.repairPart = null;
        target.viewCloseInput = null;
        target.tvIsOpenRepair = null;
        target.repairReaseons = null;
        target.receiverOperatorll = null;
        target.startOrder = null;
        target.relationLl = null;
        target.llOpenRepair = null;
        target.switchButton = null;
        target.contentOperator = null;
        target.offReason_ll = null;
        target.orderoffReaseons = null;
        target.repairRecyclerView = null;
        target.repairRecyclerViewRelation = null;
        target.imgDone = null;
        target.imgDownImg = null;
        // Each clickable view's listener is removed before the reference is dropped, so a tap
        // arriving after unbind no longer reaches onClick through this binding.
        view_btn_repair_order.setOnClickListener(null);
        view_btn_repair_order = null;
        view_publicpay.setOnClickListener(null);
        view_publicpay = null;
        view_diantipay.setOnClickListener(null);
        view_diantipay = null;
        view_housetype.setOnClickListener(null);
        view_housetype = null;
        view_content1_tv_operator.setOnClickListener(null);
        view_content1_tv_operator = null;
        view_naturaltype.setOnClickListener(null);
        view_naturaltype = null;
        view_repairpay.setOnClickListener(null);
        view_repairpay = null;
        view_selfpay.setOnClickListener(null);
        view_selfpay = null;
        view_doortype.setOnClickListener(null);
        view_doortype = null;
        view_include_head_goback.setOnClickListener(null);
        view_include_head_goback = null;
        view_content1_tv_class.setOnClickListener(null);
        view_content1_tv_class = null;
        view_content2_tv_class.setOnClickListener(null);
        view_content2_tv_class = null;
        view_img_downImg.setOnClickListener(null);
        view_img_downImg = null;
        // The last of the fourteen views; after this line the binding holds no views and no
        // activity.
        view_record_play_repair.setOnClickListener(null);
        view_record_play_repair = null;
    }
}
