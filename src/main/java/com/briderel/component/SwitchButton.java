package com.briderel.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.briderel.R;

/**
 * On/off switch of the settings pages: the selected state is "on" and shows the open background,
 * otherwise the closed one. Tapping is left to the page's click listener, which flips setSelected.
 */
public class SwitchButton extends View {

    public SwitchButton(Context context) {
        super(context);
        setSelected(false);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSelected(isSelected());
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSelected(isSelected());
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setBackgroundResource(selected ? R.drawable.btn_open_bg : R.drawable.btn_close_bg);
    }
}
