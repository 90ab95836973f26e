/*
 * Wraps a JdLqRankingBean result in the JdBaseBean response shape, through one getter and one
 * setter.
 */
package com.velrevel.model;

public class JdLqPaiMingBean extends JdBaseBean {

	private JdLqRankingBean result;

	public JdLqRankingBean getResult() {
		return result;
	}

	public void setResult(JdLqRankingBean result) {
		this.result = result;
	}
}
