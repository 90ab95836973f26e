/*
 * Presenter for the JavaScript bridge. It binds itself to the view on construction. onResult then
 * hands the view three listeners that all call back into this presenter. Init-send events go
 * straight to view.dispatchEvent. jsSetApp events are switched by their numeric type: each handled
 * type has its JSON parsed into a bean and passed to a matching view method, and type 2 is passed
 * on as a raw string.
 */
package app.bridge.impl;

import android.content.Context;

import com.briderel.activity.apicloud.model.CopyJdBean;
import com.briderel.activity.apicloud.model.H5CouponModel;
import com.briderel.activity.apicloud.model.InputMsgBean;
import com.briderel.activity.apicloud.model.LoginBean;
import com.briderel.model.H5DirectionPayBean;
import com.briderel.util.JsonUtils;
import com.uzmap.pkg.openapi.Html5EventListener;

import java.util.ArrayList;
import java.util.List;

import app.bridge.contract.JsContracts;
import app.bridge.event.JsEventListener;

/**
 * JavaScript 交互的 Presenter 实现。
 * Design Pattern: Presenter Pattern (MVP Pattern)
 */
public class JsBridgePresenter implements JsContracts.JsCallback, JsEventListener.JsEventCallback {

    private Context context;
    private JsContracts.JsResultView view;

    public JsBridgePresenter(JsContracts.JsResultView view, Context context) {
        this.view = view;
        this.context = context;
        // The view gets its presenter here, so it can call onResult once construction finishes; a
        // null view fails at this line.
        view.setPresenter(this);
    }

    @Override
    public void onResult(int type) {
        List<Html5EventListener> list = new ArrayList<Html5EventListener>();
        // Only this listener carries the type. For example, onResult(6) later leads to
        // view.dispatchEvent("initEventSend", 6).
        list.add(new JsEventListener(JsEventListener.EVENT_INIT_SEND, type).setCallback(this));
        list.add(new JsEventListener(JsEventListener.EVENT_JS_SET_APP).setCallback(this));
        // Per JsEventListener.onReceive, this listener parses incoming messages but never reaches
        // onEventData.
        list.add(new JsEventListener(JsEventListener.EVENT_SET_COMMON_DATA).setCallback(this));
        view.sendEventList(list);
    }

    @Override
    public void onEventData(String eventName, int type, String message) {
        if (JsEventListener.EVENT_JS_SET_APP.equals(eventName)) {
            // Types 3 and 5, and any number not listed, fall through to default and are dropped.
            switch (type) {
                case JsEventListener.TYPE_COPY_JD:
                    handleCopyJd(type, message);
                    break;
                case JsEventListener.TYPE_SECOND_COUPON:
                    // The second-coupon payload is not parsed; the view receives the JSON text as
                    // it came.
                    forwardMessage(message);
                    break;
                case JsEventListener.TYPE_LOGIN:
                case JsEventListener.TYPE_LOGIN_ALT:
                    // Both login types share one handler. The original type is passed to onSuccess
                    // so the view can tell them apart.
                    handleLogin(type, message);
                    break;
                case JsEventListener.TYPE_COUPON:
                    handleCoupon(message);
                    break;
                case JsEventListener.TYPE_PAY_DIRECT:
                case JsEventListener.TYPE_PAY_DIRECT_ALT:
                    // onPayResult gets the original type, 8 or 10, with the parsed bean.
                    handlePayDirection(type, message);
                    break;
                case JsEventListener.TYPE_INPUT_MESSAGE:
                    handleInputMessage(type, message);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onEventSent(String eventName, int code) {
        view.dispatchEvent(eventName, code);
    }

    private void forwardMessage(String message) {
        view.showMessage(message);
    }

    private void handleCoupon(String message) {
        H5CouponModel coupon = JsonUtils.parseObject(message, H5CouponModel.class);
        view.showCoupon(coupon);
    }

    private void handlePayDirection(int code, String message) {
        H5DirectionPayBean payBean = JsonUtils.parseObject(message, H5DirectionPayBean.class);
        view.onPayResult(code, payBean);
    }

    private void handleInputMessage(int code, String message) {
        InputMsgBean msg = JsonUtils.parseObject(message, InputMsgBean.class);
        view.showInputMessage(msg);
    }

    private void handleLogin(int code, String message) {
        LoginBean loginBean = JsonUtils.parseObject(message, LoginBean.class);
        view.onSuccess(code, loginBean);
    }

    private void handleCopyJd(int code, String message) {
        CopyJdBean copyBean = JsonUtils.parseObject(message, CopyJdBean.class);
        view.onCopyResult(code, copyBean);
    }
}
