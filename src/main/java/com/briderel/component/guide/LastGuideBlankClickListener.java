/*
 * Click listener for the root of the last guide page; its empty onClick keeps taps on the page
 * from reaching views beneath it.
 */
package com.briderel.component.guide;

import android.view.View;

class LastGuideBlankClickListener implements View.OnClickListener {

	NoviceGuidanceView guidanceView;
	
	LastGuideBlankClickListener(NoviceGuidanceView guidanceView){
		this.guidanceView=guidanceView;
	}
	
	@Override
	public void onClick(View v) {
	}

}
