/*
 * Lays out a grid of work entries of several kinds. The constructor maps item type 1 to a title
 * row, 2 to a grid cell, and 6, 7 and 8 to one shared layout, and convert fills views according to
 * the holder's view type. Grid cells show a name and an image. The image is loaded by Glide from
 * Constants.imgbase joined to the entry's path, or, when there is no path, built as a drawable
 * from the name in a random colour. Each cell also has an add icon registered for child clicks.
 * Types 6 to 8 get no binding.
 */
package info.jalnoria.taurus.adapter.work;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.WorkIndexEntity;
import info.jalnoria.taurus.utils.RandomColorUtil;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;

import java.util.List;

public class AllWorkGridAdapter extends BaseMultiItemQuickAdapter<WorkIndexEntity,BaseViewHolder> {

  public AllWorkGridAdapter(List<WorkIndexEntity> data) {
    super(data);
    // The type number each entity reports selects which of these layouts BaseMultiItemQuickAdapter
    // inflates for it.
    addItemType(1, R.layout.work_pinned_titleitem_all);
    addItemType(2, R.layout.work_pinned_griditem_all);
    addItemType(6,R.layout.include_work_noshow);
    addItemType(7,R.layout.include_work_noshow);
    addItemType(8,R.layout.include_work_noshow);
  }

  @Override
  protected void convert(BaseViewHolder holder, WorkIndexEntity item) {
    int viewType = holder.getItemViewType();
    switch (viewType) {
      case 1:
        if (item != null) {
          holder.setText(R.id.txt_pTitle, item.getName());
        }
        break;
      case 2:
        if(item != null){

        String name = item.getName();
        if(TextUtils.isEmpty(name)){
          name = "";
        }

        holder.setText(R.id.grid_name, name);

        String picurl = item.getPicUrl();

        Context context = holder.getConvertView().getContext();
        ImageView imageview = holder.getView(R.id.grid_img);

          // With a path, Glide shows the square placeholder while loading and on error, first
          // shows a 20% thumbnail, and sizes the image to 130×130; DiskCacheStrategy.ALL caches
          // both the source and the resized result.
          if(!TextUtils.isEmpty(picurl)){
            Glide.with(context)
                    .load(Constants.imgbase+picurl)
                    .placeholder(R.mipmap.img_placeholder_square)
                    .error(R.mipmap.img_placeholder_square)
                    .thumbnail(0.2f)
                    .override(130,130)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageview);
          }else{
            // Clearing cancels any pending load on this recycled ImageView, so that a finishing
            // request cannot overwrite the generated text drawable.
            Glide.clear(imageview);
            imageview.setImageDrawable(TextDrawableUtil.getRoundRectDrawable(name, RandomColorUtil.getColor(), R.color.white));
          }
          ImageView grid_add = holder.getView(R.id.grid_add);
          if(item.isAddable()){
            grid_add.setVisibility(View.VISIBLE);
          }else{
            // GONE rather than INVISIBLE takes away the icon's space when the entry cannot be
            // added.
            grid_add.setVisibility(View.GONE);
          }
          holder.addOnClickListener(R.id.grid_add);
        }
        break;

      default:
        break;
    }
  }

}
