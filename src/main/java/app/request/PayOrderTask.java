/*
 * Runnable queued by PayService.submitPayOrder. It sends its eight stored strings through the
 * builder's to-cash request and parses the reply. When handleResult returns false, it calls
 * notifyPayDone, which carries no tag. On any exception it prints the stack trace and then calls
 * the inherited notifyNetworkError.
 */
package app.request;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class PayOrderTask implements Runnable {

	final String platInfoCode;
	final String orderNo;
	final String pwd;
	final String sign;
	final String payCase;
	final String payMobile;
	final String isNeedCheckPwd;
	final String serialNumber;
	final PayService outer;

	/**
	 * The strings are stored positionally, so PayService.submitPayOrder must pass them in this
	 * exact order.
	 */
	PayOrderTask(PayService outer, String platInfoCode, String orderNo, String pwd, String sign, String payCase,
				 String payMobile, String isNeedCheckPwd, String serialNumber) {
		this.outer = outer;
		this.platInfoCode = platInfoCode;
		this.orderNo = orderNo;
		this.pwd = pwd;
		this.sign = sign;
		this.payCase = payCase;
		this.payMobile = payMobile;
		this.isNeedCheckPwd = isNeedCheckPwd;
		this.serialNumber = serialNumber;
	}

	@Override
	public void run() {
		try {
			ReturnBean returnBean = JsonUtils.parseObject(outer.httpCommonInterfance.buildToCashRequest(
					platInfoCode, orderNo, pwd, sign, payCase, payMobile, isNeedCheckPwd, serialNumber), ReturnBean.class);
			if (!outer.handleResult(returnBean)) {
				outer.notifyPayDone(returnBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
			outer.notifyNetworkError();
		}
	}
}
