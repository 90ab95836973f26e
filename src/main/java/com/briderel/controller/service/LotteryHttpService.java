/*
 * Starts the score, match, issue and live-text requests and fans their results out to
 * MultiResultListener instances. Each request method builds a task holding this service and its
 * arguments, then passes it to the inherited execute. The notify methods call one listener
 * callback on every registered listener, forwarding the callbackTag so listeners can tell requests
 * apart. Several callbacks serve two kinds of request, such as issue lists and live updates, which
 * makes the tag the only way to tell those results apart.
 */
package com.briderel.controller.service;

import com.google.inject.Inject;
import com.briderel.model.ReturnBean;

import callback.MultiResultListener;
import http.LotteryApi;

public class LotteryHttpService extends BaseDataService<MultiResultListener> {

    @Inject
    LotteryApi httpCommonInterfance;

    public void requestImmediateScore(String command, String date, String type, String callbackTag) {
        // The task receives the arguments in the same order, with callbackTag last.
        execute(new ImmediateScoreTask(this, command, date, type, callbackTag));
    }

    public void requestScoreList(String expect, String lottId, String callbackTag, boolean isZucai) {
        // Argument order changes here: lottId goes to the task before expect, and isZucai before
        // callbackTag.
        execute(new ScoreListTask(this, lottId, expect, isZucai, callbackTag));
    }

    public void requestYcScoreListByEvents(String events, String callbackTag) {
        execute(new YcScoreListByEventsTask(this, events, callbackTag));
    }

    public void requestImmediateScoreDetail(String callbackTag, String command, String event, String lotNo) {
        // callbackTag comes first in this method but last in the task constructor. The same holds
        // for the next two methods.
        execute(new ImmediateScoreDetailTask(this, command, event, lotNo, callbackTag));
    }

    public void requestTechnicCount(String callbackTag, String command, String event, String lotNo) {
        execute(new TechnicCountTask(this, command, event, lotNo, callbackTag));
    }

    public void requestExpectLineup(String callbackTag, String command, String event, String lotNo) {
        execute(new ExpectLineupTask(this, command, event, lotNo, callbackTag));
    }

    public void requestScoreWithKind(String lotNo, String batchCode, String kind, String callbackTag) {
        execute(new ScoreWithKindTask(this, lotNo, batchCode, kind, callbackTag));
    }

    public void requestScoreByCode(String batchCode, String kind, String callbackTag) {
        execute(new ScoreByCodeTask(this, batchCode, kind, callbackTag));
    }

    public void requestIssueList(String callbackTag, String lotNo) {
        execute(new IssueListTask(this, lotNo, callbackTag));
    }

    public void requestClasliByEvents(String events, String callbackTag) {
        // An exception thrown while building or starting the task is printed and dropped, so no
        // listener hears of it. The four methods that follow handle failures the same way.
        try {
            execute(new ClasliByEventsTask(this, events, callbackTag));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestClasliByEventsWithCommand(String events, String lotNo, String callbackTag, String command) {
        try {
            execute(new ClasliByEventsWithCommandTask(this, events, lotNo, command, callbackTag));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestLiveText(String event, String callbackTag) {
        try {
            execute(new LiveTextTask(this, event, callbackTag));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestLiveUpdate(String event, String ts, String callbackTag) {
        try {
            execute(new LiveUpdateTask(this, event, ts, callbackTag));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void uploadMatchInfo(String userNo, String matchInfo) {
        try {
            // This request carries no callbackTag.
            execute(new UploadMatchInfoTask(this, userNo, matchInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyClasliByEventsWithCommandResult(ReturnBean returnBean, String callbackTag) {
        for (MultiResultListener listener : listeners) {
            listener.onClasliByEventsWithCommandResult(returnBean, callbackTag);
        }
    }

    public void notifyScoresByEventsResult(ReturnBean returnBean, String callbackTag) {
        for (MultiResultListener listener : listeners) {
            listener.onScoresByEventsResult(returnBean, callbackTag);
        }
    }

    /**
     * Both issue-list and live-update results arrive through this one callback; the tag separates
     * them.
     */
    public void notifyIssueListOrLiveUpdateResult(ReturnBean returnBean, String callbackTag) {
        for (MultiResultListener listener : listeners) {
            listener.onIssueListOrLiveUpdateResult(returnBean, callbackTag);
        }
    }

    public void notifyScoreByCodeResult(ReturnBean returnBean, String callbackTag) {
        for (MultiResultListener listener : listeners) {
            listener.onScoreByCodeResult(returnBean, callbackTag);
        }
    }

    /**
     * Shared by score-with-kind and live-text results.
     */
    public void notifyScoreWithKindOrLiveTextResult(ReturnBean returnBean, String callbackTag) {
        for (MultiResultListener listener : listeners) {
            listener.onScoreWithKindOrLiveTextResult(returnBean, callbackTag);
        }
    }

    public void notifyExpectLineupResult(ReturnBean returnBean, String callbackTag) {
        for (MultiResultListener listener : listeners) {
            listener.onExpectLineupResult(returnBean, callbackTag);
        }
    }

    public void notifyScoreListResult(ReturnBean returnBean, String callbackTag) {
        for (MultiResultListener listener : listeners) {
            listener.onScoreListResult(returnBean, callbackTag);
        }
    }

    public void notifyImmediateScoreDetailResult(ReturnBean returnBean, String callbackTag) {
        for (MultiResultListener listener : listeners) {
            listener.onImmediateScoreDetailResult(returnBean, callbackTag);
        }
    }

    public void notifyTechnicCountResult(ReturnBean returnBean, String callbackTag) {
        for (MultiResultListener listener : listeners) {
            listener.onTechnicCountResult(returnBean, callbackTag);
        }
    }

}
