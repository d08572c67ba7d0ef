/*
 * Draws a light-grey horizontal line below every row of a vertical RecyclerView except the last.
 * getItemOffsets reserves the line's height under each qualifying row, and onDraw paints a
 * rectangle into that gap. Both methods must therefore use the same rule for which positions get a
 * line.
 */
package info.jalnoria.taurus.utils.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖直列表的分隔线：每行下方一条 1px 浅灰线（最后一行没有）
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;

    public DividerItemDecoration(Context context) {
        paint.setColor(0xFFE5E5E5);
        // The line is half a density-independent pixel, rounded and never below one. Density 2.0
        // gives 1px, and density 3.0 gives round(1.5) = 2px.
        height = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density * 0.5f));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Position -1 (a view being removed) and the last position get no gap. With 5 items,
        // positions 0 to 3 get one.
        outRect.set(0, 0, 0, position >= 0 && position < count - 1 ? height : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0 || position >= count - 1) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Translation is added so the line moves with rows while they animate.
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
