/*
 * RecyclerView adapter that shows a list of ImageItems as 200x200 Glide thumbnails, each with its
 * delete icon shown and no trailing add cell. setImages copies the given list and refreshes every
 * row. bind stores the row's position in its holder, and a tap on the image or the delete icon
 * passes that position to the matching listener, if one is set.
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

public class ImagePickerBirthWithDeleteNoPlaceholderAdapter extends RecyclerView.Adapter<ImagePickerBirthWithDeleteNoPlaceholderAdapter.SelectedPicViewHolder> {

    private int maxImgCount;               //允许选择图片最大数
    private Context mContext;
    private LayoutInflater mInflater;
    private OnRecyclerViewItemClickListener listener;//点击图片
    private OnRecyclerViewItemChildViewClickListener listener_child;//子view点击事件（删除图片）
    private List<ImageItem> mData;

    public interface OnRecyclerViewItemClickListener {
        void onBirthItemClick(View view, int position);
    }

    public interface OnRecyclerViewItemChildViewClickListener {
        void onBirthItemChildViewClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemChildViewClickListener(OnRecyclerViewItemChildViewClickListener listener) {
        this.listener_child = listener;
    }

    //刷新数据
    public void setImages(List<ImageItem> data) {
        // Copying means later edits to the caller's list do not show until setImages is called
        // again; a null list throws NullPointerException from the ArrayList constructor.
        this.mData = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made through it alter the rows without a refresh
     * being triggered.
     */
    public List<ImageItem> getImages() {
        return mData;
    }


    /**
     * Fills the rows through setImages, so data must be non-null here too.
     */
    public ImagePickerBirthWithDeleteNoPlaceholderAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(context);
        setImages(data);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.item_img_noplacehoder, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return  mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_img;
        private ImageView iv_delete_current;
        private int clickPosition;

        private SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            iv_delete_current = (ImageView) itemView.findViewById(R.id.iv_delete_current);
        }

        /**
         * Listeners are attached on every bind, and the stored position is the one from the latest
         * bind, so after the data changes the rows must be rebound (setImages does this) before
         * clicks report current positions.
         */
        public void bind(int position) {
            iv_img.setOnClickListener(this);
            iv_delete_current.setOnClickListener(this);

            ImageItem imageItem = mData.get(position);

            iv_delete_current.setVisibility(View.VISIBLE);
            // override(200, 200) loads at a 200x200 size and RESULT disk caching stores that
            // resized result for later binds of the same path; dontAnimate skips the fade when a
            // recycled view gets a new image.
            Glide.with(mContext)
                    .load(imageItem.path)
                    .override(200, 200)

                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .dontAnimate()
                    .into(iv_img);
            clickPosition = position;
        }

        @Override
        public void onClick(View v) {
            // Clicks on any other id fall through, and a missing listener turns the click into a
            // no-op.
            switch (v.getId()) {
                case R.id.iv_img:
                    //查看大图
                    if (listener != null) listener.onBirthItemClick(v, clickPosition);
                    break;
                case R.id.iv_delete_current:
                    //删除当前项
                    if (listener_child != null) listener_child.onBirthItemChildViewClick(v, clickPosition);
                    break;
            }
        }
    }

}
