/*
 * A repeating animator that sweeps an angle from 0 to 360 in one second at constant speed and
 * notifies an optional listener each time a new sweep begins. It also carries the ring's stroke
 * width, which ConfirmSwapDrawable reads for its paint and size.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.LinearInterpolator;

/**
 * 支付确认时循环播放的转圈动画，值为 0~360 的角度，每转完一圈回调一次 onRepeat
 */
public class ConfirmAnimator extends ValueAnimator {

    public interface AnimationRepeatListener {
        void onRepeat();
    }

    /** 圈的线宽，按屏幕密度换算 */
    final float strokeWidth;

    /**
     * Stays null until setRepeatListener is called, and the repeat callback checks for null, so
     * passing null later stops notifications.
     */
    private AnimationRepeatListener repeatListener;

    public ConfirmAnimator(Context context) {
        setFloatValues(0f, 360f);
        setDuration(1000);
        setRepeatCount(INFINITE);
        setInterpolator(new LinearInterpolator());
        // For example, a display density of 2.0 gives a 6-pixel stroke.
        strokeWidth = 3 * context.getResources().getDisplayMetrics().density;
        addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                if (repeatListener != null) {
                    repeatListener.onRepeat();
                }
            }
        });
    }

    public void setRepeatListener(AnimationRepeatListener repeatListener) {
        this.repeatListener = repeatListener;
    }
}
