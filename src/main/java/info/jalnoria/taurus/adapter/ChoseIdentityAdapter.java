/*
 * Binds each MatchsEntity to a row showing an "office-position" label and a company label. When a
 * project name exists, the company label becomes "company-project". The entity's ischose flag sets
 * the selected state of the row container and both text views, so the layout's selectors can
 * highlight the chosen identity.
 */
package info.jalnoria.taurus.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.user.MatchsEntity;

import java.util.List;

public class ChoseIdentityAdapter extends BaseQuickAdapter<MatchsEntity,BaseViewHolder> {

    public ChoseIdentityAdapter(int layoutResId, List<MatchsEntity> data) {
        super(layoutResId,data);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MatchsEntity matchsEntity) {
        // Null or empty fields become empty strings, so the labels never print "null". Because the
        // dash is always added, office "HR" with no position still yields "HR-".
        String companyName =TextUtils.isEmpty(matchsEntity.getCompanyName())?"":matchsEntity.getCompanyName();
        String officeName = TextUtils.isEmpty(matchsEntity.getOfficeName())?"":matchsEntity.getOfficeName();
        String PositionName =TextUtils.isEmpty(matchsEntity.getPositionName())?"":matchsEntity.getPositionName();
        String ProjectName =TextUtils.isEmpty(matchsEntity.getProjectName())?"":matchsEntity.getProjectName();
        String DepartName = officeName + "-" + PositionName;
        String CompanyName = !TextUtils.isEmpty(ProjectName) ?companyName + "-" + ProjectName :companyName;
        LinearLayout linearLayout = baseViewHolder.getView(R.id.identity_ll);
        TextView identityBtn = baseViewHolder.getView(R.id.identity_name_btn);
        TextView companyBtn = baseViewHolder.getView(R.id.identity_company_btn);
        identityBtn.setText(DepartName);
        companyBtn.setText(CompanyName);
        linearLayout.setSelected(matchsEntity.isIschose());
        identityBtn.setSelected(matchsEntity.isIschose());
        companyBtn.setSelected(matchsEntity.isIschose());
    }
}
