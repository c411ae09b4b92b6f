// Stand-in for Android-PickerView: OptionsPickerView, up to three linked wheels; submit reports the picked indexes.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private final NumberPicker mWheel3;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel3 = addWheel();
        mWheel1.setOnValueChangedListener((picker, oldVal, newVal) -> refill());
        mWheel2.setOnValueChangedListener((picker, oldVal, newVal) -> fill(mWheel3, level3()));
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        fill(mWheel1, options1Items);
        refill();
    }

    private void refill() {
        int i = mWheel1.getValue();
        fill(mWheel2, mOptions2 != null && i < mOptions2.size() ? mOptions2.get(i) : null);
        fill(mWheel3, level3());
    }

    private List<T> level3() {
        int i = mWheel1.getValue();
        int j = mWheel2.getValue();
        if (mOptions3 == null || i >= mOptions3.size() || j >= mOptions3.get(i).size()) return null;
        return mOptions3.get(i).get(j);
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        int size = items == null ? 0 : items.size();
        String[] names = new String[Math.max(size, 1)];
        names[0] = "";
        for (int i = 0; i < size; i++) {
            Object item = items.get(i);
            names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
    }

    @Override
    protected void returnData(View v) {
        mOptions.optionsSelectListener.onOptionsSelect(mWheel1.getValue(), mWheel2.getValue(), mWheel3.getValue(), v);
    }
}
