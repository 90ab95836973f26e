/*
 * Bar with one single-line TextView that cycles through a text array. showNext shows the current
 * text with a slide-in animation and, when there is more than one text, posts itself again through
 * the handler after SHOW_TIME. setTextArray and the attach and detach callbacks remove the pending
 * runnable before posting, so only one chain runs at a time and none runs while detached.
 */
package com.velrevel.componet;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.RecommendUtil;

/**
 * One-line text bar that shows its texts one after the other, sliding each new one in from below
 * every 3 seconds.
 */
public class JdScrollTextViewLayout extends LinearLayout {

	private static final long SHOW_TIME = 3000;

	private TextView mTextView;
	private String[] mTextArray;
	private int mIndex = 0;
	private RecommendUtil jdPublicMethod;
	private final Handler mHandler = new Handler();

	private final Runnable nextText = new Runnable() {
		@Override
		public void run() {
			showNext();
		}
	};

	public JdScrollTextViewLayout(Context context) {
		super(context);
		init(context);
	}

	public JdScrollTextViewLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setGravity(Gravity.CENTER_VERTICAL);
		mTextView = new TextView(context);
		mTextView.setSingleLine(true);
		mTextView.setEllipsize(TextUtils.TruncateAt.END);
		addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setJdPublicMethod(RecommendUtil jdPublicMethod) {
		this.jdPublicMethod = jdPublicMethod;
	}

	/**
	 * Texts may hold simple html. With one text it stays; with more they take turns.
	 */
	public void setTextArray(String[] textArray) {
		// Drops a pending switch from the old array so the new one starts at index 0.
		mHandler.removeCallbacks(nextText);
		mTextArray = textArray;
		mIndex = 0;
		if (textArray == null || textArray.length == 0) {
			mTextView.setText("");
			return;
		}
		showNext();
	}

	private void showNext() {
		// The modulo wraps the index: with three texts the order shown is 0, 1, 2, 0 and so on.
		mIndex = mIndex % mTextArray.length;
		mTextView.setText(Html.fromHtml(mTextArray[mIndex]));
		mIndex++;
		// Before the first layout the height is 0, so the line height is used as the slide
		// distance instead.
		int height = getHeight() > 0 ? getHeight() : mTextView.getLineHeight();
		// The text starts one bar height below its place and slides up to it in 500 ms.
		TranslateAnimation showAnimation = new TranslateAnimation(0, 0, height, 0);
		showAnimation.setDuration(500);
		mTextView.startAnimation(showAnimation);
		if (mTextArray.length > 1) {
			mHandler.postDelayed(nextText, SHOW_TIME);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Reattaching restarts the timing from a full interval; the texts resume from mIndex
		// rather than from the first.
		mHandler.removeCallbacks(nextText);
		if (mTextArray != null && mTextArray.length > 1) {
			mHandler.postDelayed(nextText, SHOW_TIME);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		mHandler.removeCallbacks(nextText);
	}
}
