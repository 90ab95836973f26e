/*
 * Shows a ranking of specialist bet records. Each row holds a rank badge, the user name, the
 * amount in yuan and a crown icon strip. Levels 1 to 3 get medal drawables, while other levels
 * show the number as text. The rank field is a JSON string parsed into a RankBean, whose crown
 * counts crownHelper draws into the row's icon layout. The records list must be non-null, because
 * getCount reads it directly.
 */
package com.briderel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.RankBean;
import com.briderel.model.SpecialistBetRecordBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;

import java.util.List;

public class SpecialistBetRecordAdapter extends BaseAdapter {
	private List<SpecialistBetRecordBean> records;
	private Context context;
	private LayoutInflater inflater;
	private LotteryHelper crownHelper;

	public SpecialistBetRecordAdapter(Context context, LotteryHelper crownHelper, List<SpecialistBetRecordBean> records) {
		this.context = context;
		this.records = records;
		this.crownHelper = crownHelper;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// There is no null check here, unlike the other list adapters, so a null records list
		// throws.
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder = null;

		if (convertView == null) {
			holder = new ItemHolder();

			convertView = inflater.inflate(R.layout.special_bet_record_list_item, null);
			
			holder.ranking = (TextView) convertView.findViewById(R.id.text_ranking);
			holder.userName = (TextView) convertView.findViewById(R.id.text_userName);
			holder.bounds = (TextView) convertView.findViewById(R.id.text_bounds);
			holder.crownLayout = (LinearLayout)convertView.findViewById(R.id.battle_ico_show);
			holder.noRankingView = (TextView)convertView.findViewById(R.id.no_ranking_show);

			convertView.setTag(holder);

		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		
		// An empty level skips the whole block, so a recycled row keeps the badge or text of the
		// record it showed before.
		if (!TextUtils.isEmpty(records.get(position).getLevel())) {
			if ("1".equals(records.get(position).getLevel())) {
				holder.ranking.setBackgroundResource(com.briderel.R.drawable.ranking_no_one);
				// The text is cleared so that the medal image stands alone.
				holder.ranking.setText("");
			} else if ("2".equals(records.get(position).getLevel())) {
				holder.ranking.setBackgroundResource(com.briderel.R.drawable.ranking_no_two);
				holder.ranking.setText("");
			} else if("3".equals(records.get(position).getLevel())){
				holder.ranking.setBackgroundResource(com.briderel.R.drawable.ranking_no_three);
				holder.ranking.setText("");
			}else{
				holder.ranking.setText(records.get(position).getLevel());
				// A transparent background removes any medal drawable the recycled row carries;
				// for example, level "7" shows "7" with no image behind it.
				holder.ranking.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.transparent));
			}
		}

		// The amount is appended as it is, with no formatting beyond the yuan suffix.
		holder.bounds.setText(records.get(position).getAmount()+"元");
		holder.userName.setText(records.get(position).getUsername());
		
		//显示皇冠
		if (!TextUtils.isEmpty(records.get(position).getRank()) && !"null".equals(records.get(position).getRank())) {
			holder.noRankingView.setVisibility(View.GONE);
			holder.crownLayout.setVisibility(View.VISIBLE);
			RankBean bean = JsonUtils.parseObject(records.get(position).getRank(), RankBean.class);
			// The seven crown counts are passed in this fixed order, followed by the context and a
			// final 0.
			crownHelper.showBallIcons(holder.crownLayout, bean.getGoldcrown(), bean.getAlexandritecrown(), bean.getSun(), 
							bean.getSapphirecrown(), bean.getMoon(), bean.getCrown(), bean.getStar(),context,0);
			
		}else {
			// The visibilities are swapped so that exactly one of the no-ranking text and the
			// crown strip shows.
			holder.noRankingView.setVisibility(View.VISIBLE);
			holder.crownLayout.setVisibility(View.GONE);
		}

		return convertView;
	}

	class ItemHolder {
		TextView ranking;
		TextView userName;
		TextView bounds;
		LinearLayout crownLayout;
		TextView noRankingView;
	}
}
