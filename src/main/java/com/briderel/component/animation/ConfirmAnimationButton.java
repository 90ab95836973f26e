/*
 * Image view that draws an animated confirmation tick. startAnimation measures the view, rebuilds
 * the tick path and runs a ValueAnimator from 1 to 0 for duration ms.
 * ConfirmAnimatorUpdateListener turns each value into a dash offset on okPaint and invalidates, so
 * onDraw reveals the tick bit by bit over two circles. ConfirmAnimatorListener calls
 * animationStopListener when the animator ends.
 */
package com.briderel.component.animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.briderel.R;

/**
 * 确定按钮
 */
public class ConfirmAnimationButton extends ImageView {
    /**
     * Horizontal offset that centres a height-sized square in the view; a 300x100 view gives 100.
     */
    private int default_two_circle_distance;

    private Context mContext;

    private Paint paint;
    private int width;
    private int height;
    private int duration = 1000;
    //画OK符号对应的画笔
    Paint okPaint;
    //画OK符号的定义的路径
    private Path path=new Path();
    //用来画OK符号的路径
    PathMeasure pathMeasure;
    // 用来描述OK
    PathEffect effect;
    // 标记是否开始画对错符号
    boolean startDrawOk=false;

    private ValueAnimator animator_draw_ok;

    /**
     * Must be set before startAnimation, because ConfirmAnimatorListener calls it with no null
     * check.
     */
    AnimationStopListener animationStopListener;


    public void setAnimationStopListener(AnimationStopListener animationStopListener) {
        this.animationStopListener = animationStopListener;
    }

    public ConfirmAnimationButton(Context context) {
        this(context,null);
    }

    public ConfirmAnimationButton(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Before layout getWidth and getHeight return 0, so the sizes and path built here are empty;
     * startAnimation recomputes them.
     */
    public ConfirmAnimationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext=context;
        width=getWidth();
        height=getHeight();
        default_two_circle_distance =(width-height)/2;
        initPaint();
        initOk();

    }

    //开始动画
    public void startAnimation() {
        // By the time the animation starts the view is laid out, so the real size is read here.
        width=getWidth();
        height=getHeight();
        default_two_circle_distance =(width-height)/2;
        initOk();
        // The value becomes the dash phase: at 1 the whole dash is shifted off the path (hidden),
        // and at 0 the tick is fully drawn.
        animator_draw_ok=ValueAnimator.ofFloat(1,0);
        animator_draw_ok.setDuration(duration);
        animator_draw_ok.addUpdateListener(new ConfirmAnimatorUpdateListener(this));
        animator_draw_ok.addListener(new ConfirmAnimatorListener(this));
        animator_draw_ok.start();
    }

    private void initPaint() {
        //初始化一个画笔，用来画底下带颜色的园
        paint=new Paint();
        paint.setStrokeWidth(6);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        //初始化一个画笔，用来画最后的对号
        okPaint=new Paint();
        okPaint.setStrokeWidth(4);
        okPaint.setStyle(Paint.Style.STROKE);
        okPaint.setAntiAlias(true);
        okPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing custom is drawn until the first animator update sets startDrawOk.
        if(startDrawOk){
            paint.setColor(Color.WHITE);
            // Both circles are centred in the view with height/2 as their radius, matching the
            // height-sized square the tick is laid out in. The inner circle at height/2.3 leaves a white ring.
            canvas.drawCircle(width/2, height/2, height/2, paint);
            paint.setColor(mContext.getResources().getColor(R.color.common_btn_shot_def));
            canvas.drawCircle(width/2, height/2, (int)(height/2.3),paint);
            canvas.drawPath(path, okPaint);
        }
    }

    /**
     * Lays out the tick in the height square, using integer division left to right. With height
     * 100 and offset 100 the points are (136,50), (150,60) and (166,40).
     */
    private void initOk(){
        path.moveTo(0+default_two_circle_distance+height/8*3, height/2);
        path.lineTo(default_two_circle_distance+height/2, height/5*3);
        path.lineTo(default_two_circle_distance+ height / 3 * 2, height / 5 * 2);
        pathMeasure=new PathMeasure(path, true);
    }


    /**
     * Called once when the tick animation ends.
     */
    public interface AnimationStopListener {
        void onAnimationStop();
    }
}
