/*
 * Toggles the match-result panel under one row of the match list. When the bean already holds
 * result text, the click flips the bean's expand flag, shows or hides the holder's drop view and
 * swaps the arrow drawable. Without result text it passes the bean, drop view and arrow to the
 * hosting activity, and does nothing if no activity was bound.
 */
package app.lottery.adapter2;

import android.text.TextUtils;
import android.view.View;

import com.briderel.R;
import com.briderel.model.notice.NoticeJcBean;

class ExpandClickListener implements View.OnClickListener {
    final JcMatchAdapter adapter;
    final NoticeJcBean bean;
    final JcMatchAdapter.JcMatchHolder holder;

    ExpandClickListener(JcMatchAdapter adapter, NoticeJcBean noticeJcBean, JcMatchAdapter.JcMatchHolder jcMatchHolder) {
        this.adapter = adapter;
        this.bean = noticeJcBean;
        this.holder = jcMatchHolder;
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(bean.getMatchResult())) {
            // The flag is kept on the bean rather than the view, so getView can restore the same
            // open or closed state when the row is recycled.
            if (!bean.isExpand()) {
                bean.setIsExpand(true);
                holder.dropView.setVisibility(View.VISIBLE);
                holder.arrowTipImage.setBackgroundResource(R.drawable.notice_jc_arrow_up);
                // Result data is pushed only when opening; closing just hides the panel and leaves
                // its contents in place.
                holder.dropView.setMatchResultData(bean.getMatchResult(), bean.getLetPoint(), bean.getBasePoint());
                return;
            }
            bean.setIsExpand(false);
            holder.arrowTipImage.setBackgroundResource(R.drawable.notice_jc_arrow_down);
            holder.dropView.setVisibility(View.GONE);
        } else if (adapter.activity != null) {
            // 没有赛果数据时交给页面处理
            adapter.activity.expandMatchResult(bean, holder.dropView, holder.arrowTipImage);
        }
    }
}
