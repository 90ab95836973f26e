/*
 * Fetches a ranking list for one match on a worker thread and delivers it to
 * BasketballAnalysisPresenter as a JdLqPaiMingBean. The cache is tried first unless a refresh is
 * forced, and getRankingList is called only when the device is connected. A reply is accepted only
 * as a JdReturnBean with code "0000"; its raw text is then cached under crossId plus callback,
 * parsed and passed to notifyError. Failures are reported with code "-1".
 */
package app.analysis;

import com.velrevel.model.JdLqPaiMingBean;
import com.velrevel.model.JdReturnBean;

import app.cache.AnalysisDbManager;
import app.lottery.api.BetApiClient;
import com.briderel.util.JsonUtils;
import app.util2.RecommendUtil;

class PaiMingTask implements Runnable {

	final BasketballAnalysisPresenter presenter;
	/**
	 * True skips the cache read. A good network reply is cached either way.
	 */
	final boolean cached;
	final String query;
	final String callback;

	PaiMingTask(BasketballAnalysisPresenter presenter, boolean cached, String query, String callback)
	{
		this.presenter = presenter;
		this.cached = cached;
		this.query = query;
		this.callback = callback;
	}

	@Override
	public void run()
	{
		try {
			presenter.apiClient = BetApiClient.getInstance();
			presenter.apiClient.setContext(presenter.context);
			presenter.cache = AnalysisDbManager.getInstance();
			presenter.cache.setContext(presenter.context);
			String result = null;
			if (!cached) {
				// The key is query with callback appended, e.g. "4004" and "pm" give "4004pm".
				result = presenter.cache.loadAnalysis(query + callback);
			}
			if (result == null || "".equals(result.trim())) {
				if (RecommendUtil.isNetworkConnected(presenter.context)) {
					result = presenter.apiClient.getRankingList(query);
				} else {
					presenter.reportError("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", callback);
					// Returning here prevents the blank-result check below from reporting again.
					return;
				}
			}
			if (result == null || "".equals(result.trim())) {
				presenter.reportError("dataAnalysisJcz", "-1", "暂无分析数据", callback);
			} else {
				JdReturnBean bean0 = JsonUtils.fromJson(result, JdReturnBean.class);
				// The server's message is passed on; an unparseable response is an error too.
				if (bean0 == null || !("0000".equals(bean0.getErrorCode()))) {
					presenter.reportError("dataAnalysisJcz", "-1", bean0 == null ? "暂无分析数据" : bean0.getMessage(), callback);
				} else {
					if (presenter.cache != null) {
						presenter.cache.saveAnalysis(query + callback, result);
					}
					JdLqPaiMingBean bean = JsonUtils.fromJson(result,
						JdLqPaiMingBean.class);
					presenter.notifyError(bean, callback);
				}
			}
		} catch (Exception e) {
			presenter.reportError("dataAnalysisJcz", "-1", "网络异常", this.callback);
			e.printStackTrace();
		}
	}
}
