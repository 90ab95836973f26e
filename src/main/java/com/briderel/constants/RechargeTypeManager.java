/*
 * Keeps the payment-method type codes with their display names, icons and descriptions, and moves
 * the recharge-method list between preference storage and PayTypeBean objects. saveRechargeTypes
 * writes the given text into the "recharge_cachedfile" store under "newRechargeTypeSetting".
 * loadRechargeTypes reads that same pair back and parses it with fastjson into one bean per entry.
 * getDefaultRechargeTypes instead builds beans from the name, icon and description maps. Both
 * storage methods use the PreferenceStore that Guice injects into shellRW.
 */
package com.briderel.constants;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.inject.Inject;
import com.briderel.R;
import com.briderel.model.ReturnBean;
import com.briderel.model.recharge.PayTypeBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.StringUtils;
import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 充值方式管理类
 */
public class RechargeTypeManager {

    public static final String PROPS_DIRECTION_PAY_FLAG = "isPropsDirectionPay";
    // --------------所有带动态两个字和微信支付的支付方式---------------------
    public static final String ALL_DYNAMIC_PAY_TYPES = "dynamicWechatPay,dynamicZhongXinPay,dynamicH5WechatPay,wechatPayQianHaiH5";
    /**
     * This has the same text as ALIPAY_WAP_NOW_PAY, and QQ_PAY_ZHONGXIN_PAY below equals
     * QQ_PAY_ZHONGXIN_PAY_TYPE. The maps are keyed by the later names, but equal strings find the
     * same entries.
     */
    public static final String ALIPAY_WAP_NOW_PAY_TYPE = "alipayWapNowPay";
    public static final String QQ_PAY_ZHONGXIN_PAY = "qqPayZhongXinPay";
    // -----------------所有充值方式----------------------------
    public static final String ALL_PAY_TYPES = "alipaySecurity," + "upmp," + "spay," +
            "nowPay,wechatPayPlus," +  // 现在支付和微信支付，对应nowPay
            "ucfPay," + "alipayTransfer," + "bankcardTransfer," + "payeco," + "llPay," + "jdSdkPay," + "alipayPlus," + "ecoQuickPay," + "qqPayPlus";

    /**
     * ALL_PAY_TYPES above joins into one comma-separated string of 14 codes, beginning
     * "alipaySecurity,upmp,spay,nowPay,wechatPayPlus". It does not include UCF_QUICK_PAY, YEE_PAY,
     * the three group codes or the dynamic codes.
     */
    public static final String ALIPAY_SECURITY = "alipaySecurity"; // 安全支付宝充值
    public static final String UPMP = "upmp"; // 银联在线
    public static final String SPAY = "spay"; //港澳通

    public static final String NOW_PAY = "nowPay";
    public static final String WECHAT_PAY_PLUS = "wechatPayPlus";
    public static final String ALIPAY_PLUS = "alipayPlus";
    public static final String QQ_PAY_PLUS = "qqPayPlus";   //扫码QQ充值

    public static final String UCF_PAY = "ucfPay"; // 优付快捷
    public static final String UCF_QUICK_PAY = "ucfQuickPay"; // 优付快捷
    public static final String YEE_PAY = "yeePay"; // 易宝

    public static final String ALIPAY_TRANSFER = "alipayTransfer"; // 支付宝转账
    public static final String BANKCARD_TRANSFER = "bankcardTransfer"; // 网银转账

    public static final String PAYECO = "payeco"; // 易联支付
    public static final String LL_PAY = "llPay"; // 连连支付

    public static final String JD_SDK_PAY = "jdSdkPay"; // 京东充值
    public static final String ECO_QUICK_PAY = "ecoQuickPay"; // 易联支付(改版后)

    public static final String FASTER_PAY = "fasterPay"; //快速充值
    public static final String COMMON_PAY = "commonPay"; //普通充值
    public static final String MORE_PAY = "morePay"; // 更多充值方式

    // ---------------所有支持动态二维码的（微信，中信）---------------------
    public static final String DYNAMIC_ZHONGXIN_PAY = "dynamicZhongXinPay";// 中信微信
    public static final String DYNAMIC_WECHAT_PAY = "dynamicWechatPay"; // 动态微信支付
    public static final String DYNAMIC_H5_WECHAT_PAY = "dynamicH5WechatPay"; // 动态h5微信支付
    public static final String WECHAT_PAY_QIANHAI_H5 = "wechatPayQianHaiH5";//前海微信支付
    public static final String ALIPAY_WAP_NOW_PAY = "alipayWapNowPay"; //wap 支付
    public static final String QQ_PAY_ZHONGXIN_PAY_TYPE = "qqPayZhongXinPay"; //qq充值
    public static final String RECHARGE_REQUEST_TYPE = "rechargeRequestType"; // 充值活动跳转类型

    /**
     * This field is set by Guice field injection. On an instance built with new it stays null:
     * loadRechargeTypes then throws a NullPointerException, because the read sits outside its try,
     * while saveRechargeTypes only prints the stack trace.
     */
    @Inject
    private PreferenceStore shellRW;
    @Inject
    private Context context;

    private String[] ECO_QUICK_PAY_ONLY = new String[]{ECO_QUICK_PAY};
    private String[] ALIPAY_PLUS_ONLY = new String[]{ALIPAY_PLUS};
    private String[] BANKCARD_TRANSFER_ONLY = new String[]{BANKCARD_TRANSFER};
    private String[] YEE_AND_ECO_PAY = new String[]{YEE_PAY, ECO_QUICK_PAY};


    public String[] DEFAULT_PAY_TYPES = new String[]{FASTER_PAY, COMMON_PAY, MORE_PAY};

    // 充值名称
    public HashMap<String, String> RECHARGE_NAMES = new HashMap<String, String>() {
        {
            // The table is filled per instance by an instance initializer in an anonymous HashMap
            // subclass, and get returns null for any code not put here. UCF_PAY and UCF_QUICK_PAY
            // share a label, as do ALIPAY_PLUS and ALIPAY_SECURITY and the three DYNAMIC_ codes.
            put(YEE_PAY, "易宝快捷");
            put(UCF_PAY, "优付快捷");
            put(UCF_QUICK_PAY, "优付快捷");
            put(PAYECO, "易联支付"); // 易联支付(旧版)
            put(ECO_QUICK_PAY, "银行卡支付");
            put(LL_PAY, "连连支付");
            put(ALIPAY_PLUS, "安全支付宝");
            put(ALIPAY_SECURITY, "安全支付宝");
            put(JD_SDK_PAY, "京东充值");
            put(UPMP, "中国银联");
            put(SPAY, "港澳通");   //港澳通
            put(NOW_PAY, "现在支付");   //现在支付／微信支付
            put(WECHAT_PAY_PLUS, "微信支付");   //现在支付／微信支付
            put(BANKCARD_TRANSFER, "网银转账");
            put(ALIPAY_TRANSFER, "支付宝转账");
            put(FASTER_PAY, "快速充值");
            put(COMMON_PAY, "常见充值");
            put(MORE_PAY, "更多充值方式");
            put(DYNAMIC_WECHAT_PAY, "微信支付");
            put(DYNAMIC_ZHONGXIN_PAY, "微信支付");
            put(DYNAMIC_H5_WECHAT_PAY, "微信支付");
            put(WECHAT_PAY_QIANHAI_H5, "微信支付（前海）");
            put(ALIPAY_WAP_NOW_PAY, "支付宝Wap充值");   //支付宝Wap充值
            put(QQ_PAY_PLUS, "QQ钱包支付");// extQpay  扩展QQ支付（扫码）
            put(QQ_PAY_ZHONGXIN_PAY_TYPE, "QQ钱包支付");  //qqPayZhongXinPay  中信扩展QQ支付

        }
    };

    /**
     * Drawable resource ids keyed by type code, with several codes reusing one image. A missing
     * code returns a null Integer, and unboxing that to int throws a NullPointerException.
     */
    private HashMap<String, Integer> RECHARGE_ICONS = new HashMap<String, Integer>() {
        {
            put(YEE_PAY, R.drawable.weixin_icon);
            put(UCF_PAY, R.drawable.payment_ucpay);
            put(UCF_QUICK_PAY, R.drawable.payment_ucpay);
            put(PAYECO, R.drawable.payment_payeco);
            put(ECO_QUICK_PAY, R.drawable.payment_ecopayquick);
            put(LL_PAY, R.drawable.payment_llpay);
            put(ALIPAY_PLUS, R.drawable.payment_alipay);
            put(ALIPAY_SECURITY, R.drawable.payment_alipay);
            put(JD_SDK_PAY, R.drawable.payment_jdpay);
            put(ALIPAY_TRANSFER, R.drawable.gyyh_btn_alipay);
            put(BANKCARD_TRANSFER, R.drawable.gyyh_btn_alipay);
            put(UPMP, R.drawable.payment_unionpay);         //中行卡
            put(SPAY, R.drawable.payment_hkpay);             //港澳通
            put(NOW_PAY, R.drawable.weixin_icon);       //现在支付／微信支付
            put(WECHAT_PAY_PLUS, R.drawable.weixin_icon);       //现在支付／微信支付
            put(COMMON_PAY, R.drawable.commontpay);
            put(MORE_PAY, R.drawable.morepay);
            put(FASTER_PAY, R.drawable.fasterpay);
            put(DYNAMIC_WECHAT_PAY, R.drawable.weixin_icon);
            put(DYNAMIC_H5_WECHAT_PAY, R.drawable.weixin_icon);
            put(DYNAMIC_ZHONGXIN_PAY, R.drawable.weixin_icon);
            put(WECHAT_PAY_QIANHAI_H5, R.drawable.weixin_icon);
            put(ALIPAY_WAP_NOW_PAY, R.drawable.payment_alipay);            //alipayWapNowPay
            put(QQ_PAY_PLUS, R.drawable.icon_qq_pay);                       //扩展QQ支付（扫码）
            put(QQ_PAY_ZHONGXIN_PAY_TYPE, R.drawable.icon_qq_pay);                       //中信扩展QQ支付（扫码）

        }
    };

    /**
     * get returns null for UCF_PAY, PAYECO, LL_PAY, ALIPAY_SECURITY, FASTER_PAY and
     * QQ_PAY_ZHONGXIN_PAY_TYPE, which have no entry here, while MORE_PAY returns an empty string.
     */
    public HashMap<String, String> RECHARGE_DESCRIPTIONS = new HashMap<String, String>() {
        {
            put(ALIPAY_PLUS, "推荐支付宝用户使用，支持充值限额修改");
            put(JD_SDK_PAY, "推荐京东支付用户使用");
            put(ECO_QUICK_PAY, "支持各大银行卡及信用卡充值");
            put(YEE_PAY, "最快5分钟到账，限额灵活设置，轻松购彩");
            put(UCF_QUICK_PAY, "支援10数主流银行充值，轻松顺畅，实时到帐");
            put(WECHAT_PAY_PLUS, "支持现在微信支付");
            put(QQ_PAY_PLUS, "支持扫码QQ钱包充值");
            put(SPAY, "支持港澳通钱包充值");
            put(UPMP, "快捷支付，当天到帐，限额灵活");
            put(ALIPAY_WAP_NOW_PAY, "支持支付宝WAP充值");   //alipayWapNowPay

            put(ALIPAY_TRANSFER, "支付宝转账，免手续费");
            put(BANKCARD_TRANSFER, "网银转账，实时到账");
            put(COMMON_PAY, "网银转账，实时到账");
            put(MORE_PAY, "");
            put(NOW_PAY, "微信支付");   //现在支付／微信支付

            put(DYNAMIC_WECHAT_PAY, "每次充值都会生成一个二维码");// 动态微信
            put(DYNAMIC_ZHONGXIN_PAY, "每次充值都会生成一个二维码");// 动态中信微信
            put(DYNAMIC_H5_WECHAT_PAY, "每次充值都会生成一个二维码");// 动态微信h5版本
            put(WECHAT_PAY_QIANHAI_H5, "每次充值都会生成一个二维码");// 前海微信h5版本
        }
    };

    /**
     * 从缓存总加载充值列表
     */
    public List<PayTypeBean> loadRechargeTypes() {

        List<PayTypeBean> payTypes = new ArrayList<>();

        JSONArray chargeList;
        // The literals equal PreferenceKeys.RECHARGE_CACHE_FILE and
        // PreferenceKeys.NEW_RECHARGE_TYPE_SETTING, the pair saveRechargeTypes writes. An empty
        // result skips all parsing and returns the empty list.
        String chargeTypeString = shellRW.getString2("recharge_cachedfile", "newRechargeTypeSetting", "");
        if (!TextUtils.isEmpty(chargeTypeString)) {
            ReturnBean returnBean = JsonUtils.parseObject(chargeTypeString, ReturnBean.class);

            // Only a non-null ReturnBean whose error code equals "0000" is read. Calling equals on
            // the literal also covers a null error code.
            if (returnBean != null && "0000".equals(returnBean.getErrorCode())) {
                try {
                    String chargeListString = JsonUtils.extractString("chargeList", returnBean.getResult());

                    if (!TextUtils.isEmpty(chargeListString)) {
                        chargeList = JSONObject.parseArray(chargeListString);

                        // Each array element is an object whose keys are type codes and whose
                        // values hold the bean JSON. For [{"upmp":{...}},{"spay":{...}}] the loop
                        // yields two beans, with rechargeType "upmp" then "spay". An object with
                        // several keys yields one bean per key.
                        for (int i = 0; i < chargeList.size(); ++i) {
                            JSONObject tempObject = chargeList.getJSONObject(i);
                            for (String tempKey : tempObject.keySet()) {
                                PayTypeBean payTypeBean =
                                        JsonUtils.parseObject(tempObject.getString(tempKey),
                                                PayTypeBean.class);
                                // The type code is set from the key after parsing, so it replaces
                                // any rechargeType the value may have carried.
                                payTypeBean.setRechargeType(tempKey);
                                payTypes.add(payTypeBean);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception thrown inside the try lands here, and clearing makes the
                    // result all or nothing. Beans added before the failure are dropped, so
                    // callers see an empty list rather than part of the cache.
                    payTypes.clear();
                }
            }
        }
        return payTypes;
    }

    /**
     * 更多充值方式的默认项
     */
    public List<PayTypeBean> getDefaultRechargeTypes() {
        // Builds one bean per code in YEE_AND_ECO_PAY, in array order, so the result is yeePay
        // then ecoQuickPay. Name, icon and description come from the three maps.
        List<PayTypeBean> payTypes = new ArrayList<PayTypeBean>();

        try {
            for (int i = 0; i < YEE_AND_ECO_PAY.length; ++i) {
                String type = YEE_AND_ECO_PAY[i];

                PayTypeBean bean = new PayTypeBean();
                bean.setRechargeType(type);

                bean.setChargeName(RECHARGE_NAMES.get(type));
                bean.setDefaultIcon(RECHARGE_ICONS.get(type));
                bean.setDescription(RECHARGE_DESCRIPTIONS.get(type));

                // Only YEE_PAY gets type "2". Every other code, here only ECO_QUICK_PAY, gets an
                // empty type.
                if (YEE_PAY.equals(type)) {
                    bean.setType("2");
                } else {
                    bean.setType("");
                }
                if (ECO_QUICK_PAY.equals(type)) {
                }
                bean.setIsNameCheck("0");

                payTypes.add(bean);
            }
        } catch (Exception e) {
            // An exception mid-loop keeps the beans built so far, unlike loadRechargeTypes, which
            // clears its list.
            e.printStackTrace();
        }
        return payTypes;
    }

    /**
     * 缓存充值列表设置
     */
    public void saveRechargeTypes(String rechargeTypeSetting) {
        try {
            // Text rejected by StringUtils.isNotEmpty is not written, so the earlier cache stays
            // in place. A failing write is only logged.
            if (StringUtils.isNotEmpty(rechargeTypeSetting)) {
                shellRW.putString("recharge_cachedfile", "newRechargeTypeSetting", rechargeTypeSetting);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
