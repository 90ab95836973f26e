/*
 * Callbacks for each stage of a withdrawal flow that WithdrawService can report; every method
 * receives the parsed response together with the tag the task carried.
 */
package app.listener;

import com.briderel.model.ReturnBean;

public interface WithdrawListener {
    void onWithdrawSuccess(ReturnBean returnBean, String tag);
    void onWithdrawFailure(ReturnBean returnBean, String tag);
    void onWithdrawCheck(ReturnBean returnBean, String tag);
    void onWithdrawSubmit(ReturnBean returnBean, String tag);
    void onWithdrawSubmitFailure(ReturnBean returnBean, String tag);
    void onWithdrawPay(ReturnBean returnBean, String tag);
}
