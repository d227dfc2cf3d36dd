// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.CustomListener (not served by a
// registry): lets the caller bind the views of its own picker layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
