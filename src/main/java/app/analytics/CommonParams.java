/*
 * Defines the JSON field names that AnalyticsRequestBuilder uses and assembles the common fields
 * sent with each of its posted requests. A lazily created singleton builds a new JSONObject per
 * call from SharedPreferences values and AnalyticsConfig constants. Callers then extend that
 * object with their own data and access-key fields before serialising it.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.briderel.analyse.utils.LogUtils;

import config.AnalyticsConfig;
import prefs.AppPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonParams {

	/**
	 * These names serve as keys inside each "data" item and at the top level of request bodies.
	 */
	public static String KEY_ID = "id";
	public static String KEY_START_TIME = "startTime";
	public static String KEY_END_TIME = "endTime";
	public static String KEY_REQUEST_TYPE = "requestType";
	public static String KEY_KEY = "key";
	public static String KEY_TYPE = "type";
	public static String KEY_APP_NAME = "appName";
	public static String KEY_PACKAGE_NAME = "packageName";
	public static String KEY_VERSION_NAME = "versionName";
	public static String KEY_VERSION_CODE = "versionCode";
	public static String KEY_DETAIL = "detail";
	public static String KEY_CUR_TIME = "curTime";
	/**
	 * 是否压缩
	 */
	public final static String KEY_IS_COMPRESS = "isCompress";
	/**
	 * Imei
	 */
	public static String KEY_IMEI = "imei";
	/**
	 * mac
	 */
	public static String KEY_MAC = "mac";
	/**
	 * bssid
	 */
	public static String KEY_BSSID = "bssid";
	/**
	 * 系统
	 */
	public static String KEY_PLATFORM = "platform";
	/**
	 * 渠道
	 */
	public static String KEY_CHANNEL = "channel";
	/**
	 * 版本
	 */
	public static String KEY_VERSION = "version";
	/**
	 * 器械Id
	 */
	public static String KEY_MACHINE_ID = "machineId";
	/**
	 * 产品的名称
	 */
	public static String KEY_PRODUCT_NAME = "productName";
	/**
	 * 命令
	 */
	public static String KEY_COMMAND = "command";
	/**
	 * 请求的key
	 */
	public static String KEY_ACCESS_KEY = "accessKey";

	/**
	 * 用户编号
	 */
	public static String KEY_USER_NO = "userNo";

	/**
	 * Created on the first getInstance call. The class holds no instance state, so all instances
	 * would behave alike.
	 */
	private static CommonParams instance = null;

	/**
	 * synchronized so that concurrent first calls still share a single instance.
	 */
	public static synchronized CommonParams getInstance() {
		if (instance == null) {
			instance = new CommonParams();
		}
		return instance;
	}

	/**
	 * 组装公共参数
	 */
	public JSONObject buildPublicParams(Context ctx) {
		// A new object on every call, so fields added by one request never leak into another.
		JSONObject jsonObject = new JSONObject();

		SharedPreferences prefs = AppPreferences.getPreferences(ctx);


		try {
			// Some preference keys differ in case from their JSON names, such as "machineid" for
			// machineId and "userno" for userNo. Any absent preference is sent as "".
			jsonObject.put(KEY_IMEI, prefs.getString("imei", ""));
			jsonObject.put(KEY_MAC, prefs.getString("mac", ""));
			jsonObject.put(KEY_CHANNEL,
					prefs.getString("channel", ""));
			jsonObject.put(KEY_VERSION,
					prefs.getString("version", ""));
			jsonObject.put(KEY_MACHINE_ID,
					prefs.getString("machineid", ""));
			
			jsonObject.put(KEY_PLATFORM, AnalyticsConfig.PLATFORM);
			jsonObject.put(KEY_PRODUCT_NAME,
					prefs.getString("productName", ""));
			jsonObject.put(KEY_BSSID,
					prefs.getString("bssid", ""));
			jsonObject.put(KEY_IS_COMPRESS, AnalyticsConfig.IS_COMPRESS);
			jsonObject.put(KEY_USER_NO, prefs.getString("userno", ""));
		} catch (JSONException e) {			
			// A JSONException stops filling partway through, and the partly filled object is still
			// returned.
			LogUtils.log(AnalyticsConfig.LOG_TAG, "get public parameter===" + e.toString());
		}	
		return jsonObject;
	}

}
