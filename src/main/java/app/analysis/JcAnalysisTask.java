/*
 * Loads fixed analysis for one event on a worker thread and delivers it through notifyError. When
 * cached is false it first reads the local cache under the raw event key, and on a miss calls
 * getAnalysis if connected. The response is parsed directly as JdLqJCAnalysisBean. Only error code
 * "0000" is cached and delivered, and any other code is reported with the fixed "网络异常" text rather
 * than the server's message.
 */
package app.analysis;

import com.velrevel.model.JdLqJCAnalysisBean;

import app.cache.AnalysisDbManager;
import app.lottery.api.BetApiClient;
import com.briderel.util.JsonUtils;
import app.util2.RecommendUtil;

class JcAnalysisTask implements Runnable {

	final BasketballAnalysisPresenter presenter;
	final String query;
	/**
	 * Set from isForce; true bypasses the cache read.
	 */
	final boolean cached;
	final String callback;

	JcAnalysisTask(
		BasketballAnalysisPresenter presenter,
		String query,
		boolean cached,
		String callback)
	{
		this.presenter = presenter;
		this.query = query;
		this.cached = cached;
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
			RecommendUtil.logDebug("aaa", "event=" + query);
			String result = null;
			if (!cached) {
				result = presenter.cache.loadAnalysis(query);
			}
			if (result == null || "".equals(result.trim())) {
				if (RecommendUtil.isNetworkConnected(presenter.context)) {
					result = presenter.apiClient.getAnalysis(query);
				} else {
					presenter.reportError("dataAnalysisJcz", "-1",
						"网络已断开，请检查网络设置", callback);
					return;
				}
			}
			if (result == null || "".equals(result.trim())) {
				presenter.reportError("dataAnalysisJcz", "-1",
					"暂无分析数据", callback);
				// Ends the run so nothing else is reported for this request.
				return;
			} else {
				JdLqJCAnalysisBean bean;
				bean = JsonUtils.fromJson(result,
					JdLqJCAnalysisBean.class);
				if (!("0000".equals(bean.getErrorCode()))) {
					presenter.reportError("dataAnalysisJcz", "-1",
						"网络异常", callback);
				} else {
					if (presenter.cache != null) {
						// Keyed by query alone with no callback suffix, the same key scheme
						// JcAnalysisLayoutTask reads and writes.
						presenter.cache.saveAnalysis(query, result);
					}
					bean = JsonUtils.fromJson(result,
						JdLqJCAnalysisBean.class);
					presenter.notifyError(bean, callback);
				}
			}
		} catch (Exception e) {
			presenter.reportError("dataAnalysisJcz", "-1",
				"网络异常", this.callback);
			e.printStackTrace();
		}
	}
}
