/*
 * Loads the fixed basketball analysis for one match on a worker thread and delivers it, with the
 * caller's base bean and layout, through notifyAnalysis. It has no force flag. It always reads the
 * local cache first under query alone, and calls getAnalysis only when that entry is blank and the
 * device is connected. A response with code "0000" is written back to the cache before being
 * parsed as JdLqJCAnalysisBean; every other outcome goes to reportError.
 */
package app.analysis;

import android.widget.LinearLayout;

import com.velrevel.model.JdBaseBean;
import com.velrevel.model.JdLqJCAnalysisBean;
import com.velrevel.model.JdReturnBean;

import app.cache.AnalysisDbManager;
import app.lottery.api.BetApiClient;
import com.briderel.util.JsonUtils;
import app.util2.RecommendUtil;

class JcAnalysisLayoutTask implements Runnable {

	final BasketballAnalysisPresenter presenter;
	final String query;
	final String callback;
	final JdBaseBean baseBean;
	/**
	 * Handed back to listeners unchanged; this task never reads or modifies it.
	 */
	final LinearLayout layout;

	JcAnalysisLayoutTask(
		BasketballAnalysisPresenter presenter,
		String query,
		String callback,
		JdBaseBean baseBean,
		LinearLayout layout)
	{
		this.presenter = presenter;
		this.query = query;
		this.callback = callback;
		this.baseBean = baseBean;
		this.layout = layout;
	}

	@Override
	public void run()
	{
		try {
			this.presenter.apiClient = BetApiClient.getInstance();
			this.presenter.apiClient.setContext(this.presenter.context);
			this.presenter.cache = AnalysisDbManager.getInstance();
			this.presenter.cache.setContext(this.presenter.context);
			RecommendUtil.logDebug("bbbb", "event = " + query);
			String result = this.presenter.cache.loadAnalysis(query);
			if (result == null || "".equals(result.trim())) {
				if (RecommendUtil.isNetworkConnected(this.presenter.context)) {
					result = this.presenter.apiClient.getAnalysis(query);
				} else {
					this.presenter.reportError("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置",
						callback);
					// Returning here keeps a second error from being reported below.
					return;
				}
			}
			if (result == null || "".equals(result.trim())) {
				this.presenter.reportError("dataAnalysisJcz", "-1",
					"暂无分析数据", callback);
			} else {
				JdReturnBean bean0 = JsonUtils.fromJson(result, JdReturnBean.class);
				// A response that does not parse to a return bean is reported as an error and is
				// neither cached nor delivered.
				if (bean0 == null || !("0000".equals(bean0.getErrorCode()))) {
					this.presenter.reportError("dataAnalysisJcz", "-1",
						bean0 == null ? "暂无分析数据" : bean0.getMessage(), callback);
				} else {
					if (this.presenter.cache != null) {
						// Saves the raw response string, not the parsed bean, so a later cache hit
						// is validated and parsed the same way.
						this.presenter.cache.saveAnalysis(query, result);
					}
					JdLqJCAnalysisBean bean = JsonUtils.fromJson(result,
						JdLqJCAnalysisBean.class);
					this.presenter.notifyAnalysis(baseBean, bean, layout, callback);
				}
			}
		} catch (Exception e) {
			// Any exception from the client, the cache or parsing is reported with the same fixed
			// text.
			this.presenter.reportError("dataAnalysisJcz", "-1",
				"网络异常", this.callback);
			e.printStackTrace();
		}
	}
}
