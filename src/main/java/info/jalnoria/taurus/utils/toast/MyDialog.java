/*
 * Shows a selection list for the repair form and writes the chosen item back into
 * RepairCustomerActivity's static state. The caller builds the dialog with the display and id
 * lists, sets a title, and shows it. onCreate then inflates the layout, binds the views and feeds
 * both lists to a RepairDialogAdapter. The title decides which repair field a tapped row updates.
 * The dialog closes after any row tap or a tap on the cancel icon.
 */
package info.jalnoria.taurus.utils.toast;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.repair.RepairDialogAdapter;
import info.jalnoria.taurus.ui.activity.repair.RepairCustomerActivity;

import java.util.ArrayList;
import java.util.List;

public class MyDialog extends Dialog implements View.OnClickListener{
    private TextView mTitle;
    private ListView mListView;
    /**
     * These start empty and are replaced by the constructor arguments. The two themed constructors
     * leave them empty, so the list shows no rows.
     */
    private List<String> mData = new ArrayList<>();
    private List<String> mDataId = new ArrayList<>();
    private ImageView mCancle;
    private Context mContext;
    /**
     * This must be set through setTitle before the dialog is shown. initData reads it in onCreate,
     * and the item click handler uses it to choose the target field.
     */
    private String titleStr;
    private String mItemText;

    @Override
    public void onClick(View v) {
        // Only the cancel icon is routed here; any other view id is ignored.
        switch (v.getId()) {
            case R.id.cancle:
                this.dismiss();
                break;
        }
    }

    public MyDialog(Context context,List<String> data,List<String> dataid) {
        super(context);
        this.mContext = context;
        // The caller's list references are kept as given and later handed to the adapter.
        this.mData = data;
        this.mDataId = dataid;
    }

    public MyDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected MyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before initView looks up children. Views must be bound
        // before initData and initListener use them.
        setContentView(R.layout.my_dialog);
        // Touching outside does not close the dialog, so the user must pick a row or tap cancel.
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initListener();

    }

    private void initListener() {
        mCancle.setOnClickListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each adapter row must contain tv_item for the shown text and tv_operate_id for
                // the matching id text.
                TextView tvItem = (TextView) view.findViewById(R.id.tv_item);
                TextView tvOperateId = (TextView) view.findViewById(R.id.tv_operate_id);
                mItemText = tvItem.getText().toString();

                // 将报修类型，维修人员，维修位置 从哪里来到哪里去
                String title = getTitle();
                // A "报修类型" choice stores the repair type. It then hides the location section when
                // the type is "公用" and shows it for any other value.
                if (!TextUtils.isEmpty(title) && "报修类型".equals(title)) {
                    // 报修类型
                    RepairCustomerActivity.setRepairType(mItemText);
                    if (!TextUtils.isEmpty(RepairCustomerActivity.getRepairType()) && "公用".equals(RepairCustomerActivity.getRepairType())) {
                        // 隐藏报修位置模块
                        RepairCustomerActivity.setLayoutGone();
                    } else {
                        RepairCustomerActivity.setLayoutVisibility();
                    }
                } else if (!TextUtils.isEmpty(title) && "维修人员".equals(title)) {
                    RepairCustomerActivity.setRepairReceiver(mItemText);
                    // The id comes from the row's tv_operate_id text, not from the position or the
                    // long id argument.
                    RepairCustomerActivity.operateUserId = tvOperateId.getText().toString();
                    Log.d("TAG", "operateUserId:" + RepairCustomerActivity.operateUserId);
                } else if (!TextUtils.isEmpty(title) && "报修部位".equals(title)) {
                    RepairCustomerActivity.setRepairPart(mItemText);
                    RepairCustomerActivity.value = tvOperateId.getText().toString();
                    Log.d("TAG", "value:" + RepairCustomerActivity.value);
                }
                // This runs for every tap, including when the title matches none of the three
                // field names.
                MyDialog.this.dismiss();
            }
        });
    }

    private void initData() {
        if (!TextUtils.isEmpty(titleStr)) {
            mTitle.setText(titleStr);
        }
        mListView.setAdapter(new RepairDialogAdapter(mContext,mData, mDataId));
    }

    private void initView() {
        mTitle = (TextView) findViewById(R.id.tv_repair_title);
        mCancle = (ImageView) findViewById(R.id.cancle);
        mListView = (ListView) findViewById(R.id.listview);
    }

    /**
     * This overload takes a String, so String calls bind here rather than to
     * Dialog.setTitle(CharSequence). Only the value in the custom title TextView and the click
     * routing changes.
     */
    public void setTitle(String s) {
        this.titleStr = s;
    }

    public String getTitle() {
        return this.titleStr;
    }

    /**
     * This stays null until a row has been tapped.
     */
    public String getItemText() {
        return mItemText;
    }
}
