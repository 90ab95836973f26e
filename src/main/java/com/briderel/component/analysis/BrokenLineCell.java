/*
 * Custom view that draws a line chart of three series (win, draw, loss) over a grid of horizontal
 * lines with Y labels on the left and X labels below. Data arrives as comma-separated strings via
 * setBrokenLineData, which splits them into arrays, takes the last Y label as the chart maximum
 * and requests a redraw. onMeasure derives the plot area from the view size minus four margins and
 * resets the paints, and onDraw draws grid and labels and then the three polylines once data has
 * been set. getPoints maps each value to a pixel point inside that plot area, shared by all three
 * series so they use the same scale.
 */
package com.briderel.component.analysis;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.briderel.R;
import com.briderel.model.analysis.BrokenLineBean;
import com.briderel.util.UiUtils;

public class BrokenLineCell extends View {
    private static final String TAG = "BrokenLineChart";

    private Paint mCirclePaint;//使用中
    private Paint mBrokenLinePaint;//使用中
    private Paint mTextPaint;//使用中
    private Paint mBorderLinePaint;//使用中

    /**
     * Width and height of the plot area in pixels, recomputed by initNeedDrawWidthAndHeight
     * whenever the size or the margins change.
     */
    private float mNeedDrawWidth;//使用中 折线图x坐标轴需要绘制的宽距
    private float mNeedDrawHeight;//使用中  y坐标轴的高

    private int mViewWidth;//使用中 整个VIEW的宽度
    private int mViewHeight;//使用中 整个VIEW的高度

    private float radius = 1;//使用中 小圆点的半径
    /**
     * These four margins start out in raw pixels; setCellPadding replaces them with values
     * converted from dp.
     */
    private float mBrokenLineLeft = 130;//折线距离左边的距离
    private float mBrokenLineTop = 50;//折线距离上边的距离
    private float mBrokenLineBottom = 50;//使用中 折线距离下面的距离
    private float mBrokenLinerRight = 60;//使用中 折线距离右边的距离
    private float mBrokenLineXOffSet = 15;//使用中 x轴的偏移值

    /**
     * Stays false until setBrokenLineData runs, so a view without data draws nothing.
     */
    private boolean isDraw = false;//是否可以绘制

    /**
     * The placeholders fix the default label counts: five Y labels give four spaces between grid
     * lines, and six X labels give five spaces between columns.
     */
    private String valueText[] = {" ", " ", " ", " ", " "};//使用中 y轴坐标
    private String valueXText[] = {" ", " ", " ", " ", " ", " "};//使用中 x轴坐标
    /**
     * Top of the Y scale; a value equal to it is drawn at the top margin.
     */
    private float maxVlaue;//使用中 最大的数


    private String[] winValues = {"0", "0", "0", "0", "0", "0"};
    private String[] drawValues = {"0", "0", "0", "0", "0", "0"};
    private String[] lossValues = {"0", "0", "0", "0", "0", "0"};

    public BrokenLineCell(Context context) {
        super(context);
    }

    public BrokenLineCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mViewHeight = getMeasuredHeight();
        mViewWidth = getMeasuredWidth();

        // Measured size feeds the plot area here, so margins set earlier through setCellPadding
        // are applied again on every measure pass.
        initNeedDrawWidthAndHeight();
        // Paints are created on the first measure only, but their style, text size and color are
        // reset on every measure.
        initPaint();
    }

    /**
     * Arguments are in dp. The plot area is recomputed at once, but the change only shows on the
     * next draw.
     */
    public void setCellPadding(int paddingTop,int paddingBottom, int paddingLeft, int paddingRight){
        mBrokenLineTop = UiUtils.dpToPx(paddingTop, getContext());
        mBrokenLineBottom = UiUtils.dpToPx(paddingBottom, getContext());
        mBrokenLineLeft = UiUtils.dpToPx(paddingLeft, getContext());
        mBrokenLinerRight = UiUtils.dpToPx(paddingRight, getContext());
        initNeedDrawWidthAndHeight();
    }

    /**
     * Value is in dp; it shifts every plotted point and the first X label to the right.
     */
    public void setOffSetValue(int px) {
        mBrokenLineXOffSet = UiUtils.dpToPx(px, getContext());
    }

    public void setBrokenLineData(BrokenLineBean brokenLineBean) {
        try {
            // Each getter must return comma-separated numbers; any exception raised while
            // splitting or parsing is caught and only printed.
            isDraw = true;
            valueText = brokenLineBean.getY().split(",");
            valueXText = brokenLineBean.getX().split(",");

            winValues = brokenLineBean.getWin().split(",");
            drawValues = brokenLineBean.getDraw().split(",");
            lossValues = brokenLineBean.getLoss().split(",");

            // The maximum is read from the last Y label, so the Y labels are expected in ascending
            // order; for example "0,25,50,75,100" gives a maximum of 100.
            maxVlaue = Float.valueOf(valueText[valueText.length - 1]);
            invalidate();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        try {
            // Grid and labels are drawn before the lines so the series appear on top; any
            // exception during drawing is caught and printed, leaving a partly drawn frame.
            if (isDraw) {
                DrawBorderLineAndText(canvas);
                DrawBrokenLine(canvas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 画圆点
     *
     * @param canvas
     */
    private void DrawLineCircle(Canvas canvas) {
        Point[] points = getPoints(winValues, mNeedDrawHeight, mNeedDrawWidth, maxVlaue, mBrokenLineLeft, mBrokenLineTop);

        for (int i = 0; i < points.length; i++) {
            Point point = points[i];
            mCirclePaint.setColor(Color.WHITE);
            mCirclePaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(point.x, point.y, radius, mCirclePaint);
            mCirclePaint.setColor(Color.WHITE);
            mCirclePaint.setStyle(Paint.Style.STROKE);
            mCirclePaint.setStrokeWidth(2);
            canvas.drawCircle(point.x, point.y, radius, mCirclePaint);
        }
    }

    /**
     * All three series go through one paint, so color and stroke width are set again before each
     * path; the draw series uses a stroke width of 3 where the others use 2.
     */
    private void DrawBrokenLine(Canvas canvas) {
        Path winPath = new Path();
        mBrokenLinePaint.setColor(getResources().getColor(R.color.transverse_progress_red));
        mBrokenLinePaint.setStrokeWidth(2);
        Point[] points = getPoints(winValues, mNeedDrawHeight, mNeedDrawWidth, maxVlaue, mBrokenLineLeft, mBrokenLineTop);

        for (int i = 0; i < points.length; i++) {
            Point point = points[i];
            if (i == 0) {
                winPath.moveTo(point.x, point.y);
            } else {
                winPath.lineTo(point.x, point.y);
            }
        }
        canvas.drawPath(winPath, mBrokenLinePaint);

        // A new Path per series keeps each polyline separate, so the last point of one series is
        // not joined to the first point of the next.
        Path drawPath = new Path();
        mBrokenLinePaint.setColor(getResources().getColor(R.color.transverse_progress_blue));
        mBrokenLinePaint.setStrokeWidth(3);
        points = getPoints(drawValues, mNeedDrawHeight, mNeedDrawWidth, maxVlaue, mBrokenLineLeft, mBrokenLineTop);

        for (int i = 0; i < points.length; i++) {
            Point point = points[i];
            if (i == 0) {
                drawPath.moveTo(point.x, point.y);
            } else {
                drawPath.lineTo(point.x, point.y);
            }
        }
        canvas.drawPath(drawPath, mBrokenLinePaint);

        Path lossPath = new Path();
        mBrokenLinePaint.setColor(getResources().getColor(R.color.progress_green));
        mBrokenLinePaint.setStrokeWidth(2);
        points = getPoints(lossValues, mNeedDrawHeight, mNeedDrawWidth, maxVlaue, mBrokenLineLeft, mBrokenLineTop);

        for (int i = 0; i < points.length; i++) {
            Point point = points[i];
            if (i == 0) {
                lossPath.moveTo(point.x, point.y);
            } else {
                lossPath.lineTo(point.x, point.y);
            }
        }
        canvas.drawPath(lossPath, mBrokenLinePaint);
    }

    private void DrawBorderLineAndText(Canvas canvas) {
        mBorderLinePaint.setColor(getResources().getColor(R.color.new_qiu_gray));
        canvas.drawLine(mBrokenLineLeft, mViewHeight - mBrokenLineBottom, mViewWidth, mViewHeight - mBrokenLineBottom, mBorderLinePaint);

        // Grid lines are spaced evenly over the plot height; for example, a height of 200 with
        // five labels puts them 50 px apart.
        float valueYOffSet = mNeedDrawHeight / (valueText.length - 1);

        // 绘制Y值文字
        mBorderLinePaint.setTextAlign(Paint.Align.RIGHT);
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < valueText.length; i++) {
            canvas.drawLine(mBrokenLineLeft, mBrokenLineTop + valueYOffSet * i, mViewWidth, mBrokenLineTop + valueYOffSet * i, mBorderLinePaint);

            // Labels are read in reverse so the last, largest one sits on the top line; it is
            // right-aligned 5 px left of the plot and moved down 10 px toward its line.
            canvas.drawText(valueText[valueText.length - i -1] + "" ,
                    mBrokenLineLeft - 5, mBrokenLineTop + valueYOffSet * i +10 , mTextPaint);
        }

        mBorderLinePaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = mBorderLinePaint.getFontMetrics();
        int lineHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
        float valueXOffSet = mNeedDrawWidth / (valueXText.length - 1);
        // 绘制X值文字
        for (int i = 0; i < valueXText.length; i++) {
            // Only the first X label gets the X offset, which lines it up with the first plotted
            // point; the other labels sit on their column positions without it.
            if (i == 0) {
                canvas.drawText(valueXText[i] + "",
                        i * valueXOffSet + mBrokenLineLeft + mBrokenLineXOffSet, mNeedDrawHeight + mBrokenLineTop + lineHeight * 1.5f, mTextPaint);
            } else {
                canvas.drawText(valueXText[i] + "",
                        i * valueXOffSet + mBrokenLineLeft, mNeedDrawHeight + mBrokenLineTop + lineHeight * 1.5f, mTextPaint);
            }
        }
    }

    /**
     * Each paint is created once and reused, and then passed through the shared setup below on
     * every call.
     */
    private void initPaint() {
        if (mTextPaint == null) {
            mTextPaint = new Paint();
        }

        initPaint(mTextPaint);

        if (mBorderLinePaint == null) {
            mBorderLinePaint = new Paint();
            mBorderLinePaint.setTextSize(18);
        }
        initPaint(mBorderLinePaint);

        if (mBrokenLinePaint == null) {
            mBrokenLinePaint = new Paint();
        }
        initPaint(mBrokenLinePaint);
        if (mCirclePaint == null) {
            mCirclePaint = new Paint();
        }
        initPaint(mCirclePaint);
    }

    /**
     * Common setup: antialiasing, stroke style, 11 dp text and gray color. It overrides any text
     * size set just before it.
     */
    private void initPaint(Paint p) {
        p.setAntiAlias(true);//消除锯齿
        p.setStyle(Paint.Style.STROKE); //绘制空心圆或 空心矩形
        p.setTextSize(UiUtils.dpToPx(11.0f, getContext()));
        p.setColor(getResources().getColor(R.color.gray2));
    }

    private void initNeedDrawWidthAndHeight() {

        // Worked example: a 600 px wide view with margins 130 and 60 leaves 410 px for the X axis.
        mNeedDrawWidth = mViewWidth - mBrokenLineLeft - mBrokenLinerRight;//损失了两个外边距  刻度、数值 所需要的宽度
        mNeedDrawHeight = mViewHeight - mBrokenLineTop - mBrokenLineBottom;

    }

    /**
     * 把数值转换成折线图上的坐标
     *
     * @param values 数值
     * @param drawheight 绘制区域的高
     * @param drawwidth 绘制区域的宽
     * @param maxvlaue 最大的数
     * @param linerBorder_l 左边距
     * @param linerBorder_u 上边距
     * @return 坐标数组
     */
    public Point[] getPoints(String[] values, float drawheight, float drawwidth, float maxvlaue, float linerBorder_l, float linerBorder_u) {

        // Points are spread over the full width, so the first sits at the left margin and the last
        // at the right edge of the plot; six values over 500 px give a step of 100 px.
        float x_delta = drawwidth / (values.length - 1);

        Point[] points = new Point[values.length];
        // Y is inverted because screen Y grows downward: y = top + height − value × height / max.
        // With top 50, height 200 and max 10, a value of 5 gives 150, halfway down the plot.
        for (int i = 0; i < values.length; i++) {
            //y=xx 因为值大但是折线图那个点在上面，看向参考值差
            int icount = (int) (drawheight + linerBorder_u - (float) (Float.valueOf(values[i]) / ((double) maxvlaue / drawheight)));
            // With step 100, left margin 130 and offset 15, index 2 lands at x = 345.
            int x_c = (int) ((i) * x_delta + linerBorder_l + mBrokenLineXOffSet);
            points[i] = new Point(x_c, icount);
        }
        return points;
    }

}
