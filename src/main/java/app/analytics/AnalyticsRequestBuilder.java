/*
 * Builds JSON upload bodies for page-time records, events, installed-app lists and user info, and
 * posts each as a "parameter=" form string. Each posting method starts from a fresh object from
 * CommonParams.buildPublicParams and adds its own fields, usually a "data" array of records. Most
 * of them also add an access key: the first record's session id, joined to a fixed suffix and
 * encrypted. Records come from a ';'-separated SharedPreferences value, from ';'-separated files
 * of JSON, or from a single JSONObject argument. The file-based methods rewrite their file through
 * sessionToJson or eventToJson, with every entry's event_status set to 1, before they post.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.briderel.analyse.mode.EventBean;
import com.briderel.analyse.mode.SessionInfo;
import com.briderel.analyse.mode.TimeBean;
import com.briderel.analyse.utils.EncryptUtils;
import com.briderel.analyse.utils.FileUtils;
import com.briderel.util.JsonUtils;

import config.AnalyticsConfig;
import prefs.AppPreferences;
import http.HttpPoster;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsRequestBuilder {

	/**
	 * Splits one SharedPreferences string on ';'. A missing key yields "", which splits into a
	 * one-element array holding "".
	 */
	private static String[] getPrefArray(final Context context, final String key) {

		SharedPreferences mPreferences = AppPreferences.getPreferences(context);

		String listStr = mPreferences.getString(key, "");
		return listStr.split(";");
	}
	
	/**
	 * Same ';' split, applied to the text of a named file read through FileUtils.
	 */
	private static String[] readFileArray(final Context context, final String fileName){
		String fileStr = FileUtils.readFile(context, fileName);
		return fileStr.split(";");
	}

	/**
	 * SharedPreference方式存储的request方式
	 * 
	 * @param ctx
	 * @param prefKey
	 * @param type
	 */
	public static String buildPageRequest(Context ctx, String prefKey, String type) {
		String resp = "";
		try {
			// A fresh public-parameter object for this call; the page items and the access key are
			// added to it.
			JSONObject publicMap = CommonParams.getInstance().buildPublicParams(
					ctx);
			String[] pageList = getPrefArray(ctx, prefKey);
			JSONArray pageItems = new JSONArray();

			String sessionId = "";

			for (int i = 0, size = pageList.length; i < size; i++) {
				String item = pageList[i];
				// [SessionId, ResumepageFlag, a_StartTime, A_EndTime]
				String[] pageInfo = item.split(",");
				JSONObject obj = new JSONObject();
				obj.put(CommonParams.KEY_ID, EncryptUtils.encrypt(pageInfo[0]));
				obj.put(CommonParams.KEY_KEY, pageInfo[1]);
				obj.put(CommonParams.KEY_START_TIME, pageInfo[2]);
				obj.put(CommonParams.KEY_END_TIME, pageInfo[3]);
				obj.put(CommonParams.KEY_TYPE, type);
				pageItems.put(i, obj);
				// The same array is put again on each pass, so the final object holds every item.
				publicMap.put("data", pageItems);
				// Only the first entry's session id feeds the access key.
				if (i == 0) {
					sessionId = pageInfo[0];
				}
			}			
			// The access key is the encrypted concatenation of the first session id and a fixed
			// suffix.
			publicMap.put(CommonParams.KEY_ACCESS_KEY, EncryptUtils.encrypt(sessionId + "<access-key-salt>"));				
			String parameterStr = publicMap.toString();
			String params = "parameter=" + parameterStr;
			// Holds the server's response text. Any exception above leaves resp as "", and the
			// exception is only printed.
			resp = HttpPoster.post(AnalyticsConfig.REQUEST_URL, params, true);
		} catch (Exception e) {
			e.printStackTrace();		
		}
		return resp;
	}

	
	public static String buildPageRequestFromFile(Context ctx,
			String fileName, String type) {
		String resp = "";
		try {
			JSONObject publicMap = CommonParams.getInstance().buildPublicParams(
					ctx);
			String[] pageStr = readFileArray(ctx, fileName);
			JSONArray pageItems = new JSONArray();
			String sessionId = "";
			String timeBeanStr = "";
			for (int i = 0, size = pageStr.length; i < size; i++) {
				// Each ';'-separated piece of the file is parsed as one JSON TimeBean.
				TimeBean  timeBean = JsonUtils.fromJson(pageStr[i], TimeBean.class);

				JSONObject obj = new JSONObject();
				obj.put(CommonParams.KEY_ID, EncryptUtils.encrypt(timeBean.getSession_id()));
				obj.put(CommonParams.KEY_KEY, timeBean.getResumepageflag());
				obj.put(CommonParams.KEY_START_TIME, timeBean.getA_start_time());
				obj.put(CommonParams.KEY_END_TIME, timeBean.getA_end_time());
				obj.put(CommonParams.KEY_TYPE, type);
				pageItems.put(i, obj);
				publicMap.put("data", pageItems);
				if (i == 0) {
					sessionId = timeBean.getSession_id();
				}
				
				// Collects each bean again as JSON with event_status 1 and a trailing ';', to be
				// written back below.
				timeBeanStr += sessionToJson(timeBean);
			}
			
			String unEncodeKeyString = "<access-key-salt>";
			// rewrite the file with every entry marked event_status 1
			FileUtils.writeFile(ctx, fileName, timeBeanStr.substring(0, timeBeanStr.length()-1));
			publicMap.put(CommonParams.KEY_ACCESS_KEY, EncryptUtils.encrypt(sessionId + unEncodeKeyString));				
			String parameterStr = publicMap.toString();
			String params = "parameter=" + parameterStr;
			resp = HttpPoster.post(AnalyticsConfig.REQUEST_URL, params, true);
		} catch (Exception e) {
			e.printStackTrace();		
		}
		return resp;
	}

	/**
	 * 避免调用 obj.getSting()的时候crash
	 * @param jsonObject
	 * @param key
	 */
	private static String optJsonString(JSONObject jsonObject,String key){
		String resultStr = "";
		try {
			// has() guards absent keys, and a failing getString is only printed. Either way the
			// caller gets "" instead of an exception.
			if (jsonObject.has(key)) {
                resultStr = jsonObject.getString(key);
            }
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return resultStr;
	}

	/**
	 * 方式二：
	 * 直接把一个 session 的参数传进来
	 * @param ctx
	 * @param key
	 * @param type
	 * @param sessionObject
	 */
	public static String buildSessionRequest(Context ctx, String key, String type, JSONObject sessionObject) {
		String resp = "";
		try {
			JSONObject publicMap = CommonParams.getInstance().buildPublicParams(
					ctx);
			JSONArray pageItems = new JSONArray();			


			// Single-record form of the page request: each field is read by name from
			// sessionObject, and a missing one is sent as "".
			JSONObject obj = new JSONObject();
			obj.put(CommonParams.KEY_ID, EncryptUtils.encrypt(optJsonString(sessionObject,"session_id")));
			obj.put(CommonParams.KEY_KEY, optJsonString(sessionObject,"resumepageflag"));
			obj.put(CommonParams.KEY_START_TIME, optJsonString(sessionObject,"a_start_time"));
			obj.put(CommonParams.KEY_END_TIME, optJsonString(sessionObject,"a_end_time"));
			obj.put(CommonParams.KEY_TYPE, type);
			pageItems.put(0, obj);
			publicMap.put("data", pageItems);
			

			// The same session_id that forms the record id also forms the access key.
			String sessionId = optJsonString(sessionObject,"session_id");

			publicMap.put(CommonParams.KEY_ACCESS_KEY, EncryptUtils.encrypt(sessionId + "<access-key-salt>"));				
			String parameterStr = publicMap.toString();
			String params = "parameter=" + parameterStr;
			resp = HttpPoster.post(AnalyticsConfig.REQUEST_URL, params, true);
		} catch (Exception e) {
			e.printStackTrace();		
		}
		return resp;
	}
	
	/**
	 * 发送事件的方法性代码
	 * @param ctx
	 * @param sessionObject
	 */
	public static String buildEventRequest(Context ctx, JSONObject sessionObject) {

		String resp = "";
		try {
			JSONObject publicMap = CommonParams.getInstance().buildPublicParams(
					ctx);
			JSONArray pageItems = new JSONArray();			

			JSONObject obj = new JSONObject();
			// Event records use event_session_id as the id and eventId as the key.
			obj.put(CommonParams.KEY_ID, EncryptUtils.encrypt(optJsonString(sessionObject,"event_session_id")));
			obj.put(CommonParams.KEY_KEY, optJsonString(sessionObject,"eventId"));
			obj.put(CommonParams.KEY_START_TIME, optJsonString(sessionObject,"event_a_start_time"));
			obj.put(CommonParams.KEY_END_TIME, optJsonString(sessionObject,"event_a_end_time"));


			String eventDetail = optJsonString(sessionObject,"event_detail");
			// The detail is attached only when it is non-empty and not the literal text "null".
			if(!TextUtils.isEmpty(eventDetail) && !"null".equals(eventDetail)){
				obj.put(CommonParams.KEY_DETAIL, eventDetail);
			}

			// Events are always sent with type "3". Page requests take their type from the caller
			// instead.
			obj.put(CommonParams.KEY_TYPE, "3");
			pageItems.put(0, obj);
			publicMap.put("data", pageItems);

			// The access key is built from "session_id", not from the "event_session_id" used for
			// the record id, so it rests on the suffix alone unless sessionObject also carries
			// session_id.
			String sessionId = optJsonString(sessionObject,"session_id");

			publicMap.put(CommonParams.KEY_ACCESS_KEY, EncryptUtils.encrypt(sessionId + "<access-key-salt>"));				
			String parameterStr = publicMap.toString();
			String params = "parameter=" + parameterStr;
			resp = HttpPoster.post(AnalyticsConfig.REQUEST_URL, params, true);
		} catch (Exception e) {
			e.printStackTrace();		
		}
		return resp;		
	}
	
	
	public static String buildFailedEventRequest(Context ctx) {
		String resp = "";
		try {
			JSONObject publicMap = CommonParams.getInstance().buildPublicParams(
					ctx);
			// Each ';' entry in this file is "sessionId,eventId,start,end,detail".
			String[] eventList = readFileArray(ctx, "event_request_fail_message");
			JSONArray eventItems = new JSONArray();

			String sessionId = "";

			for (int i = 0, size = eventList.length; i < size; i++) {
				String item = eventList[i];
				// [SessionId, EventId, a_StartTime, A_EndTime, EventDetail]
				String[] eventInfo = item.split(",", -1);
				JSONObject obj = new JSONObject();
				obj.put(CommonParams.KEY_ID, EncryptUtils.encrypt(eventInfo[0]));
				obj.put(CommonParams.KEY_KEY, eventInfo[1]);
				obj.put(CommonParams.KEY_START_TIME, eventInfo[2]);
				obj.put(CommonParams.KEY_END_TIME, eventInfo[3]);


				String eventDetail = eventInfo[4];
				// Same detail filter as buildEventRequest.
				if(!TextUtils.isEmpty(eventDetail) && !"null".equals(eventDetail)){
					obj.put(CommonParams.KEY_DETAIL, eventDetail);
				}

				obj.put(CommonParams.KEY_TYPE, "3");
				eventItems.put(i, obj);
				publicMap.put("data", eventItems);
				if (i == 0) {
					sessionId = eventInfo[0];
				}
			}			
			publicMap.put(CommonParams.KEY_ACCESS_KEY, EncryptUtils.encrypt(sessionId + "<access-key-salt>"));				
			String parameterStr = publicMap.toString();
			String params = "parameter=" + parameterStr;
			resp = HttpPoster.post(AnalyticsConfig.REQUEST_URL, params, true);
		} catch (Exception e) {
			e.printStackTrace();		
		}
		return resp;
	}
	
	
	public static String buildCachedEventRequest(Context ctx) {
		String resp = "";
		try {
			JSONObject publicMap = CommonParams.getInstance().buildPublicParams(
					ctx);
			// Each ';' entry is parsed as JSON into an EventBean.
			String[] eventList = readFileArray(ctx, "eventanalyse.text");
			JSONArray eventItems = new JSONArray();

			String sessionId = "";

			String eventBeanStr = "";
			for (int i = 0, size = eventList.length; i < size; i++) {
				EventBean eventBean= JsonUtils.fromJson(eventList[i], EventBean.class);

				JSONObject obj = new JSONObject();
				obj.put(CommonParams.KEY_ID, EncryptUtils.encrypt(eventBean.getEvent_session_id()));
				obj.put(CommonParams.KEY_KEY, eventBean.getEventId());
				obj.put(CommonParams.KEY_START_TIME, eventBean.getEvent_a_start_time());
				obj.put(CommonParams.KEY_END_TIME, eventBean.getEvent_a_end_time());
				String eventDetail = eventBean.getEvent_detail();
				if(!TextUtils.isEmpty(eventDetail) && !"null".equals(eventDetail)){
					obj.put(CommonParams.KEY_DETAIL, eventDetail);
				}
				obj.put(CommonParams.KEY_TYPE, "3");
				eventItems.put(i, obj);
				publicMap.put("data", eventItems);
				if (i == 0) {
					// Here the access key uses the first bean's event_session_id, the same field
					// that forms the record id.
					sessionId = eventBean.getEvent_session_id();
				}
				// Re-serialises each bean with event_status 1 and a trailing ';'.
				eventBeanStr += eventToJson(eventBean);
			}
			
			// rewrite the file with every entry marked event_status 1
			FileUtils.writeFile(ctx, "eventanalyse.text", eventBeanStr.substring(0, eventBeanStr.length()-1));
			publicMap.put(CommonParams.KEY_ACCESS_KEY, EncryptUtils.encrypt(sessionId + "<access-key-salt>"));				
			String parameterStr = publicMap.toString();
			String params = "parameter=" + parameterStr;
			resp = HttpPoster.post(AnalyticsConfig.REQUEST_URL, params, true);
		} catch (Exception e) {
			e.printStackTrace();		
		}
		return resp;
	}
	  
	/**
	 * Serialises a TimeBean to JSON with event_status forced to 1 and appends ';' so results can
	 * be concatenated. On failure it returns "", and that bean is left out of the rewritten file.
	 */
	public static  String sessionToJson(TimeBean pageBean) {
		String sessionInfo = "";
		try {		
			 JSONObject sObject = new JSONObject();
		     sObject.put("session_id",pageBean.getSession_id());
		     sObject.put("resumepageflag",pageBean.getResumepageflag());				     
		     sObject.put("a_start_time",pageBean.getA_start_time());
		     sObject.put("a_end_time",pageBean.getA_end_time());
		     sObject.put("event_status",1);
		     sessionInfo = sObject.toString() + ";";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sessionInfo;
	}
	
	/**
	 * EventBean counterpart of sessionToJson. The detail is copied as the bean holds it, and
	 * event_status is forced to 1.
	 */
	public  static  String  eventToJson(EventBean eventBean) {
		String eventInfo = "";
		try {			
			 JSONObject eObject = new JSONObject();
			 eObject.put("event_session_id",eventBean.getEvent_session_id());
			 eObject.put("eventId",eventBean.getEventId());				     
			 eObject.put("event_a_start_time",eventBean.getEvent_a_start_time());
			 eObject.put("event_a_end_time",eventBean.getEvent_a_end_time());				     
			 eObject.put("event_detail",eventBean.getEvent_detail());	
			 eObject.put("event_status",1);	
			 eventInfo = eObject.toString() + ";";		     
		} catch (Exception e) {
			e.printStackTrace();
		}
		return eventInfo;
	}
	
	public static String buildAppListRequest(Context ctx, ArrayList<SessionInfo> appInfos) {		
		String resp = "";
		try {
			JSONObject publicMap = CommonParams.getInstance().buildPublicParams(
					ctx);
			JSONArray items = new JSONArray();
			// curTime is the moment of sending in epoch milliseconds, placed at the top level.
			publicMap.put(CommonParams.KEY_CUR_TIME, System.currentTimeMillis());
			// An empty list adds no "data" key at all, because the put happens only inside the
			// loop.
			for (int i = 0, size = appInfos.size(); i < size; i++) {
				SessionInfo appBean = appInfos.get(i);
				JSONObject obj = new JSONObject();
				obj.put(CommonParams.KEY_APP_NAME, appBean.getDeviceId());
				obj.put(CommonParams.KEY_PACKAGE_NAME, appBean.getAppKey());
				obj.put(CommonParams.KEY_VERSION_NAME, appBean.getChannel());
				obj.put(CommonParams.KEY_VERSION_CODE, appBean.getStatus());
				items.put(i, obj);
				publicMap.put("data", items);
			}
			String parameterStr = publicMap.toString();
			String params = "parameter=" + parameterStr;
			// App-list requests go to their own URL and carry no access key.
			resp = HttpPoster.post(AnalyticsConfig.APP_LIST_URL, params, true);
		} catch (Exception e) {
			e.printStackTrace();		
		}
		return resp;
	}

	public static String buildUserRequest(Context ctx, String userNo, String imei) {
		String resp = "";
		try {
			JSONObject publicMap = CommonParams.getInstance().buildPublicParams(ctx);
			// userNo and imei are put at the top level, overwriting the values buildPublicParams
			// read from preferences under the same JSON keys.
			publicMap.put(CommonParams.KEY_USER_NO, userNo);
			publicMap.put(CommonParams.KEY_IMEI, imei);
			String parameterStr = publicMap.toString();
			String params = "parameter=" + parameterStr;
			resp = HttpPoster.post(AnalyticsConfig.USER_URL, params, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resp;
	}

	/**
	 * Ignores all of its arguments and returns "" without any network call.
	 */
	public static String buildNoopRequest(Context ctx, String type, String url) {
		return "";
	}
	
	
	/**
	 * Prints the throwable's trace, then each cause's trace in turn, into one string. Returns null
	 * for a null throwable or if writing fails.
	 */
	private static String stackTraceToString(Throwable throwable) {
		String trace = null;
		try {
			if (throwable != null) {
				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw);
				throwable.printStackTrace(pw);
				Throwable cause = throwable.getCause();
				while (cause != null) {
					cause.printStackTrace(pw);
					cause = cause.getCause();
				}
				trace = sw.toString();
				pw.close();
				sw.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return trace;
	}
}
