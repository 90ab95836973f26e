/*
 * Shows a full-screen, centered popup that offers up to three links, and opens the tapped link
 * with a VIEW intent. Each link row is hidden when its URL is empty. show stores the context and
 * the three URLs in fields that onClick and openUrl read later, so those two only work after show
 * has run. Every click this object handles, whether on a row, the cancel text or the outer parent
 * layout, ends in dismiss, so the popup closes after any handled tap. A popup still open from an
 * earlier show on the same object is closed before the new one is built.
 */
package com.briderel.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;

import app.toast.ToastUtil;

public class BrowserPopupWindow implements View.OnClickListener {

    private Context context;
    private View parentView;
    private PopupWindow popupWindow = null;
    private RelativeLayout layout_parent;
    private LinearLayout layoutOne, layoutTwo, layoutThree;
    private TextView textCancel;

    private String urlOne;
    private String urlTwo;
    private String urlThree;

    /**
     * Returns the newly built window. Calling show again on the same object replaces the stored
     * URLs and the window reference.
     */
    public PopupWindow show(View parentView, Context context, String urlOne,
                            String urlTwo, String urlThree) {
        try {
            if (isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.context = context;
        this.parentView = parentView;
        this.urlOne = urlOne;
        this.urlTwo = urlTwo;
        this.urlThree = urlThree;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(
                R.layout.external_browser_broadcast_popupwindow, null);
        layoutOne = (LinearLayout) layout.findViewById(R.id.layoutOne);
        layoutTwo = (LinearLayout) layout.findViewById(R.id.layoutTwo);
        layoutThree = (LinearLayout) layout.findViewById(R.id.layoutThree);
        textCancel = (TextView) layout.findViewById(R.id.textCancel);
        layout_parent = (RelativeLayout) layout
                .findViewById(R.id.layout_parent);


        // TextUtils.isEmpty treats both null and "" as empty. For example, urlTwo = null leaves
        // only rows one and three visible.
        if (TextUtils.isEmpty(this.urlOne)) {
            layoutOne.setVisibility(View.GONE);
        } else {
            layoutOne.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(this.urlTwo)) {
            layoutTwo.setVisibility(View.GONE);
        } else {
            layoutTwo.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(this.urlThree)) {
            layoutThree.setVisibility(View.GONE);
        } else {
            layoutThree.setVisibility(View.VISIBLE);
        }


        // 实例化popupWindow
        popupWindow = new PopupWindow(layout, LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT);
        // 控制键盘是否可以获得焦点
        popupWindow.setFocusable(true);
        // 设置popupWindow外部可点击
        popupWindow.setOutsideTouchable(true);

        // 刷新状态
        popupWindow.update();
        // 实例化一个BitmapDrawable
        BitmapDrawable dw = new BitmapDrawable();
        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(com.velrevel.R.id.chu_sheng);
        // 设置弹出窗体的位置
        popupWindow.showAtLocation(this.parentView, Gravity.CENTER,
                0, 0);
        // Listeners are attached after the window is shown. layout_parent gets this same listener,
        // so a tap on the backdrop reaches the default branch of onClick and only dismisses.
        layoutOne.setOnClickListener(this);
        layoutTwo.setOnClickListener(this);
        layoutThree.setOnClickListener(this);
        textCancel.setOnClickListener(this);
        layout_parent.setOnClickListener(this);

        return popupWindow;
    }

    /**
     * Before the first show there is no window, so this reports false instead of throwing.
     */
    public boolean isShowing() {
        return popupWindow == null ? false : popupWindow.isShowing();
    }

    /**
     * Anything thrown while closing is printed and swallowed. The field keeps the closed window,
     * so a later isShowing asks that same window.
     */
    public void dismiss(){
        try {
            if(popupWindow != null && popupWindow.isShowing()){
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel and the backdrop have no case of their own and fall through to the dismiss below.
        switch (v.getId()) {
            case R.id.layoutOne:
                openUrl(this.urlOne);
                break;
            case R.id.layoutTwo:
                openUrl(this.urlTwo);
                break;
            case R.id.layoutThree:
                openUrl(this.urlThree);
                break;
            default:
                break;
        }
        dismiss();
    }

    private void openUrl(String url) {
        // An empty URL shows a short toast instead of starting an activity.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast(context, "暂未开放");
        } else {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                // If no installed app can handle the URI, startActivity throws
                // ActivityNotFoundException, which is caught here and only printed.
                this.context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
