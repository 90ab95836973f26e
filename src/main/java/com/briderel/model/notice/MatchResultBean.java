/*
 * Holds one MatchResultOdds reference per play type of a finished match, each reached through a
 * plain getter and setter pair with no checks, copying or derived values. Every field starts null
 * and stays null until its setter runs. Callers reading a play type that was never filled must
 * therefore handle null themselves.
 */
package com.briderel.model.notice;

import com.briderel.model.BaseBean;

public class MatchResultBean extends BaseBean {

	//胜平负
	private	 MatchResultOdds		 winLevelDraw;
	//让胜平负
	private MatchResultOdds		 letBall;
	//半全场
	private MatchResultOdds		 halfMatch;
	//总进球
	private MatchResultOdds		 allBall;
	//二选一
	private MatchResultOdds		 twoSelectOne;
	//比分
	private MatchResultOdds		 score;
	//胜负
	private MatchResultOdds     	 WinLoss;
	//让分胜负	
	private MatchResultOdds 		  letScore;
	//胜分差
	private MatchResultOdds		 earnedDiff;
	//大小分
	private MatchResultOdds		bigSmall;
	//单双
	private MatchResultOdds		singleDouble;
	
	public MatchResultOdds getWinLevelDraw() {
		return winLevelDraw;
	}
	public void setWinLevelDraw(MatchResultOdds winLevelDraw) {
		this.winLevelDraw = winLevelDraw;
	}
	public MatchResultOdds getLetBall() {
		return letBall;
	}
	public void setLetBall(MatchResultOdds letBall) {
		this.letBall = letBall;
	}
	public MatchResultOdds getHalfMatch() {
		return halfMatch;
	}
	public void setHalfMatch(MatchResultOdds halfMatch) {
		this.halfMatch = halfMatch;
	}
	public MatchResultOdds getAllBall() {
		return allBall;
	}
	public void setAllBall(MatchResultOdds allBall) {
		this.allBall = allBall;
	}
	public MatchResultOdds getTwoSelectOne() {
		return twoSelectOne;
	}
	public void setTwoSelectOne(MatchResultOdds twoSelectOne) {
		this.twoSelectOne = twoSelectOne;
	}
	public MatchResultOdds getScore() {
		return score;
	}
	public void setScore(MatchResultOdds score) {
		this.score = score;
	}
	public MatchResultOdds getWinLoss() {
		return WinLoss;
	}
	public void setWinLoss(MatchResultOdds winLoss) {
		// The parameter differs from the field only in letter case, so this plain assignment
		// targets the field without needing this.
		WinLoss = winLoss;
	}
	public MatchResultOdds getLetScore() {
		return letScore;
	}
	public void setLetScore(MatchResultOdds letScore) {
		this.letScore = letScore;
	}
	public MatchResultOdds getEarnedDiff() {
		return earnedDiff;
	}
	public void setEarnedDiff(MatchResultOdds earnedDiff) {
		this.earnedDiff = earnedDiff;
	}
	public MatchResultOdds getBigSmall() {
		return bigSmall;
	}
	public void setBigSmall(MatchResultOdds bigSmall) {
		this.bigSmall = bigSmall;
	}
	public MatchResultOdds getSingleDouble() {
		return singleDouble;
	}
	public void setSingleDouble(MatchResultOdds singleDouble) {
		this.singleDouble = singleDouble;
	}
	
}
