/*
 * Account profile bean holding identity and bank details, balance and gold figures, points,
 * feature and message flags, and three nested beans (coupons, freePwdAmt, level). Guice's
 * @Singleton makes the injector hand out one shared instance, so code obtaining it by injection
 * sees the same state, while instances built with new are separate objects outside that scope.
 * Apart from nickName, which starts as empty text, every field is null until a setter fills it.
 * All figures, including balances and points, are kept as strings.
 */
package com.briderel.model;

import com.google.inject.Singleton;

/**
 * The scope applies only to instances the injector creates; UserBean, for one, builds its own copy
 * with new.
 */
@Singleton
public class UserAccountBean extends BaseBean {

    /**
     * The only field with an initializer, so getNickName returns empty text rather than null on a
     * fresh instance.
     */
    private String nickName = "";
    private String mobileId;
    private String hasPayPwd;
    private String safeQuestion;
    private String name;
    private String certId;
    private String bankName;
    private String bankNo;
    private String bankUserName;
    /**余额**/
    private String balance;

    private String point;//会员积分
    /**
     * balance, drawBalance, noDrawBalance and exchangeCash are stored independently, and this
     * class never checks that they agree, so a balance of "100" alongside a drawBalance of "150"
     * is kept as given.
     */
    private String drawBalance;
    private String exchangeCash;

    /**
     * isNameCheck and hasPayPwd are string markers; this class accepts any text for them and
     * checks no allowed values.
     */
    private String isNameCheck;
    private String headpic;

    private String noDrawBalance;

    private String onlineLevel;
    /**用户优惠券信息**/
    private PersonalCouponsBean Coupons;

    /**
     * The nested beans are held by reference: each getter returns the same object its setter
     * received, so changes made through that result show up in this bean too. Each is null until
     * set.
     */
    private FreeAmtBean freePwdAmt;

    private UserLevelBean UserLevel;

    /**
     * goldBalance is not derived from goldExchange plus goldUnExchange; each of the three is set
     * on its own.
     */
    private String goldBalance;//金币
    private String goldExchange;//可兑换金币
    private String goldUnExchange;//不可兑换金币

    private String unionUsers;
    private String inviteSwitch;

    private String userHeadpicStatus;//会员中心头像审核

    private String memberLever;    //会员等级

    /**
     * circleFlag, chatFlag, inviteSwitch and isUnReadMsg are strings rather than booleans, so
     * callers compare text and must treat null as a separate state.
     */
    private String circleFlag; //圈子标识
    private String chatFlag;   //聊天室标识

    private String isUnReadMsg; //是否有未读消息

    public String getIsUnReadMsg() {
        return isUnReadMsg;
    }

    public void setIsUnReadMsg(String isUnReadMsg) {
        this.isUnReadMsg = isUnReadMsg;
    }

    public String getChatFlag() {
        return chatFlag;
    }

    public void setChatFlag(String chatFlag) {
        this.chatFlag = chatFlag;
    }

    public String getCircleFlag() {
        return circleFlag;
    }

    public void setCircleFlag(String circleFlag) {
        this.circleFlag = circleFlag;
    }

    public String getMemberLever() {
        return memberLever;
    }

    public void setMemberLever(String memberLever) {
        this.memberLever = memberLever;
    }

    public String getUserHeadpicStatus() {
        return userHeadpicStatus;
    }

    public void setUserHeadpicStatus(String userHeadpicStatus) {
        this.userHeadpicStatus = userHeadpicStatus;
    }

    public String getInviteSwitch() {
        return inviteSwitch;
    }

    public void setInviteSwitch(String inviteSwitch) {
        this.inviteSwitch = inviteSwitch;
    }

    public String getUnionUsers() {
        return unionUsers;
    }

    public void setUnionUsers(String unionUsers) {
        this.unionUsers = unionUsers;
    }

    public String getGoldExchange() {
        return goldExchange;
    }

    public void setGoldExchange(String goldExchange) {
        this.goldExchange = goldExchange;
    }

    public String getGoldUnExchange() {
        return goldUnExchange;
    }

    public void setGoldUnExchange(String goldUnExchange) {
        this.goldUnExchange = goldUnExchange;
    }

    public String getNoDrawBalance() {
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
        return isNameCheck;
    }

    public void setIsNameCheck(String isNameCheck) {
        this.isNameCheck = isNameCheck;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public PersonalCouponsBean getCoupons() {
        return Coupons;
    }

    public void setCoupons(PersonalCouponsBean coupons) {
        Coupons = coupons;
    }

    public FreeAmtBean getFreePwdAmt() {
        return freePwdAmt;
    }

    public void setFreePwdAmt(FreeAmtBean freePwdAmt) {
        this.freePwdAmt = freePwdAmt;
    }

    public UserLevelBean getUserLevel() {
        return UserLevel;
    }

    public void setUserLevel(UserLevelBean userLevel) {
        UserLevel = userLevel;
    }

    public String getOnlineLevel() {
        return onlineLevel;
    }

    public void setOnlineLevel(String onlineLevel) {
        this.onlineLevel = onlineLevel;
    }

}
