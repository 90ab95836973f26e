/*
 * Shows a full-screen prize notice that fills in a message and an amount shown as 奖金…元. show
 * inflates the common_prize_pop_window layout, caches its widgets and displays the window centred
 * on the parent, then wires both buttons to this object and fills in the text. The close button
 * dismisses the window and writes "1" to the popInfoState/BuyHallPrizeMsgState preference; the
 * confirm button first starts MainActivity on tab index 4 and then does the same. Because the
 * class is a Guice singleton, each show call overwrites the stored window, context and widgets, so
 * isShowingPopup and dismissPopup only see the latest window.
 */
package com.briderel.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.nibbana.classroom.R;
import com.briderel.activity.home.MainActivity;

import storage.PreferenceStore;

/**
 * 中奖通知气泡
 *
 */

@Singleton
public class PrizePopupView implements View.OnClickListener {
    /**
     * Null until the first show; isShowingPopup and dismissPopup check for that, while closePopup
     * is only reached through a button click, which needs a shown window.
     */
    private PopupWindow popupWindow = null;
    private View closeButton;
    private View confirmButton;
    private Context context;
    private TextView contentText;
    private TextView prizeAmountText;
    /**
     * Injected by Guice; only closePopup writes through it, to record that the notice was closed.
     */
    @Inject
    private PreferenceStore shellRW;
    private String content = "";
    private String prizeAmount = "";

    public PopupWindow show(View parent, Context context, String content, String prizeAmount) {
        this.context = context;
        this.content = content;
        this.prizeAmount = prizeAmount;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.common_prize_pop_window, null);

        // 获取弹窗中的控件
        closeButton = layout.findViewById(R.id.closeBtn);
        confirmButton = layout.findViewById(R.id.cofirmBtn);
        contentText = (TextView) layout.findViewById(R.id.text_content);
        prizeAmountText = (TextView) layout.findViewById(R.id.text_prize_amount);

        // 设置弹窗的宽高
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(false);
        popupWindow.update();
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 使弹窗可获得焦点
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // bindListeners and fillContent use the widgets found above, so they must run after the
        // findViewById calls.
        bindListeners();
        fillContent();
        return popupWindow;
    }

    /**
     * 设置界面内容
     */
    private void fillContent() {
        contentText.setText(content);
        // For example, prizeAmount "100" becomes "奖金100元"; by Java string concatenation a null
        // amount would show as "奖金null元".
        prizeAmountText.setText("奖金" + prizeAmount + "元");
    }

    private void bindListeners() {
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other view id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.closeBtn:
                closePopup();
                break;
            case R.id.cofirmBtn:
                openMainTab();
                break;
        }

    }

    private void closePopup() {
        // Only a window that is still showing is dismissed and flagged, so repeated clicks write
        // the preference at most once per shown window.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            shellRW.putString("popInfoState", "BuyHallPrizeMsgState", "1");
        }
    }

    /**
     * 跳转到主页对应Tab
     */
    private void openMainTab() {
        Intent i = new Intent(context, MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context is not an
        // Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("isTurnByHtml", true);
        // Extras ask MainActivity to open tab index 4; the activity is started before the popup
        // closes.
        i.putExtra("mainTabIndex", 4);
        context.startActivity(i);
        closePopup();
    }

    public boolean isShowingPopup(){
        if(popupWindow == null){
            return false;
        }
        return popupWindow.isShowing();
    }

    /**
     * 注意使用方释放该弹窗
     */
    public void dismissPopup() {
        // Unlike closePopup, this neither checks isShowing nor writes the preference; any
        // exception from dismiss is printed and swallowed.
        try {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
