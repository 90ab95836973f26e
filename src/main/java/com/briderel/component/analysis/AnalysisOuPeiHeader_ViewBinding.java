/*
 * Binds an AnalysisOuPeiHeader's gallery, placeholder, both column headers and no-data text from a
 * source view. It also attaches one listener object to each of the three tabs: odds, Kelly and
 * filter. Each listener is built with this binding and the target. The tab views are kept only so
 * unbind can detach their listeners. unbind clears target first, so calling it twice throws
 * IllegalStateException.
 */
package com.briderel.component.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nibbana.classroom.R;

public class AnalysisOuPeiHeader_ViewBinding implements Unbinder {
	private AnalysisOuPeiHeader target;

	private View oddsTab;
	private View kellyTab;
	private View filterTab;

	@UiThread
	public AnalysisOuPeiHeader_ViewBinding(AnalysisOuPeiHeader target) {
		// Without a separate source, ids are searched under the header view itself.
		this(target, target);
	}

	@UiThread
	public AnalysisOuPeiHeader_ViewBinding(final AnalysisOuPeiHeader target, View source) {
		this.target = target;
		target.galleryView = Utils.findRequiredViewAsType(source, R.id.galleryView, "field 'galleryView'", LinearLayout.class);
		target.noGalleryView = Utils.findRequiredViewAsType(source, R.id.noGalleryView, "field 'noGalleryView'", TextView.class);
		// oddsHeader and kellyHeader are declared as plain View, so the untyped lookup is enough.
		target.oddsHeader = Utils.findRequiredView(source, R.id.odds_header, "field 'oddsHeader'");
		target.kellyHeader = Utils.findRequiredView(source, R.id.kelly_header, "field 'kellyHeader'");
		target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", TextView.class);

		// A missing tab id throws, with the handler name in the message.
		oddsTab = Utils.findRequiredView(source, R.id.tab_odds, "method 'onViewClicked'");
		oddsTab.setOnClickListener(new OuPeiHeaderFirstClickListener(this, target));
		kellyTab = Utils.findRequiredView(source, R.id.tab_kelly, "method 'onViewClicked'");
		kellyTab.setOnClickListener(new OuPeiHeaderSecondClickListener(this, target));
		filterTab = Utils.findRequiredView(source, R.id.filterLayout, "method 'onViewClicked'");
		filterTab.setOnClickListener(new OuPeiHeaderThirdClickListener(this, target));
		
	}

	@CallSuper
	@Override
	public void unbind() {
		AnalysisOuPeiHeader target = this.target;
		// The null check stops a second unbind before any field is touched.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.galleryView = null;
		target.noGalleryView = null;
		target.oddsHeader = null;
		target.kellyHeader = null;
		target.noDataView = null;

		// Listeners are removed before the fields are dropped, so the tabs no longer refer to this
		// binding or the header.
		oddsTab.setOnClickListener(null);
		oddsTab = null;
		kellyTab.setOnClickListener(null);
		kellyTab = null;
		filterTab.setOnClickListener(null);
		filterTab = null;
	}
}
