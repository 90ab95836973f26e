/*
 * Hands a tap on the floating view to the frame's publicMethod, along with the frame's context and
 * alertMsgBean. While publicMethod is null the tap does nothing.
 */
package com.briderel.component;

import android.view.View;

/**
 * 点击悬浮图时交由 publicMethod 处理弹窗消息。
 */
class FloatingFrameClickListener implements View.OnClickListener {

    final FloatingFrameLayout frameLayout;

    FloatingFrameClickListener(FloatingFrameLayout floatingFrameLayout) {
        this.frameLayout = floatingFrameLayout;
    }

    @Override
    public void onClick(View v) {
        if (frameLayout.publicMethod != null) {
            frameLayout.publicMethod.handleAlertMsg(frameLayout.getContext(), frameLayout.alertMsgBean);
        }
    }
}
