/*
 * Shows a grid of chosen images, each loaded by Glide as a 200×200 centre-cropped thumbnail,
 * followed by one camera cell while fewer than maxImgCount images are held. setImages builds the
 * cell list and the isAdded flag, and getItemCount, getImages and each holder's bind all read
 * them. bind also records what a tap on that cell reports, so every tap reaches the single
 * listener with either the image's position or IMAGE_ITEM_ADD.
 */
package info.jalnoria.taurus.widget.wxphotopick;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.bean.ImageItem;

import info.jalnoria.taurus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片的表格（不带删除按钮）：未选满 maxImgCount 张时最后一格是"添加图片"，点它回调位置 IMAGE_ITEM_ADD
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    /**
     * Reported instead of a position for the camera cell; -1 never matches a real adapter
     * position.
     */
    public static final int IMAGE_ITEM_ADD = -1;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final int maxImgCount;
    /**
     * Holds the caller's images in order, plus one empty ImageItem at the end exactly when isAdded
     * is true.
     */
    private List<ImageItem> mData;
    private boolean isAdded;
    private OnRecyclerViewItemClickListener listener;

    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        this.mInflater = LayoutInflater.from(context);
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the list before appending, so the caller's list never gets the empty item. With
     * maxImgCount 9, three images give four cells, the last being the camera cell; nine images
     * give nine cells and no camera cell.
     */
    public void setImages(List<ImageItem> data) {
        mData = new ArrayList<>(data);
        if (mData.size() < maxImgCount) {
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /** 真正选中的图片（不含"添加图片"格） */
    public List<ImageItem> getImages() {
        // Drops the trailing empty item by copying all but the last cell; when no camera cell is
        // shown, the internal list itself is returned.
        if (isAdded) {
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        }
        return mData;
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView ivImg;
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
            View delete = itemView.findViewById(R.id.iv_delete_current);
            if (delete != null) {
                delete.setVisibility(View.GONE);
            }
        }

        void bind(int position) {
            ivImg.setOnClickListener(this);
            // Only the last cell, and only while isAdded, is the camera cell.
            if (isAdded && position == getItemCount() - 1) {
                // Cancels any image load still bound to this recycled view, so that load can't
                // later replace the camera icon.
                Glide.clear(ivImg);
                ivImg.setImageResource(R.mipmap.ic_start_camera);
                clickPosition = IMAGE_ITEM_ADD;
            } else {
                Glide.with(mContext)
                        .load(mData.get(position).path)
                        .override(200, 200)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .dontAnimate()
                        .into(ivImg);
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, clickPosition);
            }
        }
    }
}
