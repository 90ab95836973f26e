package com.briderel.component;

import android.view.animation.Interpolator;

/**
 * Ease-out curve for the curtain and pull-out moves: quick at first, settling gently at the end
 * (1 - (1 - t)^3).
 */
public class CustomInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        float rest = 1.0f - input;
        return 1.0f - rest * rest * rest;
    }
}
