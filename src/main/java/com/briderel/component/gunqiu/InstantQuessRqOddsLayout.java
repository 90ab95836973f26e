/*
 * Compact odds cell for two play types. initData routes lotNo to a setter that, by playState,
 * stores the chosen odds, shows them in playOddsView and sets the rise/fall flag; it writes no
 * option label or handicap. setPromptText fills in and reveals the prompt line on its own.
 */
package com.briderel.component.gunqiu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.component.ShapeTextView;
import com.briderel.model.gunqiu.InstantQuessBean;
import com.briderel.model.gunqiu.OddsBean;
import com.briderel.model.gunqiu.OddsTransmitBean;

public class InstantQuessRqOddsLayout extends InstantQuessBaseOddsLayout {

	private TextView promptTextView;
	public InstantQuessRqOddsLayout(Context mContext, AttributeSet attrs) {
		super(mContext, attrs);
		LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        mInflater.inflate(R.layout.instant_quess_rq_odds_layout, this);
        playOddsView = (ShapeTextView) findViewById(R.id.playOddsView);
        playLiftFlagView = (ImageView) findViewById(R.id.playLiftFlagView);
        promptTextView = (TextView) findViewById(R.id.promptTextView);
        this.mContext = mContext;
	}
	
	@Override
	public void initData(InstantQuessBean quessBean, OddsBean oddsBean,  OddsTransmitBean oddsTransmitBean) {
		// Only "3020" and "3021" are handled, and an exception is only printed. Any other code
		// leaves the odds view unchanged.
		try {
			super.initData(quessBean, oddsBean, oddsTransmitBean);
			if("3020".equals(lotNo)){
				setYaPanfData();
			}else if ("3021".equals(lotNo)) {
				setDxqData();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 设置亚盘
	 */
	private void setYaPanfData(){
		// Uses the same playState to field mapping as the full odds cell: "3" selects home odds
		// and "0" away odds.
		if("3".equals(playState)){
			odds = oddsBean.getHomeOdds();
			playOddsView.setText(checkString(oddsBean.getHomeOdds()));
			setPlayLiftFlag(oddsBean.getHud());
		}else if("0".equals(playState)){
			odds = oddsBean.getAwayOdds();
			playOddsView.setText(checkString(oddsBean.getAwayOdds()));
			setPlayLiftFlag(oddsBean.getAud());
		}
	}
	
	/**
	     *  大小球
	 */
	private void setDxqData(){
		if("1".equals(playState)){
			odds = oddsBean.getDodds();
			playOddsView.setText(checkString(oddsBean.getDodds()));
			setPlayLiftFlag(oddsBean.getDud());
		}else if("2".equals(playState)){
			odds = oddsBean.getXodds();
			playOddsView.setText(checkString(oddsBean.getXodds()));
			setPlayLiftFlag(oddsBean.getXud());
		}
	}
	
	
	/**
	 * The prompt view becomes visible only through this call and is never hidden again here.
	 */
	public void setPromptText(String promtString) {
		promptTextView.setText(promtString);
		promptTextView.setVisibility(View.VISIBLE);
	}
}
