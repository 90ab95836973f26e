/*
 * Loads analysis JSON for one match, from the local cache unless a refresh is forced, otherwise
 * from the network, and hands the parsed bean to AnalysisPresenter listeners. Before use it writes
 * the presenter's shared api and cache fields with the singletons, so every task works with the
 * same instances. Errors go to the presenter's error callback, tagged with leagueId.
 */
package app.analysis;

import app.cache.AnalysisDbManager;
import app.lottery.api.BetApiClient;
import com.briderel.util.JsonUtils;
import app.util2.RecommendUtil;
import com.velrevel.model.JdJCAnalysisBean;
import com.velrevel.model.JdReturnBean;

class AnalysisDataTask implements Runnable {
	final AnalysisPresenter presenter;
	final String hoid, type, leagueId, expect, issue;
	final boolean isFlage;

	AnalysisDataTask(AnalysisPresenter presenter, final String leagueId,
			final String type, final boolean isFlage, String issue,
			String expect, String leagueIDS) {
		this.presenter = presenter;
		// Fields come from differently named parameters: hoid from leagueId, leagueId from issue,
		// issue from leagueIDS. Through loadAnalysisData this means type holds the caller's
		// exDate.
		this.hoid = leagueId;
		this.type = type;
		this.isFlage = isFlage;
		this.leagueId = issue;
		this.expect = expect;
		this.issue = leagueIDS;
	}

	@Override
	public void run() {
		try {
			RecommendUtil.logDebug("yyy", "=getAnalysisData=event=" + hoid
					+ "" + type);
			String resultItems = null;
			presenter.api = BetApiClient.getInstance();
			presenter.api.setContext(presenter.context);
			presenter.cache = AnalysisDbManager.getInstance();
			presenter.cache.setContext(presenter.context);
			// When isFlage is true the cache is skipped and the request always goes out.
			if (!isFlage) {
				resultItems = presenter.cache.loadAnalysis(hoid + type);
			}
			if (resultItems == null || "".equals(resultItems.trim())) {
				if (!RecommendUtil.isNetworkConnected(presenter.context)) {
					presenter
							.reportError("dataAnalysisJcz", "-1",
									"网络已断开，请检查网络设置", leagueId);
					return;
				}
				resultItems = presenter.api.sendRequest(hoid, expect, issue,
						type);
			}
			if (resultItems == null || "".equals(resultItems.trim())) {
				presenter.reportError("dataAnalysisJcz", "-1", "暂无分析数据",
						leagueId);
			} else {
				JdReturnBean yzMsg = JsonUtils.parseObject(resultItems,
						JdReturnBean.class);
				// A null parse result throws here and is caught below, which gives the same
				// empty-message error.
				if (!"0000".equals(yzMsg.getErrorCode())) {
					presenter.reportError("dataAnalysisJcz", "-1", "", leagueId);
				} else {
					// Only responses with code 0000 are cached, under the same hoid+type key that
					// was read above.
					if (presenter.cache != null) {
						presenter.cache.saveAnalysis(hoid + type, resultItems);
					}
					JdJCAnalysisBean analysisData = JsonUtils.parseObject(
							resultItems, JdJCAnalysisBean.class);
					presenter.notifyAnalysisData(analysisData, leagueId);
				}
			}
		} catch (Exception e) {
			presenter.reportError("dataAnalysisJcz", "-1", "", leagueId);
			e.printStackTrace();
		}

	}

}
