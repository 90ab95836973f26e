/*
 * Header of the bet dialog. It shows the event and team names, either the match time or a coloured
 * score, the chosen option with its odds, an optional countdown, and an odds rise/fall banner that
 * recolours the header. Child views are found once in the constructor and every public setter
 * writes its own group of them. setSelectorTeamINfo and setPlayLiftFlag share teamNameView and
 * teamOddsView: the first sets their text, the second their colour.
 */
package com.briderel.component.gunqiu;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.component.ShapeBackGroundRelationView;
import com.briderel.util.LotteryHelper;

public class InstantQuessPopWindowTitle extends RelativeLayout {
	private TextView eventNameView;
	private TextView homeTeamNameView;
	private TextView stateMemoView;
	private TextView matchTimeView;
	private TextView guestTeamNameView;
	private TextView teamScoreView;
	private TextView teamNameView;
	private TextView teamOddsView;
	private TextView countTimeView;
	private ShapeBackGroundRelationView countTimeLayoutView;
	private ImageView playLiftFlagView;
	private Context mContext;
	private ShapeBackGroundRelationView betDialogLayout;
	private LinearLayout oddsLiftTipLayout;
	private TextView oddsLiftTip;
	
	public InstantQuessPopWindowTitle(Context mContext, AttributeSet attrs) {
		super(mContext, attrs);
		LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        View view = mInflater.inflate(R.layout.instant_quess_bet_dialog_title_layout, this);
        eventNameView = (TextView) view.findViewById(R.id.eventName);
        homeTeamNameView = (TextView) view.findViewById(R.id.homeTeamName);
        guestTeamNameView = (TextView) view.findViewById(R.id.guestTeamName);
        matchTimeView = (TextView) view.findViewById(R.id.matchTime);
        stateMemoView = (TextView) view.findViewById(R.id.stateMemo);
        teamNameView = (TextView) view.findViewById(R.id.teamName);
        teamOddsView = (TextView) view.findViewById(R.id.teamOddsView);
        countTimeView = (TextView) view.findViewById(R.id.countTimeView);
        countTimeLayoutView = (ShapeBackGroundRelationView) view.findViewById(R.id.countTimeLayoutView);
        playLiftFlagView = (ImageView) view.findViewById(R.id.playLiftFlagView);
        betDialogLayout = (ShapeBackGroundRelationView) view.findViewById(R.id.betDialogLayout);
        oddsLiftTipLayout = (LinearLayout) view.findViewById(R.id.oddsLiftTipLayout);
        oddsLiftTip = (TextView) view.findViewById(R.id.oddsLiftTip);
        teamScoreView = (TextView) view.findViewById(R.id.teamScoreView);
        this.mContext = mContext;
	}
	
	/**
	 * The time text is written even when the countdown block is hidden, so it is already in place
	 * when the block is shown again.
	 */
	public void setCountTimeShow(boolean isShow, String time){
		countTimeLayoutView.setVisibility(isShow ? View.VISIBLE : View.GONE);
		countTimeView.setText(time);
	}
	
	public void setSelectorTeamINfo(String teamName, String promtString, String odds){
		teamNameView.setText(teamName);
		if(TextUtils.isEmpty(odds) || "-".equals(odds)){
			teamOddsView.setText(promtString + checkString(odds));
		}else{
			teamOddsView.setText(promtString + "@"+odds);
		}
	}
	
	public void setTopTeamInfo(String eventName, String homeName, String guestName){
		eventNameView.setText(eventName);
		homeTeamNameView.setText(homeName);
		guestTeamNameView.setText(guestName);
	}
	
	/**
	 * 状态为0、4、5时显示比赛时间，否则显示比分
	 */
	public void setTeamScoreState(int state, String teamScore, String matchTime){
		// States 0, 4 and 5 hide the score and show the match time with the fixed "比赛开始" label;
		// every other state does the reverse and leaves matchTimeView's old text in place.
		if(state == 0 || state == 4 || state == 5){
			stateMemoView.setVisibility(View.VISIBLE);
			matchTimeView.setVisibility(View.VISIBLE);
			teamScoreView.setVisibility(View.GONE);
			matchTimeView.setText(matchTime);
			stateMemoView.setText("比赛开始");
		}else {
			stateMemoView.setVisibility(View.GONE);
			matchTimeView.setVisibility(View.GONE);
			teamScoreView.setVisibility(View.VISIBLE);
			setTeamScore(teamScore);
		}
	}
	
	/**
	 * "2:1" splits into home "2" and guest "1". A value with no ":" or an empty value changes
	 * nothing. "3:" splits into one element because split drops trailing empty strings, so reading
	 * index 1 throws and the catch leaves the old score.
	 */
	private void setTeamScore(String teamScore){
        try {
            if(!TextUtils.isEmpty(teamScore) && teamScore.contains(":")){
                String homeTeamScore = teamScore.split(":")[0];
                String guestTeamScore = teamScore.split(":")[1];
                teamScoreView.setText(Html.fromHtml(getTeamScoreInfo(homeTeamScore, guestTeamScore)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Each colour id is resolved to an int and appended to "" as its decimal string, and the
	 * result is passed to LotteryHelper.wrapFontColor. Both scores use the score colour and the
	 * separator uses the team-name colour, and the caller renders the joined markup with
	 * Html.fromHtml.
	 */
	private String getTeamScoreInfo(String homeTeamScore, String guestTeamScore){
        return LotteryHelper.wrapFontColor(homeTeamScore, mContext.getResources().getColor(com.briderel.R.color.instant_quess_score_text_color) + "") +
                LotteryHelper.wrapFontColor(" : ", mContext.getResources().getColor(com.briderel.R.color.instant_quess_team_name_color) + "") +
                LotteryHelper.wrapFontColor(guestTeamScore, mContext.getResources().getColor(com.briderel.R.color.instant_quess_score_text_color) + "");
    }
	
	private String checkString(String string){
		return TextUtils.isEmpty(string) ? "-" : string;
	}
	
	/**
	 * "1" and "-1" show the banner with a rise or fall text and icon, paint the countdown and
	 * header backgrounds in the matching colour, and turn the team texts white. Any other value,
	 * null included, restores the default colours.
	 */
	public void setPlayLiftFlag(String oddsIncreaseWeb){
		if("1".equals(oddsIncreaseWeb)){//赔率升高
			oddsLiftTipLayout.setVisibility(View.VISIBLE);
			playLiftFlagView.setVisibility(View.VISIBLE);
			oddsLiftTip.setText("赔率已升高");
			playLiftFlagView.setBackgroundResource(com.briderel.R.drawable.instant_quess_odd_up_write);
			countTimeLayoutView.setSolidColor(mContext.getResources().getColor(com.briderel.R.color.instant_quess_bet_window_odds_up_color));
			betDialogLayout.setSolidColor(mContext.getResources().getColor(com.briderel.R.color.instant_quess_bet_window_odds_up_color));
			teamNameView.setTextColor(mContext.getResources().getColor(com.briderel.R.color.white));
			teamOddsView.setTextColor(mContext.getResources().getColor(com.briderel.R.color.white));
		}else if("-1".equals(oddsIncreaseWeb)){//赔率降低
			oddsLiftTipLayout.setVisibility(View.VISIBLE);
			playLiftFlagView.setVisibility(View.VISIBLE);
			oddsLiftTip.setText("赔率已降低");
			playLiftFlagView.setBackgroundResource(com.briderel.R.drawable.instant_quess_odd_down_write);
			countTimeLayoutView.setSolidColor(mContext.getResources().getColor(com.briderel.R.color.instant_quess_bet_window_odds_down_color));
			betDialogLayout.setSolidColor(mContext.getResources().getColor(com.briderel.R.color.instant_quess_bet_window_odds_down_color));
			teamNameView.setTextColor(mContext.getResources().getColor(com.briderel.R.color.white));
			teamOddsView.setTextColor(mContext.getResources().getColor(com.briderel.R.color.white));
		}else{//默认
			// INVISIBLE keeps the banner's space in the layout, while the flag image is GONE and
			// its background is cleared to resource 0.
			oddsLiftTipLayout.setVisibility(View.INVISIBLE);
			playLiftFlagView.setBackgroundResource(0);
			playLiftFlagView.setVisibility(View.GONE);
			countTimeLayoutView.setSolidColor(mContext.getResources().getColor(com.briderel.R.color.instant_quess_dialog_time_bg_color));
			betDialogLayout.setSolidColor(mContext.getResources().getColor(com.briderel.R.color.instant_quess_dialog_score_bg_color));
			teamNameView.setTextColor(mContext.getResources().getColor(com.briderel.R.color.instant_quess_dialog_team_color));
			teamOddsView.setTextColor(mContext.getResources().getColor(com.briderel.R.color.instant_quess_dialog_team_color));
		}
	}
}
