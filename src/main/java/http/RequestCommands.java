/*
 * Holds the command names that identify server endpoints as static string fields, which request
 * code reads instead of writing literals. Two fields, analysisJzCmd and analysisJzLegacyCmd, hold
 * the same string, so either one selects the same command.
 */
package http;

/**
 * 该文件主要是用于对请求接口地址的统一
 */
public class RequestCommands {

	/**
	 * Protected rather than public, so only classes in the http package and subclasses can read
	 * it.
	 */
	protected static String softwareUpdateCmd = "softwareupdate";
	/**
	 * These fields are static but not final, so assigning one at run time changes the command for
	 * every later request that reads it.
	 */
	public static String startUpAndUserInfoCmd = "startUpAndUserInfo";
	/** 用户登录*/
	public static String loginCmd = "login";
	/** 用户登出*/
	public static String logoutCmd = "logout";
	/**
	 * Separate from regCmd and registerAndLoginCmd below; each of the three values names a
	 * different command.
	 */
	public static String registerCmd = "register";
	/**用户信息*/
	public static String userInfoCmd = "userInfo";
	/**用户信息*/
	public static String infoCmd = "info";
	/**用户信息*/
	public static String userCmd = "user";
	public static String passwordCmd = "password";
	public static String bindPhoneCmd = "bindPhone";
	public static String hallCmd = "caseLot";
	public static String betCmd = "bet";
	public static String batchCodeCmd = "batchCode";
	public static String queryLotCmd = "queryLot";
	/**追号记录查询*/
	public static String queryTrackCmd = "queryTrack";
	/**中奖消息*/
	public static String winInfoCmd = "winInfo";
	/**获取APP配置信息接口*/
	public static String configCmd = "config";
	/** 用户帐户充值*/
	public static String chargeCmd = "charge";

	/**动态充值页面充值金额接口*/
	public static String dynamicChargeCmd = "dynamicCharge";
	public static String cashCmd = "cash";
	public static String ucfQuickPayChargeCmd = "ucfQuickPayCharge";
	public static String imageCmd = "image";
	public static String goldCmd = "gold";
	public static String jingCaiCmd = "jingCai";
	/**
	 * The field name differs from its value: requests that use it send marketing.
	 */
	public static String layoutCmd = "marketing";
	public static String missValueCmd = "missValue";
	public static String regCmd = "reg";
	public static String zuCaiCmd = "zuCai";
	public static String couponsCmd = "coupons";
	public static String featsCmd = "feats";
	public static String freePresentCmd = "freePresent";   // 限免
	public static String analysisCmd = "analysis";
	public static String scoreboardCmd = "scoreboard";
	public static String standardCmd = "standard";

	public static String analysisJzCmd = "analysisJz";  // 竞技 -- 竞足
	public static String analysisZqCmd = "analysisZq";  // 竞技 -- 足球
	public static String analysisBdCmd = "analysisBd";
	/**
	 * Same value as analysisJzCmd, so comparing command strings cannot tell the two apart.
	 */
	public static String analysisJzLegacyCmd = "analysisJz";
	public static String analysisZcCmd = "analysisZc";

	public static String analysisJlCmd = "analysisJl";
	public static String analysisOuOddsCmd = "analysisOuOdds";
	public static String analysisPmCmd = "analysisPm";

	public static String upmpChargeCmd = "upmpCharge";
	public static String bankCmd = "bankCard";
	public static String beiDanCmd = "beiDan";
	public static String analysisCslCmd = "analysisCsl";
	/**
	 * Uses underscores, unlike the camel-case values around it, so any comparison must match it
	 * exactly.
	 */
	public static String k3CurrentNoCmd = "k3_current_no";
	public static String ticketListCmd = "ticketList";
	public static String prizeOptimizeDetailCmd = "prizeOptimizeDetail";
	/**
	 * The field name differs from its value: requests that use it send o2o.
	 */
	public static String betShopCmd = "o2o";
	public static String goldPrizeOptimizeDetailCmd = "goldPrizeOptimizeDetail";
	public static String goldTicketListCmd = "goldTicketList";
	public static String transactionDetailCmd =  "transactionDetail";
	/**
	 * The only value in this class that contains a dot.
	 */
	public static String failoverIpCmd = "failover.ip";
	public static String happyBeanCmd = "happyBean";//快乐豆
	public static String validateCodeCmd = "validateCode";//发送验证码
	public static String securityCode2Cmd = "securityCode2";//新的获取验证码的接口
	public static String homeConfigCmd = "homeIconConfig";
	public static String mergeCmd = "merge";
	public static String registerAndLoginCmd = "registerAndLogin";//一键注册并登录
	public static String registerAndLoginCodeCmd = "registerAndLoginCode";//验证码
	public static String activityCmd = "activity";
	public static String noticeCmd = "notice";
	public static String orderCmd = "order";
	public static String rechargeCmd = "recharge";
	public static String matchCmd = "match";
	public static String batchScoreCmd = "batchScore";
	public static String oddsCmd = "odds";
	public static String prizeStatusCmd = "prizeStatus";
}
