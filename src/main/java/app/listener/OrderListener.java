/*
 * The single callback OrderService uses to hand a parsed order query result to its caller.
 */
package app.listener;

import com.briderel.model.ReturnBean;

public interface OrderListener {
    void onOrderSuccess(ReturnBean returnBean, String tag);
}
