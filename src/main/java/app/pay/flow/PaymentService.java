package app.pay.flow;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.context.ContextHolder;
import app.pay.flow.PayContract.PayRequester;
import app.pay.flow.PayContract.PayRequester.PayRequestCallback;
import com.payeco.android.plugin.c.f_2;
import com.payeco.android.plugin.c.g_2;
import com.payeco.android.plugin.c.h_2;
import com.payeco.android.plugin.c.i_2;
import com.payeco.android.plugin.pub.b_2;
import com.payeco.android.plugin.pub.c_2;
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
	public void sendSmsCode(String orderInfo, String merchOrderId, PayRequestCallback callBack) {
		PayInitRequest payInitRequest = new PayInitRequest(ContextHolder.getContext());
		payInitRequest.setOrderInfo(orderInfo);
		payInitRequest.setMerchOrderId(merchOrderId);

		HttpClient.getInstance().send(c_2.c(), payInitRequest.buildRequest(), new PluginInitCallback(callBack));
	}

	@Override
	public void payOrder(Map<String, String> resultMap, String locationInfo, String keyInfo, String pwd, String randomKey, PayRequestCallback callback) {
		PayRequest payRequest = new PayRequest();
		payRequest.setOrderId(keyInfo);
		if (pwd != null) {
			payRequest.setPwd(pwd);
		}
		if ("1".equals(resultMap.get(""))) {
			payRequest.setMobile(resultMap.get("Mobile"));
			payRequest.setSmsCode(randomKey);
		}
		Map<String, String> requestHeader = new HashMap<String, String>();
		requestHeader.put("Cookie", "PPI_location=" + locationInfo + ";JSESSIONID=" + c_2.i());
		payRequest.send(requestHeader);

		HttpClient.getInstance().send(c_2.c(), payRequest.buildRequest(), new OrderPayCallback(callback));
	}

	@Override
	public void loadPayConfig(PayRequestCallback callBack) {
		SendSmsRequest sendSmsRequest = new SendSmsRequest();

		HttpClient.getInstance().send(c_2.d(), sendSmsRequest.buildRequest(), new SmsCodeCallback(callBack));
	}

	@Override
	public void queryOrder(String locationInfo, PayRequestCallback callBack) {
		TradeQueryRequest tradeQueryRequest = new TradeQueryRequest();
		Map<String, String> param = new HashMap<String, String>();
		param.put("Cookie", "PPI_location=" + locationInfo + ";JSESSIONID=" + c_2.i());
		tradeQueryRequest.send(param);

		HttpClient.getInstance().send(c_2.c(), tradeQueryRequest.buildRequest(), new OrderQueryCallback(callBack));
	}

	@Override
	public void cancelRequest() {
		final ExitSessionRequest request = new ExitSessionRequest();

		HttpClient.getInstance().send(c_2.c(), request.buildRequest(), request);
	}

	private class SmsCodeCallback implements ResponseCallback {
		private PayRequestCallback callback;

		SmsCodeCallback(PayRequestCallback callack) {
			this.callback = callack;
		}

		@Override
		public void onResponse(HttpResponse response) {
			final String responseText = response.getBody();
			response.close();
			f_2.b("SmsCodeCallBack:" + responseText);
			if (g_2.d(responseText)) {
				callback.onError(b_2.PEK0018.a(), b_2.PEK0018.c(), null);
				return;
			}

			try {
				JSONObject object = new JSONObject(responseText);
				if (object.has("status")) {
					if ("".equals(object.getString("status"))) {
						//Keep this count down second time
						Map<String, String> data = new HashMap<String, String>();
						data.put("countDownTime", object.getString("countDownTime"));
						callback.onSuccess(data);
					} else {
						String errorTip = object.getString("info");
						String errorCode = object.getString("errCode");

						callback.onError(errorCode, errorTip, null);
					}
				} else {
					callback.onError(b_2.PEK0019.a(), b_2.PEK0019.c(), null);
				}
			} catch (Exception e) {
				callback.onError(b_2.PEK0019.a(), b_2.PEK0019.c(), null);
			}
		}

		@Override
		public void onError(Exception e) {
			f_2.b("SmsCodeCallBack:" + i_2.a(e));
			callback.onError(b_2.PEK0020.a(), b_2.PEK0020.c(), e);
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
			f_2.b("OrderQueryCallBack:" + responseText);

			if (g_2.d(responseText)) {
				callback.onError(b_2.PEK0013.a(), b_2.PEK0013.c(), null);
				return;
			}

			final Map<String, String> resultMap = new HashMap<String, String>();
			try {
				final JSONObject responseObj = new JSONObject(responseText);

				resultMap.put("result", responseText);
				resultMap.put("QueryEndFlag", (responseObj.has("QueryEndFlag"))? responseObj.getString("QueryEndFlag") : "");
				resultMap.put("OrderType", (responseObj.has("OrderType"))? responseObj.getString("OrderType") : "");
				resultMap.put("NotifyString", (responseObj.has("NotifyString"))? responseObj.getString("NotifyString") : "");
				resultMap.put("Action", (responseObj.has("Action"))? responseObj.getString("Action") : "");
				resultMap.put("ActionTip", (responseObj.has("ActionTip"))? responseObj.getString("ActionTip") : "");

				callback.onSuccess(resultMap);
			} catch (Exception e) {
				callback.onError(b_2.PEK0015.a(), b_2.PEK0015.c(), e);
			}
		}

		@Override
		public void onError(Exception e) {
			f_2.b("OrderQueryCallBack:" + i_2.a(e));
			callback.onError(b_2.PEK0016.a(), b_2.PEK0016.c(), e);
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
			f_2.b("OrderPayCallBack:" + responseText);

			if (g_2.d(responseText)) {
				callback.onError(b_2.PEK0010.a(), b_2.PEK0010.c(), null);
				return;
			}

			final Map<String, String> resultMap = new HashMap<String, String>();
			resultMap.put("result", responseText);
			try {
				final JSONObject dataObj = new JSONObject(responseText);

				resultMap.put("ClientVersion", (dataObj.has("ClientVersion"))? dataObj.getString("ClientVersion") : "2.0.0");
				resultMap.put("RePay", (dataObj.has("RePay"))? dataObj.getString("RePay") : "");
				resultMap.put("OrderType", (dataObj.has("OrderType"))? dataObj.getString("OrderType") : "");
				resultMap.put("Status", (dataObj.has("Status"))? dataObj.getString("Status") : "");
				String defaultDesc = h_2.j(ContextHolder.getContext(), "payeco_tip_payerrortip");
				resultMap.put("respDesc", (dataObj.has("respDesc"))? dataObj.getString("respDesc") : defaultDesc);
				resultMap.put("WaitTime", (dataObj.has("WaitTime"))? dataObj.getString("WaitTime") : "20");
				resultMap.put("QueryTime", (dataObj.has("QueryTime"))? dataObj.getString("QueryTime") : "10");

				callback.onSuccess(resultMap);
			} catch (Exception e) {
				callback.onError(b_2.PEK0011.a(), b_2.PEK0011.c(), e);
			}
		}

		@Override
		public void onError(Exception e) {
			f_2.b("OrderPayCallBack:" + i_2.a(e));
			callback.onError(b_2.PEK0012.a(), b_2.PEK0012.c(), e);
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
			f_2.b("PluginInitCallBack:" + responseText);

			try {
				c_2.d(ContextHolder.getContext());
				if (g_2.d(responseText)) {
					callback.onError(b_2.PEK0001.a(), b_2.PEK0001.c(), null);
					return;
				}

				JSONObject dataObj = null;
				try {
					dataObj = new JSONObject(responseText);
				} catch (Exception e) {
					callback.onError(b_2.PEK0002.a(), b_2.PEK0002.c(), e);
					return;
				}

				if (dataObj.has("errCode")) {
					if (dataObj.has("info")) {
						try {
							callback.onError(dataObj.getString("errCode"), dataObj.getString("info"), null);
						} catch (JSONException e) {
							callback.onError(b_2.PEK0003.a(), b_2.PEK0003.c(), e);
						}
					} else {
						callback.onError(b_2.PEK0003.a(), b_2.PEK0003.c(), null);
					}
					return;
				}

				JSONObject data = null;
				try {
					data = dataObj.getJSONObject("package");
				} catch (Exception e) {
					callback.onError(b_2.PEK0004.a(), b_2.PEK0004.c(), e);
					return;
				}

				try {
					c_2.a(ContextHolder.getContext(), data);
				} catch (Exception e) {
					callback.onError(b_2.PEK0005.a(), b_2.PEK0005.c(), e);
					return;
				}

				try {
					c_2.a(data, ContextHolder.getContext());
				} catch (Exception e) {
					callback.onError(b_2.PEK0006.a(), b_2.PEK0006.c(), e);
					return;
				}

				if (data.has("ReSend") && "1".equals(data.get("ReSend"))) {
					callback.onError("-1", null, null);
					return;
				}

				if (data.has("") && !"0000".equals(data.get(""))) {
					callback.onError(data.getString(""), data.getString(""), null);
					return;
				}

				Map<String, String> resultMap = new HashMap<String, String>();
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
				String defaultBtnTitle = h_2.j(ContextHolder.getContext(), "payeco_tip_pay");
				resultMap.put("BtnTitle", (data.has("BtnTitle"))? data.getString("BtnTitle") : defaultBtnTitle);
				resultMap.put("ClientVersion", (data.has("ClientVersion"))? data.getString("ClientVersion") : "2.0.0");
				resultMap.put("OrderId", (data.has("OrderId"))? data.getString("OrderId") : "");
				resultMap.put("", (data.has(""))? data.getString("") : "");

				String cookie = CookieHelper.extractCookie(response);
				if (!g_2.d(cookie)) {
					c_2.a(cookie.substring(cookie.indexOf("=") + 1));
				}
				callback.onSuccess(resultMap);
			} catch (Exception e) {
				f_2.e(i_2.a(e));
				callback.onError(b_2.PEK0002.a(), b_2.PEK0002.c(), e);
			}
		}

		@Override
		public void onError(Exception e) {
			f_2.b("PluginInitCallBack:" + i_2.a(e));

			if (!c_2.e()) {
				callback.onError(b_2.PEK0007.a(), b_2.PEK0007.c(), e);
			} else {
				callback.onError("-1", null, null);
			}
		}
	}
}
