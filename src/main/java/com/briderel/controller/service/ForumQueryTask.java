package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * The fourth argument is the tag and is echoed to onForumLoaded.
 */
class ForumQueryTask implements Runnable{

    final ForumService owner;

    final String firstArg;
    final String secondArg;
    final String thirdArg;
    final String fourthArg;

    ForumQueryTask(ForumService owner,   final String firstArg, final String secondArg, final String thirdArg, final String fourthArg){
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public void run() {
        try {
            String resultStr = owner.httpCommonInterface.queryResult(firstArg, secondArg, thirdArg);
            ReturnBean returnBean = JsonUtils.parseObject(resultStr, ReturnBean.class);
            // A null bean ends the task silently.
            if (returnBean != null) {
                // "1001" is passed on to the listeners like a success
                if ("0000".equals(returnBean.getErrorCode())
                        || "1001".equals(returnBean.getErrorCode())) {
                    owner.showForum(returnBean, fourthArg);
                } else {
                    // Error codes other than the two success codes are passed to handleResult
                    // without the tag.
                    owner.handleResult(returnBean);
                }
            }
        } catch (Exception e) {
            // Failures are reported as a network error.
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
