// Stands in for the app's server: bets and what follows them. A bet is paid from the balance
// (gold bets from the gold balance) or refused with 1002; several issues make a tracking plan with
// one order an issue; co-buy cases can be started and joined. Order and plan lists, details,
// cancelling a plan and deleting an order read what was kept. The stand-in does not work out
// prizes: after the draw an order shows the drawn numbers.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class BetHandler {

    static JSONObject answer(Store s, String command, String type, JSONObject req) {
        String key = command + "/" + type;
        Store.User u = s.user(req.getString("userNo"));
        switch (key) {
            case "caseLot/hallList": {
                JSONArray all = new JSONArray();
                for (Object o : s.ofUser(s.cases, null)) {
                    JSONObject c = (JSONObject) o;
                    String lotNo = req.getString("lotNo");
                    // the hall asks for one lottery or a comma list of them ("all lotteries")
                    if (lotNo == null || lotNo.isEmpty() || java.util.Arrays.asList(lotNo.split(",")).contains(c.getString("lotNo"))) {
                        all.add(hallItem(c));
                    }
                }
                return Wire.page(all, req);
            }
            case "caseLot/detail": {
                JSONObject c = s.cases.get(req.getString("id"));
                return c == null ? Wire.err("1001", "暂无数据") : Wire.ok(caseDetail(s, c, req));
            }
            case "order/orderDetail":
            case "order/goldOrderDetail":
            case "freePresent/betDetail": {
                JSONObject o = s.orders.get(req.getString("id"));
                return o == null ? Wire.err("1001", "暂无数据") : Wire.ok(orderDetail(o));
            }
            case "order/prizeOptimizeDetail":
            case "order/goldPrizeOptimizeDetail":
            case "order/ticketList":
            case "order/goldTicketList": {
                // a football jingcai order's tickets (the bet's "!"-joined parts, "_n" = that ticket's multiple)
                JSONObject o = s.orders.get(req.getString(type.endsWith("icketList") ? "id" : "orderId"));
                if (o == null || !jcFootball(o.getString("lotNo"))) {
                    return Wire.err("1001", "暂无数据");
                }
                JSONArray tickets = new JSONArray();
                for (String ticket : o.getString("fendaRia").split("!")) {
                    String multiple = ticket.contains("_") ? ticket.substring(ticket.indexOf('_') + 1).replace("^", "") : o.getString("multiple");
                    JSONArray bets = jcMatches(ticket, false);
                    tickets.add(type.endsWith("icketList")
                            ? Wire.obj("lotName", o.getString("lotName"), "multiple", multiple, "fendaRiaJson", Wire.obj("result", bets).toJSONString())
                            : Wire.obj("betList", bets, "betNum", multiple));
                }
                return Wire.ok(type.endsWith("icketList") ? tickets : Wire.obj("details", tickets));
            }
            case "queryLot/buyList":
            case "queryLot/goldBuyList": {
                JSONObject t = s.tracks.get(req.getString("id"));
                JSONArray items = new JSONArray();
                if (t != null) {
                    for (Object id : t.getJSONArray("orders")) {
                        items.add(trackIssue(s.orders.get((String) id)));
                    }
                }
                return Wire.page(items, req);
            }
            case "queryLot/buyDetail":
            case "queryLot/goldBuyDetail": {
                JSONObject t = s.tracks.get(req.getString("id"));
                return t == null ? Wire.err("1001", "暂无数据") : Wire.ok(orderDetail(s.orders.get(t.getJSONArray("orders").getString(0))));
            }
            case "queryLot/userBetType":
            case "gold/userBetType": {
                // the lotteries the user has bet on (type "1" orders, "2" tracking plans), for the records' lottery filter
                JSONArray lotteries = new JSONArray();
                if (u == null) {
                    // without userNo (the chase records ask before they read it) the session token names the user
                    u = s.byToken("access", req.getString("accessToken"));
                }
                if (u == null) {
                    return Wire.list(lotteries);    // no user named: no lotteries
                }
                java.util.Set<String> seen = new java.util.HashSet<>();
                for (Object o : s.ofUser("2".equals(req.getString("type")) ? s.tracks : s.orders, u.userNo)) {
                    JSONObject x = (JSONObject) o;
                    // the in-play plays 3020-3028 are one lottery here, "gq", as the records ask for them
                    String lotNo = x.getString("lotNo").matches("302[0-8]") ? "gq" : x.getString("lotNo");
                    if (x.getBooleanValue("gold") == "gold".equals(command) && seen.add(lotNo)) {
                        lotteries.add(Wire.obj("lotNo", lotNo, "lotName", "gq".equals(lotNo) ? "即时竞猜" : x.getString("lotName")));
                    }
                }
                return Wire.list(lotteries);
            }
            case "bet/cancelTrack":
            case "bet/goldCancelTrack":
                return cancelTrack(s, req);
            default:
                break;
        }
        if (u == null) {
            return null;
        }
        switch (key) {
            case "bet/toBet2":
            case "bet/toBet":
            case "bet/toGoldBet3":
            case "freePresent/toBet2":
                return place(s, u, req);
            case "gold/mySsqToBet": {
                // the plan's free bet of the day
                String today = Draws.time(System.currentTimeMillis()).substring(0, 10);
                if (u.ssqEnd.compareTo(today) < 0 || today.equals(u.ssqClaimed)) {
                    return Wire.err("1005", "今日注数已用完");
                }
                JSONObject a = place(s, u, req);
                if ("0000".equals(a.getString("errorCode"))) {
                    u.ssqClaimed = today;
                }
                return a;
            }
            case "gold/mySsq": {
                // the plan runs a year from its (re)activation with one free bet a day; none or run out: 2004
                String today = Draws.time(System.currentTimeMillis()).substring(0, 10);
                if (u.ssqEnd.compareTo(today) < 0) {
                    return Wire.err("2004", "您的金豆双色球已到期");
                }
                String left = today.equals(u.ssqClaimed) ? "0" : "1";
                return Wire.ok(Wire.obj("startDate", u.ssqStart, "endDate", u.ssqEnd, "remainNums", left, "remainNum", left, "currenDate", today));
            }
            case "gold/mySsqReactivation": {
                u.ssqStart = Draws.time(System.currentTimeMillis()).substring(0, 10);
                u.ssqEnd = java.time.LocalDate.parse(u.ssqStart).plusYears(1).minusDays(1).toString();
                return Wire.ok("领取成功", "");
            }
            case "bet/startCase":
                return startCase(s, u, req);
            case "bet/betCase":
                return joinCase(s, u, req);
            case "order/betList":
            case "order/goldBetList":
            case "gold/mySsqBet": {
                JSONArray items = new JSONArray();
                for (Object o : s.ofUser(s.orders, u.userNo)) {
                    JSONObject order = (JSONObject) o;
                    String lotNo = req.getString("lotNo");
                    JSONObject b = withState(order);
                    // state filter: "" all, "4" won orders (a prize, waiting for its payout; the stand-in works out
                    // no prizes, so none), "0" orders waiting for their draw
                    String state = req.getString("state") == null ? "" : req.getString("state");
                    // "gq" stands for the in-play plays 3020-3028
                    if ((lotNo == null || lotNo.isEmpty() || lotNo.equals(order.getString("lotNo"))
                            || "gq".equals(lotNo) && order.getString("lotNo").matches("302[0-8]"))
                            && order.getBooleanValue("gold") == "goldBetList".equals(type) && !order.getBooleanValue("deleted")
                            && (state.isEmpty() || "4".equals(state) && !b.getString("prizeAmt").isEmpty() || "0".equals(state) && "0".equals(b.getString("isOver")))) {
                        items.add(b);
                    }
                }
                return Wire.page(items, req);
            }
            case "caseLot/buyList": {
                JSONArray items = new JSONArray();
                for (Object o : s.ofUser(s.orders, u.userNo)) {
                    JSONObject order = (JSONObject) o;
                    if (order.getString("caseId") != null) {
                        items.add(withState(order));
                    }
                }
                return Wire.page(items, req);
            }
            case "queryLot/list":
            case "queryLot/goldList": {
                JSONArray items = new JSONArray();
                // lotNo "" all lotteries; state "1" plans still chasing, "2,3" (gold "3") plans ended
                String lotNo = req.getString("lotNo") == null ? "" : req.getString("lotNo");
                String state = req.getString("state") == null ? "" : req.getString("state");
                for (Object o : s.ofUser(s.tracks, u.userNo)) {
                    JSONObject t = (JSONObject) o;
                    JSONObject b = trackState(s, t);
                    if (t.getBooleanValue("gold") == "goldList".equals(type) && (lotNo.isEmpty() || lotNo.equals(t.getString("lotNo")))
                            && (state.isEmpty() || java.util.Arrays.asList(state.split(",")).contains(b.getString("state")))) {
                        items.add(b);
                    }
                }
                return Wire.page(items, req);
            }
            case "order/deleteOrder": {
                JSONObject o = s.orders.get(req.getString("orderId"));
                if (o == null || !u.userNo.equals(o.getString("userNo"))) {
                    return Wire.err("1005", "订单不存在");
                }
                o.put("deleted", true);
                return Wire.ok("删除成功", "");
            }
            default:
                return null;
        }
    }

    /** Takes a bet (also the bet behind a paid pay-and-bet recharge). */
    static JSONObject place(Store s, Store.User u, JSONObject req) {
        String type = req.getString("requestType");
        boolean gold = "gold".equals(req.getString("command")) || type.toLowerCase().contains("gold");
        String lotNo = req.getString("lotNo");
        int issues = Math.max(1, req.getIntValue("num"));
        long amount = Wire.cents(req.getString("amount"));
        // a plan with per-issue multiples (info) sends the whole amount, otherwise the amount of one issue
        long cost = req.getString("info") != null && req.getString("info").length() > 0 ? amount : amount * issues;
        if (amount <= 0) {
            return Wire.err("1005", "投注金额错误");
        }
        // each ticket of the code (tickets joined by "!") carries its numbers after the play prefix
        for (String ticket : String.valueOf(req.getString("fendaRia")).split("!")) {
            if (!ticket.matches("\\d+-.*") || !ticket.substring(ticket.lastIndexOf('-') + 1).matches(".*\\d.*")) {
                return Wire.err("1005", "投注号码错误");
            }
        }
        if ("freePresent".equals(req.getString("command"))) {
            return Wire.err("1002", "活动金额不足");
        }
        String open = Draws.issue(lotNo, System.currentTimeMillis(), 0).batchCode;
        String batchCode = req.getString("batchCode");
        if ((Draws.isQuick(lotNo) || Draws.DAILY.contains(lotNo)) && batchCode != null && batchCode.length() > 0
                && batchCode.compareTo(open) < 0) {
            return Wire.err("1005", "第" + batchCode + "期已截止销售");
        }
        String pwd = req.getString("encPassword");
        // the order screens send the pay password as typed; the account keeps its MD5 (as the app sets it)
        if (pwd != null && pwd.length() > 0 && !pwd.equals(u.payPassword)
                && !Wire.md5Hex(pwd.getBytes(java.nio.charset.StandardCharsets.UTF_8)).equals(u.payPassword)) {
            return Wire.err("1005", "支付密码错误");
        }
        // a gold bet may first buy the beans it lacks with cash ("exchangeAmt" beans, 100 beans a yuan)
        long exchange = gold ? Wire.cents(req.getString("exchangeAmt")) : 0;
        if (exchange > u.balance) {
            return Wire.err("1002", "余额不足，请充值");
        }
        if (exchange > 0) {
            s.book(u, -exchange, false, "兑换金豆");
            s.book(u, exchange * 100, true, "兑换金豆", "23");
        }
        boolean free = "mySsqToBet".equals(type);    // the gold SSQ plan's free bet costs nothing
        if (!free && cost > (gold ? u.gold : u.balance)) {
            return Wire.err("1002", gold ? "金豆余额不足" : "余额不足，请充值");
        }
        if (!free) {
            s.book(u, -cost, gold, "购彩 " + Draws.name(lotNo));
        }
        long now = System.currentTimeMillis();
        JSONArray ids = new JSONArray();
        for (int i = 0; i < issues; i++) {
            String code = issues > 1 && (Draws.isQuick(lotNo) || Draws.DAILY.contains(lotNo) || Draws.POOLS.contains(lotNo))
                    ? Draws.issue(lotNo, now, i).batchCode : batchCode;
            JSONObject o = Wire.obj("id", s.nextId("O"), "userNo", u.userNo, "lotNo", lotNo, "lotName", Draws.name(lotNo),
                    "batchCode", code == null ? "" : code, "fendaRia", req.getString("fendaRia"),
                    "multiple", req.getString("multiple"), "amount", String.valueOf(cost / issues),
                    "amt", req.getString("amt"), "oneAmount", req.getString("oneAmount"),
                    "expectPrizeAmt", req.getString("expectPrizeAmt"), "prizeOptimizeType", req.getString("prizeOptimizeType"),
                    "createTime", Draws.time(now), "gold", gold);
            s.orders.put(o.getString("id"), o);
            ids.add(o.getString("id"));
        }
        if (issues > 1) {
            String trackId = s.nextId("Z");
            s.tracks.put(trackId, Wire.obj("id", trackId, "userNo", u.userNo, "lotNo", lotNo, "lotName", Draws.name(lotNo),
                    "batchNum", String.valueOf(issues), "totalAmount", String.valueOf(cost), "createTime", Draws.time(now),
                    "isProgram", "0", "failReason", "", "memo", "", "isUsedCoupons", "0", "gold", gold, "orders", ids));
            for (Object id : ids) {
                s.orders.get((String) id).put("chaseOrderId", trackId);
            }
        }
        JSONObject a = Wire.ok("投注成功", Wire.obj("id", ids.getString(0), "orderMessage", "投注成功，请等待开奖"));
        a.put("orderId", ids.getString(0));
        return a;
    }

    private static JSONObject cancelTrack(Store s, JSONObject req) {
        JSONObject t = s.tracks.get(req.getString("id"));
        if (t == null) {
            return Wire.err("1005", "追号记录不存在");
        }
        Store.User u = s.user(t.getString("userNo"));
        long now = System.currentTimeMillis();
        long refund = 0;
        // with an orderId only that issue of the plan (the chase list's per-issue cancel), else every open one
        String only = req.getString("orderId") == null ? "" : req.getString("orderId");
        for (Object id : t.getJSONArray("orders")) {
            JSONObject o = s.orders.get((String) id);
            if (!o.getBooleanValue("cancelled") && closesAt(o) > now && (only.isEmpty() || only.equals(id))) {
                o.put("cancelled", true);
                refund += o.getLongValue("amount");
            }
        }
        if (refund == 0) {
            return Wire.err("1005", "没有可撤销的期次");
        }
        if (only.isEmpty()) {
            t.put("cancelled", true);
        }
        s.book(u, refund, t.getBooleanValue("gold"), "追号撤单返款");
        return Wire.ok("撤单成功", "");
    }

    private static JSONObject startCase(Store s, Store.User u, JSONObject req) {
        long total = Wire.cents(req.getString("amount"));
        long buy = Wire.cents(req.getString("buyAmt"));
        long safe = Wire.cents(req.getString("safeAmt"));
        if (total <= 0 || buy <= 0 || buy + safe > total) {
            return Wire.err("1005", "合买金额错误");
        }
        if (buy + safe > u.balance) {
            return Wire.err("1002", "余额不足，请充值");
        }
        s.book(u, -(buy + safe), false, "发起合买 " + Draws.name(req.getString("lotNo")));
        String id = s.nextId("H");
        JSONObject c = Wire.obj("id", id, "userNo", u.userNo, "starterName", u.nickName, "lotNo", req.getString("lotNo"),
                "lotName", Draws.name(req.getString("lotNo")), "batchCode", req.getString("batchCode"),
                "fendaRia", req.getString("fendaRia"), "multiple", req.getString("multiple"),
                "totalAmt", total, "buyAmt", buy, "safeAmt", safe, "buyAmtByStarter", buy,
                "minAmt", Wire.cents(req.getString("minAmt")), "commisionRatio", req.getString("commisionRatio"),
                "visibility", req.getString("visibility"), "participants", 1, "createTime", Draws.time(System.currentTimeMillis()));
        s.cases.put(id, c);
        addCaseOrder(s, u, c, buy);
        return Wire.ok("发起合买成功", Wire.obj("caseId", id, "id", id));
    }

    private static JSONObject joinCase(Store s, Store.User u, JSONObject req) {
        JSONObject c = s.cases.get(req.getString("id"));
        if (c == null) {
            return Wire.err("1005", "合买方案不存在");
        }
        long amount = Wire.cents(req.getString("amount"));
        long left = c.getLongValue("totalAmt") - c.getLongValue("buyAmt");
        if (amount <= 0 || amount > left || amount < Math.min(left, c.getLongValue("minAmt"))) {
            return Wire.err("1005", "认购金额错误，可认购" + Wire.yuan(left) + "元");
        }
        if (amount > u.balance) {
            return Wire.err("1002", "余额不足，请充值");
        }
        s.book(u, -amount, false, "参与合买 " + c.getString("lotName"));
        c.put("buyAmt", c.getLongValue("buyAmt") + amount);
        c.put("participants", c.getIntValue("participants") + 1);
        addCaseOrder(s, u, c, amount);
        return Wire.ok("认购成功", Wire.obj("caseId", c.getString("id"), "id", c.getString("id")));
    }

    private static void addCaseOrder(Store s, Store.User u, JSONObject c, long amount) {
        JSONObject o = Wire.obj("id", s.nextId("O"), "userNo", u.userNo, "lotNo", c.getString("lotNo"), "lotName", c.getString("lotName"),
                "batchCode", c.getString("batchCode"), "fendaRia", c.getString("fendaRia"), "multiple", c.getString("multiple"),
                "amount", String.valueOf(amount), "buyAmt", String.valueOf(amount), "buyTime", Draws.time(System.currentTimeMillis()),
                "createTime", Draws.time(System.currentTimeMillis()), "caseId", c.getString("id"), "gold", false);
        s.orders.put(o.getString("id"), o);
    }

    private static long closesAt(JSONObject o) {
        String lotNo = o.getString("lotNo");
        long now = System.currentTimeMillis();
        for (int i = 0; i < 200; i++) {
            Draws.Issue issue = Draws.issue(lotNo, now, i);
            if (issue.batchCode.equals(o.getString("batchCode"))) {
                return issue.closesAt;
            }
            if (issue.batchCode.compareTo(o.getString("batchCode")) > 0) {
                break;
            }
        }
        return 0;
    }

    /** Whether the order's issue has been drawn, and its numbers. */
    private static String drawnCode(JSONObject o) {
        String lotNo = o.getString("lotNo");
        if (!Draws.isQuick(lotNo) && !Draws.DAILY.contains(lotNo) && !Draws.POOLS.contains(lotNo)) {
            return null;
        }
        for (Draws.Issue i : Draws.drawn(lotNo, System.currentTimeMillis(), 3)) {
            if (i.batchCode.compareTo(o.getString("batchCode")) >= 0) {
                return Draws.winCode(lotNo, o.getString("batchCode"));
            }
        }
        return null;
    }

    /** BetQueryBean: the order with its state now. */
    private static JSONObject withState(JSONObject o) {
        JSONObject b = (JSONObject) o.clone();
        String win = drawnCode(o);
        if (o.getBooleanValue("cancelled")) {
            b.put("state", "5");
            b.put("stateMemo", "已撤单");
        } else if (win != null && !win.isEmpty()) {
            b.put("state", "3");
            b.put("stateMemo", "已开奖");
            b.put("winCode", win);
        } else {
            // "2" (AppConfig.codeTwoC): waiting for the draw, the state an order may be recommended in
            b.put("state", "2");
            b.put("stateMemo", "等待开奖");
        }
        b.put("isOver", "2".equals(b.getString("state")) ? "0" : "1");
        b.put("prizeAmt", "");
        b.put("deleteState", win != null ? "1" : "0");
        b.put("betPayType", "1");
        b.put("isGiftOrder", o.getBooleanValue("freeGift") ? "1" : "0");
        b.put("isUsedCoupons", "0");
        if (o.getBooleanValue("gold")) {
            // a gold order's list row and detail name its amount in beans (the bet sends hundredths)
            b.put("amount", new java.math.BigDecimal(o.getString("amount")).movePointLeft(2).toPlainString());
        }
        return b;
    }

    /** OrderDetailBean. */
    private static JSONObject orderDetail(JSONObject o) {
        JSONObject d = withState(o);
        d.put("orderState", d.getString("state"));
        d.put("originalFendaRia", o.getString("fendaRia"));
        d.put("fendaRiaJson", jcFootball(o.getString("lotNo"))
                ? Wire.obj("result", jcMatches(o.getString("fendaRia"), true)).toJSONString() : "");
        if (!jcFootball(o.getString("lotNo"))) {
            d.put("fendaRia", display(o.getString("fendaRia")));
        }
        d.put("zhushu", String.valueOf(Math.max(1, Wire.cents(o.getString("amount")) / 200 / Math.max(1, (int) Wire.cents(o.getString("multiple"))))));
        d.put("drawTime", "");
        d.put("stateList", new JSONArray());
        return d;
    }

    /**
     * The matches of a football jingcai bet as the order screens list them (JcOrderDetatilBean): tickets
     * "lotNo + 1 + pass code - event*play(codes)|event*play(codes)^" joined by "!" (a plain play writes
     * "event(codes)"); once = each match one row. A finished match carries its result per play.
     */
    private static JSONArray jcMatches(String fendaRia, boolean once) {
        JSONArray rows = new JSONArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        long now = System.currentTimeMillis();
        for (String ticket : fendaRia.split("!")) {
            String head = ticket.substring(0, ticket.indexOf('-'));
            String pass = head.charAt(5) == '1' ? "单关" : head.charAt(5) + "串" + Integer.parseInt(head.substring(6, 9));
            for (String part : ticket.substring(ticket.indexOf('-') + 1).replace("^", "").split("_")[0].split("\\|")) {
                int open = part.indexOf('(');
                String event = part.substring(0, part.contains("*") ? part.indexOf('*') : open);
                String play = part.contains("*") ? part.substring(part.indexOf('*') + 1, open) : head.substring(0, 4);
                MatchHandler.Match x = MatchHandler.byEvent(event);
                if (x == null || once && !seen.add(event)) {
                    continue;
                }
                StringBuilder content = new StringBuilder();
                for (String code : part.substring(open + 1, part.indexOf(')')).split(",")) {
                    content.append(content.length() > 0 ? "," : "").append(jcLabel(play, code));
                }
                boolean started = !"17".equals(x.state(now));
                JSONObject row = Wire.obj("day", x.day, "week", x.week, "teamId", x.teamId, "homeTeam", x.homeTeam(),
                        "guestTeam", x.guestTeam(), "letScore", "3006".equals(play) ? "-1" : "", "betContent", content.toString(),
                        "lotName", JC_PLAYS.getOrDefault(play, ""), "play", pass, "isDanMa", "0", "matchState", x.state(now),
                        "matchTime", Draws.time(x.start), "startTime", Draws.time(x.start),
                        "homeScore", started ? String.valueOf(x.homeScore(now)) : "", "guestScore", started ? String.valueOf(x.guestScore(now)) : "");
                if ("4".equals(x.state(now))) {
                    int h = x.homeScore(now), g = x.guestScore(now);
                    int hh = x.goals(x.homeGoalMinutes, 45), gh = x.goals(x.guestGoalMinutes, 45);
                    String bf = h <= 5 && g <= 2 || h <= 2 && g <= 5 || h == g && h <= 3 ? "" + h + g : h > g ? "90" : h == g ? "99" : "09";
                    row.put("matchResultFlag", Wire.obj("spf", outcome(h, g), "rqSpf", outcome(h - 1, g), "bf", bf,
                            "jqs", String.valueOf(Math.min(7, h + g)), "bqc", outcome(hh, gh) + outcome(h, g)));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * The bet shares of a football jingcai match (the list's analysis panel): of the orders' picks on it in 胜平负
     * (winPer, drawPer, losePer) and in 让球胜平负 (the same ending in Rq), each outcome's part; an order counts a pick
     * once; a play with no picks sends none.
     */
    static JSONObject shares(Store s, MatchHandler.Match x) {
        java.util.Map<String, Integer> n = new java.util.HashMap<>();
        for (JSONObject o : s.orders.values()) {
            java.util.Set<String> picks = new java.util.HashSet<>();
            for (Object r : jcFootball(o.getString("lotNo")) ? jcMatches(o.getString("fendaRia"), false) : new JSONArray()) {
                JSONObject row = (JSONObject) r;
                if (x.day.equals(row.getString("day")) && x.teamId.equals(row.getString("teamId"))) {
                    picks.addAll(java.util.Arrays.asList(row.getString("betContent").split(",")));
                }
            }
            for (String pick : picks) n.merge(pick, 1, Integer::sum);
        }
        JSONObject out = new JSONObject();
        for (String let : new String[]{"", "让"}) {
            int all = n.getOrDefault(let + "胜", 0) + n.getOrDefault(let + "平", 0) + n.getOrDefault(let + "负", 0);
            String[][] keys = {{"胜", "winPer"}, {"平", "drawPer"}, {"负", "losePer"}};
            for (String[] k : all > 0 ? keys : new String[0][]) {
                out.put(k[1] + (let.isEmpty() ? "" : "Rq"), Math.round(100.0 * n.getOrDefault(let + k[0], 0) / all) + "%");
            }
        }
        return out;
    }

    private static final java.util.Map<String, String> JC_PLAYS = new java.util.HashMap<>();
    static {
        JC_PLAYS.put("3010", "胜平负");
        JC_PLAYS.put("3006", "让球胜平负");
        JC_PLAYS.put("3007", "比分");
        JC_PLAYS.put("3008", "总进球");
        JC_PLAYS.put("3009", "半全场");
    }

    /** Football jingcai: 3006 handicap, 3007 score, 3008 goals, 3009 half/full time, 3010 win/draw/loss, 3011 mixed. */
    private static boolean jcFootball(String lotNo) {
        return lotNo != null && lotNo.length() == 4 && lotNo.compareTo("3006") >= 0 && lotNo.compareTo("3011") <= 0;
    }

    private static String outcome(int home, int guest) {
        return home > guest ? "3" : home == guest ? "1" : "0";
    }

    /** A play's option code as the order shows it: 3 胜 1 平 0 负 (half/full time two of them), goals, "h:g" scores. */
    private static String jcLabel(String play, String code) {
        String words = code.replace("3", "胜").replace("1", "平").replace("0", "负");
        switch (play) {
            case "3006":
                return "让" + words;
            case "3008":
                return "7".equals(code) ? "7+" : code;
            case "3007":
                return "90".equals(code) ? "胜其他" : "99".equals(code) ? "平其他" : "09".equals(code) ? "负其他" : code.charAt(0) + ":" + code.charAt(1);
            default:
                return words;
        }
    }

    /**
     * A number-lottery bet code as the order screens show it (HTML): each bet "lotNo play-numbers^" on a line of
     * its own, its numbers spaced, the front zone red and the back zone ("|") blue, banker numbers ("#") in brackets.
     */
    private static String display(String fendaRia) {
        StringBuilder out = new StringBuilder();
        for (String bet : String.valueOf(fendaRia).split("\\^")) {
            if (bet.trim().isEmpty()) continue;
            String numbers = bet.substring(bet.indexOf('-') + 1).split("_")[0];
            String[] zones = numbers.split("\\|");
            out.append(out.length() > 0 ? "<br>" : "");
            for (int z = 0; z < zones.length; z++) {
                String zone = zones[z].contains("#") ? "(" + zones[z].replace("#", ") ") : zones[z];
                out.append(z > 0 ? " | " : "").append("<font color='").append(z == 0 ? "#e73f40" : "#3c7ce5").append("'>")
                        .append(zone.replace(",", " ").replace(";", " ")).append("</font>");
            }
        }
        return out.toString();
    }

    /** TrackListDetailBean: one issue of a plan, its result in words and its status 3 cancelled, 2 chased (closed), 1 open to cancel. */
    private static JSONObject trackIssue(JSONObject o) {
        JSONObject b = withState(o);
        return Wire.obj("id", o.getString("id"), "lotNo", o.getString("lotNo"), "batchCode", o.getString("batchCode"),
                "amount", o.getString("amount"), "prize", "", "prizeState", "0", "orderState", b.getString("state"),
                "orderResultStatus", b.getString("stateMemo"), "status", o.getBooleanValue("cancelled") ? "3" : closesAt(o) > System.currentTimeMillis() ? "1" : "2", "cancelReason",
                o.getBooleanValue("cancelled") ? "用户撤单" : "", "presentGold", "", "leShanMemo", "");
    }

    /** TrackQueryBean: the plan with its issues left. */
    private static JSONObject trackState(Store s, JSONObject t) {
        int left = 0;
        for (Object id : t.getJSONArray("orders")) {
            JSONObject o = s.orders.get((String) id);
            if (!o.getBooleanValue("cancelled") && drawnCode(o) == null) {
                left++;
            }
        }
        JSONObject b = (JSONObject) t.clone();
        b.remove("orders");
        b.put("remainNum", String.valueOf(left));
        b.put("state", left > 0 && !t.getBooleanValue("cancelled") ? "1" : "3");
        b.put("memo", t.getBooleanValue("cancelled") ? "已撤单" : left > 0 ? "追号中" : "已完成");
        return b;
    }

    private static JSONObject hallItem(JSONObject c) {
        long total = c.getLongValue("totalAmt");
        long buy = c.getLongValue("buyAmt");
        return Wire.obj("id", c.getString("id"), "lotNo", c.getString("lotNo"), "batchCode", c.getString("batchCode"),
                "starterName", c.getString("starterName"), "totalAmt", String.valueOf(total), "buyAmt", String.valueOf(buy),
                "canBuyAmt", String.valueOf(total - buy), "minAmt", c.getString("minAmt"),
                "buyProgress", String.valueOf(buy * 100 / total), "safeProgress", String.valueOf(c.getLongValue("safeAmt") * 100 / total));
    }

    private static JSONObject caseDetail(Store s, JSONObject c, JSONObject req) {
        JSONObject d = hallItem(c);
        d.put("lotName", c.getString("lotName"));
        d.put("multiple", c.getString("multiple"));
        d.put("commisionRatio", c.getString("commisionRatio"));
        // visibility "0" public, "3" to those who joined, "4" once the issue has closed
        String visibility = String.valueOf(c.getString("visibility"));
        boolean joined = false;
        for (JSONObject o : s.orders.values()) {
            joined |= c.getString("id").equals(o.getString("caseId")) && o.getString("userNo").equals(req.getString("userNo"));
        }
        boolean shown = "3".equals(visibility) ? joined : !"4".equals(visibility) || closesAt(c) <= System.currentTimeMillis();
        d.put("fendaRia", display(c.getString("fendaRia")));
        d.put("displayFendaRia", shown ? "true" : "false");
        d.put("zhushu", String.valueOf(Math.max(1, c.getLongValue("totalAmt") / 200 / Math.max(1, Wire.cents(c.getString("multiple"))))));
        d.put("safeAmt", c.getString("safeAmt"));
        d.put("buyAmtByStarter", c.getString("buyAmtByStarter"));
        d.put("participantCount", c.getString("participants"));
        d.put("description", "");
        d.put("displayState", c.getLongValue("buyAmt") >= c.getLongValue("totalAmt") ? "满员" : "认购中");
        d.put("endTime", "");
        long min = Math.max(1, c.getLongValue("minAmt"));
        d.put("remainNum", String.valueOf((c.getLongValue("totalAmt") - c.getLongValue("buyAmt")) / min));
        d.put("wincode", "");
        d.put("visibilityMemo", "3".equals(visibility) ? "跟单后可见" : "4".equals(visibility) ? "截止后公开" : "完全公开");
        d.put("fendaRiaJson", "");
        return d;
    }

    private BetHandler() {
    }
}
