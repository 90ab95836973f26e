/*
 * Bar chart view that draws one column per ColumnBar, with a text label under each bar and a value
 * label above it, on a colored background with a base line. onMeasure fixes the view size, using
 * 480 px when the parent leaves it open, and derives the inner drawing box from the padding.
 * onDraw splits the inner width into 2n+1 equal slots, where n is the number of bars, and puts
 * each bar in an odd slot so the bars and the gaps between them have the same width. Bar heights
 * scale with each bar's ratio against the inner height, less room for the two text rows.
 */
package com.briderel.component.analysis;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.nibbana.classroom.R;
import com.briderel.model.analysis.ColumnBar;

import java.util.ArrayList;

public class ColumnView extends View {

    /**
     * Drawn as supplied by setBarLists; the reference is stored, not copied.
     */
    private ArrayList<ColumnBar> mBarLists;
    private Paint mPaint;
    private Context mContext;
    private int mPaddingStart, mPaddingEnd, mPaddingTop, mPaddingBottom;
    /**
     * Inner drawing box in pixels: the view bounds less padding, set during measure.
     */
    private int mLeft, mRight, mTop, mBottom;
    private int mWidth, mHeight;
    private Rect mRect;
    private boolean isHome;

    public ColumnView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.CircleProgressBar,
                        defStyleAttr, 0);
        // Attributes are read from the CircleProgressBar styleable. The TypedArray is recycled
        // once read.
        isHome = typedArray.getBoolean(0, true);
        // Released as soon as the single flag has been read.
        typedArray.recycle();
        initData();
    }

    public ColumnView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColumnView(final Context context) {
        this(context, null);
    }

    private void initData() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mRect = new Rect();
        mBarLists = new ArrayList<ColumnBar>();
    }

    /**
     * postInvalidate requests the redraw in a way that may be called from threads other than the
     * UI thread.
     */
    public void setBarLists(ArrayList<ColumnBar> barLists) {
        mBarLists = barLists;
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions go through the same rule with a 480 px default.
        mWidth = getSizeFromMeasureSpec(widthMeasureSpec, 480);
        mHeight = getSizeFromMeasureSpec(heightMeasureSpec, 480);
        mPaddingStart = getPaddingLeft();
        mPaddingEnd = getPaddingRight();
        mPaddingTop = getPaddingTop();
        mPaddingBottom = getPaddingBottom();
        mLeft = mPaddingStart;
        mTop = mPaddingTop;
        mRight = mWidth - mPaddingEnd;
        mBottom = mHeight - mPaddingBottom;

        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mContext.getResources().getColor(com.briderel.R.color.notice_lottery_info));
        mRect.set(mLeft , mTop , mRight , mBottom);
        mPaint.setColor(mContext.getResources().getColor(com.briderel.R.color.notice_lottery_info));
        canvas.drawRect(mRect, mPaint);
        mPaint.setTextSize(sp2Px(mContext, 11));
        mPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt metricsInt = mPaint.getFontMetricsInt();
        // One text row spans the font's full top-to-bottom extent; this height is reserved both
        // below the bars and above them.
        int textHeight = (int) Math.ceil(metricsInt.bottom - metricsInt.top);
        int barCount = mBarLists.size();
        // For 3 bars over a 700 px inner width the slot is 100 px; with no bars the loop is
        // skipped and only the background and base line are drawn.
        int barWidth = (mRight - mLeft) / ((barCount * 2 + 1));
        for (int i = 0; i < barCount; i++) {
            ColumnBar columnBar = mBarLists.get(i);
            //draw bottom text
            int bottomLeft = (int) (mLeft + (2 * i + 0.5f) * barWidth);
            // The label box is two slots wide starting half a slot early, so its center, left +
            // (2i + 1.5) × slot, matches the bar's center.
            int bottomTop = mBottom - textHeight;
            int bottomRight = bottomLeft + 2 * barWidth;
            int bottomBottom = mBottom;
            // The 10 px inset on each side only affects the box; the text is centered on it, so
            // the inset does not move the label.
            mRect.set(bottomLeft +10, bottomTop , bottomRight -10, bottomBottom);
            // Baseline that centers the text vertically in the box, based on the font's top and
            // bottom metrics.
            int baseline = (mRect.top + mRect.bottom - metricsInt.top - metricsInt.bottom) / 2;
            mPaint.setColor(mContext.getResources().getColor(com.briderel.R.color.gray2));
            canvas.drawText(columnBar.bottomText, mRect.centerX(), baseline, mPaint);
            //draw bar
            int barLeft = mLeft + (2 * i + 1) * barWidth;
            int barBottom = mBottom - textHeight;
            // Height is the inner height less two text rows, scaled by ratio; inner height 300,
            // text 30 and ratio 0.5 give a bar 120 px tall. A ratio of 0 draws nothing visible.
            int barTop = barBottom - (int) ((mBottom - mTop - 2 * textHeight) * columnBar.ratio);
            int barRight = barLeft + barWidth;
            int barBottomHeight = mBottom - textHeight;
            // Bars are narrowed by 10 px on each side, which leaves wider gaps between them.
            mRect.set(barLeft +10, barTop, barRight -10, barBottomHeight);
            mPaint.setColor(columnBar.color);
            canvas.drawRect(mRect, mPaint);
            //draw top text
            int topLeft = (int) (mLeft + (2 * i + 0.5f) * barWidth);
            // The value label box sits directly above the top of its bar, so it moves with the bar
            // height.
            int topBottom = barTop;
            int topRight = topLeft + 2 * barWidth;
            int topTop = topBottom - textHeight;
            mRect.set(topLeft , topTop, topRight, topBottom);
            baseline = (mRect.top + mRect.bottom - metricsInt.top - metricsInt.bottom) / 2;
            mPaint.setColor(mContext.getResources().getColor(com.briderel.R.color.gray2));
            canvas.drawText(getShowValue(columnBar.topText), mRect.centerX(), baseline, mPaint);
        }
        //draw base line
        mPaint.setColor(mContext.getResources().getColor(com.briderel.R.color.new_qiu_gray));
        // The base line is drawn last, over the bottoms of the bars, at the top of the bottom text
        // row.
        canvas.drawLine(mLeft, mBottom - textHeight, mRight, mBottom - textHeight, mPaint);

        super.onDraw(canvas);
    }

    private int getMaxBase(int a, int b, int c) {
        int max = a > b ? a : b;
        max = max > c ? max : c;
        return max;
    }

    /**
     * UNSPECIFIED uses the default, AT_MOST takes the smaller of default and limit (for example
     * 300 for a limit of 300), and EXACTLY takes the given size.
     */
    public static int getSizeFromMeasureSpec(int measureSpec, int defaultSize) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = defaultSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(defaultSize, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
        }
        return result;
    }

    /**
     * Converts with the display's scaledDensity, so the user's font scale is included; 11 sp at a
     * scaledDensity of 2 gives 22 px.
     */
    public static float sp2Px(final Context context, float sp) {
        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(metrics);
        return sp * metrics.scaledDensity;
    }

    /**
     * A null or empty value is shown as "--", so a bar without a value still gets a label.
     */
    private String getShowValue(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "--";
        }
        return value;
    }
}
