/*
 * Inflates the no-network layout and makes its root view call the retry callback on any tap.
 */
package com.briderel.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.nibbana.classroom.R;

public class NoNetViewFactory {

    private Context context;
    /**
     * Read by NoNetClickListener on each tap, so it must be set before the view is tapped, and a
     * later setRetryCallback still takes effect.
     */
    NoNetRetryListener retryCallback;
    public void setRetryCallback(NoNetRetryListener retryCallback) {
        this.retryCallback = retryCallback;
    }

    public NoNetViewFactory(Context context) {
        this.context = context;
    }
    
    /**
     * Replaces the constructor's context with the one passed here. Each call inflates a new view
     * with its own listener.
     */
    public View createView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.no_net_layout, null);
        view.setOnClickListener(new NoNetClickListener(this));
        return view;
    }

    public interface NoNetRetryListener {
        void onRetry();
    }
}
