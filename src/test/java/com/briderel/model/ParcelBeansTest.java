/*
 * Writes each bean to a Parcel and reads it back through its CREATOR, then checks the fields a
 * screen relies on. Each test compares two lists, so a failure shows every field at once.
 */
package com.briderel.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.briderel.model.recharge.RechargeDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Beans handed between screens through a Parcel come back with the values they went in with. */
@RunWith(RobolectricTestRunner.class)
public class ParcelBeansTest {

    /**
     * Writes the bean, then rewinds the parcel to position 0. Without the rewind, createFromParcel
     * would start reading at the end of what was written.
     */
    private static <T> T copy(Parcelable bean, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void aGroupBuyDetailKeepsItsStarterAmountsAndState() {
        JoinDetatilBean bean = new JoinDetatilBean();
        bean.setStarterName("张三");
        bean.setTotalAmt("1000");
        bean.setRemainNum("40");
        bean.setLotName("双色球");
        bean.setZhushu("5");
        // DisplayFendaRia is a String, so "false" goes in and comes back as text.
        bean.setDisplayFendaRia("false");
        JoinDetatilBean copy = copy(bean, JoinDetatilBean.CREATOR);
        assertEquals(Arrays.asList("张三", "1000", "40", "双色球", "5", "false"), Arrays.asList(copy.getStarterName(),
                copy.getTotalAmt(), copy.getRemainNum(), copy.getLotName(), copy.getZhushu(), copy.getDisplayFendaRia()));
    }

    @Test
    public void anOrderDetailKeepsItsLotteryNameAndCoupon() {
        OrderDetailBean bean = new OrderDetailBean();
        bean.setLotName("竞彩足球");
        bean.setCouponsTypeMemo("满减券");
        OrderDetailBean copy = copy(bean, OrderDetailBean.CREATOR);
        assertEquals(Arrays.asList("竞彩足球", "满减券"), Arrays.asList(copy.getLotName(), copy.getCouponsTypeMemo()));
    }

    @Test
    public void aLotteryHallEntryKeepsItsSeriesAndAddAward() {
        LotteryHallInfo bean = new LotteryHallInfo();
        // The child-lottery field is a JSON string and must come back exactly as written.
        bean.setChildLotNos("{\"2801\":{}}");
        // An int field; inside the list it is an Integer 1 and compares equal to the boxed getter
        // value.
        bean.setBetAddAwardState(1);
        bean.setBetAddAwardUrl("http://a/award");
        bean.setSupportPlaytype("1,2");
        bean.setBottomcolour("2");
        bean.setAddAwardRate("10%");
        LotteryHallInfo copy = copy(bean, LotteryHallInfo.CREATOR);
        assertEquals(Arrays.asList("{\"2801\":{}}", 1, "http://a/award", "1,2", "2", "10%"), Arrays.asList(copy.getChildLotNos(),
                copy.getBetAddAwardState(), copy.getBetAddAwardUrl(), copy.getSupportPlaytype(), copy.getBottomcolour(), copy.getAddAwardRate()));
    }

    @Test
    public void aRechargeKeepsTheChosenCouponChannelAndBuyType() {
        RechargeDataBean bean = new RechargeDataBean();
        bean.setCouponId("c7");
        bean.setBankName("工商银行");
        bean.setRechargeChannel("ali");
        bean.setPayRequestType("isPropsDirectionPay");
        // "1 2" checks that a value with a space keeps its space.
        bean.setGift("1 2");
        bean.setBuyType("1");
        RechargeDataBean copy = copy(bean, RechargeDataBean.CREATOR);
        assertEquals(Arrays.asList("c7", "工商银行", "ali", "isPropsDirectionPay", "1 2", "1"), Arrays.asList(copy.getCouponId(),
                copy.getBankName(), copy.getRechargeChannel(), copy.getPayRequestType(), copy.getGift(), copy.getBuyType()));
    }
}
