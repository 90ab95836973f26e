/*
 * An ImageView whose content is clipped to a rounded rectangle before the image is drawn.
 */
package com.briderel.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 自定义View--可设置圆角的ImageView
 */
public class CustomFilletImage extends ImageView {
    /**
     * 分别是由左上角开始，绕顺时针旋转，依次8个点的半径
     */
    private float rids[] = {45, 45, 45, 45, 0, 0, 0, 0};
    private Paint paint = new Paint();

    /**
     * 需要两个参数的构造器，在解析布局文件的时候可被自动调用
     *
     * @param context :上下文
     * @param attrs   :属性参数
     */
    public CustomFilletImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
    }

    public CustomFilletImage(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
    }

    public CustomFilletImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radii are four x,y pairs starting at the top-left corner and going clockwise, so the
        // top two corners get a 45 px radius and the bottom two stay square; the path is rebuilt
        // on every draw so it follows the current size.
        Path clipPath = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        /**
         * 添加一个圆角矩形到path当中
         */
        clipPath.addRoundRect(new RectF(0, 0, w, h), rids, Path.Direction.CW);
        // The clip has to come before super.onDraw, or the image would be drawn with square
        // corners.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
