// Stands in for the app's server: issues and draws of the number lotteries. Current issue and
// countdown, the next issues for tracking, football pool issues, the draw notice hall, draw lists
// and details, omission values and recent draws, all worked out from the clock (see Draws).
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Random;

final class DrawHandler {

    /** NoticeMainBean keys of the draw notice hall, with the codes the app gives them (LotteryNameToCodeMap). */
    private static final String[][] NOTICE_KEYS = {
            {"ssq", "1001"}, {"dlt", "2001"}, {"f3d", "1002"}, {"pls", "2002"}, {"plw", "2003"}, {"qxc", "2004"}, {"qlc", "1003"},
            {"sfc", "4001"}, {"rjc", "4002"}, {"jqc", "4003"}, {"bqc", "4004"}, {"klpk", "2009"},
            {"cqssc", "1007"}, {"xssc", "1013"}, {"kxssc", "1014"},
            {"jsk3", "1009"}, {"ahk3", "1008"}, {"hlk3", "1011"}, {"hyk3", "1010"}, {"xyk3", "1012"},
            {"cqkl10", "1804"}, {"jckl10", "1807"}, {"hlkl10", "1806"}, {"kl10", "1805"},
            {"sd11x5", "2007"}, {"jx11x5", "2006"}, {"xj11x5", "2801"}, {"gd11x5", "2802"},
            {"xy11x5", "2803"}, {"jc11x5", "2804"}};

    static JSONObject answer(Store s, String command, String type, JSONObject req) {
        long now = System.currentTimeMillis();
        String lotNo = req.getString("lotNo") == null ? "" : req.getString("lotNo");
        switch (command + "/" + type) {
            case "batchCode/current":
            case "batchCode/currentGold":
                return Wire.ok(Draws.current(lotNo, now, 0));
            case "batchCode/after": {
                int n = Math.max(1, req.getIntValue("num"));
                JSONArray list = new JSONArray();
                for (int i = 0; list.size() < n && i < n + 200; i++) {
                    JSONObject issue = Draws.current(lotNo, now, i);
                    if (issue.getString("batchCode").compareTo(req.getString("batchCode") == null ? "" : req.getString("batchCode")) >= 0) {
                        list.add(issue);
                    }
                }
                return Wire.list(list);
            }
            case "batchCode/zuCai": {
                JSONArray list = new JSONArray();
                for (int i = 0; i < 3; i++) {
                    Draws.Issue issue = Draws.issue(lotNo, now, i);
                    long remain = Math.max(0, (issue.closesAt - now) / 1000);
                    list.add(Wire.obj("batchCode", issue.batchCode, "canSale", "1", "remainSeconds", String.valueOf(remain),
                            "distanceSeconds", String.valueOf(remain)));
                }
                return Wire.ok(list);
            }
            case "notice/noticeNew": {
                JSONObject hall = new JSONObject();
                for (String[] k : NOTICE_KEYS) {
                    List<Draws.Issue> last = Draws.drawn(k[1], now, 1);
                    if (!last.isEmpty()) {
                        hall.put(k[0], notice(k[1], last.get(0)));
                    }
                }
                MatchHandler.Match last = MatchHandler.byEvent(MatchHandler.eventId(-1, 0));
                hall.put("jczq", Wire.obj("lotNo", "jczq", "phase", last.day, "batchCode", last.day, "homeTeam", last.homeTeam(), "awayTeam", last.guestTeam(),
                        "finalScore", MatchHandler.score(last.event), "handicap", "-1", "openTime", Draws.time(last.start)));
                return Wire.ok(hall);
            }
            case "notice/noticeList": {
                JSONArray list = new JSONArray();
                for (Draws.Issue i : Draws.drawn(lotNo, now, 30)) {
                    list.add(notice(lotNo, i));
                }
                return Wire.page(list, req);
            }
            case "notice/latest": {
                if (!lotNo.isEmpty()) {
                    // one lottery's latest draw with its pool (the pick screens show the pool)
                    for (Draws.Issue i : Draws.drawn(lotNo, now, 1)) {
                        JSONObject latest = notice(lotNo, i);
                        latest.put("poolAmount", pool(lotNo, i));
                        return Wire.ok(latest);
                    }
                    return Wire.err("1001", "暂无数据");
                }
                JSONArray list = new JSONArray();
                for (String[] k : NOTICE_KEYS) {
                    for (Draws.Issue i : Draws.drawn(k[1], now, 1)) {
                        list.add(notice(k[1], i));
                    }
                }
                return Wire.list(list);
            }
            case "notice/detail": {
                String batchCode = req.getString("batchCode");
                for (Draws.Issue i : Draws.drawn(lotNo, now, 30)) {
                    if (i.batchCode.equals(batchCode)) {
                        return Wire.ok(detail(lotNo, i));
                    }
                }
                return Wire.err("1001", "暂未开奖");
            }
            default:
                return null;
        }
    }

    private static JSONObject notice(String lotNo, Draws.Issue i) {
        JSONObject n = Draws.drawnIssue(lotNo, i);
        n.put("prizeDetailAndPool", "奖池：" + pool(lotNo, i) + "元");
        return n;
    }

    /** NoticeDetailBean, with generated prize levels and a pool. */
    private static JSONObject detail(String lotNo, Draws.Issue i) {
        Random r = new Random((lotNo + "#" + i.batchCode).hashCode());
        String[] levels = {"一等奖", "二等奖", "三等奖"};
        int[] base = {5_000_000, 100_000, 3_000};
        JSONArray prizes = new JSONArray();
        for (int k = 0; k < levels.length; k++) {
            prizes.add(Wire.obj("prizeLevel", levels[k], "prizeNum", String.valueOf(r.nextInt(10 * (k + 1) * (k + 1))),
                    "pizeAmt", String.valueOf(Draws.isQuick(lotNo) ? base[k] / 1000 : base[k] + r.nextInt(base[k]))));
        }
        return Wire.obj("batchCode", i.batchCode, "winCode", Draws.winCode(lotNo, i.batchCode), "tryCode", "",
                "prizeDetail", Wire.text(prizes), "openTime", Draws.time(i.drawAt), "poolAmount", pool(lotNo, i),
                "saleAmount", String.valueOf(10_000_000 + r.nextInt(90_000_000)), "matchInfoDetail", "[]");
    }

    private static String pool(String lotNo, Draws.Issue i) {
        return String.valueOf(100_000_000L + Math.abs((lotNo + i.batchCode).hashCode()) % 900_000_000L);
    }

    /** GET /miss/getMissValue, /miss/getMissValueByKeys, /miss/getLatestList. */
    static JSONObject get(String name, JSONObject p) {
        String lotNo = p.getString("lotno") == null ? "" : p.getString("lotno");
        long now = System.currentTimeMillis();
        switch (name) {
            case "getMissValue": {
                JSONObject miss = missFor(lotNo, p.getString("key"), now);
                if ("1001".equals(lotNo) || "2001".equals(lotNo)) {
                    // the big-pool lotteries read their two zones by name
                    boolean ssq = "1001".equals(lotNo);
                    miss.put(ssq ? "red" : "qian", missFor(lotNo, "", now).get("miss"));
                    miss.put(ssq ? "blue" : "hou", missFor(lotNo, "blue", now).get("miss"));
                }
                return Wire.ok(Wire.obj("missValue", miss));
            }
            case "getMissValueByKeys": {
                JSONObject all = new JSONObject();
                for (String key : (p.getString("keys") == null ? "" : p.getString("keys")).split(";")) {
                    all.put(key, missFor(lotNo, key, now));
                }
                return Wire.ok(Wire.obj("missValue", all));
            }
            case "getLatestList": {
                // each draw with its omission values as they stood after it: "miss" over the main numbers,
                // and per position (bai/shi/ge ...) for the digit games
                int count = Math.max(1, Math.min(100, p.getIntValue("count")));
                List<Draws.Issue> history = Draws.drawn(lotNo, now, count + 100);
                JSONArray list = new JSONArray();
                for (int k = 0; k < Math.min(count, history.size()); k++) {
                    JSONObject draw = Draws.drawnIssue(lotNo, history.get(k));
                    JSONObject miss = Wire.obj("miss", missAfter(lotNo, history, k, -1, false));
                    if ("1001".equals(lotNo) || "2001".equals(lotNo)) {
                        // the big-pool lotteries' chart reads its two zones by name
                        boolean ssq = "1001".equals(lotNo);
                        miss.put(ssq ? "red" : "qian", miss.get("miss"));
                        miss.put(ssq ? "blue" : "hou", missAfter(lotNo, history, k, -1, true));
                    } else if (Draws.KL10.contains(lotNo)) {
                        // Happy 10's 前一 tab charts the first number drawn
                        miss.put("bai", missAfter(lotNo, history, k, 0, false));
                    }
                    // the 11-choose-5 games chart their first three numbers by position as well
                    String[] names = Draws.ELEVEN.contains(lotNo) ? POSITIONS.get(3) : POSITIONS.get(Draws.winCode(lotNo, history.get(k).batchCode).split(",").length);
                    for (int pos = 0; (isDigits(lotNo) || Draws.ELEVEN.contains(lotNo)) && names != null && pos < names.length; pos++) {
                        miss.put(names[pos], missAfter(lotNo, history, k, pos, false));
                    }
                    draw.put("missValue", miss.toJSONString());
                    list.add(draw);
                }
                return Wire.list(list);
            }
            default:
                return null;
        }
    }

    /** The digit games' positions as the trend chart names them, by the number of digits drawn. */
    private static final java.util.Map<Integer, String[]> POSITIONS = new java.util.HashMap<>();

    static {
        POSITIONS.put(3, new String[]{"bai", "shi", "ge"});
        POSITIONS.put(5, new String[]{"wan", "qian", "bai", "shi", "ge"});
        POSITIONS.put(7, new String[]{"baiwan", "shiwan", "wan", "qian", "bai", "shi", "ge"});
    }

    /** Omission values after the draw at index k of the history (newest first): over the main numbers (or the
     * extra zone), or one digit position. */
    private static JSONArray missAfter(String lotNo, List<Draws.Issue> history, int k, int position, boolean extra) {
        int lo = Draws.K3.contains(lotNo) ? 1 : isDigits(lotNo) ? 0 : 1;
        int[] miss = new int[range(lotNo, extra) - lo + 1];
        java.util.Arrays.fill(miss, -1);
        for (int back = k; back < history.size(); back++) {
            String[] values = Draws.winCode(lotNo, history.get(back).batchCode).split("\\|")[extra ? 1 : 0].split(",");
            for (int v = 0; v < values.length; v++) {
                int n = Integer.parseInt(cardValue(lotNo, values[v].trim())) - lo;
                if ((position < 0 || position == v) && n >= 0 && n < miss.length && miss[n] < 0) {
                    miss[n] = back - k;
                }
            }
        }
        JSONArray out = new JSONArray();
        for (int m : miss) {
            out.add(m < 0 ? history.size() - k : m);
        }
        return out;
    }

    /** Omission values: for each number, how many of the last 100 draws passed since it came up. */
    private static JSONObject missFor(String lotNo, String key, long now) {
        boolean extra = key != null && (key.contains("blue") || key.contains("hou"));
        int lo = Draws.K3.contains(lotNo) ? 1 : isDigits(lotNo) ? 0 : 1;
        int hi = range(lotNo, extra);
        int[] miss = new int[hi - lo + 1];
        java.util.Arrays.fill(miss, -1);
        List<Draws.Issue> history = Draws.drawn(lotNo, now, 100);
        for (int back = 0; back < history.size(); back++) {
            String[] parts = Draws.winCode(lotNo, history.get(back).batchCode).split("\\|");
            String part = extra ? (parts.length > 1 ? parts[1] : "") : parts[0];
            for (String v : part.split(",")) {
                try {
                    int n = Integer.parseInt(cardValue(lotNo, v.trim())) - lo;
                    if (n >= 0 && n < miss.length && miss[n] < 0) {
                        miss[n] = back;
                    }
                } catch (NumberFormatException ignored) {
                    // no draw yet
                }
            }
        }
        JSONArray values = new JSONArray();
        for (int m : miss) {
            values.add(m < 0 ? history.size() : m);
        }
        return Wire.obj("miss", values);
    }

    /** A poker card ("105": suit 1, value 05) counts by its value; other numbers as they are. */
    private static String cardValue(String lotNo, String number) {
        return Draws.POKER.contains(lotNo) && number.length() > 1 ? number.substring(1) : number;
    }

    private static boolean isDigits(String lotNo) {
        return "1002".equals(lotNo) || "2002".equals(lotNo) || "2003".equals(lotNo) || "2004".equals(lotNo) || Draws.SSC.contains(lotNo);
    }

    private static int range(String lotNo, boolean extra) {
        switch (lotNo) {
            case "1001": return extra ? 16 : 33;
            case "2001": return extra ? 12 : 35;
            case "1003": return 30;
            default:
                if (isDigits(lotNo)) return 9;
                if (Draws.ELEVEN.contains(lotNo)) return 11;
                if (Draws.K3.contains(lotNo)) return 6;
                if (Draws.KL10.contains(lotNo)) return 20;
                if (Draws.POKER.contains(lotNo)) return 13;
                return 10;
        }
    }

    private DrawHandler() {
    }
}
