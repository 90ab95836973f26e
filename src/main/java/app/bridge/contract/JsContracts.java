/*
 * Declares the two MVP interfaces of the JavaScript bridge. JsCallback is the presenter side and
 * is tied to JsResultView through BaseView's type parameter. JsResultView lists the calls a
 * presenter makes on the screen with the parsed results.
 */
package app.bridge.contract;

import com.briderel.activity.apicloud.model.H5CouponModel;
import com.briderel.activity.apicloud.model.InputMsgBean;
import com.briderel.model.BaseBean;
import com.uzmap.pkg.openapi.Html5EventListener;

import java.util.List;

import mvp.BasePresenter;
import mvp.BaseView;

/**
 * JavaScript 交互层契约定义：回调与视图接口。
 */
public class JsContracts {

    // ==================== JS Callback ====================

    public interface JsCallback extends BasePresenter {
        /**
         * In JsBridgePresenter this builds the event listeners, and the type passed here comes
         * back later through dispatchEvent.
         */
        void onResult(int type);
    }

    // ==================== View ====================

    public interface JsResultView extends BaseView<JsCallback> {

        void onStart2();

        void onProgress(int progress);

        /**
         * The type argument lets one method serve several bridge actions; JsBridgePresenter sends
         * both login types, 4 and 7, here.
         */
        void onSuccess(int type, BaseBean result);

        void showCoupon(H5CouponModel coupon);

        void showInputMessage(InputMsgBean msg);

        void dispatchEvent(String eventName, int code);

        void sendEventList(List<Html5EventListener> list);

        void onPayResult(int type, BaseBean result);

        void showMessage(String message);

        void onCopyResult(int type, BaseBean result);
    }
}
