package com.briderel.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.briderel.R;

/**
 * On/off switch of the settings pages: the selected state is "on" and shows the open background,
 * otherwise the closed one. A page that sets a click listener flips setSelected there; otherwise a tap
 * flips the switch itself (push settings read the switches when saving).
 */
public class SwitchButton extends View {

    public SwitchButton(Context context) {
        super(context);
        setClickable(true);
        setSelected(false);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setSelected(isSelected());
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setSelected(isSelected());
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setBackgroundResource(selected ? R.drawable.btn_open_bg : R.drawable.btn_close_bg);
    }

    @Override
    public boolean performClick() {
        if (!hasOnClickListeners()) {
            setSelected(!isSelected());
        }
        return super.performClick();
    }
}
