package com.velrevel.model;

public class JdLqPaiMingBean extends JdBaseBean {

	private String result = "";

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
