/*
 * Runnable queued by PayService.queryPay. It sends amount, order number and query type through the
 * builder's track request. When handleResult returns false, it passes the parsed reply to
 * notifyPaySuccess with the tag. On any exception it prints it and calls notifyNetworkError.
 */
package app.request;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class PayQueryTask implements Runnable {

	final String amount;
	final String orderNo;
	final String queryType;
	final String tag;
	final PayService outer;

	PayQueryTask(PayService outer, String amount, String orderNo, String queryType, String tag) {
		this.outer = outer;
		this.amount = amount;
		this.orderNo = orderNo;
		this.queryType = queryType;
		this.tag = tag;
	}

	@Override
	public void run() {
		try {
			ReturnBean returnBean = JsonUtils.parseObject(outer.httpCommonInterfance.buildTrackRequest(amount, orderNo, queryType), ReturnBean.class);
			if (!outer.handleResult(returnBean)) {
				outer.notifyPaySuccess(returnBean, tag);
			}
		} catch (Exception e) {
			e.printStackTrace();
			outer.notifyNetworkError();
		}
	}
}
