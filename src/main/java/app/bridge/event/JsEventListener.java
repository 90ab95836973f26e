/*
 * Listens for one named web view event and turns what it receives into calls on a JsEventCallback.
 * The listener is built with an event name, and optionally a code, and then given a callback
 * through the chained setCallback. For the init-send event, onReceive ignores the message and
 * reports the stored name and code. For every other event it parses the message JSON into an
 * EventModel. Only jsSetApp events are passed on, with their numeric type and raw data string. The
 * TYPE_ constants are the values JsBridgePresenter switches on.
 */
package app.bridge.event;

import com.briderel.activity.apicloud.model.EventModel;
import com.briderel.util.JsonUtils;
import com.uzmap.pkg.openapi.Html5EventListener;
import com.uzmap.pkg.openapi.WebViewProvider;

/**
 * JavaScript 事件监听器，统一解析 WebView 回调事件并分发。
 * Design Pattern: Observer Pattern（Listener callback）
 */
public class JsEventListener extends Html5EventListener {

    // ==================== Event Keys ====================

    public static final String KEY_PURPOSE = "purpose";
    public static final String KEY_DATA = "data";

    // ==================== Native Action Types ====================

    public static final int TYPE_COPY_JD = 1;
    public static final int TYPE_SECOND_COUPON = 2;
    public static final int TYPE_RESERVED_3 = 3;
    public static final int TYPE_LOGIN = 4;
    public static final int TYPE_RESERVED_5 = 5;
    public static final int TYPE_COUPON = 6;
    public static final int TYPE_LOGIN_ALT = 7;
    public static final int TYPE_PAY_DIRECT = 8;
    public static final int TYPE_PAY_DIRECT_ALT = 10;
    public static final int TYPE_INPUT_MESSAGE = 11;

    // ==================== Status Constants ====================

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_SUCCESS = 201;
    public static final int STATUS_ACCEPTED = 202;
    public static final int STATUS_PARTIAL = 203;
    public static final int STATUS_ERROR = 301;
    public static final int STATUS_REDIRECT = 302;

    // ==================== Event Names ====================

    public static final String EVENT_INIT_SEND = "initEventSend";
    public static final String EVENT_INIT_TAKE = "initEventTake";
    public static final String EVENT_JS_SET_APP = "jsSetApp";
    public static final String EVENT_APP_SET_JS = "appSetJs";
    public static final String EVENT_SET_COMMON_DATA = "setCommonData";

    // ==================== Page Keys ====================

    public static String PAGE_SECOND_COUPON = "secondCoupon";
    public static String PAGE_INDEX = "qmjd_index";
    public static String PAGE_DETAIL = "qmjd_detail";
    public static String PAGE_GONGLUE = "qmjd_gonglue";
    public static String PAGE_CIRCLE_INDEX = "circle_index";
    public static String PAGE_CIRCLE_POST = "circle_post";

    private JsEventCallback callback;
    private String eventName;
    /**
     * Stays 0 when the one-argument constructor is used; only the init-send listener is built with
     * a real code.
     */
    private int eventCode;

    public JsEventListener(String eventName) {
        super(eventName);
        this.eventName = eventName;
    }

    public JsEventListener(String eventName, int eventCode) {
        super(eventName);
        this.eventName = eventName;
        this.eventCode = eventCode;
    }

    @Override
    public void onReceive(WebViewProvider provider, Object message) {
        if (EVENT_INIT_SEND.equals(eventName)) {
            // Init-send events skip JSON parsing, so the incoming message is never read on this
            // path.
            callback.onEventSent(eventName, eventCode);
        } else {
            // Every event other than init-send is parsed here, even when no callback is set or the
            // event is one that forwards nothing, such as setCommonData.
            EventModel model = JsonUtils.parseObject(message.toString(), EventModel.class);
            if (EVENT_JS_SET_APP.equals(eventName)) {
                String type = model.getType();
                if (callback != null) {
                    // The type arrives as a string. Integer.valueOf throws NumberFormatException
                    // for a null or non-numeric type, and that exception leaves onReceive.
                    callback.onEventData(eventName, Integer.valueOf(type), model.getData());
                }
            }
        }
    }

    /**
     * Returns this, so a listener can be built and wired in one expression, as JsBridgePresenter
     * does.
     */
    public JsEventListener setCallback(JsEventCallback callback) {
        this.callback = callback;
        return this;
    }

    // ==================== Callback Interface ====================

    public interface JsEventCallback {
        void onEventSent(String eventName, int code);

        void onEventData(String eventName, int type, String data);
    }
}
