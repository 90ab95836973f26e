/*
 * Lists skill articles for a single lottery, one row per SkillQueryBean with its title and update
 * time. The lottery name and code are fixed at construction. A tap goes through a
 * PlaySkillLotteryClickListener to openContent. openContent starts PlaySkillLotteryContentActivity
 * with the article id and the stored name and code.
 */
package com.briderel.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.information.PlaySkillLotteryContentActivity;
import com.briderel.model.SkillQueryBean;

import java.util.ArrayList;
import java.util.List;

public class PlaySkillLotteryAdapter extends BaseAdapter {

	/**
	 * Starts empty so getCount returns zero before any data is set.
	 */
	private List<SkillQueryBean> skillQueries = new ArrayList<SkillQueryBean>();
	private String lotName;
	private String lotNo;
	private Context context;
	private LayoutInflater inflater;

	public PlaySkillLotteryAdapter(Context context, String lotName, String lotNo) {
		this.context = context;
		this.lotName = lotName;
		this.lotNo = lotNo;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * The given list replaces the current one without notifyDataSetChanged, so the caller must
	 * refresh. A null list makes getCount throw.
	 */
	public void setSkillQueries(List<SkillQueryBean> skillQueries) {
		this.skillQueries = skillQueries;
	}

	public List<SkillQueryBean> getSkillQueries() {
		return skillQueries;
	}

	public int getCount() {
		return skillQueries.size();
	}

	public Object getItem(int position) {
		return skillQueries.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent){
		PlaySkillLotteryHolder holder = null;
		if (convertView == null) {
			holder = new PlaySkillLotteryHolder();
			convertView = inflater.inflate(R.layout.information_play_skill_lottery_list_item, null);
			holder.layoutView = (RelativeLayout) convertView.findViewById(R.id.playSkillLotteryListLayout);
			holder.titleView = (TextView) convertView.findViewById(R.id.textPlaySkillLotteryTitle);
			holder.timeView = (TextView) convertView.findViewById(R.id.textPlaySkillLotteryTime);
			convertView.setTag(holder);
		}else{
			holder = (PlaySkillLotteryHolder) convertView.getTag();
		}

		// The listener is rebuilt on each bind so a recycled row opens its current position.
		holder.layoutView.setOnClickListener(new PlaySkillLotteryClickListener(this, position));
		holder.titleView.setText(skillQueries.get(position).getTitle());
		holder.timeView.setText(skillQueries.get(position).getUpdateTime());
		return convertView;
	}

	/**
	 * The extras are "lotName", "id" and "lotNo". Any exception, such as an out-of-range position,
	 * is caught and printed, and nothing opens.
	 */
	void openContent(int position){
		try {
			String id = skillQueries.get(position).getId();
			Intent intent = new Intent(context, PlaySkillLotteryContentActivity.class);
			intent.putExtra("lotName", lotName);
			intent.putExtra("id", id);
			intent.putExtra("lotNo", lotNo);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	class PlaySkillLotteryHolder{
		public RelativeLayout layoutView;
		public TextView titleView;
		public TextView timeView;
	}
}
