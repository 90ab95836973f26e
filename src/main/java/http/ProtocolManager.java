/*
 * Builds the common parameters attached to server requests, either as a JSONObject or as key=value
 * pairs joined by '&'. Most values are chosen field by field. A non-null static AppConfig field
 * wins; otherwise the value stored in the addInfo shared preferences is used, with an empty string
 * as the default. The channel comes from preferences and, when that is empty, from integer
 * meta-data in the manifest. Instance methods depend on Guice injecting the preference store and
 * Context, while the static methods take the Context directly. Several methods also fill cached
 * AppConfig fields as a side effect.
 */
package http;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.briderel.constants.AppConfig;
import storage.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class ProtocolManager {
	
	private static final String logTag = "ProtocolManager";
	
	/**
	 * Request key names. Several pairs share one string: typeParam and typeAltParam, tokenParam
	 * and tokenAltParam, idParam and idAltParam, passwordParam and loginPasswordParam, and
	 * autoLoginTokenParam and autoLoginTokenAltParam. If both keys of a pair are put into one
	 * JSONObject, only the later value is kept.
	 */
	public static String pageIndexParam = "pageIndex";
	public static String typeParam = "type";
	/**用户签到请求*/
	public static String signParam = "sign";
	public static String eventParam = "event";
	public static String amtParam = "amt";
	public static String numParam = "num";
	
	public static String couponsIdParam = "couponsId";
	public static String couponsParam = "coupons";
	
	public static String idParam = "id";
	public static String batchCodeParam = "batchCode";
	public static String fendaRiaParam = "fendaRia";
	public static String oddsParam = "odds";
	public static String lotNoParam = "lotNo";
	public static String lotMultiParam = "lotmulti";
	public static String multipleParam = "multiple";
	public static String trackTypeParam = "trackType";
	public static String levelParam = "level";
	public static String infoParam = "info";
	public static String amountParam = "amount";
	public static String oldPasswordParam = "oldPassword";
	public static String oldEncPasswordParam = "oldEncPassword";
	public static String passwordParam = "password";
	public static String bankNameParam = "bankName";
	public static String addressParam = "address";
	public static String provinceParam = "province";
	public static String cityParam = "city";
	public static String bankCardTypeParam = "bankCardType";
	public static String cvv2Param = "cvv2";
	public static String expireDateParam = "expireDate";
	public static String questionParam = "question";
	public static String answerParam = "answer";
	public static String statInfoParam = "statinfo";
	public static String contentParam = "content";
	public static String loginPasswordParam = "password";
	public static String isAutoLoginParam = "isAutoLogin";
	public static String lotTypeParam = "lotType";
	public static String appIdParam = "appId";
	public static String couponCodeParam = "couponCode";
	public static String chargeTypeParam = "chargeType";
	public static String cardNoParam = "cardNo";
	public static String chargeAmtParam = "chargeAmt";
	public static String exchangeAmtParam = "exchangeAmt";
	public static String rechargeRuleParam = "rechargeRule";
	public static String nameParam = "name";
	public static String encPasswordParam = "encPassword";
	public static String certIdParam = "certId";
	public static String maxResultParam = "maxResult";
	public static String dateTypeParam = "dateType";
	public static String randomNumberParam = "randomNumber";
	public static String aliasParam = "alias";
	public static String tokenParam = "token";
	public static String requestTypeParam = "requestType";
	public static String autoLoginTokenParam = "autoLoginToken";
	public static String stateParam = "state";
	public static String orderByParam = "orderBy";
	public static String orderDirParam = "orderDir";
	public static String caseIdParam = "caseid";
	public static String safeAmtParam = "safeAmt";
	//公共参数
	public static String accessTokenParam = "accessToken";
	public static String autoLoginTokenAltParam = "autoLoginToken";
	public static String userNoParam = "userNo";
	public static String sessionIdParam = "sessionid";
	public static String phoneNumParam = "phonenum";
	public static String mobileIdParam = "mobileId";
	public static String userNameParam = "userName";
	public static String nickNameParam = "nickName";
	public static String commandParam = "command";
	public static String isEmulatorParam = "isemulator";
	public static String imeiParam = "imei";
	public static String imsiParam = "imsi";
	public static String macParam = "mac";
	public static String versionParam = "version";
	public static String phoneSimParam = "phoneSIM";
	public static String channelParam = "channel";
	public static String machineIdParam = "machineId";
	public static String platformParam = "platform";
	public static String typeAltParam = "type";
	public static String productNameParam = "productName";
	public static String pkgNameParam = "pkgName";
	public static final String isCompressParam = "isCompress";

	public static String osVersionParam = "osVersion";

	public static String orderAmountParam = "orderAmount";

	public static String expectPrizeAmtParam = "expectPrizeAmt";
	
	public static String prizeOptimizeTypeParam = "prizeOptimizeType";

	/**
	 * Holds the same key as tokenParam; the public-parameter builders send the device token under
	 * it.
	 */
	public static String tokenAltParam = "token";

	public static String keyParam = "key";

	public static String oneAmountParam = "oneAmount";//每份金额

	public static String buyAmtParam = "buyAmt";

	public static String commisionRatioParam = "commisionRatio";//分成比例

	public static String visibilityParam = "visibility";

	public static String minAmtParam = "minAmt";//保底金额

	public static String idAltParam = "id";

	public static String orderIdParam = "orderId";

	public static String codeParam = "code";

	public static String dateParam = "date";

	public static String jingCaiTypeParam = "jingCaiType";

	public static final String dataAnalysisJczParam = "dataAnalysisJcz";

	public static final String cidParam = "cid";

	public static final String supportParam = "support";

	public static final String buyTypeParam = "buyType";
	//赠送彩金
	public static String giftParam = "gift";

	/**
	 * In the public-parameter builders this key carries AppConfig.userPhone, or the stored bssid
	 * value when that field is null.
	 */
	public static String bssidParam = "bssid";

	public static String ssidParam = "ssid";

	public static String isTrackParam = "isTrack";

	/**
	 * Filled by Guice field injection; instance methods that read preferences throw a
	 * NullPointerException if the object was made with new instead of through the injector.
	 */
	@Inject
	private PreferenceStore shellRW;
	@Inject
	private Context context;
	
	/**
	 * Starts empty so that the first call to getPublicParams or getBaseParams fills it from the
	 * Context; both methods share the cached name afterwards.
	 */
	private String packageNameCache = "";
	
	/**
	 * Returns this object itself and creates nothing, so callers must already hold the injected
	 * singleton.
	 */
	public synchronized ProtocolManager getInstance() {
		return this;
	}
	
	//获取所有公共参数
	public JSONObject getPublicParams() 
	{
		// Each identity field is chosen by a null check, not an emptiness check, so an AppConfig
		// value of "" is sent as empty instead of falling back to the stored preference.
		JSONObject js = new JSONObject();
		// Only JSONException is caught, and only once for the whole block, so a failure at one put
		// returns the object with just the keys added before it.
		try {
			if (AppConfig.emptyTextA == null) {
				js.put(imeiParam,shellRW.getString2("addInfo", "imei", ""));
			}
			else {
				js.put(imeiParam, AppConfig.emptyTextA);
			}
			if (AppConfig.userAccount == null) {
				js.put(macParam,shellRW.getString2("addInfo", "mac", ""));
			}
			else
			{
				js.put(macParam, AppConfig.userAccount);
			}
			if (AppConfig.clientId != null) {
				js.put(accessTokenParam, AppConfig.clientId);
			} else {
				js.put(accessTokenParam,shellRW.getString2("addInfo", "accessToken", ""));
			}
			if (AppConfig.userNickname != null) {
				js.put(tokenAltParam, AppConfig.userNickname);
			} else {
				js.put(tokenAltParam,shellRW.getString2("addInfo", "deviceToken", ""));
			}
			// A stored non-empty channel wins; otherwise the manifest code is used, so meta-data
			// 1001 gives "1001" and a missing entry gives "0". The fallback is not written back,
			// so it is looked up again on every call.
			String channel = shellRW.getString2("addInfo", "channel", "");
			if (TextUtils.isEmpty(channel)) {
				channel = getChannelCode(context) + "";
				js.put(channelParam, channel);				
			} else {
				js.put(channelParam, channel);
			}
			if (AppConfig.userPhone != null) {
				js.put(bssidParam, AppConfig.userPhone);
			} else {
				js.put(bssidParam,shellRW.getString2("addInfo", "bssid", ""));
			}
			// JSONObject.put with a null value removes the key, so a null appVersion, emptyTextC
			// or platformName leaves that key out of the result.
			js.put(versionParam,AppConfig.appVersion);
			js.put(machineIdParam,AppConfig.emptyTextC);
			js.put(platformParam,AppConfig.platformName);
			// Wrapped separately so that an exception here does not skip the keys that follow.
			try {
				js.put(osVersionParam, android.os.Build.VERSION.RELEASE);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Computed once and cached in AppConfig; later calls and the other builders reuse it
			// while it stays non-empty.
			if(TextUtils.isEmpty(AppConfig.cachedValueY)){
				AppConfig.cachedValueY = com.briderel.util.CommonUtil.getPlaceholder(context);
			}
			js.put(productNameParam, AppConfig.cachedValueY);
			js.put(isCompressParam,AppConfig.defaultFlag);
			// Loads the stored user number into AppConfig for other code; it is not added to this
			// object.
			if (TextUtils.isEmpty(AppConfig.emptyStringC)) {
				AppConfig.emptyStringC = shellRW.getString2("addInfo", "userno", "");
			}
			if (TextUtils.isEmpty(packageNameCache)) {
				packageNameCache = context.getPackageName();				
			}
			js.put(pkgNameParam, packageNameCache);
		} catch (JSONException e) {
			Log.e(logTag, "get public parameter");
		}	
		return js;
	}
	
	//获取所有公共参数
	public StringBuffer getPublicParamsString() 
	{
		// Sends the same values as getPublicParams in the same order, but leaves out osVersion and
		// pkgName. Values are appended unchanged, and a null field becomes the text null. With
		// only imei set to a and everything else stored empty, the output begins
		// imei=a&mac=&accessToken=&token=&channel=.
		StringBuffer js = new StringBuffer();
		// Any exception stops the building early, and the partial string is returned.
		try {
			js.append(imeiParam);
			js.append("=");
			if (AppConfig.emptyTextA == null) {
				js.append(shellRW.getString2("addInfo", "imei", ""));
			}
			else {
				js.append(AppConfig.emptyTextA);
			}
			js.append("&");
			js.append(macParam);	
			js.append("=");
			if (AppConfig.userAccount == null) {
				js.append(shellRW.getString2("addInfo", "mac", ""));
			}else
			{
				js.append(AppConfig.userAccount);
			}
			js.append("&");
			js.append(accessTokenParam);
			js.append("=");
			if (AppConfig.clientId != null) {
				js.append(AppConfig.clientId);				
			} else {
				js.append(shellRW.getString2("addInfo", "accessToken", ""));
			}
			js.append("&");
			js.append(tokenAltParam);
			js.append("=");
			if (AppConfig.userNickname != null) {
				js.append(AppConfig.userNickname);
			} else {
				js.append(shellRW.getString2("addInfo", "deviceToken", ""));
			}
			js.append("&");
			js.append(channelParam);
			js.append("=");
			String channel = shellRW.getString2("addInfo", "channel", "");
			if (TextUtils.isEmpty(channel)) {
				channel = getChannelCode(context) + "";
				js.append(channel);
			} else {
				js.append(channel);
			}
			js.append("&");
			js.append(bssidParam);
			js.append("=");
			if (AppConfig.userPhone != null) {
				js.append(AppConfig.userPhone);
			} else {
				js.append(shellRW.getString2("addInfo", "bssid", ""));
			}
			js.append("&");
			js.append(versionParam);
			js.append("=");
			js.append(AppConfig.appVersion);
			js.append("&");
			js.append(machineIdParam);
			js.append("=");
			js.append(AppConfig.emptyTextC);
			js.append("&");
			js.append(platformParam);
			js.append("=");
			js.append(AppConfig.platformName);
			if(TextUtils.isEmpty(AppConfig.cachedValueY)){
				AppConfig.cachedValueY = com.briderel.util.CommonUtil.getPlaceholder(context);
			}			
			js.append("&");
			js.append(productNameParam);
			js.append("=");
			js.append(AppConfig.cachedValueY);
			js.append("&");
			js.append(isCompressParam);
			js.append("=");
			js.append(AppConfig.defaultFlag);
		} catch (Exception e) {
			Log.e(logTag, "get public parameter");
		}	
		return js;
	}

	
	/**
	 * Reads the integer meta-data entry QMC_CHANNEL from the application manifest. Bundle.getInt
	 * gives 0 when the key is absent, and a failed package lookup also leaves 0.
	 */
	public static int getChannelCode(Context context){
		int code = 0;
		try {
			ApplicationInfo info = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			code = info.metaData.getInt("QMC_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return code;
	}
	
	//从SharedPreferences读取公共参数
	public static JSONObject getPublicParamsFromPrefs(Context context) 
	{
		// Static counterpart of getPublicParams for code without an injected instance. It opens
		// the addInfo preferences through a new PreferenceStore, reads the keys directly, and
		// omits osVersion and pkgName.
		JSONObject js = new JSONObject();
		PreferenceStore prefs = new PreferenceStore();
		SharedPreferences addInfo = prefs.getPreferences(context,"addInfo");
		try {
			if (AppConfig.emptyTextA == null) {
				js.put(imeiParam,addInfo.getString("imei", ""));
			}
			else {
				js.put(imeiParam, AppConfig.emptyTextA);
			}
			if (AppConfig.userAccount == null) {
				js.put(macParam,addInfo.getString("mac", ""));
			}
			else
			{
				js.put(macParam, AppConfig.userAccount);
			}
			if (AppConfig.clientId != null) {
				js.put(accessTokenParam, AppConfig.clientId);
			} else {
				js.put(accessTokenParam,addInfo.getString("accessToken", ""));
			}
			if (AppConfig.userNickname != null) {
				js.put(tokenAltParam, AppConfig.userNickname);
			} else {
				js.put(tokenAltParam,addInfo.getString("deviceToken", ""));
			}
			String channel = addInfo.getString("channel", "");
			if (TextUtils.isEmpty(channel)) {
				channel = getChannelCode(context) + "";
				js.put(channelParam, channel);				
			} else {
				js.put(channelParam, channel);
			}
			if (AppConfig.userPhone != null) {
				js.put(bssidParam, AppConfig.userPhone);
			} else {
				js.put(bssidParam,addInfo.getString("bssid", ""));
			}
			js.put(versionParam,AppConfig.appVersion);
			js.put(machineIdParam,AppConfig.emptyTextC);
			js.put(platformParam,AppConfig.platformName);
			if(TextUtils.isEmpty(AppConfig.cachedValueY)){
				AppConfig.cachedValueY = com.briderel.util.CommonUtil.getPlaceholder(context);
			}			
			js.put(productNameParam, AppConfig.cachedValueY);
			js.put(isCompressParam,AppConfig.defaultFlag);
			// As in the instance version, the user number is only cached in AppConfig and is not
			// sent.
			if (TextUtils.isEmpty(AppConfig.emptyStringC)) {
				AppConfig.emptyStringC = addInfo.getString("userno", "");
			}
		} catch (JSONException e) {
			Log.e(logTag, "get public parameter");
		}	
		return js;
	}
	
	/**
	 * Unlike the other builders, always takes the channel from the manifest and calls
	 * getPlaceholder afresh, ignoring the stored channel and the AppConfig cache; the result looks
	 * like platform=P&channel=0&version=V&productName=N&pkgName=p.
	 */
	public String getPlatformParamsString(){
		StringBuffer str = new StringBuffer();
		try {
			str.append("platform=");
			str.append(AppConfig.platformName);
			str.append("&channel=");
			str.append(getChannelCode(context) + "");
			str.append("&version=");
			str.append(AppConfig.appVersion);
			str.append("&productName=");
			str.append(com.briderel.util.CommonUtil.getPlaceholder(context));
			str.append("&pkgName=");
			str.append(context.getPackageName());			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str.toString();
	}
	
	/**
	 * Carries only the app-level keys version, platform, productName, channel and pkgName, with no
	 * device or account fields; the literal key strings equal the matching constants.
	 */
	public JSONObject getBaseParams(){
		JSONObject js = new JSONObject();
		try {
			js.put("version",AppConfig.appVersion);
			js.put("platform",AppConfig.platformName);
			if(TextUtils.isEmpty(AppConfig.cachedValueY)){
				AppConfig.cachedValueY = com.briderel.util.CommonUtil.getPlaceholder(context);
			}	
			js.put("productName", AppConfig.cachedValueY);	
			String channel = shellRW.getString2("addInfo", "channel", "");
			if (TextUtils.isEmpty(channel)) {
				channel = getChannelCode(context) + "";
				js.put(channelParam, channel);				
			} else {
				js.put(channelParam, channel);
			}
			if (TextUtils.isEmpty(packageNameCache)) {
				packageNameCache = context.getPackageName();				
			}
			js.put(pkgNameParam, packageNameCache);

		} catch (Exception e) {
			// Any exception is printed, and the partly filled object is returned.
			e.printStackTrace();
		}
		return js;
	}
	
}
