/*
 * Popup window whose drop-down display is replaced, above API level 23, by a popup pinned to the
 * bottom of the anchor's root view and sized to fill the space below the anchor.
 */
package com.velrevel.componet;

import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public class DropDownPopupWindow extends PopupWindow {

    public DropDownPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    // API 24 及以上：高度取锚点下方的可见区域，并从根布局底部弹出
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Example: a root view 1920 px tall with the anchor's visible bottom at 400 px gives a
            // popup 1520 px high, shown against the bottom edge.
            int h = anchor.getRootView().getHeight() - rect.bottom;
            setHeight(h);
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            super.showAsDropDown(anchor);
        }
    }

}
