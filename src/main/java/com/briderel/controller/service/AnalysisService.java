/*
 * Entry point for match-analysis requests. Each public method wraps its arguments in a task object
 * and hands it to the inherited execute, so no database or network work happens here. Tasks such
 * as JczAnalysisTask read the injected dbHelper, mHttpCommonInterface and context fields directly.
 * For that reason, injection must be complete before any method is called. Results come back
 * through the package-private notify methods, which pass them to every JcAnalysisViewListener in
 * the inherited listeners list.
 */
package com.briderel.controller.service;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.inject.Inject;
import com.briderel.model.BaseBean;
import com.briderel.model.LqJCAnalysisBean;

import callback.JcAnalysisViewListener;
import app.database.DatabaseManager;
import http.LotteryApi;

/**
 * 数据分析相关的控制器
 * 
 */
public class AnalysisService extends BaseDataService<JcAnalysisViewListener> {
	@Inject
	DatabaseManager dbHelper;
	@Inject
	protected LotteryApi mHttpCommonInterface;
	@Inject
	Context context;
	private final String failCode = "-1";
	private final String errorMessage = "网络异常";
	public final String otherCode = "-2";

	public void loadAnalysis(String method, String issue, boolean isFresh) {
		execute(new JczAnalysisTask(this, issue, isFresh, method));
	}

	/**
	 * The bean and layout are not touched here. They ride along in the task and are passed back
	 * unchanged to listeners with the parsed analysis.
	 */
	public void showAnalysis(BaseBean analysisBean, LinearLayout layoutLayout,
									   String method, String issue) {
		execute(new JczAnalysisDisplayTask(this, issue, method, analysisBean, layoutLayout));
	}

	/**
	 * Only batchCode and method reach the task. The code parameter is not forwarded, and neither
	 * is it in loadAnalysisSummary.
	 */
	public void loadAnalysisDetail(String method, String batchCode, String code, boolean isFresh) {
		execute(new ZhanJiAnalysisTask(this, isFresh, batchCode, method));
	}

	public void loadAnalysisSummary(String method, String batchCode, String code, boolean isFresh) {
		execute(new PaiMingAnalysisTask(this, isFresh, batchCode, method));
	}

	public void loadAnalysisCache(String method, String batchCode, boolean isFresh) {
		execute(new OuOddsAnalysisTask(this, isFresh, batchCode, method));
	}

	public void loadAnalysisOdds(String method, String batchCode, boolean isFresh) {
		execute(new OuOddsAltAnalysisTask(this, isFresh, batchCode, method));
	}

	public void loadAnalysisStats(String method, String batchCode, boolean isFresh) {
		execute(new OuOddsSAnalysisTask(this, isFresh, batchCode, method));
	}

	public void loadAnalysisFull(String homeTeamId, String guestTeamId, String lotteryType, String method, boolean isFresh) {
		execute(new OddsDetailAnalysisTask(this, isFresh, homeTeamId, guestTeamId, method, lotteryType));
	}

	// 将获取到的分析数据封bean中，然后回调到上层
	void notifyAnalysisLayout(BaseBean baseBean, LqJCAnalysisBean b, LinearLayout layout, String method) {
		// Listeners get three things: the caller's original bean, the freshly parsed
		// LqJCAnalysisBean and the caller's layout.
		for (JcAnalysisViewListener callBack : listeners) {
			callBack.onAnalysisRendered(baseBean,b, layout, method);
		}
	}

	// 将获取到的分析数据封bean中，然后回调到上层
	final void notifyAnalysis(BaseBean b, String method) {
		for (JcAnalysisViewListener callBack : listeners) {
			callBack.onAnalysisLoaded(b, method);
		}
	}

}
