// Stands in for the app's server: what it keeps in memory while it runs (users and their
// sessions, settings, bank cards, balance and account lines, orders, tracking plans, co-buy cases,
// recharges, recommendations ("荐单"), alerts, followed matches, devices and their push log, captcha
// and SMS codes). Amounts are kept in cents.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    static final class User {
        String userNo;
        String userName = "";
        String mobileId = "";
        String password = "";        // as the app sends it (md5 hex)
        String payPassword = "";
        String question = "";
        String answer = "";
        String nickName = "";
        String name = "";
        String certId = "";
        String headpic = "";
        long balance;                // cents
        long gold;                   // cents
        String accessToken = "";
        String autoLoginToken = "";
        int failedLogins;
        long freePwdCash;            // cents; 0 = always ask for the pay password
        long freePwdGold;
        String pushInfo = "";
        String freeGift = "";        // the free bet offered in the user centre: "" offered, "1" refused, "2" taken
        String ssqStart = "";        // the gold SSQ plan ("我的金豆双色球"): its first and last day, the day of its last free bet
        String ssqEnd = "";
        String ssqClaimed = "";
        final List<JSONObject> cards = new ArrayList<>();
        final List<JSONObject> accountLines = new ArrayList<>();
        final List<JSONObject> alerts = new ArrayList<>();
        long prizeHeld;              // cents in the bonus value-add product ("奖金增值"), gains included
        final List<JSONObject> prizeLines = new ArrayList<>();
        final JSONObject followedMatches = new JSONObject();    // live scores' followed matches by lottery
        String formatType = "";                                 // the hall layout picked in the format settings
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, JSONObject> orders = new LinkedHashMap<>();
    final Map<String, JSONObject> tracks = new LinkedHashMap<>();
    final Map<String, JSONObject> cases = new LinkedHashMap<>();
    final Map<String, JSONObject> recharges = new LinkedHashMap<>();
    final Map<String, JSONObject> recommendations = new LinkedHashMap<>();
    final Map<String, JSONObject> devices = new LinkedHashMap<>();   // imei -> push token and user
    final List<JSONObject> pushLog = new ArrayList<>();             // what devices did with push messages
    final Map<String, String> captchas = new LinkedHashMap<>();     // key -> code
    final Map<String, String> smsCodes = new LinkedHashMap<>();     // mobile -> code
    String lastCaptcha = "";                                        // digits of the last captcha picture
    final List<JSONObject> requests = new ArrayList<>();            // the request log
    String hotLineOpens = "08:00";                                  // the customer hotline's hours (to 02:00 the next day)
    String hotLineCloses = "02:00";
    String releasedVersion;                                         // a newer app version, once published
    byte[] releasedApk;
    private final SecureRandom random = new SecureRandom();
    private long serial = 1000;

    void log(String received, JSONObject params) {
        JSONObject r = new JSONObject(new LinkedHashMap<>(params));
        r.put("received", received);
        requests.add(r);
        if (requests.size() > 10000) {
            requests.remove(0);    // a long run keeps the latest requests only
        }
    }

    synchronized String nextId(String prefix) {
        return prefix + System.currentTimeMillis() % 100000000L + (++serial);
    }

    String token() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            sb.append(Character.forDigit(random.nextInt(16), 16));
        }
        return sb.toString();
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    User user(String userNo) {
        return userNo == null ? null : users.get(userNo);
    }

    /** By login name or mobile number. */
    User byName(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (name.equals(u.userName) || name.equals(u.mobileId)) {
                return u;
            }
        }
        return null;
    }

    User byToken(String field, String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (token.equals("access".equals(field) ? u.accessToken : u.autoLoginToken)) {
                return u;
            }
        }
        return null;
    }

    User register(String userName, String mobileId, String password) {
        User u = new User();
        u.userNo = String.format("%08d", users.size() + 10000001);
        u.userName = userName;
        u.mobileId = mobileId;
        u.password = password;
        u.nickName = userName;
        u.alerts.add(Wire.obj("id", nextId("M"), "title", "欢迎", "content", "注册成功，欢迎使用。", "type", "1",
                "location", "0", "position", "0", "pictureUrl", "", "url", "", "buttonName", "知道了", "hasread", "0",
                "businType", "0", "modifyFlag", "0"));
        users.put(u.userNo, u);
        return u;
    }

    /** New session tokens at each login. */
    void newSession(User u) {
        u.accessToken = token();
        u.autoLoginToken = token();
        u.failedLogins = 0;
    }

    /** Adds (plus) or takes (minus) an amount and keeps the account line the statement shows. */
    void book(User u, long amount, boolean gold, String memo) {
        book(u, amount, gold, memo, "");
    }

    /**
     * As above, with the statement category the app's tabs ask for ("2" recharge, "5" withdrawal, "23" gold
     * exchange, "" others). The line's amount is signed, as the statement shows it: cash in cents, gold in yuan.
     */
    void book(User u, long amount, boolean gold, String memo, String type) {
        if (gold) {
            u.gold += amount;
        } else {
            u.balance += amount;
        }
        u.accountLines.add(0, Wire.obj("amt", gold ? (amount < 0 ? "-" : "") + Wire.yuan(Math.abs(amount)) : String.valueOf(amount),
                "blsign", amount >= 0 ? "1" : "-1", "blsignMemo", amount >= 0 ? "收入" : "支出",
                "createTime", Draws.time(System.currentTimeMillis()), "memo", memo, "reason", memo, "gold", gold, "type", type));
    }

    JSONArray ofUser(Map<String, JSONObject> map, String userNo) {
        JSONArray out = new JSONArray();
        List<JSONObject> all = new ArrayList<>(map.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            if (userNo == null || userNo.equals(all.get(i).getString("userNo"))) {
                out.add(all.get(i));
            }
        }
        return out;
    }
}
