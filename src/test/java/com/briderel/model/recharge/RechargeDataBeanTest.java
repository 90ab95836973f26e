package com.briderel.model.recharge;

import static org.junit.Assert.assertEquals;

import com.briderel.model.ParcelBeansTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** A recharge request handed on through a Parcel keeps the coupon, bank, channel and buy type chosen for it. */
@RunWith(RobolectricTestRunner.class)
public class RechargeDataBeanTest {

    @Test
    public void keepsTheChosenCouponChannelAndBuyType() {
        RechargeDataBean bean = new RechargeDataBean();
        bean.setCouponId("c7");
        bean.setBankName("工商银行");
        bean.setRechargeChannel("ali");
        bean.setPayRequestType("isPropsDirectionPay");
        bean.setGift("1 2");
        bean.setBuyType("1");
        RechargeDataBean copy = ParcelBeansTest.copy(bean, RechargeDataBean.CREATOR);
        assertEquals(Arrays.asList("c7", "工商银行", "ali", "isPropsDirectionPay", "1 2", "1"), Arrays.asList(copy.getCouponId(),
                copy.getBankName(), copy.getRechargeChannel(), copy.getPayRequestType(), copy.getGift(), copy.getBuyType()));
    }
}
