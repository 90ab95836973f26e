/*
 * Lists lottery codes, one row per code. Each row shows an icon looked up in iconResMap, and a
 * title taken from seriesLabelMap when the code is there, otherwise from getLotteryName. A tap
 * reaches openPlaySkill through a PlaySkillClickListener bound to the row position. openPlaySkill
 * starts PlaySkillLotteryActivity with the code and its name as the extras "lotNo" and "lotName".
 */
package com.briderel.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.information.PlaySkillLotteryActivity;
import com.briderel.constants.LotteryManager;

import java.util.List;

/**
 * 购彩技巧adapter
 */
public class PlaySkillAdapter extends BaseAdapter {

	/**
	 * Row order follows this list, and openPlaySkill reads it again by position.
	 */
	private List<String> skillCodes;
	private Context context;
	private LayoutInflater inflater;
	private LotteryManager lotteryConstants;

	public PlaySkillAdapter(Context context, List<String> skillCodes, LotteryManager lotteryConstants) {
		this.context = context;
		this.skillCodes = skillCodes;
		this.lotteryConstants = lotteryConstants;
		this.inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		// There is no null guard, so the list must be non-null.
		return skillCodes.size();
	}

	public Object getItem(int position) {
		// Always null; rows read skillCodes directly.
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent){
		PlaySkillHolder holder = null;
		if (convertView == null) {
			holder = new PlaySkillHolder();
			convertView = inflater.inflate(R.layout.information_play_skill_list_item, null);
			holder.layoutView = (RelativeLayout) convertView.findViewById(R.id.playSkillListLayout);
			holder.lotteryIcon = (ImageView) convertView.findViewById(R.id.imgLotteryIcon);
			holder.titleView = (TextView) convertView.findViewById(R.id.textPlaySkillTitle);
			convertView.setTag(holder);
		}else{
			holder = (PlaySkillHolder) convertView.getTag();
		}

		// The listener is replaced on each bind because a recycled row would otherwise open the
		// position it was first bound to.
		holder.layoutView.setOnClickListener(new PlaySkillClickListener(this, position));
		holder.layoutView.setTag(position);
		// iconResMap must hold every code in the list; a missing code returns null, and intValue
		// then throws NullPointerException.
		holder.lotteryIcon.setImageResource(lotteryConstants.iconResMap.get(skillCodes.get(position)).intValue());
		// A series label takes precedence over the plain lottery name.
		if(lotteryConstants.seriesLabelMap.containsKey(skillCodes.get(position))){
			holder.titleView.setText(lotteryConstants.seriesLabelMap.get(skillCodes.get(position)));
		} else {
			holder.titleView.setText(lotteryConstants.getLotteryName(skillCodes.get(position)));
		}

		return convertView;
	}

	final void openPlaySkill(int position){
		// Any exception, such as an out-of-range position or a start failure, is caught and
		// printed, so the tap simply does nothing.
		try {
			String lotNo = skillCodes.get(position);
			Intent intent = new Intent(context, PlaySkillLotteryActivity.class);
			intent.putExtra("lotNo", lotNo);
			intent.putExtra("lotName", lotteryConstants.getLotteryName(lotNo));
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	class PlaySkillHolder{
		public RelativeLayout layoutView;
		public ImageView lotteryIcon;
		public TextView titleView;
	}
}
