/*
 * Runnable queued by GiftService.fetchGiftWithExtra. It sends amount, order number, pay type and
 * zone type through the builder's unbind request and parses the reply. When handleResultWithTag
 * returns false, it passes the reply to GiftService.notifyGiftSuccess with the tag. Exceptions are
 * printed only.
 */
package app.request;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class GiftPayTask implements Runnable {

	final GiftService outer;
	final String amount;
	final String orderNo;
	final String payType;
	final String zoneType;
	final String tag;

	GiftPayTask(GiftService outer, String amount, String orderNo, String payType, String zoneType, String tag) {
		this.outer = outer;
		this.amount = amount;
		this.orderNo = orderNo;
		this.payType = payType;
		this.zoneType = zoneType;
		this.tag = tag;
	}

	@Override
	public void run() {
		try {
			ReturnBean returnBean = JsonUtils.parseObject(outer.httpCommonInterfance.buildUnBindRequest(
					amount, orderNo, payType, zoneType), ReturnBean.class);
			if (!outer.handleResultWithTag(returnBean, tag)) {
				outer.notifyGiftSuccess(returnBean, tag);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
