/*
 * Sends a bet together with bank-card payment details in one request on whatever thread runs it.
 * The outer service's interface builds and sends the request, the reply is parsed into a
 * ReturnBean, and handleResult decides whether it ends there. Only a false result from
 * handleResult leads on to notifyBetSuccess, with chargeType as the tag.
 */
package app.request;

import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Runnable for the bank-card direct pay: the bet, the charge amount and twelve card values go to
 * buildBankDirectPayRequest in constructor order. chargeType also serves as the tag listeners get.
 */
class BetDirectGiftTask implements Runnable {

	/**
	 * All values are final and captured at construction, so run always sends exactly what the
	 * caller passed in.
	 */
	final BetAndGiftPojo pojo;
	final int chargeAmt;
	final String chargeType;
	final String bankName;
	final String bankCardType;
	final String cardNo;
	final String name;
	final String cvv2;
	final String expireDate;
	final String mobileId;
	final String certId;
	final String smsCode;
	final String idAlt;
	final String encPassword;
	final BetService outer;

	BetDirectGiftTask(BetService outer, BetAndGiftPojo pojo, int chargeAmt, String chargeType, String bankName, String bankCardType,
			String cardNo, String name, String cvv2, String expireDate, String mobileId, String certId, String smsCode,
			String idAlt, String encPassword) {
		this.outer = outer;
		this.pojo = pojo;
		this.chargeAmt = chargeAmt;
		this.chargeType = chargeType;
		this.bankName = bankName;
		this.bankCardType = bankCardType;
		this.cardNo = cardNo;
		this.name = name;
		this.cvv2 = cvv2;
		this.expireDate = expireDate;
		this.mobileId = mobileId;
		this.certId = certId;
		this.smsCode = smsCode;
		this.idAlt = idAlt;
		this.encPassword = encPassword;
	}

	@Override
	public void run() {
		// Any exception, from the request or from the parse, is only printed; no listener is
		// called on that path, while PaySubmitTask and WithdrawFullTask also call
		// notifyNetworkError.
		try {
			ReturnBean returnBean = JsonUtils.parseObject(outer.httpCommonInterfance.buildBankDirectPayRequest(pojo, chargeAmt,
					chargeType, bankName, bankCardType, cardNo, name, cvv2, expireDate, mobileId, certId, smsCode, idAlt,
					encPassword), ReturnBean.class);
			// A true result from handleResult stops here, and no success notice is sent.
			if (!outer.handleResult(returnBean)) {
				outer.notifyBetSuccess(returnBean, chargeType);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
