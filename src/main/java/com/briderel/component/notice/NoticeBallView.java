/*
 * Draws a lottery trend chart as one custom view: a header strip, a left column of issue labels, a
 * grid with one column per number counting up from startNum and one row per issue, and optional
 * statistics rows beneath. initNoticeBall must run before the view is measured or drawn. It fixes
 * the pixel size from the column and issue counts, parses each issue's win code into int arrays
 * through initRowInfo and parseStr, and creates the shared paint p. onDraw then paints the header,
 * the left column, the centre grid and, for game 1003, a second set of balls. All positions come
 * from the same WITH cell size and the titleHight header offset.
 */
package com.briderel.component.notice;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.briderel.R;
import com.briderel.constants.AppConfig;
import com.briderel.model.PrizeInfoBean;
import com.briderel.util.UiUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class NoticeBallView extends View {

    private Context context;
    /** 画笔 */
    private Paint p = null;
    /** 边框颜色 */
    private int yellowlineColor = 0;
    /** 边框颜色 */
    private int grayLineColor = 0;
    /** 灰色文字颜色 */
    private int grayTextColor = 0;
    /** 期号文字颜色 */
    private int grayTextColor1 = 0;
    /** 备注文字颜色 */
    private int grayTextColor2 = 0;
    /** 高频彩球字体大小 */
    private int textSize = 16;

    /**
     * Height of the header strip; init sets it to 30dp, and together with issueLineHight it gives
     * titleHight, the y where the first issue row starts.
     */
    private int issueHight = 30;
    /** 期号分割线高度 */
    private int issueLineHight = 1;
    /** 词条高度 */
    private int titleHight = 36;
    /** 号码球直径 */
    private int ballWidth = 25;
    /**  两位数字宽度*/
    private int numWidth = 10;
    /**  一位数字宽度*/
    private int singNumWidth = 5;

    /**  默认格子宽度*/
    private int WITH = 30;
    /**  第一个格子宽度*/
    private int FIRST_WITH = 80;
    /**  整个的宽度*/
    private int with;
    /**  整个的高度*/
    private int height;
    /**号码列数*/
    private int row;
    /**期数（行数）*/
    private int line;
    /**每期数据*/
    private List<IssueRow> list;
    /**彩种*/
    private String iGameType;
    /**
     * Lottery number shown in the first grid column; column k stands for number k + startNum, so
     * with startNum 1 a drawn 7 lands in column 6.
     */
    private int startNum;
    /**历史遗漏列表*/
    private List<String[]> missList;
    /**历史最大遗漏列表*/
    private List<int[]> maxMissList;
    /**是否是红色球 区分蓝色球 */
    private boolean isRed;
    /**
     * 是否只取第一位号码
     */
    private boolean isQianYi;
    /**
     * 是否显示遗漏
     */
    private boolean isShowMiss;
    /**
     * 是否显示统计栏
     */
    private boolean isShowStatistics;

    private Bitmap bitRedBall;
    private Bitmap bitBlueBall;

    /**
     * Both dividers are the thin divider resource scaled to FIRST_WITH by 1 px, so they cover only
     * the left column; onDrawTop draws numLineDown at y 0 and issueLineDown under the header.
     */
    private Bitmap issueLineDown;
    private Bitmap numLineDown;

    /**
     * Text colours for the statistics rows, indexed like the maxMissList rows in onDrawCenter and
     * in the same order onDrawLeft uses for its labels.
     */
    protected int[] titleStringColor = {R.color.eleven_history_trend_count,
            R.color.elevent_history_trnd_max_output, R.color.elevent_history_trnd_average_miss,
            R.color.elevent_history_trnd_max_miss};

    /**
     * Background paints for alternating rows: setPaintColor makes paint white for even rows and
     * paint1 the trend background for odd rows.
     */
    Paint paint = new Paint();
    Paint paint1 = new Paint();

    /**
     * 是否是金彩
     */
    private boolean isValreDex = false;
    /**
     * Both codes feed checkBatchcode; initRowInfo overwrites lastBatchCode with the first item's
     * code, so a value passed to setLastBatchCode only survives if it is set after initNoticeBall.
     */
    private String currentBatchCode;
    private String lastBatchCode;

    /**
     * Every constructor calls init, so views built from XML get the same colours and dp-scaled
     * sizes.
     */
    public NoticeBallView(Context context) {
        super(context);
        this.context = context;
        init();

    }

    public NoticeBallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public NoticeBallView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    /**
     * Stores the chart data and derives the pixel size that onMeasure reports. Width is FIRST_WITH
     * plus one WITH cell per column, or three cells per column for fc3d; e.g. with WITH 60 px,
     * FIRST_WITH 140 px and 33 columns the width is 60*33+140 = 2120 px. Height is one cell per
     * issue plus one extra, two more for the count and longest-run rows, and two more again when
     * the miss rows are shown. Red charts size the issue column from the screen width; blue charts
     * shrink it to 1 px so their grid starts at the left edge.
     */
    public void initNoticeBall(int row, int startNum, List<PrizeInfoBean> list, List<int[]> maxMissList, List<String[]> missList
            , boolean isRed, String iGameType, boolean isShowMiss, boolean isShowStatistics, boolean isQianYi) {
        this.iGameType = iGameType;
        this.isRed = isRed;
        // The number of rows drawn follows the input list; an empty list draws only the header.
        this.line = list.size();
        this.row = row;
        this.startNum = startNum;
        this.isQianYi = isQianYi;
        // Parsing reads iGameType and isQianYi, so both are assigned above before this call.
        this.list = this.initRowInfo(list, isRed);
        this.missList = missList;
        this.maxMissList = maxMissList;
        this.isShowMiss = isShowMiss;
        this.isShowStatistics = isShowStatistics;
        if (isRed) {
            setFistWith();
        } else {
            FIRST_WITH = 1;
        }
        if (iGameType.equals("fc3d")) {
            this.with = row * 3 * WITH + FIRST_WITH;
        } else {
            this.with = WITH * row + FIRST_WITH;
        }
        if (isShowStatistics) {
            if (isShowMiss) {
                this.height = (line + 5) * WITH;
            } else {
                this.height = (line + 3) * WITH;
            }
        } else {
            this.height = (line + 1) * WITH;
        }
        setPaint();
        // The divider bitmaps are scaled to FIRST_WITH, so they are built only after the branch
        // above has chosen it.
        initImage();

    }

    /**
     * Picks the left column width from the screen width in pixels: 90dp for widths from 240 up to
     * but not including 480, and 70dp for all others, including widths under 240.
     */
    public void setFistWith() {
        int screenWidth = UiUtils.getScreenWidth(context);
        if (screenWidth >= 240 && screenWidth < 480) {
            FIRST_WITH = UiUtils.dpToPx(90, context);
        } else {
            FIRST_WITH = UiUtils.dpToPx(70, context);
        }
    }

    public void initImage() {
        numLineDown = getBitmapFromRes(R.drawable.hight_lottery_item_thin_divide, FIRST_WITH, 1);
        issueLineDown = getBitmapFromRes(R.drawable.hight_lottery_item_thin_divide, FIRST_WITH, 1);
    }

    /**
     * Turns each prize item into an IssueRow holding its batch code and parsed balls, plus, for
     * game 1003, the ball after the bar in extraBalls. A failure while handling one item is caught
     * inside the loop, so that row is still added with whatever was set before the failure (often
     * null balls, which onDrawCenter shows as the notice text), and one bad item does not drop the
     * rest.
     */
    public List<IssueRow> initRowInfo(List<PrizeInfoBean> list, boolean isRed) {
        List<IssueRow> row = new ArrayList<>();
        try {
            for (int i = 0; i < list.size(); i++) {
                IssueRow rowInfo = new IssueRow();
                try {
                    if (i == 0) {
                        // The first item's batch code becomes lastBatchCode, which checkBatchcode
                        // compares with currentBatchCode.
                        lastBatchCode = list.get(i).getBatchCode();
                    }
                    rowInfo.setBatchCode(list.get(i).getBatchCode());

                    if (this.iGameType.equalsIgnoreCase("1003")) {
                        // For 1003 the same win code is parsed twice: here with isRed false for
                        // the single ball after the bar, and below with the caller's flag.
                        String code = TextUtils.isEmpty(list.get(i).getWinCode()) ? "" : list.get(i).getWinCode();
                        rowInfo.setExtraBalls(parseStr(code, false));
                    }

                    // A null or empty code becomes an empty string, for which most branches of
                    // parseStr return their zero-filled array.
                    String code = TextUtils.isEmpty(list.get(i).getWinCode()) ? "" : list.get(i).getWinCode();
                    rowInfo.setBalls(parseStr(code, isRed));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                row.add(rowInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return row;
    }


    /**
     * numWidth and singNumWidth are the pixel widths of two digits and one digit at textSize; the
     * draw methods subtract them from WITH and halve the rest to centre numbers in a cell.
     */
    private void setPaint() {
        if (this.p == null) {
            this.p = new Paint();
            this.p.setTextSize(textSize);
            numWidth = (int) this.p.measureText("00");
            singNumWidth = (int) this.p.measureText("0");
        }
    }

    /**
     * 解析开奖号码
     */
    public int[] parseStr(String str, boolean isRed) {

        // Returns one issue's numbers, sorted ascending in the multi-number branches, or null for
        // a game type not listed here. Arrays are sized for the game and stay zero-filled on empty
        // input, and a zero slot is what onDrawCenter treats as not yet drawn. A code with more
        // fields than slots throws, and initRowInfo catches it.
        int[] balls = null;
        //双色球
        if (this.iGameType.equalsIgnoreCase("ssq")) {
            //当前期，红球数组初始化6个元素
            if (isRed) {
                balls = new int[6];
                //空字符串，返回默认补位的balls数组
                if (TextUtils.isEmpty(str)) {
                    return balls;
                }

                //0-红球号码，1-蓝球，中间字符用|分隔
                String balStr = str.split("\\|")[0];

                // e.g. "01,05,12,18,22,30|07" gives reds [1, 5, 12, 18, 22, 30] here, and 7 in the
                // blue branch.
                String[] strb = balStr.split(",");
                for (int i = 0; i < strb.length; i++) {
                    balls[i] = Integer.valueOf(strb[i]);
                }
                //升序排列
                balls = UiUtils.sortAscending(balls);
            } else {
                //蓝球单独存放在一个元素的int数组里
                balls = new int[1];
                //空字符串，返回默认补位的balls数组
                if (TextUtils.isEmpty(str)) {
                    return balls;
                }
                //0-红球号码，1-蓝球，中间字符用|分隔
                String balStr = str.split("\\|")[1];
                balls[0] = Integer.valueOf(balStr);
            }

        } else if (this.iGameType.equalsIgnoreCase("fc3d")) {
            // 福彩3d

            balls = new int[3];
            for (int j = 0; j < 3; j++) {
                // fc3d codes are read as three two-character fields at offsets 0, 2 and 4 with no
                // separator, e.g. "010203" gives [1, 2, 3]; this branch has no empty-string
                // default and no sorting.
                balls[j] = Integer.valueOf(str.substring(j * 2, j * 2 + 2));
            }
        } else if (this.iGameType.equalsIgnoreCase("dlt")) {
            //当前期，前区数组初始化5个元素
            if (isRed) {
                balls = new int[5];
                //空字符串，返回默认补位的balls数组
                if (TextUtils.isEmpty(str)) {
                    return balls;
                }
                //大乐透，前区5个号码每个占3个字符
                for (int i = 0; i < balls.length; i++) {
                    // Front numbers sit at offsets 0, 3, 6, 9 and 12, two digits each with one
                    // separator character after, e.g. "01,05,12,20,33,04,11" gives [1, 5, 12, 20,
                    // 33].
                    balls[i] = Integer.valueOf(str.substring(i * 3, i * 3 + 2));
                }
                //升序排列
                balls = UiUtils.sortAscending(balls);

            } else {
                balls = new int[2];
                //空字符串，返回默认补位的balls数组
                if (TextUtils.isEmpty(str)) {
                    return balls;
                }
                //获取后区号码
                for (int i = 0; i < balls.length; i++) {
                    // Back numbers follow the 15 front characters at offsets 15 and 18; the same
                    // example gives [4, 11].
                    balls[i] = Integer.valueOf(str.substring(i * 3 + 15, i * 3 + 17));

                }
                balls = UiUtils.sortAscending(balls);
            }

        } else if (this.iGameType.equalsIgnoreCase("1804") || "1805".equals(iGameType) || "1806".equals(iGameType)
                || "1807".equals(iGameType)) {
            if (isQianYi) {
                //只取第一位号码
                balls = new int[1];
                //空字符串，返回默认补位的balls数组
                if (TextUtils.isEmpty(str)) {
                    return balls;
                }
                // Only the first comma field is kept, e.g. "08,03,05" gives [8].
                String balStr = str.split(",")[0];
                balls[0] = Integer.valueOf(balStr);
                balls = UiUtils.sortAscending(balls);
            } else {
                balls = new int[8];
                //空字符串，返回默认补位的balls数组
                if (TextUtils.isEmpty(str)) {
                    return balls;
                }
                //号码之间使用","分隔
                String[] strb = str.split(",");
                // Up to eight comma-separated numbers fill the array; a shorter code leaves the
                // remaining slots at zero.
                for (int i = 0; i < strb.length; i++) {
                    balls[i] = Integer.valueOf(strb[i]);
                }

                //升序排列
                balls = UiUtils.sortAscending(balls);
            }
        } else if (iGameType.equalsIgnoreCase("1003")) {
            //当前期，红球数组初始化7个元素
            if (isRed) {
                // Game 1003 uses the ssq layout with seven numbers before the bar.
                balls = new int[7];
                //空字符串，返回默认补位的balls数组
                if (TextUtils.isEmpty(str)) {
                    return balls;
                }
                //0-红球号码，1-蓝球，中间字符用|分隔
                String balStr = str.split("\\|")[0];

                String[] strb = balStr.split(",");
                for (int i = 0; i < strb.length; i++) {
                    balls[i] = Integer.valueOf(strb[i]);
                }
                //升序排列
                balls = UiUtils.sortAscending(balls);
            } else {
                //蓝球单独存放在一个元素的int数组里
                balls = new int[1];
                //空字符串，返回默认补位的balls数组
                if (TextUtils.isEmpty(str)) {
                    return balls;
                }
                //0-红球号码，1-蓝球，中间字符用|分隔
                String balStr = str.split("\\|")[1];
                balls[0] = Integer.valueOf(balStr);
            }
        }
        return balls;
    }

    /**
     * The size comes only from initNoticeBall, whatever the parent's specs allow; before that call
     * both dimensions are 0.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(with, height);
    }

    /**
     * Only the header is drawn when there are no rows or the first row has null balls. Red charts
     * fill the issue column, while blue charts draw just its edge line. fc3d draws no grid cells,
     * and 1003 draws its extra balls after the main grid.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        p.setColor(Color.parseColor("#444444"));
        //抗锯齿
        p.setAntiAlias(true);

        onDrawTop(canvas);
        if (list != null && !list.isEmpty() && list.get(0).getBalls() != null) {
            if (isRed) {
                onDrawLeft(canvas);
            } else {
                p.setColor(yellowlineColor);
                //画分割线
                canvas.drawLine(FIRST_WITH, 0, FIRST_WITH, getHeight(), p);
            }
            if (!iGameType.equals("fc3d")) {
                onDrawCenter(canvas);
                if (iGameType.equals("1003")) {
                    onDrawBuleBall(canvas);
                }
            }
        }
    }

    /**
     * 画竖线
     *
     * @param canvas
     */
    private void onDrawVerticalLine(Canvas canvas) {
        // One line at the left edge of each number column, running the full view height.
        for (int i = 0; i < row; i++) {
            p.setColor(yellowlineColor);
            //画分割线
            canvas.drawLine(FIRST_WITH + WITH * i, 0, FIRST_WITH + WITH * i, getHeight(), p);
        }
    }

    /**
     * 画竖线
     *
     * @param canvas
     */
    private void onDrawLeftVerticalLine(Canvas canvas) {
        p.setColor(yellowlineColor);
        //画分割线
        canvas.drawLine(FIRST_WITH, 0, FIRST_WITH, getHeight(), p);
    }

    /**
     * 画横线
     *
     * @param canvas
     */
    private void onDrawHorizontalLine(Canvas canvas) {
        // Draws list.size() + 4 lines from titleHight down, one per row boundary, each spanning
        // the grid. At i == list.size() a thick divider across the whole width marks the end of
        // the issues, and every other non-zero index gets the thin divider over the left column.
        int start = list.size();
        int end = start + 4;

        for (int i = 0; i < end; i++) {
            int line = this.titleHight + this.WITH * i;
            p.setColor(this.grayLineColor);
            //画分割线
            canvas.drawLine(this.FIRST_WITH, line, this.getWidth(), line, p);

            if (i != 0 && i != start) {
                canvas.drawBitmap(issueLineDown, 0,
                        line,
                        null);
            } else if (i == start) {
                //最后一条线 粗
                canvas.drawBitmap(getBitmapFromRes(R.drawable.hight_lottery_item_thick_divide, this.getWidth(), issueLineHight), 0,
                        line,
                        null);
            }

        }

    }

    /**
     * Draws the issue column's edge line and two thin dividers across that column: one at the top
     * and one at issueHight + issueLineHight, where the first row starts.
     */
    public void onDrawTop(Canvas canvas) {
        p.setColor(yellowlineColor);
        canvas.drawLine(FIRST_WITH, 0, FIRST_WITH, getHeight(), p);
        canvas.drawBitmap(numLineDown,
                0,
                0,
                null);

        canvas.drawBitmap(issueLineDown, 0,
                this.issueHight + this.issueLineHight,
                null);
    }

    private void setPaintColor() {
        paint.setColor(this.context.getResources().getColor(R.color.white));
        paint.setStyle(Paint.Style.FILL);

        paint1.setColor(this.context.getResources().getColor(R.color.eleven_history_trend_bg));
        paint1.setStyle(Paint.Style.FILL);
    }

    /**
     * Fills the issue column row by row with alternating backgrounds and the formatted batch code,
     * then, when statistics are shown, the labels for the rows below the issues. Text baselines
     * sit at row top + WITH / 1.5, e.g. 40 px into a 60 px cell.
     */
    public void onDrawLeft(Canvas canvas) {
        setPaintColor();
        float shift = WITH / 1.5f;

        int leftInt = WITH / 2 + 5;
        //适配240和320
        if (AppConfig.densityDpi == 240 || AppConfig.densityDpi == 320) {
            // At densityDpi 240 and 320 the issue text starts 10 px further left: WITH / 2 - 5
            // instead of WITH / 2 + 5, e.g. 25 instead of 35 for a 60 px cell.
            leftInt = WITH / 2 - 5;
        }

        for (int j = 0; j < line; j++) {
            Rect rect = new Rect(0, this.titleHight + WITH * j, FIRST_WITH, this.titleHight + WITH * (j + 1));
            if (j % 2 == 0) {
                canvas.drawRect(rect, paint);
            } else {
                canvas.drawRect(rect, paint1);
            }
            p.setColor(grayTextColor1);
            //画期号
            canvas.drawText(list.get(j).formatIssue(iGameType), leftInt, this.titleHight + WITH * j + shift, p);
            onDrawLeftVerticalLine(canvas);
        }
        if (isShowStatistics) {
            // Labels start at WITH / 2 - 15, e.g. 15 px for a 60 px cell; the statistics
            // rectangles end one pixel short of FIRST_WITH.
            int a = WITH / 2 - 15;
            // The statistics backgrounds follow this.line, as the labels do.
            Rect rect = new Rect(0, this.titleHight + WITH * this.line, FIRST_WITH - 1, this.titleHight + WITH * (this.line + 1));
            canvas.drawRect(rect, paint);
            p.setColor(this.context.getResources().getColor(R.color.eleven_history_trend_count));

            canvas.drawText("出现次数", a, (this.titleHight + this.line * WITH) + shift, p);
            if (isShowMiss) {
                Rect rect1 = new Rect(0, this.titleHight + WITH * (this.line + 1), FIRST_WITH - 1, this.titleHight + WITH * (this.line + 1 + 1));
                canvas.drawRect(rect1, paint1);
                p.setColor(this.context.getResources().getColor(R.color.elevent_history_trnd_max_output));
                canvas.drawText("平均遗漏", a, (this.titleHight + (this.line + 1) * WITH) + shift, p);

                Rect rect2 = new Rect(0, this.titleHight + WITH * (this.line + 2), FIRST_WITH - 1, this.titleHight + WITH * (this.line + 2 + 1));
                canvas.drawRect(rect2, paint);
                p.setColor(this.context.getResources().getColor(R.color.elevent_history_trnd_average_miss));
                canvas.drawText("最大遗漏", a, (this.titleHight + (this.line + 2) * WITH) + shift, p);
            }
            // The longest-run row is last: line + 3 when the two miss rows sit above it, otherwise
            // line + 1, directly under the count row.
            int last = isShowMiss ? this.line + 3 : this.line + 1;
            Rect rect3 = new Rect(0, this.titleHight + WITH * last, FIRST_WITH - 1, this.titleHight + WITH * (last + 1));
            canvas.drawRect(rect3, paint1);
            p.setColor(this.context.getResources().getColor(R.color.elevent_history_trnd_max_miss));
            if (isShowMiss) {
                canvas.drawText("最大连出", a, (this.titleHight + (3 + this.line) * WITH) + shift, p);
            } else {
                canvas.drawText("最大连出", a, this.titleHight + (this.line + 1) * WITH + shift, p);
            }

        }
    }

    /**
     * For each issue with extraBalls, draws a blue ball and its zero-padded number in the column
     * whose number equals a value; rows without extraBalls are skipped. The circle's centre lies
     * ball + ballWidth / 2 into the cell, e.g. (60 - 50) / 2 + 25 = 30, the middle of a 60 px
     * cell.
     */
    public void onDrawBuleBall(Canvas canvas) {
        int ball = (WITH - ballWidth) / 2;
        int num = (WITH - numWidth) / 2;

        float shift = WITH / 1.5f;
        for (int j = 0; j < line; j++) {
            int[] bal = list.get(j).getExtraBalls();
            if (bal == null) {
                continue;
            }
            int balls = this.titleHight + WITH * j + ball;
            float iss = this.titleHight + WITH * j + shift;
            //行数据
            for (int k = 0; k < row; k++) {
                int number = k + startNum;
                //蓝球左边填充
                int blue = FIRST_WITH + WITH * k + ball;
                int blueNum = FIRST_WITH + WITH * k + num;
                //开始画图

                for (int i = 0; i < bal.length; i++) {
                    if (number == bal[i]) {
                        p.setColor(this.context.getResources().getColor(R.color.text_blue_color));
                        canvas.drawCircle(this.ballWidth / 2 + blue,
                                this.ballWidth / 2 + balls,
                                this.ballWidth / 2, p);
                        p.setColor(Color.WHITE);
                        canvas.drawText(UiUtils.padZero(bal[i]), blueNum, iss, p);

                    }

                }
            }
        }
    }

    /**
     * Paints every issue row, then the connecting line, then the statistics rows from maxMissList.
     * Each column number is compared with every value of the row: a match draws a red or blue ball
     * and is recorded in issList. Otherwise the row's miss value for that column is written, if
     * missList has one. A zero value, which parseStr leaves in slots it did not fill, triggers the
     * notice text instead.
     */
    public void onDrawCenter(Canvas canvas) {
        //设置背景画笔颜色
        setPaintColor();
        int ball = (WITH - ballWidth) / 2;
        int num = (WITH - numWidth) / 2;

        float shift = WITH / 1.5f;
        for (int j = 0; j < line; j++) {
            //每行画背景
            Rect rect = new Rect(FIRST_WITH, this.titleHight + WITH * j, 5000, this.titleHight + WITH * (j + 1));
            if (j % 2 == 0) {
                canvas.drawRect(rect, paint);
            } else {
                canvas.drawRect(rect, paint1);
            }
            //画竖线
            onDrawVerticalLine(canvas);


            int[] bal = list.get(j).getBalls();
            String[] missData = null;
            // missList may be shorter than the row count or hold nulls; such rows get no miss
            // values.
            if (missList.size() > j && missList.get(j) != null) {
                missData = missList.get(j);
            }

            if (bal != null) {
                // balls is the top of the circle's box for row j and iss the text baseline.
                int balls = this.titleHight + WITH * j + ball;
                float iss = this.titleHight + WITH * j + shift;
                //行数据
                for (int k = 0; k < row; k++) {
                    int number = k + startNum;
                    //红球左边填充
                    int reds = FIRST_WITH + WITH * k + ball;
                    int redsNum = FIRST_WITH + WITH * k + num;
                    //开始画图
                    List<String> issList = new ArrayList<>();
                    for (int i = 0; i < bal.length; i++) {
                        if (number == bal[i]) {
                            if (isRed) {
                                //画号码球
                                p.setColor(this.context.getResources().getColor(R.color.common_item_text_red_color));
                                canvas.drawCircle(this.ballWidth / 2 + reds,
                                        this.ballWidth / 2 + balls,
                                        this.ballWidth / 2, p);
                            } else {
                                p.setColor(this.context.getResources().getColor(R.color.text_blue_color));
                                canvas.drawCircle(this.ballWidth / 2 + reds,
                                        this.ballWidth / 2 + balls,
                                        this.ballWidth / 2, p);
                            }
                            p.setColor(Color.WHITE);
                            canvas.drawText(UiUtils.padZero(bal[i]), redsNum, iss, p);
                            issList.add(String.valueOf(number));
                        } else if (bal[i] == 0) {
                            //未开奖的期号
                            if (i > 3) {
                                // Only slots 0 to 3 get text, one character of the four-character
                                // notice each; a later zero slot ends the scan for this column.
                                break;
                            }
                            //期款填充
                            String[] text;
                            text = checkBatchcode();
                            p.setColor(this.grayTextColor2);
                            float iw = this.titleHight + WITH * j + shift;
                            // With isQianYi the array has a single slot, so all four characters
                            // are written at once across columns 0 to 3, for red charts only.
                            if (this.isQianYi) {
                                for (int m = 0; m < 4; m++) {
                                    int redsNums = FIRST_WITH + WITH * m + num;
                                    if (this.isRed) {
                                        canvas.drawText(text[m], redsNums, iw, p);
                                    }
                                }
                            } else {
                                // Character i goes into column i, so slots 0 to 3 together spell
                                // the notice across the first four columns; it is redrawn in place
                                // for each column k.
                                int redsNums = FIRST_WITH + WITH * i + num;
                                if (this.isRed) {
                                    canvas.drawText(text[i], redsNums, iw, p);
                                }
                            }
                        }
                    }
                    // The key is the column's number, matching the numbers in issList, so a drawn
                    // ball gets no miss value drawn over it.
                    String s = String.valueOf(number);
                    //最后画当前遗漏
                    if (missData != null && missData.length > k && !issList.contains(s)) {
                        p.setColor(this.grayTextColor);
                        //一位数向右偏移
                        int i = Integer.parseInt(missData[k]);
                        if (i < 10) {
                            canvas.drawText(missData[k], redsNum + 10, iss, p);
                        } else {
                            canvas.drawText(missData[k], redsNum, iss, p);
                        }
                    }
                }

            } else {
                // A row with null balls, such as one whose parsing failed, shows the notice in
                // columns 0 to 3 for both red and blue charts.
                String[] text;
                text = checkBatchcode();
                for (int n = 0; n < 4; n++) {
                    float iw = this.titleHight + WITH * j + shift;
                    int redsNums = FIRST_WITH + WITH * n + num;
                    p.setColor(this.grayTextColor2);
                    canvas.drawText(text[n], redsNums, iw, p);
                }
            }

        }
        // Drawing the connecting line after the loop keeps every segment above all row
        // backgrounds.
        drawLine(canvas);

        if (maxMissList != null) {
            // Single-digit values are centred with the one-digit width, e.g. (60 - 16) / 2 = 22 px
            // into a 60 px cell with a 16 px digit; larger values use the two-digit offset num.
            int maxMiss = (WITH - this.singNumWidth) / 2;

            for (int i = 0; i < maxMissList.size(); i++) {
                //字体颜色
                p.setColor(this.context.getResources().getColor(this.titleStringColor[i]));
                float iw = this.titleHight + (this.line + i) * WITH + shift;
                int[] k = maxMissList.get(i);
                // Statistics rows stop at the first null entry.
                if (k == null) {
                    break;
                }
                // Even statistics rows are white and odd ones use the trend background, matching
                // the label backgrounds in onDrawLeft.
                Rect rect = new Rect(FIRST_WITH, this.titleHight + WITH * (i + this.line), 5000, this.titleHight + WITH * (i + this.line + 1));
                if (i % 2 == 0) {
                    canvas.drawRect(rect, paint);
                } else {
                    canvas.drawRect(rect, paint1);
                }
                for (int n = 0; n < k.length; n++) {
                    int redsNums;
                    int l = k[n];
                    if (l < 10) {
                        redsNums = FIRST_WITH + WITH * n + maxMiss;
                    } else {
                        redsNums = FIRST_WITH + WITH * n + num;
                    }
                    canvas.drawText(k[n] + "", redsNums, iw, p);
                }
            }
            //画竖线
            onDrawVerticalLine(canvas);
        }

    }

    /**
     * 期款填充 等开奖
     *
     * @return
     */
    private String[] checkBatchcode() {
        // Returns the four characters written across the first columns of an undrawn issue row.
        // Dashes replace them only when both batch codes are non-empty, isValreDex is set, the
        // game is ssq and the two codes are equal; every other case keeps the default characters.
        String[] text;
        text = new String[]{"等", "待", "开", "奖"};
        if (!TextUtils.isEmpty(lastBatchCode) && !TextUtils.isEmpty(currentBatchCode)) {
            if (isValreDex && iGameType.equalsIgnoreCase("ssq")) {
                if (currentBatchCode.equals(lastBatchCode)) {
                    text = new String[]{"—", "—", "—", "—"};
                }
            }
        }
        return text;
    }

    /**
     * 连接相邻期的号码
     */
    public void drawLine(Canvas canvas) {
        // Joins the centres of matched balls with straight segments in scan order: rows from top
        // to bottom, and columns left to right within a row, so a row with two matches links them
        // too. Only blue charts draw, and never for gd-10; the first match only records its centre
        // in OldX and OldY.
        p.setColor(context.getResources().getColor(R.color.ball_blue_color));
        boolean isFirst = false;
        int OldX = 0, OldY = 0;
        for (int j = 0; j < line; j++) {
            int[] bal = list.get(j).getBalls();
            if (bal != null) {

                // The y coordinate uses titleHight as the header offset, as the ball centres do.
                int balls = this.titleHight + WITH * j + WITH / 2;
                //行数据
                for (int k = 0; k < row; k++) {
                    int number = k + startNum;
                    int blue = FIRST_WITH + WITH * k + WITH / 2;
                    for (int i = 0; i < bal.length; i++) {
                        if (number == bal[i] && !isRed && !iGameType.equals("gd-10")) {
                            if (isFirst) {
                                canvas.drawLine(blue,
                                        balls, OldX, OldY, p);
                            } else {
                                isFirst = true;
                            }
                            OldY = balls;
                            OldX = blue;
                        }
                    }
                }
            }
        }
    }

    /**
     * Decodes a raw drawable and scales it to exactly width by height pixels with a filtered
     * matrix; e.g. a 4 px-high divider scaled to height 1 gets scaleHeight 0.25. The stream is
     * closed only after the BitmapDrawable constructor has decoded it.
     */
    protected Bitmap getBitmapFromRes(int res, int width, int height) {
        //通过资源文件ID获取图片资源
        InputStream is = getContext().getResources().openRawResource(res);
        //通过输入流获取一个Bitmap的Drawable对象
        BitmapDrawable mBitmapDrawable = new BitmapDrawable(is);
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //通过BitmapDrawable对象获得Bitmap对象
        Bitmap bitmap = mBitmapDrawable.getBitmap();
        //获得原始图片的宽、高
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        //设置想要的大小
        float newWidth = width;
        float newHeight = height;
        float scaleWidth = newWidth / bitmapWidth;
        float scaleHeight = newHeight / bitmapHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
    }

    /**
     * Resolves the colours and converts the base sizes from dp to pixels. titleHight is the header
     * plus its divider, 31dp, and WITH, the square cell size, is 30dp. textSize is set here before
     * setPaint measures the digit widths with it.
     */
    private void init() {
        setBackgroundResource(R.drawable.common_lottery_bg);
        yellowlineColor = this.context.getResources().getColor(R.color.eleven_history_trend_divide);
        grayTextColor = this.context.getResources().getColor(R.color.gray7);
        grayTextColor1 = this.context.getResources().getColor(R.color.lottery_history_trend);
        grayTextColor2 = this.context.getResources().getColor(R.color.gray_little_color);
        grayLineColor = this.context.getResources().getColor(R.color.lottery_common_gray_line);

        textSize = UiUtils.dpToPx(14, context);
        issueHight = UiUtils.dpToPx(30, context);
        issueLineHight = UiUtils.dpToPx(1, context);
        titleHight = issueHight + issueLineHight;
        WITH = UiUtils.dpToPx(30, context);

        ballWidth = UiUtils.dpToPx(25, context);
    }

    /**
     * One issue's parsed data: balls for the main grid and, for game 1003, extraBalls from the
     * part after the bar.
     */
    public class IssueRow {
        private String batchCode = "";
        private int[] balls;
        private int[] extraBalls;

        public String formatIssue(String iGameType) {
            // Keeps the last three characters plus 期, e.g. "12345" gives "345期"; shorter codes are
            // shown unchanged.
            if (batchCode.length() >= 3) {
                return batchCode.substring(batchCode.length() - 3) + "期";
            } else {
                return batchCode;
            }
        }

        public void setBatchCode(String batchCode) {
            this.batchCode = batchCode;
        }

        public int[] getBalls() {
            return balls;
        }

        public int[] getExtraBalls() {
            return extraBalls;
        }

        public void setBalls(int[] balls) {
            this.balls = balls;
        }

        public void setExtraBalls(int[] extraBalls) {
            this.extraBalls = extraBalls;
        }
    }

    /**
     * Read only by checkBatchcode, when the notice text is chosen during drawing.
     */
    public void setValreDex(boolean isValreDex) {
        this.isValreDex = isValreDex;
    }

    public void setCurrentBatchCode(String currentBatchCode) {
        this.currentBatchCode = currentBatchCode;
    }

    public void setLastBatchCode(String lastBatchCode) {
        this.lastBatchCode = lastBatchCode;
    }
}
