/*
 * Runs queryPagedList for userNo on a worker thread and passes the parsed ReturnBean through
 * owner.handleResult, so listeners are called only when that returns false.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Fetches the paged list for userNo and notifies listeners once per successful response.
 */
class PagedListTask implements Runnable {
    final String tag;
    final String userNo;
    final PagedListService owner;

    PagedListTask(PagedListService owner, String userNo, String tag) {
        this.owner = owner;
        this.userNo = userNo;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String json = owner.httpCommonInterfance.queryPagedList(userNo);
            ReturnBean returnBean = JsonUtils.parseObject(json, ReturnBean.class);
            // On failure handleResult has already sent the error, with the default tag rather than
            // this task's tag.
            if (!owner.handleResult(returnBean)) {
                owner.notifyListeners(returnBean, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
