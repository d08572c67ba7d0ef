package info.jalnoria.taurus.adapter.customservice;

import android.text.TextUtils;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.customerservice.collection.CollectFeeTypeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Fee type input rows. Each row's value EditText is collected so the caller can read all entered
 * values.
 */
public class CollectTypeItemAdapter extends BaseQuickAdapter<CollectFeeTypeEntity, BaseViewHolder> {

    private ArrayList<EditText> editTexts = new ArrayList<>();


    public CollectTypeItemAdapter(int layoutResId, List<CollectFeeTypeEntity> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CollectFeeTypeEntity item) {
        helper.setText(R.id.tv_type_name, item.getName());
        // The "收缴户数" type counts households, so its unit and hint change to households.
        if (TextUtils.equals(item.getName(), "收缴户数")) {

            helper.setText(R.id.title_unit, "户");

            ((EditText) helper.getView(R.id.fee_value)).setHint("输入户数");
        }
        // Every bind appends. Binding the same row again adds its EditText again, and the list
        // follows bind order.
        editTexts.add((EditText) helper.getView(R.id.fee_value));


    }

    public ArrayList<EditText> getEditTexts() {
        return editTexts;
    }

    public void setEditTexts(ArrayList<EditText> editTexts) {
        this.editTexts = editTexts;
    }
}
