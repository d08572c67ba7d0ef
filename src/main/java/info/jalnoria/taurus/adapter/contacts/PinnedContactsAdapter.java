/*
 * Binds a mixed list of ContactListEntity rows to a pinned-section list view, picking one of three
 * row layouts (contact, section header, group) from each entity's item type. Contact rows draw
 * their phone cell from the entity's showMobile state: "0" opens a dialog to apply for the number,
 * "2" shows a waiting label, and "1" shows the number and enables the call button. An application
 * posts the stored username and accessKey to the server, and on success writes the returned mobile
 * and showMobile back into the same entity and refreshes the list. A call goes through a runtime
 * phone permission request, then a confirmation dialog, then an ACTION_CALL intent. The hud1
 * progress indicator is shared by the start and end of the application request.
 */
package info.jalnoria.taurus.adapter.contacts;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.hui.util.image.glide.GlideRoundTransform;
import com.hui.util.log.LogUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.vondear.rxtools.RxNetUtils;
import com.vondear.rxtools.RxRegUtils;
import com.vondear.rxtools.view.RxToast;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.contacts.ContactListEntity;
import info.jalnoria.taurus.entity.contacts.ContactRequestPhone;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;
import info.jalnoria.taurus.utils.toast.MyToastUtil;
import info.jalnoria.taurus.widget.listview.PinnedSectionListView;
import info.jalnoria.taurus.widget.mydialog.MyDialog;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;

import java.util.List;

import okhttp3.Call;

/**
 * Reads every row from mData by position. The entity's item type selects both the layout and the
 * view holder kept in the row's tag.
 */
public class PinnedContactsAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
    /**
     * Holder for section header rows, which carry only a title.
     */
    static class MyViewHolderPinned {
        TextView pinned_title;
    }

    /**
     * Holder for contact rows; ll_pro wraps the project text so the whole project line can be
     * hidden.
     */
    static class MyViewHolder {
        TextView name, job, phone, company, project;
        ImageView headimg, call;
        LinearLayout ll_pro;
    }

    static class GroupViewHolder {
        TextView name;
        ImageView headimg;
    }

    /**
     * Held by reference: requestGetPhoneNum edits entries of this same list in place. A null list
     * is allowed and shows as an empty adapter.
     */
    private List<ContactListEntity> mData;
    /**
     * Must be an Activity when the call flow runs, because the permission callbacks cast it to
     * Activity for the tips dialog.
     */
    private Context context;
    private LayoutInflater mInflater;

    /**
     * Resolved once in the constructor so getView does not look up resources for every row; the
     * same Drawable objects become backgrounds on many rows.
     */
    private final Drawable bg_greyborder;
    private final Drawable bg_buleborder;
    private final Drawable bg_noborder;
    private final int theme_color;
    private final int orange_color;
    private final int black_color;
    private final int bule_color;

    /**
     * The progress HUD currently on screen, or null when none is shown; showPDialog and
     * hidePDialog keep it that way.
     */
    private KProgressHUD hud1;


    public PinnedContactsAdapter(List<ContactListEntity> data, Context context) {
        this.mData = data;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        bg_greyborder = context.getResources().getDrawable(R.drawable.bg_greyborder_tv);
        bg_buleborder = context.getResources().getDrawable(R.drawable.bg_buleborder_tv);
        bg_noborder = context.getResources().getDrawable(R.drawable.bg_noborder_tv);
        theme_color = context.getResources().getColor(R.color.theme_color);
        orange_color = context.getResources().getColor(R.color.text_color_orange);
        black_color = context.getResources().getColor(R.color.text_color_black);
        bule_color = context.getResources().getColor(R.color.text_color_bule);
    }

    /**
     * Only swaps the list reference; the caller must call notifyDataSetChanged afterwards for the
     * list view to redraw.
     */
    public void updateDataSet(List<ContactListEntity> data) {
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // An index outside the list throws from List.get; only a null list yields null.
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not follow an entity when the list is replaced or
        // reordered.
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // If the item type matches none of the three known types, the view is returned exactly as
        // passed in.
        if (getItemViewType(i) == ContactListEntity.CONTACT) {
            MyViewHolder holder;
            // The tag type is checked before reuse, so a recycled view built for another row type
            // is never cast to the wrong holder.
            if (view != null && view.getTag() instanceof MyViewHolder) {
                holder = (MyViewHolder) view.getTag();
            } else {
                holder = new MyViewHolder();
                view = mInflater.inflate(R.layout.item_contacts, viewGroup, false);
                holder.name = view.findViewById(R.id.item_contact_name);
                holder.job = view.findViewById(R.id.item_contact_job);
                holder.phone = view.findViewById(R.id.item_contact_phone);
                holder.company = view.findViewById(R.id.item_contact_company);
                holder.headimg = view.findViewById(R.id.item_contact_headimg2);
                holder.call = view.findViewById(R.id.item_contact_call);
                holder.project = view.findViewById(R.id.item_contact_project);
                holder.ll_pro = view.findViewById(R.id.item_contact_project_ll);
                view.setTag(holder);
            }
            final ContactListEntity entity = mData.get(i);
            holder.name.setText(entity.getName());
            holder.job.setText(entity.getOfficeName());
            String showMobile = entity.getShowMobile();

            // showMobile "0" means the number is not visible yet: the phone cell becomes a
            // bordered button that opens the application dialog.
            if (TextUtils.equals("0", showMobile)) {
                holder.phone.setText("获取号码");
                holder.phone.setBackground(bg_buleborder);
                holder.phone.setTextColor(bule_color);
                holder.phone.setClickable(true);
                holder.call.setClickable(false);
                // Captured per bind so the dialog sends the id of the entity shown in this row.
                final String userid = entity.getId();
                holder.phone.setOnClickListener(new PerfectClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        View view2 = mInflater.inflate(R.layout.view_edittext_dialog, null);
                        final EditText editText = view2.findViewById(R.id.et_et_dialog);
                        TextView textView = view2.findViewById(R.id.tv_dialog);
                        textView.setText("申请查看手机号");
                        editText.setHint("申请理由");
                        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                        // The application reason is capped at 144 characters.
                        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(144)});
                        AlertDialog alertDialog = new AlertDialog.Builder(context)
                                .setPositiveButton("申请", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // AlertDialog's default buttons close the dialog on click,
                                        // so an empty reason shows a toast but the user must
                                        // reopen the dialog to try again.
                                        String applyReason = editText.getText().toString();
                                        if (!TextUtils.isEmpty(applyReason)) {
                                            // The bound position is passed along so the response
                                            // can update the entity at that index.
                                            requestGetPhoneNum(userid, applyReason, i);
                                        } else {
                                            MyToastUtil.showNToast("请简写申请理由");
                                        }
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setView(view2).create();
                        alertDialog.show();

                    }
                });
            } else if (TextUtils.equals("2", showMobile)) {
                holder.phone.setText("等待确认");
                holder.phone.setBackground(bg_buleborder);
                holder.phone.setTextColor(orange_color);
                holder.phone.setClickable(false);
                holder.call.setClickable(false);
            } else if (TextUtils.equals("1", showMobile)) {
                final String mobile = entity.getMobile();
                holder.phone.setText(mobile);
                holder.phone.setBackground(bg_noborder);
                holder.phone.setTextColor(bule_color);
                // a recycled row may still carry the "request number" click handler
                holder.phone.setClickable(false);
                holder.call.setClickable(true);
                holder.call.setOnClickListener(new PerfectClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        // An empty mobile string stops the call here with a toast instead of
                        // starting the permission flow.
                        if (!TextUtils.isEmpty(mobile)) {
                            callPhoneNow(mobile, i);
                        } else {
                            RxToast.showToast("电话号码不存在");
                        }
                    }
                });

            }

            holder.company.setText(entity.getCompanyName());
            // An empty project name hides the whole project line instead of leaving a blank label.
            if (TextUtils.isEmpty(entity.getProjectName())) {
                holder.ll_pro.setVisibility(View.GONE);
            } else {
                holder.ll_pro.setVisibility(View.VISIBLE);
                holder.project.setText(entity.getProjectName());
            }

            // A portrait path ending in "images/" names no file, so it is treated like an empty
            // path and the text avatar is used.
            if (!TextUtils.isEmpty(entity.getPortraitPath()) && !entity.getPortraitPath().endsWith("images/")) {
                // The server path is appended to Constants.imgbase; a 0.2 thumbnail shows first,
                // and the default head image covers both loading and failure.
                Glide.with(context).load(Constants.imgbase + entity.getPortraitPath()).transform(new GlideRoundTransform(context, 6)).thumbnail(0.2f).placeholder(R.mipmap.ic_headimg)
                        .error(R.mipmap.ic_headimg).dontAnimate().into(holder.headimg);
            } else {
                // Clearing the Glide request on a recycled view keeps an earlier load from
                // replacing the text avatar once it finishes.
                Glide.clear(holder.headimg);
                // The avatar text comes from StringCutLast2 applied to the name, drawn on a
                // rounded rectangle in the theme color.
                Drawable round = TextDrawableUtil.getRoundRectDrawable(StringCutLast2.getResult(entity.getName()), R.color.theme_color, R.color.white);
                holder.headimg.setImageDrawable(round);
            }


        } else if (getItemViewType(i) == ContactListEntity.PINNED) {
            MyViewHolderPinned holder;
            if (view != null && view.getTag() instanceof MyViewHolderPinned) {
                holder = (MyViewHolderPinned) view.getTag();
            } else {
                holder = new MyViewHolderPinned();
                view = mInflater.inflate(R.layout.item_contacts_pinned, viewGroup, false);
                holder.pinned_title = view.findViewById(R.id.item_contact_pinned_title);
                view.setTag(holder);
            }
            ContactListEntity entity = mData.get(i);
            // Section header rows reuse the entity's name field as their title.
            holder.pinned_title.setText(entity.getName());
        } else if (getItemViewType(i) == ContactListEntity.GROUP) {
            GroupViewHolder holder;
            if (view != null && view.getTag() instanceof GroupViewHolder) {
                holder = (GroupViewHolder) view.getTag();
            } else {
                holder = new GroupViewHolder();
                view = mInflater.inflate(R.layout.item_contacts_group, viewGroup, false);
                holder.name = view.findViewById(R.id.item_contact_group_name);
                holder.headimg = view.findViewById(R.id.item_contact_group_headimg);
                view.setTag(holder);
            }
            ContactListEntity entity = mData.get(i);
            holder.name.setText(entity.getName());
            // Group rows without a portrait get a circular text avatar; otherwise the image loads
            // through GlideLoadUtils as a square.
            if (TextUtils.isEmpty(entity.getPortraitPath())) {
                Drawable round = TextDrawableUtil.getCircleDrawable(StringCutLast2.getResult(entity.getName()), R.color.theme_color, R.color.white);
                holder.headimg.setImageDrawable(round);
            } else {
                GlideLoadUtils.getInstance().loadImgSquare(context, Constants.imgbase + entity.getPortraitPath(), holder.headimg);
            }

        }

        return view;
    }

    /**
     * Sends the application for one contact's number; the HUD shows for the request's whole
     * duration and is hidden on both error and response.
     */
    private void requestGetPhoneNum(String userId, String applyReason, final int currentPosition) {
        // When no network is available, only a toast appears and no HUD is shown.
        if (RxNetUtils.isAvailable(context)) {
            showPDialog();
            // Credentials come from SPUtils and fall back to empty strings when none are stored.
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils.post().url(Constants.contact_request_getPhone)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("targetUserId", userId)
                    .addParams("applyReason", applyReason)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Network errors are only logged; the user sees the HUD disappear without a
                    // message.
                    LogUtils.e(e.getMessage());
                    hidePDialog();
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    hidePDialog();
                    // An empty response body changes nothing beyond hiding the HUD.
                    if (!TextUtils.isEmpty(response)) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        String resCode = jsonObject.getString("resCode");
                        String resMsg = jsonObject.getString("resMsg");
                        // resCode "0" is success; any other code shows a generic failure toast.
                        if ("0".equals(resCode)) {
                            String obj = jsonObject.getString("obj");
                            // The success payload is a nested JSON string in "obj"; when it is
                            // empty, the row keeps its old state and no toast appears.
                            if (!TextUtils.isEmpty(obj)) {
                                ContactRequestPhone contactRequestPhone = JSON.parseObject(obj, ContactRequestPhone.class);
                                String mobile = contactRequestPhone.getMobile();
                                String showMobile = contactRequestPhone.getShowMobile();
                                // The index is the one bound when the dialog opened, so the list
                                // must keep the same order until the response arrives.
                                ContactListEntity contactListEntity = mData.get(currentPosition);
                                contactListEntity.setMobile(mobile);
                                contactListEntity.setShowMobile(showMobile);
                                // Rebinding the rows applies the new state, for example showMobile
                                // "1" turns the cell into the visible number with the call button
                                // enabled.
                                notifyDataSetChanged();

                            }

                        } else {
                            MyToastUtil.showNToast("申请失败");
                        }
                    }

                }
            });


        } else {
            MyToastUtil.showNToast("网络故障！");
        }


    }

    /**
     * Calls start only from contact rows; for other item types this method does nothing.
     */
    private void callPhoneNow(final String mobile, final int i) {
        if (mData.get(i).getItem_type() == ContactListEntity.CONTACT) {

            AndPermission.with(context)
                    .requestCode(100)
                    .permission(PermissionsConfig.PHONE)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            // When the system asks for a rationale, PermissionTipsDialog explains
                            // it and gets the Rationale object to resume or cancel the request.
                            PermissionTipsDialog.getDefault().showRationalePermission(rationale, context);
                        }
                    })
                    .callback(new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, List<String> grantPermissions) {
                            // The grant is checked again here; if the permission is still not
                            // held, the never-ask tips dialog is shown instead of calling.
                            if (AndPermission.hasPermission(context, PermissionsConfig.PHONE)) {
                                if (requestCode == 100) {
                                    callPhone(mobile);
                                    LogUtils.e("onSucceed +requestcode: " + requestCode);
                                }
                            } else {
                                LogUtils.e("showNeverAskPermission onSucceed");
                                PermissionTipsDialog.getDefault().showNeverAskPermission((Activity) context);
                            }
                        }

                        @Override
                        public void onFailed(int requestCode, List<String> deniedPermissions) {
                            // Permanently denied permissions lead to the never-ask tips dialog; an
                            // ordinary denial only shows a dialog saying calling is unavailable.
                            if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)) {
                                PermissionTipsDialog.getDefault().showNeverAskPermission((Activity) context);
                                LogUtils.e("never ask callphone");

                            } else {
                                if (requestCode == 100) {
                                    LogUtils.e("onFailed");
                                    AlertDialog dialog = new AlertDialog.Builder(context).setCancelable(true)
                                            .setTitle("提示：").setMessage("拒绝电话权限，导致拨打电话不可使用！")
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                                }
                            }
                        }
                    }).start();
        }
    }

    @Override
    public boolean isItemViewTypePinned(int position) {
        return position == ContactListEntity.PINNED;
    }

    @Override
    public int getItemViewType(int position) {
        // The entity's item type drives both layout choice and view recycling in the list view.
        return mData.get(position).getItem_type();
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires every value returned by getItemViewType to lie between 0 and this
        // count minus one, so TOTAL_COUNT must exceed every item type.
        return ContactListEntity.TOTAL_COUNT;
    }

    private void callPhone(final String phonenum) {
        if (TextUtils.isEmpty(phonenum)) {

            return;
        }
        // The number must pass RxRegUtils.isMobile and not be the masked "*****" value; otherwise
        // nothing happens and no message is shown.
        if (RxRegUtils.isMobile(phonenum) && !TextUtils.equals("*****", phonenum)) {
            MyDialog.getDefault().showDialog(context, "", "拨打号码：" + phonenum,
                    "取消", "拨打", true, new MyDialog.ClickListener() {
                        @Override
                        public void doWork(boolean ensure) {
                            if (ensure) {
                                // ACTION_CALL dials straight away and needs the CALL_PHONE
                                // permission, which is why callPhoneNow requests permission before
                                // reaching here.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phonenum));
                                context.startActivity(intent);
                            }
                        }
                    });
        }


    }

    /**
     * Returns early while a HUD is already showing, so overlapping requests share one indicator
     * instead of stacking them.
     */
    public void showPDialog() {
        if (hud1 != null && hud1.isShowing())
            return;
        hud1 = KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud1.show();
    }

    public void hidePDialog() {
        if (hud1 != null && hud1.isShowing()) {
            hud1.dismiss();
            // Dropping the reference makes the next showPDialog build a fresh HUD.
            hud1 = null;
        }
    }
}
