/*
 * Lists the matches of one order, filling each row from a JcOrderDetatilBean. A row shows the week
 * and team id, a three-line guest/handicap/home block rendered from HTML, the final score, the
 * play name, and the bet content with an optional dan marker. Row views are cached in an
 * OrderDetailViewHolder stored as the row's tag, and a null entry leaves a recycled row's previous
 * content in place.
 */
package app.lottery.adapter;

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

/**
 * 订单详情
 */
public class OrderDetailAdapter extends BaseAdapter {

	private Context context;
	private List<JcOrderDetatilBean> details;
	protected LayoutInflater inflater;
	private String playType;

	public OrderDetailAdapter(Context context, List<JcOrderDetatilBean> teams, String playType) {
		this.context = context;
		this.details = teams;
		this.inflater = LayoutInflater.from(context);
		this.playType = playType;
	}


	@Override
	public int getCount() {
		return details == null ? 0 : details.size();
	}

	@Override
	public Object getItem(int position) {
		return details.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderDetailViewHolder holder;
		JcOrderDetatilBean detail = details.get(position);

		if (convertView == null) {
			holder = new OrderDetailViewHolder();
			convertView = inflater.inflate(R.layout.lq_older_detail_item, null);
			holder.titleText = (TextView) convertView.findViewById(R.id.teamId);
			holder.againstText = (TextView) convertView.findViewById(R.id.teamAgainst);
			holder.scoreText = (TextView) convertView.findViewById(R.id.teamScore);
			holder.playText = (TextView) convertView.findViewById(R.id.teamPlay);
			holder.selectedText = (TextView) convertView.findViewById(R.id.teamSelected);

			convertView.setTag(holder);
		} else {
			holder = (OrderDetailViewHolder) convertView.getTag();
		}
		if (detail != null) {
			// Stacks the week and the team id on two lines.
			holder.titleText.setText(detail.getWeek() + "\n" + detail.getTeamId());
			String letScore = "VS";
			// This replaces "VS" only when the let score is a non-zero handicap, so a zero
			// handicap still shows "VS".
			if (!TextUtils.isEmpty(detail.getLetScore()) && !"0".equals(detail.getLetScore())) {
				letScore = detail.getLetScore();
			}
			// Both team names get the same blue font wrapping and are joined by <br>, so a let
			// score of -5.5 renders as guest, -5.5 and home on three lines.
			holder.againstText.setText(Html.fromHtml(LotteryHelper.wrapFontColor(detail.getGuestTeam(), "#3589d7") + "<br>" + letScore + "<br>" + LotteryHelper.wrapFontColor(detail.getHomeTeam(), "#3589d7")));
			// The guest score comes first, matching the guest-above-home order of the block above.
			holder.scoreText.setText(detail.getGuestScore() + ":" + detail.getHomeScore());
			String betContent = detail.getBetContent();
			// A null bet content becomes empty, so Html.fromHtml receives a string in both
			// branches below.
			if (betContent == null) {
				betContent = "";
			}
			// Only the exact string 1 marks a dan; any other value, including null, shows the bet
			// content alone.
			if ("1".equals(detail.getIsDanMa())) {
				// Html.fromHtml collapses "\n" into a space, so a <br> puts the dan marker on its
				// own line.
				holder.selectedText.setText(Html.fromHtml(betContent + "<br>(胆)"));
			} else {
				holder.selectedText.setText(Html.fromHtml(betContent));
			}
			holder.playText.setText(detail.getLotName());
		}

		return convertView;
	}

	class OrderDetailViewHolder {
		 public TextView titleText;
		 public TextView againstText;
		 public TextView scoreText;
		 public TextView playText;
		 public TextView selectedText;
	}
}
