/*
 * RecyclerView adapter for picked images that, while fewer than maxImgCount are held, appends an
 * empty ImageItem drawn as a camera icon to act as an add button. setImages copies the list, adds
 * that extra item when there is room and records it in isAdded, and getImages strips it again.
 * bind tells the extra item apart by isAdded and last position and reports IMAGE_ITEM_ADD as its
 * click position, so the item listener can separate adding from tapping a picture. isShowDelete
 * switches between an editable list and one with no add cell.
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

public class ImagePickerWithDeleteAdapter extends RecyclerView.Adapter<ImagePickerWithDeleteAdapter.SelectedPicViewHolder> {

    /**
     * -1 is never a valid adapter position, so a listener can compare against it to detect the add
     * cell.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    private boolean isAdded;               //列表最后一项是否是"添加图片"按钮，true为是，false为否
    private boolean isShowDelete=true;
    private int maxImgCount;               //允许选择图片最大数
    private Context mContext;
    private LayoutInflater mInflater;
    private OnRecyclerViewItemClickListener listener;//点击添加图片跳转
    private OnRecyclerViewItemChildViewClickListener listener_child;//子view点击事件（删除图片）
    private List<ImageItem> mData;

    public boolean isShowDelete() {
        return isShowDelete;
    }

    /**
     * Does not refresh the rows; set it before the data is bound, or call setImages afterwards so
     * the new value takes effect.
     */
    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewItemChildViewClickListener {
        void onItemChildViewClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemChildViewClickListener(OnRecyclerViewItemChildViewClickListener listener) {
        this.listener_child = listener;
    }

    //刷新数据
    public void setImages(List<ImageItem> data) {
        this.mData = new ArrayList<>(data);
        // getItemCount here counts only the new copy, since the extra item is not added yet.
        // Example: maxImgCount 9 with 3 images gives 3 < 9, so a 4th empty item is added and
        // isAdded is true; 9 images leave 9 rows and isAdded false.
        if (getItemCount() < maxImgCount) {    //如果当前的数量小于最大数量，则将"添加图片"按钮加进去
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /**
     * When isAdded, the result is a fresh copy; otherwise it is the adapter's own list.
     */
    public List<ImageItem> getImages() {
        //由于图片未选满时，最后一张显示添加图片，因此这个方法返回真正的已选图片
        if (isAdded) return new ArrayList<>(mData.subList(0, mData.size() - 1));
        else return mData;
    }

    public ImagePickerWithDeleteAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(context);
        setImages(data);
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
        // Both branches give mData.size(), so the count includes the extra add item when present.
        return isAdded ? mData.size() : mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_img;
        private ImageView iv_delete_current;
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            iv_delete_current = (ImageView) itemView.findViewById(R.id.iv_delete_current);
        }

        public void bind(int position) {
            iv_img.setOnClickListener(this);
            iv_delete_current.setOnClickListener(this);

            ImageItem imageItem = mData.get(position);
            // Only the last row can be the add cell, and only when isAdded; its ImageItem path is
            // never read.
            if (isAdded && position == getItemCount() - 1) {  //最后一个显示添加图片
                // With deletes hidden the add cell is hidden too, giving a view-only list.
                if (!isShowDelete) {
                    iv_img.setVisibility(View.GONE);
                }
                // Cancels any pending Glide load on this recycled view so it cannot overwrite the
                // camera icon set next.
                Glide.clear(iv_img);
                iv_img.setImageResource(R.mipmap.ic_start_camera);
                iv_delete_current.setVisibility(View.GONE);
                clickPosition = IMAGE_ITEM_ADD;

            } else {
                // Resets the visibility that an earlier bind as the add cell may have set to GONE.
                iv_img.setVisibility(View.VISIBLE);
                if (imageItem.path.startsWith("http")) {
                    Glide.with(mContext)
                            .load(imageItem.path)
                            .override(200, 200)
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .dontAnimate()
                            .into(iv_img);
                } else {
                    Glide.with(mContext)
                            .load(imageItem.path)
                            .override(200, 200)
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .dontAnimate()
                            .into(iv_img);
                }

                if (isShowDelete) {
                    iv_delete_current.setVisibility(View.VISIBLE);
                }

                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            // A tap on the add cell arrives at onItemClick with position IMAGE_ITEM_ADD.
            switch (v.getId()) {
                case R.id.iv_img:
                    //查看大图
                    if (listener != null) listener.onItemClick(v, clickPosition);
                    break;
                case R.id.iv_delete_current:
                    //删除当前项
                    if (listener_child != null) listener_child.onItemChildViewClick(v, clickPosition);
                    break;
            }
        }
    }

}
