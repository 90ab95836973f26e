/*
 * Subclass of BetAndGiftPojo that adds no fields, giving this module its own bet type.
 */
package com.velrevel.model;

import com.briderel.data.net.newtransaction.BetAndGiftPojo;

/**
 * 荐单投注信息，与主程序的投注信息同形
 */
public class JdBetAndGiftPojo extends BetAndGiftPojo {

	private static final long serialVersionUID = 1L;

}
