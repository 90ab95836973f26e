/*
 * Shows a league table, one row per JdOuYaDataBean, with ranking, team name, match count, win,
 * standoff, lose, integral, goal ball and loss ball values. The home and away team ids given to
 * the constructor decide each row's text colour. getView picks that colour and passes the holder,
 * bean and colour to bindRow, which writes all nine texts and applies the one colour to each of
 * them.
 */
package app.lottery.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util2.ResourceHelper;

import com.velrevel.model.JdOuYaDataBean;

import java.util.List;

/**
 * 联赛的球队积分排名的适配器。
 */
public class LeagueStandingsAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater = null;
	private List<JdOuYaDataBean> items = null;
	/**
	 * Compared with each bean's team id by equals; setItems leaves them unchanged, so they hold
	 * for the adapter's life.
	 */
	private String homeTeamId;
	private String awayTeamId;
	public LeagueStandingsAdapter(Context context, List<JdOuYaDataBean> items,String homeTeamId,String awayTeamId) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.homeTeamId = homeTeamId;
		this.awayTeamId = awayTeamId;
	}
	public void setItems(List<JdOuYaDataBean> items) {
		this.items = items;
		notifyDataSetChanged();
	}
	public int getCount() {
		// A null list is shown as an empty table.
		return items == null ? 0 : items.size();
	}

	public Object getItem(int item) {
		return this.items.get(item);
	}

	public long getItemId(int id) {
		// The position serves as the id.
		return id;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// use convertView , build this view.
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(
					ResourceHelper.getInstance(context).getLayoutResId("recommend_jc_analysis_integration_item"),null);
			viewHolder = new ViewHolder();
			// The nine cells are looked up by resource name through ResourceHelper and cached in
			// the holder, so recycled rows skip these lookups.
			viewHolder.rankText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_title_desc"));
			viewHolder.teamNameText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_title_tem"));
			viewHolder.matchCountText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_title_sai"));
			viewHolder.winText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_title_sheng"));
			viewHolder.drawText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_title_ping"));
			viewHolder.loseText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_title_fu"));
			viewHolder.goalBallText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_title_jing"));
			viewHolder.lossBallText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_title_lose"));
			viewHolder.scoreText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_title_score"));
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		JdOuYaDataBean data = this.items.get(position);
		if (null != data) {
			// Home is tested first, so a team id equal to both ids takes
			// common_item_text_red_color, and one matching neither gets gray2. For example, with
			// homeTeamId "5" and awayTeamId "9", a row whose team id is "9" is painted blue_lan1.
			if(data.getTeamId().equals(homeTeamId)) {
				bindRow(viewHolder,data,context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("common_item_text_red_color")));
			}else if(data.getTeamId().equals(awayTeamId)) {
				bindRow(viewHolder,data,context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("blue_lan1")));
			}else {
				bindRow(viewHolder,data,context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("gray2")));
			}
		}
		
		return convertView;
	}
	/**
	 * Sets all nine texts, then the same colour on each, so a recycled row never keeps the colour
	 * of the team it showed before.
	 */
	private void bindRow (ViewHolder viewHolder,JdOuYaDataBean data,int color) {
		viewHolder.rankText.setText(data.getRanking());
		viewHolder.teamNameText.setText(data.getTeamName());
		viewHolder.matchCountText.setText(data.getMatchCount());
		viewHolder.winText.setText(data.getWin());
		viewHolder.drawText.setText(data.getStandoff());
		viewHolder.loseText.setText(data.getLose());
		viewHolder.scoreText.setText(data.getIntegral());
		viewHolder.goalBallText.setText(data.getGoalBall());
		viewHolder.lossBallText.setText(data.getLossBall());
		viewHolder.rankText.setTextColor(color);
		viewHolder.teamNameText.setTextColor(color);
		viewHolder.matchCountText.setTextColor(color);
		viewHolder.winText.setTextColor(color);
		viewHolder.drawText.setTextColor(color);
		viewHolder.loseText.setTextColor(color);
		viewHolder.scoreText.setTextColor(color);
		viewHolder.goalBallText.setTextColor(color);
		viewHolder.lossBallText.setTextColor(color);
	}
	class ViewHolder{
		private TextView rankText;
		private TextView teamNameText;
		private TextView winText;
		private TextView drawText;
		private TextView loseText;
		private TextView scoreText;
		private TextView matchCountText;
		private TextView goalBallText;
		private TextView lossBallText;
	}

}
