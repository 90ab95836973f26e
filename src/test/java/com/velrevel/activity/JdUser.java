package com.velrevel.activity;

import android.content.Intent;
import android.webkit.WebView;

import app.constants.AppConfig;
import apptest.App;

import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.util.JsonUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import http.LotteryApi;
import roboguice.RoboGuice;
import apptest.StandIn;

import standin.server.StandInServer;

/** A user of the recommendation site: registered on the server, then handed to the sub-app by its H5 page. */
public final class JdUser {

    public final String userNo;
    public final String accessToken;
    /** The recommendation site the user came in through (after loggedIn). */
    public RecommendMainActivity site;

    private JdUser(UserBean bean) {
        userNo = bean.getUserno();
        accessToken = bean.getAccessToken();
    }

    /** Registers a phone number the way the app's SMS registration does, and returns the new user. */
    public static JdUser register(String phone) {
        StandIn.start();   // a fresh app process for this test's user
        LotteryApi api = RoboGuice.getOrCreateBaseApplicationInjector(RuntimeEnvironment.getApplication()).getInstance(LotteryApi.class);
        api.sendRequestWithOptional("register", "securityCode2", phone, "", "", "");
        ReturnBean answer = JsonUtils.parseObject(api.mergeByPhone(phone, StandInServer.smsCodeSentTo(phone), "secret1"), ReturnBean.class);
        return new JdUser(JsonUtils.parseObject(answer.getResult(), UserBean.class));
    }

    /** Opens the recommendation site as the user centre's menu does (toQmjd link). */
    public static RecommendMainActivity openSite(String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendMainActivity.class);
        intent.putExtra("linkUrl", link);
        return (RecommendMainActivity) App.show(intent, null);
    }

    /** The site's page finished loading a URL (what the H5 page navigates to), as the WebView reports it. */
    public static void pageFinished(RecommendMainActivity site, String url) {
        WebView web = site.webViewPlayDescription;
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, url);
        App.settle();
    }

    /** The site's page navigates to a URL; returns whether the app took it over. */
    public static boolean navigate(RecommendMainActivity site, String url) {
        WebView web = site.webViewPlayDescription;
        return Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    /** Registers and logs in through the site: its page hands the user to the app (clientReceive). */
    public static JdUser loggedIn(String phone) {
        JdUser user = register(phone);
        RecommendMainActivity site = openSite(AppConfig.qmjdUrl + "?toQmjd=true");
        pageFinished(site, AppConfig.qmjdUrl + "?clientReceive=true&userNo=" + user.userNo + "&accessToken=" + user.accessToken);
        user.site = site;
        return user;
    }
}
