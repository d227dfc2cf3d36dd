/*
 * Builds year-to-second date-time pickers from the pickerview library that write the chosen moment
 * into a TextView as yyyy-MM-dd HH:mm:ss. Each public method builds one picker with the same
 * range, labels and custom layout and stores it in its own static field, and the layout's submit
 * and cancel views reach the picker through that field. The methods only build the picker, and
 * nothing here calls show(). The caller displays it later through primaryPicker or
 * secondaryPicker, which stay null until the matching method has run. Submitting fires
 * onTimeSelect, which formats the date and sets the text.
 */
package com.calmeria.epidemic.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calmeria.epidemic.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class DateTimePickerHelper {

    /**
     * These fields keep the last picker built by each method. The click listeners read a field
     * when clicked, not when built, so after a second call to the same method even the older
     * layout's buttons act on the newest picker.
     */
    public static TimePickerView primaryPicker;
    public static TimePickerView secondaryPicker;


    private static String formatDateTime(Date date) {
        // A new SimpleDateFormat is made per call, in the device's default locale and time zone.
        // HH gives a 24-hour clock, so a chosen 3 pm shows as 15:00:00.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date);
    }

    /**
     * Builds a six-column date-time picker bound to showDateTime and stores it in
     * primaryPicker, so each call replaces the previous picker.
     */
    public static void showDateTimePicker(Context context, final TextView showDateTime) {
        //时间选择器
        Date date = new Date(System.currentTimeMillis());
        // Each pattern ends with a space that Double.parseDouble trims, so a month text of "03 "
        // becomes 3.0 and then 3. These three values only feed the end bound below.
        int year = (int) Double.parseDouble(new SimpleDateFormat("yyyy ").format(date));
        int month = (int) Double.parseDouble(new SimpleDateFormat("MM ").format(date));
        int day = (int) Double.parseDouble(new SimpleDateFormat("dd ").format(date));

        //当前时间
        Calendar selectedDate = Calendar.getInstance();

        //起始时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is January. set leaves the time of day from
        // getInstance untouched, so the lower bound carries the current hour, minute and second.
        startDate.set(2001, 0, 1);

        //结束时间
        Calendar endDate = Calendar.getInstance();
        // month - 1 turns the 1-based month from the formatter into Calendar's zero-based value
        // (month 3 becomes index 2). The upper bound is today's month and day ten years ahead, at
        // the current time of day.
        endDate.set(year + 10, month - 1, day);
        // The builder shows all six columns with their labels, keeps the wheels from wrapping,
        // opens on the current moment, limits choices to startDate through endDate and uses the
        // custom layout. build() creates the picker without displaying it.
        primaryPicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Runs only when returnData is called from the submit view. Cancel dismisses
                // without reaching this, so the TextView keeps its old text.
                showDateTime.setText(formatDateTime(date));
            }
        }).setContentTextSize(20).setTitleText("反馈时间").setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // submit_tv and cancel_tv must exist in pickerview_custom_options. If either id is
                // absent, findViewById returns null and setting its listener throws.
                final TextView submit_tv = (TextView) v.findViewById(R.id.submit_tv);
                TextView cancel_tv = (TextView) v.findViewById(R.id.cancel_tv);
                submit_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Submit calls returnData() and then dismiss(). Cancel calls only dismiss().
                        primaryPicker.returnData();
                        primaryPicker.dismiss();
                    }
                });
                cancel_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        primaryPicker.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(-40, -40, -40, -40, -40, -40)
                .isCyclic(false)
                .setLineSpacingMultiplier(2f)
                .setTextColorCenter(R.color.black)
                .setDividerColor(context.getResources().getColor(R.color.diliver_gray))
                .setDate(selectedDate)
                .isCenterLabel(false)
                .isDialog(true)
                .setRangDate(startDate, endDate)
                .build();
    }

    /**
     * Same setup as showDateTimePicker, but kept in secondaryPicker so two pickers can exist
     * without overwriting each other's field.
     */
    public static void showSecondaryDateTimePicker(Context context, final TextView showDateTime) {
        //时间选择器
        Date date = new Date(System.currentTimeMillis());
        // Same parsing as in showDateTimePicker; these values only set endDate.
        int year = (int) Double.parseDouble(new SimpleDateFormat("yyyy ").format(date));
        int month = (int) Double.parseDouble(new SimpleDateFormat("MM ").format(date));
        int day = (int) Double.parseDouble(new SimpleDateFormat("dd ").format(date));

        //当前时间
        Calendar selectedDate = Calendar.getInstance();

        //起始时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2001, 0, 1);

        //结束时间
        Calendar endDate = Calendar.getInstance();
        // Same ten-year upper bound as the primary picker, so both pickers accept the same range.
        endDate.set(year + 10, month - 1, day);
        // The builder settings match showDateTimePicker exactly. The two pickers differ only in
        // the TextView they fill and the static field that holds them.
        secondaryPicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                showDateTime.setText(formatDateTime(date));
            }
        }).setContentTextSize(20).setTitleText("反馈时间").setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView submit_tv = (TextView) v.findViewById(R.id.submit_tv);
                TextView cancel_tv = (TextView) v.findViewById(R.id.cancel_tv);
                submit_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This uses the secondary field. Pointing it at primaryPicker would
                        // drive the wrong picker.
                        secondaryPicker.returnData();
                        secondaryPicker.dismiss();
                    }
                });
                cancel_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes only the secondary picker, and showDateTime keeps its
                        // previous text.
                        secondaryPicker.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(-40, -40, -40, -40, -40, -40)
                .isCyclic(false)
                .setLineSpacingMultiplier(2f)
                .setTextColorCenter(R.color.black)
                .setDividerColor(context.getResources().getColor(R.color.diliver_gray))
                .setDate(selectedDate)
                .isCenterLabel(false)
                .isDialog(true)
                .setRangDate(startDate, endDate)
                .build();
    }
}
