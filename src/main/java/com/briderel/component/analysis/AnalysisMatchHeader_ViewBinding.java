/*
 * Binds an AnalysisMatchHeader's view fields and tab click handlers from a source view, and
 * releases them again in unbind. The constructor looks up five required views by id and writes
 * them straight into the target's fields. It then finds four tab views and gives each its own
 * listener object, built with this binding and the target. The tab views are kept in fields so
 * that unbind can detach their listeners. unbind works once per binding; it clears target first,
 * so a second call throws IllegalStateException.
 */
package com.briderel.component.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nibbana.classroom.R;

/**
 * 比分赛事分析headerView ioc
 */
public class AnalysisMatchHeader_ViewBinding implements Unbinder {
	private AnalysisMatchHeader target;

	private View allIntegralTab;
	private View homeIntegraTab;
	private View guestIntegraTab;
	private View latelySixMatchTab;
	@UiThread
	public AnalysisMatchHeader_ViewBinding(AnalysisMatchHeader target) {
		// With no separate source, the target view itself is the root that every id is searched
		// under.
		this(target, target);
	}

	@UiThread
	public AnalysisMatchHeader_ViewBinding(final AnalysisMatchHeader target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is absent or the view has another type, and the
		// quoted name appears in that error message.
		target.galleryView = Utils.findRequiredViewAsType(source, R.id.galleryView, "field 'galleryView'", LinearLayout.class);
		target.noGalleryView = Utils.findRequiredViewAsType(source, R.id.noGalleryView, "field 'noGalleryView'", TextView.class);
		target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", RadioGroup.class);
		target.listHeader = Utils.findRequiredViewAsType(source, R.id.listHeader, "field 'listHeader'", LinearLayout.class);
		target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", TextView.class);
		// The quoted text names the handler in the error raised when the tab id cannot be found.
		allIntegralTab = Utils.findRequiredView(source, R.id.tab_all_integral, "method 'onViewClicked'");
		allIntegralTab.setOnClickListener(new MatchHeaderFirstClickListener(this, target));
		homeIntegraTab = Utils.findRequiredView(source, R.id.tab_home_integra, "method 'onViewClicked'");
		homeIntegraTab.setOnClickListener(new MatchHeaderSecondClickListener(this, target));
		guestIntegraTab = Utils.findRequiredView(source, R.id.tab_guest_integra, "method 'onViewClicked'");
		guestIntegraTab.setOnClickListener(new MatchHeaderThirdClickListener(this, target));
		latelySixMatchTab = Utils.findRequiredView(source, R.id.tab_lately_six_match, "method 'onViewClicked'");
		latelySixMatchTab.setOnClickListener(new MatchHeaderFourthClickListener(this, target));
		
	}


	@CallSuper
	@Override
	public void unbind() {
		AnalysisMatchHeader target = this.target;
		// A null target means unbind already ran, so the repeat call fails here before touching
		// any field.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.galleryView = null;
		target.noGalleryView = null;
		target.tabs = null;
		target.listHeader = null;
		target.noDataView = null;

		// Each listener is detached before its field is dropped, so the view no longer holds a
		// listener that refers to this binding and the target.
		allIntegralTab.setOnClickListener(null);
		allIntegralTab = null;
		homeIntegraTab.setOnClickListener(null);
		homeIntegraTab = null;
		guestIntegraTab.setOnClickListener(null);
		guestIntegraTab = null;
		latelySixMatchTab.setOnClickListener(null);
		latelySixMatchTab = null;
	}
}
