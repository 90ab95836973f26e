/*
 * Inflates the ball chart layout and returns it as the fragment's view, keeping the host activity
 * in a field. The click listener it declares has an empty body, so clicks routed to it change
 * nothing.
 */
package com.briderel.component.notice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nibbana.classroom.R;

import roboguice.fragment.RoboFragment;

/**
 * 数字整合彩球展示图
 * 
 */
public class NumberNoticeBallFragment extends RoboFragment implements View.OnClickListener{
	
    private Context activity;
    protected View view;
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		activity = getActivity();
		view = inflater.inflate(R.layout.lottery_notice_ball_chart_fragment, container,false);
		
		return view;
	}
	
	@Override
	public void onClick(View view) {
	}

}
