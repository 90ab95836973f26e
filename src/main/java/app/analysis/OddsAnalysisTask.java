/*
 * Loads odds analysis for one match, from the cache when present and otherwise from
 * getLeagueMatches. It delivers the result as a JdJcOuYaBean through notifyAnalysisData, the
 * callback AnalysisDataTask also uses, so both reach onUpdateAnalysisData. There is no
 * forced-refresh flag, and every error carries sportCode as its tag.
 */
package app.analysis;

import app.cache.AnalysisDbManager;
import app.lottery.api.BetApiClient;
import com.briderel.util.JsonUtils;
import app.util2.RecommendUtil;
import com.velrevel.model.JdJcOuYaBean;
import com.velrevel.model.JdReturnBean;

class OddsAnalysisTask implements Runnable {
	final AnalysisPresenter presenter;
	final String type, fid, teamName, hoid, sportCode, exDate, cateId,
			leagueId, timeCode;

	OddsAnalysisTask(AnalysisPresenter presenter, final String type,
			final String fid, final String teamName, final String hoid,
			final String sportCode, final String exDate, final String cateId,
			final String leagueId, final String timeCode) {
		this.presenter = presenter;
		this.type = type;
		this.fid = fid;
		this.teamName = teamName;
		this.hoid = hoid;
		this.sportCode = sportCode;
		this.exDate = exDate;
		this.cateId = cateId;
		this.leagueId = leagueId;
		this.timeCode = timeCode;
	}

	@Override
	public void run() {
		try {
			presenter.api = BetApiClient.getInstance();
			presenter.api.setContext(presenter.context);
			presenter.cache = AnalysisDbManager.getInstance();
			presenter.cache.setContext(presenter.context);
			// Through loadOddsAnalysis this key is type+leagueId+hoid+exDate, and the same string
			// is used for saving below.
			String resultItems = presenter.cache.loadAnalysis(type + fid
					+ teamName + hoid);
			if (resultItems == null || "".equals(resultItems.trim())) {
				if (!RecommendUtil.isNetworkConnected(presenter.context)) {
					RecommendUtil.logDebug("yyy", "");
					presenter
							.reportError("dataAnalysisJcz", "-1",
									"网络已断开，请检查网络设置", sportCode);
					return;
				}
				// Via loadOddsAnalysis, fid, hoid and leagueId here hold the caller's leagueId,
				// exDate and timeCode.
				resultItems = presenter.api.getLeagueMatches(exDate, cateId,
						type, fid, hoid, leagueId, timeCode);
			}
			if (resultItems == null || "".equals(resultItems.trim())) {
				presenter.reportError("dataAnalysisJcz", "-1", "暂无分析数据", sportCode);
			} else {
				JdReturnBean yzMsg = JsonUtils.parseObject(resultItems,
						JdReturnBean.class);
				// A null parse or a non-0000 code reports the server message, otherwise the
				// no-data text.
				if (yzMsg == null || !"0000".equals(yzMsg.getErrorCode())) {
					presenter.reportError("dataAnalysisJcz", "-1",
							yzMsg == null ? "暂无分析数据" : yzMsg.getMessage(), sportCode);
				} else {
					if (presenter.cache != null) {
						presenter.cache.saveAnalysis(type + fid + teamName
								+ hoid, resultItems);
					}
					JdJcOuYaBean analysisData = JsonUtils.parseObject(
							resultItems, JdJcOuYaBean.class);
					presenter.notifyAnalysisData(analysisData, sportCode);
				}
			}
		} catch (Exception e) {
			presenter.reportError("dataAnalysisJcz", "-1", "", sportCode);
			e.printStackTrace();
		}

	}

}
