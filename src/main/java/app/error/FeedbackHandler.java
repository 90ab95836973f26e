/*
 * Handler that finishes failed network requests. Senders call sendCommand or sendCommandWithFlag,
 * which pack the failure details into a Bundle and post it. handleMessage then runs on this
 * handler's Looper thread. It dismisses the progress dialog, ends any pull-to-refresh or load-more
 * state, and tells the ResultCallback. It then shows the message unless
 * CommonUtil.handleNativeAction takes the error code. The callback, dialog, list views and context
 * are attached with setters before failures arrive. Because of the Guice @Singleton, the instance
 * is shared, so whatever was attached last is what gets updated.
 */
package app.error;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.inject.Singleton;
import com.briderel.component.refeshlistview.PullRefreshLoadListView;
import com.briderel.component.refeshlistview.PullToRefreshView;
import com.briderel.util.CommonUtil;

/**
 * 网络异步回调中的失败回调(在这里进行一些具体的错误统一处理或者弹框提示)<br/>
 */
@Singleton
public class FeedbackHandler extends Handler {

    private ResultCallback callback;
    private ProgressDialog progressDialog;
    private PullToRefreshView refreshView;
    private PullRefreshLoadListView loadListView;
    private Context context;

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    public void setProgressDialog(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public void handleMessage(Message msg) {

        if (msg != null) {
            // These keys must match the ones written by sendCommand and sendCommandWithFlag.
            String forwardType = msg.getData().getString("command");
            String errorCode = msg.getData().getString("code");
            String messageStr = msg.getData().getString("message");
            String requestCode = msg.getData().getString("requestCode");
            // getBoolean returns false when the key is absent, so messages from sendCommand always
            // take the display path below.
            boolean isSingleShowMessage = msg.getData().getBoolean("isSingleShowMessage");
            // The fallback is used only for display. The callback and handleNativeAction below
            // still receive the raw messageStr, which may be null.
            String showMessageStr = "网络异常";
            if (messageStr != null) {
                showMessageStr = messageStr;
            }

            // UI cleanup runs before the callback, so the callback sees the loading and refresh
            // states already ended.
            CommonUtil.dismissLoading(progressDialog);

            if (refreshView != null) {
                refreshView.onHeaderRefreshComplete();
            }

            if (loadListView != null) {
                loadListView.stopAll();
            }

            if (callback != null) {
                callback.errorCode_ERROR(forwardType, errorCode, messageStr, requestCode);
            }

            // If handleNativeAction returns true, the error is treated as handled and no message
            // is shown.
            if (!CommonUtil.handleNativeAction(context, errorCode, messageStr)) {
                //默认弹出底部消息(true不弹)
                if (!isSingleShowMessage && context != null && !TextUtils.isEmpty(showMessageStr)) {
                    CommonUtil.openUrl(context, showMessageStr);
                }
            }
        }
    }

    public void sendCommand(String forwardType, String code, String message, String requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("command", forwardType);
        bundle.putString("code", code);
        bundle.putString("message", message);
        bundle.putString("requestCode", requestCode);

        // obtainMessage takes a pooled Message already targeted at this handler.
        Message msg = obtainMessage();
        msg.setData(bundle);
        this.sendMessage(msg);
    }

    public void sendCommandWithFlag(String forwardType, String code, String message, String requestCode, boolean isSingleShowMessage) {
        Bundle bundle = new Bundle();
        bundle.putString("command", forwardType);
        bundle.putString("code", code);
        bundle.putString("message", message);
        bundle.putString("requestCode", requestCode);
        // Passing true suppresses the default message display in handleMessage.
        bundle.putBoolean("isSingleShowMessage", isSingleShowMessage);

        Message msg = obtainMessage();
        msg.setData(bundle);
        this.sendMessage(msg);
    }


    public PullToRefreshView getRefreshView() {
        return refreshView;
    }

    public void setRefreshView(PullToRefreshView refreshView) {
        this.refreshView = refreshView;
    }

    public PullRefreshLoadListView getLoadListView() {
        return loadListView;
    }

    public void setLoadListView(PullRefreshLoadListView loadListView) {
        this.loadListView = loadListView;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
