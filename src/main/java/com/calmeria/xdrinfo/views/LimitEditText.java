/*
 * Adds no behavior to AppCompatEditText; the three constructors only pass through, so the class
 * can be named in layouts and any input limit is applied from outside.
 */
package com.calmeria.xdrinfo.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 限制输入长度的输入框（长度规则由 TextUtil.limitInput 设置）
 */
public class LimitEditText extends AppCompatEditText {

    public LimitEditText(Context context) {
        super(context);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
