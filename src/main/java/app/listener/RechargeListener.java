/*
 * Callbacks RechargeService calls with parsed recharge responses and the tag given at submission.
 */
package app.listener;

import com.briderel.model.ReturnBean;

public interface RechargeListener {
    void onRechargeSuccess(ReturnBean returnBean, String tag);
    void onRechargeFailure(ReturnBean returnBean, String tag);
}
