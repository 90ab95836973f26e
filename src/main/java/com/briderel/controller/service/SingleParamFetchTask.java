package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Fetches a paged list from requestUrl and notifies listeners once per successful response.
 */
class SingleParamFetchTask implements Runnable {
    final String tag;
    final String requestUrl;
    final SingleParamDataService owner;

    SingleParamFetchTask(SingleParamDataService owner, String requestUrl, String tag) {
        this.owner = owner;
        this.requestUrl = requestUrl;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String json = owner.httpCommonInterfance.queryPagedList(requestUrl);
            ReturnBean returnBean = JsonUtils.parseObject(json, ReturnBean.class);
            // Errors are reported inside handleResult with the default tag.
            if (!owner.handleResult(returnBean)) {
                owner.notifyListeners(returnBean, tag);
            }
        } catch (Exception e) {
            // Exceptions lead to a generic network error, not to this task's tag.
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
