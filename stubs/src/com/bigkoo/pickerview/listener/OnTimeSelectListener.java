// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.OnTimeSelectListener (not served by a
// registry): receives the date chosen in a TimePickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
