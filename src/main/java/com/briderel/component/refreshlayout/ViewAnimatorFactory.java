package com.briderel.component.refreshlayout;

import android.animation.ValueAnimator;
import android.support.annotation.aa_2;
import android.view.View;

/**
 * Builds the animator that swaps two views; the returned animator must not be null.
 */
public interface ViewAnimatorFactory {
    /**
     * 創建一個動畫
     * @return 返回ValueAnimator
     */
    @aa_2
    ValueAnimator createAnimator(View showView, View hideView);
}
