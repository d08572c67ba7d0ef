/*
 * Shows each search result as a single row holding its name.
 */
package info.jalnoria.taurus.adapter.chargecode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.chargecode.CodeSearchListEntity;

import java.util.List;

public class SearchListAdapter extends BaseQuickAdapter<CodeSearchListEntity, BaseViewHolder> {
    public SearchListAdapter(int layoutResId, List<CodeSearchListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CodeSearchListEntity codeListEntity) {
        holder.setText(R.id.search_name_tv, codeListEntity.getName());
    }
}
