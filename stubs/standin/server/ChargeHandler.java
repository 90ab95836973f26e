// Stands in for the app's server: recharge, pay-and-bet, withdrawal, bank cards and the account
// statement. A recharge request only opens a pending transaction; it is credited (status "4")
// when the payment stand-in of its channel in stubs/ reports paid, which only a test's own
// setPaidForTest call makes happen. Channels without such a stand-in never get paid here; UCF
// quick pay checks the SMS code it sent and still charges nothing.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;

final class ChargeHandler {

    /** The recharge types offered (when the app says it supports them) and their payment stand-in (null: none). */
    private static final String[][] CHANNELS = {
            {"alipaySecurity", "支付宝支付", "com.alipay.sdk.app.PayTask"},
            {"upmp", "银联支付", "com.unionpay.UPPayAssistEx"},
            {"jdSdkPay", "京东支付", "com.jdpaysdk.author.b_2"},
            {"nowPay", "银行卡快捷支付", "com.umpay.quickpay.UmpayQuickPay"},
            {"spay", "港澳通", "com.umpay.quickpay.UmpayQuickPay"},
            {"wechatPayPlus", "微信支付", null},
            {"ecoQuickPay", "银行卡支付", null},
            {"ucfPay", "银行卡大额支付", null},
            {"llPay", "银行卡一键支付", null},
            {"payeco", "语音支付", null},
            {"qqPayPlus", "QQ钱包支付", null},
            {"alipayPlus", "支付宝网页支付", null},
            {"alipayTransfer", "支付宝转账", null},
            {"bankcardTransfer", "银行卡转账", null},
    };

    /** The names of the channels offered, for the recharge screens' notes. */
    static String channelNames() {
        StringBuilder names = new StringBuilder();
        for (String[] c : CHANNELS) {
            names.append(names.length() > 0 ? "、" : "").append(c[1]);
        }
        return names.toString();
    }

    /** Types the server offers on its own, whatever the app lists: "1" is charged under its own name, "2" pays on an H5 page, "3" by a QR code. */
    private static final String[][] DYNAMIC = {{"yeePay", "易宝快捷", "2"}, {"dynamicZhongXinPay", "扫码支付", "3"}, {"ucfQuickPay", "优付快捷", "1"}};

    static JSONObject answer(Store s, String command, String type, JSONObject req) {
        if ("config".equals(command) && "chargeMode".equals(type)) {
            String support = "," + req.getString("support") + ",";
            JSONArray list = new JSONArray();
            for (String[] c : CHANNELS) {
                if (support.contains("," + c[0] + ",")) {
                    list.add(Wire.obj(c[0], Wire.obj("chargeName", c[1], "chargeIcon", StandInServer.base() + "/img/" + c[0] + ".png",
                            "description", c[1], "type", "1", "marketingIconType", "", "isNameCheck", "0")));
                }
            }
            for (String[] d : DYNAMIC) {
                list.add(Wire.obj(d[0], Wire.obj("chargeName", d[1], "chargeIcon", StandInServer.base() + "/img/" + d[0] + ".png",
                        "description", d[1], "type", d[2], "marketingIconType", "", "isNameCheck", "0")));
            }
            return Wire.ok(Wire.obj("chargeList", list));
        }
        Store.User u = s.user(req.getString("userNo"));
        if (u == null) {
            return null;
        }
        String key = command + "/" + type;
        switch (key) {
            case "charge/transactionDetail": {
                settle(s, u);
                JSONObject t = s.recharges.get(req.getString("id"));
                if (t == null || !u.userNo.equals(t.getString("userNo"))) {
                    return Wire.err("1005", "充值记录不存在");
                }
                return Wire.ok(Wire.obj("status", t.getString("status"), "amount", Wire.yuan(t.getLongValue("amount")),
                        "transactionId", t.getString("transactionId")));
            }
            case "cash/toCash": {
                long amount = Wire.cents(req.getString("amount"));
                if (u.payPassword.isEmpty() || !u.payPassword.equals(req.getString("encPassword"))) {
                    return Wire.err("1005", "支付密码错误");
                }
                if (amount <= 0 || amount > u.balance) {
                    return Wire.err("1005", "可提现余额不足");
                }
                s.book(u, -amount, false, "提现到" + req.getString("bankName"), "5");
                return Wire.ok("提现申请已提交", Wire.obj("value", Wire.yuan(u.balance)));
            }
            case "bankCard/chargeBankList":
            case "ucfQuickPayCharge/ucfQuickPayBanks":
                return u.cards.isEmpty() ? Wire.err("1001", "暂无数据") : Wire.ok(new JSONArray(new java.util.ArrayList<Object>(u.cards)));
            case "bankCard/unBind":
                if (!u.payPassword.isEmpty() && !u.payPassword.equals(req.getString("encPassword"))) {
                    return Wire.err("1005", "支付密码错误");
                }
                u.cards.removeIf(c -> c.getString("bankCardNo").equals(req.getString("cardNo")) || c.getString("id").equals(req.getString("cardNo")));
                return Wire.ok("解绑成功", "");
            case "user/accountDetail":
            case "user/goldAccountDetail": {
                // the tab's category ("type", "" = all) and the total of its lines (cash in cents, gold in yuan)
                String category = req.getString("type") == null ? "" : req.getString("type");
                JSONArray lines = new JSONArray();
                java.math.BigDecimal total = java.math.BigDecimal.ZERO;
                for (JSONObject l : u.accountLines) {
                    if (l.getBooleanValue("gold") == "goldAccountDetail".equals(type)
                            && (category.isEmpty() || category.equals(l.getString("type")))) {
                        lines.add(l);
                        total = total.add(new java.math.BigDecimal(l.getString("amt")));
                    }
                }
                JSONObject a = Wire.page(lines, req);
                a.put("totalAmt", total.toPlainString());
                return a;
            }
            case "gold/goldExchange": {
                // amount in yuan ("10.00"); type 22 cash -> gold beans at 100 a yuan, 21 gold beans -> cash
                // (gold is kept in hundredths of a bean)
                long amount = Wire.cents(new java.math.BigDecimal(req.getString("amount")).movePointRight(2).toPlainString());
                boolean toGold = !"21".equals(req.getString("type"));
                if (amount <= 0 || amount > (toGold ? u.balance : u.gold / 100)) {
                    return Wire.err("1002", toGold ? "余额不足" : "金豆余额不足");
                }
                s.book(u, toGold ? -amount : amount, false, toGold ? "兑换金豆" : "金豆兑换彩金");
                s.book(u, toGold ? amount * 100 : -amount * 100, true, toGold ? "兑换金豆" : "金豆兑换彩金", "23");
                return Wire.ok("兑换成功", "");
            }
            default:
                break;
        }
        boolean betAfter = "bet".equals(command) && (type.startsWith("directPay") || type.startsWith("goldDirectPay"));
        if ("charge".equals(command) || "dynamicCharge".equals(command) || "recharge".equals(command) && !"securityCode".equals(type)
                || "gold".equals(command) && (type.startsWith("rechargeExchange") || "buyGift".equals(type))
                || "freePresent".equals(command) && type.startsWith("directPay") || "ucfQuickPayCharge".equals(command) || betAfter) {
            return openRecharge(s, u, command, type, req, betAfter);
        }
        return null;
    }

    private static JSONObject openRecharge(Store s, Store.User u, String command, String type, JSONObject req, boolean betAfter) {
        if ("ucfQuickPayCharge".equals(command)) {
            // the UCF confirm screen: a new SMS code, or the code the stand-in sent; no card can be charged from here
            JSONObject t = s.recharges.get(req.getString("id"));
            if (t == null || !u.userNo.equals(t.getString("userNo"))) {
                return Wire.err("1005", "充值记录不存在");
            }
            if ("ucfQuickPayCodeAgain".equals(type)) {
                sendCode(s, t);
                return Wire.ok("验证码已发送", Wire.obj("transactionId", t.getString("transactionId")));
            }
            String code = s.smsCodes.get(t.getString("mobileId"));
            if (code == null || !code.equals(req.getString("code"))) {
                return Wire.err("1005", "code_fail");
            }
            s.smsCodes.remove(t.getString("mobileId"));
            return Wire.err("1005", "银行卡扣款未成功，请稍后再试");
        }
        String channel = req.containsKey("chargeType") ? req.getString("chargeType") : "recharge".equals(command) ? "nowPay" : type;
        long amount = Wire.cents(req.containsKey("chargeAmt") && !"gold".equals(command) ? req.getString("chargeAmt") : req.getString("amount"));
        if (amount <= 0) {
            return Wire.err("1005", "请输入充值金额");
        }
        if (req.containsKey("cardNo") && req.getString("cardNo").length() > 0) {
            addCard(s, u, req.getString("bankName"), req.getString("cardNo"), req.getString("mobileId"));
        }
        String id = s.nextId("T");
        JSONObject t = Wire.obj("transactionId", id, "userNo", u.userNo, "amount", amount, "channel", channel,
                "gold", "gold".equals(command), "status", "0");
        // a pay-and-bet names the order its bet will be, once paid
        String orderId = betAfter ? s.nextId("O") : id;
        if (betAfter) {
            t.put("bet", req);
            t.put("orderId", orderId);
        }
        s.recharges.put(id, t);
        if ("ucfQuickPay".equals(channel)) {
            // UCF quick pay confirms with an SMS code sent to the bank's phone (the user's own number here)
            t.put("mobileId", u.mobileId);
            sendCode(s, t);
        }
        String payPage = StandInServer.base() + "/page/pay?transactionId=" + id;
        // 支付宝网页支付 loads its answer as a page that goes on to the pay page
        String html = "alipayPlus".equals(channel) ? "<html><body><form method=\"post\" action=\"" + payPage
                + "\"></form><script>document.forms[0].submit();</script></body></html>" : "";
        JSONObject r = Wire.obj("transactionId", id, "signString", "transactionId=" + id + "&amount=" + amount,
                "merchant", "standin", "orderId", orderId, "bankPhone", t.getString("mobileId"), "appId", "standin", "signData", id,
                "saId", "", "requestUrl", payPage, "params", "", "htmlResult", html, "code_img_url", StandInServer.base() + "/img/pay/" + id + ".png",
                "isNameCheck", u.certId.isEmpty() ? "0" : "1", "value", Wire.yuan(amount), "url", payPage,
                "resJson", Wire.obj("MerchOrderId", id, "Amount", Wire.yuan(amount)).toJSONString());
        JSONObject a = Wire.ok(r);
        a.put("transactionId", id);
        a.put("orderId", orderId);
        return a;
    }

    /** The SMS code for a UCF payment (no SMS can be sent from here: kept as sent to the phone, and printed). */
    private static void sendCode(Store s, JSONObject t) {
        String code = s.digits(6);
        s.smsCodes.put(t.getString("mobileId"), code);
        System.out.println("stand-in server: SMS code for " + t.getString("mobileId") + " (ucfQuickPay): " + code);
    }

    /** Credits the user's pending recharges whose payment stand-in reports paid. */
    static void settle(Store s, Store.User u) {
        for (JSONObject t : s.recharges.values()) {
            if (u.userNo.equals(t.getString("userNo")) && "0".equals(t.getString("status")) && paid(t.getString("channel"))) {
                t.put("status", "4");
                s.book(u, t.getLongValue("amount"), t.getBooleanValue("gold"), "充值", "2");
                JSONObject bet = t.getJSONObject("bet");
                if (bet != null) {
                    JSONObject o = s.orders.remove(BetHandler.place(s, u, bet).getString("orderId"));
                    if (o != null && o.getString("chaseOrderId") == null) {
                        o.put("id", t.getString("orderId"));
                    }
                    if (o != null) {
                        s.orders.put(o.getString("id"), o);
                    }
                }
            }
        }
    }

    /** Whether the payment stand-in in stubs/ for this channel has been set to answer paid. */
    private static boolean paid(String channel) {
        for (String[] c : CHANNELS) {
            if (c[2] != null && (c[0].equals(channel) || "alipayPlus".equals(channel) && c[0].equals("alipaySecurity"))) {
                try {
                    Field f = Class.forName(c[2]).getDeclaredField("paidForTest");
                    f.setAccessible(true);
                    return f.getBoolean(null);
                } catch (Throwable e) {
                    return false;
                }
            }
        }
        return false;
    }

    static void addCard(Store s, Store.User u, String bankName, String cardNo, String mobileId) {
        for (JSONObject c : u.cards) {
            if (c.getString("bankCardNo").equals(cardNo)) {
                return;
            }
        }
        u.cards.add(Wire.obj("id", s.nextId("C"), "bankName", bankName == null ? "" : bankName, "bankCardNo", cardNo,
                "mobileId", mobileId == null ? "" : mobileId));
    }

    private ChargeHandler() {
    }
}
