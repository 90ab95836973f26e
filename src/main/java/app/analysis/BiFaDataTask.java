/*
 * Loads the BiFa data for one match through the cache-or-network path shared with the other
 * analysis tasks and hands it to onUpdateBiFaDetail. Unlike those tasks, it parses only the result
 * part of the response envelope into JdJcBiFaDataBean. Errors are tagged with leagueId.
 */
package app.analysis;

import app.cache.AnalysisDbManager;
import app.lottery.api.BetApiClient;
import com.briderel.util.JsonUtils;
import app.util2.RecommendUtil;
import com.velrevel.model.JdJcBiFaDataBean;
import com.velrevel.model.JdReturnBean;

class BiFaDataTask implements Runnable {
	final AnalysisPresenter presenter;
	final String issue, leagueId, type, exDate;
	final boolean isFlage;

	BiFaDataTask(AnalysisPresenter presenter, final boolean isFlage,
			final String issue, final String leagueId, String type,
			String exDate) {
		this.presenter = presenter;
		this.isFlage = isFlage;
		this.issue = issue;
		this.leagueId = leagueId;
		this.type = type;
		this.exDate = exDate;
	}

	@Override
	public void run() {
		try {
			String resultItems = null;
			presenter.api = BetApiClient.getInstance();
			presenter.api.setContext(presenter.context);
			presenter.cache = AnalysisDbManager.getInstance();
			presenter.cache.setContext(presenter.context);
			// When isFlage is true the cache is bypassed; the cache key is issue+leagueId.
			if (!isFlage) {
				resultItems = presenter.cache.loadAnalysis(issue + leagueId);
			}
			if (resultItems == null || "".equals(resultItems.trim())) {
				if (!RecommendUtil.isNetworkConnected(presenter.context)) {
					presenter
							.reportError("dataAnalysisJcz", "-1",
									"网络已断开，请检查网络设置", leagueId);
					return;
				}
				resultItems = presenter.api.reportEvent(type, exDate, issue);
			}
			// There is no retry: an empty network reply goes straight to the no-data report.
			if (resultItems == null || "".equals(resultItems.trim())) {
				presenter.reportError("dataAnalysisJcz", "-1", "暂无分析数据",
						leagueId);
			} else {
				JdReturnBean yzMsg = JsonUtils.parseObject(resultItems,
						JdReturnBean.class);
				// A null parse or a non-0000 code reports the server message, or the no-data text
				// when nothing was parsed.
				if (yzMsg == null || !"0000".equals(yzMsg.getErrorCode())) {
					presenter.reportError("dataAnalysisJcz", "-1",
							yzMsg == null ? "暂无分析数据" : yzMsg.getMessage(), leagueId);
				} else {
					// The whole raw response is cached, so a cache hit repeats the 0000 check and
					// the result extraction below.
					if (presenter.cache != null) {
						presenter.cache.saveAnalysis(issue + leagueId,
								resultItems);
					}
					JdJcBiFaDataBean analysisData = JsonUtils.parseObject(
							yzMsg.getResult(), JdJcBiFaDataBean.class);
					presenter.notifyBiFaDetail(analysisData, leagueId);
				}
			}
		} catch (Exception e) {
			presenter.reportError("dataAnalysisJcz", "-1", "", leagueId);
			e.printStackTrace();
		}

	}
}
