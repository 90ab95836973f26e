/*
 * Assembles JSON request bodies for recharge, direct bet payment, gold exchange, cash withdrawal,
 * track cancellation and bank-card calls, and posts each one through HttpClient.post2. Every
 * method follows the same shape: take the public parameters from the injected ProtocolManager, set
 * a command and a request type, add fields from the arguments or from RechargeDataBean and
 * BetAndGiftPojo, then post to an AppConfig server URL and return the response string.
 * JSONObject.put replaces an existing key, so later puts win, and the order of blocks decides
 * which command, request type, url, num or password is sent. Any exception is printed and leaves
 * the empty-string default, so an empty result covers both a failed build or post and an empty
 * reply.
 */
package payment;

import android.text.TextUtils;

import com.google.inject.Inject;
import com.briderel.constants.AppConfig;
import com.briderel.constants.RechargeTypeManager;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.recharge.RechargeDataBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.LotteryTypeUtil;

import network.HttpClient;

import http.ProtocolManager;
import http.RequestCommands;

import storage.PreferenceStore;

import org.json.JSONObject;

import java.math.BigDecimal;

/**
 * Builds request for the payment.
 */
public class PaymentRequestBuilder {
    /**
     * Filled by Guice; its getInstance().getPublicParams() supplies the base JSONObject every
     * builder starts from, and its static constants name most keys. If the object is built without
     * the injector this stays null, the first call in each try throws, and the method returns an
     * empty string.
     */
    @Inject
    ProtocolManager constantsInterface;
    /**
     * Injected preference store, read only by buildChargeModeRequest to fetch the saved user
     * number; every other builder takes the user number from its arguments or from the beans.
     */
    @Inject
    PreferenceStore rwSharedPreferences;

    /**
     * Asks the server which charge modes are available, sending the stored user number and a fixed
     * comma-separated list of channel identifiers the client can handle. Unlike every other
     * builder here it posts to AppConfig.lotServerUrlC.
     */
    public String buildChargeModeRequest() {
        String chargeModeStr = "";
        try {
            JSONObject obj = constantsInterface.getInstance().getPublicParams();
            obj.put(ProtocolManager.commandParam, RequestCommands.configCmd);
            // Reads key userno from the addInfo store with an empty default, so when nothing is
            // saved the request still goes out with a blank user number.
            String userNo = rwSharedPreferences.getString2("addInfo", "userno", "");
            obj.put(ProtocolManager.userNoParam, userNo);
            obj.put(ProtocolManager.requestTypeParam, "chargeMode");
            // param 'support'以英文逗号分隔
            obj.put("support", "alipaySecurity,upmp,spay,nowPay,wechatPayPlus,ucfPay,alipayTransfer,bankcardTransfer,payeco,llPay,jdSdkPay,alipayPlus,ecoQuickPay,qqPayPlus");
            // The response replaces the empty default only if building and posting finish without
            // throwing.
            chargeModeStr = HttpClient.post2(AppConfig.lotServerUrlC, obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chargeModeStr;
    }

    /**
     * Builds a plain or gold recharge. One of three branches sets the command: gold exchange when
     * the bean is flagged isValreDex and has a gold amount, a buyGift purchase when the pay
     * request type is isPropsDirectionPay, otherwise a normal or dynamic charge. Channel extras
     * and an optional partType override are layered on afterwards, in that order.
     */
    public String buildRechargeRequest(RechargeTypeManager rechargeTypeManager, RechargeDataBean rechargeDataBean) {
        String rechargeStr = "";
        try {
            // Fields set below are added to, or replace, whatever the public-parameter object
            // already holds.
            JSONObject obj = constantsInterface.getInstance().getPublicParams();
            // Both conditions are needed: isValreDex with a blank gold amount falls through to the
            // later branches, which keeps the number parse below from seeing an empty string.
            if (rechargeDataBean.isValreDex() && !TextUtils.isEmpty(rechargeDataBean.getGoldChargeAmt())) {
                // 购买竞彩充值金币
                obj.put(ProtocolManager.commandParam, RequestCommands.goldCmd);
                // Dynamic types "2" and "3" use rechargeExchange2 and also send the bean's url;
                // any other value, null included, takes rechargeExchange.
                if ("2".equals(rechargeDataBean.getDynamicType()) || "3".equals(rechargeDataBean.getDynamicType())) {
                    obj.put(ProtocolManager.requestTypeParam, "rechargeExchange2");
                    obj.put("url", rechargeDataBean.getUrl());
                } else {
                    obj.put(ProtocolManager.requestTypeParam, "rechargeExchange");
                }
                obj.put(ProtocolManager.chargeTypeParam, rechargeDataBean.getRechargeType());
                // Converts the decimal gold amount to hundredths: "12.5" parses to 12.5, moves two
                // places to 1250.0, casts to 1250 and is sent as the string "1250". The int cast
                // truncates, so "0.015" gives 1.5 and then 1. A non-numeric string throws
                // NumberFormatException, which the catch turns into an empty result.
                double goldAmt = BigDecimal.valueOf(Double.valueOf(rechargeDataBean.getGoldChargeAmt())).movePointRight(2).doubleValue();
                obj.put(ProtocolManager.amountParam, (int)goldAmt + "");
                // The bean's own amount goes under the charge-amount key, separate from the
                // converted gold value under the amount key.
                obj.put(ProtocolManager.chargeAmtParam, rechargeDataBean.getAmount());
            } else if ("isPropsDirectionPay".equals(rechargeDataBean.getPayRequestType())) {
                // Gift purchase sends buyType, the gift and the amount, plus a coupon id only when
                // one is set.
                obj.put(ProtocolManager.commandParam, RequestCommands.goldCmd);
                obj.put(ProtocolManager.requestTypeParam, "buyGift");
                obj.put(ProtocolManager.chargeTypeParam, rechargeDataBean.getRechargeType());
                obj.put("buyType", rechargeDataBean.getBuyType());
                obj.put(ProtocolManager.giftParam, rechargeDataBean.getGift());
                obj.put(ProtocolManager.amountParam, rechargeDataBean.getAmount());
                if (!TextUtils.isEmpty(rechargeDataBean.getCouponId())) {
                    obj.put(ProtocolManager.couponsIdParam, rechargeDataBean.getCouponId());
                }
            } else {
                // Dynamic types "2" and "3" switch to the dynamic charge command, where the
                // channel travels under the charge-type key together with a url; otherwise the
                // ordinary charge command carries the channel as the request type itself.
                if ("2".equals(rechargeDataBean.getDynamicType()) || "3".equals(rechargeDataBean.getDynamicType())) {
                    obj.put(ProtocolManager.commandParam, RequestCommands.dynamicChargeCmd);
                    obj.put(ProtocolManager.chargeTypeParam, rechargeDataBean.getRechargeType());
                    obj.put("url", rechargeDataBean.getUrl());
                } else {
                    obj.put(ProtocolManager.commandParam, RequestCommands.chargeCmd);
                    obj.put(ProtocolManager.requestTypeParam, rechargeDataBean.getRechargeType());
                }
                obj.put(ProtocolManager.amountParam, rechargeDataBean.getAmount());
                if (!TextUtils.isEmpty(rechargeDataBean.getCouponId())) {
                    obj.put(ProtocolManager.couponsIdParam, rechargeDataBean.getCouponId());
                }
            }
            // User number and support list are added after whichever of the three branches ran;
            // support is sent even when the list is empty.
            obj.put(ProtocolManager.userNoParam, rechargeDataBean.getUserNo());

            obj.put("support", rechargeDataBean.getSupportList());
            // Channel extras: llPay sends card, name, certificate id and the bean url; ucfPay
            // sends AppConfig.h5CooperationPayScheme as url plus mobile, name and certId under
            // literal keys; ecoQuickPay sends card, name, certificate id, bank name and mobile.
            // llPay and ucfPay overwrite any url put earlier; other channels add nothing.
            if ("llPay".equals(rechargeDataBean.getRechargeType())) {
                obj.put(ProtocolManager.cardNoParam, rechargeDataBean.getCardNo());
                obj.put(ProtocolManager.nameParam, rechargeDataBean.getName());
                // param 'certId' 是身份证
                obj.put(ProtocolManager.certIdParam, rechargeDataBean.getCertId());
                // H5+连连回调
                obj.put("url", rechargeDataBean.getUrl());
            } else if ("ucfPay".equals(rechargeDataBean.getRechargeType())) {
                obj.put("url", AppConfig.h5CooperationPayScheme);
                obj.put("mobileId", rechargeDataBean.getMobileId());
                obj.put("name", rechargeDataBean.getName());
                obj.put("certId", rechargeDataBean.getCertId());
            } else if ("ecoQuickPay".equals(rechargeDataBean.getRechargeType())) {
                obj.put(ProtocolManager.cardNoParam, rechargeDataBean.getCardNo());
                obj.put(ProtocolManager.nameParam, rechargeDataBean.getName());
                obj.put(ProtocolManager.certIdParam, rechargeDataBean.getCertId());
                obj.put(ProtocolManager.bankNameParam, rechargeDataBean.getBankName());
                obj.put("mobileId", rechargeDataBean.getMobileId());
            }
            // A non-empty partType runs last and overrides the command, request type, charge type
            // and charge amount set above, turning any branch into a freePresentCmd directPay or
            // directPay2 request; keys the earlier branch added, such as buyType or gift, stay in
            // the body.
            if (!TextUtils.isEmpty(rechargeDataBean.getPartType())) {
                obj.put(ProtocolManager.commandParam, RequestCommands.freePresentCmd);
                if ("2".equals(rechargeDataBean.getDynamicType()) || "3".equals(rechargeDataBean.getDynamicType())) {
                    obj.put(ProtocolManager.requestTypeParam, "directPay2");
                } else {
                    obj.put(ProtocolManager.requestTypeParam, "directPay");
                }
                obj.put(ProtocolManager.typeAltParam, rechargeDataBean.getPartType());
                obj.put(ProtocolManager.chargeTypeParam, rechargeDataBean.getRechargeType());
                obj.put(ProtocolManager.chargeAmtParam, rechargeDataBean.getAmount());
            }
            // The recharge rule is sent only when non-empty.
            if (!TextUtils.isEmpty(rechargeDataBean.getRechargeRule())) {
                obj.put(ProtocolManager.rechargeRuleParam, rechargeDataBean.getRechargeRule());
            }
            // Recharge posts go to AppConfig.lotServerUrl, not the lotServerUrlC used for the
            // charge-mode query.
            rechargeStr = HttpClient.post2(AppConfig.lotServerUrl, obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rechargeStr;
    }

    /**
     * Pays for a bet directly, combining the betting order from BetAndGiftPojo with the channel
     * and amount from RechargeDataBean in one betCmd request. isValreDex selects goldDirectPay or
     * goldDirectPay2, which also send a converted exchange amount; otherwise the type is
     * directPay2, or directPay3 for dynamic types "2" and "3".
     */
    public String buildDirectPayRequest(BetAndGiftPojo betAndGiftPojo, RechargeTypeManager rechargeTypeManager, RechargeDataBean rechargeDataBean) {
        String rechargeStr = "";
        try {
            JSONObject obj = constantsInterface.getInstance().getPublicParams();
            // The channel key is sent only when the bean names one.
            if (!TextUtils.isEmpty(rechargeDataBean.getRechargeChannel())) {
                obj.put(ProtocolManager.channelParam, rechargeDataBean.getRechargeChannel());
            }

            if (rechargeDataBean.isValreDex()) {
                obj.put(ProtocolManager.commandParam, RequestCommands.betCmd);
                if ("2".equals(rechargeDataBean.getDynamicType()) || "3".equals(rechargeDataBean.getDynamicType())) {
                    obj.put(ProtocolManager.requestTypeParam, "goldDirectPay2");
                    obj.put("url", rechargeDataBean.getUrl());
                } else {
                    obj.put(ProtocolManager.requestTypeParam, "goldDirectPay");
                }
                // Same hundredths conversion as the gold recharge: "8" becomes 800 and is sent as
                // "800"; a null or non-numeric direction amount throws and the method returns an
                // empty string.
                double exchangeAmt = BigDecimal.valueOf(Double.valueOf(rechargeDataBean.getDirectionChargeAmount())).movePointRight(2).doubleValue();
                obj.put(ProtocolManager.exchangeAmtParam, (int)exchangeAmt + "");
            } else {
                obj.put(ProtocolManager.commandParam, RequestCommands.betCmd);
                if ("2".equals(rechargeDataBean.getDynamicType()) || "3".equals(rechargeDataBean.getDynamicType())) {
                    obj.put(ProtocolManager.requestTypeParam, "directPay3");
                    obj.put("url", rechargeDataBean.getUrl());
                } else {
                    obj.put(ProtocolManager.requestTypeParam, "directPay2");
                }
            }
            // Password and user number come from the pojo here, not from the bean or the
            // preference store.
            obj.put(ProtocolManager.encPasswordParam, betAndGiftPojo.getEncPassword());
            obj.put(ProtocolManager.userNoParam, betAndGiftPojo.getUserno());
            obj.put(ProtocolManager.lotNoParam, betAndGiftPojo.getLotno());
            obj.put(ProtocolManager.batchCodeParam, betAndGiftPojo.getBatchcode());
            obj.put(ProtocolManager.fendaRiaParam, betAndGiftPojo.getBet_code());
            obj.put(ProtocolManager.oddsParam, betAndGiftPojo.getBetOdds());
            obj.put(ProtocolManager.multipleParam, betAndGiftPojo.getLotmulti());
            obj.put(ProtocolManager.amountParam, betAndGiftPojo.getAmount());
            obj.put(ProtocolManager.amtParam, betAndGiftPojo.getOneBeiMoney());
            // The pojo's amt is multiplied by 100 before sending, while the neighbouring amount
            // fields go out unscaled.
            obj.put(ProtocolManager.oneAmountParam, betAndGiftPojo.getAmt() * 100);
            obj.put(ProtocolManager.expectPrizeAmtParam, betAndGiftPojo.getPredictMoney());
            // Channel and charge amount come from the bean, so the same betting order can be paid
            // through whichever channel the bean names.
            obj.put(ProtocolManager.chargeTypeParam, rechargeDataBean.getRechargeType());
            obj.put(ProtocolManager.chargeAmtParam, rechargeDataBean.getAmount());
            // num is first set from batchnum; the gift block below overwrites it with the pojo's
            // num when both type and id are present.
            obj.put(ProtocolManager.numParam, betAndGiftPojo.getBatchnum());
            obj.put(ProtocolManager.trackTypeParam, betAndGiftPojo.getTrackType());//追号标志位
            obj.put(ProtocolManager.levelParam, betAndGiftPojo.getLexuanTrackLevel());//乐选追号时，提交本金追号还是盈利追号
            String type = betAndGiftPojo.getType();
            String id = betAndGiftPojo.getId();
            String num = betAndGiftPojo.getNum();
            // Gift-activity fields go out only as a group and only when type and id are both
            // non-empty; a type without an id sends none of them.
            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(id)) {
                obj.put(ProtocolManager.typeAltParam, type);
                obj.put(ProtocolManager.idParam, id);//有礼活动ID号
                obj.put(ProtocolManager.numParam, num);
                obj.put(ProtocolManager.orderAmountParam, betAndGiftPojo.getOrderAmount());
            }
            if (!TextUtils.isEmpty(betAndGiftPojo.getInfo())) {
                obj.put(ProtocolManager.infoParam, betAndGiftPojo.getInfo());
            }
            // Unlike buildRechargeRequest, support is left out when the list is empty.
            if (!TextUtils.isEmpty(rechargeDataBean.getSupportList())) {
                obj.put("support", rechargeDataBean.getSupportList());
            }
            if (!TextUtils.isEmpty(betAndGiftPojo.getCouponId())) {
                obj.put(ProtocolManager.couponsIdParam, betAndGiftPojo.getCouponId());
            }
            // The prize-optimize type is attached only for lottery numbers LotteryTypeUtil reports
            // as optimizable.
            if (LotteryTypeUtil.isPrizeOptimizable(betAndGiftPojo.getLotno())) {
                // 提交的是优化奖金、不优化奖金还是全部方案均优化
                obj.put(ProtocolManager.prizeOptimizeTypeParam, betAndGiftPojo.getPrizeOptimizeType());
            }
            // Same channel extras as buildRechargeRequest; llPay and ucfPay replace any url the
            // dynamic-type branch put above.
            if ("llPay".equals(rechargeDataBean.getRechargeType())) {
                obj.put(ProtocolManager.cardNoParam, rechargeDataBean.getCardNo());
                obj.put(ProtocolManager.nameParam, rechargeDataBean.getName());
                obj.put(ProtocolManager.certIdParam, rechargeDataBean.getCertId());
                // H5+连连回调
                obj.put("url", rechargeDataBean.getUrl());
            } else if ("ucfPay".equals(rechargeDataBean.getRechargeType())) {
                obj.put("url", AppConfig.h5CooperationPayScheme);
                obj.put("mobileId", rechargeDataBean.getMobileId());
                obj.put("name", rechargeDataBean.getName());
                obj.put("certId", rechargeDataBean.getCertId());
            } else if ("ecoQuickPay".equals(rechargeDataBean.getRechargeType())) {
                obj.put(ProtocolManager.cardNoParam, rechargeDataBean.getCardNo());
                obj.put(ProtocolManager.nameParam, rechargeDataBean.getName());
                obj.put(ProtocolManager.certIdParam, rechargeDataBean.getCertId());
                obj.put(ProtocolManager.bankNameParam, rechargeDataBean.getBankName());
                obj.put("mobileId", rechargeDataBean.getMobileId());
            }
            rechargeStr = HttpClient.post2(AppConfig.lotServerUrl, obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rechargeStr;
    }

    /**
     * 方案不足继续付款
     *
     * @param orderId
     * @param betAndGiftPojo
     * @param rechargeTypeManager
     * @param rechargeDataBean
     * @return
     */
    public String buildDirectPayAgainRequest(String orderId, BetAndGiftPojo betAndGiftPojo, RechargeTypeManager rechargeTypeManager, RechargeDataBean rechargeDataBean) {
        // Continues paying an existing order named by orderId; the body mirrors
        // buildDirectPayRequest but always uses betCmd with directPayAgain or directPayAgain2 and
        // has no gold variant or converted exchange amount.
        String rechargeStr = "";
        try {
            JSONObject obj = constantsInterface.getInstance().getPublicParams();
            if (!TextUtils.isEmpty(rechargeDataBean.getRechargeChannel())) {
                obj.put(ProtocolManager.channelParam, rechargeDataBean.getRechargeChannel());
            }

            // The command is fixed; only the request type and the extra url depend on the dynamic
            // type.
            obj.put(ProtocolManager.commandParam, RequestCommands.betCmd);
            if ("2".equals(rechargeDataBean.getDynamicType()) || "3".equals(rechargeDataBean.getDynamicType())) {
                obj.put(ProtocolManager.requestTypeParam, "directPayAgain2");
                obj.put("url", rechargeDataBean.getUrl());
            } else {
                obj.put(ProtocolManager.requestTypeParam, "directPayAgain");
            }
            // orderId is put as given, with no emptiness check.
            obj.put(ProtocolManager.orderIdParam,orderId);
            obj.put(ProtocolManager.chargeAmtParam, rechargeDataBean.getAmount());
            // An empty or null batchnum defaults num to "1"; the gift block below can still
            // overwrite it with the pojo's num.
            if (TextUtils.isEmpty(betAndGiftPojo.getBatchnum())) {
                obj.put(ProtocolManager.numParam, "1");
            } else {
                obj.put(ProtocolManager.numParam, betAndGiftPojo.getBatchnum());
            }
            obj.put(ProtocolManager.chargeTypeParam, rechargeDataBean.getRechargeType());

            obj.put(ProtocolManager.encPasswordParam, betAndGiftPojo.getEncPassword());
            obj.put(ProtocolManager.userNoParam, betAndGiftPojo.getUserno());
            obj.put(ProtocolManager.lotNoParam, betAndGiftPojo.getLotno());
            obj.put(ProtocolManager.batchCodeParam, betAndGiftPojo.getBatchcode());
            obj.put(ProtocolManager.fendaRiaParam, betAndGiftPojo.getBet_code());
            obj.put(ProtocolManager.oddsParam, betAndGiftPojo.getBetOdds());
            obj.put(ProtocolManager.multipleParam, betAndGiftPojo.getLotmulti());
            obj.put(ProtocolManager.amountParam, betAndGiftPojo.getAmount());
            obj.put(ProtocolManager.amtParam, betAndGiftPojo.getOneBeiMoney());
            obj.put(ProtocolManager.oneAmountParam, betAndGiftPojo.getAmt() * 100);
            obj.put(ProtocolManager.expectPrizeAmtParam, betAndGiftPojo.getPredictMoney());
            obj.put(ProtocolManager.trackTypeParam, betAndGiftPojo.getTrackType());//追号标志位
            obj.put(ProtocolManager.levelParam, betAndGiftPojo.getLexuanTrackLevel());//乐选追号时，提交本金追号还是盈利追号
            String type = betAndGiftPojo.getType();
            String id = betAndGiftPojo.getId();
            String num = betAndGiftPojo.getNum();
            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(id)) {
                obj.put(ProtocolManager.typeAltParam, type);
                obj.put(ProtocolManager.idParam, id);//有礼活动ID号
                obj.put(ProtocolManager.numParam, num);
                obj.put(ProtocolManager.orderAmountParam, betAndGiftPojo.getOrderAmount());
            }
            if (!TextUtils.isEmpty(betAndGiftPojo.getInfo())) {
                obj.put(ProtocolManager.infoParam, betAndGiftPojo.getInfo());
            }
            if (!TextUtils.isEmpty(rechargeDataBean.getSupportList())) {
                obj.put("support", rechargeDataBean.getSupportList());
            }
            if (!TextUtils.isEmpty(betAndGiftPojo.getCouponId())) {
                obj.put(ProtocolManager.couponsIdParam, betAndGiftPojo.getCouponId());
            }
            if (LotteryTypeUtil.isPrizeOptimizable(betAndGiftPojo.getLotno())) {
                // 提交的是优化奖金、不优化奖金还是全部方案均优化
                obj.put(ProtocolManager.prizeOptimizeTypeParam, betAndGiftPojo.getPrizeOptimizeType());
            }
            // Channel extras match the other builders, and llPay and ucfPay again replace any url
            // set by the dynamic-type branch.
            if ("llPay".equals(rechargeDataBean.getRechargeType())) {
                obj.put(ProtocolManager.cardNoParam, rechargeDataBean.getCardNo());
                obj.put(ProtocolManager.nameParam, rechargeDataBean.getName());
                obj.put(ProtocolManager.certIdParam, rechargeDataBean.getCertId());
                // H5+连连回调
                obj.put("url", rechargeDataBean.getUrl());
            } else if ("ucfPay".equals(rechargeDataBean.getRechargeType())) {
                obj.put("url", AppConfig.h5CooperationPayScheme);
                obj.put("mobileId", rechargeDataBean.getMobileId());
                obj.put("name", rechargeDataBean.getName());
                obj.put("certId", rechargeDataBean.getCertId());
            } else if ("ecoQuickPay".equals(rechargeDataBean.getRechargeType())) {
                obj.put(ProtocolManager.cardNoParam, rechargeDataBean.getCardNo());
                obj.put(ProtocolManager.nameParam, rechargeDataBean.getName());
                obj.put(ProtocolManager.certIdParam, rechargeDataBean.getCertId());
                obj.put(ProtocolManager.bankNameParam, rechargeDataBean.getBankName());
                obj.put("mobileId", rechargeDataBean.getMobileId());
            }
            rechargeStr = HttpClient.post2(AppConfig.lotServerUrl, obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rechargeStr;
    }

    /**
     * 通过兑换比例去兑换金币
     *
     * @param userNo //用户ID
     * @param exchangeAmount //兑换比例
     * @param chargeAmount //充值金额
     * @param chargeType //充值渠道
     * @return
     */
    public String buildRechargeExchangeRequest(String userNo, String exchangeAmount, String chargeAmount, String chargeType) {
        // Sends a gold rechargeExchange with the caller's values as given: exchangeAmount is not
        // converted to hundredths here, unlike the gold branch of buildRechargeRequest, so the
        // amount goes out exactly as the caller formats it.
        String rechargeStr = "";
        try {
            JSONObject obj = constantsInterface.getInstance().getPublicParams();
            obj.put(ProtocolManager.commandParam, RequestCommands.goldCmd);
            obj.put(ProtocolManager.requestTypeParam, "rechargeExchange");
            obj.put(ProtocolManager.userNoParam, userNo);
            obj.put(ProtocolManager.chargeTypeParam, chargeType);
            obj.put(ProtocolManager.amountParam, exchangeAmount);
            obj.put(ProtocolManager.chargeAmtParam, chargeAmount);
            rechargeStr = HttpClient.post2(AppConfig.lotServerUrl, obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rechargeStr;
    }

    /**
     * 金币直接充值
     *
     * @param betAndGiftPojo
     * @param chargeAmt      //充值金额
     * @param chargeType     //充值渠道
     * @param exchangeAmt    //兑换比例
     * @return
     */
    public String buildGoldDirectPayRequest(BetAndGiftPojo betAndGiftPojo, int chargeAmt, String chargeType, String exchangeAmt) {
        // Gold direct payment taking channel, amount and exchange value as arguments instead of a
        // RechargeDataBean; no odds, track, gift, info or support fields are sent.
        String rechargeStr = "";
        try {
            JSONObject obj = constantsInterface.getInstance().getPublicParams();
            obj.put(ProtocolManager.commandParam, RequestCommands.betCmd);
            obj.put(ProtocolManager.requestTypeParam, "goldDirectPay");
            obj.put(ProtocolManager.encPasswordParam, betAndGiftPojo.getEncPassword());
            obj.put(ProtocolManager.userNoParam, betAndGiftPojo.getUserno());
            obj.put(ProtocolManager.lotNoParam, betAndGiftPojo.getLotno());
            obj.put(ProtocolManager.batchCodeParam, betAndGiftPojo.getBatchcode());
            obj.put(ProtocolManager.fendaRiaParam, betAndGiftPojo.getBet_code());
            obj.put(ProtocolManager.multipleParam, betAndGiftPojo.getLotmulti());
            obj.put(ProtocolManager.amountParam, betAndGiftPojo.getAmount());
            obj.put(ProtocolManager.amtParam, betAndGiftPojo.getOneBeiMoney());
            obj.put(ProtocolManager.oneAmountParam, betAndGiftPojo.getAmt() * 100);
            obj.put(ProtocolManager.expectPrizeAmtParam, betAndGiftPojo.getPredictMoney());
            obj.put(ProtocolManager.chargeTypeParam, chargeType);
            // chargeAmt is an int and is put as a JSON number, whereas the exchange value below is
            // sent as a string.
            obj.put(ProtocolManager.chargeAmtParam, chargeAmt);
            // "0.5" becomes 50 and is sent as "50"; any part below one hundredth is dropped by the
            // cast, and a null or non-numeric argument throws and yields an empty result.
            double exchangeAmtDouble = BigDecimal.valueOf(Double.valueOf(exchangeAmt)).movePointRight(2).doubleValue();
            obj.put(ProtocolManager.exchangeAmtParam, (int)exchangeAmtDouble + "");
            if (!TextUtils.isEmpty(betAndGiftPojo.getCouponId())) {
                obj.put(ProtocolManager.couponsIdParam, betAndGiftPojo.getCouponId());
            }
            if (LotteryTypeUtil.isPrizeOptimizable(betAndGiftPojo.getLotno())) {
                // 提交的是优化奖金、不优化奖金还是全部方案均优化
                obj.put(ProtocolManager.prizeOptimizeTypeParam, betAndGiftPojo.getPrizeOptimizeType());
            }

            rechargeStr = HttpClient.post2(AppConfig.lotServerUrl, obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rechargeStr;
    }

    /**
     * 银行卡直接充值(不通过兑换比例)
     *
     * @param betAndGiftPojo
     * @param chargeAmt
     * @param chargeType
     * @param bankName
     * @param bankCardType
     * @param cardNo
     * @param name
     * @param cvv2
     * @param expireDate
     * @param mobileId
     * @param certId
     * @param smsCode
     * @param idAlt
     * @param encPassword
     * @return
     */
    public String buildBankDirectPayRequest(BetAndGiftPojo betAndGiftPojo, int chargeAmt, String chargeType, String bankName, String bankCardType, String cardNo,
                                            String name, String cvv2, String expireDate, String mobileId, String certId, String smsCode, String idAlt, String encPassword) {
        // Bank-card direct payment always using directPay2. An empty idAlt sends full card details
        // with the SMS code; a non-empty idAlt sends only that id and the encPassword argument.
        String rechargeStr = "";
        try {
            JSONObject obj = constantsInterface.getInstance().getPublicParams();
            obj.put(ProtocolManager.commandParam, RequestCommands.betCmd);
            obj.put(ProtocolManager.requestTypeParam, "directPay2");
            // This pojo password is replaced by the encPassword argument when idAlt is non-empty,
            // because that later put uses the same key.
            obj.put(ProtocolManager.encPasswordParam, betAndGiftPojo.getEncPassword());
            obj.put(ProtocolManager.userNoParam, betAndGiftPojo.getUserno());
            obj.put(ProtocolManager.lotNoParam, betAndGiftPojo.getLotno());
            obj.put(ProtocolManager.batchCodeParam, betAndGiftPojo.getBatchcode());
            obj.put(ProtocolManager.fendaRiaParam, betAndGiftPojo.getBet_code());
            obj.put(ProtocolManager.multipleParam, betAndGiftPojo.getLotmulti());
            obj.put(ProtocolManager.amountParam, betAndGiftPojo.getAmount());
            obj.put(ProtocolManager.amtParam, betAndGiftPojo.getOneBeiMoney());
            obj.put(ProtocolManager.oneAmountParam, betAndGiftPojo.getAmt() * 100);

            obj.put(ProtocolManager.expectPrizeAmtParam, betAndGiftPojo.getPredictMoney());
            obj.put(ProtocolManager.chargeTypeParam, chargeType);
            obj.put(ProtocolManager.chargeAmtParam, chargeAmt);

            // Only emptiness of idAlt is checked; null and "" both take the full-details path.
            if (TextUtils.isEmpty(idAlt)) {//idAlt为空 表示首次充值
                obj.put(ProtocolManager.bankNameParam, bankName);
                obj.put(ProtocolManager.bankCardTypeParam, bankCardType);
                obj.put(ProtocolManager.cardNoParam, cardNo);
                obj.put(ProtocolManager.nameParam, name);
                // Only card type "02" adds cvv2 and expiry date; any other type, null included,
                // leaves them out.
                if ("02".equals(bankCardType)) {//说明为信用卡
                    obj.put(ProtocolManager.cvv2Param, cvv2);
                    obj.put(ProtocolManager.expireDateParam, expireDate);
                }
                obj.put(ProtocolManager.mobileIdParam, mobileId);
                obj.put(ProtocolManager.certIdParam, certId);
                obj.put(ProtocolManager.codeParam, smsCode);
            } else {
                // Overwrites the pojo password put earlier with the encPassword argument.
                obj.put(ProtocolManager.idAltParam, idAlt);
                obj.put(ProtocolManager.encPasswordParam, encPassword);
            }
            if (!TextUtils.isEmpty(betAndGiftPojo.getCouponId())) {
                obj.put(ProtocolManager.couponsIdParam, betAndGiftPojo.getCouponId());
            }
            // Prize-optimize type is added under the same LotteryTypeUtil rule as the other bet
            // builders.
            if (LotteryTypeUtil.isPrizeOptimizable(betAndGiftPojo.getLotno())) {
                // 提交的是优化奖金、不优化奖金还是全部方案均优化
                obj.put(ProtocolManager.prizeOptimizeTypeParam, betAndGiftPojo.getPrizeOptimizeType());
            }

            rechargeStr = HttpClient.post2(AppConfig.lotServerUrl, obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rechargeStr;
    }

    /**
     * 余额提现
     *
     * @param userNo    //用户登录ID
     * @param bankToken //银行卡授权ID
     * @param bankName  //银行名称
     * @param bankCard  //提现银行卡卡号
     * @param bankAddr  //开户银行地址
     * @param amount    //提现金额
     * @param realName  //银行卡真实姓名
     * @param pass      //用户登陆密码
     * @return
     */
    public String buildToCashRequest(String userNo, String bankToken, String bankName, String bankCard, String bankAddr, String amount, String realName, String pass) {
        String toCashRequest = "";
        try {
            // Withdrawal sends user, bank name, card, address, amount and real name under cashCmd
            // toCash.
            JSONObject obj = constantsInterface.getInstance().getPublicParams();
            obj.put(ProtocolManager.commandParam, RequestCommands.cashCmd);
            obj.put(ProtocolManager.requestTypeParam, "toCash");
            obj.put(ProtocolManager.userNoParam, userNo);
            // The token is skipped only when it equals the empty string; this compares with equals
            // instead of the TextUtils.isEmpty used elsewhere.
            if (!"".equals(bankToken)) {
                obj.put(ProtocolManager.typeAltParam, bankToken);
            }
            obj.put(ProtocolManager.bankNameParam, bankName);
            obj.put(ProtocolManager.cardNoParam, bankCard);
            obj.put(ProtocolManager.addressParam, bankAddr);
            obj.put(ProtocolManager.amountParam, amount);
            obj.put(ProtocolManager.nameParam, realName);
            // The password is passed through CommonUtil.md5 here, whereas the other builders send
            // an encPassword value the caller already prepared.
            obj.put(ProtocolManager.encPasswordParam, CommonUtil.md5(pass));
            toCashRequest = HttpClient.post2(AppConfig.lotServerUrl, obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return toCashRequest;
    }


    /**
     * 取消追号
     *
     * @param idAlt
     * @param orderId
     * @param isValreDex
     * @return
     */
    public String buildCancelTrackRequest(String idAlt, String orderId, boolean isValreDex) {
        String cancelTrackStr = "";
        try {
            // isValreDex chooses goldCancelTrack over cancelTrack; both send idAlt and orderId
            // under betCmd to lotServerUrl.
            JSONObject obj = constantsInterface.getInstance().getPublicParams();
            obj.put(ProtocolManager.commandParam, RequestCommands.betCmd);
            if (isValreDex) {
                obj.put(ProtocolManager.requestTypeParam, "goldCancelTrack");
            } else {
                obj.put(ProtocolManager.requestTypeParam, "cancelTrack");
            }
            obj.put(ProtocolManager.idAltParam, idAlt);
            obj.put(ProtocolManager.orderIdParam, orderId);
            cancelTrackStr = HttpClient.post2(AppConfig.lotServerUrl, obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cancelTrackStr;
    }

    /**
     * Generic chargeCmd request whose request type is supplied by the caller, sent with the user
     * number and an id.
     */
    public String buildTrackRequest(String requestType, String userNo, String id) {
        String trackRequestStr = "";
        try {
            JSONObject obj = constantsInterface.getInstance().getPublicParams();
            obj.put(ProtocolManager.commandParam, RequestCommands.chargeCmd);
            obj.put(ProtocolManager.requestTypeParam, requestType);
            obj.put(ProtocolManager.userNoParam, userNo);
            obj.put(ProtocolManager.idParam, id);
            trackRequestStr = HttpClient.post2(AppConfig.lotServerUrl, obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return trackRequestStr;
    }

    /**
     * UCF 快速 支付确认
     *
     * @param userNo
     * @param id
     * @param msgCode
     * @return
     */
    public String buildUcfQuickPayConfirmRequest(String userNo, String id, String msgCode) {
        String uchCatfastRequestStr = "";
        try {
            // Confirms a ucfQuickPay charge by sending the SMS code under the literal key code and
            // the charge id under id, both raw string keys rather than ProtocolManager constants.
            JSONObject obj = constantsInterface.getInstance().getPublicParams();
            obj.put(ProtocolManager.commandParam, RequestCommands.ucfQuickPayChargeCmd);
            obj.put(ProtocolManager.requestTypeParam, "ucfQuickPayConfirm");
            obj.put(ProtocolManager.userNoParam, userNo);
            obj.put("code", msgCode);//param 'msgCode'
            obj.put("id", id);
            uchCatfastRequestStr = HttpClient.post2(AppConfig.lotServerUrl, obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uchCatfastRequestStr;
    }

    /**
     * UCF 快速 重新获取短信验证码
     *
     * @param userNo
     * @param id
     * @return
     */
    public String buildUcfQuickPayCodeRequest(String userNo, String id) {
        String uchCatfastRequestStr = "";
        try {
            // Asks for the verification code to be sent again for the same id that the confirm
            // request later uses.
            JSONObject obj = constantsInterface.getInstance().getPublicParams();
            obj.put(ProtocolManager.commandParam, RequestCommands.ucfQuickPayChargeCmd);
            obj.put(ProtocolManager.requestTypeParam, "ucfQuickPayCodeAgain");
            obj.put(ProtocolManager.userNoParam, userNo);
            obj.put("id", id);
            uchCatfastRequestStr = HttpClient.post2(AppConfig.lotServerUrl, obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uchCatfastRequestStr;
    }

    /**
     * UCF 快速 查询支持的银行列表
     *
     * @return
     */
    public String buildUcfQuickPayBanksRequest(String userNo) {
        String uchCatfastRequestStr = "";
        try {
            // Queries the banks ucfQuickPay supports, sending only the user number beyond the
            // public parameters.
            JSONObject obj = constantsInterface.getInstance().getPublicParams();
            obj.put(ProtocolManager.commandParam, RequestCommands.ucfQuickPayChargeCmd);
            obj.put(ProtocolManager.requestTypeParam, "ucfQuickPayBanks");
            obj.put(ProtocolManager.userNoParam, userNo);
            uchCatfastRequestStr = HttpClient.post2(AppConfig.lotServerUrl, obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uchCatfastRequestStr;
    }

    /**
     * 充值绑定银行卡列表
     *
     * @param userNo
     * @param chargeType 支付渠道
     * @return
     */
    public String buildChargeBankListRequest(String userNo, String chargeType) {
        String chargeModeStr = "";
        try {
            // Lists the cards bound for the given channel under bankCmd.
            JSONObject obj = constantsInterface.getInstance().getPublicParams();
            obj.put(ProtocolManager.commandParam, RequestCommands.bankCmd);
            obj.put(ProtocolManager.requestTypeParam, "chargeBankList");
            obj.put(ProtocolManager.userNoParam, userNo);
            obj.put(ProtocolManager.chargeTypeParam, chargeType);
            chargeModeStr = HttpClient.post2(AppConfig.lotServerUrl, obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chargeModeStr;
    }

    /**
     * 充值界面银行列表删除银行卡
     *
     * @param userNo
     * @param chargeType
     * @param idAlt
     * @param encPassword
     * @return
     */
    public String buildUnBindRequest(String userNo, String chargeType, String idAlt, String encPassword) {
        String unbindStr = "";
        try {
            // Unbinding sends the user, channel and password under bankCmd unBind.
            JSONObject obj = constantsInterface.getInstance().getPublicParams();
            obj.put(ProtocolManager.commandParam, RequestCommands.bankCmd);
            obj.put(ProtocolManager.requestTypeParam, "unBind");
            obj.put(ProtocolManager.userNoParam, userNo);
            obj.put(ProtocolManager.chargeTypeParam, chargeType);
            // The idAlt argument goes out under the card-number key.
            obj.put(ProtocolManager.cardNoParam, idAlt);
            obj.put(ProtocolManager.encPasswordParam, encPassword);
            unbindStr = HttpClient.post2(AppConfig.lotServerUrl, obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return unbindStr;
    }
}
