/*
 * Wraps a single JdLqOddsDetailBean result in the JdBaseBean response shape, through one getter
 * and one setter.
 */
package com.velrevel.model;

public class JdLqOuOddsBean extends JdBaseBean {

	private JdLqOddsDetailBean result;

	public JdLqOddsDetailBean getResult() {
		return result;
	}

	public void setResult(JdLqOddsDetailBean result) {
		this.result = result;
	}
}
