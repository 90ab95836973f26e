/*
 * Factory contract that returns a non-null ValueAnimator for switching from hideView to showView.
 */
package com.briderel.component.refreshlayout;

import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.view.View;

public interface ViewAnimatorFactory {
    /**
     * 創建一個動畫
     * @return 返回ValueAnimator
     */
    @NonNull
    ValueAnimator createAnimator(View showView, View hideView);
}
