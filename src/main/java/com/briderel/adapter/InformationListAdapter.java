/*
 * Shows a fixed menu of information sections, where each row is an icon and a title taken by
 * position from two parallel inputs. getView builds or recycles a row, binds its icon and text,
 * and attaches an InformationItemClickListener to the row layout. A click comes back into
 * openSection, which reads the title shown in that row, starts the matching activity and records
 * an event. Routing therefore depends on the displayed text, not on the row position.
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
import com.briderel.activity.information.ActionActivity;
import com.briderel.activity.information.JcProspectActivity;
import com.briderel.activity.information.LotteryNewsActivity;
import com.briderel.activity.information.PlaySkillActivity;
import com.briderel.activity.lottery.live.BasketBallScoresActivity;
import com.briderel.activity.lottery.newlive.NewFootBallLiveActivity;
import com.briderel.activity.notice.NoticeMainActivity;
import com.briderel.util.EventTracker;

import java.util.List;

public class InformationListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Indexed by the same position as titles, so it must hold at least titles.size() entries;
	 * otherwise getView throws ArrayIndexOutOfBoundsException for the later rows.
	 */
	private int[] icons;
	private List<String> titles;

	public InformationListAdapter(Context context, List<String> txtContents, int[] images) {
		this.context = context;
		this.titles = txtContents;
		this.icons = images;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The row count comes only from titles, so extra icons are never shown.
		return titles.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final InformationViewHolder holder;
		// A null convertView means no recycled row is available, so the layout is inflated once
		// and its child views are cached in a holder stored as the view's tag; recycled rows reuse
		// that holder instead of searching for the views again.
		if (convertView == null) {
			holder = new InformationViewHolder();
			convertView = inflater.inflate(R.layout.information_list_item, null);
			holder.layout = (RelativeLayout) convertView.findViewById(R.id.informationListLayout);
			holder.icon = (ImageView) convertView.findViewById(R.id.imgLotteryIcon);
			holder.title = (TextView) convertView.findViewById(R.id.textInformationListTitleUp);
			holder.arrow = (ImageView) convertView.findViewById(R.id.imgRight);
			convertView.setTag(holder);
		} else {
			holder = (InformationViewHolder) convertView.getTag();
		}
		// A new listener is attached on every bind, so a recycled row always routes through its
		// own holder; the listener reads the title at click time rather than keeping a position.
		holder.layout.setOnClickListener(new InformationItemClickListener(this, holder));
		holder.icon.setImageResource(icons[position]);
		holder.title.setText(titles.get(position));
		return convertView;
	}

	/**
	 * 打开资讯详情页面
	 */
	final void openSection(TextView title) {
		// Each branch compares the exact displayed title, and a title that matches none of the
		// seven strings opens nothing and records no event; for example, a row titled 彩票新闻 starts
		// LotteryNewsActivity and tracks News_news.
		if ("精彩活动".equals(title.getText().toString())) {
			Intent activities = new Intent(context, ActionActivity.class);
			context.startActivity(activities);
			/** 统计点击数 */
			EventTracker.trackEvent(context, "News_activity");
		} else if ("开奖信息".equals(title.getText().toString())) {
			Intent adviceNotice = new Intent(context, NoticeMainActivity.class);
			context.startActivity(adviceNotice);
			/** 统计点击数 */
			EventTracker.trackEvent(context, "News_information");
		} else if ("彩票新闻".equals(title.getText().toString())) {
			Intent lotteryNews = new Intent(context, LotteryNewsActivity.class);
			context.startActivity(lotteryNews);
			/** 统计点击数 */
			EventTracker.trackEvent(context, "News_news");
		} else if ("玩法技巧".equals(title.getText().toString())) {
			Intent perfr = new Intent(context, PlaySkillActivity.class);
			context.startActivity(perfr);
			/** 统计点击数 */
			EventTracker.trackEvent(context, "News_skill");
		} else if ("足球比分直播".equals(title.getText().toString())) {
			Intent zuTao = new Intent(context, NewFootBallLiveActivity.class);
			context.startActivity(zuTao);
			/** 统计点击数 */
			EventTracker.trackEvent(context, "Zq_bifenxc");
		} else if ("篮球比分直播".equals(title.getText().toString())) {
			Intent zuTao = new Intent(context, BasketBallScoresActivity.class);
			context.startActivity(zuTao);
			/** 统计点击数 */
			EventTracker.trackEvent(context, "Lq_bifenxc");
		} else if ("竞彩前瞻".equals(title.getText().toString())) {
			Intent zuTao = new Intent(context, JcProspectActivity.class);
			context.startActivity(zuTao);
			/** 统计点击数 */
			EventTracker.trackEvent(context, "Zc_qianz");
		}

	}

	class InformationViewHolder {
		RelativeLayout layout;
		ImageView icon;
		TextView title;
		ImageView arrow;
	}
}
