/*
 * Renders attendance punches as list rows, one row per LatestPunchRecords entry, and the row's
 * view type decides whether it is drawn as the clock-in punch (type 1) or the clock-out punch
 * (type 2). For each row, convert reads the punch time, position, make-up flag and explanation
 * text from the record. It then sets the time line, status icon, address block, make-up ("补卡")
 * button and, on clock-out rows only, an update-punch button. Taps on those buttons are not
 * handled here: they are registered as child clicks, so the owner's item-child click listener
 * receives them and tells them apart by view ID.
 */
package info.jalnoria.taurus.adapter.attendance;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hui.util.log.LogUtils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.attendance.LatestPunchRecords;

import java.util.List;

/**
 * Each record must report view type 1 or 2; convert's switch has no default, so any other type
 * leaves a recycled row showing whatever it was last bound to.
 */
public class PunchTimeAdapter extends BaseMultiItemQuickAdapter<LatestPunchRecords, BaseViewHolder> {
    public PunchTimeAdapter(List<LatestPunchRecords> data) {
        super(data);
        // Type 2 uses the plain content layout and type 1 a separate first-row layout; both
        // layouts must hold every view ID convert looks up, since both branches fetch the same
        // IDs.
        addItemType(2,R.layout.item_punchtime_content);
        addItemType(1,R.layout.item_punchtime_content_first);

    }

    @Override
    protected void convert(BaseViewHolder helper, LatestPunchRecords item) {
        // Branches on the bound row's type, not on the record's fields: type 1 is treated as the
        // clock-in row and type 2 as the clock-out row.
        switch (helper.getItemViewType()) {
            case 1:
                LogUtils.w("走title");
                String clockOutTime2 = item.getClockOutTime();
                String clockInTime2 = item.getClockInTime();
                String inPosition2 = item.getInPosition();
                String outPosition2 = item.getOutPosition();

                String alterBtnFlg2 = item.getAlterBtnFlg();//上班卡：0显示补卡按钮，2显示补卡状态
                String showExplain22 = item.getShowExplain2();//未打卡时显示的说明文字

                TextView BuKa2 = helper.getView(R.id.item_punch_buka);
                //  更新打卡按钮
                TextView btn_UpData2 = helper.getView(R.id.item_punch_update);
                TextView addressTv2 = helper.getView(R.id.item_punch_address);
                LinearLayout ll_position = helper.getView(R.id.ll_position);

                // Resources come from the row view's context on each bind: border_text_blue backs
                // the make-up button when it can be tapped, and border_text_red backs it when it
                // shows a request status.
                Context mContext2 = helper.getConvertView().getContext();
                Drawable drawable2 = mContext2.getResources().getDrawable(R.drawable.border_text_blue);
                Drawable drawable_red2 = mContext2.getResources().getDrawable(R.drawable.border_text_red);
                int theme_color2 = mContext2.getResources().getColor(R.color.theme_color);
                int text_color_black2 = mContext2.getResources().getColor(R.color.text_color_black);
                int text_color_red2 = mContext2.getResources().getColor(R.color.text_color_red_5c3c);
                TextView timeTv2 = helper.getView(R.id.item_punch_time);
                //补卡点击事件
                helper.addOnClickListener(R.id.item_punch_buka);
                helper.setText(R.id.item_punch_type, "上班打卡");
                // A non-empty clock-in time means the punch happened, so the row shows the success
                // icon, the time in black and the clock-in position; otherwise the else branch
                // shows explanation text with a grey status.
                if (!TextUtils.isEmpty(clockInTime2)) {
                    helper.setBackgroundRes(R.id.item_punch_status, R.mipmap.icon_check_success);
                    timeTv2.setTextColor(text_color_black2);
                    // Clears any warning icon a recycled row may still carry, since the warning is
                    // only added below when a make-up is flagged.
                    timeTv2.setCompoundDrawables(null, null, null, null);
                    helper.setText(R.id.item_punch_time, "打卡时间：" + clockInTime2);
                    helper.setText(R.id.item_punch_address, inPosition2);
                    // Null and empty positions both collapse the address block.
                    if (!TextUtils.isEmpty(inPosition2)) {
                        ll_position.setVisibility(View.VISIBLE);
                    } else {
                        ll_position.setVisibility(View.GONE);
                    }
                    // A recorded punch can still be flagged for make-up: with flag "0" the time
                    // also turns red with a warning icon, and with "2" the button shows the
                    // server's alter status; any other value, null included, hides the button.
                    if (TextUtils.equals("0", alterBtnFlg2)) {
                        BuKa2.setVisibility(View.VISIBLE);
                        BuKa2.setBackground(drawable2);
                        BuKa2.setText("补卡 >");
                        BuKa2.setTextColor(theme_color2);
                        timeTv2.setTextColor(text_color_red2);
                        timeTv2.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.warn_icon), null, null, null);

                    } else if (TextUtils.equals("2", alterBtnFlg2)) {
                        BuKa2.setVisibility(View.VISIBLE);
                        BuKa2.setBackground(drawable_red2);
                        BuKa2.setTextColor(text_color_red2);
                        timeTv2.setTextColor(text_color_red2);
                        timeTv2.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.warn_icon), null, null, null);
                        // With no alter status a single space is set, so the button keeps no stale
                        // text from an earlier bind.
                        if (!TextUtils.isEmpty(item.getAlterStatus())) {
                            BuKa2.setText(item.getAlterStatus());
                        } else {
                            BuKa2.setText(" ");
                        }
                    } else {
                        BuKa2.setVisibility(View.GONE);
                    }


                    // Clock-in rows never show the update button, in either branch.
                    btn_UpData2.setVisibility(View.GONE);
                } else {
                    // With no punch, the time line shows the explanation text, or the label "上班打卡"
                    // when the explanation is null or empty.
                    if (!TextUtils.isEmpty(showExplain22)) {
                        helper.setText(R.id.item_punch_time, showExplain22);
                    } else {
                        helper.setText(R.id.item_punch_time, "上班打卡");
                    }
                    helper.setBackgroundRes(R.id.item_punch_status, R.drawable.bg_text_grey);
                    // A missing clock-in always gets red time text and the warning icon, whatever
                    // the make-up flag says.
                    timeTv2.setTextColor(text_color_red2);
                    timeTv2.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.warn_icon), null, null, null);
                    btn_UpData2.setVisibility(View.GONE);
                    helper.setText(R.id.item_punch_address, inPosition2);

                    if (!TextUtils.isEmpty(inPosition2)) {
                        ll_position.setVisibility(View.VISIBLE);
                    } else {
                        ll_position.setVisibility(View.GONE);
                    }
                    // Same flag handling as the punched case, but the time line is already red, so
                    // only the button is styled.
                    if (TextUtils.equals("0", alterBtnFlg2)) {
                        BuKa2.setVisibility(View.VISIBLE);
                        BuKa2.setBackground(drawable2);
                        BuKa2.setText("补卡 >");
                        BuKa2.setTextColor(theme_color2);

                    } else if (TextUtils.equals("2", alterBtnFlg2)) {
                        BuKa2.setVisibility(View.VISIBLE);
                        BuKa2.setBackground(drawable_red2);
                        BuKa2.setTextColor(text_color_red2);
                        if (!TextUtils.isEmpty(item.getAlterStatus())) {
                            BuKa2.setText(item.getAlterStatus());
                        } else {
                            BuKa2.setText(" ");
                        }
                    } else {
                        BuKa2.setVisibility(View.GONE);
                    }

                }

                break;

            // Clock-out row: mirrors the clock-in branch but uses the out time and out position,
            // flag values "1" and "3", and text_color_red instead of text_color_red_5c3c.
            case 2:
                LogUtils.w("走content");
                String clockOutTime = item.getClockOutTime();
                String clockInTime = item.getClockInTime();
                String inPosition = item.getInPosition();
                String outPosition = item.getOutPosition();


                String alterBtnFlg = item.getAlterBtnFlg();//下班卡：1显示补卡按钮，3显示补卡状态
                String showExplain2 = item.getShowExplain2();//未打卡时显示的说明文字

                TextView BuKa = helper.getView(R.id.item_punch_buka);
                //  更新打卡按钮
                TextView btn_UpData = helper.getView(R.id.item_punch_update);
                LinearLayout ll_position2 = helper.getView(R.id.ll_position);

                // This local exists only from here on in the switch block, so the clock-in branch
                // above reads the adapter's inherited mContext for its warning icon.
                Context mContext = helper.getConvertView().getContext();
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.border_text_blue);
                Drawable drawable_red = mContext.getResources().getDrawable(R.drawable.border_text_red);
                int theme_color = mContext.getResources().getColor(R.color.theme_color);
                int text_color_black = mContext.getResources().getColor(R.color.text_color_black);
                int text_color_red = mContext.getResources().getColor(R.color.text_color_red);
                TextView timeTv = helper.getView(R.id.item_punch_time);
                //补卡点击事件
                helper.addOnClickListener(R.id.item_punch_buka);
                helper.setText(R.id.item_punch_type, "下班打卡");
                // Clock-out time present: success icon, black time and the out position, then the
                // same address and make-up rules as clock-in, but this row type never sets a
                // warning icon.
                if (!TextUtils.isEmpty(clockOutTime)) {
                    helper.setBackgroundRes(R.id.item_punch_status, R.mipmap.icon_check_success);
                    timeTv.setTextColor(text_color_black);
                    helper.setText(R.id.item_punch_time, "打卡时间：" + clockOutTime);
                    helper.setText(R.id.item_punch_address, outPosition);
                    if (!TextUtils.isEmpty(outPosition)) {
                        ll_position2.setVisibility(View.VISIBLE);
                    } else {
                        ll_position2.setVisibility(View.GONE);
                    }

                    if (TextUtils.equals("1", alterBtnFlg)) {
                        BuKa.setVisibility(View.VISIBLE);
                        BuKa.setBackground(drawable);
                        BuKa.setText("补卡 >");
                        BuKa.setTextColor(theme_color);
                        // Flag "1" turns the time red even though the punch exists, marking it for
                        // make-up.
                        timeTv.setTextColor(text_color_red);
                    } else if (TextUtils.equals("3", alterBtnFlg)) {
                        BuKa.setVisibility(View.VISIBLE);
                        BuKa.setBackground(drawable_red);
                        BuKa.setTextColor(text_color_red);
                        timeTv.setTextColor(text_color_red);
                        if (!TextUtils.isEmpty(item.getAlterStatus())) {
                            BuKa.setText(item.getAlterStatus());
                        } else {
                            BuKa.setText(" ");
                        }

                    } else {
                        BuKa.setVisibility(View.GONE);
                    }

                    // Only a completed clock-out whose update flag is "0" offers the "更新打卡 >"
                    // button; any other value, null included, hides it.
                    if (TextUtils.equals(item.getUpdateBtnFlg(), "0")) {
                        btn_UpData.setVisibility(View.VISIBLE);
                        btn_UpData.setBackground(drawable);
                        btn_UpData.setText("更新打卡 >");
                        btn_UpData.setTextColor(theme_color);
                    } else {
                        btn_UpData.setVisibility(View.GONE);
                    }
                    // Registered on every bind of a punched clock-out row so taps reach the
                    // item-child listener; when the button is GONE it cannot be tapped.
                    helper.addOnClickListener(R.id.item_punch_update);
                } else {
                    // Unlike the clock-in branch there is no fallback label, so a null or empty
                    // explanation leaves the time line empty.
                    helper.setText(R.id.item_punch_time, showExplain2);
                    helper.setBackgroundRes(R.id.item_punch_status, R.drawable.bg_text_grey);
                    timeTv.setTextColor(text_color_red);
                    btn_UpData.setVisibility(View.GONE);
                    helper.setText(R.id.item_punch_address, outPosition);
                    if (!TextUtils.isEmpty(outPosition)) {
                        ll_position2.setVisibility(View.VISIBLE);
                    } else {
                        ll_position2.setVisibility(View.GONE);
                    }

                    // Make-up button styling as in the punched case, without recolouring the time,
                    // which is already red.
                    if (TextUtils.equals("1", alterBtnFlg)) {
                        BuKa.setVisibility(View.VISIBLE);
                        BuKa.setBackground(drawable);
                        BuKa.setText("补卡 >");
                        BuKa.setTextColor(theme_color);

                    } else if (TextUtils.equals("3", alterBtnFlg)) {
                        BuKa.setVisibility(View.VISIBLE);
                        BuKa.setBackground(drawable_red);
                        BuKa.setTextColor(text_color_red);
                        if (!TextUtils.isEmpty(item.getAlterStatus())) {
                            BuKa.setText(item.getAlterStatus());
                        } else {
                            BuKa.setText(" ");
                        }

                    } else {
                        BuKa.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }
}
