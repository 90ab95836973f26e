/*
 * Callback contract BetService uses to report bet outcomes with the caller's tag.
 */
package app.listener;

import com.briderel.model.ReturnBean;

public interface BetListener {
    void onBetSuccess(ReturnBean returnBean, String tag);
    void onBetFailure(ReturnBean returnBean, String tag);
}
