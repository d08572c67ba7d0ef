/*
 * Binds one fee-type row per entity, with its name and an input field. The rows' EditTexts are
 * kept in a list indexed by data position, so callers can read the entered values through
 * getEditTexts.
 */
package info.jalnoria.taurus.adapter.customservice;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.customerservice.collection.CollectFeeTypeEntity;

import java.util.ArrayList;
import java.util.List;

public class CollectTypeItemAdapter extends BaseQuickAdapter<CollectFeeTypeEntity, BaseViewHolder> {

    private ArrayList<EditText> editTexts = new ArrayList<>();


    public CollectTypeItemAdapter(int layoutResId, List<CollectFeeTypeEntity> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CollectFeeTypeEntity item) {
        helper.setText(R.id.tv_type_name, item.getName());
        EditText feeValue = (EditText) helper.getView(R.id.fee_value);
        // On the first bind of a view, the layout's original hint and unit text are stored in a
        // tag, so rows recycled from the special "收缴户数" row can be restored in the else branch
        // below.
        if (feeValue.getTag(R.id.fee_value) == null) {
            feeValue.setTag(R.id.fee_value, new CharSequence[]{feeValue.getHint(),
                    ((TextView) helper.getView(R.id.title_unit)).getText()});
        }
        CharSequence[] defaults = (CharSequence[]) feeValue.getTag(R.id.fee_value);
        if (TextUtils.equals(item.getName(), "收缴户数")) {

            helper.setText(R.id.title_unit, "户");

            ((EditText) helper.getView(R.id.fee_value)).setHint("输入户数");
        } else {
            helper.setText(R.id.title_unit, defaults[1]);
            feeValue.setHint(defaults[0]);
        }
        // Each bind stores the row's EditText at its data position, so the list follows row order.
        int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
        // Padding with null lets set() reach pos; for example, pos 3 with an empty list adds four
        // nulls, and positions not yet bound stay null.
        while (editTexts.size() <= pos) {
            editTexts.add(null);
        }
        editTexts.set(pos, feeValue);


    }

    public ArrayList<EditText> getEditTexts() {
        return editTexts;
    }

    public void setEditTexts(ArrayList<EditText> editTexts) {
        this.editTexts = editTexts;
    }
}
