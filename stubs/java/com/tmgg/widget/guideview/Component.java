/* Stand-in for the original build's guide-view module (not served by the registry): a view shown beside the highlighted target of a Guide. */
package com.tmgg.widget.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    int FIT_START = 16;
    int FIT_END = 32;
    int FIT_CENTER = 48;

    int ANCHOR_LEFT = 1;
    int ANCHOR_RIGHT = 2;
    int ANCHOR_BOTTOM = 3;
    int ANCHOR_TOP = 4;
    int ANCHOR_OVER = 5;

    View getView(LayoutInflater inflater);

    /** One of the ANCHOR_ values: on which side of the target the view goes. */
    int getAnchor();

    /** One of the FIT_ values: how the view lines up with the target along that side. */
    int getFitPosition();

    /** Offsets in dp. */
    int getXOffset();

    int getYOffset();
}
