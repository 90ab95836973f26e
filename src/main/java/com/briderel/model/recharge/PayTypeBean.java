/*
 * Describes one payment channel offered for recharging: its display name, icon link, description,
 * channel codes and whether real-name checking applies, all kept as strings. It also carries
 * client-side state, a selected flag and a fallback icon value, which other code reads and sets.
 * The class has no parceling of its own and only gets and sets values.
 */
package com.briderel.model.recharge;

import com.briderel.model.BaseBean;

public class PayTypeBean extends BaseBean {

    private String chargeName;  // 渠道名称(带收取金额)
    private String chargeIcon;  // 支付通道logo的缩略图
    private String description;     // 描述
    /**
     * The codes are strings, so callers compare against "1", "2" or "3" rather than against
     * numbers.
     */
    private String type;    // 支付方式 1：第三方；2：资金管理；3：支付卡
    private String marketingIconType;// 支付方式上的营销标识
    private String isNameCheck; // 是否验证实名制, 1实名制，0非实名制
    private String rechargeType;//渠道类型
    /**
     * Zero until setDefaultIcon is called; nothing in this class changes it otherwise.
     */
    private int defaultIcon = 0;
    private boolean isSelecter = false;//是否已经选中

    public boolean isSelecter() {
        return isSelecter;
    }

    /**
     * Only stores the flag for this object; it does not clear the flag on any other PayTypeBean.
     */
    public void setSelecter(boolean selecter) {
        isSelecter = selecter;
    }

    public String getIsNameCheck() {
        return isNameCheck;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setIsNameCheck(String isNameCheck) {
        this.isNameCheck = isNameCheck;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public String getChargeName() {
        return chargeName;
    }


    public String getChargeIcon() {
        return chargeIcon;
    }


    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public String getMarketingIconType() {
        return marketingIconType;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public void setChargeIcon(String chargeIcon) {
        this.chargeIcon = chargeIcon;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMarketingIconType(String marketingIconType) {
        this.marketingIconType = marketingIconType;
    }

    public void setDefaultIcon(int defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public int getDefaultIcon() {
        return defaultIcon;
    }

}
