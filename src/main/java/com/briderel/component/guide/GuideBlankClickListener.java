/*
 * Click listener for the root of each non-last guide page; its empty onClick keeps taps on the
 * page from reaching views beneath it.
 */
package com.briderel.component.guide;

import android.view.View;

class GuideBlankClickListener implements View.OnClickListener {

	NoviceGuidanceView guidanceView;
	
	GuideBlankClickListener(NoviceGuidanceView guidanceView){
		this.guidanceView=guidanceView;
	}
	
	@Override
	public void onClick(View v) {
	}
}
