/*
 * Binds a four-level expandable inspection progress report into one RecyclerView list, choosing a
 * layout and binding rules for each item view type. The constructor maps each of the four type
 * constants to a layout supplied by the caller. convert casts each entity to the class that
 * matches its view type, so an item's type and class must agree or the cast throws. Level-1 and
 * level-2 rows call restoreDefaults first, so a recycled holder drops the colours, visibility and
 * text left by an earlier abnormal row before the new state is applied.
 */
package info.jalnoria.taurus.adapter.customservice;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessReportCategory;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessReportContentItem;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessReportlv1Item;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessReportlv2Item;

import java.util.List;

/**
 * <p>
 * <p>
 * 巡检进度报表
 */

public class InspectExpandReportAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View type codes. Each item's type must be one of these values so that the constructor's
     * addItemType calls give it a layout.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;
    public static final int TYPE_CONTENT = 3;
    private static final String TAG = InspectExpandReportAdapter.class.getSimpleName();


    /**
     * The layouts for levels 1 and 2 and for content rows must hold both tv_date and tv_status;
     * the level-0 layout only needs tv_date.
     */
    public InspectExpandReportAdapter(List<MultiItemEntity> data, int type0Layoout, int type1Layoout,
                                      int type2Layout, int content) {
        super(data);
        addItemType(TYPE_LEVEL_0, type0Layoout);
        addItemType(TYPE_LEVEL_1, type1Layoout);
        addItemType(TYPE_LEVEL_2, type2Layout);
        addItemType(TYPE_CONTENT, content);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {

        switch (baseViewHolder.getItemViewType()) {
            case TYPE_LEVEL_0:
                InspectionProcessReportCategory category = (InspectionProcessReportCategory) multiItemEntity;
                baseViewHolder.setText(R.id.tv_date, category.getCategoryName())
                ;
                break;

            case TYPE_LEVEL_1:
                InspectionProcessReportlv1Item item1 = (InspectionProcessReportlv1Item) multiItemEntity;
                restoreDefaults(baseViewHolder);
                baseViewHolder.setText(R.id.tv_date, "▪ " + item1.getItemName());
                // A null exception list means the level-1 item has no exceptions, and "完好" is
                // shown only when the item is not in a room; otherwise the status keeps the
                // defaults that restoreDefaults put back. A non-null list, even an empty one,
                // marks the row abnormal in #f44336.
                if (item1.getExceList() == null) {
                    if (!item1.isInRoom()) {
                        baseViewHolder.setVisible(R.id.tv_status, true);
                        baseViewHolder.setText(R.id.tv_status, "完好");
                    }
                } else {

                    baseViewHolder.setVisible(R.id.tv_status, true);
                    baseViewHolder.setText(R.id.tv_status, "异常");
                    baseViewHolder.setTextColor(R.id.tv_date, Color.parseColor("#f44336"));
                    baseViewHolder.setTextColor(R.id.tv_status, Color.parseColor("#f44336"));

                }
                break;
            case TYPE_LEVEL_2:
                InspectionProcessReportlv2Item item = (InspectionProcessReportlv2Item) multiItemEntity;
                restoreDefaults(baseViewHolder);
                baseViewHolder.setText(R.id.tv_date, item.getItemName())
                ;
                // The exception list sets the abnormal look first; a non-null handle string then
                // replaces the status text, and "已解决" switches only the status to #379DFF while
                // the name stays #f44336.
                if (item.getExceList() != null) {
                    baseViewHolder.setVisible(R.id.tv_status, true);
                    baseViewHolder.setText(R.id.tv_status, "异常");
                    baseViewHolder.setTextColor(R.id.tv_date, Color.parseColor("#f44336"));
                    baseViewHolder.setTextColor(R.id.tv_status, Color.parseColor("#f44336"));
                }

                if (item.getContentstrhandle() != null) {
                    baseViewHolder.setVisible(R.id.tv_status, true);
                    baseViewHolder.setTextColor(R.id.tv_date, Color.parseColor("#f44336"));

                    baseViewHolder.setText(R.id.tv_status, item.getContentstrhandle());
                    if (item.getContentstrhandle().equals("已解决")) {
                        baseViewHolder.setTextColor(R.id.tv_status, Color.parseColor("#379DFF"));
                    } else {
                        baseViewHolder.setTextColor(R.id.tv_status, Color.parseColor("#f44336"));
                    }
                }

                break;
            case TYPE_CONTENT:
                InspectionProcessReportContentItem contentItem = (InspectionProcessReportContentItem) multiItemEntity;
                baseViewHolder.setText(R.id.tv_date, contentItem.getExceName())

                ;
                // The content row always shows its handle string as the status, and that string
                // must be non-null because equals is called on it below.
                baseViewHolder.setVisible(R.id.tv_status, true);
                if (contentItem.isInRoom()) {
                    baseViewHolder.setText(R.id.tv_status, contentItem.getStrHandle());
                } else {
                    baseViewHolder.setText(R.id.tv_status, contentItem.getStrHandle());
                }
                baseViewHolder.setTextColor(R.id.tv_date, Color.parseColor("#f44336"));
                baseViewHolder.setTextColor(R.id.tv_status, Color.parseColor("#f44336"));

                // Both views were set to #f44336 just above, so this check must run after them for
                // "已解决" to end up in #379DFF.
                if (contentItem.getStrHandle().equals("已解决")) {
                    baseViewHolder.setTextColor(R.id.tv_status, Color.parseColor("#379DFF"));
                }

                break;

        }
    }

    /**
     * The first call on a holder stores the layout's inflated state in view tags keyed by the view
     * ids: the date colours, plus a status tuple of {colours, visibility, text}. Later calls write
     * that snapshot back. The snapshot is taken before convert changes anything, because each
     * level-1 or level-2 row calls this before its other setters.
     */
    private void restoreDefaults(BaseViewHolder holder) {
        TextView date = holder.getView(R.id.tv_date);
        TextView status = holder.getView(R.id.tv_status);
        if (date.getTag(R.id.tv_date) == null) {
            date.setTag(R.id.tv_date, date.getTextColors());
            status.setTag(R.id.tv_status, new Object[]{status.getTextColors(), status.getVisibility(), status.getText()});
        }
        Object[] statusDefaults = (Object[]) status.getTag(R.id.tv_status);
        date.setTextColor((ColorStateList) date.getTag(R.id.tv_date));
        status.setTextColor((ColorStateList) statusDefaults[0]);
        // The visibility was stored as an Integer by autoboxing, so it unboxes back to the
        // original int.
        status.setVisibility((Integer) statusDefaults[1]);
        status.setText((CharSequence) statusDefaults[2]);
    }
}
