/*
 * Item decoration for linear RecyclerView lists that draws a divider after every item, including
 * the last, using a colour and size from resources. getItemOffsets reserves the gap beside each
 * item, and onDraw fills it. The divider goes under rows in vertical lists and to the right of
 * columns in horizontal ones.
 */
package info.jalnoria.taurus.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 线性列表的彩色分隔线：颜色与粗细取自资源，竖直列表画在行下方，水平列表画在列右侧
 */
public class LinearLayoutColorDivider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;
    private final int orientation;

    public LinearLayoutColorDivider(Resources resources, int colorRes, int sizeRes, int orientation) {
        paint.setColor(resources.getColor(colorRes));
        this.size = resources.getDimensionPixelSize(sizeRes);
        this.orientation = orientation;
    }

    private boolean vertical() {
        // Any value other than HORIZONTAL is treated as vertical.
        return orientation != LinearLayoutManager.HORIZONTAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (vertical()) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical()) {
                // The line starts after the bottom margin, filling the gap that getItemOffsets
                // reserved, and spans the list's width inside its padding.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            } else {
                int left = child.getRight() + lp.rightMargin;
                // In horizontal lists the line spans the list's height inside its top and bottom
                // padding.
                c.drawRect(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
