/* Stand-in for MPAndroidChart's Legend (the library is not served by the registry): where and how the chart lists its labels and colours. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class Legend extends ComponentBase {
    public enum LegendForm {
        NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
    }

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendVerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    public enum LegendDirection {
        LEFT_TO_RIGHT, RIGHT_TO_LEFT
    }

    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private LegendDirection mDirection = LegendDirection.LEFT_TO_RIGHT;
    private LegendForm mForm = LegendForm.SQUARE;
    private boolean mDrawInside;
    private float mFormSize = 8f;
    private float mXEntrySpace = 6f;
    private float mYEntrySpace = 3f;
    private float mFormToTextSpace = 5f;
    private List<LegendEntry> mCustomEntries;

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        mHorizontalAlignment = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return mVerticalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        mVerticalAlignment = alignment;
    }

    public LegendOrientation getOrientation() {
        return mOrientation;
    }

    public void setOrientation(LegendOrientation orientation) {
        mOrientation = orientation;
    }

    public LegendDirection getDirection() {
        return mDirection;
    }

    public void setDirection(LegendDirection direction) {
        mDirection = direction;
    }

    public LegendForm getForm() {
        return mForm;
    }

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public boolean isDrawInsideEnabled() {
        return mDrawInside;
    }

    public void setDrawInside(boolean drawInside) {
        mDrawInside = drawInside;
    }

    /** Form size in pixels. */
    public float getFormSize() {
        // Gives pixels here, while the library's getter returns the stored dp value and its
        // renderer converts it; the same holds for the three space getters below.
        return Utils.convertDpToPixel(mFormSize);
    }

    public void setFormSize(float sizeDp) {
        mFormSize = sizeDp;
    }

    public float getXEntrySpace() {
        return Utils.convertDpToPixel(mXEntrySpace);
    }

    public void setXEntrySpace(float spaceDp) {
        mXEntrySpace = spaceDp;
    }

    public float getYEntrySpace() {
        return Utils.convertDpToPixel(mYEntrySpace);
    }

    public void setYEntrySpace(float spaceDp) {
        mYEntrySpace = spaceDp;
    }

    public float getFormToTextSpace() {
        return Utils.convertDpToPixel(mFormToTextSpace);
    }

    /** Entries that replace the ones built from the data; null goes back to the data's. */
    public void setEntries(List<LegendEntry> entries) {
        // These entries stay until null or resetCustom is given; the library recomputes entries
        // set this way from the data unless setCustom was used.
        mCustomEntries = entries;
    }

    public List<LegendEntry> getCustomEntries() {
        return mCustomEntries;
    }

    public void resetCustom() {
        mCustomEntries = null;
    }
}
