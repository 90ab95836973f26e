/*
 * A LinearLayout that shows a four-row pull-down of match results and odds. Each constructor
 * inflates the row layout into itself and caches the eight TextViews. setMatchResultData then
 * parses a JSON string into a fresh MatchResultBean and writes every row from it. A play that is
 * absent or has an empty value shows "--", and odds are rounded to two decimals.
 */
package com.briderel.component.notice;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.notice.MatchResultBean;
import com.briderel.model.notice.MatchResultOdds;
import com.briderel.util.JsonUtils;

import java.math.BigDecimal;

public class NoticeLqPullDownLayout extends LinearLayout {
	
	private Context mContext;
    private TextView resultOne,oddsOne,resultTwo,oddsTwo,resultThree,oddsThree,resultFour,oddsFour;
	private MatchResultBean matchResultBean;
	
	public NoticeLqPullDownLayout(Context context) {
		super(context);
		this.mContext = context;
		initView();
	}

	public NoticeLqPullDownLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		initView();
	}

	public NoticeLqPullDownLayout(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		initView();
	}
	
	/**
	 * inflate(int, ViewGroup) with this as the root attaches the rows to this layout, so the
	 * findViewById lookups below only work after it.
	 */
	private void initView(){
		
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.notice_lq_result_pull_down_layout, this);
		
		resultOne = (TextView)findViewById(R.id.resultOne);
		oddsOne = (TextView)findViewById(R.id.oddsOne);
		resultTwo = (TextView)findViewById(R.id.resultTwo);
		oddsTwo = (TextView)findViewById(R.id.oddsTwo);
		resultThree = (TextView)findViewById(R.id.resultThree);
		oddsThree = (TextView)findViewById(R.id.oddsThree);
		resultFour = (TextView)findViewById(R.id.resultFour);
		oddsFour = (TextView)findViewById(R.id.oddsFour);
		
	}
	
	/**
	 * Order matters: setLqPullDownValue reads the matchResultBean that resolveLqData has just
	 * replaced, so each call shows only the latest JSON.
	 */
	public void setMatchResultData(String resultData, String result2text, String result3text){
		
		resolveLqData(resultData);
		setLqPullDownValue(result2text, result3text);
		
	}
	
	/**
	 * Each key ("3001" to "3004") selects one play's result object from the JSON. A missing play
	 * leaves its getter null, and setLqPullDownValue then shows "--" for that play's row.
	 */
	private void resolveLqData(String resultData){
		
		matchResultBean = new MatchResultBean();
		matchResultBean.setWinLoss(JsonUtils.parseObject(JsonUtils.extractString("3001", resultData), MatchResultOdds.class));
		matchResultBean.setLetScore(JsonUtils.parseObject(JsonUtils.extractString("3002", resultData), MatchResultOdds.class));
		matchResultBean.setEarnedDiff(JsonUtils.parseObject(JsonUtils.extractString("3003", resultData), MatchResultOdds.class));
		matchResultBean.setBigSmall(JsonUtils.parseObject(JsonUtils.extractString("3004", resultData), MatchResultOdds.class));
		
	}
	
	private void setLqPullDownValue(String result2text, String result3text){
		
		// Row order differs from key order: row three shows the "3004" play and row four the
		// "3003" play.
		resultOne.setText(getValue(resultOf(matchResultBean.getWinLoss())));
		oddsOne.setText(getDoublePoint(oddsOf(matchResultBean.getWinLoss())));
		
		if(!TextUtils.isEmpty(result2text)){
			// Example: result "W" with result2text "-5.5" shows "W(-5.5)". A missing result still
			// gets the suffix, giving "--(-5.5)".
			resultTwo.setText(getValue(resultOf(matchResultBean.getLetScore()))+"("+result2text+")");
		}else{
			resultTwo.setText(getValue(resultOf(matchResultBean.getLetScore())));
		}
		oddsTwo.setText(getDoublePoint(oddsOf(matchResultBean.getLetScore())));
		
		if(!TextUtils.isEmpty(result3text)){
			resultThree.setText(getValue(resultOf(matchResultBean.getBigSmall()))+"("+result3text+")");
		}else{
			resultThree.setText(getValue(resultOf(matchResultBean.getBigSmall())));
		}
		oddsThree.setText(getDoublePoint(oddsOf(matchResultBean.getBigSmall())));
		
		resultFour.setText(getValue(resultOf(matchResultBean.getEarnedDiff())));
		oddsFour.setText(getDoublePoint(oddsOf(matchResultBean.getEarnedDiff())));
		
	}
	
	/**
	 * Rounds half-up to two places: "1.785" becomes "1.79" and "2" becomes "2.00". Null or empty
	 * text, or text BigDecimal cannot parse (it throws and the exception is printed), yields "--".
	 */
	private String getDoublePoint(String value){
		try {
			if(!TextUtils.isEmpty(value)){
			  return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
			}
        } catch (Exception e) {
        	e.printStackTrace();
        }
		return "--";
	}
	
	/**
	 * These null-safe accessors let a play missing from the JSON pass through as null instead of
	 * throwing.
	 */
	private String resultOf(MatchResultOdds play){
		return play == null ? null : play.getResult();
	}
	
	private String oddsOf(MatchResultOdds play){
		return play == null ? null : play.getOdds();
	}
	
	/**
	 * Null or empty results become the "--" placeholder that every row uses.
	 */
	private String getValue(String result){
		if(TextUtils.isEmpty(result)){
			return "--";
		}
		return result;
	}

}
