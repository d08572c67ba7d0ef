/*
 * Binds a draggable grid of work entries. Each cell shows a name and an image: either one loaded
 * by Glide from Constants.imgbase plus the entry's path, or, when there is no path, a rounded
 * drawable of the name in a random colour. The BaseItemDraggableAdapter base supplies the drag
 * behaviour. This class only fills the cell and registers its delete button for child clicks.
 */
package info.jalnoria.taurus.adapter.work;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.WorkIndexEntity;
import info.jalnoria.taurus.utils.RandomColorUtil;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;

import java.util.List;

public class CommonWorkGridAdapter extends BaseItemDraggableAdapter<WorkIndexEntity, BaseViewHolder> {

  public CommonWorkGridAdapter(int layoutResId, List<WorkIndexEntity> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder holder, WorkIndexEntity item) {

    if (item != null) {
      String name = item.getName();
      // A null or empty name becomes an empty string, so both the text view and the text drawable
      // receive a non-null value.
      if(TextUtils.isEmpty(name)){
        name = "";
      }
      holder.setText(R.id.grid_name, name);

      String picurl = item.getPicUrl();

      Context context = holder.getConvertView().getContext();
      ImageView imageview = holder.getView(R.id.grid_img);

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
        // Clearing first stops an earlier load on this reused view from replacing the generated
        // drawable when it completes.
        Glide.clear(imageview);
        imageview.setImageDrawable(TextDrawableUtil.getRoundRectDrawable(name, RandomColorUtil.getColor(), R.color.white));
      }

      holder.addOnClickListener(R.id.grid_delete);
    }
  }

}
