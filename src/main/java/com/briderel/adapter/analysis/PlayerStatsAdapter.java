/*
 * Each row is one player of a single team, showing number, name, appearances, starts, goals and
 * assists. The list and the team flag are swapped together through setPlayers. Each bound row
 * hands its Player straight to a PlayerStatsClickListener, which opens that player's info in
 * ZqAnalysisActivity.
 */
package com.briderel.adapter.analysis;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briderel.model.analysis.Player;
import com.velrevel.R;

import java.util.List;

/**
 * Lists one team's players with their stats. isHome tells the click listener which team's side the
 * player info opens on.
 */
public class PlayerStatsAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	Context context;

	boolean isHome;

	private List<Player> players;

	public PlayerStatsAdapter(Context context, List<Player> players,boolean isHome){
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.players = players;
		this.isHome = isHome;
	}

	/**
	 * The side flag is replaced together with the list, so a click always reports the team of the
	 * list being shown.
	 */
	public void setPlayers(List<Player> players ,boolean isHome){
		this.players = players;
		this.isHome = isHome;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list shows no rows.
		return players == null ? 0 : players.size();
	}

	@Override
	public Object getItem(int position) {
		return players.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PlayerStatsViewHolder mHolder;
		if (convertView == null) {
			// A new row caches its six views in a holder kept as the view tag. A recycled row
			// reuses the holder.
			convertView = inflater.inflate(R.layout.recommend_kelly_ya_top_header, null);   
            mHolder = new PlayerStatsViewHolder();

			mHolder.numberText = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.PlayerNo);
			mHolder.injuryText = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.teamInjury);
			mHolder.appearanceText = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.appearance);
			mHolder.startersText = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.starters);
			mHolder.goalsText = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.scoreNum);
			mHolder.assistsText = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.assistsNum);
			
			convertView.setTag(mHolder);
		}else{
			mHolder = (PlayerStatsViewHolder) convertView.getTag();
		}

		final Player player = players.get(position);

		// A missing shirt number is shown as "--".
		mHolder.numberText.setText(TextUtils.isEmpty(player.getNumber()) ? "--" : player.getNumber());
		// The injuryText view shows the player's name and is the tappable cell.
		mHolder.injuryText.setText(player.getName());
		mHolder.appearanceText.setText(player.getAppearance());
		mHolder.startersText.setText(player.getStartin());
		mHolder.goalsText.setText(player.getGoal());
		mHolder.assistsText.setText(player.getAssist());

		// The listener keeps the Player object itself, not a position, so a tap opens the player
		// this row showed when it was last bound.
		mHolder.injuryText.setOnClickListener(new PlayerStatsClickListener(this, mHolder, player));

		return convertView;
	}

	class PlayerStatsViewHolder{
		TextView injuryText;
		private TextView numberText;
		private TextView appearanceText;
		private TextView startersText;
		private TextView goalsText;
		private TextView assistsText;

	}
}
