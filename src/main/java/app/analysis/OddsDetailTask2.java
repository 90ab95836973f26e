package app.analysis;

import com.velrevel.model.JdLqOddsDetaileBean;
import com.velrevel.model.JdReturnBean;

import app.cache.AnalysisDbManager;
import app.lottery.api.BetApiClient;
import com.briderel.util.JsonUtils;
import app.util2.RecommendUtil;

/**
 * Loads match odds detail from an event key, company ID and cross ID, with cache lookup but no
 * cache write.
 */
class OddsDetailTask2 implements Runnable {

	final AnalysisPresenter2 presenter;
	final boolean cached;
	final String part1;
	final String part2;
	final String part3;
	final String callback;

	OddsDetailTask2(
		AnalysisPresenter2 presenter, boolean isForce, String part1, String part2,
		String part3, String callback)
	{
		this.presenter = presenter;
		this.cached = isForce;
		this.part1 = part1;
		this.part2 = part2;
		this.part3 = part3;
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
				// The key concatenates the three parts with no separator, so ("ab","c") and
				// ("a","bc") collide.
				result = presenter.cache.loadAnalysis(part1 + part2 + part3);
			}
			if (result == null || "".equals(result.trim())) {
				if (RecommendUtil.isNetworkConnected(presenter.context)) {
					result = presenter.apiClient.getMatchDetail(part1, part2, part3);
				} else {
					// Errors are tagged with part1, the event key, not the callback, while success
					// is delivered under the callback.
					presenter.reportError("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", part1);
					return;
				}
			}
			if (result == null || "".equals(result.trim())) {
				presenter.reportError("dataAnalysisJcz", "-1", "暂无分析数据", part1);
			} else {
				JdReturnBean bean0 = JsonUtils.fromJson(result, JdReturnBean.class);
				if (bean0 != null && !("0000".equals(bean0.getErrorCode()))) {
					presenter.reportError("dataAnalysisJcz", "-1", bean0.getMessage(), part1);
				} else {
					// No save follows a successful load, so the cache lookup above only finds
					// entries written elsewhere.
					JdLqOddsDetaileBean bean = JsonUtils.fromJson(result,
						JdLqOddsDetaileBean.class);
					presenter.notifyError(bean, this.callback);
				}
			}
		} catch (Exception e) {
			presenter.reportError("dataAnalysisJcz", "-1", "网络异常", part1);
			e.printStackTrace();
		}
	}
}
