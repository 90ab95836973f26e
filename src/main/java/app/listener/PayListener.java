/*
 * Callbacks PayService calls with parsed pay responses; onPayDone is the one that carries no tag.
 */
package app.listener;

import com.briderel.model.ReturnBean;

public interface PayListener {
    void onPayFailure(ReturnBean returnBean, String tag);
    void onPayDone(ReturnBean returnBean);
}
