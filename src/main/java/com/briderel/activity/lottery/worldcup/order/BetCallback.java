package com.briderel.activity.lottery.worldcup.order;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briderel.model.BaseBean;
import com.briderel.model.ReturnBean;

/**
 * Callbacks for the outcome of a bet: completion with its button panel, a result reply, or an
 * error reply.
 */
public interface BetCallback {
    void onBetCompleted(BaseBean baseBean, ReturnBean rbean, LinearLayout buttonPanel, ImageView secondImage, String zhuihaoBatchCode);

    void onBetResult(ReturnBean returnBean, String betedCode);

    void onBetError(ReturnBean returnBean, String betedCode);

}
