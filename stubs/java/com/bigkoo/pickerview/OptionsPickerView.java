/* Stand-in for Android-PickerView 3.x's OptionsPickerView (the library is not served by the registry): a dialog of one to
 * three linked option columns; "确定" gives the chosen positions to OnOptionsSelectListener. Appearance settings are accepted, not applied. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

/**
 * Columns here are platform NumberPickers inside a plain Dialog, whereas the library draws its own
 * wheel views.
 */
public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private boolean cancelable = true;
        private String title;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) { this.title = title; return this; }
        public Builder setOutSideCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }
        /**
         * This setter and the two below only return the builder in this stub; the library applies
         * the divider colour, the centre text colour and the content text size to its wheels.
         */
        public Builder setDividerColor(int color) { return this; }
        public Builder setTextColorCenter(int color) { return this; }
        public Builder setContentTextSize(int size) { return this; }

        public <T> OptionsPickerView<T> build() {
            OptionsPickerView<T> view = new OptionsPickerView<>(context, listener);
            view.cancelable = cancelable;
            view.title = title;
            return view;
        }
    }

    private final OnOptionsSelectListener listener;
    private List<T> items1;
    private List<? extends List<T>> items2;
    private List<? extends List<? extends List<T>>> items3;
    private final int[] selected = new int[3];
    private NumberPicker picker1, picker2, picker3;

    protected OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<? extends List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<? extends List<T>> options2, List<? extends List<? extends List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
    }

    public void setSelectOptions(int option1) { setSelectOptions(option1, 0, 0); }
    public void setSelectOptions(int option1, int option2) { setSelectOptions(option1, option2, 0); }
    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
    }

    @Override
    protected void addColumns(LinearLayout columns) {
        picker1 = column(columns, null);
        picker2 = items2 != null ? column(columns, null) : null;
        picker3 = items3 != null ? column(columns, null) : null;
        fill(picker1, items1, selected[0]);
        fillLinked(selected[1], selected[2]);
        picker1.setOnValueChangedListener((picker, oldVal, newVal) -> fillLinked(0, 0));
        if (picker2 != null) picker2.setOnValueChangedListener((picker, oldVal, newVal) -> fillLinked(newVal, 0));
    }

    private void fillLinked(int selection2, int selection3) {
        int option1 = picker1.getValue();
        if (picker2 != null) fill(picker2, option1 < items2.size() ? items2.get(option1) : null, selection2);
        if (picker3 != null) {
            List<? extends List<T>> level = option1 < items3.size() ? items3.get(option1) : null;
            int option2 = picker2 != null ? picker2.getValue() : 0;
            fill(picker3, level != null && option2 < level.size() ? level.get(option2) : null, selection3);
        }
    }

    private static void fill(NumberPicker picker, List<?> items, int selection) {
        int n = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(1, n)];
        texts[0] = "";
        for (int i = 0; i < n; i++) texts[i] = String.valueOf(items.get(i));
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(Math.max(0, Math.min(selection, texts.length - 1)));
    }

    @Override
    protected void onSubmit(View v) {
        if (items1 == null || items1.isEmpty()) return;
        selected[0] = picker1.getValue();
        selected[1] = picker2 != null ? picker2.getValue() : 0;
        selected[2] = picker3 != null ? picker3.getValue() : 0;
        if (listener != null) listener.onOptionsSelect(selected[0], selected[1], selected[2], v);
    }
}
