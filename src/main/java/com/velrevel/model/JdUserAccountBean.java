/*
 * Holds a user's account details as strings: identity and profile values, bound bank card data,
 * several balances, points, and flags for the pay password and the real-name check. It is a plain
 * JdBaseBean subclass with one getter and setter per field and no logic. nickName is the only
 * field with an initialiser.
 */
package com.velrevel.model;

/**
 * 用户账户详细信息
 * 
 * 
 */
public class JdUserAccountBean extends JdBaseBean {

	// 用户标识
	private String				mobileId;
	// 是否已经设置支付密码
	private String				hasPayPwd;
	// 昵称
	private String				nickName			= "";
	// 用户的安全问题
	private String				safeQuestion;
	// 用户的绑定姓名
	private String				name;
	// 用户的身份证号
	private String				certId;
	// 用户绑定银行名称
	private String				bankName;
	// 用户绑定的银行卡号
	private String				bankNo;
	// 用户绑定的银行户名
	private String				bankUserName;
	// 账户可用余额
	private String				balance;
	// 账户可提现余额
	private String				drawBalance;
	// 账户总积分
	private String				point;
	// 兑换后的金币余额
	private String				exchangeCash;
	//现在的金币
	private String goldBalance;
	//不可提现额度
	private String noDrawBalance;
	//是否实名认证
	private String isNameCheck;
	//获取不可提现额度
	public String getNoDrawBalance() {
		// Balances are kept as strings, so this class does no arithmetic, rounding or currency
		// handling.
		return noDrawBalance;
	}
	public void setNoDrawBalance(String noDrawBalance) {
		this.noDrawBalance = noDrawBalance;
	}
	public String getGoldBalance() {
		return goldBalance;
	}
	public void setGoldBalance(String goldBalance) {
		this.goldBalance = goldBalance;
	}
	public String getNickName() {
		// nickName starts as an empty string, so this returns a non-null value until a caller
		// stores null.
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getMobileId() {
		return mobileId;
	}
	public void setMobileId(String mobileId) {
		this.mobileId = mobileId;
	}
	public String getHasPayPwd() {
		// This flag is a string rather than a boolean, and its meaning depends on the values the
		// setter receives.
		return hasPayPwd;
	}
	public void setHasPayPwd(String hasPayPwd) {
		this.hasPayPwd = hasPayPwd;
	}
	public String getSafeQuestion() {
		return safeQuestion;
	}
	public void setSafeQuestion(String safeQuestion) {
		this.safeQuestion = safeQuestion;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCertId() {
		return certId;
	}
	public void setCertId(String certId) {
		this.certId = certId;
	}
	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public String getBankNo() {
		return bankNo;
	}
	public void setBankNo(String bankNo) {
		// Stored and returned exactly as given; no formatting or check is applied here.
		this.bankNo = bankNo;
	}
	public String getBankUserName() {
		return bankUserName;
	}
	public void setBankUserName(String bankUserName) {
		this.bankUserName = bankUserName;
	}
	public String getBalance() {
		return balance;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public String getDrawBalance() {
		return drawBalance;
	}
	public void setDrawBalance(String drawBalance) {
		this.drawBalance = drawBalance;
	}
	/**
	 * setExchangeCash and setPoint come before their getters but work like the other pairs,
	 * storing the value directly.
	 */
	public void setExchangeCash(String exchangeCash) {
		this.exchangeCash = exchangeCash;
	}
	public String getExchangeCash() {
		return exchangeCash;
	}
	public void setPoint(String point) {
		this.point = point;
	}
	public String getPoint() {
		return point;
	}
	public String getIsNameCheck() {
		// Like hasPayPwd, this flag is kept as text and returned unchanged.
		return isNameCheck;
	}
	public void setIsNameCheck(String isNameCheck) {
		this.isNameCheck = isNameCheck;
	}
	
	
	
}
