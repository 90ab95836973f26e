/*
 * Drives one payment session. The constructor validates the caller's parameters, configures the
 * plugin and sends init. The callback classes then call back into payOrder, queryOrder and
 * showError, sharing the package-private fields view, resultMap, retryCount and orderQueryTimer.
 * showError reports both final results and failures to the listener, and it tears down the
 * request, dialogs, location, timer, session and the PaymentService singleton. Location is
 * DES-encrypted with the session key and sent as a cookie with each pay and query request.
 */
package app.pay.flow;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Map;

import org.json.JSONObject;

import app.context.ContextHolder;
import app.context.ResultCallback;
import app.pay.flow.PayApi.PayResultView;
import app.pay.flow.PayApi.PayRequester;
import app.pay.flow.PayApi.PayRequester.PayRequestCallback;
import app.pay.flow.PayApi.PayView;
import com.payeco.android.plugin.util.LogUtil;
import com.payeco.android.plugin.util.CheckUtil;
import com.payeco.android.plugin.util.ResourceUtil;
import com.payeco.android.plugin.util.DeviceUtil;
import com.payeco.android.plugin.pub.ErrorCode;
import com.payeco.android.plugin.pub.PluginConfig;
import com.payeco.android.plugin.view.DialogHelper;
import com.payeco.android.plugin.pub.location.LocationInfo;
import crypto.DesCrypto;

public class PaymentFlow implements PayResultView {
	PayView view;
	private PayRequester gateway;
	private ResultCallback listener;
	private String upPayReq;
	/**
	 * Set by PayPollCallback when init succeeds, and passed to the gateway by payOrder, so
	 * payOrder depends on a successful init.
	 */
	Map<String, String> resultMap;
	private String environment;
	private String devIp;
	private String devPort;
	private String merchOrderId;

	/**
	 * Counts consecutive resend requests from init; PayPollCallback increments and resets it.
	 */
	int retryCount = 0;
	OrderQueryTimer orderQueryTimer;
	boolean orderQueryDone = false;
	boolean polling = false;

	public PaymentFlow(final PayView view, final PayRequester service, final Map<String, Object> parameters, final ResultCallback listener) {
		this.view = view;
		this.gateway = service;
		this.listener = listener;

		// Init is sent only when every check and the SDK setup have passed; each failure has
		// already been shown or reported.
		if (validateParams(parameters)) {
			initPay(upPayReq, merchOrderId);
		}
	}

	final void initPay(String orderInfo, String merchOrderId) {
		// A new PayPollCallback is made for each call and carries the same order data, so a resend
		// can repeat the request.
		gateway.initPay(orderInfo, merchOrderId, new PayPollCallback(this, orderInfo, merchOrderId));
	}
	@Override
	public void payOrder(String orderId, String extra, String remark) {
		view.showTipKey("payeco_tip_payloading");
		// Buttons are disabled while the pay request runs, and PayStatusCallback handles the
		// reply.
		view.setButtonsEnabled(false);

		gateway.payOrder(resultMap, encryptLocation(), orderId, extra, remark, new PayStatusCallback(this));
	}

	@Override
	public void queryOrder() {
		gateway.queryOrder(encryptLocation(), new OrderStatusQueryCallback(this));
	}

	@Override
	public void requestSmsCode(PayRequestCallback callBack) {
		gateway.sendSmsCode(callBack);
	}

	private boolean validateParams(Map<String, Object> parameters) {
		boolean isValidate = false;

		// Without a listener no result can be delivered, so only a toast is shown here. showError
		// is not called on this path, because showError calls the listener.
		if (listener == null) {
			String appTip =  ErrorCode.PEK0021.getMessage();
			Toast.makeText(ContextHolder.getContext(), appTip, Toast.LENGTH_SHORT).show();
		} else {
			boolean isRequiredParamsOK = checkRequiredParams(parameters);

			if (isRequiredParamsOK) {
				applyParams(parameters);
				// Runs after applyParams because applyParams is what sets upPayReq.
				merchOrderId = parseOrderId(upPayReq);

				if (CheckUtil.isEmpty(merchOrderId)) {
					showError(null, ErrorCode.PEK0027.getCode(), ErrorCode.PEK0027.getMessage(), null);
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
		// The checks run in order and stop at the first failure: empty map gives PEK0022, no
		// package name PEK0023, no upPay.Req PEK0024, no Environment PEK0025, and an Environment
		// outside 00 to 03 PEK0026.
		if (CheckUtil.isEmpty(parameters)) {
			showError(null, ErrorCode.PEK0022.getCode(), ErrorCode.PEK0022.getMessage(), null);
			result = false;
		} else if (parameters.containsKey("thePackageName") && parameters.get("thePackageName") != null) {
			if (parameters.containsKey("upPay.Req") && parameters.get("upPay.Req") != null) {
				if (parameters.containsKey("Environment") && parameters.get("Environment") != null) {
					// The cast requires Environment to be a String, and the regex accepts exactly
					// "00", "01", "02" and "03".
					if (!((String) parameters.get("Environment")).matches("0[0123]")) {
						showError(null, ErrorCode.PEK0026.getCode(), ErrorCode.PEK0026.getMessage(), null);
						result = false;
					} else {
						result = true;
					}
				} else {
					showError(null, ErrorCode.PEK0025.getCode(), ErrorCode.PEK0025.getMessage(), null);
					result = false;
				}
			} else {
				showError(null, ErrorCode.PEK0024.getCode(), ErrorCode.PEK0024.getMessage(), null);
				result = false;
			}
		} else {
			showError(null, ErrorCode.PEK0023.getCode(), ErrorCode.PEK0023.getMessage(), null);
			result = false;
		}
		return result;
	}
	private void applyParams(Map<String, Object> parameters) {
		String expectedPackageName = (String) parameters.get("thePackageName");
		upPayReq = (String) parameters.get("upPay.Req");
		environment = (String) parameters.get("Environment");

		PluginConfig.setPackageName(expectedPackageName);
		view.showTipKey("payeco_tip_loading");

		// Environment "02" needs both the dev_ip and dev_port keys. Without them the environment
		// is cleared to an empty string and the dev address stays unset.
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
			// getString throws when MerchOrderId is absent, so missing and malformed input both
			// return null.
			merchOrderId = orderObj.getString("MerchOrderId");
		} catch (Exception e) {
			LogUtil.error(DeviceUtil.getStackTraceString(e));
		}
		return merchOrderId;
	}

	private void configureEnvironment() {
		PluginConfig.setEnvironment(environment, devIp, devPort);
	}

	private boolean initSdk() {
		boolean pluginOk = true;
		try {
			// The three setup steps run in this order. The first exception skips the remaining
			// steps and reports PEK0009.
			PluginConfig.checkPackageName(ContextHolder.getContext());
			PluginConfig.loadConfig(ContextHolder.getContext());
			PluginConfig.createSessionKey(ContextHolder.getContext());
		} catch (Exception e) {
			pluginOk = false;
			showError(null, ErrorCode.PEK0009.getCode(), ErrorCode.PEK0009.getMessage(), null);
		}
		return pluginOk;
	}

	@Override
	public void close() {
		gateway.cancelRequest();
	}

	@Override
	public void showError(String key, String code, String message, Exception e) {
		// Teardown comes first, so the exit-session request and the dialog dismissal happen before
		// the listener receives the result.
		close();
		view.dismissDialogs();
		view.stopLocationService();
		view.stopLocation();

		// With no code or no message, the call carries a final result: key is passed on alone, and
		// nothing is reported if key is empty too.
		if (CheckUtil.isEmpty(code) || CheckUtil.isEmpty(message)) {
			if (!CheckUtil.isEmpty(key)) {
				listener.onResult(key, null, null);
			}
		} else {
			if (ErrorCode.W101.getCode().equals(code)) {
				// W101 is reported as a JSON status object. For message "busy" and code "c" this
				// gives {"respDesc":"busy","respCode":"c"}.
				String status = "{\"respDesc\":" + JSONObject.quote(message) + ",\"respCode\":" + JSONObject.quote(code) + "}";
				listener.onResult(status, code, message);
			} else {
				PluginConfig.saveErrorInfo(code, message, e);
				listener.onResult(null, code, message);
			}
		}

		if (orderQueryTimer != null)
			orderQueryTimer.cancel();

		PluginConfig.clearSession();
		// Clearing the singleton makes the next PaymentService.getInstance call create a fresh
		// instance.
		PaymentService.reset();

		DialogHelper.release();
		ContextHolder.clearActivity();
	}

	private String encryptLocation() {
		// The plain text is "latitude,longitude", read from the shared LocationInfo instance.
		String locationInfo = LocationInfo.getInstance().latitude + ","
				+ LocationInfo.getInstance().longitude;
		byte[] retByte = DesCrypto.encrypt(PluginConfig.getDesKey(), locationInfo.getBytes());

		locationInfo = "";
		try {
			// NO_WRAP keeps the Base64 text on one line so it fits in the Cookie header. If
			// encoding throws, an empty string is returned.
			locationInfo = android.util.Base64.encodeToString(retByte, android.util.Base64.NO_WRAP);
		} catch (Exception e) {
			LogUtil.error(DeviceUtil.getStackTraceString(e));
		}
		return locationInfo;
	}

/////////////// INNER CLASSES ///////////////////////////
/////////////////////////////////////////////////////////

	class OrderQueryTimer extends CountDownTimer {
		private long totalSeconds;
		private long intervalSeconds;

		OrderQueryTimer(final long totalSeconds, final long countDownInterval, final long intervalSeconds) {
			// CountDownTimer works in milliseconds, so totalSeconds is scaled by 1000, and ticks
			// arrive every countDownInterval ms.
			super(1000L * totalSeconds, countDownInterval);
			this.totalSeconds = totalSeconds;
			this.intervalSeconds = intervalSeconds;
		}

		@Override
		public void onFinish() {
			view.showTipKey("payeco_tip_orderquerying");
			orderQueryDone = true;
			queryOrder();
		}

		@Override
		public void onTick(final long millisUntilFinished) {
			final long counter = millisUntilFinished / 1000L;

			// query the order every intervalSeconds, skipping the very first tick
			if (counter != totalSeconds && ((totalSeconds - counter) % intervalSeconds) == 0L) {
				queryOrder();
			}

			String msgFmt = ResourceUtil.getString(ContextHolder.getContext(), "payeco_tip_dealorderquery");
			final String msg = String.format(msgFmt, counter);
			showTickMessage(msg);
		}

		private void showTickMessage(final String msg) {
			final View loadingView = DialogHelper.getInstance().getDialogView();

			// If the open wait dialog has the matching tag, only its text is changed; otherwise a
			// new tip dialog is opened with the message.
			if (loadingView != null && "payeco_plugin_wait_dialog".equals(loadingView.getTag())) {
				View tv = loadingView.findViewById(ResourceUtil.getId(ContextHolder.getContext(), "payeco_loading_text"));
				if (tv != null && tv instanceof TextView) {
					((TextView) tv).setText(msg);
				}
			} else {
				DialogHelper.getInstance().showTip(ContextHolder.getActivity(), PayView.ATTR_MIN_LINES, false, msg);
			}
		}
	}
}
