/*
 * Queues one OrderTask per fetchOrder call and fans the resulting ReturnBean out to every
 * registered OrderListener. Unlike the pay-side services, it holds a Guice-injected LotteryApi,
 * which OrderTask reads through its service reference.
 */
package app.request;

import app.listener.OrderListener;
import com.google.inject.Inject;
import com.briderel.controller.service.BaseDataService;
import com.briderel.model.ReturnBean;
import http.LotteryApi;

public class OrderService extends BaseDataService<OrderListener> {

	@Inject
	LotteryApi httpCommonInterfance;

	public void fetchOrder(final String accountCenterOrder, final String userNo, final String loginToken,
						   final String fromType, final String platInfoCode, final String tag) {
		execute(new OrderTask(this, accountCenterOrder, userNo, loginToken, fromType, platInfoCode, tag));
	}

	public void notifyOrderSuccess(ReturnBean returnBean, String tag) {
		for (OrderListener listener : listeners) {
			listener.onOrderSuccess(returnBean, tag);
		}
	}

}
