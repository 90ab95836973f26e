/*
 * Fills one odds cell for a chosen bet option. initData first lets the base class take in the
 * quess, odds and transmit beans, then picks a setter by the lotNo code and, within that setter,
 * an option by playState. Each setter writes the inherited odds field, the option label in
 * playMessageView, the odds text in playOddsView and the handicap text in rangQiuShu, then sets
 * the rise/fall flag through setPlayLiftFlag and gives rangQiuShu its width weight for that play.
 * The child views are looked up once in the constructor and reused by every later initData call.
 */
package com.briderel.component.gunqiu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.component.ShapeTextView;
import com.briderel.model.gunqiu.InstantQuessBean;
import com.briderel.model.gunqiu.OddsBean;
import com.briderel.model.gunqiu.OddsTransmitBean;

/**
 * lotNo, playState, odds, oddsBean, promtString, isAgainst, checkString, setPlayLiftFlag and the
 * view fields assigned in the constructor are not declared here, so they come from the superclass
 * chain.
 */
public class InstantQuessOddsLayout extends InstantQuessBaseOddsLayout {
	
	public InstantQuessOddsLayout(Context mContext, AttributeSet attrs) {
		super(mContext, attrs);
		LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        // Inflating with this as the root attaches the layout's children directly to this view, so
        // the findViewById calls below search them; an id missing from instant_quess_odds_layout
        // leaves its field null, and the first setter that uses it throws inside initData's catch.
        mInflater.inflate(R.layout.instant_quess_odds_layout, this);
        playMessageView = (TextView) findViewById(R.id.playMessageView);
        playOddsView = (ShapeTextView) findViewById(R.id.playOddsView);
        playLiftFlagView = (ImageView) findViewById(R.id.playLiftFlagView);
        rangQiuShu = (TextView) findViewById(R.id.rangQiuShu);
        this.mContext = mContext;
	}
	
	@Override
	public void initData(InstantQuessBean quessBean, OddsBean oddsBean,  OddsTransmitBean oddsTransmitBean) {
		// The try covers the base call and the setter, so any exception, such as a null oddsBean,
		// is only printed and the cell may be left partly updated.
		try {
			super.initData(quessBean, oddsBean, oddsTransmitBean);
			// lotNo and playState are read only after super.initData has run; a lotNo that matches
			// no branch leaves every view with its current contents.
			if("3020".equals(lotNo)){
				setYaPanfData();
			}else if ("3021".equals(lotNo)) {
				setDxqData();
			}else if("3022".equals(lotNo)){
				setSpfData();
			}else if("3023".equals(lotNo)){//让球胜平负
				setRqSpfData();
			}else if("3024".equals(lotNo)){
				setDyData();
			}else if("3025".equals(lotNo)){
				setSxData();
			}else if("3026".equals(lotNo)){//比分
				setBfData();
			}else if("3027".equals(lotNo)){//单双 
				setDanShuangData();
			}else if("3028".equals(lotNo)){
				setLiangduiJinQiuData();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 设置角球大小
	 */
	@SuppressWarnings("unused")
	private void setJQData(){
		if("1".equals(playState)){
			odds = oddsBean.getDodds();
			playMessageView.setText("角球大");
			playOddsView.setText(checkString(oddsBean.getDodds()));
			rangQiuShu.setText(oddsBean.getHandicap());
			setPlayLiftFlag(oddsBean.getDud());
		}else if("2".equals(playState)){
			odds = oddsBean.getXodds();
			playMessageView.setText("角球小");
			playOddsView.setText(checkString(oddsBean.getXodds()));
			rangQiuShu.setText(oddsBean.getHandicap());
			setPlayLiftFlag(oddsBean.getXud());
		}
		setTextWeight(rangQiuShu, 0.7f);
	}
	
	/**
	 * 设置亚盘范围
	 */
	private void setYaPanfData(){
		// Only "3" (home odds, hud flag) and "0" (away odds, aud flag) are handled; any other
		// playState skips both branches but still applies the 0.55 weight.
		if("3".equals(playState)){
			odds = oddsBean.getHomeOdds();
			playMessageView.setText("胜");
			playOddsView.setText(checkString(oddsBean.getHomeOdds()));
			rangQiuShu.setText(oddsBean.getHandicap());
			setPlayLiftFlag(oddsBean.getHud());
		}else if("0".equals(playState)){
			odds = oddsBean.getAwayOdds();
			playMessageView.setText("负");
			playOddsView.setText(checkString(oddsBean.getAwayOdds()));
			rangQiuShu.setText(oddsBean.getHandicap());
			setPlayLiftFlag(oddsBean.getAud());
		}
		setTextWeight(rangQiuShu, 0.55f);
	}
	
	/**
	 * 设置大小球范围
	 */
	private void setDxqData(){
		if("1".equals(playState)){
			odds = oddsBean.getDodds();
			playMessageView.setText("大球");
			playOddsView.setText(checkString(oddsBean.getDodds()));
			// The handicap is shown only when promtString is exactly "球"; any other prompt, null
			// included, blanks the handicap cell.
			rangQiuShu.setText("球".equals(promtString) ? oddsBean.getHandicap() : "");
			setPlayLiftFlag(oddsBean.getDud());
		}else if("2".equals(playState)){
			odds = oddsBean.getXodds();
			playMessageView.setText("小球");
			playOddsView.setText(checkString(oddsBean.getXodds()));
			rangQiuShu.setText("球".equals(promtString) ? oddsBean.getHandicap() : "");
			setPlayLiftFlag(oddsBean.getXud());
		}
		setTextWeight(rangQiuShu, 0.7f);
	}
	
	private void setSpfData(){
		if("3".equals(playState)){
			odds = oddsBean.getS();
			playMessageView.setText("胜");
			playOddsView.setText(checkString(oddsBean.getS()));
			rangQiuShu.setText("");
			setPlayLiftFlag(oddsBean.getSud());
		}else if("1".equals(playState)){
			odds = oddsBean.getP();
			playMessageView.setText("平");
			playOddsView.setText(checkString(oddsBean.getP()));
			rangQiuShu.setText("");
			setPlayLiftFlag(oddsBean.getPud());
		}else if("0".equals(playState)){
			odds = oddsBean.getF();
			playMessageView.setText("负");
			playOddsView.setText(checkString(oddsBean.getF()));
			rangQiuShu.setText("");
			setPlayLiftFlag(oddsBean.getFud());
		}
		// The handicap cell is always empty here, so the weight only sets its share of the row:
		// 1.5 when isAgainst is true, 1.2 otherwise.
		setTextWeight(rangQiuShu, isAgainst ? 1.5f : 1.2f);
	}
	
	/**
	 * Reads the r-prefixed odds and their rsud/rpud/rfud flags, not the s/p/f fields used by
	 * setSpfData, and shows the handicap for every option.
	 */
	private void setRqSpfData(){
		if("3".equals(playState)){
			odds = oddsBean.getRs();
			playMessageView.setText("胜");
			playOddsView.setText(checkString(oddsBean.getRs()));
			rangQiuShu.setText(oddsBean.getHandicap());
			setPlayLiftFlag(oddsBean.getRsud());
		}else if("1".equals(playState)){
			odds = oddsBean.getRp();
			playMessageView.setText("平");
			playOddsView.setText(checkString(oddsBean.getRp()));
			rangQiuShu.setText(oddsBean.getHandicap());
			setPlayLiftFlag(oddsBean.getRpud());
		}else if("0".equals(playState)){
			odds = oddsBean.getRf();
			playMessageView.setText("负");
			playOddsView.setText(checkString(oddsBean.getRf()));
			rangQiuShu.setText(oddsBean.getHandicap());
			setPlayLiftFlag(oddsBean.getRfud());
		}
		setTextWeight(rangQiuShu, 0.8f);
	}
	
	private void setDyData(){
		if("3".equals(playState)){
			odds = oddsBean.getS();
			playMessageView.setText("胜");
			playOddsView.setText(checkString(oddsBean.getS()));
			rangQiuShu.setText("");
			setPlayLiftFlag(oddsBean.getSud());
		}else if("0".equals(playState)){
			odds = oddsBean.getF();
			playMessageView.setText("负");
			playOddsView.setText(checkString(oddsBean.getF()));
			rangQiuShu.setText("");
			setPlayLiftFlag(oddsBean.getFud());
		}
		setTextWeight(rangQiuShu, 0.9f);
	}
	
	private void setSxData(){
		// playState here is a two-character pair rather than a single digit: "31" selects getSp
		// with "胜平", "30" getSf with "胜负", "10" getPf with "平负".
		if("31".equals(playState)){
			odds = oddsBean.getSp();
			playMessageView.setText("胜平");
			playOddsView.setText(checkString(oddsBean.getSp()));
			rangQiuShu.setText("");
			setPlayLiftFlag(oddsBean.getSpud());
		}else if("30".equals(playState)){
			odds = oddsBean.getSf();
			playMessageView.setText("胜负");
			playOddsView.setText(checkString(oddsBean.getSf()));
			rangQiuShu.setText("");
			setPlayLiftFlag(oddsBean.getSfud());
		}else if("10".equals(playState)){
			odds = oddsBean.getPf();
			playMessageView.setText("平负");
			playOddsView.setText(checkString(oddsBean.getPf()));
			rangQiuShu.setText("");
			setPlayLiftFlag(oddsBean.getPfud());
		}
		setTextWeight(rangQiuShu, 1.5f);
	}
	
	/**
	 * Reads the same s/p/f fields and flags as setSpfData; only the fixed 0.9 weight differs.
	 */
	private void setBfData(){
		if("3".equals(playState)){
			odds = oddsBean.getS();
			playMessageView.setText("胜");
			playOddsView.setText(checkString(oddsBean.getS()));
			rangQiuShu.setText("");
			setPlayLiftFlag(oddsBean.getSud());
		}else if("1".equals(playState)){
			odds = oddsBean.getP();
			playMessageView.setText("平");
			playOddsView.setText(checkString(oddsBean.getP()));
			rangQiuShu.setText("");
			setPlayLiftFlag(oddsBean.getPud());
		}else if("0".equals(playState)){
			odds = oddsBean.getF();
			playMessageView.setText("负");
			playOddsView.setText(checkString(oddsBean.getF()));
			rangQiuShu.setText("");
			setPlayLiftFlag(oddsBean.getFud());
		}
		setTextWeight(rangQiuShu, 0.9f);
	}
	
	/**
	 * playState "1" reads getD and getDud, and "2" reads getS and getSud.
	 */
	private void setDanShuangData(){
		if("1".equals(playState)){
			odds = oddsBean.getD();
			playMessageView.setText("单");
			playOddsView.setText(checkString(oddsBean.getD()));
			rangQiuShu.setText("");
			setPlayLiftFlag(oddsBean.getDud());
		}else if("2".equals(playState)){
			odds = oddsBean.getS();
			playMessageView.setText("双");
			playOddsView.setText(checkString(oddsBean.getS()));
			rangQiuShu.setText("");
			setPlayLiftFlag(oddsBean.getSud());
		}
		setTextWeight(rangQiuShu, 0.9f);
	}
	
	/**
	 * "1" shows the y odds as "是" and "0" shows the n odds as "否"; other states change nothing but
	 * the weight.
	 */
	private void setLiangduiJinQiuData(){
		if("1".equals(playState)){
			odds = oddsBean.getY();
			playMessageView.setText("是");
			playOddsView.setText(checkString(oddsBean.getY()));
			rangQiuShu.setText("");
			setPlayLiftFlag(oddsBean.getYud());
		}else if("0".equals(playState)){
			odds = oddsBean.getN();
			playMessageView.setText("否");
			playOddsView.setText(checkString(oddsBean.getN()));
			rangQiuShu.setText("");
			setPlayLiftFlag(oddsBean.getNud());
		}
		setTextWeight(rangQiuShu, 0.9f);
	}
	
	/**
	 * Replaces the view's whole layout params with MATCH_PARENT in both dimensions plus the
	 * weight, so any margins set in XML are dropped. The weight has effect only while the parent
	 * is a LinearLayout.
	 */
	private void setTextWeight(TextView textView, float weight){
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, weight);
		textView.setLayoutParams(layoutParams);
	}
}
