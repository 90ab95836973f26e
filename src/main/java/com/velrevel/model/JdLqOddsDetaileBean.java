/*
 * A wrapper carrying a single JdLqOddsDetailBean result, which stays null until setResult is
 * called.
 */
package com.velrevel.model;

public class JdLqOddsDetaileBean extends JdBaseBean {

	private JdLqOddsDetailBean result;

	public JdLqOddsDetailBean getResult() {
		return result;
	}

	public void setResult(JdLqOddsDetailBean result) {
		this.result = result;
	}
}
