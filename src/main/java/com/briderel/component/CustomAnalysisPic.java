/*
 * A ring chart: setProgress stores a 0 to 100 value and caption text, and onDraw splits the circle
 * into a rim-coloured arc for that share and an arc-coloured arc for the rest, with the caption in
 * the centre. Sizes and default colours are set in the constructor, while bounds and paints are
 * built in onAttachedToWindow, so drawing before attachment uses unconfigured paints and empty
 * bounds. The three-argument setProgress adds a second text line and switches the arc to another
 * colour.
 */
package com.briderel.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.briderel.R;
import com.briderel.util.DensityUtil;

/**
 * 自定义圆形进度环数据展示控件。
 */
public class CustomAnalysisPic extends View {

    private int mRectWidth;
    private int mRectColor;
    private int mArcWidth;
    private int mArcColor;
    private int mRimColor;

    private String cText = "";
    private String textS = "";


    private Paint mRectPaint = new Paint();  // 做灰色外框的paint
    private Paint mArcPaint = new Paint(); // 做彩色圆环的paint
    private Paint mRimPaint = new Paint(); // 做外层边线的paint
    private Paint mProgressPaint = new Paint();
    private Paint mPercentPaint = new Paint();
    private Paint grayTextPaint = new Paint();
    private Paint dataTextPaint = new Paint();

    private RectF mRectBounds = new RectF(); // 外框大小
    private RectF mArcBounds = new RectF(); // 圆环大小
    private Rect mProgBounds = new Rect();
    private Rect mPercentBounds = new Rect();

    int mDegree = 0;
    int mProgress = 0;

    /**
     * Progress as a fraction, progress / 100; e.g. 75 gives 0.75.
     */
    private float per;
    private Context context;

    private String mProgressText = "0";

    public CustomAnalysisPic(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setDefaultAttr(context);

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            setupBounds();
            setuPaints();
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // With no second line, one caption is drawn with the black 14dp paint, its baseline
            // half the text height below the centre so it sits vertically centred.
            if ("".equals(textS)) {
                //绘制圆内文字
                float baseXPer = mProgressPaint.measureText(cText);
                mProgressPaint.getTextBounds(cText, 0, cText.length(), mProgBounds);
                canvas.drawText(cText, (getWidth() - baseXPer) / 2, getHeight() / 2 + mProgBounds.height() / 2, mProgressPaint);
                //绘制彩色圆环描绘
                canvas.rotate(((per * 356)) / 2 + 2, getWidth() / 2, getHeight() / 2);
                // The two sweeps total 356 degrees and leave two 2 degree gaps; the rotation of
                // per*178+2 centres the rim arc on 0 degrees (3 o'clock) and the other on 180.
                // E.g. per 0.75: rotate 135.5, the rim arc sweeps 267 degrees counter-clockwise
                // from -2, and the other sweeps 89 clockwise from 0.
                canvas.drawArc(mArcBounds, -2, -(int) (356 * per), false, mRimPaint);
                canvas.drawArc(mArcBounds, 0, (int) (356 * (1 - per)), false, mArcPaint);
            } else {
                //绘制圆内文字
                float baseAppealPer = dataTextPaint.measureText(cText);
                float baseAwardPer = grayTextPaint.measureText(textS);
                grayTextPaint.getTextBounds(cText, 0, cText.length(), mProgBounds);
                // This second call overwrites mProgBounds, so both baselines below use the height
                // of textS as measured by dataTextPaint.
                dataTextPaint.getTextBounds(textS, 0, textS.length(), mProgBounds);
                // cText is drawn 8dp below the centre and textS 8dp above it, both shifted 2dp
                // right. Widths are measured with the paint that draws each line.
                canvas.drawText(cText, (getWidth() - baseAppealPer) / 2 + DensityUtil.toPx(context, 2), getHeight() / 2 + mProgBounds.height() / 2 + DensityUtil.toPx(context, 8), dataTextPaint);
                canvas.drawText(textS, (getWidth() - baseAwardPer) / 2 + DensityUtil.toPx(context, 2), getHeight() / 2 + mProgBounds.height() / 2 - DensityUtil.toPx(context, 8), grayTextPaint);
                //绘制彩色圆环描绘
                canvas.rotate(356 * per / 2 + 2, getWidth() / 2, getHeight() / 2);
                // Same arc layout as above but with float sweeps, so nothing is truncated to whole
                // degrees.
                canvas.drawArc(mArcBounds, -2, -356 * per, false, mRimPaint);
                canvas.drawArc(mArcBounds, 0, 356 * (1 - per), false, mArcPaint);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Widths are converted to pixels: 1dp for the outer frame and 5dp for the ring stroke.
     */
    private void setDefaultAttr(Context context) {
        mRectWidth = DensityUtil.toPx(context, 1.0f);
        mArcWidth = DensityUtil.toPx(context, 5.0f);
        // This runs from the constructor and again whenever the three-argument setProgress sets textS.
        if ("".equals(textS)) {
            mArcColor = context.getResources().getColor(R.color.default_arc_color);
        } else {
            mArcColor = context.getResources().getColor(R.color.lq_guest_per_num_color);
        }
        mRectColor = context.getResources().getColor(R.color.default_rect_color);
        mRimColor = context.getResources().getColor(R.color.default_rim_color);
    }

    /**
     * Uses the layout params' width and height directly as pixel sizes, so the view must be given
     * exact dimensions; the ring is inset by half the stroke, rounded up, so the stroke stays
     * inside the view. E.g. a 10 px stroke on a 200 px view gives arc bounds from 5 to 195.
     */
    private void setupBounds() {
        //设置外框范围
        mRectBounds = new RectF(0, 0, this.getLayoutParams().width, this.getLayoutParams().height);
        //设置环范围
        mArcBounds = new RectF((mArcWidth + 1) / 2, (mArcWidth + 1) / 2,
                this.getLayoutParams().width - (mArcWidth + 1) / 2,
                this.getLayoutParams().height - (mArcWidth + 1) / 2);
    }

    /**
     * Copies the current colours and widths into the paints; this runs only on attach, so a later
     * colour change has to be pushed to the paint directly, as the three-argument setProgress
     * does.
     */
    private void setuPaints() {
        mRectPaint.setColor(mRectColor);
        mRectPaint.setAntiAlias(true);
        mRectPaint.setStyle(Paint.Style.STROKE);
        mRectPaint.setStrokeWidth(mRectWidth);
        //挖空中间,只画边框

        mArcPaint.setColor(mArcColor);
        mArcPaint.setAntiAlias(true);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(mArcWidth);

        mRimPaint.setColor(mRimColor);
        mRimPaint.setAntiAlias(true);
        mRimPaint.setStyle(Paint.Style.STROKE);
        mRimPaint.setStrokeWidth(mArcWidth);

        mProgressPaint.setColor(Color.BLACK);
        mProgressPaint.setStyle(Paint.Style.FILL);
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setTextSize(DensityUtil.toPx(context, 14));

        Typeface font = Typeface.DEFAULT;
        mProgressPaint.setTypeface(font);


        grayTextPaint.setColor(getResources().getColor(R.color.gray_little_color));
        grayTextPaint.setStyle(Paint.Style.FILL);
        grayTextPaint.setAntiAlias(true);
        grayTextPaint.setTextSize(DensityUtil.toPx(context, 11));
        Typeface font2 = Typeface.DEFAULT;
        grayTextPaint.setTypeface(font2);


        dataTextPaint.setColor(getResources().getColor(R.color.jc_xi_data_text));
        dataTextPaint.setStyle(Paint.Style.FILL);
        dataTextPaint.setAntiAlias(true);
        dataTextPaint.setTextSize(DensityUtil.toPx(context, 12));
        Typeface font3 = Typeface.DEFAULT;
        dataTextPaint.setTypeface(font3);
    }


    public void setProgress(int progress, String ctext) {
        this.mProgress = progress;
        this.cText = ctext;
        per = ((float) mProgress) / 100;
        // mDegree is the same share in whole degrees, e.g. 75 gives 270.
        mDegree = Math.round(360 * per);
        invalidate();
    }

    /**
     * textS stays set for later two-argument calls, since only this overload writes it.
     */
    public void setProgress(int progress, String ctext, String tv) {
        this.mProgress = progress;
        this.cText = ctext;
        this.textS = tv;
        // Re-running setDefaultAttr picks the arc colour by whether tv is empty, and the next line
        // copies it into the paint because setuPaints does not run again after attachment.
        setDefaultAttr(context);
        mArcPaint.setColor(mArcColor);
        per = ((float) mProgress) / 100;
        mDegree = Math.round(360 * per);
        invalidate();
    }


}
