/*
 * Binds selectable projects into rows showing the project name, with an image whose selected state
 * follows the item's chosen flag.
 */
package info.jalnoria.taurus.adapter.qualitycheck;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.organizationstructure.OrgaData;

import java.util.List;

public class CheckChoseProjectAdapter extends BaseQuickAdapter<OrgaData.ObjBean.ProjectListBean, BaseViewHolder> {
    public CheckChoseProjectAdapter(int res, List<OrgaData.ObjBean.ProjectListBean> data) {
        super(res, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrgaData.ObjBean.ProjectListBean item) {

        helper.setText(R.id.chose_name,item.getPrName());
        ImageView imageView = (ImageView) helper.getView(R.id.chose_img);
        // The selected state is set on every bind, so a recycled row always reflects the current
        // item's choice.
        imageView.setSelected(item.isChosed());

    }
}
