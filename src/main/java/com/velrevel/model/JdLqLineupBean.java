/*
 * Holds a lineup as six lists of JdLqLineUpPersonalBean, split by home or away side and by
 * starters, substitutes and injured players. Each getter returns its field reference and each
 * setter stores the list it is given, so a caller that edits a returned list changes this bean's
 * contents. The accessors do no checking.
 */
package com.velrevel.model;

import java.util.List;

/**
 * 阵容
 * 
 * JdLqLineupBean
 */
public class JdLqLineupBean extends JdBaseBean {
	/**
	 * Home and away use the same three roles. A list stays null until its setter runs, and null is
	 * a different state from an empty list, so readers should test for null before iterating.
	 */
	private List<JdLqLineUpPersonalBean> homeStarters;
	private List<JdLqLineUpPersonalBean> homeSubstitute;
	private List<JdLqLineUpPersonalBean> homeInjures;
	private List<JdLqLineUpPersonalBean> awayStarters;
	private List<JdLqLineUpPersonalBean> awaySubstitute;
	private List<JdLqLineUpPersonalBean> awayInjures;

	public List<JdLqLineUpPersonalBean> getHomeStarters() {
		return homeStarters;
	}

	public void setHomeStarters(List<JdLqLineUpPersonalBean> homeStarters) {
		this.homeStarters = homeStarters;
	}

	public List<JdLqLineUpPersonalBean> getHomeSubstitute() {
		return homeSubstitute;
	}

	public void setHomeSubstitute(List<JdLqLineUpPersonalBean> homeSubstitute) {
		this.homeSubstitute = homeSubstitute;
	}

	public List<JdLqLineUpPersonalBean> getHomeInjures() {
		return homeInjures;
	}

	public void setHomeInjures(List<JdLqLineUpPersonalBean> homeInjures) {
		this.homeInjures = homeInjures;
	}

	public List<JdLqLineUpPersonalBean> getAwayStarters() {
		return awayStarters;
	}

	public void setAwayStarters(List<JdLqLineUpPersonalBean> awayStarters) {
		this.awayStarters = awayStarters;
	}

	public List<JdLqLineUpPersonalBean> getAwaySubstitute() {
		return awaySubstitute;
	}

	public void setAwaySubstitute(List<JdLqLineUpPersonalBean> awaySubstitute) {
		this.awaySubstitute = awaySubstitute;
	}

	public List<JdLqLineUpPersonalBean> getAwayInjures() {
		return awayInjures;
	}

	public void setAwayInjures(List<JdLqLineUpPersonalBean> awayInjures) {
		this.awayInjures = awayInjures;
	}
}
