/*
 * Fetches match analysis JSON, trying the local cache first and then the network. It passes the
 * parsed JdJCAnalysisBean to listeners together with a bean and a layout supplied by the caller,
 * which it does not touch. Failures go to the presenter's error callback, tagged with guest. The
 * flow matches the other analysis tasks, except that there is no forced-refresh flag.
 */
package app.analysis;

import android.widget.LinearLayout;

import app.cache.AnalysisDbManager;
import app.lottery.api.BetApiClient;
import com.briderel.util.JsonUtils;
import app.util2.RecommendUtil;
import com.velrevel.model.JdBaseBean;
import com.velrevel.model.JdJCAnalysisBean;
import com.velrevel.model.JdReturnBean;

class BaseAnalysisTask implements Runnable {
	final AnalysisPresenter presenter;
	final String hoid, type, expect, exDate, guest;
	final JdBaseBean analysisLayout;
	final LinearLayout lottoType;

	BaseAnalysisTask(AnalysisPresenter presenter, final String leagueId,
			final String type, final String expect, final String guest,
			final String exDate, final JdBaseBean analysisLayout,
			LinearLayout lottoType) {
		this.presenter = presenter;
		this.hoid = leagueId;
		this.type = type;
		// guest and expect are assigned crosswise from the parameters named after each other, so
		// guest holds the listener tag and expect feeds the request.
		this.guest = expect;
		this.expect = guest;
		this.exDate = exDate;
		this.analysisLayout = analysisLayout;
		this.lottoType = lottoType;
	}

	@Override
	public void run() {
		try {
			presenter.api = BetApiClient.getInstance();
			presenter.api.setContext(presenter.context);
			presenter.cache = AnalysisDbManager.getInstance();
			presenter.cache.setContext(presenter.context);
			String resultItems = presenter.cache.loadAnalysis(hoid + type);
			if (resultItems == null || "".equals(resultItems.trim())) {
				if (!RecommendUtil.isNetworkConnected(presenter.context)) {
					presenter
							.reportError("dataAnalysisJcz", "-1",
									"网络已断开，请检查网络设置", guest);
					return;
				}
				resultItems = presenter.api.sendRequest(hoid, expect, exDate,
						type);
			}
			if (resultItems == null || "".equals(resultItems.trim())) {
				presenter.reportError("dataAnalysisJcz", "-1", "暂无分析数据", guest);
			} else {
				JdReturnBean yzMsg = JsonUtils.parseObject(resultItems,
						JdReturnBean.class);
				// A null parse or a non-0000 code reports the server message, or the no-data text
				// when nothing was parsed.
				if (yzMsg == null || !"0000".equals(yzMsg.getErrorCode())) {
					presenter.reportError("dataAnalysisJcz", "-1",
							yzMsg == null ? "暂无分析数据" : yzMsg.getMessage(), guest);
				} else {
					// Only successful responses are written, so a later cache hit has already
					// passed this check once.
					if (presenter.cache != null) {
						presenter.cache.saveAnalysis(hoid + type, resultItems);
					}
					RecommendUtil.logDebug("yyy","=="+"event=" + hoid + ""
							+ type);
					JdJCAnalysisBean analysisData = JsonUtils.parseObject(
							resultItems, JdJCAnalysisBean.class);
					presenter.notifyBaseAnalysis(analysisLayout, analysisData,
							lottoType, guest);
				}
			}
		} catch (Exception e) {
			presenter.reportError("dataAnalysisJcz", "-1", "", guest);
			e.printStackTrace();
		}

	}

}
