/*
 * An odds row that inflates its own layout and binds its four child views into fields inherited
 * from InstantQuessBaseOddsLayout. After the base class fills in its data, it does more only for
 * lottery number "3020". It then shows the home or away side's odds, handicap and flag, depending
 * on playState.
 */
package com.briderel.component.gunqiu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.component.ShapeTextView;
import com.briderel.model.gunqiu.InstantQuessBean;
import com.briderel.model.gunqiu.OddsBean;
import com.briderel.model.gunqiu.OddsTransmitBean;

public class InstantQuessAgainstOddsLayout extends InstantQuessBaseOddsLayout {

	public InstantQuessAgainstOddsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.instant_quess_against_odds_layout, this);
		
		playMessageView = (TextView) findViewById(R.id.playMessageView);
		playOddsView = (ShapeTextView) findViewById(R.id.playOddsView);
		playLiftFlagView = (ImageView) findViewById(R.id.playLiftFlagView);
		rangQiuShu = (TextView)findViewById(R.id.rangQiuShu);
		mContext = context;
	}
	
	@Override
	public void initData(InstantQuessBean instantQuessBean, OddsBean oddsBean, OddsTransmitBean oddsTransmitBean) {
		try {
			super.initData(instantQuessBean, oddsBean, oddsTransmitBean);
			// Any other lotNo keeps only what the base initData set up.
			if("3020".equals(lotNo)) {
				setYaPanfData();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void setYaPanfData(){
		// "3" selects the home side and "0" the away side; any other playState leaves the row as
		// the base class set it.
		if("3".equals(playState)) {
			odds = oddsBean.getHomeOdds();
			setTeamOddInfo(lotNo, instantQuessBean.getOdds().getHomeOdds(), instantQuessBean.getOdds().getHandicap(), instantQuessBean.getOdds().getHud(), "3");
			// setTeamOddInfo has already called setPlayLiftFlag with instantQuessBean's hud; this
			// runs again afterwards with oddsBean's value.
			setPlayLiftFlag(oddsBean.getHud());
		} else if("0".equals(playState)) {
			odds = oddsBean.getAwayOdds();
			setTeamOddInfo(lotNo, instantQuessBean.getOdds().getAwayOdds(), instantQuessBean.getOdds().getHandicap(), instantQuessBean.getOdds().getAud(), "0");
			setPlayLiftFlag(oddsBean.getAud());
		}
	}
	
	private void setTeamOddInfo(String lotNo, String odds, String handicap, String hud, String awayTeam) {
		// One shared try block means an exception in any setter skips the setters after it.
		try {
			setLotNo(lotNo);
			setPlayOdds(odds);
			setRangQiu(handicap);
			setPlayLiftFlag(hud);
			setPlayState(awayTeam);
			setInstantQuessBean(instantQuessBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
