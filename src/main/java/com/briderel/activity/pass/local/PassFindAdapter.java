/*
 * Feeds a ListView from a list of PassFindBean rows, each showing an icon, a title and a
 * description. getView inflates a row only when no recycled view is given, and keeps its views in
 * a PassFindViewHolder stored as the row's tag. The holder's constructor attaches one
 * PassFindItemClickListener. That listener reads the holder's position and this adapter's two link
 * fields to pick the page to open.
 */
package com.briderel.activity.pass.local;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.pass.PassFindBean;

import java.util.ArrayList;
import java.util.List;

public class PassFindAdapter extends BaseAdapter{
	
	Context context;
	
	/**
	 * Page opened for row 0; the NBA link below is opened for row 2. PassFindItemClickListener
	 * chooses between them.
	 */
	String leagueVideoUrl = "https://m.lottery-site.example/yc/eventStatic/androidUrgency/leagueVideo/index.html?clientLogin=true&h5ControlTitle=true&backH5Control=true";
	String nbaVideoUrl = "https://m.lottery-site.example/yc/eventStatic/androidUrgency/NBAregular17/index.html?clientLogin=true&backH5Control=true&h5ControlTitle=true";
	
	public PassFindAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}


	private List<PassFindBean> passList = new ArrayList<>();

	public List<PassFindBean> getPassList() {
		return passList;
	}


	/**
	 * Swaps the backing list by reference and does not notify the ListView itself, so the caller
	 * has to trigger a redraw.
	 */
	public void setPassList(List<PassFindBean> passList) {
		this.passList = passList;
	}

	private LayoutInflater inflater;
	@Override
	public int getCount() {
		return passList.size();
	}

	@Override
	public Object getItem(int i) {
		return passList.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Row ids are plain positions, so an id changes whenever rows are reordered.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {

		PassFindViewHolder holder = null;
		if (view == null) {
			view = inflater.inflate(R.layout.qmyq_pass_find_main_list_item, null);
			holder = new PassFindViewHolder(view);
			holder.iconView = (ImageView) view.findViewById(R.id.arenaMainListIcon);
			holder.arrowView = (ImageView) view.findViewById(R.id.imgRight);
			holder.nameText = (TextView) view.findViewById(R.id.textLotteryName);
			holder.tipText = (TextView) view.findViewById(R.id.textTip);


			view.setTag(holder);
		} else {
			holder = (PassFindViewHolder) view.getTag();
		}
		// Set on every bind because a recycled row's holder, and with it the single click
		// listener, now serves row i.
		holder.position = i;
		holder.iconView.setBackgroundResource(passList.get(i).getImageInt());
		holder.nameText.setText(passList.get(i).getTitleStr());
		holder.tipText.setText(passList.get(i).getDescribeStr());
		return view;
	}


	class PassFindViewHolder {
		public PassFindViewHolder(View view) {
			layout = (RelativeLayout) view.findViewById(R.id.arenaMainListLayout);
			layout.setOnClickListener(new PassFindItemClickListener(this, PassFindAdapter.this));
		}

		RelativeLayout layout;
		ImageView arrowView;
		ImageView iconView;
		TextView nameText;
		int position;
		TextView tipText;
	}
}
