/*
 * Fetches standings for one match on a worker thread and delivers them to
 * BasketballAnalysisPresenter as a JdLqZhanJiBean. Unless a refresh is forced, the cache is read
 * first, and getStandings is called only when the device is connected. A reply must parse as a
 * JdReturnBean with code "0000"; its raw text is then saved under crossId plus callback, parsed
 * again and handed to notifyError. Every failure reports code "-1" with the callback.
 */
package app.analysis;

import com.velrevel.model.JdLqZhanJiBean;
import com.velrevel.model.JdReturnBean;

import app.cache.AnalysisDbManager;
import app.lottery.api.BetApiClient;
import com.briderel.util.JsonUtils;
import app.util2.RecommendUtil;

class ZhanJiTask implements Runnable {

	final BasketballAnalysisPresenter presenter;
	/**
	 * Holds the isForce flag from loadZhanJi. True skips the cache read, yet a valid reply is
	 * still saved.
	 */
	final boolean cached;
	final String query;
	final String callback;

	ZhanJiTask(
		BasketballAnalysisPresenter presenter, boolean cached,
		String query, String callback)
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
			String result = null;
			this.presenter.apiClient = BetApiClient.getInstance();
			this.presenter.apiClient.setContext(this.presenter.context);
			this.presenter.cache = AnalysisDbManager.getInstance();
			this.presenter.cache.setContext(this.presenter.context);
			if (!cached) {
				// The key is query followed by callback, e.g. "5005" and "zj" give "5005zj", the
				// same scheme as the other cached tasks.
				result = this.presenter.cache.loadAnalysis(query + callback);
			}
			if (result == null || "".equals(result.trim())) {
				if (RecommendUtil.isNetworkConnected(this.presenter.context)) {
					result = this.presenter.apiClient.getStandings(query);
				} else {
					this.presenter.reportError("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", callback);
					// Returning here prevents a second error from the blank-result check.
					return;
				}
			}
			if (result == null || "".equals(result.trim())) {
				this.presenter.reportError("dataAnalysisJcz", "-1", "暂无分析数据", callback);
			} else {
				JdReturnBean bean0 = JsonUtils.fromJson(result, JdReturnBean.class);
				// An unparsed bean or a code other than "0000" is an error and is not cached.
				if (bean0 == null || !("0000".equals(bean0.getErrorCode()))) {
					this.presenter.reportError("dataAnalysisJcz", "-1", bean0 == null ? "暂无分析数据" : bean0.getMessage(), callback);
				} else {
					if (this.presenter.cache != null) {
						// Stores the raw reply so a later cache hit goes through the same
						// validation and parsing.
						this.presenter.cache.saveAnalysis(query + callback, result);
					}
					JdLqZhanJiBean bean = JsonUtils.fromJson(result,
						JdLqZhanJiBean.class);
					this.presenter.notifyError(bean, callback);
				}
			}
		} catch (Exception e) {
			this.presenter.reportError("dataAnalysisJcz", "-1", "网络异常", this.callback);
			e.printStackTrace();
		}
	}
}
