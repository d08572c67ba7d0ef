/*
 * Binds each study entry to a card showing title, video duration, speaker, introduction and a
 * cover image loaded with Glide. The bottom section is hidden for items whose type is "0" and
 * shown for every other type.
 */
package info.jalnoria.taurus.adapter.study;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.study.StudyListBean;

import java.util.List;

public class FilterStudyListAdapter extends BaseQuickAdapter<StudyListBean, BaseViewHolder> {

    private Context mContext;

    public FilterStudyListAdapter(int layoutResId, List<StudyListBean> data, Context mC) {
        super(layoutResId, data);
        mContext = mC;
    }

    @Override
    protected void convert(BaseViewHolder holder, StudyListBean StudyList) {
        View view = holder.getConvertView();
        // Glide is started with the row view's context instead of the one passed to the
        // constructor.
        mContext = view.getContext();
        ImageView imageView = holder.getView(R.id.filter_study_image);
        RelativeLayout realtom = holder.getView(R.id.study_list_item_bottom);
        // TextUtils.equals returns false for a null type, so a null type keeps the bottom section
        // visible. Both branches set visibility because a recycled row keeps the previous item's
        // state.
        if (TextUtils.equals("0", StudyList.getType())){
            realtom.setVisibility(View.GONE);
        }else{
            realtom.setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.filter_study_title, StudyList.getName());
        holder.setText(R.id.filter_study_time_tv, StudyList.getVideoTime());
        holder.setText(R.id.filter_study_user_tv, StudyList.getSpeaker());
        holder.setText(R.id.filter_study_content, StudyList.getStudyIntr());
        // The stored image path is relative and is appended to Constants.imgbase. The placeholder
        // shows while loading, and the error drawable replaces it if the load fails.
        String uri = Constants.imgbase + StudyList.getImage();
        Glide.with(mContext)
                .load(uri)
                .placeholder(R.drawable.kf_pic_thumb_bg)
                .error(R.drawable.kf_image_download_fail_icon)
                .into(imageView);
    }
}
