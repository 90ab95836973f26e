/*
 * Starts activity loads and fans their results out to listeners. Each load method builds a task
 * that holds this service and hands it to execute; the task later calls notifyActivityList or
 * notifyActivityDetail, which call each listener in listeners in turn. The tasks read
 * httpCommonInterfance directly, so it must be injected before any load runs.
 */
package com.briderel.controller.service;

import com.google.inject.Inject;
import com.briderel.model.ActivityQueryBean;
import com.briderel.model.ReturnBean;

import java.util.List;

import callback.ActivityListener;
import http.LotteryApi;

/**
 * Loads the activity list and activity details.
 */
public class ActivityService extends BaseDataService<ActivityListener> {

    @Inject
    LotteryApi httpCommonInterfance;

    public void loadActivityList() {
        execute(new ActivityListTask(this));
    }

    public void loadActivityDetail(final String id) {
        execute(new ActivityDetailTask(this, id));
    }

    void notifyActivityDetail(ActivityQueryBean activityQueryBean, ReturnBean result) {
        for (ActivityListener l : listeners)
            l.updateActivityDetailInfo(activityQueryBean, result);
    }

    void notifyActivityList(List<ActivityQueryBean> list, ReturnBean result) {
        for (ActivityListener l : listeners)
            l.updateActivityListInfo(list, result);
    }
}
