/*
 * Fetches the getDxStartEnd figures for one match on a worker thread and delivers them to
 * BasketballAnalysisPresenter as a JdLqOuOddsBean. The cache is read first unless a refresh is
 * forced, and the network is tried only when connected. The response must parse as a JdReturnBean
 * with code "0000"; then its raw text is saved under crossId plus callback, parsed again and
 * passed to notifyError. Every other path reports code "-1" with the callback.
 */
package app.analysis;

import com.velrevel.model.JdLqOuOddsBean;
import com.velrevel.model.JdReturnBean;

import app.cache.AnalysisDbManager;
import app.lottery.api.BetApiClient;
import com.briderel.util.JsonUtils;
import app.util2.RecommendUtil;

class OuOddsSetTask implements Runnable {

	final BasketballAnalysisPresenter presenter;
	/**
	 * Holds isForce. True skips the cache read, while a valid response is still written back.
	 */
	final boolean cached;
	final String query;
	final String callback;

	OuOddsSetTask(BasketballAnalysisPresenter presenter, boolean isForce, String crossId, String callback)
	{
		this.presenter = presenter;
		this.cached = isForce;
		this.query = crossId;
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
				// The key concatenates query and callback, e.g. "2002" and "dx" give "2002dx", so
				// callers using different callbacks never share an entry.
				result = presenter.cache.loadAnalysis(query + callback);
			}
			if (result == null || "".equals(result.trim())) {
				if (RecommendUtil.isNetworkConnected(presenter.context)) {
					result = presenter.apiClient.getDxStartEnd(query);
				} else {
					presenter.reportError("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", callback);
					// Returning here keeps the blank-result report below from also firing.
					return;
				}
			}
			if (result == null || "".equals(result.trim())) {
				presenter.reportError("dataAnalysisJcz", "-1", "暂无分析数据", callback);
			} else {
				JdReturnBean bean0 = JsonUtils.fromJson(result, JdReturnBean.class);
				// A null return bean is an error; it is neither cached nor parsed as odds.
				if (bean0 == null || !("0000".equals(bean0.getErrorCode()))) {
					presenter.reportError("dataAnalysisJcz", "-1", bean0 == null ? "暂无分析数据" : bean0.getMessage(), callback);
				} else {
					if (presenter.cache != null) {
						presenter.cache.saveAnalysis(query + callback, result);
					}
					JdLqOuOddsBean bean = JsonUtils.fromJson(result,
						JdLqOuOddsBean.class);
					presenter.notifyError(bean, callback);
				}
			}
		} catch (Exception e) {
			presenter.reportError("dataAnalysisJcz", "-1", "网络异常", this.callback);
			e.printStackTrace();
		}
	}
}
