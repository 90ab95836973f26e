/*
 * Draws a horizontal bar. A base color fills the view, then a second color covers a progress
 * fraction of the width, growing from the left when isPositive is true and from the right
 * otherwise. The TextView's text is drawn on top. Colors, direction and starting progress come
 * from styleable attributes, and setProgress redraws with a new fraction.
 */
package com.briderel.component.analysis;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.nibbana.classroom.R;

public class TransverseView extends TextView {

    private int mWidth;
    private int mHeight;
    private Paint mPaint;

    private int baseColor;
    private int floatColor;

    private boolean isPositive;

    private float progress;

    public TransverseView(Context context) {
        this(context, null);
    }

    public TransverseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransverseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TransverseView, defStyleAttr, 0);
        // Attributes are read by index in this order: base color, float color, direction flag and
        // progress.
        baseColor = typedArray.getColor(0, ContextCompat.getColor(getContext(), com.briderel.R.color.qiu_gray));
        floatColor = typedArray.getColor(1, ContextCompat.getColor(getContext(), com.briderel.R.color.transverse_progress_red));
        isPositive = typedArray.getBoolean(2, true);
        progress = typedArray.getFloat(3, 0.0f);
        typedArray.recycle();
    }

    protected void setProgress(float progress) {
        this.progress = progress;
        // postInvalidate lets progress be updated from a non-UI thread.
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a default of 0, wrap_content and unspecified specs both measure to 0, so the bar
        // only gets a size from exact dimensions.
        mWidth = getSizeFromMeasureSpec(widthMeasureSpec, 0);
        mHeight = getSizeFromMeasureSpec(heightMeasureSpec, 0);
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A new Paint is built on every draw, and it is stored in mPaint.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        mPaint.setColor(baseColor);
        canvas.drawRect(0, 0, mWidth, mHeight, mPaint);

        mPaint.setColor(floatColor);
        if (isPositive) {
            // Example: with a width of 200 and progress 0.3, the bar fills 0 to 60 from the left,
            // or 140 to 200 from the right when isPositive is false.
            canvas.drawRect(0, 0, mWidth * progress, mHeight, mPaint);
        } else {
            canvas.drawRect(mWidth * (1 - progress), 0, mWidth, mHeight, mPaint);
        }
        // Text is drawn last so it stays above both rectangles.
        super.onDraw(canvas);
    }

    public static int getSizeFromMeasureSpec(int measureSpec, int defaultSize) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size  = MeasureSpec.getSize(measureSpec);

        switch(mode) {
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                return Math.min(defaultSize, size);
            default:
                return defaultSize;
        }
    }
}
