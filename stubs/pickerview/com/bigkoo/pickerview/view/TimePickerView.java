// Stand-in for Android-PickerView: TimePickerView, one wheel per shown date field; submit reports the date, kept within the range.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final Calendar mDate;

    public TimePickerView(PickerOptions options) {
        super(options);
        mDate = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        int[] min = {options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        // Unlike the library, whose wheels follow the range and each month's length, only the year
        // wheel is bounded here; day runs 1–31 and submit clamps it, so 31 April gives 30.
        int[] max = {options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100, 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) continue;
            NumberPicker wheel = addWheel();
            wheel.setMinValue(min[i]);
            wheel.setMaxValue(max[i]);
            final String label = options.label[i];
            wheel.setFormatter(value -> value + label);
            wheel.setValue(mDate.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            mWheels[i] = wheel;
        }
    }

    @Override
    protected void returnData(View v) {
        Calendar date = (Calendar) mDate.clone();
        int day = mWheels[2] != null ? mWheels[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (i != 2 && mWheels[i] != null) date.set(FIELDS[i], mWheels[i].getValue() - (i == 1 ? 1 : 0));
        }
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (mOptions.startDate != null && date.before(mOptions.startDate)) date = (Calendar) mOptions.startDate.clone();
        if (mOptions.endDate != null && date.after(mOptions.endDate)) date = (Calendar) mOptions.endDate.clone();
        mOptions.timeSelectListener.onTimeSelect(date.getTime(), v);
    }
}
