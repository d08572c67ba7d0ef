/*
 * Adds horizontal spacing between RecyclerView items: every item gets mSpace on its right, and
 * only the first adapter item also gets it on its left.
 */
package info.jalnoria.taurus.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    int mSpace;

    public SpaceItemDecoration(int mSpace) {
        this.mSpace = mSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.right = mSpace;
        // With mSpace 8 and three items, this gives 8 before the first item, 8 between each pair
        // and 8 after the last, with no doubled gap.
        if (parent.getChildAdapterPosition(view)==0) outRect.left = mSpace;
    }
}
