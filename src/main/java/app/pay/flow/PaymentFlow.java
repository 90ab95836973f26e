package app.pay.flow;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Map;

import org.json.JSONObject;

import app.context.ContextHolder;
import app.context.ResultCallback;
import app.pay.flow.PayContract.PayPresenter;
import app.pay.flow.PayContract.PayRequester;
import app.pay.flow.PayContract.PayRequester.PayRequestCallback;
import app.pay.flow.PayContract.PayView;
import com.payeco.android.plugin.c.f_2;
import com.payeco.android.plugin.c.g_2;
import com.payeco.android.plugin.c.h_2;
import com.payeco.android.plugin.c.i_2;
import com.payeco.android.plugin.pub.b_2;
import com.payeco.android.plugin.pub.c_2;
import crypto.Base64Helper;
import crypto.DesCrypto;

public class PaymentFlow implements PayPresenter {
	PayView view;
	private PayRequester gateway;
	private ResultCallback listener;
	private String upPayReq;
	Map<String, String> resultMap;
	private String environment;
	private String devIp;
	private String devPort;
	private String merchOrderId;

	int retryCount = 0;
	OrderQueryTimer orderQueryTimer;
	boolean orderQueryDone = false;
	boolean polling = false;

	public PaymentFlow(final PayView view, final PayRequester service, final Map<String, Object> parameters, final ResultCallback listener) {
		this.view = view;
		this.gateway = service;
		this.listener = listener;

		if (validateParams(parameters)) {
			requestPayInfo(upPayReq, merchOrderId);
		}
	}

	final void requestPayInfo(String orderInfo, String merchOrderId) {
		gateway.sendSmsCode(orderInfo, merchOrderId, new PayPollCallback(this, orderInfo, merchOrderId));
	}
	@Override
	public void showResult(String str, String str1, String str2) {
		view.showTipKey("payeco_tip_payloading");
		view.setButtonsEnabled(false);

		gateway.payOrder(resultMap, encryptLocation(), str, str1, str2, new PayStatusCallback(this));
	}

	@Override
	public void reset() {
		gateway.queryOrder(encryptLocation(), new ExplainListAdapter(this));
	}

	@Override
	public void fetchPayInfo(PayRequestCallback callBack) {
		gateway.loadPayConfig(callBack);
	}

	private boolean validateParams(Map<String, Object> parameters) {
		boolean isValidate = false;

		if (listener == null) {
			String appTip =  b_2.PEK0021.c();
			Toast.makeText(ContextHolder.getContext(), appTip, Toast.LENGTH_SHORT).show();
		} else {
			boolean isRequiredParamsOK = checkRequiredParams(parameters);

			if (isRequiredParamsOK) {
				applyParams(parameters);
				merchOrderId = parseOrderId(upPayReq);

				if (g_2.d(merchOrderId)) {
					showError(null, b_2.PEK0027.a(), b_2.PEK0027.c(), null);
				} else {
					configureEnvironment();
					isValidate = initSdk();
				}
			}
		}
		return isValidate;
	}

	private boolean checkRequiredParams(Map<String, Object> parameters) {
		boolean result;
		if (g_2.a(parameters)) {
			showError(null, b_2.PEK0022.a(), b_2.PEK0022.c(), null);
			result = false;
		} else if (parameters.containsKey("thePackageName") && parameters.get("thePackageName") != null) {
			if (parameters.containsKey("upPay.Req") && parameters.get("upPay.Req") != null) {
				if (parameters.containsKey("Environment") && parameters.get("Environment") != null) {
					if (!((String) parameters.get("Environment")).matches("0[0123]")) {
						showError(null, b_2.PEK0026.a(), b_2.PEK0026.c(), null);
						result = false;
					} else {
						result = true;
					}
				} else {
					showError(null, b_2.PEK0025.a(), b_2.PEK0025.c(), null);
					result = false;
				}
			} else {
				showError(null, b_2.PEK0024.a(), b_2.PEK0024.c(), null);
				result = false;
			}
		} else {
			showError(null, b_2.PEK0023.a(), b_2.PEK0023.c(), null);
			result = false;
		}
		return result;
	}
	private void applyParams(Map<String, Object> parameters) {
		String expectedPackageName = (String) parameters.get("thePackageName");
		upPayReq = (String) parameters.get("upPay.Req");
		environment = (String) parameters.get("Environment");

		c_2.b(expectedPackageName);
		view.showTipKey("payeco_tip_loading");

		if ("02".equals(environment)) {
			if (parameters.containsKey("dev_ip") && parameters.containsKey("dev_port")) {
				devIp = (String) parameters.get("dev_ip");
				devPort = (String) parameters.get("dev_port");
			} else {
				environment = "";
			}
		}
	}

	private String parseOrderId(String orderReq) {
		String merchOrderId = null;
		try {
			final JSONObject orderObj = new JSONObject(orderReq);
			merchOrderId = orderObj.getString("MerchOrderId");
		} catch (Exception e) {
			f_2.e(i_2.a(e));
		}
		return merchOrderId;
	}

	private void configureEnvironment() {
		c_2.a(environment, devIp, devPort);
	}

	private boolean initSdk() {
		boolean pluginOk = true;
		try {
			c_2.b(ContextHolder.getContext());
			c_2.c(ContextHolder.getContext());
			c_2.a(ContextHolder.getContext());
		} catch (Exception e) {
			pluginOk = false;
			showError(null, b_2.PEK0009.a(), b_2.PEK0009.c(), null);
		}
		return pluginOk;
	}

	@Override
	public void close() {
		gateway.cancelRequest();
	}

	@Override
	public void showError(String key, String str, String str1, Exception e) {
		close();
		view.dismissDialogs();
		view.stopLocationService();
		view.stopLocation();

		if (g_2.d(str) || g_2.d(str1)) {
			if (!g_2.d(key)) {
				listener.onResult(key, null, null);
			}
		} else {
			if (b_2.W101.a().equals(str)) {
				String s4 = "{\"respDesc\":" + JSONObject.quote(str1) + ",\"respCode\":" + JSONObject.quote(str) + "}";
				listener.onResult(s4, str, str1);
			} else {
				i_2.a(str, str1, e);
				listener.onResult(null, str, str1);
			}
		}

		if (orderQueryTimer != null)
			orderQueryTimer.cancel();

		c_2.g();
		PaymentService.reset();

		com.payeco.android.plugin.view.h_2.d();
		ContextHolder.clearActivity();
	}

	private String encryptLocation() {
		String locationInfo = com.payeco.android.plugin.pub.location.b_2.a().a + ","
				+ com.payeco.android.plugin.pub.location.b_2.a().b;
		byte[] retByte = DesCrypto.encrypt(c_2.h(), locationInfo.getBytes());

		locationInfo = "";
		try {
			locationInfo = Base64Helper.encode(retByte);
		} catch (Exception e) {
			f_2.e(i_2.a(e));
		}
		return locationInfo;
	}

/////////////// INNER CLASSES ///////////////////////////
/////////////////////////////////////////////////////////

	class OrderQueryTimer extends CountDownTimer {
		private long totalSeconds;
		private long intervalSeconds;

		OrderQueryTimer(final long totalSeconds, final long countDownInterval, final long intervalSeconds) {
			super(1000L * totalSeconds, countDownInterval);
			this.totalSeconds = totalSeconds;
			this.intervalSeconds = intervalSeconds;
		}

		@Override
		public void onFinish() {
			view.showTipKey("payeco_tip_orderquerying");
			orderQueryDone = true;
			reset();
		}

		@Override
		public void onTick(final long millisUntilFinished) {
			final long counter = millisUntilFinished / 1000L;

			// query the order every intervalSeconds, skipping the very first tick
			if (counter != totalSeconds && ((totalSeconds - counter) % intervalSeconds) == 0L) {
				reset();
			}

			String msgFmt = h_2.j(ContextHolder.getContext(), "payeco_tip_dealorderquery");
			final String msg = String.format(msgFmt, counter);
			showTickMessage(msg);
		}

		private void showTickMessage(final String msg) {
			final View loadingView = com.payeco.android.plugin.view.h_2.a().b();

			if (loadingView != null && "payeco_plugin_wait_dialog".equals(loadingView.getTag())) {
				View tv = loadingView.findViewById(h_2.a(ContextHolder.getContext(), "payeco_loading_text"));
				if (tv != null && tv instanceof TextView) {
					((TextView) tv).setText(msg);
				}
			} else {
				com.payeco.android.plugin.view.h_2.a().a(ContextHolder.getActivity(), -android.R.attr.minLines, false, msg);
			}
		}
	}
}
