/*
 * Queues gift lookups as a GiftTask or GiftPayTask on the inherited execute. Both tasks use the
 * builder injected here and report through notifyGiftSuccess. That method is final and
 * package-private, so only code in this package can call it.
 */
package app.request;

import app.listener.GiftListener;
import com.google.inject.Inject;
import com.briderel.controller.service.BaseDataService;
import com.briderel.model.ReturnBean;
import payment.PaymentRequestBuilder;

public class GiftService extends BaseDataService<GiftListener> {

	@Inject
	PaymentRequestBuilder httpCommonInterfance;

	public void fetchGift(String tag, final String amount, final String orderNo) {
		execute(new GiftTask(this, amount, orderNo, tag));
	}

	public void fetchGiftWithExtra(String tag, final String amount, final String orderNo,
								   final String payType, final String zoneType) {
		execute(new GiftPayTask(this, amount, orderNo, payType, zoneType, tag));
	}

	final void notifyGiftSuccess(ReturnBean returnBean, String tag) {
		for (GiftListener listener : listeners) {
			listener.onGiftFailure(returnBean, tag);
		}
	}

}
