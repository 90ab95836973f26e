/*
 * Holds the bet that is currently being built in one injected singleton. Screens share it through
 * plain getters and setters: play and chase type, selected ball rows, cart id, multiple, times,
 * the bet-and-gift request object, an AddView and a chasing flag. Nothing is validated or copied,
 * so each value is whatever the last caller stored. resetBetState restores only fields of the
 * bet-and-gift object and leaves every other field as it was.
 */
package com.briderel.application;

import com.google.inject.Singleton;
import com.briderel.activity.buy.zixuan.AddView;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;

@Singleton
public class BetSlipState {

    private String playType;
    private String chaseType;
    /**
     * The array is stored and returned by reference, so a caller's edits to it show up to every
     * other reader.
     */
    private BallRowHolder[] betItems;
    private String cartId;
    private int multiple;
    private int times;
    private BetAndGiftPojo betAndGift;
    private AddView addView;
    /**
     * This flag is separate from the bet-and-gift object's isChase string, and resetBetState does
     * not change it.
     */
    private boolean chasing;

    public String getChaseType() {
        return chaseType;
    }

    public void setChaseType(String chaseType) {
        this.chaseType = chaseType;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public BallRowHolder[] getBetItems() {
        return betItems;
    }

    public void setBetItems(BallRowHolder[] betItems) {
        this.betItems = betItems;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public BetAndGiftPojo getBetAndGift() {
        return betAndGift;
    }

    public void setBetAndGift(BetAndGiftPojo betAndGift) {
        this.betAndGift = betAndGift;
    }

    public AddView getAddView() {
        return addView;
    }

    public void setAddView(AddView v) {
        addView = v;
    }

    public boolean isChasing() {
        return chasing;
    }

    public void setChasing(boolean chasing) {
        this.chasing = chasing;
    }

    /**
     * 重置投注状态，清除投注相关的临时数据
     */
    public void resetBetState() {
        // Does nothing when no bet-and-gift object has been set yet.
        if (betAndGift != null) {
            betAndGift.setCouponId("");
            betAndGift.setCouponMessage("");
            betAndGift.setArgument(0.0);
            betAndGift.setMaxLimited(0);
            betAndGift.setIsChase("0");
            betAndGift.setTrackType("0");
            // The amount goes back to 2, not 0, while the other numeric fields go to zero.
            betAndGift.setAmt(2);
            betAndGift.setChaseNumMeal("");
        }
    }
}
