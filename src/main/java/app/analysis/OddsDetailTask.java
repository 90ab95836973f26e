/*
 * Fetches odds detail for one entry directly from the network and hands it, with the caller's list
 * position, to onUpdateOddsDetail. The result is neither read from nor written to the cache, so
 * each call costs one request. Errors are tagged with fid.
 */
package app.analysis;

import app.cache.AnalysisDbManager;
import app.lottery.api.BetApiClient;
import com.briderel.util.JsonUtils;
import app.util2.RecommendUtil;
import com.velrevel.model.JdJcOuYaBean;
import com.velrevel.model.JdReturnBean;

class OddsDetailTask implements Runnable {
	final AnalysisPresenter presenter;
	final String fid, site, type, issue, leagueId, catid;
	final int parentPosition;

	OddsDetailTask(AnalysisPresenter presenter, final String fid,
			final String site, final String type, final String issue,
			final String leagueId, final String catid, final int parentPosition) {
		this.presenter = presenter;
		this.fid = fid;
		this.site = site;
		this.type = type;
		this.issue = issue;
		this.leagueId = leagueId;
		this.catid = catid;
		this.parentPosition = parentPosition;
	}

	@Override
	public void run() {
		try {
			presenter.api = BetApiClient.getInstance();
			presenter.api.setContext(presenter.context);
			presenter.cache = AnalysisDbManager.getInstance();
			presenter.cache.setContext(presenter.context);
			// odds details are not read from the cache, so the request is always sent
			String resultItems = null;
			// This is always true because resultItems starts as null, which leaves only the
			// offline check before the request.
			if (resultItems == null || "".equals(resultItems.trim())) {
				if (!RecommendUtil.isNetworkConnected(presenter.context)) {
					presenter
							.reportError("dataAnalysisJcz", "-1",
									"网络已断开，请检查网络设置", fid);
					return;
				}
				// Through loadOddsDetail, site carries hoid, type carries catid, issue carries
				// type, leagueId carries site and catid carries exDate.
				resultItems = presenter.api.updateCidFlag(site, type, issue,
						leagueId, catid);
			}
			if (resultItems == null || "".equals(resultItems.trim())) {
				presenter.reportError("dataAnalysisJcz", "-1", "暂无分析数据", fid);
			} else {
				JdReturnBean yzMsg = JsonUtils.parseObject(resultItems,
						JdReturnBean.class);
				if (yzMsg == null || !"0000".equals(yzMsg.getErrorCode())) {
					presenter.reportError("dataAnalysisJcz", "-1",
							yzMsg == null ? "暂无分析数据" : yzMsg.getMessage(), fid);
				} else {
					JdJcOuYaBean analysisData = JsonUtils.parseObject(
							resultItems, JdJcOuYaBean.class);
					// parentPosition comes back unchanged from the caller.
					presenter.notifyOddsDetail(analysisData, fid, parentPosition);
				}
			}
		} catch (Exception e) {
			presenter.reportError("dataAnalysisJcz", "-1", "", fid);
			e.printStackTrace();
		}

	}

}
