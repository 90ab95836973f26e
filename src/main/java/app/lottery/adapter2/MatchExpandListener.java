/*
 * Handles a tap on a match row by opening or closing the result panel below it. The open state is
 * kept on the bean, so MatchNoticeAdapter.getView shows the same state after the row is recycled.
 * Taps do nothing under game type "5006".
 */
package app.lottery.adapter2;

import android.text.TextUtils;
import android.view.View;

import com.briderel.R;
import com.briderel.model.notice.NoticeJcBean;

class MatchExpandListener implements View.OnClickListener {

    final MatchNoticeAdapter adapter;
    final NoticeJcBean bean;
    final MatchNoticeAdapter.MatchHolder holder;

    MatchExpandListener(MatchNoticeAdapter adapter, NoticeJcBean bean, MatchNoticeAdapter.MatchHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (!"5006".equals(adapter.gameType)) {
            if (!TextUtils.isEmpty(bean.getMatchResult())) {
                if (!bean.isExpand()) {
                    bean.setIsExpand(true);
                    holder.dropView.setVisibility(View.VISIBLE); // 展开
                    holder.arrowTip.setBackgroundResource(R.drawable.notice_jc_arrow_up);
                    holder.dropView.setMatchResultData(bean.getMatchResult(), bean.getLetPoint(), adapter.gameType);
                } else {
                    bean.setIsExpand(false);
                    holder.dropView.setVisibility(View.GONE); // 收起
                    holder.arrowTip.setBackgroundResource(R.drawable.notice_jc_arrow_down);
                }
            } else {
                // When the match has no result yet, the activity handles the expansion; if the
                // adapter's context was not that activity, the tap does nothing.
                if (adapter.activity != null) {
                    adapter.activity.expandMatchResult(bean, holder.dropView, holder.arrowTip);
                }
            }
        }
    }
}
