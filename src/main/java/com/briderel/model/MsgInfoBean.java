/*
 * Holds marketing and bet-message strings on top of BaseBean: a charge marketing picture and URL,
 * an invite marketing text, and the jczq and jclq bet messages. Every property is a plain get/set
 * pair with no validation or default, so each getter returns null until its setter has been
 * called.
 */
package com.briderel.model;

public class MsgInfoBean extends BaseBean {

    private String chargeMarketingPic;

    private String inviteMarketing;

    private String jczqBetMessage;

    private String jclqBetMessage;


    public String getChargeMarketingPic() {
        return chargeMarketingPic;
    }

    public void setChargeMarketingPic(String chargeMarketingPic) {
        this.chargeMarketingPic = chargeMarketingPic;
    }


    /**
     * This field is declared among the accessors rather than with the other fields, but it behaves
     * the same way: it is stored verbatim and returned unchanged.
     */
    private String chargeMarketingUrl;

    public String getChargeMarketingUrl() {
        return chargeMarketingUrl;
    }

    public void setChargeMarketingUrl(String chargeMarketingUrl) {
        this.chargeMarketingUrl = chargeMarketingUrl;
    }

    public String getInviteMarketing() {
        return inviteMarketing;
    }

    public void setInviteMarketing(String inviteMarketing) {
        this.inviteMarketing = inviteMarketing;
    }

    public String getJczqBetMessage() {
        return jczqBetMessage;
    }

    public void setJczqBetMessage(String jczqBetMessage) {
        this.jczqBetMessage = jczqBetMessage;
    }

    public String getJclqBetMessage() {
        return jclqBetMessage;
    }

    public void setJclqBetMessage(String jclqBetMessage) {
        this.jclqBetMessage = jclqBetMessage;
    }
}
