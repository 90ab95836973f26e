package com.velrevel.componet;

import android.content.Context;
import android.util.AttributeSet;

import com.briderel.component.jc.QmcCheckBox;

/**
 * The odds check cell of the recommendation module's bet lists; it is the app's QmcCheckBox.
 */
public class JdMyCheckBox extends QmcCheckBox {

    public JdMyCheckBox(Context context) {
        super(context);
    }

    public JdMyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
