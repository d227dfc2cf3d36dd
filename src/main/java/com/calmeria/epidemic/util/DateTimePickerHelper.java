package com.calmeria.epidemic.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calmeria.epidemic.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimePickerHelper {

    public static com.bigkoo.pickerview.f.b_2 initPrimaryPicker;
    public static com.bigkoo.pickerview.f.b_2 initSecondaryPicker;


    private static String formatDateTime(Date date) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date);
    }

    /**
     * Builds a six-column date-time picker bound to showDateTime and stores it in
     * initPrimaryPicker, so each call replaces the previous picker.
     */
    public static void showDateTimePicker(Context context, final TextView showDateTime) {
        //时间选择器
        Date date = new Date(System.currentTimeMillis());
        // The pattern has a trailing space, and Double.parseDouble ignores surrounding whitespace,
        // so "2024 " parses to 2024.
        int year = (int) Double.parseDouble(new SimpleDateFormat("yyyy ").format(date));
        int month = (int) Double.parseDouble(new SimpleDateFormat("MM ").format(date));
        int day = (int) Double.parseDouble(new SimpleDateFormat("dd ").format(date));

        //当前时间
        Calendar selectedDate = Calendar.getInstance();

        //起始时间
        Calendar startDate = Calendar.getInstance();
        // Only year, month and day are set, so the start keeps the current time of day.
        startDate.set(2001, 0, 1);

        //结束时间
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month - 1 is needed. Example: today 2024-03-15 gives
        // an end date of 2034-03-15.
        endDate.set(year + 10, month - 1, day);
        initPrimaryPicker = new com.bigkoo.pickerview.b.a_2(context, new com.bigkoo.pickerview.d.e_2() {
            @Override
            public void a(Date date, View v) {
                // The chosen date is shown in the same "yyyy-MM-dd HH:mm:ss" form that
                // formatDateTime produces.
                showDateTime.setText(formatDateTime(date));
            }
        }).m(20).n("反馈时间").h(R.layout.pickerview_custom_options, new com.bigkoo.pickerview.d.a_2() {
            @Override
            public void a(View v) {
                final TextView submit_tv = (TextView) v.findViewById(R.id.submit_tv);
                TextView cancel_tv = (TextView) v.findViewById(R.id.cancel_tv);
                // The layout's own submit and cancel views replace the picker's buttons. Both
                // handlers reach the picker through the static field, so they act on whichever
                // picker was built last.
                submit_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Submit calls z() and then f(). Cancel calls only f().
                        initPrimaryPicker.z();
                        initPrimaryPicker.f();
                    }
                });
                cancel_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initPrimaryPicker.f();
                    }
                });
            }
        }).o(new boolean[]{true, true, true, true, true, true})
                .g("年", "月", "日", "时", "分", "秒")
                .k(-40, -40, -40, -40, -40, -40)
                .b(false)
                .i(2f)
                .l(R.color.black)
                .f(context.getResources().getColor(R.color.diliver_gray))
                .e(selectedDate)
                .d(false)
                .c(true)
                .j(startDate, endDate)
                .a();
    }

    /**
     * Same setup as showDateTimePicker, but kept in initSecondaryPicker so two pickers can exist
     * without overwriting each other's field.
     */
    public static void showSecondaryDateTimePicker(Context context, final TextView showDateTime) {
        //时间选择器
        Date date = new Date(System.currentTimeMillis());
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
        // Zero-based month again. The end date is ten years from today.
        endDate.set(year + 10, month - 1, day);
        initSecondaryPicker = new com.bigkoo.pickerview.b.a_2(context, new com.bigkoo.pickerview.d.e_2() {
            @Override
            public void a(Date date, View v) {
                showDateTime.setText(formatDateTime(date));
            }
        }).m(20).n("反馈时间").h(R.layout.pickerview_custom_options, new com.bigkoo.pickerview.d.a_2() {
            @Override
            public void a(View v) {
                final TextView submit_tv = (TextView) v.findViewById(R.id.submit_tv);
                TextView cancel_tv = (TextView) v.findViewById(R.id.cancel_tv);
                submit_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This uses the secondary field. Pointing it at initPrimaryPicker would
                        // drive the wrong picker.
                        initSecondaryPicker.z();
                        initSecondaryPicker.f();
                    }
                });
                cancel_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initSecondaryPicker.f();
                    }
                });
            }
        }).o(new boolean[]{true, true, true, true, true, true})
                .g("年", "月", "日", "时", "分", "秒")
                .k(-40, -40, -40, -40, -40, -40)
                .b(false)
                .i(2f)
                .l(R.color.black)
                .f(context.getResources().getColor(R.color.diliver_gray))
                .e(selectedDate)
                .d(false)
                .c(true)
                .j(startDate, endDate)
                .a();
    }
}
