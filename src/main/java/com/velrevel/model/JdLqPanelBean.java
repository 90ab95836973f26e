/*
 * Holds a panel of odds strings in three groups by prefix: odds, rf and dx. The odds group has
 * start, now and Pre values for the Ao and Ho sides, plus one flag per side. The rf group has
 * rfStart and rfNow without a side suffix, and start and now values for Ao and Ho. The dx group
 * has dxStart and dxNow, and start and now values for Uo and Oo. Nothing here computes, compares
 * or validates any value.
 */
package com.velrevel.model;

public class JdLqPanelBean extends JdBaseBean {
	/**
	 * The two odds flags are declared in this first block, but their matching Pre values
	 * (oddsAoPre, oddsHoPre) are declared in the block further down. A change to one side's odds
	 * data may need edits in both places.
	 */
	private String oddsStartAo;
	private String oddsAoFlag;
	private String oddsHoFlag;
	private String oddsStartHo;

	private String oddsNowAo;
	private String oddsNowHo;
	/**
	 * rfStart and rfNow have no side suffix, unlike the four rf*Ao and rf*Ho values after them.
	 * The rf flags and Pre values are declared further down, next to each other.
	 */
	private String rfStart;
	private String rfNow;
	private String rfStartAo;
	private String rfStartHo;
	private String rfNowAo;
	private String rfNowHo;

	/**
	 * The dx group uses Uo and Oo suffixes instead of Ao and Ho. Its Pre and Flag fields sit in
	 * the last block, each Pre next to its Flag.
	 */
	private String dxStart;
	private String dxNow;
	private String dxStartUo;
	private String dxStartOo;
	private String dxNowUo;
	private String dxNowOo;

	// 亚盘赔率升降
	private String oddsAoPre;
	private String rfAoPre;
	private String rfAoFlag;
	private String rfHoPre;
	private String rfHoFlag;
	private String oddsHoPre;

	// 盘口个赔率升降
	private String dxOoPre;
	private String dxOoFlag;
	private String dxUoPre;
	private String dxUoFlag;

	/**
	 * The accessors appear in a different order from the fields (Ho before Ao), but each one reads
	 * or writes only its own field. Null or empty strings pass through unchanged.
	 */
	public String getOddsStartHo() {
		return oddsStartHo;
	}

	public void setOddsStartHo(String oddsStartHo) {
		this.oddsStartHo = oddsStartHo;
	}

	public String getOddsStartAo() {
		return oddsStartAo;
	}

	public void setOddsStartAo(String oddsStartAo) {
		this.oddsStartAo = oddsStartAo;
	}

	public String getOddsNowHo() {
		return oddsNowHo;
	}

	public void setOddsNowHo(String oddsNowHo) {
		this.oddsNowHo = oddsNowHo;
	}

	public String getOddsNowAo() {
		return oddsNowAo;
	}

	public void setOddsNowAo(String oddsNowAo) {
		this.oddsNowAo = oddsNowAo;
	}

	public String getRfStartHo() {
		return rfStartHo;
	}

	public void setRfStartHo(String rfStartHo) {
		this.rfStartHo = rfStartHo;
	}

	public String getRfStartAo() {
		return rfStartAo;
	}

	public void setRfStartAo(String rfStartAo) {
		this.rfStartAo = rfStartAo;
	}

	public String getRfNowHo() {
		return rfNowHo;
	}

	public void setRfNowHo(String rfNowHo) {
		this.rfNowHo = rfNowHo;
	}

	public String getRfNowAo() {
		return rfNowAo;
	}

	public void setRfNowAo(String rfNowAo) {
		this.rfNowAo = rfNowAo;
	}

	public String getRfNow() {
		return rfNow;
	}

	public void setRfNow(String rfNow) {
		this.rfNow = rfNow;
	}

	public String getRfStart() {
		return rfStart;
	}

	public void setRfStart(String rfStart) {
		this.rfStart = rfStart;
	}

	public String getDxStartUo() {
		return dxStartUo;
	}

	public void setDxStartUo(String dxStartUo) {
		this.dxStartUo = dxStartUo;
	}

	public String getDxStartOo() {
		return dxStartOo;
	}

	public void setDxStartOo(String dxStartOo) {
		this.dxStartOo = dxStartOo;
	}

	public String getDxNowUo() {
		return dxNowUo;
	}

	public void setDxNowUo(String dxNowUo) {
		this.dxNowUo = dxNowUo;
	}

	public String getDxNowOo() {
		return dxNowOo;
	}

	public void setDxNowOo(String dxNowOo) {
		this.dxNowOo = dxNowOo;
	}

	public String getDxNow() {
		return dxNow;
	}

	public void setDxNow(String dxNow) {
		this.dxNow = dxNow;
	}

	public String getDxStart() {
		return dxStart;
	}

	public void setDxStart(String dxStart) {
		this.dxStart = dxStart;
	}

	public String getOddsAoFlag() {
		return oddsAoFlag;
	}

	public void setOddsAoFlag(String oddsAoFlag) {
		this.oddsAoFlag = oddsAoFlag;
	}

	public String getOddsHoFlag() {
		return oddsHoFlag;
	}

	public void setOddsHoFlag(String oddsHoFlag) {
		this.oddsHoFlag = oddsHoFlag;
	}

	public String getRfAoFlag() {
		return rfAoFlag;
	}

	public void setRfAoFlag(String rfAoFlag) {
		this.rfAoFlag = rfAoFlag;
	}

	public String getRfHoFlag() {
		return rfHoFlag;
	}

	public void setRfHoFlag(String rfHoFlag) {
		this.rfHoFlag = rfHoFlag;
	}

	public String getOddsAoPre() {
		return oddsAoPre;
	}

	public void setOddsAoPre(String oddsAoPre) {
		this.oddsAoPre = oddsAoPre;
	}

	public String getOddsHoPre() {
		return oddsHoPre;
	}

	public void setOddsHoPre(String oddsHoPre) {
		this.oddsHoPre = oddsHoPre;
	}

	public String getRfAoPre() {
		return rfAoPre;
	}

	public void setRfAoPre(String rfAoPre) {
		this.rfAoPre = rfAoPre;
	}

	public String getRfHoPre() {
		return rfHoPre;
	}

	public void setRfHoPre(String rfHoPre) {
		this.rfHoPre = rfHoPre;
	}

	public String getDxOoPre() {
		return dxOoPre;
	}

	public void setDxOoPre(String dxOoPre) {
		this.dxOoPre = dxOoPre;
	}

	public String getDxUoPre() {
		return dxUoPre;
	}

	public void setDxUoPre(String dxUoPre) {
		this.dxUoPre = dxUoPre;
	}

	public String getDxOoFlag() {
		return dxOoFlag;
	}

	public void setDxOoFlag(String dxOoFlag) {
		this.dxOoFlag = dxOoFlag;
	}

	public String getDxUoFlag() {
		return dxUoFlag;
	}

	public void setDxUoFlag(String dxUoFlag) {
		this.dxUoFlag = dxUoFlag;
	}
}
