/*
 * Shows a run of overlay guide pages, one layout resource at a time, inside a parent ViewGroup.
 * initGuid shows the run at most once per preference key, while resetGuid shows it again without
 * that check. Both store the parent, target view, layouts and event prefix in fields that the
 * package-private listener classes read, and they set guidIndex back to 0. chooseToShowGuid
 * inflates the page at guidIndex and attaches the next-page listeners to it, or the last-page
 * listeners if it is the final page. closeGuid then either removes the page at once or shrinks it
 * toward locationView.
 */
package com.briderel.component.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.nibbana.classroom.R;

import storage.PreferenceStore;

public class NoviceGuidanceView extends LinearLayout {
	
	Context mContext;
	private LayoutInflater layoutInflater;
	private int[] guidLayoutId;
	ViewGroup parentLayout;
	View guideView;
	private View locationView;
	/**
	 * Zero-based index into guidLayoutId of the page being shown; GuideCancelListener and
	 * GuideNextListener raise it.
	 */
	int guidIndex = 0;
	private PreferenceStore preferenceStore;
	String analyseString;

	public NoviceGuidanceView(Context context) {
		super(context);
		mContext = context;
		layoutInflater = LayoutInflater.from(mContext);
	}

	public NoviceGuidanceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		layoutInflater = LayoutInflater.from(mContext);
	}

	/**
	 * @param locationView 参考的哪个View
	 */
	public void initGuid(ViewGroup viewGroup,View locationView, PreferenceStore store, int[] guidLayoutId, String key,String headString) {
		try {
			// show the guide only once per key
			if (!store.getBoolean("addInfo", key, false)) {
				// The flag is written before the guide is built, so a failure inside setGuid,
				// which the catch below swallows, still stops the guide from showing later.
				store.putBoolean("addInfo", key, true);
				setGuid(viewGroup,locationView, store, guidLayoutId,headString);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 不用校验直接显示引导界面
	 */
	public void resetGuid(ViewGroup viewGroup,View locationView, PreferenceStore store, int[] guidId,String headString) {
		try {
			setGuid(viewGroup,locationView, store, guidId,headString);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setGuid(ViewGroup viewGroup,View locationView, PreferenceStore store, int[] guidId,String headString) {
		preferenceStore = store;
		guidLayoutId = guidId;
		analyseString=headString;
		parentLayout=viewGroup;
		this.locationView = locationView;
		// Each call starts again from the first page, even if an earlier run stopped partway
		// through.
		guidIndex = 0;
		// With no layouts the fields are still set, but nothing is added to the parent.
		if (guidLayoutId == null || guidLayoutId.length == 0) {
			return;
		}
		
		chooseToShowGuid(guidIndex);

	}

	final void chooseToShowGuid(int index) {
		// The last index gets the listeners that close the guide; for three layouts, index 2 uses
		// setLastGuid and indices 0 and 1 use setGuidView.
		if (index == guidLayoutId.length - 1) {
			parentLayout.addView(setLastGuid(guidLayoutId[index]));
		} else {
			parentLayout.addView(setGuidView(guidLayoutId[index]));
		}
	}

	private View setGuidView(int resId) {

		// Inflating with a null root means the layout's own root layout params are not applied
		// when the page is added to parentLayout.
		guideView=LayoutInflater.from(mContext).inflate(resId,null);

		// Every guide layout must contain both guideCancelBtn and confirmBtn, or the
		// setOnClickListener calls below fail on a null view.
		View cancelButton = guideView.findViewById(R.id.guideCancelBtn);
		View nextButton = guideView.findViewById(R.id.confirmBtn);
		cancelButton.setOnClickListener(new GuideCancelListener(this));
		nextButton.setOnClickListener(new GuideNextListener(this));
		guideView.setOnClickListener(new GuideBlankClickListener(this));
		return guideView;
	}

	private View setLastGuid(int resId) {
		guideView = layoutInflater.inflate(resId, null);
		View cancelButton = guideView.findViewById(R.id.guideCancelBtn);
		View nextButton = guideView.findViewById(R.id.confirmBtn);
		cancelButton.setOnClickListener(new LastGuideCancelListener(this));
		nextButton.setOnClickListener(new LastGuideConfirmListener(this));
		guideView.setOnClickListener(new LastGuideBlankClickListener(this));
		return guideView;
	}

	final void closeGuid() {
		// Without a target view the page is removed at once; otherwise removal is left to the
		// animation's end listener.
		if (locationView == null) {
			parentLayout.removeView(guideView);
		} else {
			reduceScaleAnimation();
		}
	}

	
	/**
	 * 缩小动画
	 */
	private void reduceScaleAnimation() {
		ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 0);
		scaleAnimation.setDuration(500);
		int scaledLocation[] = new int[2];
		locationView.getLocationOnScreen(scaledLocation);
		int RootLayoutLocation[] = new int[2];
		guideView.getLocationOnScreen(RootLayoutLocation);
		// The offset runs from guideView's top-left corner to the centre of locationView. For
		// example, with guideView at (0,100) and locationView at (40,300) sized 80x20, x = 0+40+40
		// = 80 and y = -100+300+10 = 210.
		float x = -RootLayoutLocation[0] + scaledLocation[0]
				+ locationView.getWidth() / 2;
		float y = -RootLayoutLocation[1] + scaledLocation[1]
				+ locationView.getHeight() / 2;
		TranslateAnimation translateAnimation = new TranslateAnimation(0, x, 0,
				y);
		translateAnimation.setDuration(500);

		// The scale has no pivot, so it shrinks toward the top-left corner, and the translation
		// carries that corner to the target's centre.
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(scaleAnimation);
		animationSet.addAnimation(translateAnimation);

		guideView.startAnimation(animationSet);
		// Both animations last 500 ms, so the end of the scale marks the end of the whole shrink.
		scaleAnimation.setAnimationListener(new GuideShrinkEndListener(this));
	}

	

}
