/* Stand-in for the LoadingLayout library (not served by the registry): a FrameLayout whose own children are the content,
   shown on Success; Empty, Error, No_Network and Loading show a state view built in code instead. */
package com.weavey.loading.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {

    public static final int Success = 0;
    public static final int Empty = 1;
    public static final int Error = 2;
    public static final int No_Network = 3;
    public static final int Loading = 4;

    public interface OnReloadListener {
        void onReload(View v);
    }

    private final LinearLayout stateView;
    private final ImageView stateImage;
    private final TextView stateText;
    private final Button reloadButton;
    private final ProgressBar loadingView;
    private OnReloadListener listener;
    private int state = Success;
    private String emptyText = "暂无数据";
    private String errorText = "加载失败，请稍后重试";
    private String noNetworkText = "无网络连接，请检查网络";
    private int emptyImage;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        stateView = new LinearLayout(context);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        stateView.setClickable(true);
        stateImage = new ImageView(context);
        stateText = new TextView(context);
        stateText.setGravity(Gravity.CENTER);
        stateText.setTextColor(Color.GRAY);
        reloadButton = new Button(context);
        reloadButton.setText("重新加载");
        reloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReload(v);
                }
            }
        });
        stateView.addView(stateImage, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        stateView.addView(stateText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        stateView.addView(reloadButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        loadingView = new ProgressBar(context);
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        apply();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // children from the layout file come after the state views; keep the state views on top
        bringChildToFront(stateView);
        bringChildToFront(loadingView);
        apply();
    }

    public void setStatus(int status) {
        state = status;
        apply();
    }

    public int getStatus() {
        return state;
    }

    public LoadingLayout setEmptyText(String text) {
        emptyText = text;
        apply();
        return this;
    }

    public LoadingLayout setErrorText(String text) {
        errorText = text;
        apply();
        return this;
    }

    public LoadingLayout setNoNetworkText(String text) {
        noNetworkText = text;
        apply();
        return this;
    }

    public LoadingLayout setEmptyImage(int resId) {
        emptyImage = resId;
        apply();
        return this;
    }

    public LoadingLayout setOnReloadListener(OnReloadListener listener) {
        this.listener = listener;
        return this;
    }

    private void apply() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stateView && child != loadingView) {
                child.setVisibility(state == Success ? VISIBLE : GONE);
            }
        }
        loadingView.setVisibility(state == Loading ? VISIBLE : GONE);
        boolean showState = state == Empty || state == Error || state == No_Network;
        stateView.setVisibility(showState ? VISIBLE : GONE);
        if (!showState) {
            return;
        }
        stateText.setText(state == Empty ? emptyText : state == Error ? errorText : noNetworkText);
        if (state == Empty && emptyImage != 0) {
            stateImage.setImageResource(emptyImage);
            stateImage.setVisibility(VISIBLE);
        } else {
            stateImage.setVisibility(GONE);
        }
        reloadButton.setVisibility(state == Empty ? GONE : VISIBLE);
    }
}
