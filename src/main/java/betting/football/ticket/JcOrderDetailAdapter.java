/*
 * List adapter for the matches in an order, one JcOrderDetatilBean per row. Each row shows the
 * team id, both team names wrapped in a colour by LotteryHelper and rendered as HTML on three
 * lines, the score as "home:guest", the match type and the bet content, with a "(胆)" suffix when
 * isDanMa is "true". The play text is always hidden, and the match type is shown only when
 * playType is "5006".
 */
package betting.football.ticket;

import android.content.Context;
import android.text.Html;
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
	private Context context;
	protected LayoutInflater inflater;
	private List<JcOrderDetatilBean> orders;
	private String playType;

	public JcOrderDetailAdapter(Context context,
                                List<JcOrderDetatilBean> orders, String playType) {
		this.context = context;
		this.orders = orders;
		this.inflater = LayoutInflater.from(context);
		this.playType = playType;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return orders == null ? 0 : orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null order leaves the row's text as the recycled view had it; only the match type
		// visibility is still set.
		JcOrderDetatilBean order = orders.get(position);

		OrderDetailViewHolder holder;
		// First use of this row view: inflate and cache its children in the holder kept in the
		// tag.
		if (convertView == null) {
			holder = new OrderDetailViewHolder();
			convertView = inflater.inflate(R.layout.lq_older_detail_item, null);
			holder.teamIdText = (TextView) convertView
					.findViewById(R.id.teamId);
			holder.teamAgainstText = (TextView) convertView
					.findViewById(R.id.teamAgainst);
			holder.teamScoreText = (TextView) convertView
					.findViewById(R.id.teamScore);
			holder.teamPlayText = (TextView) convertView
					.findViewById(R.id.teamPlay);
			holder.teamSelectedText = (TextView) convertView
					.findViewById(R.id.teamSelected);
			holder.teamTypeText = (TextView) convertView.findViewById(R.id.teamType);

			convertView.setTag(holder);
		} else {
			holder = (OrderDetailViewHolder) convertView.getTag();
		}

		if (order != null) {

			holder.teamIdText.setText(order.getTeamId());
			// The "<br>" tags break the names onto separate lines around "VS" once Html.fromHtml
			// parses the string.
			holder.teamAgainstText.setText(Html.fromHtml(
					LotteryHelper.wrapFontColor(order.getHomeTeam(), "#3589d7")
							+ "<br>  VS  <br>"
							+ LotteryHelper.wrapFontColor(
									order.getGuestTeam(), "#3589d7")));
			// Scores 2 and 1 show as "2:1".
			holder.teamScoreText
					.setText(order.getHomeScore() + ":" + order.getGuestScore());// 比分
			holder.teamTypeText.setText(order.getMatchType());// 赛事类型名称
			
			
			String betContent = order.getBetContent();
			// Null content becomes empty so the text is never the word "null".
			if(betContent == null){
				betContent = "";
			}
			// Only the exact string "true" adds the suffix; any other value, null included, shows
			// the content as is.
			if ("true".equals(order.getIsDanMa())) {
	            holder.teamSelectedText.setText(Html.fromHtml(betContent + "(胆)"));
			} else {
	            holder.teamSelectedText.setText(Html.fromHtml(betContent));
			}

			holder.teamPlayText.setVisibility(View.GONE);


	
		}

		// Sits outside the null check, so the match type visibility follows playType for every
		// row.
		if("5006".equals(playType)){
			holder.teamTypeText.setVisibility(View.VISIBLE);
		}else {
			holder.teamTypeText.setVisibility(View.GONE);
		}

		return convertView;
	}



	class OrderDetailViewHolder {
		public TextView teamIdText;
		public TextView teamAgainstText;
		public TextView teamScoreText;
		public TextView teamPlayText;
		public TextView teamSelectedText;

		public TextView teamTypeText; //竞彩足球扩展看台的赛事类型
	}
}
