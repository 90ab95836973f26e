/*
 * Vertical scroll view that, on every move event, asks the ancestor three levels up to stop
 * intercepting touches, so that ancestor does not take over the drag.
 */
package com.briderel.component.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.ScrollView;

public class ChartScrollView extends ScrollView{
	
	public ChartScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		
		switch (ev.getAction()){
			case MotionEvent.ACTION_MOVE:
				if(getParent()!=null){
					ViewParent p=getParent().getParent();
					if(p!=null)
						p.getParent().requestDisallowInterceptTouchEvent(true);
				}
				break;
		}
		return super.onTouchEvent(ev);
	}
}
