/*
 * Handler that delivers successful network results to a ResultCallback. sendSingle and sendList
 * wrap results in a Bundle and post them, and handleMessage routes them by the "dataType" key.
 * dispatchSingle calls the same logic directly on the caller's thread, without the queue. A single
 * ReturnBean reaches the callback only for codes 0000, 1001 and 1002; any other code shows its
 * message as a toast instead. Other beans and all non-null lists go to the callback unchecked.
 */
package app.error;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.briderel.model.BaseBean;
import com.briderel.model.ReturnBean;

import app.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络异步回调中的成功回调(主线程中去处理更新UI)
 */
public class SuccessHandler extends Handler {

    private ResultCallback callback;
    public static final int TYPE_DEFAULT = 1;

    private Context context;

    public SuccessHandler(ResultCallback callback) {
        this.callback = callback;
        // The callback must be non-null. Its context is read once here and used for every later
        // toast.
        this.context = callback.getContext();
    }

    @Override
    public void handleMessage(Message msg) {
        String flagCode = msg.getData().getString("dataType");
        String requestCode = msg.getData().getString("requestCode");
        // Only "single" selects the single path. sendList stores no dataType, so its messages read
        // null and go to the list branch.
        if ("single".equals(flagCode)) {
            BaseBean baseBeanResult = msg.getData().getParcelable("message");
            dispatchResult(baseBeanResult, requestCode);
        } else {
            List<BaseBean> baseBeanResultList = msg.getData().getParcelableArrayList("message");
            dispatchList(baseBeanResultList, requestCode);
        }
    }

    /**
     * use for single data type get callback
     **/
    public void dispatchSingle(BaseBean baseBeanResult, String requestCode) {
        // Runs on the calling thread, so it should be called from the thread that may update the
        // UI.
        dispatchResult(baseBeanResult, requestCode);
    }

    private void dispatchResult(BaseBean baseBeanResult, String requestCode) {

        // A null result is dropped without notifying the callback.
        if (baseBeanResult == null) return;

        if (baseBeanResult instanceof ReturnBean) {
            ReturnBean returnBean = (ReturnBean) baseBeanResult;
            String code = returnBean.getErrorCode();
            String info = returnBean.getMessage();

            // All comparisons are written null-safe, so a ReturnBean with no error code
            // shows its message as a toast.
            if ("9999".equals(code)) {
                // For 9999 the callback is not told; the user only sees the message.
                ToastUtil.showToast(context, info);
            } else if ("0000".equals(code)) {
                callback.errorCode_SUCCESS(returnBean, requestCode);
            } else if ("1002".equals(code)) {
                callback.errorCode_SUCCESS(baseBeanResult, requestCode);
            } else if ("1001".equals(code)) {
                callback.errorCode_SUCCESS(baseBeanResult, requestCode);
            } else {
                ToastUtil.showToast(context, info);
            }
        } else {
            callback.errorCode_SUCCESS(baseBeanResult, requestCode);
        }

    }

    private void dispatchList(List<BaseBean> baseBeanResultList, String requestCode) {
        if (baseBeanResultList != null) {
            callback.errorCode_SUCCESS(baseBeanResultList, requestCode);
        }
    }

    /**
     * Null results are never posted. dataType must be "single" for handleMessage to treat the bean
     * as one result.
     */
    public void sendSingle(BaseBean baseBeanResult, String requestCode, String dataType) {
        if (baseBeanResult != null) {
            Bundle bundle = new Bundle();
            bundle.putString("dataType", dataType);
            bundle.putString("requestCode", requestCode);
            bundle.putParcelable("message", baseBeanResult);
            Message msg = obtainMessage();
            msg.setData(bundle);
            this.sendMessage(msg);
        }
    }

    public void sendList(List baseBeanResultList, String requestCode, String dataType) {
        if (baseBeanResultList != null) {
            Bundle bundle = new Bundle();
            bundle.putString("requestCode", requestCode);
            // The raw list is cast, so it must be an ArrayList of Parcelable elements; any other
            // List type throws ClassCastException here.
            bundle.putParcelableArrayList("message", (ArrayList) baseBeanResultList);
            Message msg = obtainMessage();
            msg.setData(bundle);
            this.sendMessage(msg);
        }
    }
}
