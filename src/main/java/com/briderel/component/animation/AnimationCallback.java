/*
 * Declares a completion hook for subclasses and a shared static enabled flag.
 */
package com.briderel.component.animation;

public abstract class AnimationCallback {

	public abstract void onComplete();

	public static boolean enabled = true;

}
