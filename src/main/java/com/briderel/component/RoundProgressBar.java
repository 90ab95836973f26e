/*
 * Draws a progress ring sized to the smaller side of the view: a full background circle, a
 * clockwise arc from the top for the progress, and the percentage in the middle. When
 * baoDiProgress is above 0 the percentage moves up to make room for a smaller guaranteed-share
 * line below it. One Paint is switched between stroke and fill on each draw, and every setter only
 * stores a value and asks for a redraw.
 */
package com.briderel.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring showing how much of a group buy is sold: the arc is the progress and the middle shows it in
 * percent, with the guaranteed share ("保") under it when there is one.
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int cricleColor = Color.LTGRAY;
    private int cricleProgressColor = Color.RED;
    private int progressTextColor = Color.RED;
    private int baoDiTextColor = Color.GRAY;
    private int progress;
    private int baoDiProgress;

    public RoundProgressBar(Context context) {
        super(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCricleColor(int color) {
        this.cricleColor = color;
        invalidate();
    }

    public void setCricleProgressColor(int color) {
        this.cricleProgressColor = color;
        invalidate();
    }

    /**
     * @param color colour of the progress percentage
     */
    public void setText_textColor(int color) {
        this.progressTextColor = color;
        invalidate();
    }

    /**
     * @param color colour of the guaranteed share
     */
    public void setTextColor(int color) {
        this.baoDiTextColor = color;
        invalidate();
    }

    /**
     * @param progress percent sold, 0 to 100
     */
    public void setProgress(int progress) {
        // Clamped, so 130 draws a full ring and -5 an empty one; postInvalidate lets this be
        // called off the main thread.
        this.progress = Math.max(0, Math.min(100, progress));
        postInvalidate();
    }

    /**
     * @param baoDiProgress percent guaranteed by the initiator; 0 shows nothing
     */
    public void setBaoDiProgress(int baoDiProgress) {
        // Used as given; only a value above 0 makes onDraw show the share line.
        this.baoDiProgress = baoDiProgress;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // Example: a 120x100 view gives size 100 and a stroke of about 8.3; the rect is inset by
        // half the stroke so the ring's outer edge touches the square centred in the view.
        float stroke = size / 12f;
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        arcRect.set(left, top, left + size - stroke, top + size - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(cricleColor);
        canvas.drawArc(arcRect, 0, 360, false, paint);
        paint.setColor(cricleProgressColor);
        // -90 starts at 12 o'clock; progress 25 sweeps 90 degrees to 3 o'clock.
        canvas.drawArc(arcRect, -90, 360f * progress / 100f, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        paint.setTextSize(size / 4.5f);
        paint.setColor(progressTextColor);
        if (baoDiProgress > 0) {
            // A baseline at the centre puts the percentage in the upper half, and the share line's
            // baseline sits size/5 lower.
            canvas.drawText(progress + "%", centerX, centerY, paint);
            paint.setTextSize(size / 7f);
            paint.setColor(baoDiTextColor);
            canvas.drawText("保" + baoDiProgress + "%", centerX, centerY + size / 5f, paint);
        } else {
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // ascent is negative, so this lowers the baseline by half the text height and centres
            // the percentage.
            canvas.drawText(progress + "%", centerX, centerY - (metrics.ascent + metrics.descent) / 2f, paint);
        }
    }
}
