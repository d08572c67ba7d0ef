/* Stand-in for the original build's filter-popup module (not served by the registry): a popup listing each filter group's options as toggles that wrap in rows, with reset and confirm buttons. */
package com.zj.filters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FlowPopWindow extends PopupWindow {
    private static final int SELECTED_COLOR = 0xFF1E90FF;
    private final Context mContext;
    private final List<FiltrateBean> mData;
    private final List<Runnable> mRefreshers = new ArrayList<>();
    private OnConfirmClickListener mOnConfirmClickListener;

    public FlowPopWindow(Context context, List<FiltrateBean> data) {
        super(context);
        mContext = context;
        mData = data == null ? new ArrayList<FiltrateBean>() : data;
        setContentView(buildContent());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    private View buildContent() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(mContext);
        LinearLayout groups = new LinearLayout(mContext);
        groups.setOrientation(LinearLayout.VERTICAL);
        groups.setPadding(dp(12), dp(8), dp(12), dp(8));
        for (FiltrateBean bean : mData) {
            TextView title = new TextView(mContext);
            title.setText(bean.getTypeName());
            title.setTextColor(0xFF333333);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setPadding(0, dp(8), 0, dp(4));
            groups.addView(title);
            FlowLayout flow = new FlowLayout(mContext);
            for (final FiltrateBean.Children child : bean.getChildren()) {
                final TextView option = new TextView(mContext);
                option.setText(child.getValue());
                option.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                option.setPadding(dp(12), dp(5), dp(12), dp(5));
                final Runnable refresh = new Runnable() {
                    @Override
                    public void run() {
                        GradientDrawable bg = new GradientDrawable();
                        bg.setCornerRadius(dp(14));
                        bg.setColor(child.isSelected() ? SELECTED_COLOR : 0xFFF0F0F0);
                        option.setBackground(bg);
                        option.setTextColor(child.isSelected() ? Color.WHITE : 0xFF666666);
                    }
                };
                refresh.run();
                mRefreshers.add(refresh);
                option.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        child.setSelected(!child.isSelected());
                        refresh.run();
                    }
                });
                flow.addView(option);
            }
            groups.addView(flow);
        }
        scroll.addView(groups);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(mContext);
        Button reset = new Button(mContext);
        reset.setText("重置");
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (FiltrateBean bean : mData) {
                    for (FiltrateBean.Children child : bean.getChildren()) {
                        child.setSelected(false);
                    }
                }
                for (Runnable r : mRefreshers) {
                    r.run();
                }
            }
        });
        Button confirm = new Button(mContext);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnConfirmClickListener != null) {
                    mOnConfirmClickListener.onConfirmClick();
                }
                dismiss();
            }
        });
        buttons.addView(reset, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        return root;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mOnConfirmClickListener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    /** Lays its children out left to right, starting a new row when one is full. */
    private class FlowLayout extends ViewGroup {
        FlowLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                width = mContext.getResources().getDisplayMetrics().widthPixels;
            }
            int gap = dp(8);
            int x = 0;
            int y = 0;
            int rowHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                if (x > 0 && x + child.getMeasuredWidth() > width) {
                    x = 0;
                    y += rowHeight + gap;
                    rowHeight = 0;
                }
                x += child.getMeasuredWidth() + gap;
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
            setMeasuredDimension(width, y + rowHeight);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            int gap = dp(8);
            int x = 0;
            int y = 0;
            int rowHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                if (x > 0 && x + w > width) {
                    x = 0;
                    y += rowHeight + gap;
                    rowHeight = 0;
                }
                child.layout(x, y, x + w, y + h);
                x += w + gap;
                rowHeight = Math.max(rowHeight, h);
            }
        }
    }
}
