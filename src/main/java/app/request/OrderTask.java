/*
 * Runnable that queries through LotteryApi.queryAvailableList with its five stored strings in
 * constructor order and parses the reply into a ReturnBean. When handleResultWithTag returns
 * false, it hands the reply to notifyOrderSuccess with the tag. Failures are only printed, since
 * OrderListener has no error callback.
 */
package app.request;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class OrderTask implements Runnable {

	final OrderService service;
	final String orderNo;
	final String token;
	final String type;
	final String channel;
	final String platInfoCode;
	final String tag;

	OrderTask(OrderService service, String orderNo, String token, String type, String channel, String platInfoCode, String tag) {
		this.service = service;
		this.orderNo = orderNo;
		this.token = token;
		this.type = type;
		this.channel = channel;
		this.platInfoCode = platInfoCode;
		this.tag = tag;
	}

	@Override
	public void run() {
		try {
			ReturnBean returnBean = JsonUtils.parseObject(service.httpCommonInterfance.queryAvailableList(orderNo, token,
					type, channel, platInfoCode), ReturnBean.class);
			if (!service.handleResultWithTag(returnBean, tag)) {
				service.notifyOrderSuccess(returnBean, tag);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
