// Stands in for the app's server: the lottery hall and app settings (by id, in the forms their
// readers parse), update check (never a newer version), alerts and push settings kept per user, the hall's card (an activity),
// news (made from the draws), the JC preview (made from the matches on sale), activity lists,
// pictures and banners pointing at the stand-in's placeholder pages, bet rankings made from the kept
// orders, followed matches, and the recommend service (daily recommendation counts, recommendations
// kept per user).
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ContentHandler {

    /** Lottery hall keys the app reads for the lotteries it says it supports. */
    private static final Map<String, String> HALL_KEYS = new HashMap<>();

    static {
        String[] pairs = {"1001", "ssq", "2001", "cjdlt", "1002", "fc3d", "2002", "pl3", "2003", "pl5", "2004", "qxc", "1003", "qlc",
                "jczq", "jcz", "jzdg", "jczdg", "jclq", "jclq", "bjdc", "beidan", "4001", "zc", "4002", "rxj",
                "2007", "11-5", "2800", "sh11", "2801", "xj11", "2802", "gd11", "2006", "11-ydj", "2803", "lucky-11-5",
                "2804", "jingcai-11-5", "2806", "jixiang-11-5", "2805", "hongyun-11-5",
                "1008", "ahk3", "1009", "jsk3", "1010", "luckk3", "1011", "happyk3", "1012", "fortunek3", "1015", "jingcaik3",
                "1016", "feelhappyk3", "1007", "ssc", "1013", "newssc", "1014", "happyssc",
                "1804", "klsf", "1805", "newklsf", "1806", "huanlesf", "1807", "jingcaisf", "2009", "happy-poker", "coupon", "coupon"};
        for (int i = 0; i < pairs.length; i += 2) {
            HALL_KEYS.put(pairs[i], pairs[i + 1]);
        }
    }

    static JSONObject answer(Store s, String command, String type, JSONObject req) {
        long now = System.currentTimeMillis();
        Store.User u = s.user(req.getString("userNo"));
        switch (command + "/" + type) {
            case "softwareupdate/":
                if (s.releasedVersion != null && !s.releasedVersion.equals(req.getString("version"))) {
                    return Wire.ok(Wire.obj("tag", "0", "currentVersion", s.releasedVersion, "downLoadUrl",
                            StandInServer.base() + "/apk/" + s.releasedVersion + ".apk", "md5Str", Wire.md5Hex(s.releasedApk),
                            "updateContext", "新版本 " + s.releasedVersion, "updateType", "0", "downloadType", "0"));
                }
                return Wire.ok(Wire.obj("tag", "1", "currentVersion", req.getString("version"), "downLoadUrl", "", "md5Str", "",
                        "updateContext", "已是最新版本", "updateType", "0", "downloadType", "0"));
            case "homeIconConfig/sortAndMarketing":
            case "config/lotTypeSort":
            case "config/lotTypeSortGold":
                return Wire.ok(Wire.obj("lotTypeSort", hall(req.getString("support"), now), "marketingInfo", MatchHandler.nextMatches(now)));
            case "homeIconConfig/homeIconConfig":
                return Wire.ok(Wire.obj("userIconStyle", homeIcons("standard")));
            case "config/valueById":
            case "config/valuesById": {
                // the settings the app reads by id, in the forms their readers parse
                String id = req.getString("id") == null ? "" : req.getString("id");
                String value;
                if ("hotLine".equals(id)) {
                    // "closed from-closed to/message": the dialer opens outside the closed hours
                    value = s.hotLineCloses + "-" + s.hotLineOpens + "/客服工作时间为：" + s.hotLineOpens + "-次日" + s.hotLineCloses;
                } else if ("androidBuyHallSwitch".equals(id)) {
                    // the builds in store review ("channel_version", the app hides marketing in them): the asking
                    // build when it is newer than the version the stand-in publishes
                    String version = req.getString("version") == null ? "" : req.getString("version");
                    value = s.releasedVersion != null && version.compareTo(s.releasedVersion) > 0 ? req.getString("channel") + "_" + version : "";
                } else if ("chargeDescription".equals(id) || "ecoQuickPayDes".equals(id)) {
                    // the recharge screens' notes: the channels offered, credited once the payment reports paid
                    value = "可用充值方式：" + ChargeHandler.channelNames() + "。充值在支付完成后到账。";
                } else if ("withdrawDes".equals(id)) {
                    value = "提现到已绑定的银行卡，需输入支付密码，金额不超过可提现余额。";
                } else if ("withdrawOkDes".equals(id)) {
                    value = "提现申请已提交，款项已从余额扣除。";
                } else if ("bankCardNotify".equals(id)) {
                    value = "";    // no notice about bank cards
                } else if ("withdrawMarketing".equals(id)) {
                    // the bonus value-add product ("奖金增值") advertised on the withdrawal screen
                    value = StandInServer.base() + "/img/activity/prizeAdd.png";
                } else {
                    return Wire.err("1001", "暂无数据");
                }
                return Wire.ok(Wire.obj("id", id, "value", value));
            }
            case "config/customPhone":
                return Wire.ok(Wire.obj("customPhone", ""));
            case "message/alertMsgListNew": {
                JSONArray list = new JSONArray();
                if (u != null) {
                    for (JSONObject a : u.alerts) {
                        if ("0".equals(a.getString("hasread"))) list.add(a);
                    }
                }
                return list.isEmpty() ? Wire.answer("1001", "暂无数据", Wire.obj("alertMsgList", list)) : Wire.ok(Wire.obj("alertMsgList", list));
            }
            case "message/floatBoxList": {
                // the hall's card for a logged-in user (AlertMsgBean: pictureUrl, url): the first activity, leading to its page
                if (u == null) return Wire.err("1001", "暂无数据");
                JSONObject a = activities().getJSONObject(0);
                return Wire.ok(Wire.obj("id", a.getString("id"), "title", a.getString("title"), "pictureUrl", a.getString("imageUrl"),
                        "url", a.getString("linkUrl")));
            }
            case "message/updateAlertMsg2Read":
                if (u != null) {
                    for (JSONObject a : u.alerts) {
                        if (a.getString("id").equals(req.getString("id"))) a.put("hasread", "1");
                    }
                }
                return Wire.ok("");
            case "push/changeBatch":
                if (u == null) return null;
                u.pushInfo = req.getString("info") == null ? "" : req.getString("info");
                return Wire.ok("设置成功", "");
            case "push/log":
                // what the device did with a push message, kept with the devices
                s.pushLog.add(Wire.obj("userNo", req.getString("userNo"), "type", req.getString("type"), "content", req.getString("content")));
                return Wire.ok("");
            case "push/get": {
                if (u == null) return null;
                JSONArray states = new JSONArray();
                for (String entry : u.pushInfo.split("!")) {
                    int cut = entry.lastIndexOf('_');
                    if (cut > 0) {
                        states.add(Wire.obj("pushType", entry.substring(0, cut), "status", entry.substring(cut + 1),
                                "lotteryName", Draws.name(entry.substring(0, cut))));
                    }
                }
                return states.isEmpty() ? Wire.err("1001", "暂无数据") : Wire.ok(states);
            }
            case "activity/activityList":
            case "activity/amusementList":
                return Wire.list(activities());
            case "activity/startUp2": {
                // the splash pictures, one a page ("first", "second", "third"): the activities, each leading to its page
                JSONArray pages = new JSONArray();
                String[] pagination = {"first", "second", "third"};
                for (Object o : activities()) {
                    JSONObject a = (JSONObject) o;
                    pages.add(Wire.obj("url", StandInServer.base() + "/img/activity/" + a.getString("id") + "_start.png",
                            "gotoPage", "pageurl", "gotoValue", a.getString("linkUrl"), "pageValue", "", "pagination", pagination[pages.size() % 3],
                            "priority", String.valueOf(pages.size() + 1), "imageType", "start", "preDownload", "", "replaceTime", "3",
                            "expireTime", Draws.time(now + 7 * 86_400_000L)));
                }
                return Wire.list(pages);
            }
            case "activity/topAndMid": {
                // the hall's small (Advert) and sliding (Marketing) pictures: one of each per activity, leading to its page
                JSONArray advert = new JSONArray(), marketing = new JSONArray();
                for (Object o : activities()) {
                    JSONObject a = (JSONObject) o;
                    for (JSONArray list : new JSONArray[]{advert, marketing}) {
                        String size = list == advert ? "small" : "big";
                        list.add(Wire.obj("url", StandInServer.base() + "/img/activity/" + a.getString("id") + "_" + size + ".png",
                                "gotoPage", "pageurl", "gotoValue", a.getString("linkUrl") + "?from=" + size, "pageValue", "",
                                "pagination", String.valueOf(list.size() + 1), "priority", String.valueOf(list.size() + 1), "imageType", size,
                                "preDownload", "", "replaceTime", "5", "expireTime", Draws.time(now + 7 * 86_400_000L)));
                    }
                }
                return Wire.ok(Wire.obj("Advert", advert, "Marketing", marketing));
            }
            case "marketing/msg":
                // the recommend screens' bottom notes
                return notes(req.getString("type") == null ? "" : req.getString("type"));
            case "coupons/availableList":
                // the coupons a user may use on this bet: the stand-in issues none
                return Wire.list(new JSONArray());
            case "marketing/layout": {
                // a screen's banners (sign = the screen): the activities
                JSONArray banners = new JSONArray();
                for (Object o : activities()) {
                    JSONObject a = (JSONObject) o;
                    banners.add(Wire.obj("content", a.getString("title"), "pictureUrl", a.getString("imageUrl"), "url", a.getString("linkUrl"),
                            "location", req.getString("sign"), "position", String.valueOf(banners.size() + 1), "state", "1", "type", "1", "hasread", "0"));
                }
                return Wire.list(banners);
            }
            case "reg/merge":
            case "merge/merge":
                // the device's push token, and (merge) the user on that device
                s.devices.put(req.getString("imei") == null ? "" : req.getString("imei"), Wire.obj("token", req.getString("token"),
                        "userNo", req.getString("userNo") == null ? "" : req.getString("userNo")));
                return Wire.ok("");
            case "activity/activityById":
                for (Object o : activities()) {
                    if (((JSONObject) o).getString("id").equals(req.getString("id"))) return Wire.ok(o);
                }
                return Wire.err("1001", "暂无数据");
            case "activity/prospectList":
            case "activity/prospectById": {
                // the JC preview: one article per football match on sale
                JSONArray previews = new JSONArray();
                for (Object o : MatchHandler.nextMatches(now)) {
                    JSONObject m = (JSONObject) o;
                    String title = m.getString("week") + m.getString("teamId") + " " + m.getString("league") + "：" + m.getString("homeTeam") + " VS " + m.getString("guestTeam");
                    previews.add(Wire.obj("id", m.getString("event"), "title", title, "updateTime", m.getString("endTime"),
                            "content", title + "，胜平负赔率 " + m.getString("v3") + " / " + m.getString("v1") + " / " + m.getString("v0") + "，截止 " + m.getString("endTime")));
                }
                if ("prospectById".equals(type)) {
                    for (Object o : previews) {
                        if (((JSONObject) o).getString("id").equals(req.getString("id"))) return Wire.ok(o);
                    }
                    return Wire.err("1001", "暂无数据");
                }
                return Wire.page(previews, req);
            }
            case "activity/playSkillList":
            case "activity/playSkillById":
            case "activity/newsList":
            case "activity/newsById": {
                // a tip or article asked by id alone is one of the lottery its id begins with (lottery-issue)
                JSONArray news = news(type.endsWith("ById") ? String.valueOf(req.getString("id")).split("-")[0] : req.getString("lotNo"), now);
                if (type.endsWith("ById")) {
                    for (Object o : news) {
                        if (((JSONObject) o).getString("id").equals(req.getString("id"))) return Wire.ok(o);
                    }
                    return Wire.err("1001", "暂无数据");
                }
                return Wire.page(news, req);
            }
            default:
                break;
        }
        return null;
    }

    /** LotteryHallInfo per supported lottery: current issue and countdown, or the matches on sale. */
    private static JSONArray hall(String support, long now) {
        JSONArray list = new JSONArray();
        for (String lotNo : (support == null ? "" : support).split(",")) {
            String key = HALL_KEYS.get(lotNo);
            if (key == null) continue;
            JSONObject info = Wire.obj("saleState", "1", "hotState", "0", "newState", "0", "nightState", "0", "addAwardState", "0",
                    "betAddAwardState", 0, "betAddAwardUrl", "", "bottomcolour", "0", "supportPlaytype", "", "addAwardRate", "",
                    "childLotNos", "", "poolAmount", "", "todayOpenPrize", "0", "batchCode", "", "remainSeconds", "",
                    "description", Draws.name(lotNo));
            if (Draws.isQuick(lotNo) || Draws.DAILY.contains(lotNo) || Draws.POOLS.contains(lotNo)) {
                JSONObject current = Draws.current(lotNo, now, 0);
                info.put("batchCode", current.getString("batchCode"));
                info.put("remainSeconds", current.getString("remainSeconds"));
                info.put("todayOpenPrize", Draws.isQuick(lotNo) || Draws.DAILY.contains(lotNo) ? "1" : "0");
            } else if (lotNo.startsWith("jc") || "jzdg".equals(lotNo)) {
                info.put("description", MatchHandler.nextMatches(now).size() + "场比赛在售");
            }
            list.add(Wire.obj(key, info));
        }
        return list;
    }

    /** A bet screen's bottom notes (type = its lottery or market code): the issue on sale, or the matches on sale. */
    private static JSONObject notes(String type) {
        long now = System.currentTimeMillis();
        String content;
        if (Draws.isQuick(type) || Draws.DAILY.contains(type) || Draws.POOLS.contains(type)) {
            Draws.Issue i = Draws.issue(type, now, 0);
            content = Draws.name(type) + "第" + i.batchCode + "期，" + Draws.time(i.closesAt).substring(5, 16) + "截止";
        } else {
            content = MatchHandler.nextMatches(now).size() + "场比赛在售";
        }
        return Wire.ok(new JSONArray(java.util.Collections.singletonList(
                Wire.obj("content", content, "link", StandInServer.base() + "/playInstruction/" + type))));
    }

    /** Activities: the app's own H5 pages on the stand-in. */
    private static JSONArray activities() {
        JSONArray list = new JSONArray();
        String[][] pages = {{"1", "每日签到", "signIn"}, {"2", "新手任务", "newUserTask"}, {"3", "帮助中心", "helpCenter"}};
        for (String[] p : pages) {
            list.add(Wire.obj("id", p[0], "title", p[1], "content", p[1], "imageUrl", StandInServer.base() + "/img/activity/" + p[2] + ".png",
                    "linkUrl", StandInServer.base() + "/page/" + p[2], "activityTime", "", "createTime", "", "endTime", ""));
        }
        return list;
    }

    /** News: the latest draws of the number lotteries, newest first. */
    private static JSONArray news(String lotNo, long now) {
        JSONArray list = new JSONArray();
        List<String> games = lotNo != null && !lotNo.isEmpty() ? java.util.Collections.singletonList(lotNo) : Draws.DAILY;
        for (String game : games) {
            for (Draws.Issue i : Draws.drawn(game, now, 3)) {
                String title = Draws.name(game) + "第" + i.batchCode + "期开奖";
                list.add(Wire.obj("id", game + "-" + i.batchCode, "title", title,
                        "content", title + "，开奖号码：" + Draws.winCode(game, i.batchCode).replace("|", " + "),
                        "updateTime", Draws.time(i.drawAt)));
            }
        }
        list.sort((a, b) -> ((JSONObject) b).getString("updateTime").compareTo(((JSONObject) a).getString("updateTime")));
        return list;
    }

    /** A bettor's honours in a lottery (RankBean, as JSON text): four stars make a moon, four moons a sun, four suns a crown. */
    private static String honours(Store s, String userNo, String lotNo) {
        int n = 0;
        for (JSONObject o : s.orders.values()) {
            if (o.getString("userNo").equals(userNo) && o.getString("lotNo").equals(lotNo) && !o.getBooleanValue("cancelled")) n++;
        }
        return Wire.obj("star", String.valueOf(n % 4), "moon", String.valueOf(n / 4 % 4), "sun", String.valueOf(n / 16 % 4),
                "crown", String.valueOf(n / 64 % 4), "sapphirecrown", "0", "alexandritecrown", "0", "goldcrown", "0").toJSONString();
    }

    /** Recommendations a user may file a day per lottery: free ones, and ones filed with a bet of their own. */
    private static final int FREE_RECOMMENDS = 3;
    private static final int BET_RECOMMENDS = 5;

    /** The user's recommendations of today for the lottery asked about (football jczq, basketball jclq). */
    private static boolean today(JSONObject r, JSONObject p) {
        return r.getString("userNo").equals(p.getString("userNo")) && String.valueOf(r.getString("lottType")).equals(p.getString("lottType"))
                && r.getString("day").equals(Draws.time(System.currentTimeMillis()).substring(0, 10));
    }

    private static int recommendedToday(Store s, JSONObject p, String type) {
        int n = 0;
        for (JSONObject r : s.recommendations.values()) {
            if (today(r, p) && type.equals(r.getString("type"))) n++;
        }
        return n;
    }

    /** GET / form answers outside the match and draw data. */
    static JSONObject get(Store s, String path, JSONObject p) {
        switch (path) {
            case "/versionCheck": {
                JSONArray categories = new JSONArray();
                String[] names = {"彩票资讯", "开奖公告", "足球资讯"};
                for (int i = 0; i < names.length; i++) {
                    categories.add(Wire.obj("categoryId", String.valueOf(i + 1), "title", names[i], "type", "1",
                            "url", StandInServer.base() + "/page/news?category=" + (i + 1), "showFlag", "1", "move", "0"));
                }
                JSONObject a = Wire.ok("");
                a.put("data", categories);
                return a;
            }
            case "/rank/query": {
                // the user's standing in each lottery they bet on: their total in yuan (money orders kept, not gold beans nor cancelled issues) and their place
                Map<String, Map<String, Long>> byLottery = new java.util.TreeMap<>();
                for (JSONObject o : s.orders.values()) {
                    if (o.getBooleanValue("gold") || o.getBooleanValue("cancelled")) continue;
                    byLottery.computeIfAbsent(o.getString("lotNo"), k -> new HashMap<>())
                            .merge(o.getString("userNo"), Wire.cents(o.getString("amount")), Long::sum);
                }
                JSONArray list = new JSONArray();
                for (Map.Entry<String, Map<String, Long>> e : byLottery.entrySet()) {
                    Long mine = e.getValue().get(p.getString("userno"));
                    if (mine == null) continue;
                    long ahead = e.getValue().values().stream().filter(v -> v > mine).count();
                    list.add(Wire.obj("lotno", e.getKey(), "lotname", Draws.name(e.getKey()), "amount", Wire.yuan(mine),
                            "level", String.valueOf(ahead + 1), "rank", honours(s, p.getString("userno"), e.getKey())));
                }
                return Wire.list(list);
            }
            case "/rank/lotnoRank": {
                Map<String, Long> totals = new HashMap<>();
                for (JSONObject o : s.orders.values()) {
                    if (o.getString("lotNo").equals(p.getString("lotno")) && !o.getBooleanValue("gold") && !o.getBooleanValue("cancelled")) {
                        totals.merge(o.getString("userNo"), Wire.cents(o.getString("amount")), Long::sum);
                    }
                }
                JSONArray list = new JSONArray();
                totals.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).forEach(e -> {
                    Store.User u = s.user(e.getKey());
                    list.add(Wire.obj("level", String.valueOf(list.size() + 1), "username", u == null ? "" : u.nickName,
                            "amount", Wire.yuan(e.getValue()), "rank", honours(s, e.getKey(), p.getString("lotno"))));
                });
                return Wire.list(list);
            }
            case "/recommend/getRemainCountV2": {
                JSONObject a = Wire.ok("");
                a.put("remainCount", String.valueOf(FREE_RECOMMENDS - recommendedToday(s, p, "0")));
                a.put("remainLotteryCount", String.valueOf(BET_RECOMMENDS - recommendedToday(s, p, "1")));
                return a;
            }
            case "/recommend/getBetMatchs": {
                // the matches (day + team id) the user has recommended today
                JSONObject a = Wire.ok("");
                JSONArray keys = new JSONArray();
                for (JSONObject r : s.recommendations.values()) {
                    if (today(r, p)) {
                        for (String part : r.getString("fendaRia").split("[|#^-]")) {
                            int star = part.indexOf('*');
                            if (star > 0 && !keys.contains(part.substring(0, star))) keys.add(part.substring(0, star));
                        }
                    }
                }
                a.put("list", keys);
                return a;
            }
            case "/recommend/addJiandanV2": {
                // a free recommendation ("0") or one filed with the user's own bet ("1", its order)
                Store.User u = s.user(p.getString("userNo"));
                if (u == null) return Wire.err("0", "登录已失效，请重新登录");
                String type = "1".equals(p.getString("type")) ? "1" : "0";
                if (recommendedToday(s, p, type) >= ("1".equals(type) ? BET_RECOMMENDS : FREE_RECOMMENDS)) {
                    return Wire.err("1005", "今日荐单次数已用完");
                }
                JSONObject order = s.orders.get(p.getString("orderId") == null ? "" : p.getString("orderId"));
                if ("1".equals(type) && (order == null || !u.userNo.equals(order.getString("userNo")))) {
                    return Wire.err("1005", "订单不存在");
                }
                if (order != null && "ATJDFD".equals(order.getString("extraType"))) {
                    return Wire.err("1005", "该订单已推荐");
                }
                String id = s.nextId("R");
                s.recommendations.put(id, Wire.obj("id", id, "userNo", u.userNo, "lotNo", p.getString("lotNo"),
                        "lottType", p.getString("lottType"), "fendaRia", p.getString("fendaRia") == null ? "" : p.getString("fendaRia"),
                        "multiple", p.getString("multiple"), "amount", p.getString("amount"), "expectPrizeAmt", p.getString("expectPrizeAmt"),
                        "type", type, "orderId", order == null ? "" : order.getString("id"), "reason", "",
                        "day", Draws.time(System.currentTimeMillis()).substring(0, 10)));
                if (order != null) {
                    // the order's detail shows it recommended (已荐单)
                    order.put("extraType", "ATJDFD");
                }
                JSONObject a = Wire.ok("荐单成功", "");
                a.put("recommendLotteryId", id);
                a.put("isShowDialog", 0);
                a.put("isdashen", 0);
                return a;
            }
            case "/recommend/updateRecommend": {
                JSONObject r = s.recommendations.get(p.getString("recommendLotteryId") == null ? "" : p.getString("recommendLotteryId"));
                if (r == null || !r.getString("userNo").equals(p.getString("userNo"))) return Wire.err("1005", "荐单不存在");
                r.put("orderId", p.getString("orderId"));
                return Wire.ok("");
            }
            case "/recommendUser/queryByUserNo": {
                // the user centre offers a free bet until the user takes or refuses it
                Store.User u = s.user(p.getString("userNo"));
                return u != null && u.freeGift.isEmpty() ? Wire.ok("") : Wire.err("1001", "暂无数据");
            }
            case "/recommendUser/refuseOrReceive": {
                Store.User u = s.user(p.getString("userNo"));
                if (u == null || !u.freeGift.isEmpty()) return Wire.err("1005", "该活动已结束");
                u.freeGift = "2".equals(p.getString("flag")) ? "2" : "1";
                if ("2".equals(u.freeGift)) {
                    // one machine-picked 双色球 bet of the current issue, paid by the offer
                    long now = System.currentTimeMillis();
                    JSONObject o = Wire.obj("id", s.nextId("O"), "userNo", u.userNo, "lotNo", "1001", "lotName", Draws.name("1001"),
                            "batchCode", Draws.issue("1001", now, 0).batchCode, "fendaRia", Draws.winCode("1001", "gift" + u.userNo),
                            "multiple", "1", "amount", "200", "amt", "200", "oneAmount", "200", "expectPrizeAmt", "", "prizeOptimizeType", "0",
                            "createTime", Draws.time(now), "gold", false, "freeGift", true);
                    s.orders.put(o.getString("id"), o);
                    return Wire.ok("领取成功", "");
                }
                return Wire.ok("");
            }
            case "/recommend/getSyetemParameter": {
                // the recommend service's switches: offer "荐单" after a football/basketball bet and in the bet record
                JSONObject a = Wire.ok("");
                a.put("recommendSuccess", "1");
                a.put("recommendRecord", "1");
                a.put("recommendSuccessJclq", "1");
                a.put("recommendRecordJclq", "1");
                return a;
            }
            case "/":
                // the address check (is the server reachable)
                return Wire.ok("");
            case "/typeList":
                return notes(p.getString("type") == null ? "" : p.getString("type"));
            case "/pagedList": {
                // the hall's news block (IndexZxBean): the latest draw news, from "start", "size" at a time
                JSONArray all = news(null, System.currentTimeMillis()), items = new JSONArray();
                int start = Math.max(0, p.getIntValue("start")), size = p.getIntValue("size") > 0 ? p.getIntValue("size") : 20;
                for (int i = start; i < all.size() && i < start + size; i++) {
                    JSONObject n = all.getJSONObject(i);
                    items.add(Wire.obj("title", n.getString("title"), "createTime", n.getString("updateTime"), "tag", "开奖",
                            "type", "开奖公告", "pictureFlag", "0", "imgUrl", "", "visitors", "0",
                            "jumpUrl", StandInServer.base() + "/page/news?id=" + n.getString("id")));
                }
                return Wire.ok(Wire.obj("total", String.valueOf(all.size()), "moreUrl", StandInServer.base() + "/page/news", "list", items));
            }
            case "/mBase": {
                // the hall layout ("type") a user picks in the format settings, and (dcBase) the one kept
                Store.User u = s.user(p.getString("userNo"));
                if (u == null) return Wire.err("0", "登录已失效，请重新登录");
                u.formatType = p.getString("type") == null ? "" : p.getString("type");
                return Wire.ok("设置成功", "");
            }
            case "/dcBase": {
                // LotteryHallConfigBean of the user: the home's shortcuts, of the layout the user picked
                Store.User u = s.user(p.getString("userNo"));
                if (u == null) return Wire.err("0", "登录已失效，请重新登录");
                return Wire.ok(Wire.obj("userIconStyle", homeIcons(u.formatType.isEmpty() ? "standard" : u.formatType), "formatType", u.formatType));
            }
            case "/parameterQuery":
                // a user's JC settings: the matches with an added award ("加奖") and where it shows; the stand-in runs none
                return Wire.list(new JSONArray());
            case "/matchInfo":
            case "/matchInfoCallback": {
                // the matches a user follows in live scores ({"6": [event ids]} by lottery), kept with the user
                Store.User u = s.user(p.getString("userNo"));
                if (u == null) return Wire.err("0", "登录已失效，请重新登录");
                JSONObject followed = com.alibaba.fastjson.JSON.parseObject(p.getString("matchInfo") == null ? "{}" : p.getString("matchInfo"));
                u.followedMatches.putAll(followed);
                return Wire.ok(u.followedMatches);
            }
            case "/recommend/addCopyRecCountAndMoney":
            case "/recommend/jiandan/updateRecommendReson":
            case "/dataUpload":
            case "/errorLog":
            case "/androidConfig":
                return Wire.ok("");
            case "/dcBaseB": {
                // the cash the user may exchange for gold beans today: the cash balance, in cents
                Store.User u = s.user(p.getString("userNo"));
                return u == null ? null : Wire.ok(Wire.obj("userNo", u.userNo, "balance", String.valueOf(u.balance)));
            }
            default:
                if (path.startsWith("/payeco/")) {
                    // PayEco's own payment server (its plugin, stubs/com/payeco): not stood in, it has none of PayEco's keys
                    return Wire.err("1005", "支付服务不可用");
                }
                return path.startsWith("/analytics/") ? Wire.ok("") : null;
        }
    }

    private ContentHandler() {
    }

    /**
     * The home's seven shortcuts (four top, three bottom) as FormatSettingManager keeps them (userIconStyle, in
     * icon_location order): each opens one of the app's own qmcai:// screens; the pictures are the stand-in's placeholders.
     */
    static String homeIcons(String type) {
        String[][] icons = {{"全场资讯", "全场资讯", "0", "qmcai://fourthTab"}, {"开奖", "开奖", "0", "qmcai://noticemain"},
                {"查询", "查询", "1", "qmcai://betRecord"}, {"用户中心", "会员", "1", "qmcai://usercenter"},
                {"竞足单场", "竞足单场", "0", "qmcai://jcz"}, {"其他彩种", "其他彩种", "0", "qmcai://firstTab"},
                {"即开型彩票", "即开型彩票", "0", "qmcai://entertainment"}};
        JSONArray style = new JSONArray();
        for (int i = 0; i < icons.length; i++) {
            style.add(Wire.obj("icon_content", icons[i][0], "icon_short_name", icons[i][1], "description", i < 4 ? "" : icons[i][0],
                    "islogin", icons[i][2], "icon_link", icons[i][3], "icon_location", i + 1, "type", type,
                    "icon_address", StandInServer.base() + "/img/homeicon/icon" + (i + 1) + ".png"));
        }
        return style.toJSONString();
    }
}
