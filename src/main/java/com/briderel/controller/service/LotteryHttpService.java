package com.briderel.controller.service;

import com.google.inject.Inject;
import com.briderel.model.ReturnBean;

import callback.MultiResultListener;
import http.LotteryApi;

public class LotteryHttpService extends BaseDataService<MultiResultListener> {

    @Inject
    LotteryApi httpCommonInterfance;

    public void requestLotteryQuery(String userNo, String lotteryId, String issue, String lotteryHttpCode) {
        execute(new ThreeParamRequestTask(this, userNo, lotteryId, issue, lotteryHttpCode));
    }

    public void requestOrderStatus(String issue, String userNo, String lotteryHttpCode, boolean showProcessDialog) {
        execute(new FetchWithFlagTask(this, userNo, issue, showProcessDialog, lotteryHttpCode));
    }

    public void requestUserInfo(String userNo, String lotteryHttpCode) {
        execute(new FetchEmptyPrefixTask(this, userNo, lotteryHttpCode));
    }

    public void requestPayment(String lotteryHttpCde, String password, String issue, String userNo) {
        execute(new ImmediateScoreDetailTask(this, password, issue, userNo, lotteryHttpCde));
    }

    public void requestWithdrawal(String lotteryHttpCde, String password, String issue, String userNo) {
        execute(new TechnicCountTask(this, password, issue, userNo, lotteryHttpCde));
    }

    public void requestRefund(String lotteryHttpCde, String password, String issue, String userNo) {
        execute(new ExpectLineupTask(this, password, issue, userNo, lotteryHttpCde));
    }

    public void requestCancelOrder(String lotteryId, String userNo, String partnerId, String lotteryHttpCde) {
        execute(new ScoreWithKindTask(this, lotteryId, userNo, partnerId, lotteryHttpCde));
    }

    public void requestBalance(String userNo, String lotteryHttpCde, String betNumber) {
        execute(new ScoreByCodeTask(this, userNo, lotteryHttpCde, betNumber));
    }

    public void requestMarket(String lotteryHttpCde, String partnerId) {
        execute(new IssueListTask(this, partnerId, lotteryHttpCde));
    }

    public void requestMessageList(String location, String lotteryHttpCde) {
        try {
            execute(new SingleParamRequestTask(this, location, lotteryHttpCde));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestTicketDetail(String userno, String lottoryIt, String lotteryHttpCode, String lotterycode) {
        try {
            execute(new FourParamRequestTask(this, userno, lottoryIt, lotterycode, lotteryHttpCode));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestLiveText(String userno, String lotteryHttpCode) {
        try {
            execute(new SimpleFetchTask(this, userno, lotteryHttpCode));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestLiveUpdate(String userno, String paramStr, String lotteryHttpCode) {
        try {
            execute(new FetchWithParamsTask(this, userno, paramStr, lotteryHttpCode));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestHistory(String lotteryHttpCode, String lotteryId) {
        try {
            execute(new SilentFetchTask(this, lotteryHttpCode, lotteryId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyHomeResult(ReturnBean returnBean, String lotteryHttpCde) {
        for (MultiResultListener listener : listeners) {
            listener.onResultH(returnBean, lotteryHttpCde);
        }
    }

    public void notifyDetailResult(ReturnBean returnBean, String lotteryHttpCde) {
        for (MultiResultListener listener : listeners) {
            listener.onResultG(returnBean, lotteryHttpCde);
        }
    }

    public void notifyStatusResult(ReturnBean returnBean, String lotteryHttpCde) {
        for (MultiResultListener listener : listeners) {
            listener.onResultF(returnBean, lotteryHttpCde);
        }
    }

    public void notifyOrderResult(ReturnBean returnBean, String lotteryHttpCde) {
        for (MultiResultListener listener : listeners) {
            listener.onResultI(returnBean, lotteryHttpCde);
        }
    }

    public void notifyAccountResult(ReturnBean returnBean, String lotteryHttpCde) {
        for (MultiResultListener listener : listeners) {
            listener.onResultE(returnBean, lotteryHttpCde);
        }
    }

    public void notifyBalanceResult(ReturnBean returnBean, String lotteryHttpCde) {
        for (MultiResultListener listener : listeners) {
            listener.onResultD(returnBean, lotteryHttpCde);
        }
    }

    public void notifyQueryResult(ReturnBean returnBean, String lotteryHttpCde) {
        for (MultiResultListener listener : listeners) {
            listener.onResultA(returnBean, lotteryHttpCde);
        }
    }

    public void notifyPaymentResult(ReturnBean returnBean, String lotteryHttpCde) {
        for (MultiResultListener listener : listeners) {
            listener.onResultB(returnBean, lotteryHttpCde);
        }
    }

    public void notifyRefundResult(ReturnBean returnBean, String lotteryHttpCde) {
        for (MultiResultListener listener : listeners) {
            listener.onResultC(returnBean, lotteryHttpCde);
        }
    }

}
