package com.briderel.activity.usercenter;

import android.app.Activity;
import android.widget.TabHost;

import apptest.App;

import com.alibaba.fastjson.JSONObject;
import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.util.JsonUtils;

import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

/** Money and bets for the logged-in user, set up through the app's own request client, and the record screens' tabs. */
public final class RecordSteps {

    private RecordSteps() {
    }

    /** Sends one command as the app's LotteryApi does (public parameters, the lottery server's address). */
    static JSONObject command(String command, String type, String... values) {
        try {
            org.json.JSONObject request = roboguice.RoboGuice.getOrCreateBaseApplicationInjector(org.robolectric.RuntimeEnvironment.getApplication())
                    .getInstance(http.ProtocolManager.class).getPublicParams();
            request.put("command", command);
            request.put("requestType", type);
            request.put("userNo", LoginSteps.users().getCurrentUser().getUserno());
            for (int i = 0; i < values.length; i += 2) {
                request.put(values[i], values[i + 1]);
            }
            return JsonUtils.parseObject(network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, request.toString()), JSONObject.class);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A recharge of this many yuan, paid (the test sets the payment stand-in paid for it only). */
    public static void recharged(int yuan) {
        com.alipay.sdk.app.PayTask.setPaidForTest(true);
        try {
            command("charge", "alipaySecurity", "chargeType", "alipaySecurity", "amount", String.valueOf(yuan * 100));
            command("user", "completeUserInfo");
        } finally {
            com.alipay.sdk.app.PayTask.setPaidForTest(false);
        }
    }

    /** A two-yuan double-colour-ball bet on the issue on sale, over this many issues (more than one: a tracking plan). */
    public static JSONObject bet(int issues) {
        return command("bet", "toBet2", "lotNo", "1001", "batchCode", issueOnSale(), "fendaRia", "100101-01,02,03,04,05,06|07^",
                "multiple", "1", "amount", "200", "num", String.valueOf(issues), "oneAmount", "200", "amt", "1");
    }

    /** The double-colour-ball issue on sale now. */
    public static String issueOnSale() {
        return JsonUtils.extractString("batchCode", command("batchCode", "current", "lotNo", "1001").getString("result"));
    }

    /** Brings up a tab of a screen that hosts tabs, as its TabHost would. */
    public static Activity tab(Activity host, int index) {
        TabHost tabHost = find(host.getWindow().getDecorView());
        tabHost.setCurrentTab(index);
        ShadowTabHost.ShadowTabSpec spec = Shadow.extract(Shadows.shadowOf(tabHost).getCurrentTabSpec());
        return App.show(spec.getContentAsIntent(), host);
    }

    private static TabHost find(android.view.View view) {
        if (view instanceof TabHost) {
            return (TabHost) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TabHost found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
