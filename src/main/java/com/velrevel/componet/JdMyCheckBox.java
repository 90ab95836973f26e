package com.velrevel.componet;

import android.content.Context;
import android.util.AttributeSet;

import com.briderel.component.jc.QmcCheckBox;
import com.velrevel.activity.lottery.football.OrdersSelectionManager;

/**
 * The odds check cell of the recommendation module's bet lists; it is the app's QmcCheckBox.
 */
public class JdMyCheckBox extends QmcCheckBox {

    /**
     * Odds of the option, as the bet calculations read it.
     */
    private String peiLv = "";
    private OrdersSelectionManager selectionManager;

    public JdMyCheckBox(Context context) {
        super(context);
    }

    public JdMyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getPeiLv() {
        return peiLv;
    }

    public void setPeiLv(String peiLv) {
        this.peiLv = peiLv;
    }

    public void setJcDataHandle(OrdersSelectionManager selectionManager) {
        this.selectionManager = selectionManager;
    }
}
