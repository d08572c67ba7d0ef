/*
 * Renders a mixed notice list with BaseMultiItemQuickAdapter. The constructor maps item type 1 to
 * a title layout, 2 to a notice row and 3 to a web view layout, and the base class picks each
 * row's layout from its entity's type. convert then fills the views by holder type: type 1 gets a
 * title and an unread label, and type 2 gets author, time, title, read and click counts plus
 * unread styling. Type 3 rows are inflated, but convert writes nothing into them.
 */
package info.jalnoria.taurus.adapter.notice;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.notice.NoticeMultiEntity;

import java.util.List;

public class NoticeListAdapter extends BaseMultiItemQuickAdapter<NoticeMultiEntity, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NoticeMultiEntity mdata) {

        // The context comes from the row view because the adapter keeps none. It is used only to
        // resolve the two text colors.
        Context context1 = baseViewHolder.getConvertView().getContext();
            switch (baseViewHolder.getItemViewType()){
                // title item
                case 1:
                    TextView tv_title = baseViewHolder.getView(R.id.tv_notice_title);
                    TextView tv_count = baseViewHolder.getView(R.id.tv_readCount);
                    baseViewHolder.setText(R.id.tv_notice_title,mdata.getTitle());
                    // A zero count sets empty text instead of hiding the view, so a recycled
                    // header never keeps an old count. For example, a count of 3 yields the label
                    // with 3 inside full-width parentheses.
                    if (mdata.getUnreadCount()!=0){
                        tv_count.setText("（未读"+mdata.getUnreadCount()+"）");
                    }else {
                        tv_count.setText("");
                    }
                    break;
                // list item
                case 2:
                    TextView tv_notice_title = (TextView) baseViewHolder.getView(R.id.notice_tv_title);
                    ImageView redPoint = (ImageView) baseViewHolder.getView(R.id.redpoint);
                    baseViewHolder.setText(R.id.notice_tv_createBy,"发布人："+mdata.getCreateBy());
                    baseViewHolder.setText(R.id.notice_tv_createTime,mdata.getCreateDate());
                    baseViewHolder.setText(R.id.notice_tv_title,mdata.getTitle());
                    String readCount = String.valueOf(mdata.getReadCount());
                    String hits = String.valueOf(mdata.getHits());
                    baseViewHolder.setText(R.id.read_count,readCount);
                    baseViewHolder.setText(R.id.click_count,hits);

                    int color_black = context1.getResources().getColor(R.color.text_color_black);
                    int color_grey = context1.getResources().getColor(R.color.text_color_grey);
                    // Read flag 0 marks an unread notice: black, fake-bold title and a visible
                    // dot. Any other flag gives a grey, regular title and an INVISIBLE dot. Both
                    // branches set all three, so reused rows are fully reset.
                    if (mdata.getReadFlag()==0){
                        tv_notice_title.setTextColor(color_black);
                        tv_notice_title.getPaint().setFakeBoldText(true);
                        redPoint.setVisibility(View.VISIBLE);
                    }else {
                        tv_notice_title.setTextColor(color_grey);
                        tv_notice_title.getPaint().setFakeBoldText(false);
                        redPoint.setVisibility(View.INVISIBLE);
                    }
                    break;
                default:
                    break;


            }

        }

    /**
     * These type ids must match the cases convert switches on and the item types the entities
     * report.
     */
    public NoticeListAdapter(List<NoticeMultiEntity> datas) {
        super(datas);
        addItemType(2, R.layout.item_notice_list);
        addItemType(1, R.layout.item_notice_title);
        addItemType(3, R.layout.item_notice_webview);
    }
}
