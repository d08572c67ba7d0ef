/*
 * List view that draws a copy of the current section's header over the top of the list after
 * normal drawing. The adapter marks header view types through isItemViewTypePinned, and sectionOf
 * walks back from a position to the nearest header. dispatchDraw builds and caches that header's
 * view and pushes it upward as the next header reaches it. A data change drops the cache.
 */
package info.jalnoria.taurus.widget.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组标题置顶的列表：适配器说明哪种条目是分组标题，滚动时当前分组的标题固定在顶部
 */
public class PinnedSectionListView extends ListView {

    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    private View pinned;
    private int pinnedPosition = -1;

    public PinnedSectionListView(Context context) {
        super(context);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns the nearest header position at or before the given position. It returns -1 when
     * there is none or the adapter lacks the interface. With headers at 0 and 5, position 7 gives
     * 5.
     */
    private int sectionOf(int position) {
        ListAdapter a = getAdapter();
        if (!(a instanceof PinnedSectionListAdapter)) {
            return -1;
        }
        for (int i = Math.min(position, a.getCount() - 1); i >= 0; i--) {
            if (((PinnedSectionListAdapter) a).isItemViewTypePinned(a.getItemViewType(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void handleDataChanged() {
        super.handleDataChanged();
        // The cached header may show outdated data, so it is rebuilt on the next draw.
        pinned = null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int section = getChildCount() > 1 ? sectionOf(getFirstVisiblePosition()) : -1;
        // Nothing is pinned when no header lies above the first row, or when that header is itself
        // the first row and its top is still in view.
        if (section < 0 || (section == getFirstVisiblePosition() && getChildAt(0).getTop() >= 0)) {
            return;
        }
        if (section != pinnedPosition || pinned == null) {
            // Passing null as convertView creates a fresh view that is not one of the list's rows.
            // It is measured to the list's inner width and its own natural height.
            pinned = getAdapter().getView(section, null, this);
            pinned.measure(MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pinned.layout(0, 0, pinned.getMeasuredWidth(), pinned.getMeasuredHeight());
            pinnedPosition = section;
        }
        // 下一个分组标题顶上来时把当前标题推上去
        int offset = 0;
        for (int i = 1; i < getChildCount(); i++) {
            int pos = getFirstVisiblePosition() + i;
            if (sectionOf(pos) == pos) {
                // If the next header's top is at 30 and the pinned view is 50 tall, the offset is
                // -20 and the pinned header slides up. While that top is at or below the pinned
                // height, the offset stays 0.
                offset = Math.min(0, getChildAt(i).getTop() - pinned.getHeight());
                break;
            }
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), offset);
        pinned.draw(canvas);
        canvas.restore();
    }
}
