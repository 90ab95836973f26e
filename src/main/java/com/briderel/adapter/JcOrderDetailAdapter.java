/*
 * Shows one row per bet of an order. Each row has the week and team id, then home team, let score
 * and guest team in colored HTML, then the score and the bet content. lotCode changes the bet
 * text: "3006" appends the let score. The lot name column is visible only for "3011" and "3014".
 */
package com.briderel.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.JcOrderDetatilBean;
import com.briderel.util.LotteryHelper;

import java.util.List;

public class JcOrderDetailAdapter extends BaseAdapter {
	
	private List<JcOrderDetatilBean> details;
	
	private Context context;
	
	private String lotCode;
	
	protected LayoutInflater inflater; 

	public JcOrderDetailAdapter(Context context, List<JcOrderDetatilBean> details, String lotCode) {
		this.details = details;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.lotCode = lotCode;
	}

	
	public int getCount() {
		return details == null ? 0 : details.size();
	}

	
	public Object getItem(int position) {
		return details.get(position);
	}

	
	public long getItemId(int position) {
		return position;
	}

	
	public View getView(int position, View convertView, ViewGroup parent) {
		// The bean may be null; then none of the row texts are set, and only the lot-name
		// visibility below is applied.
		JcOrderDetatilBean detailBean = details.get(position);
		JcOrderDetailHolder holder;
		
		if (convertView == null){
			holder = new JcOrderDetailHolder();
			convertView = inflater.inflate(R.layout.jc_older_detail_item, null);
			
			holder.teamIdView = (TextView) convertView.findViewById(R.id.teamId);
			holder.teamAgainstView = (TextView) convertView.findViewById(R.id.teamAgainst);
			holder.teamScoreView = (TextView) convertView.findViewById(R.id.teamScore);
			holder.teamPlayView = (TextView) convertView.findViewById(R.id.teamPlay);
			holder.teamSelectedView = (TextView) convertView.findViewById(R.id.teamSelected);
			
			convertView.setTag(holder);
		} else {
			holder = (JcOrderDetailHolder) convertView.getTag();
		}
		
		if (detailBean != null) {
			// Week and team id are stacked on two lines.
			holder.teamIdView.setText(detailBean.getWeek()+"\n"+detailBean.getTeamId());
			// Shows "VS" when the let score is empty or exactly "0"; any other value is shown
			// as is.
			String letScore =  (TextUtils.isEmpty(detailBean.getLetScore()) || "0".equals(detailBean.getLetScore())) ? "VS" : detailBean.getLetScore();
			// Builds three HTML lines: the home team in color, the let score or "VS", and the
			// guest team in color.
			holder.teamAgainstView.setText(Html.fromHtml(LotteryHelper.wrapFontColor(detailBean.getHomeTeam(), "#3589d7")
					+"<br>"+letScore+"<br>"+LotteryHelper.wrapFontColor(detailBean.getGuestTeam(), "#3589d7")));
			
			holder.teamScoreView.setText(detailBean.getHomeScore() + ":" + detailBean.getGuestScore());
			holder.teamPlayView.setText(detailBean.getLotName());
			String betContent = detailBean.getBetContent();
			// A null bet content becomes empty so the text built below never starts with "null".
			if (betContent == null) {
				betContent = "";
			}
			
			// "1" marks a 胆 pick. With content "3" and let score "-1", code "3006" gives "3(胆)-1",
			// and any other code gives "3(胆)".
			if("1".equals(detailBean.getIsDanMa())) {
				if("3006".equals(lotCode)){
					// 胆
					holder.teamSelectedView.setText(Html.fromHtml(betContent+"(胆)"+detailBean.getLetScore()));
				} else {
					// 胆
					holder.teamSelectedView.setText(Html.fromHtml(betContent+"(胆)"));
				}	
			} else {
				// Without the 胆 mark, "3006" still appends the let score, so "3" and "-1" give
				// "3-1".
				if("3006".equals(lotCode)){
					holder.teamSelectedView.setText(Html.fromHtml(betContent+detailBean.getLetScore()));
				} else {
					holder.teamSelectedView.setText(Html.fromHtml(betContent));
				}
			}
		}
		
		// Applied outside the null check, so every row gets its visibility reset even when the
		// bean is null.
		if("3011".equals(lotCode) || "3014".equals(lotCode)){
			holder.teamPlayView.setVisibility(View.VISIBLE);
		}else{
			holder.teamPlayView.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Caches the row's text views as the row tag.
	 */
	class JcOrderDetailHolder {
		
		public TextView teamIdView;
		
		public TextView teamAgainstView;
		
		public TextView teamScoreView;
		
		public TextView teamPlayView;
		
		public TextView teamSelectedView;
		
	}
	
}
