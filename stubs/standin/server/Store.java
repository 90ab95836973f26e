// Stands in for the app's server: what it keeps in memory while it runs (users and their
// sessions, settings, bank cards, balance and account lines, orders, tracking plans, co-buy cases,
// recharges, alerts, captcha and SMS codes). Amounts are kept in cents.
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
        final List<JSONObject> cards = new ArrayList<>();
        final List<JSONObject> accountLines = new ArrayList<>();
        final List<JSONObject> alerts = new ArrayList<>();
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, JSONObject> orders = new LinkedHashMap<>();
    final Map<String, JSONObject> tracks = new LinkedHashMap<>();
    final Map<String, JSONObject> cases = new LinkedHashMap<>();
    final Map<String, JSONObject> recharges = new LinkedHashMap<>();
    final Map<String, String> captchas = new LinkedHashMap<>();     // key -> code
    final Map<String, String> smsCodes = new LinkedHashMap<>();     // mobile -> code
    String lastCaptcha = "";                                        // digits of the last captcha picture
    private final SecureRandom random = new SecureRandom();
    private long serial = 1000;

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
        if (gold) {
            u.gold += amount;
        } else {
            u.balance += amount;
        }
        u.accountLines.add(0, Wire.obj("amt", Wire.yuan(Math.abs(amount)), "blsign", amount >= 0 ? "1" : "-1",
                "blsignMemo", amount >= 0 ? "收入" : "支出", "createTime", Draws.time(System.currentTimeMillis()),
                "memo", memo, "reason", memo, "gold", gold));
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
