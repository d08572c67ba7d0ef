/*
 * Shows a dialog with a remotely loaded image, a close area that dismisses it, and a download area
 * whose tap is forwarded to a listener. It builds on the BaseEnsureDialog in the widget.mydialog
 * package, not the one in this package.
 */
package info.jalnoria.taurus.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import info.jalnoria.taurus.R;

/**
 *人文关怀界面弹窗
 */
public class HumanisticCareDialog extends info.jalnoria.taurus.widget.mydialog.BaseEnsureDialog {

    private RelativeLayout closeRl;
    private ImageView careImg;
    private RelativeLayout downloadRl;
    private OnClickListener listener;


    public HumanisticCareDialog(Context context, int gravity) {
        super(context, gravity);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Reports whether the wrapped dialog is currently visible.
     */
    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void setImg(String url) {
        // Does nothing until initView has bound the image view.
        if (careImg == null) {
            return;
        }
        // Glide shows the square placeholder while loading and on failure, draws a 20% size
        // thumbnail first, skips the fade-in, and caches both the original and the resized image
        // on disk.
        Glide.with(mContext).load(url).placeholder(R.mipmap.img_placeholder_square)
                .error(R.mipmap.img_placeholder_square).thumbnail(0.2f)
                .dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(careImg);
    }

    @Override
    protected void initView() {
        super.initView();
        closeRl = mDialog.findViewById(R.id.dialog_care_top_rl);
        careImg = mDialog.findViewById(R.id.dialog_care_img);
        downloadRl = mDialog.findViewById(R.id.dialog_care_download_rl);

        closeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        downloadRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only forwards the tap; the dialog stays open.
                if (listener != null) {
                    listener.onclickdownload();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.humanistic_care_dialog;
    }

    public interface OnClickListener{
        void onclickdownload();
    }
}
