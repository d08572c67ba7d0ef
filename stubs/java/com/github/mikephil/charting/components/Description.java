/* Stand-in for MPAndroidChart's Description (the library is not served by the registry): a small text in the chart's corner. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String mText = "";

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }
}
