/*
 * Click handler for one channel card, holding the adapter and the bean bound at creation.
 */
package recommend.adapter;

import android.view.View;

import com.briderel.model.recommend.RecommendChannelBean;

class RecommendChannelClickListener implements View.OnClickListener {

    final RecommendChannelAdapter adapter;
    final RecommendChannelBean bean;

    RecommendChannelClickListener(RecommendChannelAdapter adapter, RecommendChannelBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // Reporting runs after handleLink, so a click diverted to login is still reported.
        adapter.handleLink(bean.getLinkUrl()  , bean.getIsNeedLogin());
        adapter.reportItemClick(bean);
    }
}
