/*
 * Draws a rotating three-quarter ring from a shared ConfirmAnimator. The constructor's update
 * listener invalidates the drawable on every frame, and draw then reads the animator's current
 * angle. Start, stop and isRunning act on that same animator object.
 */
package animation;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * 由 ConfirmAnimator 驱动的转圈图：在边界内画一段随角度旋转的圆弧
 */
public class ConfirmSwapDrawable extends Drawable implements Animatable {

    private final ConfirmAnimator animator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    public ConfirmSwapDrawable(ConfirmAnimator animator) {
        this.animator = animator;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(animator.strokeWidth);
        paint.setColor(0xFFFFFFFF);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidateSelf();
            }
        });
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Taking the stroke width off keeps the centred stroke inside the bounds: 48×40 bounds
        // with a 6-pixel stroke give a 34-pixel square, leaving 3 pixels at the tight edge.
        float size = Math.min(bounds.width(), bounds.height()) - paint.getStrokeWidth();
        arcBounds.set(bounds.centerX() - size / 2, bounds.centerY() - size / 2,
                bounds.centerX() + size / 2, bounds.centerY() + size / 2);
        float angle = (Float) animator.getAnimatedValue();
        // drawArc measures 0 degrees at three o'clock, so subtracting 90 starts the arc at the top
        // when the angle is 0; the 270-degree sweep leaves a quarter gap that turns with the
        // angle.
        canvas.drawArc(arcBounds, angle - 90, 270, false, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        // Eight stroke widths, so a 6-pixel stroke gives 48; the int cast drops any fraction.
        return (int) (animator.strokeWidth * 8);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (animator.strokeWidth * 8);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        animator.start();
    }

    @Override
    public void stop() {
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
