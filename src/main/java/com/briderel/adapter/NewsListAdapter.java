/*
 * Lists news entries for one request type, and each row shows a title and an update time. Entries
 * accumulate through addItems. getView binds a row, stores its position in the row layout's tag
 * and attaches an ExplainTouchListener built from this adapter and the holder. openNewsDetail
 * turns that stored position back into an entry id and starts LotteryNewsContentActivity, passing
 * the id and the request type as extras.
 */
package com.briderel.adapter;

import android.annotation.SuppressLint;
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
import com.briderel.activity.information.LotteryNewsContentActivity;
import com.briderel.model.NewsQueryBean;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Passed unchanged to the detail page as the requestType extra.
	 */
	private String requestType;
	private List<NewsQueryBean> items = new ArrayList<NewsQueryBean>();

	public NewsListAdapter(Context context, String requestType) {
		this.context = context;
		this.requestType = requestType;
	}

	/**
	 * Appends to the end of the current list, keeping earlier entries and any duplicates; this
	 * method does not call notifyDataSetChanged, so the displayed list changes only after that is
	 * called.
	 */
	public void addItems(List<NewsQueryBean> items) {
		this.items.addAll(items);
	}

	/**
	 * Returns the adapter's own list, not a copy, so changes made through it alter what the
	 * adapter shows and what openNewsDetail looks up.
	 */
	public List<NewsQueryBean> getItems() {
		return this.items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ResourceAsColor") @Override
	public View getView(int position, View convertView, ViewGroup parent) {

		NewsViewHolder holder = null;

		if (convertView == null) {
			holder = new NewsViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.information_lottery_news_list_item, null);
			holder.title = (TextView) convertView.findViewById(R.id.textLotteryNewsTitle);
			holder.arrow = (ImageView) convertView.findViewById(R.id.imgRight);
			holder.time = (TextView) convertView.findViewById(R.id.textLotteryNewsTime);
			holder.layout = (RelativeLayout) convertView.findViewById(R.id.lotteryNewsListLayout);
			convertView.setTag(holder);
		} else {
			holder = (NewsViewHolder) convertView.getTag();

		}
		holder.layout.setOnTouchListener(new ExplainTouchListener(this,holder));

		// The tag is rewritten on every bind, so after recycling it holds the row's current
		// position and not the position the view had before.
		holder.layout.setTag(position);
		holder.title.setText(items.get(position).getTitle());
		holder.time.setText(items.get(position).getUpdateTime());

		return convertView;
	}

	/**
	 * 打开新闻详情页面
	 */
	void openNewsDetail(RelativeLayout layout) {

		// The tag holds the boxed position and goes through toString and parseInt to become an
		// index into the same list again; for example, tag 3 selects the id of the fourth entry.
		String newsId = getItems().get(Integer.parseInt(layout.getTag().toString())).getId();

		Intent detail = new Intent();
		detail.setClass(context, LotteryNewsContentActivity.class);
		detail.putExtra("requestType", requestType);
		detail.putExtra("id", newsId);
		context.startActivity(detail);
	}


	class NewsViewHolder {
		RelativeLayout layout;
		TextView title;
		TextView time;
		ImageView arrow;
	}

}
