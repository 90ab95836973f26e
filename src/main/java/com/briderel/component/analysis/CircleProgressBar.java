/*
 * Draws a grey full ring, then an arc in the fill colour starting at the top and sweeping
 * clockwise over progress percent of 360 degrees, with the label centred inside. The fill colour
 * is fixed once in the constructor from a styled boolean. setProgress stores the label and starts
 * an 800 ms animator from 0 to the percent, whose updates go to a listener built with this view;
 * progress is package-visible so that listener can reach it.
 */
package com.briderel.component.analysis;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.nibbana.classroom.R;

/**
 * Ring that fills clockwise from the top to a percentage, with a label in the middle. The fill
 * grows from 0 when a value is set. The isHome attribute picks the home (red) or guest (blue)
 * colour.
 */
public class CircleProgressBar extends View {

    private static final int GUEST_COLOR = 0xff4a90e2;

    /**
     * Percent filled, 0 to 100; moved by the animator.
     */
    float progress = 0f;
    private String label = "";
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final int baseColor;
    private final int fillColor;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, defStyleAttr, 0);
        // Index 0 is the first attribute of the styleable; when it is absent the default true
        // gives the home colour.
        boolean isHome = typedArray.getBoolean(0, true);
        // Recycled only after the value has been read, since a recycled array can no longer be
        // read.
        typedArray.recycle();
        baseColor = ContextCompat.getColor(context, com.briderel.R.color.qiu_gray);
        fillColor = isHome ? ContextCompat.getColor(context, com.briderel.R.color.transverse_progress_red) : GUEST_COLOR;
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(fillColor);
    }

    /**
     * @param percent how far to fill, 0 to 100
     * @param label   text shown in the middle, e.g. "62.5%"
     */
    public void setProgress(float percent, String label) {
        this.label = label == null ? "" : label;
        // Every call restarts the fill from 0, e.g. setProgress(62.5f, "62.5%") animates 0 to
        // 62.5.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, percent);
        animator.setDuration(800);
        animator.addUpdateListener(new CircleProgressAnimatorListener(this));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring fits the smaller side: a 200x150 view gives size 150 and stroke 15.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10f;
        ringPaint.setStrokeWidth(stroke);
        // Insetting by half the stroke keeps the stroke inside the square: for 200x150 the rect is
        // 32.5..167.5 across and 7.5..142.5 down.
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        arcRect.set(left, top, left + size - stroke, top + size - stroke);
        ringPaint.setColor(baseColor);
        canvas.drawArc(arcRect, 0, 360, false, ringPaint);
        ringPaint.setColor(fillColor);
        // -90 degrees is the top; progress 25 sweeps 90 degrees, ending at the right.
        canvas.drawArc(arcRect, -90, 360 * progress / 100f, false, ringPaint);
        textPaint.setTextSize(size / 5f);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting ascent plus descent and halving puts the text's
        // middle on the view's centre line.
        canvas.drawText(label, getWidth() / 2f, (getHeight() - metrics.ascent - metrics.descent) / 2f, textPaint);
    }
}
