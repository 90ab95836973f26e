/*
 * Click handler for one filter button on JCEventFilterActivity: it toggles the button, recomputes
 * the activity's hasSelection flag and logs an analytics event.
 */
package com.briderel.activity.lottery.jc;

import android.view.View;

import com.briderel.component.MyButton;
import com.umeng.analytics.MobclickAgent;

class JCFilterButtonClickListener implements View.OnClickListener {

    final JCEventFilterActivity activity;
    final MyButton button;

    JCFilterButtonClickListener(JCEventFilterActivity activity, MyButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View arg0) {
        // The flag is cleared before the button toggles, and refreshHasSelection runs only after
        // onAction, so it sees the button's new state.
        activity.hasSelection = false;
        button.onAction();
        activity.refreshHasSelection();
        // 友盟统计
        MobclickAgent.onEvent(activity, "saishixuanze_xuanzemougesaishi"); // 赛事过滤详情页点击某个赛事
    }
}
