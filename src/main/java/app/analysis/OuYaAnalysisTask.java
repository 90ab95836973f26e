/*
 * Loads OuYa analysis for one match, from the cache unless isFlage forces a refresh, otherwise
 * through updateFlag. It hands the result as a JdJcOuYaBean to onUpdateAnalysisData. Errors and
 * results are tagged with type, which loadOuYaAnalysis fills with its issue argument.
 */
package app.analysis;

import app.cache.AnalysisDbManager;
import app.lottery.api.BetApiClient;
import com.briderel.util.JsonUtils;
import app.util2.RecommendUtil;
import com.velrevel.model.JdJcOuYaBean;
import com.velrevel.model.JdReturnBean;

class OuYaAnalysisTask implements Runnable {
	final AnalysisPresenter presenter;
	final String hoid, type, fid, expect, exDate;
	final boolean isFlage;

	OuYaAnalysisTask(AnalysisPresenter presenter, final boolean isFlage,
			final String hoid, final String type, final String fid,
			final String expect, final String exDate) {
		this.presenter = presenter;
		this.isFlage = isFlage;
		this.hoid = hoid;
		this.type = type;
		this.fid = fid;
		this.expect = expect;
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
			if (!isFlage) {
				// The cache key is hoid+type, which is the caller's expect+issue.
				resultItems = presenter.cache.loadAnalysis(hoid + type);
			}
			if (resultItems == null || "".equals(resultItems.trim())) {
				if (!RecommendUtil.isNetworkConnected(presenter.context)) {
					presenter
							.reportError("dataAnalysisJcz", "-1",
									"网络已断开，请检查网络设置", type);
					return;
				}
				// Through loadOuYaAnalysis, fid is fid, expect is exDate, hoid is expect and
				// exDate is type.
				resultItems = presenter.api.updateFlag(fid, expect, hoid,
						exDate);
			}
			if (resultItems == null || "".equals(resultItems.trim())) {
				presenter.reportError("dataAnalysisJcz", "-1", "暂无分析数据", type);
			} else {
				JdReturnBean yzMsg = JsonUtils.parseObject(resultItems,
						JdReturnBean.class);
				// A null parse or a non-0000 code reports the server message, or the no-data text
				// when nothing was parsed.
				if (yzMsg == null || !"0000".equals(yzMsg.getErrorCode())) {
					presenter.reportError("dataAnalysisJcz", "-1",
							yzMsg == null ? "暂无分析数据" : yzMsg.getMessage(), type);
				} else {
					// A failed response is not saved, so the next call asks the network again.
					if (presenter.cache != null) {
						presenter.cache
								.saveAnalysis(hoid + type, resultItems);
					}
					JdJcOuYaBean analysisData = JsonUtils.parseObject(
							resultItems, JdJcOuYaBean.class);
					presenter.notifyAnalysisData(analysisData, type);
				}
			}
		} catch (Exception e) {
			presenter.reportError("dataAnalysisJcz", "-1", "", type);
			e.printStackTrace();
		}

	}


}
