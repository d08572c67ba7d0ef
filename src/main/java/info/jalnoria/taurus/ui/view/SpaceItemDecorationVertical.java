/*
 * Adds vertical spacing: every item gets mSpace below it, and the item at adapter position 0 also
 * gets mSpace above it, so gaps are never doubled.
 */
package info.jalnoria.taurus.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecorationVertical extends RecyclerView.ItemDecoration {
    int mSpace;

    public SpaceItemDecorationVertical(int mSpace) {
        this.mSpace = mSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // The base call resets outRect to zero, so the sides not set here stay at zero.
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = mSpace;
        // getChildAdapterPosition returns NO_POSITION (-1) for a view that is being removed, so
        // such a view gets no top space.
        if (parent.getChildAdapterPosition(view)==0)
            outRect.top = mSpace;
    }
}
