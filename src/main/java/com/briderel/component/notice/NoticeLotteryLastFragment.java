/*
 * Inflates the last-draw panel only when the hosting activity is an ElevenSelectFive. For any
 * other host, view is not assigned here and its current value (null on first creation) is
 * returned. The inflater and the panel's parent LinearLayout are kept in fields.
 */
package com.briderel.component.notice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.elevenXuanFive.ElevenSelectFive;

import roboguice.fragment.RoboFragment;

public class NoticeLotteryLastFragment extends RoboFragment{
	
	protected View view;
    private Context activity;
    private LayoutInflater inflater;
    private LinearLayout parentView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		activity = getActivity();
		this.inflater = inflater;
		if(activity instanceof ElevenSelectFive){
			view = inflater.inflate(R.layout.test_view, container,false);
			parentView = (LinearLayout) view.findViewById(R.id.LotteryLastFragmentParentView);
		}
		
		return view;
	}

}
