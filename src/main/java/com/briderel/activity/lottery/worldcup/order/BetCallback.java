package com.briderel.activity.lottery.worldcup.order;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briderel.model.BaseBean;
import com.briderel.model.ReturnBean;

/**
 * Callbacks of the champion-bet service: analysis data for a team row, the order query reply and
 * the detail query reply.
 */
public interface BetCallback {
    void notifyAnalysisLoaded(BaseBean baseBean, ReturnBean rbean, LinearLayout buttonPanel, ImageView secondImage, String zhuihaoBatchCode);

    void onOrderResult(ReturnBean returnBean, String betedCode);

    void onAnalysisResult(ReturnBean returnBean, String betedCode);

}
