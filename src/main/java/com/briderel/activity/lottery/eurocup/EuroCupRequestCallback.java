/*
 * Callback contract for a request with four outcomes: an error with a code and message, or
 * success, failure and retry, each with a ReturnBean and a string.
 */
package com.briderel.activity.lottery.eurocup;

import com.briderel.model.ReturnBean;

public interface EuroCupRequestCallback {

    void onError(int i, String s);

    void onSuccess(ReturnBean returnBean, String s);

    void onFailure(ReturnBean returnBean, String s);

    void onRetry(ReturnBean returnBean, String s);

}
