/*
 * Fetches odds detail for one event and company on a worker thread for
 * BasketballAnalysisPresenter. Unless a refresh is forced, it looks in the local analysis cache
 * first, then falls back to the network when connected. It checks the response as a JdReturnBean,
 * then parses it again as JdLqOddsDetaileBean for the listeners. Every failure goes to reportError
 * with code "-1" and the caller's callback.
 */
package app.analysis;

import com.velrevel.model.JdLqOddsDetaileBean;
import com.velrevel.model.JdReturnBean;

import app.cache.AnalysisDbManager;
import app.lottery.api.BetApiClient;
import com.briderel.util.JsonUtils;
import app.util2.RecommendUtil;

class BasketballOddsDetailTask implements Runnable {

	final BasketballAnalysisPresenter presenter;
	/**
	 * Holds the isForce argument; true skips the cache read.
	 */
	final boolean cached;
	final String eventKey;
	final String companyId;
	final String crossId;
	final String callback;

	BasketballOddsDetailTask(
		BasketballAnalysisPresenter presenter, boolean isForce, String eventKey, String companyId,
		String crossId, String callback)
	{
		this.presenter = presenter;
		this.cached = isForce;
		this.eventKey = eventKey;
		this.companyId = companyId;
		this.crossId = crossId;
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
				// The key is the three ids joined with no separator, e.g. "E1", "C2" and "X3" give
				// "E1C2X3".
				result = presenter.cache.loadAnalysis(eventKey + companyId + crossId);
			}
			// A cached entry that is blank after trimming counts as a miss, the same as null.
			if (result == null || "".equals(result.trim())) {
				if (RecommendUtil.isNetworkConnected(presenter.context)) {
					result = presenter.apiClient.getMatchDetail(eventKey, companyId, crossId);
				} else {
					presenter.reportError("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", callback);
					// Returning here prevents the "暂无分析数据" report below from also firing.
					return;
				}
			}
			if (result == null || "".equals(result.trim())) {
				presenter.reportError("dataAnalysisJcz", "-1", "暂无分析数据", callback);
			} else {
				JdReturnBean bean0 = JsonUtils.fromJson(result, JdReturnBean.class);
				// When the bean parsed, the server's own message is forwarded; a null bean gets
				// the fixed text instead.
				if (bean0 == null || !("0000".equals(bean0.getErrorCode()))) {
					presenter.reportError("dataAnalysisJcz", "-1", bean0 == null ? "暂无分析数据" : bean0.getMessage(), callback);
				} else {
					JdLqOddsDetaileBean bean = JsonUtils.fromJson(result,
						JdLqOddsDetaileBean.class);
					presenter.notifyError(bean, this.callback);
				}
			}
		} catch (Exception e) {
			presenter.reportError("dataAnalysisJcz", "-1", "网络异常", callback);
			e.printStackTrace();
		}
	}
}
