/*
 * Sends the payment plugin's HTTP requests and turns each reply into a string map or an error code
 * for a PayRequestCallback. Each public method builds a request object and posts it through the
 * shared HttpClient with a private callback class. Those callbacks read and close the response
 * body, then parse the JSON and fill missing fields with defaults before calling onSuccess. Empty
 * bodies, parse failures and network errors each map to their own PEK code through onError. The
 * init reply also stores the config, the keys and the session cookie that later pay and query
 * requests send back.
 */
package app.pay.flow;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.context.ContextHolder;
import app.pay.flow.PayApi.PayRequester;
import app.pay.flow.PayApi.PayRequester.PayRequestCallback;
import com.payeco.android.plugin.util.LogUtil;
import com.payeco.android.plugin.util.CheckUtil;
import com.payeco.android.plugin.util.ResourceUtil;
import com.payeco.android.plugin.util.DeviceUtil;
import com.payeco.android.plugin.pub.ErrorCode;
import com.payeco.android.plugin.pub.PluginConfig;
import http.CookieHelper;
import http.HttpClient;
import http.HttpResponse;
import http.ResponseCallback;
import payment.request.ExitSessionRequest;
import payment.request.PayInitRequest;
import payment.request.PayRequest;
import payment.request.SendSmsRequest;
import payment.request.TradeQueryRequest;

public final class PaymentService implements PayRequester {
	/**
	 * Created lazily by getInstance and cleared by reset, which PaymentFlow.showError calls at the
	 * end of a session.
	 */
	private static PaymentService instance = null;

	private PaymentService() {
	}

	public static PaymentService getInstance() {
		if (instance == null) {
			instance = new PaymentService();
		}
		return instance;
	}

	public static void reset() {
		instance = null;
	}

	@Override
	public void initPay(String orderInfo, String merchOrderId, PayRequestCallback callBack) {
		PayInitRequest payInitRequest = new PayInitRequest(ContextHolder.getContext());
		payInitRequest.setOrderInfo(orderInfo);
		payInitRequest.setMerchOrderId(merchOrderId);

		HttpClient.getInstance().send(PluginConfig.getServerUrl(), payInitRequest.buildRequest(), new PluginInitCallback(callBack));
	}

	@Override
	public void payOrder(Map<String, String> resultMap, String locationInfo, String orderId, String pwd, String smsCode, PayRequestCallback callback) {
		PayRequest payRequest = new PayRequest();
		payRequest.setOrderId(orderId);
		if (pwd != null) {
			payRequest.setPwd(pwd);
		}
		if ("1".equals(resultMap.get(""))) {
			payRequest.setMobile(resultMap.get("Mobile"));
			payRequest.setSmsCode(smsCode);
		}
		Map<String, String> requestHeader = new HashMap<String, String>();
		// JSESSIONID comes from the cookie saved on a successful init, so pay requests rely on
		// init having succeeded. locationInfo is the Base64 ciphertext built by PaymentFlow.
		requestHeader.put("Cookie", "PPI_location=" + locationInfo + ";JSESSIONID=" + PluginConfig.getSessionId());
		payRequest.send(requestHeader);

		HttpClient.getInstance().send(PluginConfig.getServerUrl(), payRequest.buildRequest(), new OrderPayCallback(callback));
	}

	@Override
	public void sendSmsCode(PayRequestCallback callBack) {
		SendSmsRequest sendSmsRequest = new SendSmsRequest();

		// SMS codes go to their own server URL instead of the main one.
		HttpClient.getInstance().send(PluginConfig.getSmsServerUrl(), sendSmsRequest.buildRequest(), new SmsCodeCallback(callBack));
	}

	@Override
	public void queryOrder(String locationInfo, PayRequestCallback callBack) {
		TradeQueryRequest tradeQueryRequest = new TradeQueryRequest();
		Map<String, String> param = new HashMap<String, String>();
		// Uses the same cookie layout as payOrder, carrying the location and the session id.
		param.put("Cookie", "PPI_location=" + locationInfo + ";JSESSIONID=" + PluginConfig.getSessionId());
		tradeQueryRequest.send(param);

		HttpClient.getInstance().send(PluginConfig.getServerUrl(), tradeQueryRequest.buildRequest(), new OrderQueryCallback(callBack));
	}

	@Override
	public void cancelRequest() {
		final ExitSessionRequest request = new ExitSessionRequest();

		// The exit request object also serves as its own response callback.
		HttpClient.getInstance().send(PluginConfig.getServerUrl(), request.buildRequest(), request);
	}

	private class SmsCodeCallback implements ResponseCallback {
		private PayRequestCallback callback;

		SmsCodeCallback(PayRequestCallback callack) {
			this.callback = callack;
		}

		@Override
		public void onResponse(HttpResponse response) {
			// The body is read into a string before close, so the parsing that follows works only
			// on that string.
			final String responseText = response.getBody();
			response.close();
			LogUtil.log("SmsCodeCallBack:" + responseText);
			if (CheckUtil.isEmpty(responseText)) {
				callback.onError(ErrorCode.PEK0018.getCode(), ErrorCode.PEK0018.getMessage(), null);
				return;
			}

			try {
				JSONObject object = new JSONObject(responseText);
				// A missing status, or any JSON error including an absent countDownTime, info or
				// errCode, ends in PEK0019. A status other than the expected value passes the
				// server's errCode and info through.
				if (object.has("status")) {
					if ("".equals(object.getString("status"))) {
						//Keep this count down second time
						Map<String, String> data = new HashMap<String, String>();
						// On success only the countdown seconds are returned.
						data.put("countDownTime", object.getString("countDownTime"));
						callback.onSuccess(data);
					} else {
						String errorTip = object.getString("info");
						String errorCode = object.getString("errCode");

						callback.onError(errorCode, errorTip, null);
					}
				} else {
					callback.onError(ErrorCode.PEK0019.getCode(), ErrorCode.PEK0019.getMessage(), null);
				}
			} catch (Exception e) {
				callback.onError(ErrorCode.PEK0019.getCode(), ErrorCode.PEK0019.getMessage(), null);
			}
		}

		@Override
		public void onError(Exception e) {
			LogUtil.log("SmsCodeCallBack:" + DeviceUtil.getStackTraceString(e));
			// Transport failures map to PEK0020, distinct from an empty body (PEK0018) and an
			// unparsable one (PEK0019).
			callback.onError(ErrorCode.PEK0020.getCode(), ErrorCode.PEK0020.getMessage(), e);
		}
	}

	private class OrderQueryCallback implements ResponseCallback {
		private PayRequestCallback callback;

		OrderQueryCallback(PayRequestCallback callack) {
			this.callback = callack;
		}

		@Override
		public void onResponse(HttpResponse response) {
			final String responseText = response.getBody();
			response.close();
			LogUtil.log("OrderQueryCallBack:" + responseText);

			if (CheckUtil.isEmpty(responseText)) {
				callback.onError(ErrorCode.PEK0013.getCode(), ErrorCode.PEK0013.getMessage(), null);
				return;
			}

			final Map<String, String> resultMap = new HashMap<String, String>();
			try {
				final JSONObject responseObj = new JSONObject(responseText);

				// The full response is passed on under "result" with five fields, each of which
				// defaults to an empty string when absent.
				resultMap.put("result", responseText);
				resultMap.put("QueryEndFlag", (responseObj.has("QueryEndFlag"))? responseObj.getString("QueryEndFlag") : "");
				resultMap.put("OrderType", (responseObj.has("OrderType"))? responseObj.getString("OrderType") : "");
				resultMap.put("NotifyString", (responseObj.has("NotifyString"))? responseObj.getString("NotifyString") : "");
				resultMap.put("Action", (responseObj.has("Action"))? responseObj.getString("Action") : "");
				resultMap.put("ActionTip", (responseObj.has("ActionTip"))? responseObj.getString("ActionTip") : "");

				callback.onSuccess(resultMap);
			} catch (Exception e) {
				// Unparsable JSON maps to PEK0015; an empty body gives PEK0013 and a transport
				// failure PEK0016.
				callback.onError(ErrorCode.PEK0015.getCode(), ErrorCode.PEK0015.getMessage(), e);
			}
		}

		@Override
		public void onError(Exception e) {
			LogUtil.log("OrderQueryCallBack:" + DeviceUtil.getStackTraceString(e));
			callback.onError(ErrorCode.PEK0016.getCode(), ErrorCode.PEK0016.getMessage(), e);
		}
	}

	private class OrderPayCallback implements ResponseCallback {
		private PayRequestCallback callback;

		OrderPayCallback(PayRequestCallback callack) {
			this.callback = callack;
		}

		@Override
		public void onResponse(HttpResponse response) {
			final String responseText = response.getBody();
			response.close();
			LogUtil.log("OrderPayCallBack:" + responseText);

			if (CheckUtil.isEmpty(responseText)) {
				callback.onError(ErrorCode.PEK0010.getCode(), ErrorCode.PEK0010.getMessage(), null);
				return;
			}

			final Map<String, String> resultMap = new HashMap<String, String>();
			// Stored before parsing, but the map is discarded if parsing fails.
			resultMap.put("result", responseText);
			try {
				final JSONObject dataObj = new JSONObject(responseText);

				// These defaults matter downstream. ClientVersion "2.0.0" keeps PayStatusCallback
				// off its "2.0.1" branch unless the server sends that value. WaitTime 20 with
				// QueryTime 10 gives a 20-second countdown that queries at the 10-second mark.
				resultMap.put("ClientVersion", (dataObj.has("ClientVersion"))? dataObj.getString("ClientVersion") : "2.0.0");
				resultMap.put("RePay", (dataObj.has("RePay"))? dataObj.getString("RePay") : "");
				resultMap.put("OrderType", (dataObj.has("OrderType"))? dataObj.getString("OrderType") : "");
				resultMap.put("Status", (dataObj.has("Status"))? dataObj.getString("Status") : "");
				String defaultDesc = ResourceUtil.getString(ContextHolder.getContext(), "payeco_tip_payerrortip");
				resultMap.put("respDesc", (dataObj.has("respDesc"))? dataObj.getString("respDesc") : defaultDesc);
				resultMap.put("WaitTime", (dataObj.has("WaitTime"))? dataObj.getString("WaitTime") : "20");
				resultMap.put("QueryTime", (dataObj.has("QueryTime"))? dataObj.getString("QueryTime") : "10");

				callback.onSuccess(resultMap);
			} catch (Exception e) {
				// Bad JSON gives PEK0011, an empty body PEK0010, and a transport failure PEK0012.
				callback.onError(ErrorCode.PEK0011.getCode(), ErrorCode.PEK0011.getMessage(), e);
			}
		}

		@Override
		public void onError(Exception e) {
			LogUtil.log("OrderPayCallBack:" + DeviceUtil.getStackTraceString(e));
			callback.onError(ErrorCode.PEK0012.getCode(), ErrorCode.PEK0012.getMessage(), e);
		}
	}

	private class PluginInitCallback implements ResponseCallback {
		private PayRequestCallback callback;

		PluginInitCallback(final PayRequestCallback callack) {
			this.callback = callack;
		}

		@Override
		public void onResponse(HttpResponse response) {
			String responseText = response.getBody();
			response.close();
			LogUtil.log("PluginInitCallBack:" + responseText);

			try {
				// Saved before any check, so the domain index is stored even when the reply is
				// empty or an error.
				PluginConfig.saveDomainIndex(ContextHolder.getContext());
				if (CheckUtil.isEmpty(responseText)) {
					callback.onError(ErrorCode.PEK0001.getCode(), ErrorCode.PEK0001.getMessage(), null);
					return;
				}

				JSONObject dataObj = null;
				try {
					dataObj = new JSONObject(responseText);
				} catch (Exception e) {
					callback.onError(ErrorCode.PEK0002.getCode(), ErrorCode.PEK0002.getMessage(), e);
					return;
				}

				// A server-side error is passed through with its own code and text. If the info
				// field is missing or unreadable, PEK0003 is used instead.
				if (dataObj.has("errCode")) {
					if (dataObj.has("info")) {
						try {
							callback.onError(dataObj.getString("errCode"), dataObj.getString("info"), null);
						} catch (JSONException e) {
							callback.onError(ErrorCode.PEK0003.getCode(), ErrorCode.PEK0003.getMessage(), e);
						}
					} else {
						callback.onError(ErrorCode.PEK0003.getCode(), ErrorCode.PEK0003.getMessage(), null);
					}
					return;
				}

				JSONObject data = null;
				try {
					// All config sits under the "package" object; without it PEK0004 is reported.
					data = dataObj.getJSONObject("package");
				} catch (Exception e) {
					callback.onError(ErrorCode.PEK0004.getCode(), ErrorCode.PEK0004.getMessage(), e);
					return;
				}

				try {
					// Config is saved before the keys. Each step has its own code, PEK0005 and
					// PEK0006, and stops processing on failure.
					PluginConfig.saveConfig(ContextHolder.getContext(), data);
				} catch (Exception e) {
					callback.onError(ErrorCode.PEK0005.getCode(), ErrorCode.PEK0005.getMessage(), e);
					return;
				}

				try {
					PluginConfig.saveKeys(data, ContextHolder.getContext());
				} catch (Exception e) {
					callback.onError(ErrorCode.PEK0006.getCode(), ErrorCode.PEK0006.getMessage(), e);
					return;
				}

				// A "-1" error with no message and no exception is the resend signal that
				// PayPollCallback acts on. equals compares the raw value, so only the JSON string
				// "1" triggers it, not the number 1.
				if (data.has("ReSend") && "1".equals(data.get("ReSend"))) {
					callback.onError("-1", null, null);
					return;
				}

				if (data.has("") && !"0000".equals(data.get(""))) {
					callback.onError(data.getString(""), data.getString(""), null);
					return;
				}

				Map<String, String> resultMap = new HashMap<String, String>();
				// Absent fields get defaults: for example KeyPayFlag "1", OrderType "0",
				// ClientVersion "2.0.0", and the literal text "null" for SystemTimeStamp. BtnTitle
				// falls back to a resource string.
				resultMap.put("KeyPayFlag", (data.has("KeyPayFlag"))? data.getString("KeyPayFlag") : "1");
				resultMap.put("SystemTimeStamp", (data.has("SystemTimeStamp"))? data.getString("SystemTimeStamp") : "null");
				resultMap.put("Amount", (data.has("Amount"))? data.getString("Amount") : "");
				resultMap.put("BankName", (data.has("BankName"))? data.getString("BankName") : "");
				resultMap.put("", (data.has(""))? data.getString("") : "");
				resultMap.put("BankId", (data.has("BankId"))? data.getString("BankId") : "");
				resultMap.put("IconUrl", (data.has("IconUrl"))? data.getString("IconUrl") : "");
				resultMap.put("", (data.has(""))? data.getString("") : "");
				resultMap.put("", (data.has(""))? data.getString("") : "");
				resultMap.put("MobileNo4", (data.has("MobileNo4"))? data.getString("MobileNo4") : "");
				resultMap.put("Mobile", (data.has("Mobile"))? data.getString("Mobile") : "");
				resultMap.put("SMSSendFlag", (data.has("SMSSendFlag"))? data.getString("SMSSendFlag") : "");
				resultMap.put("CountDownTime", (data.has("CountDownTime"))? data.getString("CountDownTime") : "");
				resultMap.put("OrderType", (data.has("OrderType"))? data.getString("OrderType") : "0");
				resultMap.put("TipMessage", (data.has("TipMessage"))? data.getString("TipMessage") : "");
				String defaultBtnTitle = ResourceUtil.getString(ContextHolder.getContext(), "payeco_tip_pay");
				resultMap.put("BtnTitle", (data.has("BtnTitle"))? data.getString("BtnTitle") : defaultBtnTitle);
				resultMap.put("ClientVersion", (data.has("ClientVersion"))? data.getString("ClientVersion") : "2.0.0");
				resultMap.put("OrderId", (data.has("OrderId"))? data.getString("OrderId") : "");
				resultMap.put("", (data.has(""))? data.getString("") : "");

				String cookie = CookieHelper.extractCookie(response);
				if (!CheckUtil.isEmpty(cookie)) {
					// The session id is the text after the first "=", so "JSESSIONID=abc" gives
					// "abc". With no "=", indexOf returns -1 and the whole cookie is kept.
					PluginConfig.setSessionId(cookie.substring(cookie.indexOf("=") + 1));
				}
				callback.onSuccess(resultMap);
			} catch (Exception e) {
				// Any other failure is logged and reported as PEK0002, the same code as unparsable
				// JSON.
				LogUtil.error(DeviceUtil.getStackTraceString(e));
				callback.onError(ErrorCode.PEK0002.getCode(), ErrorCode.PEK0002.getMessage(), e);
			}
		}

		@Override
		public void onError(Exception e) {
			LogUtil.log("PluginInitCallBack:" + DeviceUtil.getStackTraceString(e));

			// On a transport failure switchDomain is tried. If it returns false, init fails with
			// PEK0007; otherwise the "-1" resend signal makes PayPollCallback send init again,
			// within its retry limit.
			if (!PluginConfig.switchDomain()) {
				callback.onError(ErrorCode.PEK0007.getCode(), ErrorCode.PEK0007.getMessage(), e);
			} else {
				callback.onError("-1", null, null);
			}
		}
	}
}
