/*
 * Requests order detail for a lottery on the executor. It forwards the whole ReturnBean, parsed
 * only as far as the envelope, to listeners through notifyAwardTicketResult, tagged with type.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class BetDetailRequestTask implements Runnable {
    /** 外部类引用 */
    final BetService service;
    final String lotno;
    final boolean isDialogClose;
    final boolean isFirstTime;
    final String type;
    
    BetDetailRequestTask(BetService service, String lotno, boolean isDialogClose, boolean isFirstTime, String type) {
        this.service = service;
        this.lotno = lotno;
        this.isDialogClose = isDialogClose;
        this.isFirstTime = isFirstTime;
        this.type = type;
    }

    @Override
    public void run() {
        try {
            String ticketIfno = this.service.httpCommonInterfance.queryOrderDetail(lotno, isDialogClose, isFirstTime);
            ReturnBean result = JsonUtils.parseObject(ticketIfno, ReturnBean.class);
            // The type tag also goes to handleResultWithTag, so one tag identifies this request
            // both there and in the success callback. Exceptions are printed, and no listener is
            // told.
            boolean isSpecialFlag = this.service.handleResultWithTag(result, type);
            if (!isSpecialFlag) {
                this.service.notifyAwardTicketResult(result, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
