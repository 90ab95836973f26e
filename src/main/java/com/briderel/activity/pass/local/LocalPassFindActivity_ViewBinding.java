/*
 * Binds the views of a LocalPassFindActivity layout to the activity's fields, and clears them
 * again later. One of the two constructors must run first. It stores the activity and fills eight
 * view fields by id from a source view. unbind() then nulls those same fields and the stored
 * target. Because the target is cleared, unbind() can succeed only once for each binding.
 */
package com.briderel.activity.pass.local;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nibbana.classroom.R;

public class LocalPassFindActivity_ViewBinding implements Unbinder {
	private LocalPassFindActivity target;

	@UiThread
	public LocalPassFindActivity_ViewBinding(LocalPassFindActivity target) {
		// Uses the window's decor view as the search root, so the activity's content view must
		// already be set when this constructor runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LocalPassFindActivity_ViewBinding(LocalPassFindActivity target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing or the view is not of the given class, and the
		// quoted field name appears in that error.
		target.backFinishBtn = Utils.findRequiredViewAsType(source, R.id.backFinishBtn, "field 'backFinishBtn'",
				Button.class);
		target.topSelectBtn = Utils.findRequiredViewAsType(source, R.id.topSelectBtn, "field 'topSelectBtn'",
				TextView.class);
		target.topImageViewUp = Utils.findRequiredViewAsType(source, R.id.topImageViewUp, "field 'topImageViewUp'",
				ImageView.class);
		target.topTitleText = Utils.findRequiredViewAsType(source, R.id.topTitleText, "field 'topTitleText'",
				TextView.class);
		target.topCenterLayout = Utils.findRequiredViewAsType(source, R.id.topCenterLayout, "field 'topCenterLayout'",
				RelativeLayout.class);
		target.topCenterTitle = Utils.findRequiredViewAsType(source, R.id.topCenterTitle, "field 'topCenterTitle'",
				TextView.class);
		target.imageTopTexture = Utils.findRequiredViewAsType(source, R.id.imageTopTexture, "field 'imageTopTexture'",
				ImageView.class);
		target.myList = Utils.findRequiredViewAsType(source, R.id.myList, "field 'myList'", ListView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LocalPassFindActivity target = this.target;
		// A null target means unbind() has already run, so a second call fails loudly instead of
		// doing nothing.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.backFinishBtn = null;
		target.topSelectBtn = null;
		target.topImageViewUp = null;
		target.topTitleText = null;
		target.topCenterLayout = null;
		target.topCenterTitle = null;
		target.imageTopTexture = null;
		target.myList = null;
	}
}
