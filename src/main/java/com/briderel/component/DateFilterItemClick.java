/*
 * Passes the tapped row's position to the popup's listener, then closes the popup; show installs
 * it, and the listener must already be set.
 */
package com.briderel.component;

import android.view.View;
import android.widget.AdapterView;

class DateFilterItemClick implements AdapterView.OnItemClickListener {
	
	final DateFilterPopup popup;
	
	DateFilterItemClick(DateFilterPopup popup){
		this.popup = popup;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		popup.listener.onDateSelected(position);
		popup.dismiss();
	}
}
