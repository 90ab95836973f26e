/*
 * Groups nine result callbacks that all share one signature, a ReturnBean plus a callbackTag
 * string, so a single implementer can receive several kinds of score and match results. The
 * interface has no default methods, so every implementer must define all nine, even ones it never
 * expects to receive.
 */
package callback;

import com.briderel.model.ReturnBean;

/**
 * 通用数据返回监听
 */
public interface MultiResultListener {

    void onScoreListResult(ReturnBean returnBean, String callbackTag);

    void onImmediateScoreDetailResult(ReturnBean returnBean, String callbackTag);

    void onTechnicCountResult(ReturnBean returnBean, String callbackTag);

    void onExpectLineupResult(ReturnBean returnBean, String callbackTag);

    void onScoreWithKindOrLiveTextResult(ReturnBean returnBean, String callbackTag);

    void onIssueListOrLiveUpdateResult(ReturnBean returnBean, String callbackTag);

    void onScoresByEventsResult(ReturnBean returnBean, String callbackTag);

    void onClasliByEventsWithCommandResult(ReturnBean returnBean, String callbackTag);

    void onScoreByCodeResult(ReturnBean returnBean, String callbackTag);

}
