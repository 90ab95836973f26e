// Stands in for the app's server: accounts. Registration (name + password with a captcha, or
// phone + SMS code), login (password, captcha after three wrong passwords, access token,
// auto-login token), logout, passwords and pay password, safe question, password-free amounts,
// nickname, real name, bank card binding, phone binding, user info and balance, the bonus value-add
// product ("奖金增值"). SMS codes cannot
// be sent from here: the stand-in prints them to its log.
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Base64;

final class AccountHandler {

    private static final String WRONG_LOGIN = "用户名或密码错误";
    private static final String WRONG_CODE = "验证码错误";
    private static final int CAPTCHA_AFTER = 3;

    static JSONObject answer(Store s, String command, String type, JSONObject req) {
        String key = command + "/" + type;
        Store.User u = s.user(val(req, "userNo"));
        if (u == null && !req.containsKey("userNo")) {
            // a request without userNo (e.g. the login-password screen's) names its user by the session token
            u = s.byToken("access", val(req, "accessToken"));
        }
        switch (key) {
            case "startUpAndUserInfo/networking": {
                String token = val(req, "autoLoginToken");
                if (token.isEmpty()) {
                    return Wire.ok("");
                }
                Store.User t = s.byToken("auto", token);
                return t == null ? Wire.err("0", "登录已失效，请重新登录") : Wire.ok(userBean(s, t));
            }
            case "login/byCodeNew":
            case "login/":
                return login(s, req, "login/".equals(key));
            case "login/loginByTokenNew":
            case "login/loginByToken": {
                Store.User t = s.byToken("access", val(req, "accessToken"));
                if (t == null || !t.userNo.equals(val(req, "userNo"))) {
                    return Wire.err("0", "登录已失效，请重新登录");
                }
                return Wire.ok(userBean(s, t));
            }
            case "logout/":
                if (u != null) {
                    u.accessToken = "";
                    u.autoLoginToken = "";
                }
                return Wire.ok("");
            case "register/validateCode":
            case "validateCode/generate": {
                String code = s.digits(4);
                String captchaKey = s.token();
                synchronized (s) {
                    s.captchas.put(captchaKey, code);
                    s.lastCaptcha = code;
                }
                return Wire.ok(Wire.obj("image", Base64.getEncoder().encodeToString(Png.digits(code)), "key", captchaKey));
            }
            case "register/securityCode2":
            case "password/securityCode2":
            case "bindPhone/securityCode2":
            case "bindPhone/securityCode":
            case "bindPhone/unionSecurityCode2":
            case "recharge/securityCode":
            case "merge/registerAndLoginCode":
                return sendSmsCode(s, type, command, req);
            case "merge/registerAndLogin": {
                // one step: the SMS code logs a known number in and registers an unknown one
                if (!smsMatches(s, req)) {
                    return Wire.err("1005", WRONG_CODE);
                }
                String mobile = val(req, "mobileId");
                Store.User t = s.byName(mobile);
                if (t == null) {
                    t = s.register(mobile, mobile, "");
                }
                s.smsCodes.remove(mobile);
                s.newSession(t);
                return Wire.ok("登录成功", userBean(s, t));
            }
            case "register/verifySecurityCode":
            case "password/verifySecurityCode":
                return smsMatches(s, req) ? Wire.ok("") : Wire.err("1005", WRONG_CODE);
            case "register/byPhoneMerge": {
                if (!smsMatches(s, req)) {
                    return Wire.err("1005", WRONG_CODE);
                }
                String mobile = val(req, "mobileId");
                Store.User t = s.byName(mobile);
                if (t == null) {
                    t = s.register(mobile, mobile, val(req, "encPassword"));
                } else if (!t.password.equals(val(req, "encPassword"))) {
                    return Wire.err("1005", "该手机号已注册");
                }
                s.smsCodes.remove(mobile);
                s.newSession(t);
                return Wire.ok("注册成功", userBean(s, t));
            }
            case "register/byCodeNew": {
                if (!captchaMatches(s, req)) {
                    return Wire.err("1005", WRONG_CODE);
                }
                String name = val(req, "userName");
                if (name.isEmpty() || s.byName(name) != null) {
                    return Wire.err("1005", "该用户名已被注册");
                }
                Store.User t = s.register(name, "", val(req, "encPassword"));
                s.newSession(t);
                return Wire.ok("注册成功", userBean(s, t));
            }
            case "password/findPwdNew": {
                Store.User t = s.byName(val(req, "mobileId"));
                if (t == null) {
                    return Wire.err("1005", "该手机号未注册");
                }
                if (!smsMatches(s, req)) {
                    return Wire.err("1005", WRONG_CODE);
                }
                s.smsCodes.remove(val(req, "mobileId"));
                t.password = val(req, "encPassword");
                return Wire.ok("密码已重置", "");
            }
            default:
                break;
        }
        if (u == null) {
            return null;
        }
        switch (key) {
            case "password/reset":
                if (!u.password.equals(val(req, "oldPassword"))) {
                    return Wire.err("1005", "原密码错误");
                }
                u.password = val(req, "encPassword");
                return Wire.ok("密码修改成功", "");
            case "password/setPayPwd":
                if (req.containsKey("question")) {
                    u.question = val(req, "question");
                    u.answer = val(req, "answer");
                }
                u.payPassword = val(req, "encPassword");
                return Wire.ok("支付密码设置成功", "");
            case "password/resetPayPwd":
                if (!u.payPassword.equals(val(req, "oldPassword"))) {
                    return Wire.err("1005", "原支付密码错误");
                }
                u.payPassword = val(req, "encPassword");
                return Wire.ok("支付密码修改成功", "");
            case "password/modifyPayPassword":
                u.payPassword = val(req, "encPassword");
                return Wire.ok("支付密码修改成功", "");
            case "userInfo/verifyPayPwd":
                return payPasswordOk(u, req) ? Wire.ok("") : Wire.err("1005", "支付密码错误");
            case "password/setSafeQuestion":
                u.question = val(req, "question");
                u.answer = val(req, "answer");
                return Wire.ok("");
            case "password/verifySafeQuestion":
                return u.question.equals(val(req, "question")) && u.answer.equals(val(req, "answer"))
                        ? Wire.ok("") : Wire.err("1005", "安全问题答案错误");
            case "password/freePwdAmt2":
            case "password/freePwdAmt":
                return Wire.ok(freePwdAmt(u));
            case "password/setFreePwdAmt":
            case "password/setFreePwdAmtGold":
                if (!payPasswordOk(u, req)) {
                    return Wire.err("1005", "支付密码错误");
                }
                if ("setFreePwdAmt".equals(type)) {
                    u.freePwdCash = Wire.cents(val(req, "amount"));
                } else {
                    u.freePwdGold = Wire.cents(val(req, "amount"));
                }
                return Wire.ok("设置成功", freePwdAmt(u));
            case "user/completeUserInfo":
            case "freePresent/balance":
                ChargeHandler.settle(s, u);
                return Wire.ok(account(u));
            case "user/userCenter":
                ChargeHandler.settle(s, u);
                return Wire.ok(account(u));
            case "user/isCanBet":
                return Wire.ok("");
            case "userInfo/modifyNickName": {
                String nick = val(req, "nickName");
                for (Store.User other : s.users.values()) {
                    if (other != u && nick.equals(other.nickName)) {
                        return Wire.answer("1005", "该昵称已被使用", Wire.obj("isSensitiveWord", "0", "isRepet", "1"));
                    }
                }
                u.nickName = nick;
                return Wire.ok("昵称修改成功", Wire.obj("isSensitiveWord", "0", "isRepet", "0"));
            }
            case "userInfo/uploadHeadpic":
                u.headpic = StandInServer.base() + "/img/headpic/" + u.userNo + "." + val(req, "suffix");
                return Wire.ok(Wire.obj("headpic", u.headpic));
            case "userInfo/bindCertId":
                u.name = val(req, "name");
                u.certId = val(req, "certId");
                return Wire.ok("实名认证成功", "");
            case "userInfo/bindCertIdBankCard":
                u.name = val(req, "name");
                u.certId = val(req, "certId");
                ChargeHandler.addCard(s, u, val(req, "bankName"), val(req, "cardNo"), u.mobileId);
                return Wire.ok("绑定成功", "");
            case "userInfo/check":
                return Wire.ok(account(u));
            case "userInfo/checkAlias": {
                boolean taken = false;
                for (Store.User other : s.users.values()) {
                    taken |= other != u && !u.nickName.isEmpty() && u.nickName.equals(other.nickName);
                }
                return Wire.ok(Wire.obj("isSensitiveWord", "0", "isRepet", taken ? "1" : "0"));
            }
            case "bindPhone/unionBind": {
                // a phone and a login password for an account that has none (name or third-party login)
                if (!smsMatches(s, req)) {
                    return Wire.err("1005", WRONG_CODE);
                }
                Store.User other = s.byName(val(req, "mobileId"));
                if (other != null && other != u) {
                    return Wire.err("1005", "该手机号已绑定其他账户");
                }
                s.smsCodes.remove(val(req, "mobileId"));
                u.mobileId = val(req, "mobileId");
                u.password = val(req, "password");
                return Wire.ok("绑定成功", "");
            }
            case "prizeAdd/userCenter":
                return Wire.ok(prizeAccount(u, 0));
            case "prizeAdd/add": {
                // whole yuan moved from the cash balance into the value-add product, with the app's tiered gain
                long amount = Wire.cents(val(req, "amt")) * 100;
                if (amount < 10000) {
                    return Wire.err("1005", "输入金额不得少于100元");
                }
                if (amount > u.balance) {
                    return Wire.err("1005", "现金余额不足");
                }
                long income = amount * (amount >= 500000 ? 5 : amount >= 100000 ? 4 : 3) / 1000;
                s.book(u, -amount, false, "奖金增值");
                u.prizeHeld += amount + income;
                u.prizeLines.add(0, Wire.obj("amt", Wire.yuan(amount + income), "blsign", "1", "blsignMemo", "转入",
                        "createTime", Draws.time(System.currentTimeMillis()), "memo", "奖金增值"));
                return Wire.ok("增值成功", prizeAccount(u, income));
            }
            case "prizeAdd/detail":
                return Wire.page(new com.alibaba.fastjson.JSONArray(new java.util.ArrayList<Object>(u.prizeLines)), req);
            case "bindPhone/bind": {
                if (!smsMatches(s, req)) {
                    return Wire.err("1005", WRONG_CODE);
                }
                Store.User other = s.byName(val(req, "mobileId"));
                if (other != null && other != u) {
                    return Wire.err("1005", "该手机号已绑定其他账户");
                }
                s.smsCodes.remove(val(req, "mobileId"));
                u.mobileId = val(req, "mobileId");
                return Wire.ok("绑定成功", "");
            }
            default:
                return null;
        }
    }

    private static JSONObject login(Store s, JSONObject req, boolean subApp) {
        Store.User u = s.byName(val(req, "userName"));
        if (u == null) {
            return Wire.err("0", WRONG_LOGIN);
        }
        if (!subApp && u.failedLogins >= CAPTCHA_AFTER && !captchaMatches(s, req)) {
            return Wire.answer("1011", "请输入正确的验证码", Wire.obj("errorCount", String.valueOf(u.failedLogins)));
        }
        if (!u.password.equals(val(req, "encPassword"))) {
            u.failedLogins++;
            return Wire.answer("0", WRONG_LOGIN, Wire.obj("errorCount", String.valueOf(u.failedLogins)));
        }
        s.newSession(u);
        return Wire.ok("登录成功", userBean(s, u));
    }

    /** A request value, "" when it is missing. */
    private static String val(JSONObject req, String key) {
        String v = req.getString(key);
        return v == null ? "" : v;
    }

    private static boolean payPasswordOk(Store.User u, JSONObject req) {
        return !u.payPassword.isEmpty() && u.payPassword.equals(val(req, "encPassword"));
    }

    private static boolean captchaMatches(Store s, JSONObject req) {
        synchronized (s) {
            String code = s.captchas.remove(val(req, "key"));
            return code != null && code.equalsIgnoreCase(val(req, "code"));
        }
    }

    private static boolean smsMatches(Store s, JSONObject req) {
        String code = s.smsCodes.get(val(req, "mobileId"));
        return code != null && code.equals(val(req, "code"));
    }

    private static JSONObject sendSmsCode(Store s, String type, String command, JSONObject req) {
        String mobile = val(req, "mobileId");
        if (!mobile.matches("1\\d{10}")) {
            return Wire.err("1005", "请输入正确的手机号");
        }
        if (val(req, "key").length() > 0 && !captchaMatches(s, req)) {
            return Wire.err("1005", WRONG_CODE);
        }
        if ("register".equals(command) && s.byName(mobile) != null) {
            return Wire.err("1005", "该手机号已注册");
        }
        if ("password".equals(command) && s.byName(mobile) == null) {
            return Wire.err("1005", "该手机号未注册");
        }
        String code = s.digits(6);
        s.smsCodes.put(mobile, code);
        System.out.println("stand-in server: SMS code for " + mobile + " (" + command + "/" + type + "): " + code);
        return Wire.ok("验证码已发送", "");
    }

    /** CurrentMoneyBean: cash that can go into the value-add product, the last gain and what the product holds. */
    private static JSONObject prizeAccount(Store.User u, long income) {
        return Wire.obj("drawBalance", Wire.yuan(u.balance), "incomeAmt", Wire.yuan(income), "totalIncomeAmt", Wire.yuan(u.prizeHeld));
    }

    static JSONObject freePwdAmt(Store.User u) {
        return Wire.obj("freePwdAmtCash", String.valueOf(u.freePwdCash), "freePwdAmtGold", String.valueOf(u.freePwdGold));
    }

    /** UserAccountBean / JdUserAccountBean. */
    static JSONObject account(Store.User u) {
        JSONObject card = u.cards.isEmpty() ? new JSONObject() : u.cards.get(0);
        return Wire.obj("nickName", u.nickName, "mobileId", u.mobileId, "hasPayPwd", u.payPassword.isEmpty() ? "0" : "1",
                "safeQuestion", u.question, "name", u.name, "certId", u.certId,
                "bankName", card.getString("bankName") == null ? "" : card.getString("bankName"),
                "bankNo", card.getString("bankCardNo") == null ? "" : card.getString("bankCardNo"),
                "bankUserName", u.name, "balance", Wire.yuan(u.balance), "drawBalance", Wire.yuan(u.balance),
                "noDrawBalance", "0.00", "exchangeCash", "0.00", "point", "0",
                "isNameCheck", u.certId.isEmpty() ? "0" : "1", "headpic", u.headpic, "onlineLevel", "0",
                "freePwdAmt", freePwdAmt(u), "goldBalance", Wire.yuan(u.gold), "goldExchange", Wire.yuan(u.gold),
                "goldUnExchange", "0.00", "userHeadpicStatus", "1", "memberLever", "0", "isUnReadMsg", unread(u));
    }

    private static String unread(Store.User u) {
        for (JSONObject a : u.alerts) {
            if ("0".equals(a.getString("hasread"))) {
                return "1";
            }
        }
        return "0";
    }

    /** UserBean (main app) and JdUserBean (sub-app) in one object. */
    static JSONObject userBean(Store s, Store.User u) {
        ChargeHandler.settle(s, u);
        JSONObject account = account(u);
        return Wire.obj("userno", u.userNo, "userName", u.userName, "accessToken", u.accessToken,
                "autoLoginToken", u.autoLoginToken, "isAutoLogin", "1", "mobileId", u.mobileId,
                "hasPayPwd", u.payPassword.isEmpty() ? "0" : "1", "bindPhone", u.mobileId.isEmpty() ? "0" : "1",
                "bindPhoneType", "0", "needBindPhone", "0", "CompleteUserInfo", account, "jdUserAccountBean", account);
    }

    private AccountHandler() {
    }
}
