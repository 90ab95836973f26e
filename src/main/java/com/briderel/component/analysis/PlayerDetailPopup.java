/*
 * Shows a player's details in a popup anchored to a tapped view. The constructor inflates the
 * layout and creates the PopupWindow once. bindPlayer fills the text fields, shown as "--" when
 * empty, with the value scaled and rounded by formatValue. show places the popup above the anchor
 * when the anchor sits in the lower half of the screen and below it otherwise, with a horizontal
 * offset that depends on the team side.
 */
package com.briderel.component.analysis;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.briderel.model.analysis.Player;
import com.briderel.util.UiUtils;
import com.velrevel.R;

import java.math.BigDecimal;

public class PlayerDetailPopup implements View.OnClickListener {

    private View popupView;

    //锚点视图在窗口中的位置
    private int[] location = new int[2];
    //弹窗视图对象
    private PopupWindow popupWindow;
    //屏幕高度
    private int screenHeight = 0;
    //上下文
    private Context context;

    private static PlayerDetailPopup instance = null;
    private LinearLayout mainLayout;

    private TextView nameView;
    private TextView numberView;
    private TextView positionView;
    private TextView heightView;
    private TextView weightView;
    private TextView ageView;
    private TextView valueView;

    public PlayerDetailPopup(Context context) {
        this.context = context;
        // Read once here; show compares the anchor's window y with half of this height.
        screenHeight = UiUtils.getScreenHeight(context);

        initView();
    }

    public void bindPlayer(Player player) {
        // A null player leaves the previous player's text in place.
        if (player != null) {
            nameView.setText(valueOrDash(player.getName()));
            numberView.setText(valueOrDash(player.getNumber()) + " 号");
            positionView.setText(valueOrDash(player.getPosition()));

            heightView.setText(valueOrDash(player.getHeight()) + " cm");
            weightView.setText(valueOrDash(player.getWeight()) + " kg");
            ageView.setText(valueOrDash(player.getAge()) + " 岁");
            valueView.setText(formatValue(player.getValue()) + "(€)");
        }
    }

    /**
     * A value longer than four characters is divided by 10000 by inserting a point before its last
     * four digits, then rounded half up to a whole number with the 万 suffix. For example,
     * "1234567" becomes "123.4567" and then "123万", while "125000" becomes "12.5000" and rounds to
     * "13万". Shorter values are returned as they are, and empty ones give "--".
     */
    private static String formatValue(String strValue) {
        String value = "--";
        try {
            if (!TextUtils.isEmpty(strValue)) {
                value = strValue;

                if (strValue.length() > 4) {
                    StringBuffer sb = new StringBuffer(strValue);
                    sb.insert(strValue.length()-4, '.');

                    //四舍五入
                    value = new BigDecimal(sb.toString()).setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "万";
                }
            }
        } catch (Exception e) {
            // A non-numeric value makes BigDecimal throw NumberFormatException, which ends up as
            // "--".
            e.printStackTrace();
            value = "--";
        }

        return value;
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupView = layoutInflater.inflate(com.nibbana.classroom.R.layout.analysis_zq_player_detail, null);

        mainLayout = (LinearLayout) popupView.findViewById(com.nibbana.classroom.R.id.popMainLayout);
        nameView = (TextView) popupView.findViewById(com.nibbana.classroom.R.id.playerName);
        numberView = (TextView) popupView.findViewById(com.nibbana.classroom.R.id.playerNo);
        positionView = (TextView) popupView.findViewById(com.nibbana.classroom.R.id.playerLocation);
        heightView = (TextView) popupView.findViewById(com.nibbana.classroom.R.id.playerHeight);
        weightView = (TextView) popupView.findViewById(com.nibbana.classroom.R.id.playerWeight);
        ageView = (TextView) popupView.findViewById(com.nibbana.classroom.R.id.playerAge);
        valueView = (TextView) popupView.findViewById(com.nibbana.classroom.R.id.playerValue);

        // 创建弹窗
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 点击其他地方消失
        popupWindow.setOutsideTouchable(true);
        // A background is set so that the outside-touch setting takes effect and a tap elsewhere
        // dismisses the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.update();
    }

    public void show(View view, boolean isAwayTeam) {
        // A call while the popup is showing is ignored, so a second tap does not move it.
        if (!popupWindow.isShowing()) {
            view.getLocationInWindow(location);
            // Measuring before display gives the height needed to place the popup above the
            // anchor.
            popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

            // Example: on a 1920px screen, an anchor at y 1200 is past 960, so the popup opens
            // upward. Its top is the anchor's top minus the popup height plus 10dp, so it overlaps
            // the anchor by 10dp.
            if (location[1] > screenHeight / 2) {
                // The away team's popup starts 15dp left of the anchor's left edge, and the home
                // team's starts 120dp left.
                if (isAwayTeam) {
                    this.mainLayout.setBackgroundResource(com.nibbana.classroom.R.drawable.popwindow_left_up_bg);
                    popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                            location[0] + UiUtils.dpToPx(-15.0f, this.context),
                            location[1] - (popupView.getMeasuredHeight() - UiUtils.dpToPx(10.0f, this.context)));
                } else {
                    this.mainLayout.setBackgroundResource(com.nibbana.classroom.R.drawable.popwindow_right_up_bg);
                    popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                            location[0] - UiUtils.dpToPx(120.0f, this.context),
                            location[1] - (popupView.getMeasuredHeight() - UiUtils.dpToPx(10.0f, this.context)));
                }

            } else {
                if (isAwayTeam) {
                    this.mainLayout.setBackgroundResource(com.nibbana.classroom.R.drawable.popwindow_left_down_bg);
                    // Dropdowns sit under the anchor, raised 8dp so they overlap it slightly.
                    popupWindow.showAsDropDown(view, UiUtils.dpToPx(-15.0f, this.context), UiUtils.dpToPx(-8.0f, this.context));
                } else {
                    this.mainLayout.setBackgroundResource(com.nibbana.classroom.R.drawable.popwindow_right_down_bg);
                    popupWindow.showAsDropDown(view, UiUtils.dpToPx(-120.0f, this.context), UiUtils.dpToPx(-8.0f, this.context));
                }
            }
        }
    }

    @Override
    public void onClick(View view) {

    }

    private String valueOrDash(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        // Any exception from dismissing is printed and swallowed.
        try {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
