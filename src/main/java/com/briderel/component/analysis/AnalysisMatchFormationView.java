/*
 * Draws a team's starting formation as four vertical columns of labelled circles, or a centred
 * no-data message. setFormationData stores the columns and switches to formation mode, and
 * setDefaultView switches back. Both only invalidate, and onDraw reads the current size on each
 * pass. The width is split into nine units; the left team's columns run in list order and the
 * right team's are mirrored, with each column's circles centred vertically.
 */
package com.briderel.component.analysis;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.nibbana.classroom.R;
import com.briderel.util.UiUtils;

import java.util.List;

/**
 * 描述：阵型首发图
 */
public class AnalysisMatchFormationView extends View {

    /**
     * Columns of strings drawn inside the circles, read at indexes 0 to 3. Fewer than four columns
     * makes drawFormation throw, which onDraw catches and prints, leaving a partial drawing.
     */
    List<List<String>> playTeam;

    private Context mContext;

    /**
     * Width of one layout unit, (view width - offSet) / 9, recomputed on each draw.
     */
    float aWight;
    float mR ;
    int vWight;
    int vHeight;
    int ballColor;
    /**
     * Shift applied to the right-hand layout and subtracted from the unit width; it is 8dp when
     * the screen width from UiUtils is at most 480, otherwise 5dp.
     */
    int offSet;
    /**
     * True draws column 0 leftmost; false draws column 3 leftmost and shifts every column right by
     * offSet.
     */
    boolean isLeft;


    Paint mPaint;
    Paint textPaint;

    /**
     * Starts true, so the no-data message shows until setFormationData is called.
     */
    boolean isDefaultView = true;

    public AnalysisMatchFormationView(Context context){
        this(context,null);
    }
    public AnalysisMatchFormationView(Context context,@Nullable AttributeSet attrs){
        this(context,attrs,0);
    }

    public AnalysisMatchFormationView(Context context, @Nullable AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        mContext=context;
        TypedArray typedArray=mContext.getTheme().obtainStyledAttributes(attrs, R.styleable.AnalysisMatchFormationView, defStyle, 0);
        // When the attributes are absent, the radius defaults to 10dp, the side to left and the
        // colour to the red progress colour.
        mR=typedArray.getDimension(R.styleable.AnalysisMatchFormationView_ballRadius, UiUtils.dpToPx(10F,mContext));
        isLeft = typedArray.getBoolean(R.styleable.AnalysisMatchFormationView_isLeft,true);
        ballColor = typedArray.getColor(R.styleable.AnalysisMatchFormationView_ballColor, ContextCompat.getColor(getContext(), com.briderel.R.color.transverse_progress_red));
        typedArray.recycle();

        if (UiUtils.getScreenWidth(context) <= 480) {
            offSet = UiUtils.dpToPx(8.0F, mContext);
        }else {
            offSet = UiUtils.dpToPx(5.0F, mContext);
        }
        mPaint=new Paint();
        textPaint= new Paint();
        initPaint();
    }

    private void initPaint(){
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setColor(ballColor);

        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(UiUtils.spToPx(mContext,12f));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        vHeight=getHeight();
        vWight=getWidth();
        if (isDefaultView) {
            drawDefaultView(canvas, mContext.getResources().getString(com.briderel.R.string.no_data_tips_text));
        }else {
            try{
                drawFormation(canvas);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Centres the text: x is half the spare width, and the baseline is half of text height plus
     * view height. Both divisions are on ints, so odd values lose half a pixel. This method also
     * changes textPaint's size and colour.
     */
    private void drawDefaultView(Canvas canvas, String text){
        textPaint.setTextSize(UiUtils.spToPx(mContext,13f));
        textPaint.setColor(mContext.getResources().getColor(com.briderel.R.color.gray_little_color));
        Rect rect= new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        float startX=(vWight-rect.width())/2;
        canvas.drawText(text, startX, (rect.height()+vHeight)/2, textPaint);
    }


    private void drawFormation(Canvas canvas){
        // vWight and offSet are ints, so the division truncates before the result becomes a float.
        // For example, width 500 and offSet 15 give 485/9 = 53, and the left layout puts its
        // columns at 79.5, 185.5, 291.5 and 397.5.
        aWight = (vWight - offSet)/9;
        for (int i = 0; i < 4;i++){
            if (isLeft) {
                float left_x = aWight *  3/2 + aWight * 2 * i;
                drawLocationCircle(left_x, playTeam.get(i), canvas);
            }else {
                // Mirrors the order so the right team's column 3 comes first, and moves every
                // column right by offSet.
                float right_x = offSet + aWight *  3/2 + aWight * 2 * i;
                drawLocationCircle(right_x , playTeam.get(3 - i), canvas);
            }
        }
    }

    private void drawLocationCircle(float X, List<String> playNumbers,Canvas canvas){
        /**
         * 圆圈的间距
         */
        int offset = 0;
        // 便于在中间
        if (playNumbers.size() < 5){
            offset = UiUtils.dpToPx(15,mContext);
        }else {
            offset = UiUtils.dpToPx(8,mContext);
        }
        // The stack height is n circles of diameter 2mR plus n-1 gaps, and start_y splits the
        // remaining height evenly. For example, height 400, four entries, mR 30 and gap 45 give
        // 240+135 = 375, so start_y is 12.5 and the centres fall at 42.5, 147.5, 252.5 and 357.5.
        float start_y = (vHeight - playNumbers.size() * 2 * mR - (playNumbers.size() - 1) * offset)/2;
        for (int i = 0; i< playNumbers.size();i++){
            float Y = start_y + (i*2 + 1) * mR + i*offset;
            canvas.drawCircle(X, Y, mR, mPaint);
            Rect rect = new Rect();
            textPaint.getTextBounds(playNumbers.get(i), 0, playNumbers.get(i).length(), rect);
            int textHeight = rect.height();
            float textLength = textPaint.measureText(playNumbers.get(i));
            // Text is centred on the circle by shifting it left by half its measured width and
            // down by half its bound height.
            canvas.drawText(playNumbers.get(i), X - textLength/2, Y + textHeight/2, textPaint);
        }
    }



    public void setFormationData(List<List<String>> playNumbers){
        isDefaultView = false;
        this.playTeam=playNumbers;
        // 默认视图会改动文字画笔，这里恢复
        initPaint();
        this.invalidate();
    }

    /**
     * 设置为默认数据
     */
    public void setDefaultView() {
        // The formation list is kept; only the mode changes.
        isDefaultView = true;
        this.invalidate();
    }
}
