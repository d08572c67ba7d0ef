/* Stand-in for the original build's TimePickerViewNormal (a variant of Android-PickerView's TimePickerView, not served):
 * the same date/time dialog with its own Builder and listener type. */
package com.bigkoo.pickerview;

import android.content.Context;

public class TimePickerViewNormal extends TimePickerView {

    public interface OnTimeSelectListener extends TimePickerView.OnTimeSelectListener {
    }

    public static class Builder extends TimePickerView.Options<Builder> {
        public Builder(Context context, OnTimeSelectListener listener) {
            super(context, listener);
        }

        public TimePickerViewNormal build() {
            return new TimePickerViewNormal(this);
        }
    }

    protected TimePickerViewNormal(Builder builder) {
        super(builder);
    }
}
