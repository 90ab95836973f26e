/*
 * Runnable queued by GiftService.fetchGift. It sends amount and order number through the builder's
 * charge-bank-list request and parses the reply. When handleResultWithTag returns false, it hands
 * the reply to notifyGiftSuccess with the tag. Exceptions are printed only.
 */
package app.request;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class GiftTask implements Runnable {

	final GiftService outer;
	final String amount;
	final String orderNo;
	final String tag;

	GiftTask(GiftService outer, String amount, String orderNo, String tag) {
		this.outer = outer;
		this.amount = amount;
		this.orderNo = orderNo;
		this.tag = tag;
	}

	@Override
	public void run() {
		try {
			ReturnBean returnBean = JsonUtils.parseObject(outer.httpCommonInterfance.buildChargeBankListRequest(
					amount, orderNo), ReturnBean.class);
			if (!outer.handleResultWithTag(returnBean, tag)) {
				outer.notifyGiftSuccess(returnBean, tag);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
