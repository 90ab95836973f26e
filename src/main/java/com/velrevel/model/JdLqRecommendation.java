/*
 * Holds a comment and four forecast strings (dxfforecast, rfsfforecast, sfcforecast and
 * sfforecast) as a JdBaseBean subclass. It has one getter and setter per field and no logic.
 */
package com.velrevel.model;

public class JdLqRecommendation extends JdBaseBean {
	/**
	 * All five fields start as null, and the setters store values unchanged, with no checks.
	 */
	private String comment;
	private String dxfforecast;
	private String rfsfforecast;
	private String sfcforecast;
	private String sfforecast;
	
	
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public String getDxfforecast() {
		return dxfforecast;
	}
	public void setDxfforecast(String dxfforecast) {
		this.dxfforecast = dxfforecast;
	}
	public String getRfsfforecast() {
		return rfsfforecast;
	}
	public void setRfsfforecast(String rfsfforecast) {
		this.rfsfforecast = rfsfforecast;
	}
	public String getSfcforecast() {
		return sfcforecast;
	}
	public void setSfcforecast(String sfcforecast) {
		this.sfcforecast = sfcforecast;
	}
	public String getSfforecast() {
		return sfforecast;
	}
	public void setSfforecast(String sfforecast) {
		this.sfforecast = sfforecast;
	}
	
	
}
