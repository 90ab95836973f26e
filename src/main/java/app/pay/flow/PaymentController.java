/*
 * Drives the payment screens for one activity: show builds a controller, which hands itself as the
 * view to a PaymentFlow presenter, and the presenter calls back the PayView methods. Modal
 * messages go through the DialogHelper singleton, addressed by the PayView tag constants. The pay,
 * PIN and card popups are kept in package fields that the listener classes read to enable, dismiss
 * or restart them. QueryThread runs the order query countdown off the UI thread and posts each
 * update back with runOnUiThread, while location broadcasts are copied into the LocationInfo
 * singleton.
 */
package app.pay.flow;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.context.ContextHolder;
import app.context.ResultCallback;

import com.payeco.android.plugin.pub.location.LocationInfo;
import com.payeco.android.plugin.pub.location.OrgLocationService;
import com.payeco.android.plugin.util.LogUtil;
import com.payeco.android.plugin.util.ResourceUtil;
import com.payeco.android.plugin.util.SystemUtil;
import com.payeco.android.plugin.view.CardDialog;
import com.payeco.android.plugin.view.DialogHelper;
import com.payeco.android.plugin.view.PayDialog;
import com.payeco.android.plugin.view.PinDialog;

import java.util.Map;

import app.pay.flow.PayApi.PayView;

public class PaymentController implements PayApi.PayView{
    /**
     * activity, payHandler and queryThread are package fields because the listener classes read
     * them directly.
     */
    Activity activity;
    PayApi.PayResultView payHandler;
    /**
     * Non-null only between startLocation and stopLocation; the null check keeps the receiver from
     * being registered twice.
     */
    private LocationReceiver locationReceiver;
    /**
     * First child of the activity content view, used as the anchor for every popup.
     */
    private View rootView;
    QueryThread queryThread;

    private PaymentController(Activity a, Map<String, Object> params, ResultCallback callback) {
        activity = a;
        // Runs before the presenter is built, so any code that reads ContextHolder.getContext gets
        // this activity.
        ContextHolder.init(a);
        // The content view must already be set; if the content has no child, rootView is null.
        rootView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The presenter gets this controller as its view and the PaymentService singleton for its
        // requests.
        payHandler = new PaymentFlow(this, PaymentService.getInstance(), params, callback);
    }

    public static void show(Activity a, Map<String, Object> params, ResultCallback callback) {
        // The instance is not returned to the caller; the presenter receives it through the
        // constructor.
        new PaymentController(a, params, callback);
    }

    public static String getVersion() {
        return "2.2.2";
    }

    public static void setLogEnabled(boolean isEnabled) {
        LogUtil.setEnabled(isEnabled);
    }

    @Override
    public void showCancelDialog(String notifyMsg) {
        String priButt = ResourceUtil.getString(activity,"payeco_tip_cancel");
        String[] tips = {null, notifyMsg, priButt};
        // A one-button dialog under ATTR_LINES with no title; DismissListener only closes it.
        DialogHelper.getInstance().showDialog(activity, PayView.ATTR_LINES, false, tips, new DismissListener(this));
    }

    @Override
    public void showRetryDialog(int errorType, String notifyMsg) {
        String retryButt = ResourceUtil.getString(activity,"payeco_tip_retry");
        String cancelButt = ResourceUtil.getString(activity,"payeco_tip_cancel");
        String[] tips = {null, notifyMsg, retryButt, cancelButt};
        // Retry closes the dialog and re-enables the popup buttons; cancel closes every dialog
        // and, for errorType 1, reports W101.
        DialogHelper.getInstance().showDialog(activity, PayView.ATTR_HEIGHT, false, tips, new RetryClickListener(this), new CancelClickListener(this, errorType));
    }

    @Override
    public void showTipKey(String key) {
        String tip = ResourceUtil.getString(activity,key);
        DialogHelper.getInstance().showTip(activity, PayView.ATTR_MIN_LINES, false, tip);
    }

    @Override
    public void dismissDialog(int tag) {
        DialogHelper.getInstance().dismissDialog(tag);
    }

    @Override
    public void showQueryDialog(Map<String, String> params) {
        String tips = ResourceUtil.getString(activity,"payeco_tip_orderquery");
        String msg = ResourceUtil.getString(activity,"payeco_tip_querying");
        // Starts at 10; ElapsedTextUpdater then rewrites this line from 9 down to 0.
        String text = String.format(ResourceUtil.getString(activity,"payeco_tip_wating"), 10);
        String notifyButt = ResourceUtil.getString(activity,"payeco_tip_cancel");
        String[] tipsList = {tips, msg, text, notifyButt};
        DialogHelper.getInstance().showDialog(activity, PayView.ATTR_LINES_ALT, false, tipsList, new QueryClickListener(this), new NotifyClickListener(this, params));

        // Started only after the dialog its updates rewrite has been shown; NotifyClickListener
        // stops it through this field.
        queryThread = new QueryThread();
        queryThread.start();
    }

    private void showPopup(PopupWindow popup) {
        // Nothing is shown if the activity is null or finishing; otherwise the popup is pinned to
        // the bottom of rootView.
        if (activity != null && !activity.isFinishing()) {
            popup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void showCardDialog(Map<String, String> params) {
        // Each call builds a new popup and replaces the field, so the listeners reach the latest
        // one.
        payDialog = new PayDialog(activity, params);
        payDialog.setOnResultListener(new PayDialogCallback(this, params));
        payDialog.setOnCancelNoPwdListener(new NoPwdCancelCallback(this));
        payDialog.setOnSendCodeListener(new SmsCodeClickListener(this));
        showPopup(payDialog);
    }

    @Override
    public void showPinDialog(Map<String, String> params) {
        // Reached from PayDialogCallback when AccType is 01.
        pinDialog = new PinDialog(activity, params);
        pinDialog.setOnResultListener(new PinCallback(this, params));
        pinDialog.setOnSendCodeListener(new PinResendClickListener(this));
        showPopup(pinDialog);
    }

    @Override
    public void showSmsDialog(Map<String, String> params) {
        // Shows the CardDialog, reached from PayDialogCallback when AccType is 02; its result goes
        // through CardPinCallback.
        cardDialog = new CardDialog(activity, params);
        cardDialog.setOnResultListener(new CardPinCallback(this, params));
        cardDialog.setOnSendCodeListener(new CardResendClickListener(this));
        showPopup(cardDialog);
    }

    @Override
    public void setButtonsEnabled(boolean isEnabled) {
        // The null checks cover popups that were never created; a dismissed popup stays referenced
        // and is still updated.
        if (cardDialog!=null) cardDialog.setButtonsEnabled(isEnabled);
        if (payDialog!=null) payDialog.setButtonsEnabled(isEnabled);
        if (pinDialog!=null) pinDialog.setButtonsEnabled(isEnabled);
    }

    @Override
    public void dismissDialogs() {
        // Only showing popups are dismissed, and the fields are kept, so later setButtonsEnabled
        // calls still reach them.
        if (cardDialog!=null && cardDialog.isShowing()) cardDialog.dismiss();
        if (payDialog!=null && payDialog.isShowing()) payDialog.dismiss();
        if (pinDialog!=null && pinDialog.isShowing()) pinDialog.dismiss();
    }

    @Override
    public void startLocation() {
        // Without both location permissions nothing is started, and LocationInfo keeps whatever it
        // already holds.
        if (!SystemUtil.hasPermissions(ContextHolder.getContext(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return;
        }
        // Starts the service only when it is not already running.
        if (!SystemUtil.isServiceRunning(activity.getApplicationContext(), OrgLocationService.class)) {
            Intent intent = new Intent(activity, OrgLocationService.class);
            activity.startService(intent);
        }
        if (locationReceiver == null) {
            locationReceiver = new LocationReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("payeco.org.location.action");
            activity.registerReceiver(locationReceiver, filter);
        }
    }

    /**
     * Copies each location broadcast into the LocationInfo singleton; a missing extra becomes 0.
     */
    private class LocationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            String action = arg1.getAction();
            if (TextUtils.equals(action, "payeco.org.location.action")) {
                double lat = arg1.getDoubleExtra("loc_Latitude", 0);
                double lon = arg1.getDoubleExtra("loc_Longitude", 0);
                LogUtil.log("Android longtude:"+lon+"-latitude"+lat);
                LocationInfo info = LocationInfo.getInstance();
                info.latitude = lat;
                info.longitude = lon;
            }
        }
    }

    @Override
    public void stopLocation() {
        // Unregisters and clears the receiver so a later startLocation can register a new one; a
        // second call does nothing.
        if (locationReceiver != null) {
            activity.unregisterReceiver(locationReceiver);
            locationReceiver = null;
        }
    }

    @Override
    public void stopLocationService() {
        // Stops only the service; the receiver is left to stopLocation.
        if (SystemUtil.isServiceRunning(activity.getApplicationContext(), OrgLocationService.class)) {
            Intent intent = new Intent(activity.getApplicationContext(), OrgLocationService.class);
            activity.stopService(intent);
        }
    }

    /**
     * Updates the order query dialog once a second for ten seconds, then offers to continue querying.
     */
    class QueryThread extends Thread {
        /**
         * Reference to the outer controller, read by ElapsedTextUpdater and QueryFinishRunnable.
         */
        final PaymentController controller = PaymentController.this;
        /**
         * Volatile, so a write from the UI thread is seen here; it is checked before each sleep
         * and before each post to the UI thread.
         */
        volatile boolean cancelled = false;

        @Override
        public void run() {
            // Ten one-second ticks. A cancel seen at the top of a tick clears the flag and ends
            // the thread without the finish dialog.
            for (int i = 0; i < 10; i++) {
                if (cancelled) {
                    cancelled = false;
                    return;
                }
                final int elapsed = i + 1;
                // An interrupt only cuts the current sleep short; the loop goes on.
                try {
                    Thread.sleep(1000);
                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // A cancel during the sleep skips this update. The next tick's top check then ends
                // the thread, or on the last tick the loop ends with the flag still set.
                if (cancelled) {
                    continue;
                }

                StringBuffer sb = new StringBuffer(ResourceUtil.getString(ContextHolder.getContext(),"payeco_tip_querying") + ".");
                // i%3 adds 0, 1 or 2 dots after the first, so the text cycles through one to three
                // dots; for example, i=4 gives two.
                for (int j=0; j<i%3; j++) {
                    sb.append(".");
                }

                activity.runOnUiThread(new ElapsedTextUpdater(this, sb, elapsed));
            }

            // The finish prompt, which re-enables OK, is posted only if no cancel arrived.
            if (!cancelled) {
                activity.runOnUiThread(new QueryFinishRunnable(this));
            }
        }
    }

    /**
     * Acts only while the current DialogHelper view has the ATTR_LINES id, the tag used by both
     * the query and cancel dialogs; if the OK button is absent, nothing changes.
     */
    void setOkEnabled(boolean enabled) {
        View view = DialogHelper.getInstance().getDialogView();
        if (PayView.ATTR_LINES == view.getId()) {
            TextView okButt = view.findViewById(ResourceUtil.getId(activity,"payeco_dia_ok"));
            if (okButt != null) {
                okButt.setEnabled(enabled);
            }
        }
    }


    /**
     * The latest popup of each kind, null until its show method runs; the callbacks read these to
     * restart countdowns, toggle buttons and dismiss.
     */
    PayDialog payDialog;

    PinDialog pinDialog;

    CardDialog cardDialog;



}
