/*
 * A LinearLayout showing a six-row pull-down of match results and odds, with two parsing paths
 * chosen by lotno. setMatchResultData sends "5001" to the Bd path, which reads keys "5001"–"5005"
 * into five rows. Every other code goes to the Jc path, which reads "3006"–"3010" and "3014" into
 * six rows. Each path first rebuilds matchResultBean from the JSON and then writes the rows from
 * it. Absent plays and empty values show "--", and odds are rounded to two decimals.
 */
package com.briderel.component.notice;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.notice.MatchResultBean;
import com.briderel.model.notice.MatchResultOdds;
import com.briderel.util.JsonUtils;

import java.math.BigDecimal;

public class NoticeZqPullDownLayout extends LinearLayout {
	
	private Context mContext;
    private TextView resultOne,oddsOne,resultTwo,oddsTwo,resultThree,oddsThree,resultFour,oddsFour,
                     resultFive,oddsFive,resultSix,oddsSix;
    
	private MatchResultBean matchResultBean;
	/**
	 * Holds the last code passed in, and only setMatchResultData reads it.
	 */
	private String mLotNo = "";
	
	private RelativeLayout sixLayout;
	
	public NoticeZqPullDownLayout(Context context) {
		super(context);
		this.mContext = context;
		initView();
	}

	public NoticeZqPullDownLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		initView();
	}

	public NoticeZqPullDownLayout(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		initView();
	}
	
	/**
	 * Inflating with this as the root attaches the rows to this layout, so every lookup below
	 * depends on running after it.
	 */
	private void initView(){
		
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.notice_zq_result_pull_down_layout, this);
		
		resultOne = (TextView)findViewById(R.id.resultOne);
		oddsOne = (TextView)findViewById(R.id.oddsOne);
		resultTwo = (TextView)findViewById(R.id.resultTwo);
		oddsTwo = (TextView)findViewById(R.id.oddsTwo);
		resultThree = (TextView)findViewById(R.id.resultThree);
		oddsThree = (TextView)findViewById(R.id.oddsThree);
		resultFour = (TextView)findViewById(R.id.resultFour);
		oddsFour = (TextView)findViewById(R.id.oddsFour);
		resultFive = (TextView)findViewById(R.id.resultFive);
		oddsFive = (TextView)findViewById(R.id.oddsFive);
		resultSix = (TextView)findViewById(R.id.resultSix);
		oddsSix = (TextView)findViewById(R.id.oddsSix);
		sixLayout = (RelativeLayout)findViewById(R.id.sixLayout);
		
	}
	
	/**
	 * Example: lotno "5001" puts the let-ball play in row one with letBallText in brackets. Any
	 * other code, null included, takes the Jc path, where row one is the "3010" play and
	 * letBallText goes to row two.
	 */
	public void setMatchResultData(String resultData, String letBallText, String lotno){

		mLotNo = lotno;
		
		if("5001".equals(mLotNo)){
			resolveBdData(resultData);
			setBdPullDownValue(letBallText);
		}else{
			resolveJcData(resultData);
			setJcPullDownValue(letBallText);
		}
		
	}
	
	private void resolveJcData(String resultData){
		// The bean is created before any parsing, so if a later key throws, the exception is
		// printed and the bean keeps only the plays set before it. The setter then shows "--" for
		// the rest.
		try {
			matchResultBean = new MatchResultBean();
			matchResultBean.setLetBall(JsonUtils.parseObject(JsonUtils.extractString("3006", resultData), MatchResultOdds.class));
			matchResultBean.setScore(JsonUtils.parseObject(JsonUtils.extractString("3007", resultData), MatchResultOdds.class));
			matchResultBean.setAllBall(JsonUtils.parseObject(JsonUtils.extractString("3008", resultData), MatchResultOdds.class));
			matchResultBean.setHalfMatch(JsonUtils.parseObject(JsonUtils.extractString("3009", resultData), MatchResultOdds.class));
			matchResultBean.setWinLevelDraw(JsonUtils.parseObject(JsonUtils.extractString("3010", resultData), MatchResultOdds.class));
			// Row six is filled only from this key. The bracket suffix is added only when a result
			// exists; otherwise resultSix shows the placeholder alone.
			matchResultBean.setTwoSelectOne(JsonUtils.parseObject(JsonUtils.extractString("3014", resultData), MatchResultOdds.class));
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void resolveBdData(String resultData){
		try {
			matchResultBean = new MatchResultBean();
			// Builds the same bean type as the Jc path but sets no two-select-one play, and its
			// setter hides row six instead of filling it.
			matchResultBean.setLetBall(JsonUtils.parseObject(JsonUtils.extractString("5001", resultData), MatchResultOdds.class));
			matchResultBean.setAllBall(JsonUtils.parseObject(JsonUtils.extractString("5002", resultData), MatchResultOdds.class));
			matchResultBean.setHalfMatch(JsonUtils.parseObject(JsonUtils.extractString("5003", resultData), MatchResultOdds.class));
			matchResultBean.setSingleDouble(JsonUtils.parseObject(JsonUtils.extractString("5004", resultData), MatchResultOdds.class));
			matchResultBean.setScore(JsonUtils.parseObject(JsonUtils.extractString("5005", resultData), MatchResultOdds.class));
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	private void setJcPullDownValue(String letBallText){
		
		if(!TextUtils.isEmpty(letBallText)){
		}
		// Jc row order differs from key order: row one shows "3010", row two "3006" with the
		// let-ball text, then "3009", "3008" and "3007".
		resultOne.setText(getValue(matchResultBean.getWinLevelDraw()));
		oddsOne.setText(getDoublePoint(matchResultBean.getWinLevelDraw()));
		
		if(!TextUtils.isEmpty(letBallText)){
			resultTwo.setText(getValue(matchResultBean.getLetBall())+"("+letBallText+")");
		}else{
			resultTwo.setText(getValue(matchResultBean.getLetBall()));
		}
		oddsTwo.setText(getDoublePoint(matchResultBean.getLetBall()));
		
		resultThree.setText(getValue(matchResultBean.getHalfMatch()));
		oddsThree.setText(getDoublePoint(matchResultBean.getHalfMatch()));
		
		resultFour.setText(getValue(matchResultBean.getAllBall()));
		oddsFour.setText(getDoublePoint(matchResultBean.getAllBall()));
		
		resultFive.setText(getValue(matchResultBean.getScore()));
		oddsFive.setText(getDoublePoint(matchResultBean.getScore()));
		
		// Visibility is set again on every Jc call, because setBdPullDownValue may have hidden
		// this row on the same view.
		sixLayout.setVisibility(View.VISIBLE);
		if(!"--".equals(getValue(matchResultBean.getTwoSelectOne()))){
			resultSix.setText(getValue(matchResultBean.getTwoSelectOne())+"(2选1)");
		}else{
			resultSix.setText(getValue(matchResultBean.getTwoSelectOne()));
		}
		oddsSix.setText(getDoublePoint(matchResultBean.getTwoSelectOne()));
		
	}
	
	/**
	 * Example: odds "3.125" give "3.13" and "1.5" give "1.50". A null play, empty odds, or text
	 * BigDecimal cannot parse gives "--".
	 */
	private String getDoublePoint(MatchResultOdds odds){
		try {
			if(odds != null){
				if(!TextUtils.isEmpty(odds.getOdds())){
				  return new BigDecimal(odds.getOdds()).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
				}
			}
        } catch (Exception e) {
        	e.printStackTrace();
        }
		return "--";
	}
	
	private void setBdPullDownValue(String letBallText){
		
	    // Row six is hidden rather than cleared; the other football path makes it visible again.
	    sixLayout.setVisibility(View.INVISIBLE);
		
		if(!TextUtils.isEmpty(letBallText)){
		}
		
		// Bd row order: row one is "5001" with letBallText in brackets, followed by "5003",
		// "5004", "5002" and "5005".
		if(!TextUtils.isEmpty(letBallText)){
			resultOne.setText(getValue(matchResultBean.getLetBall()) +"("+letBallText+")");
		}else{
			resultOne.setText(getValue(matchResultBean.getLetBall()));
		}
		oddsOne.setText(getDoublePoint(matchResultBean.getLetBall()));
		
		resultTwo.setText(getValue(matchResultBean.getHalfMatch()));
		oddsTwo.setText(getDoublePoint(matchResultBean.getHalfMatch()));
		
		resultThree.setText(getValue(matchResultBean.getSingleDouble()));
		oddsThree.setText(getDoublePoint(matchResultBean.getSingleDouble()));
		
		resultFour.setText(getValue(matchResultBean.getAllBall()));
		oddsFour.setText(getDoublePoint(matchResultBean.getAllBall()));
		
		resultFive.setText(getValue(matchResultBean.getScore()));
		oddsFive.setText(getDoublePoint(matchResultBean.getScore()));
		
	}
	
	/**
	 * A null play and an empty result both collapse to "--". setJcPullDownValue compares against
	 * this placeholder to decide the row-six suffix.
	 */
	private String getValue(MatchResultOdds odds){
		if(odds == null || TextUtils.isEmpty(odds.getResult())){
			return "--";
		}
		return odds.getResult();
	}


}
