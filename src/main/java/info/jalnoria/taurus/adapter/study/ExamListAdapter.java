/*
 * Fills each exam row with the exam name in black and an action button whose label depends on
 * whether the exam has been taken. The button is registered as a child click target, so taps on it
 * reach the adapter's child-click listener rather than the row's item-click listener.
 */
package info.jalnoria.taurus.adapter.study;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.study.Exam;

import java.text.DecimalFormat;
import java.util.List;

public class ExamListAdapter extends BaseQuickAdapter<Exam, BaseViewHolder> {
    private String RANK_TYPE;
    private Drawable drawable1;
    private Drawable drawable2;
    private Drawable drawable3;
    private Context mContext;
    private static final int COLUMNS = 2;

    public ExamListAdapter(int layoutResId, List<Exam> data, Context mC) {
        super(layoutResId, data);
        mContext = mC;
    }

    @Override
    protected void convert(BaseViewHolder helper, Exam item) {
        DecimalFormat df = new DecimalFormat("######0.00");
        int pos = helper.getAdapterPosition();
        View view = helper.getConvertView();
        // The context is replaced by the row view's own context on every bind, so the colour
        // lookup below uses that context instead of the one given to the constructor.
        mContext = view.getContext();
        TextView name = helper.getView(R.id.item_name);
        Button opt = helper.getView(R.id.item_btn);
        helper.addOnClickListener(R.id.item_btn);
        String fileName = item.getName();
        // An examed value of 1 gives the view-report label "查看报告"; any other value gives the
        // start-exam label.
        if (item.getExamed() == 1) {
            opt.setText("查看报告");
        } else {
            opt.setText("开始考试");
        }
        name.setTextColor(mContext.getResources().getColor(R.color.black));
        name.setText(fileName);
    }
}
