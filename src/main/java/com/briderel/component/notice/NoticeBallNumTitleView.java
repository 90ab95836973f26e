package com.briderel.component.notice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.briderel.R;
import com.briderel.util.UiUtils;

/**
 * Number row over a NoticeBallView trend chart: one cell per ball number, as wide as the chart's
 * cells, so the two scroll in line. The red area leaves room for the issue column like the chart.
 */
public class NoticeBallNumTitleView extends View {

    private static final int BLUE_TEXT_COLOR = 0xff1e88e5;

    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int cellWidth;
    private int titleHeight;
    private int firstWidth;
    private int row;
    private int startNum;
    private boolean isRed;

    public NoticeBallNumTitleView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public NoticeBallNumTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        cellWidth = UiUtils.dpToPx(30, context);
        titleHeight = UiUtils.dpToPx(31, context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(UiUtils.dpToPx(14, context));
        setBackgroundColor(Color.WHITE);
    }

    /**
     * @param row      number of columns
     * @param startNum number of the first column
     * @param isRed    red (front) area, which has the issue column, or blue (back) area
     * @param gameType the lottery, as for the chart
     */
    public void initNoticeBall(int row, int startNum, boolean isRed, String gameType) {
        this.row = row;
        this.startNum = startNum;
        this.isRed = isRed;
        if (isRed) {
            // The same issue column width as NoticeBallView.setFistWith.
            int screenWidth = UiUtils.getScreenWidth(context);
            firstWidth = UiUtils.dpToPx(screenWidth >= 240 && screenWidth < 480 ? 90 : 70, context);
        } else {
            firstWidth = 1;
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(firstWidth + row * cellWidth, titleHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(context.getResources().getColor(R.color.lottery_common_gray_line));
        canvas.drawLine(0, titleHeight - 1, getWidth(), titleHeight - 1, paint);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = (titleHeight - metrics.ascent - metrics.descent) / 2;
        for (int k = 0; k < row; k++) {
            int left = firstWidth + k * cellWidth;
            paint.setColor(context.getResources().getColor(R.color.lottery_common_gray_line));
            canvas.drawLine(left, 0, left, titleHeight, paint);
            paint.setColor(isRed ? Color.RED : BLUE_TEXT_COLOR);
            int number = k + startNum;
            canvas.drawText(number < 10 ? "0" + number : String.valueOf(number), left + cellWidth / 2f, baseline, paint);
        }
    }
}
