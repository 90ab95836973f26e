/*
 * Keeps one shared JdBetAndGiftPojo in a lazily created singleton. One caller stores it with
 * prepare or setBetAndGiftPojo, and another reads it back with getBetPojo or createBean.
 */
package com.velrevel.model;

/**
 * 荐单投注信息的共享持有者：选号页面交给它，下单页面从它取出同一份投注信息
 */
public class BetPojoFactory {

	private static BetPojoFactory instance;

	private JdBetAndGiftPojo betPojo;

	public static synchronized BetPojoFactory getInstance() {
		if (instance == null) {
			instance = new BetPojoFactory();
		}
		return instance;
	}

	/**
	 * 保存投注信息并清空红包缓存
	 */
	public void prepare(JdBetAndGiftPojo pojo) {
		betPojo = pojo;
		// The coupon fields are cleared on the very object that was stored, so the caller's own
		// reference sees them reset as well.
		pojo.setCouponId("");
		pojo.setCouponMessage("");
		pojo.setArgument(0.0);
	}

	public void setBetAndGiftPojo(JdBetAndGiftPojo pojo) {
		betPojo = pojo;
	}

	public JdBetAndGiftPojo getBetPojo() {
		return betPojo;
	}

	/**
	 * 取当前投注信息，没有时新建一份
	 */
	public JdBetAndGiftPojo createBean() {
		if (betPojo == null) {
			betPojo = new JdBetAndGiftPojo();
		}
		return betPojo;
	}

}
