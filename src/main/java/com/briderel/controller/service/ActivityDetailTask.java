/*
 * Fetches one activity by id and turns the reply into callbacks on its ActivityService. The raw
 * JSON becomes a ReturnBean, and only when the owner's handleResult returns false is the bean's
 * result parsed as an ActivityQueryBean and passed, with the bean, to notifyActivityDetail.
 */
package com.briderel.controller.service;

import com.briderel.model.ActivityQueryBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class ActivityDetailTask implements Runnable {

    final ActivityService owner;

    final String activityId;

    ActivityDetailTask(ActivityService owner, String activityId) {
        this.owner = owner;
        this.activityId = activityId;
    }

    @Override
    public void run() {
        // Any exception from the request, either parse step or a listener inside
        // notifyActivityDetail lands in the catch below and is reported as a network error.
        try {
            String returnJsonStr = owner.httpCommonInterfance.queryActivityById(activityId);
            ReturnBean result = JsonUtils.parseObject(returnJsonStr, ReturnBean.class);
            if (!owner.handleResult(result)) {
                ActivityQueryBean activityQueryBean = JsonUtils.parseObject(result.getResult(), ActivityQueryBean.class);
                owner.notifyActivityDetail(activityQueryBean, result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
