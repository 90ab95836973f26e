/*
 * Builds a clickable no-network placeholder view and passes taps to a RetryListener through
 * NoNetRetryClickListener. setListener must be called before the view is tapped, because the click
 * handler calls whatever listener the field holds.
 */
package com.velrevel.componet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.util2.ResourceHelper;

public class NoNetView {
	private Context context;

	public NoNetView(Context context) {
		this.context = context;
	}

	RetryListener listener;

	public void setListener(RetryListener listener) {
		this.listener = listener;
	}

	public interface RetryListener {
		public void onRetry();
	}

	/**
	 * The context argument replaces the one given to the constructor; the layout is inflated with
	 * no parent.
	 */
	public View createNoNetView(Context context) {
		this.context = context;

		LayoutInflater inflater = LayoutInflater.from(context);
		View nodataview = inflater.inflate(
				ResourceHelper.getInstance(context)
						.getLayoutResId("recommend_no_net_layout"), null);
		nodataview.setOnClickListener(new NoNetRetryClickListener(this));
		return nodataview;
	}
}
