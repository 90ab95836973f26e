/*
 * Queries the notice list for a lottery number, client version and terminal code and routes the
 * reply through NoticeService. Codes "0000" and "1001" reach showNotice with the caller's tag.
 * Other codes go to handleResult without the tag, a null bean produces no callback, and any
 * exception becomes a network-error notice.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class NoticeQueryTask implements Runnable{

    final NoticeService owner;

    final String lotNo;
    final String version;
    final String terminalCode;

    /**
     * Not sent with the request; it only comes back through showNotice.
     */
    final String tag;

    NoticeQueryTask(NoticeService owner,  final String lotNo, final String version, final String terminalCode, final String tag){
        this.owner = owner;
        this.lotNo = lotNo;
        this.version = version;
        this.terminalCode = terminalCode;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String result = owner.httpCommonInterface.queryResultNew(lotNo, version, terminalCode);
            ReturnBean returnBean = JsonUtils.parseObject(result ,ReturnBean.class);
            if (returnBean != null) {
                // "1001" is passed on to the listeners like a success
                if ("0000".equals(returnBean.getErrorCode())
                        || "1001".equals(returnBean.getErrorCode())) {
                    owner.showNotice(returnBean, tag);
                } else {
                    owner.handleResult(returnBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
