/*
 * Gallery that fades and shrinks each child by its distance from the middle through static
 * transformations. Every constructor switches these on, so Gallery asks
 * getChildStaticTransformation() for each child on every layout pass. The reflection fields are
 * only read through the getters here and keep their defaults: off, no gap, ratio 0.4.
 */
package com.briderel.component;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * Gallery shown as a cover flow: the item in the middle is full size and the others get smaller
 * and fainter the further they are from it. Items may carry a reflection drawn by their
 * FancyCoverFlowItemWrapper.
 */
public class FancyCoverFlow extends Gallery {

    private static final float UNSELECTED_SCALE = 0.8f;
    private static final float UNSELECTED_ALPHA = 0.6f;

    private final Camera transformationCamera = new Camera();
    private boolean reflectionEnabled = false;
    private int reflectionGap = 0;
    private float reflectionRatio = 0.4f;

    public FancyCoverFlow(Context context) {
        super(context);
        setStaticTransformationsEnabled(true);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStaticTransformationsEnabled(true);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setStaticTransformationsEnabled(true);
    }

    public boolean isReflectionEnabled() {
        return reflectionEnabled;
    }

    public int getReflectionGap() {
        return reflectionGap;
    }

    public float getReflectionRatio() {
        return reflectionRatio;
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        int coverFlowCenter = getWidth() / 2;
        int childCenter = child.getLeft() + child.getWidth() / 2;
        // Guards the division below against a child that has not been laid out yet.
        int childWidth = child.getWidth() == 0 ? 1 : child.getWidth();
        // 0 in the middle, 1 one item width away and beyond.
        float distance = Math.min(1.0f, Math.abs(coverFlowCenter - childCenter) / (float) childWidth);

        t.clear();
        t.setTransformationType(Transformation.TYPE_BOTH);
        // Alpha and scale fall linearly with distance, e.g. a 100 px child 50 px off centre has
        // distance 0.5, alpha 0.8 and scale 0.9.
        t.setAlpha(1.0f - (1.0f - UNSELECTED_ALPHA) * distance);

        Matrix matrix = t.getMatrix();
        float scale = 1.0f - (1.0f - UNSELECTED_SCALE) * distance;
        transformationCamera.save();
        // The untouched camera yields an identity matrix, wiping whatever the reused
        // transformation held before.
        transformationCamera.getMatrix(matrix);
        transformationCamera.restore();
        int centerX = child.getWidth() / 2;
        int centerY = child.getHeight() / 2;
        // Scaling between the two translations keeps the child's centre in place.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postScale(scale, scale);
        matrix.postTranslate(centerX, centerY);
        // True tells Gallery to apply the transformation to this child.
        return true;
    }

    public static class LayoutParams extends Gallery.LayoutParams {
        public LayoutParams(int w, int h) {
            super(w, h);
        }
    }
}
