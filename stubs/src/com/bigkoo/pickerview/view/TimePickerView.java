// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView (not served by a registry):
// a dialog with Android's DatePicker, TimePicker and a seconds NumberPicker (as the type asks) under the
// caller's custom layout; returnData() hands the chosen Date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

@SuppressWarnings("deprecation")
public class TimePickerView {
    private final TimePickerBuilder options;
    private final Dialog dialog;
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private final NumberPicker secondPicker;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        Calendar c = options.date != null ? options.date : Calendar.getInstance();
        LinearLayout content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, content, false);
            content.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        }
        boolean[] type = options.type;
        datePicker = new DatePicker(options.context);
        if (options.startDate != null) {
            datePicker.setMinDate(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null) {
            datePicker.setMaxDate(options.endDate.getTimeInMillis());
        }
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (type[0] || type[1] || type[2]) {
            content.addView(datePicker);
        }
        timePicker = new TimePicker(options.context);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(c.get(Calendar.HOUR_OF_DAY)); // (minSdk 21: not setHour)
        timePicker.setCurrentMinute(c.get(Calendar.MINUTE));
        if (type[3] || type[4]) {
            content.addView(timePicker);
        }
        secondPicker = new NumberPicker(options.context);
        secondPicker.setMinValue(0);
        secondPicker.setMaxValue(59);
        secondPicker.setValue(c.get(Calendar.SECOND));
        if (type[5]) {
            content.addView(secondPicker);
        }
        if (options.layoutRes == 0) {
            Button submit = new Button(options.context);
            submit.setText(android.R.string.ok);
            submit.setOnClickListener(v -> {
                returnData();
                dismiss();
            });
            content.addView(submit);
        }
        dialog = new Dialog(options.context);
        if (options.title != null && options.layoutRes == 0) {
            dialog.setTitle(options.title);
        }
        dialog.setContentView(content);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the date and time now set in the pickers to the listener. */
    public void returnData() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), secondPicker.getValue());
        if (options.listener != null) {
            // The view argument is always null in this stub, unlike Android-PickerView, which
            // hands the listener the view that was given when the picker was shown.
            options.listener.onTimeSelect(c.getTime(), null);
        }
    }
}
