/*
 * Fetches the arena function list for ArenaFunctionService. It calls queryAmusementList, parses
 * the reply and hands the bean to the owner's handleFunctionResult.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class FetchFunctionsTask implements Runnable {
    final ArenaFunctionService owner;
    final String userNo;
    final String channelId;

    FetchFunctionsTask(ArenaFunctionService owner, String userNo, String channelId) {
        this.owner = owner;
        this.userNo = userNo;
        this.channelId = channelId;
    }

    @Override
    public void run() {
        try {
            String result = owner.httpCommonInterface.queryAmusementList(userNo, channelId);
            ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);
            // A null bean, or any channelId other than "5", is dropped, and the owner's channels
            // and saved copy stay as they were.
            if (returnBean != null && "5".equals(channelId)) {
                owner.handleFunctionResult(returnBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
