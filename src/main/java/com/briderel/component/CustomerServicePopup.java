/*
 * Shows a two-item drop-down popup under an anchor view and routes each tap. The online item calls
 * the callback passed to show, and the hotline item opens the dialer. Every tap, including one
 * whose action threw, then closes the popup. show must run before any click arrives, because it
 * stores the context and callback that onClick and callHotline read, and it keeps the window that
 * dismissPopup closes.
 */
package com.briderel.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.UserBean;

/**
 * 客服下拉弹窗：在线客服 / 客服热线 两项。
 */
public class CustomerServicePopup implements View.OnClickListener {

    private PopupWindow popupWindow = null;
    private Context context;
    private String hotlinePhone = "400-0000-0000";
    private com.briderel.util.LotteryHelper loginCallback;

    /**
     * Each call inflates a new view and replaces the stored window, context and callback. The
     * window is focusable, closes on outside touches, and is shown 27 pixels below the anchor. The
     * two click targets are bound only after the window is showing.
     */
    public PopupWindow show(Context context, View view, com.briderel.util.LotteryHelper callback) {
        View popupView;
        this.context = context;
        this.loginCallback = callback;
        popupView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.login_by_code_drop_down_window, null);

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // On older Android versions, closing the window on an outside touch depends on a
        // background drawable being set.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.showAsDropDown(view, 0, 27);

        LinearLayout onlineServiceLayout = popupView.findViewById(R.id.onlineService);
        TextView customerServiceHotline = popupView.findViewById(R.id.customerServiceHotline);

        onlineServiceLayout.setOnClickListener(this);
        customerServiceHotline.setOnClickListener(this);

        return popupWindow;
    }

    @Override
    public void onClick(View v) {
        // An exception from the callback or from starting the dialer is printed and swallowed, so
        // dismissPopup below still runs.
        try {
            switch (v.getId()) {
                case R.id.onlineService:
                    loginCallback.openCustomerService(context, (UserBean) null);
                    break;
                case R.id.customerServiceHotline:
                    callHotline();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismissPopup();
    }

    private void dismissPopup() {
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void callHotline() {
        // ACTION_DIAL only fills the number into the dialer. NEW_TASK allows the start when the
        // stored context is not an activity.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + hotlinePhone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
