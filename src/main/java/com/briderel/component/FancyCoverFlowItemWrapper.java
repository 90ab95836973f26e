/*
 * Wraps its first child and, with reflections on, measures extra room below it and paints there a
 * flipped copy of the child's lower part, faded by a gradient. The setters request a layout so
 * that onMeasure() picks up the new size. dispatchDraw() builds the reflection again into a fresh
 * bitmap on every draw pass.
 */
package com.briderel.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds one item of a FancyCoverFlow and, when reflections are on, draws a fading mirror image of
 * it below, reflectionGap px away and reflectionRatio of its height.
 */
public class FancyCoverFlowItemWrapper extends ViewGroup {

    private boolean reflectionEnabled = false;
    private int reflectionGap = 0;
    private float reflectionRatio = 0.4f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fadePaint = new Paint();

    public FancyCoverFlowItemWrapper(Context context) {
        super(context);
        setWillNotDraw(false);
        // DST_IN keeps the drawn reflection only as far as the gradient's alpha goes, so it fades
        // from 0x70 at its top to clear at its bottom.
        fadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setReflectionEnabled(boolean reflectionEnabled) {
        // A layout is requested only on a real change here; gap and ratio always request one.
        if (this.reflectionEnabled != reflectionEnabled) {
            this.reflectionEnabled = reflectionEnabled;
            requestLayout();
        }
    }

    public void setReflectionGap(int reflectionGap) {
        this.reflectionGap = reflectionGap;
        requestLayout();
    }

    public void setReflectionRatio(float reflectionRatio) {
        this.reflectionRatio = reflectionRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();
            if (reflectionEnabled) {
                // E.g. a 200 px child with gap 4 and ratio 0.4 measures 200 + 4 + 80 = 284.
                height += reflectionGap + (int) (height * reflectionRatio);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            // The child sits at the top; the space below it is left for the reflection.
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!reflectionEnabled || getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        int width = child.getWidth();
        int reflectionHeight = (int) (child.getHeight() * reflectionRatio);
        if (width <= 0 || reflectionHeight <= 0) {
            return;
        }
        Bitmap reflection = Bitmap.createBitmap(width, reflectionHeight, Bitmap.Config.ARGB_8888);
        Canvas reflectionCanvas = new Canvas(reflection);
        // The lower part of the child, flipped upside down.
        reflectionCanvas.translate(0, reflectionHeight);
        // The three steps map child row y to h - y, so with h = 200 and a reflection 80 tall, the
        // child's bottom row 200 lands at the bitmap's top and row 120 at its bottom.
        reflectionCanvas.scale(1, -1);
        reflectionCanvas.translate(0, -(child.getHeight() - reflectionHeight));
        child.draw(reflectionCanvas);
        // Back to identity, so the fade rectangle covers the bitmap in its own coordinates.
        reflectionCanvas.setMatrix(new Matrix());
        fadePaint.setShader(new LinearGradient(0, 0, 0, reflectionHeight, 0x70ffffff, 0x00ffffff, Shader.TileMode.CLAMP));
        reflectionCanvas.drawRect(0, 0, width, reflectionHeight, fadePaint);
        // Drawn below the child after the gap, inside the extra height that onMeasure() reserved.
        canvas.drawBitmap(reflection, 0, child.getHeight() + reflectionGap, paint);
        // A hardware-accelerated canvas records the bitmap to draw later, so the bitmap is
        // recycled only on a software canvas.
        if (!canvas.isHardwareAccelerated()) {
            reflection.recycle();
        }
    }
}
