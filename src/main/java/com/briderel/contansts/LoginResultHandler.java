/*
 * Handles what follows a successful login and feeds the home screen with server-sent pop-up and
 * banner data. onLoginSuccess parses the user from the response and publishes its access token to
 * AppConfig. It saves the user, clears cached profile keys when a different user logs in, then
 * starts the follow-up requests and a background fetch of recharge types. handleAlertMsg stores
 * the pop-up JSON and per-location read state in PreferenceStore, then queues missing pop-up
 * images. showMarketBanners only switches views on, writing text and images into the widgets the
 * caller passes for each position.
 */
package com.briderel.contansts;

import android.content.Context;
import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.briderel.constants.AppConfig;
import com.briderel.constants.RechargeTypeManager;
import com.briderel.controller.service.BetSitesService;
import com.briderel.controller.service.HistoryService;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.controller.service.StatusListenerService;
import com.briderel.model.AlertMsgBean;
import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.UserUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.image.PopWindowImageCache;
import payment.PaymentRequestBuilder;
import storage.PreferenceStore;

/**
 * 登录结果处理器。
 */
public class LoginResultHandler {

    /**
     * Used only to save the prize read state from the raw pop-up JSON.
     */
    @Inject
    private LotteryHelper publicMethod;

    @Inject
    private UserUtils userUtils;

    /**
     * Injected, but replaced on every successful login. From then on it holds the user parsed from
     * that response.
     */
    @Inject
    private UserBean userBean;

    @Inject
    private PopWindowImageCache popWindowImgManager;

    /**
     * Key-value store under the "addInfo" and "popInfoState" groups; read and written by the
     * cache-clearing and pop-up handling below.
     */
    @Inject
    private PreferenceStore shellRW;


    @Inject
    private RechargeTypeManager rechargeTypeManger;

    /**
     * Called from the background thread of RechargeTypeTask to build the recharge-mode request.
     */
    @Inject
    PaymentRequestBuilder rechargeHttpInterface;

    /**
     * 处理登录成功后的全部业务逻辑
     */
    public void onLoginSuccess(Context context, ReturnBean returnBean,
                               PersonalInfoService personalInfoService, String personalinfo,
                               HistoryService historyService, String lotteryBetHisKey,
                               BetSitesService searchContentService,
                               StatusListenerService setMealService,
                               String summaryKey) {
        // Must run before clearStaleUserCache, which compares this.userBean against the last
        // stored user number.
        this.userBean  = JsonUtils.parseObject(returnBean.getResult(), UserBean.class);
        // Static and shared, so every later request made through AppConfig sees this token.
        AppConfig.clientId = this.userBean.getAccessToken();
        this.userUtils.saveUserBean(this.userBean);
        // Runs after the new user is saved, so the three cleared keys belong to the previous
        // session.
        clearStaleUserCache();
        personalInfoService.requestPersonalInfo(userBean.getUserno(), personalinfo);
        historyService.requestHistory(lotteryBetHisKey, userBean.getUserno());
        // The bet-sites list is requested only when the test-mode flag is set.
        if (AppConfig.testModeFlag) {
            searchContentService.requestBetSites("lotteryBetSitesList", "1", "", true);
        }
        setMealService.requestSummary(summaryKey);
        // The "" argument is ignored, because loadRechargeType never reads its parameters.
        new RechargeTypeTask().execute("");
        // Statistics get a user id only when the user number is non-empty.
        if (!TextUtils.isEmpty(userBean.getUserno())) {
            StatisticsHelper.setUserId(context, userBean.getUserno());
        }
    }

    /**
     * 清除与当前用户不匹配的缓存数据。
     */
    private void clearStaleUserCache() {
        // Defaults to "", so when no previous user was stored, any non-empty user number counts as
        // a change. Example: stored "A", new "B" clears the three keys; stored "A", new "A" keeps
        // them.
        String lastUserNo = this.shellRW.getString("addInfo", "lastuserNo", "");
        if (userBean != null && !TextUtils.isEmpty(userBean.getUserno())
                && !lastUserNo.equals(userBean.getUserno())) {
            this.shellRW.putString("addInfo", "imageTypethird1", "");
            this.shellRW.putString("addInfo", "homeImageTypefifth1", "");
            this.shellRW.putString("addInfo", "lastNickName", "");
        }
    }

    /**
     * 处理服务端返回的弹窗消息列表。
     *
     * @param result 服务端返回的弹窗消息 JSON 字符串
     */
    public void handleAlertMsg(String result) {
        // The raw JSON is stored before parsing, so it is kept even if parsing below throws.
        this.shellRW.putString("popInfoState", "alertPopMsg", result);
        try {
            List<AlertMsgBean> alertMsgList = JsonUtils.parseArrayByKey(result, AlertMsgBean.class, AppConfig.talertMsgListKey);
            if (alertMsgList != null && alertMsgList.size() != 0) {
                List<String> downloadpopcontentImageUrl = new ArrayList<>();
                for (AlertMsgBean alertMsgBean : alertMsgList) {
                    // The key is location plus "MsgState", so location "home" is stored as
                    // "homeMsgState". Entries lacking either value are skipped.
                    if (!TextUtils.isEmpty(alertMsgBean.getLocation()) && !TextUtils.isEmpty(alertMsgBean.getHasread())) {
                        this.shellRW.putString("popInfoState", alertMsgBean.getLocation() + "MsgState", alertMsgBean.getHasread());
                    }

                    // Image URLs are collected for every entry whose type is not "0".
                    if (!TextUtils.isEmpty(alertMsgBean.getPictureUrl()) && !"0".equals(alertMsgBean.getType())) {
                        downloadpopcontentImageUrl.add(alertMsgBean.getPictureUrl());
                    }
                }
                // No download is started when no entry has an image.
                if (downloadpopcontentImageUrl.size() != 0) {
                    this.popWindowImgManager.downloadMissingPopImages(downloadpopcontentImageUrl);
                }
                // Gets the whole raw JSON. It runs only when at least one alert entry was parsed.
                this.publicMethod.saveHasreadPrizeState(result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 根据服务端配置展示首页各个行情位置的内容。
     */
    public void showMarketBanners(Context context, List<MarketBean> marketBeans,
                                  TextView tv_homepage_top, ImageView iv_homepage_top,
                                  TextView tv_homepage_bottom, ImageView iv_homepage_bottom,
                                  TextView tv_homepage_marketprice) {
        // Position "0" fills the top views and "2" the bottom views. Position "1" sets the
        // market-price text only for type "0". Type "0" means text only, "1" an image only when a
        // URL exists, and "2" both. Views are never hidden here, and a later entry for the same
        // position overwrites an earlier one.
        if (marketBeans == null) {
            return;
        }

        for (MarketBean market : marketBeans) {
            if (market == null) {
                continue;
            }

            if ("0".equals(market.getPosition())) {
                if ("0".equals(market.getType())) {
                    tv_homepage_top.setText(Html.fromHtml(market.getContent()));
                    tv_homepage_top.setVisibility(View.VISIBLE);
                } else if ("1".equals(market.getType())) {
                    if (!TextUtils.isEmpty(market.getUrl())) {
                        Picasso.with(context).load(market.getUrl()).into(iv_homepage_top);
                        iv_homepage_top.setVisibility(View.VISIBLE);
                    }
                } else if ("2".equals(market.getType())) {
                    tv_homepage_top.setText(Html.fromHtml(market.getContent()));
                    if (!TextUtils.isEmpty(market.getUrl())) {
                        Picasso.with(context).load(market.getUrl()).into(iv_homepage_top);
                        iv_homepage_top.setVisibility(View.VISIBLE);
                    }
                    tv_homepage_top.setVisibility(View.VISIBLE);
                }
            } else if ("2".equals(market.getPosition())) {
                if ("0".equals(market.getType())) {
                    tv_homepage_bottom.setText(Html.fromHtml(market.getContent()));
                    tv_homepage_bottom.setVisibility(View.VISIBLE);
                } else if ("1".equals(market.getType())) {
                    if (!TextUtils.isEmpty(market.getUrl())) {
                        Picasso.with(context).load(market.getUrl()).into(iv_homepage_bottom);
                        iv_homepage_bottom.setVisibility(View.VISIBLE);
                    }
                } else if ("2".equals(market.getType())) {
                    tv_homepage_bottom.setText(Html.fromHtml(market.getContent()));
                    if (!TextUtils.isEmpty(market.getUrl())) {
                        Picasso.with(context).load(market.getUrl()).into(iv_homepage_bottom);
                        iv_homepage_bottom.setVisibility(View.VISIBLE);
                    }
                    tv_homepage_bottom.setVisibility(View.VISIBLE);
                }
            } else if ("1".equals(market.getPosition())) {
                if ("0".equals(market.getType())) {
                    tv_homepage_marketprice.setText(Html.fromHtml(market.getContent()));
                }
            }
        }
    }

    /**
     * 异步加载充值通道类型并保存。
     */
    private class RechargeTypeTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... options) {
            return loadRechargeType(options);
        }

        @Override
        protected void onPostExecute(String result) {
            applyRechargeType(result);
        }

        protected String loadRechargeType(String... params) {
            return rechargeHttpInterface.buildChargeModeRequest();
        }

        protected void applyRechargeType(String responseJson) {
            rechargeTypeManger.saveRechargeTypes(responseJson);
        }
    }
}
