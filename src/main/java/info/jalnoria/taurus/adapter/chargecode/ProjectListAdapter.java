/*
 * Shows selectable project names, colors the chosen one blue and marks its view selected. The
 * choice comes from each entity's isChose flag, so callers update that flag and refresh to move
 * the highlight.
 */
package info.jalnoria.taurus.adapter.chargecode;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.chargecode.CodeListEntity;

import java.util.List;

public class ProjectListAdapter extends BaseQuickAdapter<CodeListEntity, BaseViewHolder> {
    public ProjectListAdapter(int layoutResId, List<CodeListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CodeListEntity codeListEntity) {
        TextView inflate =holder.getView(R.id.project_name_tv);
        holder.setText(R.id.project_name_tv, codeListEntity.getName());
        // The else branch resets the color because the same view may have shown a chosen project
        // earlier.
        if(codeListEntity.isChose()){
            inflate.setTextColor(mContext.getResources().getColor(R.color.text_color_bule));
        }else{
            inflate.setTextColor(mContext.getResources().getColor(R.color.black_33));
        }
        // The same flag drives the selected state, so state-list resources in the layout match the
        // text color.
        inflate.setSelected(codeListEntity.isChose());
    }
}
