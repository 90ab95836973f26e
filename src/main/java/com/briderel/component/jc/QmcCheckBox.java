/*
 * Draws a selectable odds cell on an ImageView: a title string and an odds string over a
 * background rect. Colours come from two-entry arrays where index 0 is the unchecked look and
 * index 1 the checked look. onDraw fills the background, then draws the title, then the odds, all
 * through one shared Paint whose colour and text size each step resets first. Text is laid out
 * either left/right (horizontal) or top/bottom, and per-lotno dp offsets nudge the positions.
 * setChecked flips the state and invalidates, so the next draw uses the other colour index.
 */
package com.briderel.component.jc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.briderel.R;
import com.briderel.activity.lottery.jc.JCMatchSelectionHelper;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.UiUtils;

public class QmcCheckBox extends ImageView {

    /**
     * Custom XML namespace from which the two-argument constructor reads the check_title
     * attribute.
     */
    private static final String NAMESPACE = "http://www.briderel.com/res/custom";
    private static final String NAME = "http://schemas.android.com/apk/res/android";
    private static final String ATTR_HEIGHT = "layout_height";
    private static final String ATTR_TITLE = "check_title";
    /**
     * Fallback that getAttributeResourceValue returns when check_title is absent; 0 is never a
     * valid resource id, so it also marks "no title".
     */
    private static final int DEFAULTVALUE_DEGREES = 0;
    private String title = "";
    private String oddText = "";
    private Context context;
    /**
     * Background colours, with index 0 for unchecked and index 1 for checked. initBg fills it and
     * setBgArray can replace it, but any replacement needs at least two entries or the index
     * lookups throw.
     */
    private int[] bgArray;
    private String peiLv = "";
    private int height;
    /**
     * One Paint is shared by background, title and odds drawing. Each step sets its own colour and
     * size, so the order of calls inside onDraw matters.
     */
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean isHorizontal = false;
    private int position;

    private JCMatchSelectionHelper jcDataHandle = null;


    //赔率颜色
    private int[] oddsPaintColorArray = {Color.BLACK, Color.BLACK};
    //队伍信息颜色
    private int[] textPaintColorArray = {Color.BLACK, Color.BLACK};
    /**
     * Play-type code compared with fixed strings and LotteryTypeUtil checks to pick text offsets.
     * The default is empty, so the generic positions apply until setLotno is called.
     */
    private String lotno = "";

    private boolean isChecked = false;
    /**
     * When true, onDraw paints the background rect from bgArray. When false, setChecked calls
     * setBackgroundResource with a bgArray entry instead.
     */
    private boolean isSetBgColor = true;
    /**
     * Sizes are in dp and are converted to pixels with UiUtils.dpToPx on every draw. Their setters
     * do not invalidate, so a change shows on the next draw.
     */
    private float titleSize = 14;
    private float contentSize = 12;

    /**
     * No code here assigns titleHight or oddsHight, so both stay 0. The vertical formulas in
     * drawTitle and drawContent therefore reduce to a band's centre plus divideHight.
     */
    private float titleHight = 0f;
    private float titleWidth = 0f;

    private float oddsWidth = 0f;
    private float oddsHight = 0f;

    /**
     * Baseline offset below a centre line, recomputed by getDivideLine for whichever text size
     * mPaint currently holds.
     */
    private float divideHight = 0f;

    private float viewWidth;
    private float viewHight;

    /**
     * A box created in code starts with an empty title. context is stored first because initBg and
     * initTextColor read resources through it.
     */
    public QmcCheckBox(Context context) {
        super(context);
        this.context = context;
        initBg();
        initTextColor();
    }

    public QmcCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The title comes from the check_title attribute in the custom namespace. When the
        // attribute is absent the fallback resource id is 0 and the title stays empty.
        int titleRes = attrs.getAttributeResourceValue(NAMESPACE, ATTR_TITLE, DEFAULTVALUE_DEGREES);
        if (titleRes != DEFAULTVALUE_DEGREES) {
            title = context.getString(titleRes);
        }
        initBg();
        initTextColor();
    }

    private void initBg() {
        bgArray = new int[] { context.getResources().getColor(R.color.white),
                context.getResources().getColor(R.color.jclq_btn_bg) };
    }

    /**
     * The unchecked title and odds colours come from resources; both turn white when checked,
     * against bgArray[1].
     */
    private void initTextColor() {
        textPaintColorArray = new int[] {  context.getResources().getColor(R.color.jczq_against_check_title_color),
                Color.WHITE};
        oddsPaintColorArray = new int[] { context.getResources().getColor(R.color.jczq_against_check_odd_color),
                Color.WHITE };
    }

    /**
     * Both null and empty become "", so getCheckText never returns null and
     * CheckBoxClickListener's emptiness test means "no odds". This does not invalidate.
     */
    public void setCheckText(String oddText) {
        if (!TextUtils.isEmpty(oddText)) {
            this.oddText = oddText;// 赔率
        } else {
            this.oddText = "";// 赔率
        }

    }

    /**
     * Width and height are re-read on each draw so positions follow size changes. Any exception
     * while drawing is caught and printed, which can leave a partly drawn cell instead of a crash.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
            mPaint.setTypeface(null);
            viewWidth = getWidth();
            viewHight = getHeight();

            setBgColor(canvas);
            drawTitle(canvas);
            drawContent(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 设置背景颜色
     * @param canvas
     */
    private void setBgColor(Canvas canvas) {
        if (isSetBgColor()) {
            if (isChecked()) {
                mPaint.setColor(bgArray[1]);
            } else {
                mPaint.setColor(bgArray[0]);
            }
            canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        }
    }

    private void setTitleTextColor() {
        if (isChecked()) {
            mPaint.setColor(textPaintColorArray[1]);
        } else {
            mPaint.setColor(textPaintColorArray[0]);
        }
    }

    private void setOddTextColor() {
        if (isChecked()) {
            mPaint.setColor(oddsPaintColorArray[1]);
        } else {
            mPaint.setColor(oddsPaintColorArray[0]);
        }
    }

    /**
     * 计算控件文字尺寸
     *
     * @param canvas
     */
    private void getCheckTitleSize(Canvas canvas) {
        // Leaves mPaint with the title colour and pixel size and stores titleWidth for centring.
        // The translate sits between save and restore, so the canvas leaves this method as it
        // entered.
        canvas.save();
        setTitleTextColor();
        mPaint.setTextSize(UiUtils.dpToPx(titleSize, context));
        if (title != null) {
            titleWidth = mPaint.measureText(title);
            Rect bounds = new Rect();
            mPaint.getTextBounds(title, 0, title.length(), bounds);
            canvas.translate(titleWidth, titleHight);
        }
        canvas.restore();
    }

    /**
     * 计算控件文字尺寸
     *
     * @param canvas
     */
    private void getCheckContentSize(Canvas canvas) {

        // Same pattern for the odds: sets the odds colour and content size on mPaint and stores
        // oddsWidth.
        canvas.save();
        setOddTextColor();
        mPaint.setTextSize(UiUtils.dpToPx(contentSize, context));
        if (oddText != null) {
            oddsWidth = mPaint.measureText(oddText);
            Rect bounds = new Rect();
            mPaint.getTextBounds(title, 0, title.length(), bounds);
            canvas.translate(oddsWidth, oddsHight);
        }
        canvas.restore();
    }

    private void getDivideLine() {
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // Half the text box height minus descent gives the distance from the box centre down to
        // the baseline. With ascent -30 and descent 8 it is (8+30)/2-8 = 11, so drawing at
        // centre+11 centres the glyphs. It must run after the size is set.
        divideHight = (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
    }

    /**
     * Must run before drawContent because both reuse mPaint and the shared width and height
     * fields.
     */
    private void drawTitle(Canvas canvas) {
        getCheckTitleSize(canvas);
        getDivideLine();

        // Horizontal layout puts the title in the left half. The default x =
        // (viewWidth/2-titleWidth)/2 centres it there; with width 200 and titleWidth 40, x is 30.
        // Exact lotno strings are tested before the LotteryTypeUtil checks, so an exact match wins
        // if a code satisfies both.
        if (isHorizontal) {
            if ("3014".equals(lotno)) {
                canvas.drawText(title, (viewWidth / 2 - titleWidth) / 2 + UiUtils.dpToPx(12f, context),
                        (viewHight - titleHight) / 2 + divideHight, mPaint);
            } else if ("3010".equals(lotno)) {
                canvas.drawText(title, (viewWidth / 2 - titleWidth) / 2 + UiUtils.dpToPx(5f, context),
                        (viewHight - titleHight) / 2 + divideHight, mPaint);
            } else if ("3008".equals(lotno)) {
                canvas.drawText(title, (viewWidth / 2 - titleWidth) / 2 - UiUtils.dpToPx( 2f, context),
                        (viewHight - titleHight) / 2 + divideHight, mPaint);
            } else if (LotteryTypeUtil.isSpecialType1(lotno)) {
                // Special type 1 right-aligns the title against the midline: its right edge ends
                // 2dp left of viewWidth/2, instead of being centred in the left half.
                canvas.drawText(title, viewWidth / 2 - titleWidth - UiUtils.dpToPx( 2f, context),
                        (viewHight - titleHight) / 2 + divideHight, mPaint);
            } else if ("5002".equals(lotno)) {
                canvas.drawText(title, (viewWidth / 2 - titleWidth) / 2 - UiUtils.dpToPx( 2f, context),
                        (viewHight - titleHight) / 2 + divideHight, mPaint);
            } else if (LotteryTypeUtil.isSpecialType2(lotno)) {
                if ("5004".equals(lotno)) {
                    // 5004 uses a 3dp gap from the midline where other special-type-2 codes use
                    // 2dp.
                    canvas.drawText(title, viewWidth / 2 - titleWidth - UiUtils.dpToPx(3f, context),
                            (viewHight - titleHight) / 2 + divideHight, mPaint);
                } else {
                    canvas.drawText(title, viewWidth / 2 - titleWidth - UiUtils.dpToPx(2f, context),
                            (viewHight - titleHight) / 2 + divideHight, mPaint);
                }
            } else {
                canvas.drawText(title, (viewWidth / 2 - titleWidth) / 2, (viewHight - titleHight) / 2 + divideHight, mPaint);
            }

        } else {
            // Vertical layout centres the title across the full width in the top half. Its
            // baseline is viewHight/4 plus divideHight, so a height of 80 puts it at 20 plus
            // divideHight. 3010 and special type 2 push it down 1dp or 3dp.
            if ("3010".equals(lotno)) {
                canvas.drawText(title, (viewWidth - titleWidth) / 2, (viewHight / 2 - titleHight) / 2 + divideHight + UiUtils.dpToPx(1f, context), mPaint);
            }else if (LotteryTypeUtil.isSpecialType2(lotno)) {
                canvas.drawText(title, (viewWidth - titleWidth) / 2, (viewHight / 2 - titleHight) / 2 + divideHight + UiUtils.dpToPx( 3f, context), mPaint);
            } else {
                canvas.drawText(title, (viewWidth - titleWidth) / 2, (viewHight / 2 - titleHight) / 2 + divideHight, mPaint);
            }

        }
    }

    /**
     * Draws the odds after the title, with the odds colour and size applied by
     * getCheckContentSize.
     */
    private void drawContent(Canvas canvas) {
        getCheckContentSize(canvas);
        getDivideLine();

        // Horizontal odds start at the midline, left-aligned in the right half, then shift by the
        // per-lotno dp. 3008 and 5002 pull them 8dp left of the midline, while 3014 pushes them
        // 12dp right.
        if (isHorizontal) {
            if ("3014".equals(lotno)) {
                canvas.drawText(oddText, viewWidth / 2 + UiUtils.dpToPx(12f, context), (viewHight - oddsHight) / 2 + divideHight,
                        mPaint);
            } else if ("3010".equals(lotno)) {
                canvas.drawText(oddText, viewWidth / 2 + UiUtils.dpToPx( 5f, context), (viewHight - oddsHight) / 2 + divideHight,
                        mPaint);
            } else if ("3008".equals(lotno)) {
                canvas.drawText(oddText, viewWidth / 2 - UiUtils.dpToPx(8f, context), (viewHight - oddsHight) / 2 + divideHight,
                        mPaint);
            } else if (LotteryTypeUtil.isSpecialType1(lotno)) {
                canvas.drawText(oddText, viewWidth / 2 + UiUtils.dpToPx(8f, context), (viewHight - oddsHight) / 2 + divideHight,
                        mPaint);
            } else if ("5002".equals(lotno)) {
                canvas.drawText(oddText, viewWidth / 2 - UiUtils.dpToPx( 8f, context), (viewHight - oddsHight) / 2 + divideHight,
                        mPaint);
            } else if (LotteryTypeUtil.isSpecialType2(lotno)) {
                if ("5004".equals(lotno)) {
                    canvas.drawText(oddText, viewWidth / 2 - UiUtils.dpToPx(1f, context),
                            (viewHight - oddsHight) / 2 + divideHight,
                            mPaint);
                } else {
                    canvas.drawText(oddText, viewWidth / 2 + UiUtils.dpToPx( 8f, context),
                            (viewHight - oddsHight) / 2 + divideHight,
                            mPaint);
                }
            } else {
                canvas.drawText(oddText, viewWidth / 2, (viewHight - oddsHight) / 2 + divideHight, mPaint);
            }

        } else {
            // Vertical odds are centred in the bottom half: viewHight/2 + (viewHight/2)/2 gives 60
            // for a height of 80. 3010 and special type 2 lift them 1dp or 3dp, mirroring the
            // title shift so the two lines sit closer.
            if ("3010".equals(lotno)) {
                canvas.drawText(oddText, (viewWidth - oddsWidth) / 2, viewHight / 2 + (viewHight / 2 - oddsHight) / 2 + divideHight - UiUtils.dpToPx(1f, context), mPaint);
            } else if (LotteryTypeUtil.isSpecialType2(lotno)) {
                canvas.drawText(oddText, (viewWidth - oddsWidth) / 2, viewHight / 2 + (viewHight / 2 - oddsHight) / 2 + divideHight - UiUtils.dpToPx( 3f, context), mPaint);
            } else {
                canvas.drawText(oddText, (viewWidth - oddsWidth) / 2, viewHight / 2 + (viewHight / 2 - oddsHight) / 2 + divideHight, mPaint);
            }

        }

    }


    /**
     * This is the only path that changes the checked state. invalidate makes onDraw repaint with
     * the other colour index.
     */
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
        setBackGroundChange();
        invalidate();
    }

    private void setBackGroundChange() {
        if (isSetBgColor() == false) {
            if (isChecked) {
                setBackgroundResource(bgArray[1]);
            } else {
                setBackgroundResource(bgArray[0]);
            }
        }
    }

    public float getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(float titleSize) {
        this.titleSize = titleSize;
    }

    public float getContentSize() {
        return contentSize;
    }

    public void setContentSize(float contentSize) {
        this.contentSize = contentSize;
    }

    public int[] getBgArray() {
        return bgArray;
    }

    public void setBgArray(int[] bgArray) {
        this.bgArray = bgArray;
    }
    public boolean isChecked() {
        return isChecked;
    }

    public boolean isHorizontal() {
        return isHorizontal;
    }

    /**
     * Does not invalidate, so set it before the first draw or redraw afterwards.
     */
    public void setHorizontal(boolean isHorizontal) {
        this.isHorizontal = isHorizontal;
    }

    public boolean getHorizontal() {
        return isHorizontal;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setJcDataHandle(JCMatchSelectionHelper jcDataHandle) {
        this.jcDataHandle = jcDataHandle;
    }

    public int[] getOddsPaintColorArray() {
        return oddsPaintColorArray;
    }

    /**
     * Colour arrays are kept by reference and must hold index 0 (unchecked) and index 1 (checked).
     */
    public void setOddsPaintColorArray(int[] oddsPaintColorArray) {
        this.oddsPaintColorArray = oddsPaintColorArray;
    }

    public int[] getTextPaintColorArray() {
        return textPaintColorArray;
    }

    public void setTextPaintColorArray(int[] textPaintColorArray) {
        this.textPaintColorArray = textPaintColorArray;
    }

    public String getLotno() {
        return lotno;
    }

    /**
     * Affects only text placement, from the next draw on.
     */
    public void setLotno(String lotno) {
        this.lotno = lotno;
    }

    public String getCheckText() {
        return oddText;
    }

    /**
     * Replaces any title read from the check_title XML attribute.
     */
    public void setCheckTitle(String title) {
        this.title = title;
    }

    public String getChcekTitle() {
        return this.title;
    }

    public boolean isSetBgColor() {
        return isSetBgColor;
    }

    /**
     * Chooses between painting the background in onDraw (true) and applying it in setChecked
     * (false). It takes effect at the next draw or setChecked call.
     */
    public void setBgColor(boolean isSetBgColor) {
        this.isSetBgColor = isSetBgColor;
    }

}
