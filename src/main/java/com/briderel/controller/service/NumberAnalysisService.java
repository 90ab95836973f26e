/*
 * Entry point for the analysis screens. Each public method packs its arguments into a task object,
 * with this service as the first argument, and passes it to the inherited execute. The
 * package-private notify methods are the way back: each one walks the inherited listeners and
 * calls one JcAnalysisListener callback. The service holds an injected API client, a database
 * manager and a Context.
 */
package com.briderel.controller.service;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.inject.Inject;
import app.database.DatabaseManager;
import callback.JcAnalysisListener;
import http.LotteryApi;
import com.briderel.model.BaseBean;
import com.briderel.model.JCAnalysisBean;

public class NumberAnalysisService extends BaseDataService<JcAnalysisListener> {
    @Inject
    protected LotteryApi mHttpCommonInterface;
    /**
     * A public string constant whose meaning this code does not give. No shown code reads it.
     */
    public final String failureCode = "-2";
    @Inject
    DatabaseManager dbHelper;
    @Inject
    Context context;
    private final String invalidCode = "-1";
    private final String fallbackMessage = "网络异常";

    public void loadNumberAnalysis(String gameType,
                                   String betNumber,
                                   String statusCode,
                                   String betCount,
                                   String issue,
                                   boolean useCache) {
        // The task's constructor takes the values in a different order from this method's
        // parameters (betNumber, issue, useCache, then gameType, statusCode, betCount). An edit
        // must keep the positions in line with that constructor.
        execute(new AnalysisDataTask(this, betNumber, issue, useCache, gameType, statusCode, betCount));
    }

    public void requestOddsData(String statusCode,
                                       String gameType,
                                       String rankType,
                                       String betNumber,
                                       String issueNo,
                                       boolean useCache) {
        // The order is reshuffled again here: useCache comes right after the owner, then rankType,
        // gameType, statusCode, issueNo and betNumber.
        execute(new JcOuYaFetchTask(this, useCache, rankType, gameType, statusCode, issueNo, betNumber));
    }

    public void loadSchemeDetail(int index,
                                 String gameType,
                                 String rankType,
                                 String issueNo,
                                 String aggregationType,
                                 String statusCode,
                                 String issue) {
        // issue and issueNo are separate arguments and both go into the task, and the index comes
        // last.
        execute(new JcOuYaIndexedFetchTask(this, rankType, gameType, issue, aggregationType, issueNo, statusCode, index));
    }

    public void loadWinningDetail(String rootId,
                                  String rankType,
                                  String gameType,
                                  String winningType,
                                  String matchId,
                                  String requestSource,
                                  String betCategory,
                                  String awardSetting,
                                  String periodNumber) {
        // All nine strings are forwarded in the task constructor's own order, which starts with
        // gameType and winningType, not rootId.
        execute(new JcOuYaCachedFetchTask(this, gameType, winningType, rootId, requestSource, rankType,
                periodNumber, matchId, betCategory, awardSetting));
    }

    public void loadPrizeCompare(String rootId, String directNumber, String ficNumber,
                                 String odds,
                                 String periodNumber,
                                 String platformId) {
        // ficNumber comes first in the task's argument order, and rootId and directNumber come
        // last.
        execute(new JcOuYaDbFetchTask(this, ficNumber, odds, periodNumber, platformId, rootId, directNumber));
    }

    public void renderLotteryResult(BaseBean baseBean, LinearLayout linearLayout, String requestType,
                                    String gameType, String matchId, String rankType, String pageStyle) {
        // The LinearLayout and BaseBean are passed by reference, so the task works on the caller's
        // own view and bean objects.
        execute(new JcAnalysisCachedTask(this, gameType, pageStyle, requestType, matchId, rankType, baseBean, linearLayout));
    }

    public void loadBetHistory(String fromGameType,
                                    String number,
                                    String lotteryParams,
                                    String periodNumber,
                                    String aggregationType,
                                    String statusCode,
                                    String icon,
                                    String rankType) {
        // Of the eight strings, number and lotteryParams lead the task's argument list, and icon
        // comes last.
        execute(new JcDataAnalysisTask(this, number, lotteryParams, aggregationType, fromGameType, rankType, periodNumber, statusCode, icon));
    }

    public void loadTicketInfo(String requestType,String requestId,String betContent,String betNumber_params1,boolean boost) {
        // The boolean boost is moved to the front of the task's arguments.
        execute(new JcOuYaAnalysisTask(this,
                boost, betContent, requestId, requestType, betNumber_params1));
    }

    public void requestAnalysis(String betNumber_params1_add,String betNumber_params0, String betNumber_params1,String betContent,
                               boolean boost) {
        // betNumber_params1 comes before betContent, and the two remaining betNumber values come
        // last, in the order _add then params0.
        execute(new JcBiFaAnalysisTask(this,
                boost, betNumber_params1, betContent, betNumber_params1_add, betNumber_params0));
    }

    /**
     * @param baseBean     实体基类
     * @param mAnalysedest 结果布局
     */
    public void renderResultPage(BaseBean baseBean, LinearLayout mAnalysedest, String requestType,
                                 String matchId, String rankType, String pageStyle, String statusCode) {
        // Only matchId, statusCode, requestType, the bean and the layout are forwarded to the
        // task.
        execute(new JcAnalysisLoadTask(this,
                matchId, statusCode, requestType, baseBean, mAnalysedest));
    }

    /**
     * 通知监听器
     *
     * @param baseBean 实体基类
     */
    final void notifyListenersWithIndex(BaseBean baseBean,
                                        String current_aggregationType,
                                        int curProgramId) {
        // Every registered listener gets the same bean, aggregation type and program index, in the
        // order listeners holds them.
        for (JcAnalysisListener listener : listeners) {
            listener.onAnalysisIndexed(baseBean, current_aggregationType, curProgramId);
        }
    }

    /**
     * 通知监听器
     *
     * @param baseBean 实体基类
     */
    final void notifyListeners(BaseBean baseBean,
                               String current_aggregationType) {
        // Same fan-out as notifyListenersWithIndex, but without an index, so it goes to
        // onAnalysisLoaded.
        for (JcAnalysisListener listener : listeners) {
            listener.onAnalysisLoaded(baseBean, current_aggregationType);
        }
    }

    /**
     * 通知监听器
     *
     * @param baseBean       实体基类
     * @param jcAnalysisBean 结果实体
     * @param mAnalysedest   结果布局
     */
    void updateJcAnalysisView(BaseBean baseBean, JCAnalysisBean jcAnalysisBean,
                                         LinearLayout mAnalysedest, String current_aggregationType) {
        // The layout reference lets each listener fill the view that the caller handed to the
        // service.
        for (JcAnalysisListener listener : listeners) {
            listener.onJcAnalysisRendered(baseBean, jcAnalysisBean, mAnalysedest, current_aggregationType);
        }
    }

    /**
     * 通知监听器
     *
     * @param baseBean 实体基类
     */
    final void notifyPartialResult(BaseBean baseBean,
                                 String current_aggregationType) {
        // Forwards to onAnalysisFailed on every listener, with the bean and aggregation type.
        for (JcAnalysisListener listener : listeners) {
            listener.onAnalysisFailed(baseBean, current_aggregationType);
        }
    }
}
