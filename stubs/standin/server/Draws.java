// Stands in for the app's server: the number lotteries' issues, countdowns and draws, worked out
// from the clock. Daily games close at 20:00 and draw at 21:15 (issue yyyy + day of year); quick
// games run in 20-minute issues (yyyyMMdd + issue of the day); draw numbers are generated from the
// lottery and issue, so the same issue always shows the same numbers.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

final class Draws {

    static final int QUICK_MINUTES = 20;
    static final List<String> DAILY = Arrays.asList("1001", "2001", "1002", "2002", "2003", "2004", "1003");
    static final List<String> ELEVEN = Arrays.asList("2007", "2006", "2800", "2801", "2802", "2803", "2804", "2805", "2806");
    static final List<String> K3 = Arrays.asList("1008", "1009", "1010", "1011", "1012", "1015", "1016");
    static final List<String> KL10 = Arrays.asList("1804", "1805", "1806", "1807");
    static final List<String> SSC = Arrays.asList("1007", "1013", "1014");
    static final List<String> POKER = Arrays.asList("2009");
    static final List<String> POOLS = Arrays.asList("4001", "4002", "4003", "4004");

    static String name(String lotNo) {
        switch (lotNo) {
            case "1001": return "双色球";
            case "2001": return "大乐透";
            case "1002": return "福彩3D";
            case "2002": return "排列3";
            case "2003": return "排列5";
            case "2004": return "七星彩";
            case "1003": return "七乐彩";
            case "2009": return "快乐扑克";
            case "4001": return "胜负彩";
            case "4002": return "任选九";
            case "4003": return "四场进球";
            case "4004": return "六场半全场";
            case "jczq": case "3000": return "竞彩足球";
            case "jclq": case "3001": return "竞彩篮球";
            default:
                if (ELEVEN.contains(lotNo)) return "11选5";
                if (K3.contains(lotNo)) return "快3";
                if (KL10.contains(lotNo)) return "快乐十分";
                if (SSC.contains(lotNo)) return "时时彩";
                if (lotNo.startsWith("30")) return "竞彩";
                if (lotNo.startsWith("50")) return "北京单场";
                return lotNo;
        }
    }

    static boolean isQuick(String lotNo) {
        return ELEVEN.contains(lotNo) || K3.contains(lotNo) || KL10.contains(lotNo) || SSC.contains(lotNo) || POKER.contains(lotNo);
    }

    /** One issue: its number, its close time and its draw time. */
    static final class Issue {
        final String batchCode;
        final long closesAt;
        final long drawAt;

        Issue(String batchCode, long closesAt, long drawAt) {
            this.batchCode = batchCode;
            this.closesAt = closesAt;
            this.drawAt = drawAt;
        }
    }

    /** The issue open for bets at the given time, then the following ones (offset 0, 1, ...). */
    static Issue issue(String lotNo, long now, int offset) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        if (isQuick(lotNo)) {
            int slot = (c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE)) / QUICK_MINUTES + offset;
            int perDay = 24 * 60 / QUICK_MINUTES;
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            c.add(Calendar.DAY_OF_MONTH, slot / perDay);
            slot = slot % perDay;
            String day = new SimpleDateFormat("yyyyMMdd").format(c.getTime());
            c.add(Calendar.MINUTE, (slot + 1) * QUICK_MINUTES);
            return new Issue(day + String.format("%02d", slot + 1), c.getTimeInMillis(), c.getTimeInMillis() + 60_000L);
        }
        if (POOLS.contains(lotNo)) {
            // a football pool issue a week, closing on Saturday at 20:00
            c.set(Calendar.HOUR_OF_DAY, 20);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            while (c.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY || c.getTimeInMillis() <= now) {
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
            c.add(Calendar.DAY_OF_MONTH, 7 * offset);
            String code = new SimpleDateFormat("yy").format(c.getTime()) + String.format("%03d", c.get(Calendar.WEEK_OF_YEAR));
            return new Issue(code, c.getTimeInMillis(), c.getTimeInMillis() + 2 * 86_400_000L);
        }
        c.set(Calendar.HOUR_OF_DAY, 20);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (c.getTimeInMillis() <= now) {
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        c.add(Calendar.DAY_OF_MONTH, offset);
        String code = c.get(Calendar.YEAR) + String.format("%03d", c.get(Calendar.DAY_OF_YEAR));
        return new Issue(code, c.getTimeInMillis(), c.getTimeInMillis() + 75 * 60_000L);
    }

    /** The last issues already drawn, newest first. */
    static List<Issue> drawn(String lotNo, long now, int count) {
        List<Issue> out = new ArrayList<>();
        for (int back = 1; out.size() < count && back < count + 4; back++) {
            Issue i = previous(lotNo, now, back);
            if (i.drawAt <= now) {
                out.add(i);
            }
        }
        return out;
    }

    private static Issue previous(String lotNo, long now, int back) {
        long step = isQuick(lotNo) ? QUICK_MINUTES * 60_000L : POOLS.contains(lotNo) ? 7 * 86_400_000L : 86_400_000L;
        return issue(lotNo, now - back * step, 0);
    }

    /** The numbers drawn for an issue, in the app's form: "01,02,..|07" (red|blue) or "1,2,3". */
    static String winCode(String lotNo, String batchCode) {
        Random r = new Random((lotNo + "/" + batchCode).hashCode());
        switch (lotNo) {
            case "1001": return pick(r, 6, 33, true) + "|" + pick(r, 1, 16, true);
            case "2001": return pick(r, 5, 35, true) + "|" + pick(r, 2, 12, true);
            case "1003": return pick(r, 7, 30, true) + "|" + pick(r, 1, 30, true);
            case "1002": case "2002": return digits(r, 3, 0, 9);
            case "2003": case "1007": case "1013": case "1014": return digits(r, 5, 0, 9);
            case "2004": return digits(r, 7, 0, 9);
            default:
                if (ELEVEN.contains(lotNo)) return pick(r, 5, 11, false);
                if (K3.contains(lotNo)) {
                    // three dice in ascending order, as K3 draws are listed
                    String[] dice = digits(r, 3, 1, 6).split(",");
                    Arrays.sort(dice);
                    return String.join(",", dice);
                }
                if (KL10.contains(lotNo)) return pick(r, 8, 20, false);
                if (POKER.contains(lotNo)) {
                    // three cards, each its suit (1 spades .. 4 diamonds) before its two-digit value: "105,213,402"
                    StringBuilder cards = new StringBuilder();
                    for (String v : pick(r, 3, 13, false).split(",")) {
                        cards.append(cards.length() > 0 ? "," : "").append(1 + r.nextInt(4)).append(v);
                    }
                    return cards.toString();
                }
                if (POOLS.contains(lotNo)) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < 14; i++) sb.append("310".charAt(r.nextInt(3)));
                    return sb.toString();
                }
                return "";
        }
    }

    /** k different numbers from 1..n, two digits, sorted when asked. */
    private static String pick(Random r, int k, int n, boolean sorted) {
        List<Integer> all = new ArrayList<>();
        for (int i = 1; i <= n; i++) all.add(i);
        List<Integer> chosen = new ArrayList<>();
        for (int i = 0; i < k; i++) chosen.add(all.remove(r.nextInt(all.size())));
        if (sorted) java.util.Collections.sort(chosen);
        StringBuilder sb = new StringBuilder();
        for (int v : chosen) {
            if (sb.length() > 0) sb.append(',');
            sb.append(String.format("%02d", v));
        }
        return sb.toString();
    }

    private static String digits(Random r, int k, int lo, int hi) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < k; i++) {
            if (sb.length() > 0) sb.append(',');
            sb.append(lo + r.nextInt(hi - lo + 1));
        }
        return sb.toString();
    }

    static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    /** CurrentBatchCodeBean {batchCode, remainSeconds, endBetTimeFormat, forwardEndTime (seconds from close to draw)}. */
    static JSONObject current(String lotNo, long now, int offset) {
        Issue i = issue(lotNo, now, offset);
        return Wire.obj("batchCode", i.batchCode,
                "remainSeconds", String.valueOf(Math.max(0, (i.closesAt - now) / 1000)),
                "endBetTimeFormat", time(i.closesAt),
                "forwardEndTime", String.valueOf((i.drawAt - i.closesAt) / 1000));
    }

    /** A drawn issue as NoticeLotteryBean / PrizeInfoBean: lotNo, batchCode, winCode, openTime ... */
    static JSONObject drawnIssue(String lotNo, Issue i) {
        String win = winCode(lotNo, i.batchCode);
        JSONArray openNumList = new JSONArray();
        for (String part : win.split("\\|")) {
            openNumList.add(part.split(","));
        }
        String balls = win.split("\\|")[0];
        String extra = win.contains("|") ? win.split("\\|")[1] : "";
        return Wire.obj("lotNo", lotNo, "lotName", name(lotNo), "batchCode", i.batchCode, "phase", i.batchCode,
                "winCode", win, "tryCode", "", "openTime", time(i.drawAt), "openNumList", openNumList,
                "balls", balls, "extraBalls", extra, "missValue", "",
                "prizeDetailAndPool", "", "description", name(lotNo) + " 第" + i.batchCode + "期");
    }

    private Draws() {
    }
}
