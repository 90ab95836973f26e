/*
 * Declares two animation hooks, for a selection and a single ball, plus a public callback field.
 */
package com.briderel.component.pojo;

import com.briderel.component.animation.AnimationCallback;

public abstract class BallAnimationHost {
    public AnimationCallback animation;

    public abstract void animateSelection(int firstId, int[] ids);

    public abstract void animateBall(int id);
}
