/*
 * Fetches the activity list and reports it to its ActivityService. The reply is parsed into a
 * ReturnBean, and if the owner's handleResult returns false, the bean's result string is parsed as
 * an array of ActivityQueryBean and handed with the bean to notifyActivityList.
 */
package com.briderel.controller.service;

import com.briderel.model.ActivityQueryBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

import java.util.List;

class ActivityListTask implements Runnable {

    final ActivityService owner;

    ActivityListTask(ActivityService owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            String returnJsonStr = owner.httpCommonInterfance.queryActivityList();
            ReturnBean result = JsonUtils.parseObject(returnJsonStr, ReturnBean.class);
            if (!owner.handleResult(result)) {
                List<ActivityQueryBean> list = JsonUtils.parseArray(result.getResult(), ActivityQueryBean.class);
                owner.notifyActivityList(list, result);
            }
        } catch (Exception e) {
            // An exception from the request, either parse step or a listener ends up here and
            // becomes a network-error notice.
            e.printStackTrace();
            owner.notifyNetworkError();
        }

    }
}
