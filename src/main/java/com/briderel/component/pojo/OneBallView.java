/*
 * Draws one lottery ball as an ImageView: a round background, painted directly as two concentric
 * circles for certain host activities, and a number string centered on it. Text size and offsets
 * are tuned per host activity and per screen width. Callers fill the ball through the initBall
 * overloads, which set the size, then the text (setPaint creates the shared Paint and computes the
 * text origin), then the background drawables. Selection lives in isOnClick and iShowId: onAction
 * flips it, switchBg picks the background and draw color by that index, and onDraw reads iShowId
 * to choose the circle and text colors. onDraw assumes setPaint has already run.
 */
package com.briderel.component.pojo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.Pl3.PaiLie3;
import com.briderel.activity.lottery.Pl5.PaiLie5;
import com.briderel.activity.lottery.dlt.Dlt;
import com.briderel.activity.lottery.elevenXuanFive.ElevenSelectFive;
import com.briderel.activity.lottery.fc3d.FuCai3D;
import com.briderel.activity.lottery.k3.OldK3;
import com.briderel.activity.lottery.kl10f.HappyTenMin;
import com.briderel.activity.lottery.klpk.HappyPoker;
import com.briderel.activity.lottery.qlc.SevenFun;
import com.briderel.activity.lottery.qxc.SevenStar;
import com.briderel.activity.lottery.ssc.Ssc;
import com.briderel.activity.lottery.ssq.Ssq;
import com.briderel.activity.notice.HighLotteryHistoryQuery;
import com.briderel.activity.notice.NoticeHistoryActivity;
import com.briderel.activity.notice.NoticeInfoActivity;
import com.briderel.activity.notice.NoticeMainActivity;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;

import app.image.BitmapCache;

public class OneBallView extends ImageView {

    private Matrix matrix = new Matrix();
    Bitmap resizeBitmap = null;
    private Typeface mFace;
    /**
     * One bitmap per entry of iResId, loaded by initBallBackground and recycled before each
     * reload.
     */
    private Bitmap[] bitmaps;

    public void setiResId(int[] iResId) {
        this.iResId = iResId;
    }

    public int getShowId() {
        return iShowId;
    }

    public void setShowId(int iShowId) {
        this.iShowId = iShowId;
    }

    private int[] textcolor = new int[]{Color.BLACK, Color.WHITE};
    private int[] iResId = new int[]{R.drawable.comm_ball_white, R.drawable.comm_ball_red};
    /**
     * Shared index into iResId, textcolor and paintColorArray; switchBg keeps it at 0 for
     * unselected and 1 for selected.
     */
    private int iShowId = 0;
    private String iShowString;
    private int[] paintColorArray = new int[]{Color.RED, Color.WHITE};
    private int[] location = new int[2];
    private int iShowStringX = 0;
    private int iShowStringY = 0;
    private Paint paint = null;
    private int color = Color.WHITE;
    private int iWidth = 0;
    private int iHeight = 0;
    private Context context;
    /**
     * Second line of text, drawn under the number only when the host is OldK3.
     */
    private String describeShowString = "";
    private String bonusString;
    private boolean isOnClick = false;
    private boolean isRed = true;
    private int drawColor;
    /**
     * Holds the screen width from UiUtils.getScreenWidth, set on every setPaint call.
     */
    private int height;
    /**
     * Cached screen width from LotteryHelper, set only when the Paint is first created; the
     * HappyPoker and notice drawing branch on it.
     */
    private float width;
    private float textSize;
    private float scaleWidth;
    /**
     * Only this constructor loads the font and calls initBtn. The XML constructors leave mFace
     * null, so HappyPoker text then falls back to the default typeface.
     */
    public OneBallView(Context context) {
        super(context);
        initBtn();
        this.context = context;
        mFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/UPCEB.TTF");

    }

    public OneBallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public OneBallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void initBtn() {
        isOnClick = false;
    }

    public void initBg(int[] iResId) {
        this.iResId = iResId;
    }

    public void initBgAndText(int[] iResId, String iShowString) {
        this.iResId = iResId;
        this.iShowString = iShowString;
    }

    public void setBtnText(String iShowString) {
        this.iShowString = iShowString;
        setPaint();
        postInvalidate();
    }

    public void setPaintColorArray(int[] paintColorArray) {
        this.paintColorArray = paintColorArray;
    }

    /**
     * 控制按钮背景统一改变
     */
    public void switchBg() {

        // Both branches load the background resource and drawColor from the same index, so iResId
        // and paintColorArray each need at least two entries.
        if (isOnClick) {
            iShowId = 1;
            setBackgroundResource(iResId[iShowId]);
            drawColor = paintColorArray[iShowId];
        } else {
            iShowId = 0;
            setBackgroundResource(iResId[iShowId]);
            drawColor = paintColorArray[iShowId];
        }
    }

    public boolean isOnClick() {
        return isOnClick;
    }

    public void setOnClick(boolean isOnClick) {
        this.isOnClick = isOnClick;
    }

    /**
     * 切换选中状态并刷新背景
     */
    public void onAction() {
        // Toggles the state and repaints right away, so callers never need to call switchBg
        // themselves.
        isOnClick = !isOnClick;
        switchBg();
    }

    private void onClick() {
        this.setOnClickListener(new BallClickListener(this));
    }

    public String getNum() {
        return iShowString;
    }

    /**
     * 直接初始化控件的宽和高
     */
    public int initBallWidthHeight(int iWidth, int iHeight) {
        // If either size is not positive, it returns -1 and keeps the previous size.
        if (iWidth <= 0 || iHeight <= 0) {
            return -1;
        } else {
            this.iWidth = iWidth;
            this.iHeight = iHeight;
            return 0;
        }
    }

    /**
     * This overload stores the resource ids without loading bitmaps, unlike the overloads that
     * take a color.
     */
    public int initBall(int iWidth, int iHeight, String iShowString, int[] iResId) {
        initBallWidthHeight(iWidth, iHeight);
        initBallShowString(iShowString);
        setiResId(iResId);
        return 0;
    }

    /**
     * color reaches the Paint only if setPaint has not yet created it; the size must be set before
     * initBallBackground because scaleWidth divides iWidth.
     */
    public int initBall(int iWidth, int iHeight, String iShowString, int[] iResId, int color) {

        this.color = color;
        initBallWidthHeight(iWidth, iHeight);
        initBallShowString(iShowString);
        initBallBackground(iResId);
        return 0;
    }

    public int initBall(int iWidth, int iHeight, String iShowString, String bonusString, int[] iResId, int color) {
        this.color = color;
        initBallWidthHeight(iWidth, iHeight);
        initBallShowString(iShowString, bonusString);
        initBallBackground(iResId);
        return 0;
    }

    /**
     * 返回初始化的结果
     */
    public int initBallShowString(String iShowString, String bonusString) {


        // Null or empty text returns -1 and leaves the previous text, description and bonus
        // unchanged.
        if (iShowString == null || iShowString.equalsIgnoreCase("")) {
            return -1;
        } else {
            this.iShowString = iShowString;
            this.describeShowString = iShowString;
            this.bonusString = bonusString;
            setPaint();
            return 0;
        }
    }



    public void startAnim() {
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
    }

    /**
     * 控件的背景颜色
     */
    public int initBallBackground(int[] iResId) {
        // An empty array returns -1, and a null array throws. iShowId must be a valid index into
        // the new array.
        if (iResId.length <= 0) {
            return -1;
        } else {
            this.iResId = iResId;
            recycleBitmaps();
            bitmaps = new Bitmap[iResId.length];
            for (int i = 0; i < iResId.length; i++) {
                Bitmap bitmap = getBitmapFromRes(this.iResId[i]);
                bitmaps[i] = bitmap;
            }
            // For iWidth 60 and a 120-pixel bitmap, scaleWidth is 0.5.
            scaleWidth = (float) (this.iWidth * 1.0 / bitmaps[iShowId].getWidth());
            return 0;
        }
    }

    public void recycleBitmaps() {
        if (bitmaps != null) {

            for (int i = 0; i < bitmaps.length; i++) {
                // Null or already recycled slots are skipped; each slot that is recycled is then
                // cleared to null.
                if (bitmaps[i] != null && !bitmaps[i].isRecycled()) {
                    bitmaps[i].recycle();
                    bitmaps[i] = null;
                }
            }
        }
    }


    /**
     * 设置显示的值
     */
    public int initBallShowString(String iShowString) {
        if (iShowString == null || iShowString.equalsIgnoreCase("")) {
            return -1;
        } else {
            this.iShowString = iShowString;
            this.describeShowString = iShowString;
            setPaint();
            return 0;
        }
    }

    public int[] getLocation() {
        return location;
    }

    public void initBallString(int iWidth, int iHeight, String iShowString, String describeShowString) {
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.iShowString = iShowString;
        this.describeShowString = describeShowString;
        setPaint();
    }

    private void setPaint() {
        // The Paint is built once, so its initial color and text size come from the first call.
        // Later text-size changes made by the drawing helpers persist and affect the width
        // measured below.
        if (paint == null) {
            paint = new Paint();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);

            width = Float.valueOf(LotteryHelper.getCachedScreenWidth(context));

            // Screens wider than 480 pixels use factor 22, and narrower ones use 28. A width of
            // 1080 gives 1080 / 480 * 22 = 49.5, and a width of 480 gives 28.
            if (width >= 1080) {
                textSize = width / Float.valueOf(480) * 22;
            } else if (width > 480) {
                textSize = width / Float.valueOf(480) * 22;
            } else {
                textSize = width / Float.valueOf(480) * 28;
            }

            paint.setTextSize(textSize);
        }
        // 计算字符串长度宽度
        float textWidth = 0f;
        // iShowString must be non-null here, since its length sizes the width array.
        float[] widths = new float[this.iShowString.length()];
        paint.getTextWidths(iShowString, widths);
        for (int i = 0; i < widths.length; i++) {
            textWidth += widths[i];
        }
        height = UiUtils.getScreenWidth(context);

        // 文字横坐标：字符串长度宽度的一半,文字纵坐标：控件高度的一半
        iShowStringX = (int) ((this.iWidth - textWidth) / 2);


        // With a screen width of 480 or less and iHeight 50, y is (50 + 10) / 2 + 8 = 38, or 36
        // for OldK3 with a description. Wider screens use a 10dp (8dp for OldK3 with a
        // description) padding instead of fixed pixels.
        if (height <= 480) {
            // This condition is true only for a non-null, non-empty describeShowString.
            if (context instanceof OldK3 && (describeShowString != null && !"".equals(describeShowString))) {
                iShowStringY = (this.iHeight + 10) / 2 + 6;
            } else {
                iShowStringY = (this.iHeight + 10) / 2 + 8;
            }
        } else {
            if (context instanceof OldK3 && (describeShowString != null && !"".equals(describeShowString))) {
                iShowStringY = (this.iHeight + UiUtils.dpToPx(8, context)) / 2;
            } else {
                iShowStringY = (this.iHeight + UiUtils.dpToPx(10, context)) / 2;
            }
        }
    }

    public void changeBallColor() {
        // Cycles through the resources; with two entries the index goes 0, 1, 0. Only a repaint is
        // triggered, and the background resource is not reloaded.
        iShowId = (iShowId + 1) % (iResId.length);
        invalidate();
    }

    public void setGrey() {
        iShowId = 0;
        invalidate();
    }

    protected Bitmap getBitmapFromRes(int id) {
        return BitmapCache.getInstance().loadResourceSampled(id, context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For Ssq and Dlt hosts, the measured size is forced to iWidth by iHeight, which is 0 by 0
        // until a size has been set.
        if (context instanceof Ssq || context instanceof Dlt)
            setMeasuredDimension(iWidth, iHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);

        if (context instanceof Ssq || context instanceof Dlt || context instanceof ElevenSelectFive
                || context instanceof Ssc || context instanceof HappyTenMin || context instanceof FuCai3D
                || context instanceof PaiLie3 || context instanceof PaiLie5 || context instanceof SevenStar
                || context instanceof SevenFun || context instanceof HighLotteryHistoryQuery) {

            // For even indices, a full-radius circle in the divider color is drawn first, and a
            // circle 1 pixel smaller is painted over it, leaving a 1-pixel ring.
            if (iShowId % 2 == 0) {
                paint.setColor(context.getResources().getColor(com.briderel.R.color.jczq_item_europe_divide));
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, iWidth / 2, paint);
            }
            paint.setColor(iResId[iShowId]);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, iWidth / 2 - 1, paint);
        }

        if (iShowString != null && !"".equals(iShowString)) {

            // iShowId must also be a valid index into textcolor, which has two entries by default.
            paint.setColor(textcolor[iShowId]);

            if (context instanceof OldK3) {

                initOldk3Text(canvas);

            } else if (context instanceof NoticeMainActivity || context instanceof NoticeHistoryActivity || context instanceof NoticeInfoActivity) {

                setNoticeText(canvas);

            } else if (context instanceof HappyPoker) {


                setHappyPokerText(canvas);


            } else if (context instanceof HighLotteryHistoryQuery) {

                setHistoryText(canvas);

            } else {

                canvas.drawText(iShowString, iShowStringX, iShowStringY, paint);
            }


        }
    }

    private void setHistoryText(Canvas canvas) {

        // Sets a fixed 14dp size on the shared Paint, which stays in effect for later draws.
        float textSize = UiUtils.dpToPx(14, context);
        paint.setTextSize(textSize);

        if (LotteryHelper.getCachedScreenWidth(context) >= 1440) {
            canvas.drawText(iShowString, iShowStringX + UiUtils.dpToPx(3, context), iShowStringY, paint);
        } else {
            canvas.drawText(iShowString, iShowStringX + UiUtils.dpToPx(1, context), iShowStringY, paint);
        }
    }

    private void setHappyPokerText(Canvas canvas) {

        float textSize;

        // Width 720 gives 720 / 480 * 55 = 82.5. Every width shifts x by 12dp to the left; y moves
        // up by 12dp at 1080 and above, and by 15dp otherwise.
        if (width >= 1080) {
            textSize = width / Float.valueOf(480) * 60;
        } else if (width > 480) {
            textSize = width / Float.valueOf(480) * 55;
        } else {
            textSize = width / Float.valueOf(480) * 50;
        }

        paint.setTextSize(textSize);
        paint.setTypeface(mFace);

        if (width >= 1080) {
            canvas.drawText(iShowString, iShowStringX - UiUtils.dpToPx(12, context), iShowStringY - UiUtils.dpToPx(12, context), paint);
        } else if (width >= 720) {
            canvas.drawText(iShowString, iShowStringX - UiUtils.dpToPx(12, context), iShowStringY - UiUtils.dpToPx(15, context), paint);
        } else if (width >= 480) {
            canvas.drawText(iShowString, iShowStringX - UiUtils.dpToPx(12, context), iShowStringY - UiUtils.dpToPx(15, context), paint);
        } else {
            canvas.drawText(iShowString, iShowStringX - UiUtils.dpToPx(12, context), iShowStringY - UiUtils.dpToPx(15, context), paint);
        }
    }

    private void setNoticeText(Canvas canvas) {

        // Uses the textSize field, 2dp smaller, and shifts the text right and down by amounts that
        // grow with screen width.
        paint.setTextSize(textSize - UiUtils.dpToPx(2, context));

        if (width >= 1080) {

            canvas.drawText(iShowString, iShowStringX + UiUtils.dpToPx(14, context), iShowStringY + UiUtils.dpToPx(12, context), paint);

        } else if (width >= 720) {

            canvas.drawText(iShowString, iShowStringX + UiUtils.dpToPx(14, context), iShowStringY + UiUtils.dpToPx(11, context), paint);

        } else if (width >= 480) {

            canvas.drawText(iShowString, iShowStringX + UiUtils.dpToPx(13, context), iShowStringY + UiUtils.dpToPx(10, context), paint);

        } else {

            canvas.drawText(iShowString, iShowStringX + UiUtils.dpToPx(13, context), iShowStringY + UiUtils.dpToPx(10, context), paint);
        }
    }

    private void initOldk3Text(Canvas canvas) {

        // Overwrites the textSize field, so any later setNoticeText call on this view starts from
        // 16dp.
        textSize = UiUtils.dpToPx(16, context);
        paint.setTextSize(textSize);
        if (describeShowString != null && !"".equals(describeShowString)) {

            paint.setTextSize(textSize);
            paint.setColor(drawColor);

            // With a description, the number is raised by a fixed pixel amount chosen from the
            // screen width held in height: 17, 13, 10 or 7.
            if (height >= 1440) {

                canvas.drawText(iShowString, iShowStringX, iShowStringY - 17, paint);

            } else if (height >= 1080) {

                // 1080*1920分辨率
                canvas.drawText(iShowString, iShowStringX, iShowStringY - 13, paint);

            } else if (height >= 720) {

                canvas.drawText(iShowString, iShowStringX, iShowStringY - 10, paint);

            } else {
                // 480*800分辨率、240*320分辨率
                canvas.drawText(iShowString, iShowStringX, iShowStringY - 7, paint);
            }

            // The description is measured at 12dp and centered by the same formula as the number,
            // then drawn below iShowStringY.
            float describeTextSize = UiUtils.dpToPx(12, context);
            paint.setTextSize(describeTextSize);

            // 计算字符串长度宽度
            float textWidth = 0f;
            float[] widths = new float[describeShowString.length()];
            paint.getTextWidths(describeShowString, widths);

            for (int i = 0; i < widths.length; i++) {
                textWidth += widths[i];
            }

            int describeX = (int) ((this.iWidth - textWidth) / 2);

            if (width >= 1440) {

                canvas.drawText(describeShowString, describeX, iShowStringY + UiUtils.dpToPx(11, context), paint);

            } else if (width >= 1080) {

                canvas.drawText(describeShowString, describeX, iShowStringY + UiUtils.dpToPx(9, context), paint);

            } else if (width >= 720) {

                canvas.drawText(describeShowString, describeX, iShowStringY + UiUtils.dpToPx(8, context), paint);

            } else {

                canvas.drawText(describeShowString, describeX, iShowStringY + UiUtils.dpToPx(8, context), paint);
            }

        } else {

            // Without a description, the number is drawn 2dp lower, in the color switchBg last
            // chose.
            paint.setColor(drawColor);

            canvas.drawText(iShowString, iShowStringX, iShowStringY + UiUtils.dpToPx(2, context), paint);
        }

    }


    public int[] getTextcolor() {
        return textcolor;
    }

    public void setTextcolor(int[] textcolor) {
        this.textcolor = textcolor;
    }

    public boolean isRed() {
        return isRed;
    }

    public void setRed(boolean isRed) {
        this.isRed = isRed;
    }

}
