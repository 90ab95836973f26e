// Stands in for the app's server: football and basketball matches. Four football and four
// basketball matches a day are generated from the date (teams, leagues, odds, goals and their
// minutes); kick-off is at 19:30, 20:15, 21:00 and 21:45, and live state and score follow the clock.
// Match lists for betting, results, live scores, score details, technical counts, odds and
// analysis (team form, meetings and table worked out from the generated history) are built from
// that data.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

final class MatchHandler {

    private static final String[] TEAMS = {"北京", "上海", "广州", "深圳", "天津", "重庆", "成都", "武汉",
            "长春", "大连", "青岛", "济南", "杭州", "南京", "沈阳", "西安"};
    private static final String[] BASKET_TEAMS = {"北京队", "上海队", "广东队", "深圳队", "天津队", "辽宁队", "浙江队", "江苏队",
            "山东队", "四川队", "新疆队", "吉林队", "福建队", "青岛队", "广州队", "山西队"};
    private static final String[] LEAGUES = {"超级联赛", "甲级联赛"};
    private static final String[] EURO = {"法国", "德国", "西班牙", "比利时", "英格兰", "葡萄牙", "意大利", "克罗地亚"};
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final int PER_DAY = 4;
    private static final long MINUTE = 60_000L;

    /** One generated match. */
    static final class Match {
        final boolean basket;
        final String event;
        final String day;
        final String week;
        final String teamId;
        final String league;
        final int home;
        final int guest;
        final long start;
        final int[] homeGoalMinutes;
        final int[] guestGoalMinutes;

        Match(long dayStart, int idx, boolean basket) {
            this.basket = basket;
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(dayStart);
            day = new SimpleDateFormat("yyyyMMdd").format(c.getTime());
            week = WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
            teamId = String.format("%03d", idx + 1 + (basket ? 300 : 0));
            event = day + teamId;
            Random r = new Random(Long.parseLong(event));
            List<Integer> order = new ArrayList<>();
            for (int i = 0; i < 16; i++) order.add(i);
            java.util.Collections.shuffle(order, new Random(Long.parseLong(day) * (basket ? 7 : 3)));
            home = order.get(2 * idx);
            guest = order.get(2 * idx + 1);
            league = basket ? (idx == 0 ? "NBA" : "篮球联赛") : LEAGUES[idx % 2];
            start = dayStart + (19 * 60 + 30 + 45 * idx) * MINUTE;
            int length = basket ? 48 : 90;
            homeGoalMinutes = minutes(r, basket ? 80 + r.nextInt(40) : r.nextInt(4), length);
            guestGoalMinutes = minutes(r, basket ? 80 + r.nextInt(40) : r.nextInt(3), length);
        }

        private static int[] minutes(Random r, int n, int length) {
            int[] m = new int[n];
            for (int i = 0; i < n; i++) m[i] = 1 + r.nextInt(length);
            java.util.Arrays.sort(m);
            return m;
        }

        String homeTeam() {
            return basket ? BASKET_TEAMS[home] : TEAMS[home];
        }

        String guestTeam() {
            return basket ? BASKET_TEAMS[guest] : TEAMS[guest];
        }

        long endTime() {
            return start - 10 * MINUTE;
        }

        /** Minutes of play so far (a football match has a 15-minute break after 45; basketball lasts 48 + 2 x 15). */
        int played(long now) {
            long m = (now - start) / MINUTE;
            if (m < 0) return -1;
            if (basket) return (int) Math.min(48, m * 48 / 78);
            if (m <= 45) return (int) m;
            if (m <= 60) return 45;
            return (int) Math.min(90, m - 15);
        }

        /** The app's live state: 17 not started, 1 first half, 2 half time, 3 second half, 4 finished. */
        String state(long now) {
            long m = (now - start) / MINUTE;
            if (m < 0) return "17";
            if (m > (basket ? 78 : 105)) return "4";
            if (basket) return m < 39 ? "1" : "3";
            return m <= 45 ? "1" : m <= 60 ? "2" : "3";
        }

        String stateMemo(long now) {
            switch (state(now)) {
                case "17": return "未开赛";
                case "1": return "上半场";
                case "2": return "中场";
                case "3": return "下半场";
                default: return "完场";
            }
        }

        int goals(int[] minutes, int upTo) {
            int n = 0;
            for (int m : minutes) if (m <= upTo) n++;
            return basket ? points(n) : n;
        }

        /** A basketball side's points after n baskets. */
        static int points(int n) {
            return n * 2 + n / 5;
        }

        int homeScore(long now) {
            return goals(homeGoalMinutes, played(now)) + overtime(now, true);
        }

        int guestScore(long now) {
            return goals(guestGoalMinutes, played(now)) + overtime(now, false);
        }

        /** A basketball game never ends level: a finished level one gets 5 overtime points for the side that made the last basket. */
        int overtime(long now, boolean home) {
            if (!basket || !"4".equals(state(now)) || goals(homeGoalMinutes, 48) != goals(guestGoalMinutes, 48)) return 0;
            return home == (homeGoalMinutes[homeGoalMinutes.length - 1] >= guestGoalMinutes[guestGoalMinutes.length - 1]) ? 5 : 0;
        }

        String odd(double base) {
            return String.format("%.2f", base + new Random(Long.parseLong(event) + (long) (base * 100)).nextInt(100) / 100.0);
        }
    }

    static long dayStart(long now, int offset) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, offset);
        return c.getTimeInMillis();
    }

    static List<Match> day(long now, int offset, boolean basket) {
        List<Match> list = new ArrayList<>();
        for (int i = 0; i < PER_DAY; i++) list.add(new Match(dayStart(now, offset), i, basket));
        return list;
    }

    /** The match of an event id (yyyyMMdd + team number, or a pool's "20" + issue + team id), or null. */
    static Match byEvent(String event) {
        long now = System.currentTimeMillis();
        String pool = "20" + Draws.issue("4001", now, 0).batchCode;
        if (!event.startsWith(pool)) {
            // a Beijing single match: its issue's batch code and the list's team number, as the pool's
            pool = Draws.issue("5001", now, 0).batchCode;
        }
        if (event.startsWith(pool) && event.substring(pool.length()).matches("[1-9][0-9]?")) {
            int team = Integer.parseInt(event.substring(pool.length())) - 1;
            return new Match(dayStart(now, 1 + team / PER_DAY), team % PER_DAY, false);
        }
        try {
            Date d = new SimpleDateFormat("yyyyMMdd").parse(event.substring(0, 8));
            int n = Integer.parseInt(event.substring(8));
            boolean basket = n > 300;
            int idx = (basket ? n - 300 : n) - 1;
            return idx >= 0 && idx < PER_DAY ? new Match(d.getTime(), idx, basket) : null;
        } catch (Exception e) {
            return null;
        }
    }

    static String eventId(int dayOffset, int idx) {
        return new Match(dayStart(System.currentTimeMillis(), dayOffset), idx, false).event;
    }

    static String score(String event) {
        Match m = byEvent(event);
        long end = Long.MAX_VALUE;
        return m.homeScore(end) + ":" + m.guestScore(end);
    }

    /** The football matches still on sale (MarktingAgainstBean for the hall's quick bet). */
    static JSONArray nextMatches(long now) {
        JSONArray list = new JSONArray();
        for (int d = 0; d <= 1; d++) {
            for (Match x : day(now, d, false)) {
                if (x.endTime() > now) {
                    JSONObject o = football(x, now);
                    o.put("matchNum", x.day + x.teamId);
                    o.put("letPoint", "-1");
                    o.put("playtype", "3010");
                    list.add(o);
                }
            }
        }
        return list;
    }

    // ---- answers ----

    static JSONObject answer(Store s, String command, String type, JSONObject req) {
        long now = System.currentTimeMillis();
        boolean basket = "analysisJl".equals(command) || "jclq".equals(req.getString("lotNo"));
        Match m = byEvent(req.getString("event") == null ? "" : req.getString("event"));
        switch (type) {
            case "immediateScore": {
                JSONArray list = new JSONArray();
                int offset = offsetOf(req.getString("date"), now);
                for (Match x : day(now, offset, basket)) {
                    // the basketball score list asks for unfinished ("4") or finished ("3") matches
                    boolean finished = "4".equals(x.state(now));
                    if ("analysisJl".equals(command) && ("4".equals(req.getString("type")) && finished || "3".equals(req.getString("type")) && !finished)) continue;
                    // the basketball list, and the live pages its rows open with the row's match, read 9 as finished
                    list.add("analysisJl".equals(command) && finished ? live(x, now).fluentPut("state", "9") : live(x, now));
                }
                JSONObject a = Wire.list(list);
                a.put("current", "30");
                a.put("delay", "30");
                if ("analysisJl".equals(command)) {
                    // the basketball score list reads its date choices as "a;b;c" in date, today chosen (1-based)
                    a.put("date", String.join(";", dateSelect(now).toJavaList(String.class)));
                    a.put("defaultIndex", "2");
                } else {
                    a.put("defaultIndex", "1");
                    a.put("dateSelect", dateSelect(now));
                }
                return a;
            }
            case "immediateScoreDetail":
                return m == null ? Wire.err("1001", "暂无数据") : Wire.ok(scoreDetail(m, now));
            case "technicCount":
                return m == null ? Wire.err("1001", "暂无数据") : Wire.ok(technic(m, now));
            case "expectLineup":
                return m == null ? Wire.err("1001", "暂无数据")
                        : Wire.ok(Wire.obj("homeLineup", lineup(m.homeTeam()), "guestLineup", lineup(m.guestTeam())));
            case "clasliByEvents": {
                JSONArray list = new JSONArray();
                for (String e : (req.getString("event") == null ? "" : req.getString("event")).split(",")) {
                    Match x = byEvent(e);
                    if (x != null) list.add(football(x, now));
                }
                return Wire.list(list);
            }
            case "issueList": {
                JSONArray list = new JSONArray();
                for (int i = 0; i < 3; i++) list.add(Draws.issue(req.getString("lotNo"), now, i).batchCode);
                return Wire.ok(list);
            }
            default:
                break;
        }
        if (command.startsWith("analysis")) {
            if (m == null && req.getString("id") != null) {
                m = byEvent(req.getString("id"));
            }
            if (m == null && type.contains("scoreboard") && req.getString("leagueId") != null) {
                m = ofLeague(req.getString("leagueId"), String.valueOf(req.getString("seasonId")), basket, now);
            }
            if (m == null) {
                return Wire.err("1001", "暂无数据");
            }
            if (type.contains("Detail")) {
                return Wire.ok(detail(m, type, req.getString("cid")));
            }
            if (type.contains("ouZhi") || type.contains("yaPan") || type.contains("sxPan") || type.contains("standard")
                    || type.contains("letgoal") || type.contains("sxpan")) {
                return Wire.ok(odds(m, type));
            }
            if (type.contains("scoreboard")) {
                // the table's rows (type 1 all matches, 2 home matches, 3 away matches)
                int scope = "2".equals(req.getString("type")) ? 1 : "3".equals(req.getString("type")) ? 2 : 0;
                return Wire.list(table(m, now, scope).getJSONArray("rankings"));
            }
            return analysis(m, now);
        }
        return null;
    }

    /** GET answers under /race, /jcdata, /jcdataC, /matchAnalysis. */
    static JSONObject get(String path, JSONObject p) {
        long now = System.currentTimeMillis();
        if ("/lotType".equals(path)) {
            return inPlay(p.getString("lotType"), now);
        }
        if ("/matchNum".equals(path)) {
            // one in-play match with all its plays (InstantQuessPlayBean: odds by play, as text)
            Match x = byEvent(p.getString("matchNum"));
            if (x == null || x.basket || "4".equals(x.state(now))) {
                return Wire.err("20008", "本场比赛已结束竞猜");
            }
            JSONObject play = inPlayMatch(x, "", now);
            JSONObject odds = new JSONObject(new java.util.LinkedHashMap<String, Object>());
            for (String lotType : new String[]{"3020", "3021", "3022", "3028", "3027"}) {
                odds.put(lotType, new JSONArray(java.util.Collections.singletonList(inPlayMatch(x, lotType, now).getJSONObject("odds"))));
            }
            play.put("support", String.join(",", odds.keySet()));
            play.put("odds", odds.toJSONString());
            return Wire.ok(play);
        }
        if (path.startsWith("/race/")) {
            String r = path.substring("/race/".length());
            if (r.startsWith("jczq/against") || r.startsWith("jczq/gold/against") || r.startsWith("jclq/against")
                    || r.startsWith("jclq/gold/against") || r.endsWith("/against") && !r.startsWith("zc") && !r.startsWith("bjdc") && !r.startsWith("gyj")) {
                boolean basket = r.startsWith("jclq") || r.contains("lq");
                JSONArray days = new JSONArray();
                StringBuilder leagues = new StringBuilder();
                for (int d = 0; d <= 1; d++) {
                    JSONArray one = new JSONArray();
                    for (Match x : day(now, d, basket)) {
                        if (x.endTime() > now) {
                            one.add(basket ? basketball(x) : football(x, now));
                            if (leagues.indexOf(x.league) < 0) leagues.append(leagues.length() > 0 ? "," : "").append(x.league);
                        }
                    }
                    if (!one.isEmpty()) days.add(one);
                }
                JSONObject a = Wire.list(days);
                a.put("leagues", leagues.toString());
                return a;
            }
            if (r.startsWith("zc/against") || r.startsWith("bjdc/against")) {
                boolean bjdc = r.startsWith("bjdc");
                boolean sfgg = "5006".equals(p.getString("lotNo"));
                JSONArray list = new JSONArray();
                StringBuilder leagues = new StringBuilder();
                int n = "4003".equals(p.getString("lotNo")) ? 4 : "4004".equals(p.getString("lotNo")) ? 6 : r.startsWith("bjdc") ? 8 : 14;
                for (int i = 0; i < n; i++) {
                    Match x = new Match(dayStart(now, 1 + i / PER_DAY), i % PER_DAY, false);
                    JSONObject t = football(x, now);
                    t.put("teamId", String.valueOf(i + 1));
                    t.put("leagueName", x.league);
                    t.put("matchTime", Draws.time(x.start));
                    t.put("homeWinAvgOuPei", t.getString("v3"));
                    t.put("standoffAvgOuPei", t.getString("v1"));
                    t.put("guestWinAvgOuPei", t.getString("v0"));
                    t.put("letPoint", "-1");
                    if (leagues.indexOf(x.league) < 0) leagues.append(leagues.length() > 0 ? "," : "").append(x.league);
                    if (bjdc) {
                        // Beijing single: win/lose-pass and up-down-odd-even odds too, matches grouped by day
                        t.put("sf_v3", x.odd(1.6));
                        t.put("sf_v0", x.odd(2.1));
                        for (int k = 1; k <= 4; k++) t.put("sxds_v" + k, x.odd(3.0 + k / 2.0));
                        if (sfgg) t.put("matchTypeName", "足球");
                        if (i % PER_DAY == 0) list.add(new JSONArray());
                        ((JSONArray) list.get(list.size() - 1)).add(t);
                        continue;
                    }
                    list.add(t);
                }
                JSONObject a = Wire.list(list);
                // 胜负过关 (5006) lists its leagues by match type, as its filter reads them: {"足球":"英超,德甲"}
                a.put("leagues", sfgg ? Wire.obj("足球", leagues.toString()).toJSONString() : leagues.toString());
                return a;
            }
            if (r.startsWith("gyj/")) {
                // champion (3012): one team a row; champion and runner-up (3013): a pair of teams a row, "A,B";
                // raceState "2" = on sale. getAll also carries them under value.against with the stage timeline.
                // World Cup (getAll): "A,B" pairs, logos are image URLs; Euro Cup (against): "A—B" pairs of nations,
                // logos are the app's flag keys "1".."25", "x-y" for a pair.
                boolean pairs = "3013".equals(p.getString("lotNo")) || "3013".equals(p.getString("lotteryType"));
                boolean euro = r.startsWith("gyj/against");
                JSONArray list = new JSONArray();
                for (int i = 0; i < 8; i++) {
                    String[] names = euro ? EURO : TEAMS;
                    String team = pairs ? names[i] + (euro ? "—" : ",") + names[euro ? 7 - i : 15 - i] : names[i];
                    String logo = euro ? (pairs ? (i + 1) + "-" + (8 - i) : String.valueOf(i + 1))
                            : pairs ? StandInServer.base() + "/img/team/" + i + ".png," + StandInServer.base() + "/img/team/" + (15 - i) + ".png"
                            : StandInServer.base() + "/img/team/" + i + ".png";
                    list.add(Wire.obj("teamId", String.format("%02d", i + 1), "team", team, "matchTeam", team, "matchTeamLogo", logo,
                            "odds", String.format("%.2f", (pairs ? 8.5 : 3.5) + i * 2.25), "probability", (20 - 2 * i) + "%",
                            "supportRate", (30 - 3 * i) + "%", "state", "1", "raceState", "2"));
                }
                JSONObject a = Wire.list(list);
                if (r.startsWith("gyj/getAll")) {
                    JSONArray timeline = new JSONArray();
                    timeline.add(Wire.obj("groupName", "小组赛", "state", "1"));
                    timeline.add(Wire.obj("groupName", "淘汰赛", "state", "0"));
                    a.put("value", Wire.obj("against", list, "timeline", timeline));
                }
                return a;
            }
            // results: {type}/result, /resultNew, /matchResult, jczq/query
            boolean basket = r.startsWith("jclq") || r.startsWith("lq");
            JSONArray list = new JSONArray();
            StringBuilder leagues = new StringBuilder();
            String matchNum = p.getString("matchNum");
            String date = p.getString("date");
            // no date or match asked: the latest day whose matches have all finished (today once its last match ends, else yesterday)
            int[] offsets = date != null && !date.isEmpty() ? new int[]{offsetOf(date, now)} : matchNum != null ? new int[]{0, -1}
                    : new int[]{"4".equals(day(now, 0, basket).get(PER_DAY - 1).state(now)) ? 0 : -1};
            for (int offset : offsets) {
                for (Match x : day(now, offset, basket)) {
                    if ("4".equals(x.state(now)) && (matchNum == null || matchNum.endsWith(x.teamId))) {
                        JSONObject one = result(x, now);
                        if (r.endsWith("resultNew") || r.endsWith("matchResult")) {
                            one.put("matchResult", (basket ? basketResults(x, now) : playResults(x, now)).toJSONString());
                        }
                        list.add(one);
                        if (leagues.indexOf(x.league) < 0) leagues.append(leagues.length() > 0 ? "," : "").append(x.league);
                    }
                }
            }
            JSONObject a = Wire.list(list);
            a.put("leagues", leagues.toString());
            if (r.endsWith("resultNew") || r.endsWith("/result")) {
                // the results pages' date choices (the last week, "a;b;c"), the day listed chosen (1-based)
                StringBuilder dates = new StringBuilder();
                for (int d = -6; d <= 0; d++) {
                    dates.append(d > -6 ? ";" : "").append(new SimpleDateFormat("yyyy-MM-dd").format(new Date(dayStart(now, d))));
                }
                a.put("dateSelect", dates.toString());
                a.put("defaultIndex", String.valueOf(7 + offsets[0]));
            }
            if (r.endsWith("matchResult") && !list.isEmpty()) {
                a.put("value", ((JSONObject) list.get(0)).getString("matchResult"));
            }
            return a;
        }
        if (path.startsWith("/xid")) {
            // NBA text broadcast: each basket so far, newest last; xidTs sends what came after ts (a minute count)
            Match x = byEvent(p.getString("xid") == null ? "" : p.getString("xid"));
            if (x == null) {
                return Wire.err("1001", "暂无数据");
            }
            int played = x.played(now), since = path.startsWith("/xidTs") ? p.getIntValue("ts") : -1;
            JSONArray add = new JSONArray();
            // the app lists the baskets by eventId, newest first: ids count up with the minute of each basket,
            // and each carries the score just after it
            List<int[]> baskets = new ArrayList<>();
            for (int side = 0; side < 2; side++) {
                for (int m : side == 0 ? x.homeGoalMinutes : x.guestGoalMinutes) baskets.add(new int[] {m, side});
            }
            baskets.sort((a, b) -> a[0] - b[0]);
            int[] made = new int[2];
            for (int n = 0; n < baskets.size(); n++) {
                int m = baskets.get(n)[0], side = baskets.get(n)[1];
                made[side]++;
                if (m > played || m <= since) continue;
                add.add(Wire.obj("eventId", x.event + String.format("%03d", n), "quarter", String.valueOf(Math.min(4, 1 + (m - 1) / 12)),
                        "quarterLastTime", (12 - (m - 1) % 12) + ":00", "team", side == 0 ? x.homeTeam() : x.guestTeam(),
                        "isHome", side == 0 ? "1" : "2", "content", (side == 0 ? x.homeTeam() : x.guestTeam()) + "得分",
                        "homeScore", String.valueOf(Match.points(made[0])), "awayScore", String.valueOf(Match.points(made[1]))));
            }
            JSONObject a = Wire.ok("");
            a.put("resultAdd", add);
            a.put("resultRemove", new JSONArray());
            a.put("ts", String.valueOf(Math.max(0, played)));
            return a;
        }
        if (path.startsWith("/jcdata/")) {
            JSONObject a = jcdata(path.substring("/jcdata/".length()), p, now);
            if (a != null) {
                return a;
            }
        }
        if (path.startsWith("/jcdataC/getOrderMatchLive") || path.startsWith("/jcdata/")) {
            String events = p.getString("events") != null ? p.getString("events") : p.getString("event");
            JSONArray list = new JSONArray();
            if (events != null) {
                for (String e : events.split("[,;]")) {
                    Match x = byEvent(e.trim());
                    if (x != null) list.add(live(x, now));
                }
            } else if (path.startsWith("/jcdata/scoreList")) {
                for (Match x : day(now, 0, false)) list.add(live(x, now));
            }
            return Wire.list(list);
        }
        if (path.startsWith("/matchAnalysis/")) {
            Match x = byEvent(p.getString("matchId") == null ? "" : p.getString("matchId"));
            if (x == null) {
                return Wire.err("1001", "暂无数据");
            }
            return Wire.ok(basketAnalysis(path.substring("/matchAnalysis/".length()), x, p.getString("bid"), now));
        }
        return null;
    }

    /** The basketball analysis pages (matchAnalysisUrl): summary, records, rankings, bookmakers' odds and one bookmaker's odds. */
    private static JSONObject basketAnalysis(String name, Match x, String bid, long now) {
        int[] home = record(x, now, x.home, -1), guest = record(x, now, x.guest, -1), clash = record(x, now, x.home, x.guest);
        if (name.startsWith("getAnalysis")) {
            JSONObject a = Wire.obj("leagueName", x.league, "matchDate", Draws.time(x.start), "matacDate", Draws.time(x.start),
                    "homeName", x.homeTeam(), "awayName", x.guestTeam(), "homeConference", "", "awayConference", "",
                    "matchId", x.event, "id", x.event, "expect", x.day, "focus", "",
                    "homeLogo", StandInServer.base() + "/img/team/" + x.home + ".png",
                    "awayLogo", StandInServer.base() + "/img/team/" + x.guest + ".png");
            a.put("ideaRecommend", Wire.obj("battleHomewins", clash[0], "battleAwaywins", clash[1],
                    "standHomewins", home[0], "standHomeLossess", home[1], "standHomeWinPct", pct(home),
                    "standAwaywins", guest[0], "standAwayLossess", guest[1], "standAwayWinPct", pct(guest),
                    "homePointFor", perGame(home, 2), "homePointAgainst", perGame(home, 3), "awayPointFor", perGame(guest, 2), "awayPointAgainst", perGame(guest, 3)));
            // each side's part of the strength bar: its share of the two teams' win rates
            int hp = Integer.parseInt(pct(home)), gp = Integer.parseInt(pct(guest)), hs = hp + gp == 0 ? 50 : Math.round(100f * hp / (hp + gp));
            a.getJSONObject("ideaRecommend").fluentPut("homeStrength", String.valueOf(hs)).put("awayStrength", String.valueOf(100 - hs));
            JSONObject pl = Wire.obj("oddsStartHo", x.odd(1.4), "oddsStartAo", x.odd(2.2), "oddsNowHo", x.odd(1.45), "oddsNowAo", x.odd(2.15),
                    "rfStart", "-5.5", "rfNow", "-5.5", "rfStartHo", x.odd(1.7), "rfStartAo", x.odd(1.7), "rfNowHo", x.odd(1.72), "rfNowAo", x.odd(1.68),
                    "dxStart", "210.5", "dxNow", "210.5", "dxStartOo", x.odd(1.7), "dxStartUo", x.odd(1.7), "dxNowOo", x.odd(1.72), "dxNowUo", x.odd(1.68));
            // each side's chance (%) as its current odds imply it
            String[][] sides = {{"oddsHoPre", "oddsNowHo", "oddsAoPre", "oddsNowAo"}, {"rfHoPre", "rfNowHo", "rfAoPre", "rfNowAo"}, {"dxOoPre", "dxNowOo", "dxUoPre", "dxNowUo"}};
            for (String[] s : sides) {
                double one = 1 / pl.getDoubleValue(s[1]), other = 1 / pl.getDoubleValue(s[3]);
                pl.put(s[0], String.valueOf(Math.round(100 * one / (one + other))));
                pl.put(s[2], String.valueOf(100 - Math.round(100 * one / (one + other))));
            }
            // the arrows beside the current odds: each side's odds up or down since the start
            String[][] flags = {{"odds", "Ho"}, {"odds", "Ao"}, {"rf", "Ho"}, {"rf", "Ao"}, {"dx", "Oo"}, {"dx", "Uo"}};
            for (String[] f : flags) pl.put(f[0] + f[1] + "Flag", move(pl.getDoubleValue(f[0] + "Start" + f[1]), pl.getDoubleValue(f[0] + "Now" + f[1])));
            a.put("plAnalyse", pl);
            a.put("recommendation", Wire.obj("comment", x.homeTeam() + "近期状态更好", "sfforecast", home[0] >= guest[0] ? "主胜" : "客胜",
                    "rfsfforecast", "主胜", "dxfforecast", "大分", "sfcforecast", "主胜1-5"));
            a.put("lineupRecommend", Wire.obj("homeStarters", starters(x.homeTeam()), "homeSubstitute", new JSONArray(), "homeInjures", new JSONArray(),
                    "awayStarters", starters(x.guestTeam()), "awaySubstitute", new JSONArray(), "awayInjures", new JSONArray()));
            return a;
        }
        if (name.startsWith("getStandings")) {
            return Wire.obj("battleList", Wire.obj("list", games(x, now, x.home, x.guest),
                            "battleSummary", Wire.obj("homeBattleWins", clash[0], "homeBattleLossess", clash[1], "homeBattleWinPct", pct(clash))),
                    "futureList", Wire.obj("homeFutureMatches", future(x, x.home), "awayFutureMatches", future(x, x.guest)),
                    "standingList", Wire.obj("homeMatches", games(x, now, x.home, -1), "awayMatches", games(x, now, x.guest, -1),
                            "homeSummary", Wire.obj("StandHomeWins", String.valueOf(home[0]), "StandHomeLossess", String.valueOf(home[1]), "StandHomeWinPct", pct(home)),
                            "AwaySummary", Wire.obj("StandAwayWins", String.valueOf(guest[0]), "StandAwayLossess", String.valueOf(guest[1]), "StandAwayWinPct", pct(guest))));
        }
        if (name.startsWith("getRankingList")) {
            // the league's table of all matches, of home matches only and of away matches only
            JSONObject[] lists = new JSONObject[3];
            for (int scope = 0; scope < 3; scope++) {
                JSONArray rows = new JSONArray();
                for (Object o : table(x, now, scope).getJSONArray("rankings")) {
                    JSONObject r = (JSONObject) o;
                    rows.add(Wire.obj("teamName", r.getString("teamName"), "wins", r.getIntValue("win"), "lossess", r.getIntValue("lose"),
                            "winPct", r.getIntValue("matchCount") == 0 ? "0" : String.format("%.3f", r.getIntValue("win") / (double) r.getIntValue("matchCount")),
                            "conference", "东部"));
                }
                lists[scope] = Wire.obj("eastList", rows, "westList", new JSONArray());
            }
            return Wire.obj("rankingList", lists[0], "homeRankingList", lists[1], "awayRankingList", lists[2]);
        }
        // bookmakers' win / handicap / total odds, or (with bid) one bookmaker's odds through the day
        JSONArray simple = new JSONArray(), detail = new JSONArray();
        String[] companies = {"公司甲", "公司乙", "公司丙"};
        for (int i = 0; i < companies.length; i++) {
            double shift = i * 0.05;
            JSONObject odds = Wire.obj("bid", String.valueOf(i + 1), "name", companies[i], "startHO", x.odd(1.4 + shift), "nowHO", x.odd(1.45 + shift),
                    "startAO", x.odd(2.2 + shift), "nowAO", x.odd(2.15 + shift), "startHs", "-5.5", "nowHs", "-5.5",
                    "startZF", "210.5", "nowZF", "210.5", "startOO", x.odd(1.7 + shift), "nowOO", x.odd(1.72 + shift),
                    "startUO", x.odd(1.7 - shift), "nowUO", x.odd(1.68 - shift), "kelly", new JSONObject());
            // the list's arrows: each win and total (大/小) odds' move from its start to now
            simple.add(odds.fluentPut("hOFlag", move(odds.getDoubleValue("startHO"), odds.getDoubleValue("nowHO")))
                    .fluentPut("aOFlag", move(odds.getDoubleValue("startAO"), odds.getDoubleValue("nowAO")))
                    .fluentPut("oOFlag", move(odds.getDoubleValue("startOO"), odds.getDoubleValue("nowOO")))
                    .fluentPut("uOFlag", move(odds.getDoubleValue("startUO"), odds.getDoubleValue("nowUO"))));
        }
        // Kelly: each side's chance (the return rate over its odds) and index (its odds times the bookmakers' mean chance), named as the
        // app reads them for the odds asked (win f/s, handicap be/ab, total ab/be), guest or 大 side first
        String[] keys = name.startsWith("getRf") ? new String[]{"be", "ab"} : name.startsWith("getdx") ? new String[]{"ab", "be"} : new String[]{"f", "s"};
        String[] sides = name.startsWith("getdx") ? new String[]{"nowUO", "nowOO"} : new String[]{"nowAO", "nowHO"};
        double[] mean = new double[2];
        for (int pass = 0; pass < 2; pass++) {
            for (Object o : simple) {
                JSONObject row = (JSONObject) o;
                double[] odds = {row.getDoubleValue(sides[0]), row.getDoubleValue(sides[1])};
                double rate = 1 / (1 / odds[0] + 1 / odds[1]);
                for (int i = 0; i < 2; i++) {
                    mean[i] += pass == 0 ? rate / odds[i] / simple.size() : 0;
                    row.getJSONObject("kelly").put("prob_" + keys[i], Math.round(100 * rate / odds[i]) + "%");
                    row.getJSONObject("kelly").put("kelly_" + keys[i], String.format("%.2f", odds[i] * mean[i]));
                }
                row.getJSONObject("kelly").put("yield", Math.round(100 * rate) + "%");
            }
        }
        if (bid != null) {
            // the bookmaker's changes from its first to its current odds on the list: win and handicap odds (the list's HO/AO), total odds (OO/UO)
            JSONObject row = simple.getJSONObject((Integer.parseInt(bid) + 2) % 3);
            detail = changes(Wire.obj("name", row.get("name"), "ho", row.get("nowHO"), "ao", row.get("nowAO"), "rfhs", row.get("nowHs"),
                    "rfho", row.get("nowHO"), "rfao", row.get("nowAO"), "zf", row.get("nowZF"), "oo", row.get("nowOO"), "uo", row.get("nowUO")),
                    row, new String[]{"startHO", "startAO", "startHO", "startAO", "startOO", "startUO"},
                    x.start - 3600_000L, new String[]{"ts", "rfts", "zfts"}, "ho", "ao", "rfho", "rfao", "oo", "uo");
            // each change's arrows: its win odds up or down since the change before
            for (int i = 0; i < detail.size(); i++) {
                JSONObject c = detail.getJSONObject(i), before = detail.getJSONObject(Math.max(0, i - 1));
                c.fluentPut("hoflag", move(before.getDoubleValue("ho"), c.getDoubleValue("ho"))).put("aoFlag", move(before.getDoubleValue("ao"), c.getDoubleValue("ao")));
            }
        }
        return Wire.obj("matchId", x.event, "bid", bid, "oddsSimple", simple, "oddsDetail", detail);
    }

    /** One bookmaker's (cid) changes through the day, from its first to its current odds on the list (updated an hour before kick-off). */
    private static JSONArray detail(Match x, String type, String cid) {
        JSONArray changes = new JSONArray();
        for (Object o : odds(x, type)) {
            JSONObject it = (JSONObject) o;
            if (it.getString("cid").equals(cid)) {
                changes = changes(it, it, new String[]{"firstHomeWin", "firstGuestWin", "firstStandoff", "firstUpOdds", "firstDownOdds", "firstsp", "firstxp"},
                        x.start - 3600_000L, new String[]{"updateTime"}, "homeWin", "guestWin", "standoff", "upOdds", "downOdds", "sp", "xp");
            }
        }
        return changes;
    }

    /**
     * A bookmaker's odds through the day: six changes two hours apart, the first its first odds (firsts[k] of first for keys[k]),
     * the last (at last) its current odds (now), the ones between in even steps from the one to the other.
     */
    private static JSONArray changes(JSONObject now, JSONObject first, String[] firsts, long last, String[] times, String... keys) {
        JSONArray list = new JSONArray();
        for (int h = 10; h >= 0; h -= 2) {
            JSONObject it = (JSONObject) now.clone();
            for (int k = 0; k < keys.length; k++) {
                double from = first.getDoubleValue(firsts[k]);
                it.put(keys[k], String.format("%.2f", from + (now.getDoubleValue(keys[k]) - from) * (10 - h) / 10.0));
            }
            for (String t : times) it.put(t, Draws.time(last - h * 3600_000L));
            list.add(it);
        }
        return list;
    }

    /** Wins and losses of a team (against one other team, or all) in the generated history, and the points it scored and conceded. */
    private static int[] record(Match x, long now, int team, int other) {
        int[] wl = new int[4];
        for (Match y : history(x, now, team, other)) {
            long end = Long.MAX_VALUE;
            int own = y.home == team ? y.homeScore(end) : y.guestScore(end), opp = y.home == team ? y.guestScore(end) : y.homeScore(end);
            wl[own > opp ? 0 : 1]++;
            wl[2] += own;
            wl[3] += opp;
        }
        return wl;
    }

    /** Points (wl[i], a record's 2 scored or 3 conceded) per game, one decimal. */
    private static String perGame(int[] wl, int i) {
        return wl[0] + wl[1] == 0 ? "" : String.format("%.1f", wl[i] / (double) (wl[0] + wl[1]));
    }

    /** An odds' move from its start to now as the analysis arrows read it: 2 up, 0 down, 1 unchanged. */
    private static String move(double start, double now) {
        return now > start ? "2" : now < start ? "0" : "1";
    }

    /** NFactor: the shares of win, draw and loss in percent and the result it leans to. */
    private static JSONObject factor(double win, double draw, double loss, String letBall) {
        double all = win + draw + loss;
        if (all == 0) return Wire.obj("winPer", "--", "drawPer", "--", "lossPer", "--", "prefer", "--", "letBall", letBall);
        return Wire.obj("winPer", Math.round(100 * win / all) + "%", "drawPer", Math.round(100 * draw / all) + "%",
                "lossPer", Math.round(100 * loss / all) + "%", "letBall", letBall,
                "prefer", win >= draw && win >= loss ? "胜" : draw >= loss ? "平" : "负");
    }

    /** A win rate in percent, without the sign (the screens add it). */
    private static String pct(int[] wl) {
        return wl[0] + wl[1] == 0 ? "0" : String.valueOf(100 * wl[0] / (wl[0] + wl[1]));
    }

    /** LqBattleMBean rows: a team's games (against one other team, or all). */
    private static JSONArray games(Match x, long now, int team, int other) {
        JSONArray list = new JSONArray();
        for (Match y : history(x, now, team, other)) {
            long end = Long.MAX_VALUE;
            int h = y.homeScore(end), g = y.guestScore(end);
            list.add(Wire.obj("league", y.league, "scheduled", Draws.time(y.start), "homeName", y.homeTeam(), "awayName", y.guestTeam(),
                    "homeScore", String.valueOf(h), "awayScore", String.valueOf(g), "diffScore", String.valueOf(h - g), "sumScore", String.valueOf(h + g)));
        }
        return list;
    }

    /** LqLineUpPersonalBean rows: five starters. */
    private static JSONArray starters(String team) {
        JSONArray list = new JSONArray();
        String[] positions = {"控球后卫", "得分后卫", "小前锋", "大前锋", "中锋"};
        for (int i = 0; i < positions.length; i++) list.add(Wire.obj("lastName", team + (i + 1) + "号", "primaryPosition", positions[i]));
        return list;
    }

    /** The live-score pages and the match analysis tabs (jcDataUrlB): lists in result, analysis pages in value. */
    private static JSONObject jcdata(String name, JSONObject p, long now) {
        String lottid = p.getString("lottid") == null || p.getString("lottid").isEmpty() ? "6" : p.getString("lottid");
        if (name.startsWith("scoreList")) {
            // the dates run newest first (the app's "previous day" moves to a higher index): days for jczq (6) with
            // today the default, issues (yyyyMMdd) ending with the current one for the pools
            String expect = p.getString("expect") != null ? p.getString("expect") : p.getString("zclc");
            boolean days = "6".equals(lottid);
            JSONArray dates = new JSONArray();
            for (int d = days ? 1 : 0; d >= -2 + (days ? 1 : 0); d--) {
                dates.add(new SimpleDateFormat(days ? "yyyy-MM-dd" : "yyyyMMdd").format(new Date(dayStart(now, d))));
            }
            JSONArray list = new JSONArray();
            StringBuilder leagues = new StringBuilder();
            for (Match x : day(now, offsetOf(expect, now), false)) {
                JSONObject o = live(x, now);
                o.put("lottid", lottid);
                list.add(o);
                if (leagues.indexOf(x.league) < 0) leagues.append(leagues.length() > 0 ? "," : "").append(x.league);
            }
            JSONObject a = Wire.list(list);
            a.put("date", String.join(";", dates.toJavaList(String.class)));
            a.put("leagues", leagues.toString());
            a.put("defaultIndex", days ? "1" : "0");
            a.put("current", "0");
            return a;
        }
        if (name.startsWith("ycScoreListByEvents")) {
            // the followed matches, one group per lottery (jcLottery, bdLottery, sfcLottery, zcLottery)
            JSONArray groups = new JSONArray();
            String[][] keys = {{"jcLottery", "6"}, {"bdLottery", "5"}, {"sfcLottery", "1"}, {"zcLottery", "8"}};
            for (String[] k : keys) {
                JSONArray group = new JSONArray();
                for (String e : (p.getString(k[0]) == null ? "" : p.getString(k[0])).split(",")) {
                    Match x = byEvent(e.trim());
                    if (x != null) {
                        JSONObject o = live(x, now);
                        o.put("lottid", k[1]);
                        group.add(o);
                    }
                }
                if (!group.isEmpty()) groups.add(group);
            }
            return Wire.list(groups);
        }
        Match x = byEvent(p.getString("event") == null ? "" : p.getString("event"));
        if (x == null || !name.matches("(clasli|scoreLive|league|odds|handicap|betfair|betfairRanking|oddsDetail|handicapDetail|sizeDetail).*")) {
            return null;
        }
        JSONObject v;
        if (name.startsWith("clasli")) {
            JSONArray rankings = table(x, now).getJSONArray("rankings");
            v = Wire.obj("homeName", x.homeTeam(), "awayName", x.guestTeam(), "homeId", String.valueOf(x.home), "awayId", String.valueOf(x.guest),
                    "leagueName", x.league, "matchTime", Draws.time(x.start), "state", x.state(now), "progressedTime", live(x, now).getString("progressedTime"),
                    "score", x.homeScore(now) + ":" + x.guestScore(now), "season", x.day.substring(0, 4), "round", "第" + (1 + x.start / 86_400_000L % 30) + "轮",
                    "homeRank", rank(rankings, x.homeTeam()), "awayRank", rank(rankings, x.guestTeam()),
                    "homeHomeRank", rank(table(x, now, 1).getJSONArray("rankings"), x.homeTeam()), "awayAwayRank", rank(table(x, now, 2).getJSONArray("rankings"), x.guestTeam()),
                    "homeLogo", StandInServer.base() + "/img/team/" + x.home + ".png", "awayLogo", StandInServer.base() + "/img/team/" + x.guest + ".png");
            v.put("homeRecent", records(x, now, x.home, -1));
            v.put("awayRecent", records(x, now, x.guest, -1));
            v.put("hisClash", records(x, now, x.home, x.guest));
            // the same as counts (AgainstDataBean, the betting list's inline analysis), with the average odds
            for (String c : new String[]{"homeRecent", "awayRecent", "hisClash"}) {
                int[] wdl = new int[3];
                for (Object o : v.getJSONArray(c)) {
                    int code = ((JSONObject) o).getIntValue("result");   // the home side's: 0 won, 1 drawn, 2 lost
                    wdl[code == 1 ? 1 : (code == 0) == "1".equals(((JSONObject) o).getString("isHome")) ? 0 : 2]++;
                }
                v.put(c + "Win", String.valueOf(wdl[0]));
                v.put(c + "Draw", String.valueOf(wdl[1]));
                v.put(c + "Loss", String.valueOf(wdl[2]));
            }
            v.put("homeWinAvg", x.odd(1.5));
            v.put("standoffAvg", x.odd(3.0));
            v.put("guestWinAvg", x.odd(3.5));
            v.putAll(BetHandler.shares(StandInServer.STORE, x));   // the users' bet shares on the match
            v.put("homeFuture", future(x, x.home));
            v.put("awayFuture", future(x, x.guest));
            v.put("lineUpInfo", new JSONObject());
            v.put("diffTypePlayerAveInfo", new JSONObject());
            squad(v, x.home, x.homeTeam(), true);
            squad(v, x.guest, x.guestTeam(), false);
            v.put("formationMessage", Wire.obj("isOrNot", "1", "hFormationFlag", "1", "vFormationFlag", "1", "homeFormationStr", "4-4-2", "visitFormationStr", "4-4-2",
                    "homeFormation", FORMATION, "visitFormation", FORMATION));
        } else if (name.startsWith("scoreLive")) {
            JSONArray events = new JSONArray();
            int played = x.played(now);
            for (int m : x.homeGoalMinutes) if (m <= played) events.add(Wire.obj("happenTime", m + "'", "homeEvent", "1", "homeInfo", x.homeTeam() + "进球"));
            for (int m : x.guestGoalMinutes) if (m <= played) events.add(Wire.obj("happenTime", m + "'", "guestEvent", "1", "guestInfo", x.guestTeam() + "进球"));
            JSONObject live = live(x, now);
            v = Wire.obj("state", x.state(now), "score", x.homeScore(now) + ":" + x.guestScore(now), "progressedTime", live.getString("progressedTime"),
                    "events", events, "technic", technic(x, now));
        } else if (name.startsWith("league")) {
            v = Wire.obj("leagueId", String.valueOf(x.league.hashCode() & 0xffff), "leagueName", x.league, "season", x.day.substring(0, 4), "kind", "1");
            // the whole table, the home-only and away-only tables, and the table of each team's last six matches
            String[] boards = {"scoreBoard", "homeScoreBoard", "awayScoreBoard", "recentMatch"};
            for (int i = 0; i < boards.length; i++) {
                JSONArray board = new JSONArray();
                for (Object o : table(x, now, i).getJSONArray("rankings")) {
                    JSONObject r = (JSONObject) o;
                    board.add(Wire.obj("ranking", r.getString("ranking"), "teamName", r.getString("teamName"), "matchCount", r.getString("matchCount"),
                            "win", r.getString("win"), "standoff", r.getString("standoff"), "lose", r.getString("lose"), "integral", r.getString("integral"),
                            "goalBall", r.getString("goalBall"), "lossBall", r.getString("lossBall"), "type", "0"));
                }
                v.put(boards[i], board);
            }
        } else if (name.startsWith("oddsDetail") || name.startsWith("handicapDetail") || name.startsWith("sizeDetail")) {
            JSONArray rows = detail(x, name, p.getString("cid"));
            int cid = Math.max(1, p.getIntValue("cid"));
            v = Wire.obj("oddsDetails", rows, "handicapDetails", rows, "sizeHandicapDetails", rows);
            // same odds ("同赔"): past matches opened (first) or standing now at about these odds, and how they ended
            JSONObject first = sameOdds(x, cid, true), current = sameOdds(x, cid, false);
            v.put("firstSameOdds", first);
            v.put("sameOdds", current);
            JSONArray changes = new JSONArray();
            changes.add(Wire.obj("pk", String.valueOf(cid), "changeTime", Draws.time(x.start - 10 * 3600_000L), "intervalHours", "10",
                    "winPer", first.getString("winCountPer"), "drawPer", first.getString("drawCountPer"), "lossPer", first.getString("lossCountPer"),
                    "winPerMark", mark(first, current, "winCountPer"), "drawPerMark", mark(first, current, "drawCountPer"),
                    "lossPerMark", mark(first, current, "lossCountPer")));
            v.put("changes", changes);
        } else if (name.startsWith("odds") || name.startsWith("handicap")) {
            JSONArray kellys = new JSONArray();
            for (Object o : odds(x, name)) {
                JSONObject c = (JSONObject) o;
                c.put("type", name.startsWith("odds") ? "0" : "1");
                c.put("bsort", c.getString("cid"));
                c.put("selected", "1".equals(c.getString("cid")) ? "1" : "0");
                c.put("kelly_s", x.odd(0.9));
                c.put("kelly_p", x.odd(0.92));
                c.put("kelly_f", x.odd(0.94));
                c.put("yield", "94%");
                // the over/under columns (OddsKellyBean's sp/pk/xp) and each side's chance (0.94 / odds)
                c.put("firstsp", c.getString("firstBig"));
                c.put("firstpk", c.getString("firstGoal"));
                c.put("firstxp", c.getString("firstSmall"));
                c.put("sp", c.getString("big"));
                c.put("pk", c.getString("goal"));
                c.put("xp", c.getString("small"));
                for (String[] k : new String[][]{{"prob_s", "homeWin"}, {"prob_p", "standoff"}, {"prob_f", "guestWin"},
                        {"prob_sp", "upOdds"}, {"prob_xp", "downOdds"}}) {
                    c.put(k[0], Math.round(94 / (k[1].endsWith("Odds") ? 1 + Double.parseDouble(c.getString(k[1])) : Double.parseDouble(c.getString(k[1])))) + "%");
                }
                c.put("kelly_sp", x.odd(0.91));
                c.put("kelly_xp", x.odd(0.93));
                kellys.add(c);
            }
            v = name.startsWith("odds") ? Wire.obj("oddsKellys", kellys) : Wire.obj("handicapOdds", kellys, "sizeHandicap", kellys);
            if (name.startsWith("handicap")) {
                // OuYaTransitionBean: the JC odds now, each bookmaker's handicap changes ("name-cid" keys)
                JSONArray names = new JSONArray(), perCompany = new JSONArray();
                for (Object o : kellys) {
                    JSONObject c = (JSONObject) o;
                    names.add(c.getString("companyName") + "-" + c.getString("cid"));
                    JSONArray changes = new JSONArray();
                    for (int h = 3; h >= 1; h--) {
                        changes.add(Wire.obj("pk", c.getString("goalName"), "homeWin", x.odd(0.85 + h * 0.01 + c.getIntValue("cid") * 0.05),
                                "awayWin", x.odd(0.95 - h * 0.01)));
                    }
                    perCompany.add(changes);
                }
                v.put("transfer", Wire.obj("fixedodds", "-1", "jcWinNow", x.odd(1.5), "jcDrawNow", x.odd(3.0), "jcLossNow", x.odd(3.5),
                        "changeHc", perCompany.get(0), "bnamAndId", names, "perChangeHC", perCompany));
            }
        } else if (name.startsWith("betfairRanking")) {
            JSONArray rows = new JSONArray();
            for (int d = 0; d <= 1; d++) {
                for (Match y : day(now, d, false)) {
                    rows.add(Wire.obj("ranking", String.valueOf(rows.size() + 1), "homeName", y.homeTeam(), "awayName", y.guestTeam(),
                            "transVolume", String.valueOf(100000 - rows.size() * 7000), "bankerOptions", "胜"));
                }
            }
            v = Wire.obj("transRanking", rows, "profitRanking", rows, "deficitRanking", rows,
                    "transDepict", "交易量排行", "profitDepict", "庄家盈利排行", "deficitDepict", "庄家亏损排行");
        } else {
            v = Wire.obj("ranking", "第" + (1 + x.home % 8) + "名", "text", x.homeTeam() + "对" + x.guestTeam() + "的必发交易",
                    "win", Wire.obj("lastOdds", x.odd(1.5), "amount", "52000", "per", "52%", "winLoss", "-1200"),
                    "draw", Wire.obj("lastOdds", x.odd(3.0), "amount", "28000", "per", "28%", "winLoss", "800"),
                    "loss", Wire.obj("lastOdds", x.odd(3.5), "amount", "20000", "per", "20%", "winLoss", "400"));
            // the several-factor comparison: meetings, the bookmakers' odds (人气), the trade above, the JC odds
            int[] met = new int[3];
            for (Match y : history(x, now, x.home, x.guest)) {
                int own = y.home == x.home ? y.homeScore(Long.MAX_VALUE) : y.guestScore(Long.MAX_VALUE);
                int opp = y.home == x.home ? y.guestScore(Long.MAX_VALUE) : y.homeScore(Long.MAX_VALUE);
                met[own > opp ? 0 : own == opp ? 1 : 2]++;
            }
            JSONObject first = (JSONObject) odds(x, "odds").get(0);
            v.put("clash", factor(met[0], met[1], met[2], "0"));
            v.put("hot", factor(1 / Double.parseDouble(first.getString("homeWin")), 1 / Double.parseDouble(first.getString("standoff")),
                    1 / Double.parseDouble(first.getString("guestWin")), "0"));
            v.put("trade", factor(52000, 28000, 20000, "0"));
            v.put("odds", factor(1 / Double.parseDouble(x.odd(1.5)), 1 / Double.parseDouble(x.odd(3.0)), 1 / Double.parseDouble(x.odd(3.5)), "-1"));
        }
        charts(name, x, now, v);
        JSONObject a = Wire.ok("");
        a.put("value", v);
        return a;
    }

    /**
     * The analysis heads' charts, from the generated results and the bookmakers' odds: 对阵's form of both teams (AgainstDataBean),
     * 赛事's league shares, goals and commonest results this season and last (MatchDataBean), 欧赔's odds (OuPeiData), 亚盘's
     * handicap wins, big games and runs of handicap wins of both teams (YaPanData).
     */
    private static void charts(String name, Match x, long now, JSONObject v) {
        if (name.startsWith("clasli")) {
            int[] home = tally(x, x.home, 1, 6), guest = tally(x, x.guest, 2, 6), homeAll = tally(x, x.home, 0, 10), guestAll = tally(x, x.guest, 0, 10);
            v.put("homeAway", Wire.obj("type", "1", "chartTitle", "近6场主客场战绩", "redState", x.homeTeam() + " 主场", "blueState", x.guestTeam() + " 客场",
                    "homeTop", String.valueOf(home[0]), "homeMid", String.valueOf(home[1]), "homeBottom", String.valueOf(home[2]),
                    "guestTop", String.valueOf(guest[0]), "guestMid", String.valueOf(guest[1]), "guestBottom", String.valueOf(guest[2])));
            v.put("recentResult", Wire.obj("type", "2", "chartTitle", "近10场战绩", "redState", x.homeTeam(), "blueState", x.guestTeam(),
                    "homeTop", String.valueOf(homeAll[0]), "homeMid", String.valueOf(homeAll[1]), "homeBottom", String.valueOf(homeAll[2]),
                    "guestTop", String.valueOf(guestAll[0]), "guestMid", String.valueOf(guestAll[1]), "guestBottom", String.valueOf(guestAll[2])));
            JSONObject tech = Wire.obj("chartType", "3");
            for (int[] t : new int[][]{homeAll, guestAll}) {
                String side = t == homeAll ? "home" : "away";
                tech.put(side + "AvgShoot", t[3] == 0 ? "" : String.format("%.1f", t[6] / (double) t[3]));
                tech.put(side + "AvgGoal", t[3] == 0 ? "" : String.format("%.1f", t[4] / (double) t[3]));
                tech.put(side + "AvgLoss", t[3] == 0 ? "" : String.format("%.1f", t[5] / (double) t[3]));
                tech.put(side + "Text", t[4] > t[5] ? "进球多于失球" : t[4] < t[5] ? "失球多于进球" : "进失球持平");
            }
            v.put("recentTech", tech);
        } else if (name.startsWith("league")) {
            JSONObject spf = new JSONObject(), goal = new JSONObject(), other = new JSONObject();
            season(x, now, -1, "", "本赛季", spf, goal, other);
            season(x, now, -31, "l", "上赛季", spf, goal, other);
            v.put("spf", spf);
            v.put("goal", goal);
            v.put("other", other);
        } else if (name.startsWith("odds") && !name.startsWith("oddsDetail")) {
            // each company's chances (1 / odds, over their sum) and moves from its first odds to now; the mean odds through the day
            String[] first = {"firstHomeWin", "firstStandoff", "firstGuestWin"}, last = {"homeWin", "standoff", "guestWin"};
            String[] words = {"主胜", "平局", "客胜"}, keys = {"win", "draw", "loss"};
            JSONArray companies = odds(x, name);
            double[] was = new double[3], is = new double[3], mean0 = new double[3], mean1 = new double[3];
            int[] rise = new int[3], fall = new int[3];
            for (Object o : companies) {
                JSONObject c = (JSONObject) o;
                double sum0 = 0, sum1 = 0;
                for (int k = 0; k < 3; k++) {
                    sum0 += 1 / c.getDoubleValue(first[k]);
                    sum1 += 1 / c.getDoubleValue(last[k]);
                }
                for (int k = 0; k < 3; k++) {
                    double a = c.getDoubleValue(first[k]), b = c.getDoubleValue(last[k]);
                    was[k] += 100 / a / sum0 / companies.size();
                    is[k] += 100 / b / sum1 / companies.size();
                    mean0[k] += a / companies.size();
                    mean1[k] += b / companies.size();
                    if (b > a) rise[k]++;
                    if (b < a) fall[k]++;
                }
            }
            int most = is[0] >= is[1] && is[0] >= is[2] ? 0 : is[1] >= is[2] ? 1 : 2, falls = fall[0] >= fall[1] && fall[0] >= fall[2] ? 0 : fall[1] >= fall[2] ? 1 : 2;
            JSONObject probability = Wire.obj("judgement", "各公司即时赔率看好" + words[most]), change = Wire.obj("chartType", "3");
            String[] times = new String[6], lines = new String[3];
            for (int k = 0; k < 3; k++) {
                long a = Math.round(was[k]), b = Math.round(is[k]);
                probability.fluentPut(keys[k], words[k]).fluentPut(keys[k] + "Per", b + "%").fluentPut(keys[k] + "Mark", b > a ? "1" : b < a ? "2" : "0");
                change.fluentPut(keys[k] + "Rise", String.valueOf(rise[k])).fluentPut(keys[k] + "Fall", String.valueOf(fall[k]));
                StringBuilder line = new StringBuilder();
                for (int i = 0; i <= 5; i++) line.append(i > 0 ? "," : "").append(String.format("%.2f", mean0[k] + (mean1[k] - mean0[k]) * i / 5));
                lines[k] = line.toString();
            }
            change.put("judgement", fall[falls] == 0 ? "各公司赔率均未下调" : "下调" + words[falls] + "赔率的公司最多，共" + fall[falls] + "家");
            for (int i = 0; i <= 5; i++) times[i] = Draws.time(x.start - 3600_000L - (10 - 2 * i) * 3600_000L).substring(11, 16);
            double top = 0;
            for (int k = 0; k < 3; k++) top = Math.max(top, Math.max(mean0[k], mean1[k]));
            StringBuilder y = new StringBuilder("0");
            for (int i = 1; i <= Math.ceil(top); i++) y.append(",").append(i);
            v.put("oddVolume", Wire.obj("title", "平均赔率走势（红 主胜 蓝 平局 绿 客胜）", "x", String.join(",", times), "y", y.toString(),
                    "win", lines[0], "draw", lines[1], "loss", lines[2]));
            v.put("probability", probability);
            v.put("oddsChange", change);
        } else if (name.startsWith("handicap") && !name.startsWith("handicapDetail")) {
            // each team's last ten at the lists' lines (半球: the home side gives half a goal; 2.5 goals), and its runs of handicap wins
            int[] home = handicaps(x, x.home, 10), guest = handicaps(x, x.guest, 10);
            v.put("winHandicap", Wire.obj("type", "1", "homeWinPer", percent(home[1], home[0]), "awayWinPer", percent(guest[1], guest[0]),
                    "homeMatchTotal", x.homeTeam() + " " + home[0] + "场赢盘" + home[1] + "场", "awayMatchTotal", x.guestTeam() + " " + guest[0] + "场赢盘" + guest[1] + "场",
                    "judgement", compare(x, home[1] * guest[0], guest[1] * home[0], "赢盘率")));
            v.put("bigball", Wire.obj("type", "2", "rHomeRate", percent(home[2], home[0]), "rGuestRate", percent(guest[2], guest[0]),
                    "rHomeState", x.homeTeam() + " " + home[0] + "场大球" + home[2] + "场", "rGuestState", x.guestTeam() + " " + guest[0] + "场大球" + guest[2] + "场",
                    "rJudgement", compare(x, home[2] * guest[0], guest[2] * home[0], "大球率")));
            v.put("maxWin", Wire.obj("type", "4", "homeNow", String.valueOf(home[3]), "homeMax", String.valueOf(home[4]),
                    "awayNow", String.valueOf(guest[3]), "awayMax", String.valueOf(guest[4])));
        }
    }

    /**
     * A team's games of the 60 days before x, newest first, at the Asian lines: of its last n the games, handicap wins (at 半球 the
     * home side wins it by winning, the guest by not losing) and games over 2.5 goals; then its current run of handicap wins and its
     * longest in those days.
     */
    private static int[] handicaps(Match x, int team, int n) {
        int[] t = new int[5];
        int run = 0;
        boolean current = true;
        for (int d = -1; d >= -60; d--) {
            for (Match y : day(x.start, d, false)) {
                if (y.home != team && y.guest != team) continue;
                long end = Long.MAX_VALUE;
                int own = y.home == team ? y.homeScore(end) : y.guestScore(end), opp = y.home == team ? y.guestScore(end) : y.homeScore(end);
                boolean won = y.home == team ? own > opp : own >= opp;
                if (t[0] < n) {
                    t[0]++;
                    t[1] += won ? 1 : 0;
                    t[2] += own + opp > 2 ? 1 : 0;
                }
                current = current && won;
                t[3] += current ? 1 : 0;
                run = won ? run + 1 : 0;
                t[4] = Math.max(t[4], run);
            }
        }
        return t;
    }

    /** A share in whole percent, "60%"; of none, "". */
    private static String percent(int part, int all) {
        return all == 0 ? "" : Math.round(100.0 * part / all) + "%";
    }

    /** Which team's rate is higher (home and guest given as cross products of their counts), in words. */
    private static String compare(Match x, long home, long guest, String what) {
        return home == guest ? "两队近期" + what + "相同" : (home > guest ? x.homeTeam() : x.guestTeam()) + "近期" + what + "高于" + (home > guest ? x.guestTeam() : x.homeTeam());
    }

    /**
     * A team's last n games of the 60 days before x (where: 0 all, 1 home only, 2 away only): won, drawn, lost, games, goals for,
     * goals against, shots.
     */
    private static int[] tally(Match x, int team, int where, int n) {
        int[] t = new int[7];
        for (int d = -1; d >= -60 && t[3] < n; d--) {
            for (Match y : day(x.start, d, false)) {
                if (t[3] < n && (where != 2 && y.home == team || where != 1 && y.guest == team)) {
                    long end = Long.MAX_VALUE;
                    int own = y.home == team ? y.homeScore(end) : y.guestScore(end), opp = y.home == team ? y.guestScore(end) : y.homeScore(end);
                    t[own > opp ? 0 : own == opp ? 1 : 2]++;
                    t[3]++;
                    t[4] += own;
                    t[5] += opp;
                    t[6] += Integer.parseInt(technic(y, end).getString("shootCount").split(":")[y.home == team ? 0 : 1]);
                }
            }
        }
        return t;
    }

    /**
     * A league's 30 days from the day from on (-1: the table's season, -31: the one before it) into the 赛事 charts, under keys
     * with prefix p: home wins, draws and losses in percent, goals per match, and the commonest half/full result, score and goal
     * count, as "result-share" ("a,b-share" for a tie: together).
     */
    private static void season(Match x, long now, int from, String p, String label, JSONObject spf, JSONObject goal, JSONObject other) {
        int[] n = new int[6];
        java.util.Map<String, Integer> halfFull = new java.util.LinkedHashMap<>(), scores = new java.util.LinkedHashMap<>(), goals = new java.util.LinkedHashMap<>();
        String[] words = {"胜", "平", "负"};
        for (int d = from; d > from - 30; d--) {
            for (Match y : day(now, d, false)) {
                if (!y.league.equals(x.league)) continue;
                long end = Long.MAX_VALUE;
                int h = y.homeScore(end), g = y.guestScore(end), hh = y.goals(y.homeGoalMinutes, 45), hg = y.goals(y.guestGoalMinutes, 45);
                n[h > g ? 0 : h == g ? 1 : 2]++;
                n[3]++;
                n[4] += h;
                n[5] += g;
                halfFull.merge(words[hh > hg ? 0 : hh == hg ? 1 : 2] + "+" + words[h > g ? 0 : h == g ? 1 : 2], 1, Integer::sum);
                scores.merge(h + ":" + g, 1, Integer::sum);
                goals.merge((h + g) + "球", 1, Integer::sum);
            }
        }
        String[] spfKeys = {"winPer", "drawPer", "lossPer"}, goalKeys = {"goalAvg", "goalHomeAvg", "goalAwayAvg"};
        int[] goalSums = {n[4] + n[5], n[4], n[5]};
        for (JSONObject chart : new JSONObject[]{spf, goal, other}) chart.put(key(p, "season"), label);
        spf.put(key(p, "count"), n[3] + "场");
        goal.put(key(p, "count"), n[3] + "场");
        for (int k = 0; k < 3; k++) {
            spf.put(key(p, spfKeys[k]), n[3] == 0 ? "" : Math.round(100.0 * n[k] / n[3]) + "%");
            goal.put(key(p, goalKeys[k]), n[3] == 0 ? "" : String.format("%.1f", goalSums[k] / (double) n[3]));
        }
        other.put(key(p, "halfAllResultAndPer"), commonest(halfFull, n[3]));
        other.put(key(p, "scoresAndPer"), commonest(scores, n[3]));
        other.put(key(p, "goalsAndPer"), commonest(goals, n[3]));
    }

    /** A chart key with its prefix: winPer, or lWinPer for the season before. */
    private static String key(String p, String k) {
        return p.isEmpty() ? k : p + Character.toUpperCase(k.charAt(0)) + k.substring(1);
    }

    /** The commonest of counted results and its share of all, "a-21%"; tied ones together, "a,b-42%"; none, "". */
    private static String commonest(java.util.Map<String, Integer> counts, int all) {
        int top = counts.values().stream().max(Integer::compare).orElse(0), n = 0;
        List<String> most = new ArrayList<>();
        for (java.util.Map.Entry<String, Integer> e : counts.entrySet()) {
            if (e.getValue() == top) {
                most.add(e.getKey());
                n += top;
            }
        }
        return all == 0 ? "" : String.join(",", most) + "-" + Math.round(100.0 * n / all) + "%";
    }

    /**
     * SameOddsBean: the football matches of the last 200 days whose home-win odds were within 0.05 of this match's, at
     * this company (counts) and at any of the three (all counts), with how they ended; first = the opening odds.
     */
    private static JSONObject sameOdds(Match x, int cid, boolean first) {
        double[] base = first ? new double[]{1.5, 3.0, 3.5} : new double[]{1.45, 3.05, 3.6};
        double target = Double.parseDouble(x.odd(base[0] + cid * 0.05));
        int[] own = new int[3], all = new int[3];
        for (int d = -1; d >= -200; d--) {
            for (Match y : day(x.start, d, false)) {
                long end = Long.MAX_VALUE;
                int result = y.homeScore(end) > y.guestScore(end) ? 0 : y.homeScore(end) == y.guestScore(end) ? 1 : 2;
                boolean any = false;
                for (int c = 1; c <= 3; c++) {
                    boolean same = Math.abs(Double.parseDouble(y.odd(base[0] + c * 0.05)) - target) <= 0.05;
                    if (same && c == cid) own[result]++;
                    any |= same;
                }
                if (any) all[result]++;
            }
        }
        int ownSum = Math.max(1, own[0] + own[1] + own[2]), allSum = Math.max(1, all[0] + all[1] + all[2]);
        JSONObject o = Wire.obj("hc", "半球", "win", x.odd(base[0] + cid * 0.05), "draw", x.odd(base[1] + cid * 0.05), "loss", x.odd(base[2] + cid * 0.05));
        String[] names = {"win", "draw", "loss"};
        for (int k = 0; k < 3; k++) {
            o.put(names[k] + "Per", 100 * own[k] / ownSum + "%");
            o.put(names[k] + "Count", String.valueOf(own[k]));
            o.put(names[k] + "CountPer", 100 * own[k] / ownSum + "%");
            o.put(names[k] + "AllCount", String.valueOf(all[k]));
            o.put(names[k] + "AllCountPer", 100 * all[k] / allSum + "%");
        }
        o.put("thronghputCount", String.valueOf(own[0] + own[1] + own[2]));
        o.put("thronghputPer", 100 * own[0] / ownSum + "%");
        o.put("thronghputAllCount", String.valueOf(all[0] + all[1] + all[2]));
        o.put("thronghputAllPer", 100 * all[0] / allSum + "%");
        String[] words = {"主胜", "平局", "主负"};
        o.put("judgement", "该公司同赔多为" + words[own[0] >= own[1] && own[0] >= own[2] ? 0 : own[1] >= own[2] ? 1 : 2]);
        o.put("allJudgement", "全部公司同赔多为" + words[all[0] >= all[1] && all[0] >= all[2] ? 0 : all[1] >= all[2] ? 1 : 2]);
        return o;
    }

    /** How a conversion rate moved from the opening odds to now: 上移, 下移 or 持平. */
    private static String mark(JSONObject first, JSONObject now, String key) {
        int a = Integer.parseInt(first.getString(key).replace("%", "")), b = Integer.parseInt(now.getString(key).replace("%", ""));
        return b > a ? "上移" : b < a ? "下移" : "持平";
    }

    /** MatchRecordBean rows: a team's recent results, or its meetings with another team. Results are the home side's
     *  (0 won, 1 drawn, 2 lost), half and full time; hType and aType mark x's home (1) and guest (2) team. */
    private static JSONArray records(Match x, long now, int team, int other) {
        JSONArray list = new JSONArray();
        for (Match y : history(x, now, team, other)) {
            JSONObject it = item(y, team);
            int h = y.homeScore(Long.MAX_VALUE), g = y.guestScore(Long.MAX_VALUE), hh = y.goals(y.homeGoalMinutes, 45), gh = y.goals(y.guestGoalMinutes, 45);
            list.add(Wire.obj("homeName", y.homeTeam(), "awayName", y.guestTeam(), "leagueName", y.league, "matchTime", Draws.time(y.start),
                    "score", it.getString("score"), "halfScore", it.getString("halfResult"), "result", h > g ? "0" : h == g ? "1" : "2",
                    "halfResult", hh > gh ? "0" : hh == gh ? "1" : "2", "hType", side(x, y.home), "aType", side(x, y.guest),
                    "line", "-1", "oddsResult", h - 1 > g ? "赢" : h - 1 == g ? "走" : "输",   // the home side's result at the list's letPoint
                    "isHome", y.home == team ? "1" : "0", "isCurrLeague", y.league.equals(x.league) ? "1" : "0"));
        }
        return list;
    }

    /** 1 for x's home team, 2 for its guest team, 0 for another. */
    private static String side(Match x, int team) {
        return team == x.home ? "1" : team == x.guest ? "2" : "0";
    }

    /** MatchRecordBean rows of a team's next matches after x (five at most, in 30 days), each with the days to it
     *  (also under LqFutureSpBean's names for the basketball analysis). */
    private static JSONArray future(Match x, int team) {
        JSONArray list = new JSONArray();
        for (int d = 1; d <= 30 && list.size() < 5; d++) {
            for (Match y : day(x.start, d, x.basket)) {
                if (y.home == team || y.guest == team) list.add(Wire.obj("homeName", y.homeTeam(), "awayName", y.guestTeam(), "leagueName", y.league,
                        "matchTime", Draws.time(y.start), "intervalDays", String.valueOf(d), "isHome", y.home == team ? "1" : "0",
                        "hType", side(x, y.home), "aType", side(x, y.guest), "league", y.league, "scheduled", Draws.time(y.start), "timeSpan", String.valueOf(d)));
            }
        }
        return list;
    }

    /** The shirt numbers of lineup()'s eleven by line: 门将, 后卫, 中场, 前锋 (4-4-2). */
    private static final String[][] FORMATION = {{"1"}, {"2", "3", "4", "5"}, {"6", "7", "8", "9"}, {"10", "11"}};

    /** A team's 阵容 (AgainstDataBean): lineup()'s eleven as Players, each with age, height, value (元) and season
     *  figures drawn from the team's own seed, their totals and averages by line, and its one injured substitute. */
    private static void squad(JSONObject v, int team, String name, boolean home) {
        Random r = new Random(team);
        String[] lines = {"GoalKeeper", "BackGuard", "MidF", "Forward"};
        int[] n = new int[4], ages = new int[4];
        long[] values = new long[4];
        int height = 0;
        JSONArray players = new JSONArray(), starting = lineup(name).getJSONArray("starting");
        for (int i = 0; i < starting.size(); i++) {
            int k = i == 0 ? 0 : i < 5 ? 1 : i < 9 ? 2 : 3, age = 19 + r.nextInt(15), cm = 172 + r.nextInt(20);
            long value = (100 + r.nextInt(4000)) * 10_000L;
            n[k]++;
            ages[k] += age;
            values[k] += value;
            height += cm;
            players.add(Wire.obj("number", String.valueOf(i + 1), "name", starting.getJSONObject(i).getString("name"), "position", starting.getJSONObject(i).getString("position"),
                    "age", String.valueOf(age), "height", String.valueOf(cm), "weight", String.valueOf(cm - 105), "value", String.valueOf(value), "appearance", String.valueOf(10 + r.nextInt(20)),
                    "startin", String.valueOf(5 + r.nextInt(5)), "goal", String.valueOf(k * r.nextInt(4)), "assist", String.valueOf(k == 0 ? 0 : r.nextInt(4))));
        }
        String p = home ? "host" : "away";
        JSONObject ave = v.getJSONObject("diffTypePlayerAveInfo");
        for (int k = 0; k < 4; k++) {
            ave.put(p + "Ave" + lines[k] + "Age", String.valueOf(ages[k] / n[k]));
            ave.put(p + "Ave" + lines[k] + "Value", String.valueOf(values[k] / n[k]));
        }
        v.getJSONObject("lineUpInfo").fluentPut(p + "TotalValue", String.valueOf(values[0] + values[1] + values[2] + values[3]))
                .fluentPut(p + "AverageAge", String.valueOf((ages[0] + ages[1] + ages[2] + ages[3]) / players.size()))
                .fluentPut(p + "AverageHeight", String.valueOf(height / players.size()));
        v.put((home ? "home" : "away") + "Lineup", players);
        int injured = 12 + r.nextInt(5);
        JSONArray out = new JSONArray();
        out.add(Wire.obj("number", String.valueOf(injured), "name", name + injured + "号", "appearance", String.valueOf(r.nextInt(10)),
                "startin", "0", "goal", "0", "assist", "0"));
        v.put((home ? "home" : "away") + "Injurys", out);
    }

    private static int offsetOf(String date, long now) {
        if (date == null || date.isEmpty()) {
            return 0;
        }
        try {
            Date d = new SimpleDateFormat(date.contains("-") ? "yyyy-MM-dd" : "yyyyMMdd").parse(date);
            return (int) Math.round((d.getTime() - dayStart(now, 0)) / 86_400_000.0);
        } catch (Exception e) {
            return 0;
        }
    }

    private static JSONArray dateSelect(long now) {
        JSONArray dates = new JSONArray();
        for (int d = -1; d <= 1; d++) {
            dates.add(new SimpleDateFormat("yyyy-MM-dd").format(new Date(dayStart(now, d))));
        }
        return dates;
    }

    /**
     * The in-play guess ("滚球") list: today's and tomorrow's football matches not yet finished, grouped by day
     * (InstantQuessBean with its OddsBean), for the play asked (lotType; none asked: 3022 win/draw/lose).
     */
    private static JSONObject inPlay(String play, long now) {
        String lotType = play == null || play.isEmpty() ? "3022" : play;
        JSONArray days = new JSONArray();
        StringBuilder leagues = new StringBuilder();
        for (int d = 0; d <= 1; d++) {
            JSONArray one = new JSONArray();
            for (Match x : day(now, d, false)) {
                String state = x.state(now);
                if (!"4".equals(state)) {
                    one.add(inPlayMatch(x, lotType, now));
                    if (leagues.indexOf(x.league) < 0) leagues.append(leagues.length() > 0 ? "," : "").append(x.league);
                }
            }
            if (!one.isEmpty()) days.add(one);
        }
        JSONObject a = Wire.list(days);
        a.put("lotType", lotType);
        a.put("leagues", leagues.toString());
        return a;
    }

    /** InstantQuessBean of a match, with the odds of its plays (OddsBean). */
    private static JSONObject inPlayMatch(Match x, String lotType, long now) {
        String state = x.state(now);
        boolean started = !"17".equals(state);
        // 单双 (3027) reads 单 from d and 双 from s; 两队进球 (3028) reads 是 from y and 否 from n
        JSONObject odds = Wire.obj("lotNo", lotType, "s", "3027".equals(lotType) ? x.odd(1.9) : x.odd(1.5), "p", x.odd(3.0), "f", x.odd(3.5),
                "sud", "0", "pud", "0", "fud", "0", "handicap", "0.5", "homeOdds", x.odd(1.8), "awayOdds", x.odd(1.9),
                "hud", "0", "aud", "0", "dodds", x.odd(1.8), "xodds", x.odd(1.9), "dud", "0", "xud", "0",
                "d", x.odd(1.8), "y", x.odd(1.7), "n", x.odd(2.0), "yud", "0", "nud", "0");
        return Wire.obj("day", x.day, "week", x.week, "teamId", x.teamId, "matchId", x.event, "matchNum", x.event,
                "league", x.league, "homeTeam", x.homeTeam(), "guestTeam", x.guestTeam(),
                "homeIcon", StandInServer.base() + "/img/team/" + x.home + ".png",
                "guestIcon", StandInServer.base() + "/img/team/" + x.guest + ".png",
                "matchDate", Draws.time(x.start).substring(11, 16), "state", started ? Integer.parseInt(state) : 0,
                "score", started ? x.homeScore(now) + ":" + x.guestScore(now) : "",
                "duration", started ? String.valueOf(x.played(now)) : "", "lotType", lotType, "odds", odds);
    }

    /** JCAgainstDataBean / FootBallSingleInfoBean / TeamInfo fields. */
    private static JSONObject football(Match x, long now) {
        JSONObject o = common(x);
        o.put("v3", x.odd(1.5));
        o.put("v1", x.odd(3.0));
        o.put("v0", x.odd(3.5));
        o.put("letVs_letPoint", "-1");
        o.put("letVs_v3", x.odd(3.2));
        o.put("letVs_v1", x.odd(3.1));
        o.put("letVs_v0", x.odd(1.8));
        for (int g = 0; g <= 7; g++) o.put("goal_v" + g, x.odd(3.0 + g));
        for (String h : new String[]{"00", "01", "03", "10", "11", "13", "30", "31", "33"}) o.put("half_v" + h, x.odd(4.0 + h.charAt(0) - '0'));
        for (String sc : new String[]{"00", "01", "02", "03", "04", "05", "09", "10", "11", "12", "13", "14", "15", "20", "21", "22", "23", "24",
                "25", "30", "31", "32", "33", "40", "41", "42", "50", "51", "52", "90", "99"}) {
            o.put("score_v" + sc, x.odd(6.0 + (sc.charAt(0) - '0') + (sc.charAt(1) - '0')));
        }
        JSONArray rankings = table(x, now).getJSONArray("rankings");   // the teams' places in the league table the analysis shows
        o.put("homeRank", rank(rankings, x.homeTeam()));
        o.put("awayRank", rank(rankings, x.guestTeam()));
        return o;
    }

    /** LqTeamsInfo fields. */
    private static JSONObject basketball(Match x) {
        JSONObject o = common(x);
        o.put("v3", x.odd(1.4));
        o.put("v0", x.odd(2.2));
        o.put("letPoint", "-5.5");
        o.put("letVs_v3", x.odd(1.7));
        o.put("letVs_v0", x.odd(1.7));
        o.put("basePoint", "210.5");
        o.put("g", x.odd(1.7));
        o.put("l", x.odd(1.7));
        for (int i = 1; i <= 6; i++) {
            o.put("v0" + i, x.odd(3.0 + i));
            o.put("v1" + i, x.odd(3.5 + i));
        }
        return o;
    }

    private static JSONObject common(Match x) {
        return Wire.obj("lotno", x.basket ? "jclq" : "jczq", "day", x.day, "week", x.week, "teamId", x.teamId, "event", x.event,
                "league", x.league, "leagueId", String.valueOf(x.league.hashCode() & 0xffff), "seasonId", x.day.substring(0, 4),
                "leagueColor", "#3366cc", "homeTeam", x.homeTeam(), "guestTeam", x.guestTeam(),
                "endTime", Draws.time(x.endTime()), "dgEndTime", Draws.time(x.endTime()), "ggEndTime", Draws.time(x.endTime()),
                "unsupport", "", "supportAwards", "", "ishot", "0");
    }

    /** JCCurrentScoreDataBean / OrderDetailMatchScoreBean. */
    private static JSONObject live(Match x, long now) {
        JSONArray rankings = table(x, now).getJSONArray("rankings");   // the teams' places in the league table the analysis shows
        boolean started = !"17".equals(x.state(now));
        int hh = x.goals(x.homeGoalMinutes, Math.min(45, x.played(now)));
        int gh = x.goals(x.guestGoalMinutes, Math.min(45, x.played(now)));
        return Wire.obj("event", x.event, "id", x.event, "lottid", x.basket ? "jclq" : "jczq", "leagueId", String.valueOf(x.league.hashCode() & 0xffff),
                "leagueName", x.league, "sclassName", x.league, "week", x.week, "teamId", x.teamId, "expect", x.day,
                "matchTime", Draws.time(x.start), "progressedTime", started && !"4".equals(x.state(now)) ? String.valueOf(x.played(now)) : "",
                "remainTime", "", "state", x.state(now), "stateMemo", x.stateMemo(now),
                "homeTeam", x.homeTeam(), "guestTeam", x.guestTeam(), "homeTeamId", String.valueOf(x.home), "guestTeamId", String.valueOf(x.guest),
                "homeScore", started ? String.valueOf(x.homeScore(now)) : "", "guestScore", started ? String.valueOf(x.guestScore(now)) : "",
                "homePeriodScore", started ? String.valueOf(hh) : "", "awayPeriodScore", started ? String.valueOf(gh) : "",
                "hrank", rank(rankings, x.homeTeam()), "arank", rank(rankings, x.guestTeam()),
                "homeLogo", StandInServer.base() + "/img/team/" + x.home + ".png", "guestLogo", StandInServer.base() + "/img/team/" + x.guest + ".png",
                "kind", "1", "groupName", "", "seasonId", x.day.substring(0, 4), "exflag", "0", "radarId", "",
                // each match carries its broadcast link, live or replayed (ExternalBrowserBroadcastBean, as a JSON string)
                "qmcWorldCupUrl", Wire.obj("worldCupUrlFirst", StandInServer.base() + "/live/" + x.event).toJSONString());
    }

    private static JSONObject scoreDetail(Match x, long now) {
        JSONObject d = live(x, now);
        JSONArray goals = new JSONArray();
        int played = x.played(now);
        if (!x.basket) {
            for (int mm : x.homeGoalMinutes) if (mm <= played) goals.add(Wire.obj("time", mm + "'", "isHome", "1", "type", "1", "playerName", x.homeTeam()));
            for (int mm : x.guestGoalMinutes) if (mm <= played) goals.add(Wire.obj("time", mm + "'", "isHome", "0", "type", "1", "playerName", x.guestTeam()));
        } else {
            for (int q = 1; q <= 4; q++) {
                int upTo = Math.min(played, q * 12);
                int from = (q - 1) * 12;
                d.put("homeScore" + q, upTo > from ? String.valueOf(x.goals(x.homeGoalMinutes, upTo) - x.goals(x.homeGoalMinutes, from)) : "");
                d.put("guestScore" + q, upTo > from ? String.valueOf(x.goals(x.guestGoalMinutes, upTo) - x.goals(x.guestGoalMinutes, from)) : "");
            }
            d.put("homeOtScore", "");
            d.put("guestOtScore", "");
            d.put("homeRanking", d.getString("hrank"));
            d.put("guestRanking", d.getString("arank"));
        }
        d.put("goalEvents", goals);
        return d;
    }

    private static JSONObject technic(Match x, long now) {
        int played = Math.max(0, x.played(now));
        Random r = new Random(Long.parseLong(x.event) * 31);
        if (x.basket) {
            // BasketBallSkillBean: each team's players, their points split over the team's score
            return Wire.obj("home", players(x.homeTeam(), x.homeScore(now), r), "guest", players(x.guestTeam(), x.guestScore(now), r));
        }
        int share = 40 + r.nextInt(21);
        return Wire.obj("trapTime", share + ":" + (100 - share),
                "shootCount", played * (8 + r.nextInt(8)) / 90 + ":" + played * (6 + r.nextInt(8)) / 90,
                "hitCount", played * (3 + r.nextInt(4)) / 90 + ":" + played * (2 + r.nextInt(4)) / 90,
                "offsideCount", played * r.nextInt(4) / 90 + ":" + played * r.nextInt(4) / 90,
                "cornerkickCount", played * (3 + r.nextInt(6)) / 90 + ":" + played * (2 + r.nextInt(6)) / 90,
                "foulCount", played * (8 + r.nextInt(10)) / 90 + ":" + played * (8 + r.nextInt(10)) / 90,
                "yellowcardCount", played * r.nextInt(4) / 90 + ":" + played * r.nextInt(4) / 90,
                "redcardCount", "0:0");
    }

    /** BasketBallCountBean: five starters and three substitutes sharing the team's points. */
    private static JSONObject players(String team, int points, Random r) {
        JSONArray starting = new JSONArray(), alternate = new JSONArray();
        for (int i = 1; i <= 8; i++) {
            int score = i < 8 ? points / 8 : points - 7 * (points / 8);
            int twos = score / 3, threes = (score - 2 * twos) / 3, frees = score - 2 * twos - 3 * threes;
            (i <= 5 ? starting : alternate).add(Wire.obj("name", team + i + "号", "score", String.valueOf(score),
                    "s2num", String.valueOf(twos + r.nextInt(4)), "s2hit", String.valueOf(twos), "s3num", String.valueOf(threes + r.nextInt(3)),
                    "s3hit", String.valueOf(threes), "sbnum", String.valueOf(frees + r.nextInt(2)), "sbhit", String.valueOf(frees),
                    "assists", String.valueOf(r.nextInt(6))));
        }
        return Wire.obj("starting", starting, "alternate", alternate);
    }

    /** LineupTeamBean: starters and substitutes ({name, position}). */
    private static JSONObject lineup(String team) {
        JSONArray starting = new JSONArray(), alternate = new JSONArray();
        String[] positions = {"门将", "后卫", "后卫", "后卫", "后卫", "中场", "中场", "中场", "中场", "前锋", "前锋"};
        for (int i = 1; i <= 11; i++) starting.add(Wire.obj("name", team + i + "号", "position", positions[i - 1]));
        for (int i = 12; i <= 16; i++) alternate.add(Wire.obj("name", team + i + "号", "position", "替补"));
        return Wire.obj("starting", starting, "alternate", alternate, "invaliding", new JSONArray());
    }

    /** The results page's outcome of a finished football match per play (code -> result and odds). */
    private static JSONObject playResults(Match x, long now) {
        int h = x.homeScore(now), g = x.guestScore(now);
        int hh = x.goals(x.homeGoalMinutes, 45), gh = x.goals(x.guestGoalMinutes, 45);
        String full = h > g ? "胜" : h == g ? "平" : "负", half = hh > gh ? "胜" : hh == gh ? "平" : "负";
        String let = h - 1 > g ? "胜" : h - 1 == g ? "平" : "负";
        JSONObject o = Wire.obj("result", full, "odds", x.odd(1.5));
        o.put("3010", Wire.obj("result", full, "odds", x.odd(1.5)));
        o.put("3006", Wire.obj("result", let, "odds", x.odd(3.2)));
        o.put("3007", Wire.obj("result", h + ":" + g, "odds", x.odd(6.0 + h + g)));
        o.put("3008", Wire.obj("result", String.valueOf(Math.min(h + g, 7)), "odds", x.odd(3.0 + Math.min(h + g, 7))));
        o.put("3009", Wire.obj("result", half + full, "odds", x.odd(4.0)));
        return o;
    }

    /** The same for a finished basketball match: 3001 win/loss, 3002 handicap (-5.5), 3003 winning margin, 3004 total (210.5). */
    private static JSONObject basketResults(Match x, long now) {
        int h = x.homeScore(now), g = x.guestScore(now), margin = Math.abs(h - g);
        String band = margin <= 5 ? "1-5" : margin <= 10 ? "6-10" : margin <= 15 ? "11-15" : margin <= 20 ? "16-20" : margin <= 25 ? "21-25" : "26+";
        JSONObject o = Wire.obj("3001", Wire.obj("result", h > g ? "主胜" : "主负", "odds", x.odd(1.4)));
        o.put("3002", Wire.obj("result", h - 5.5 > g ? "让分主胜" : "让分主负", "odds", x.odd(1.7)));
        o.put("3003", Wire.obj("result", (h > g ? "主胜" : "客胜") + band, "odds", x.odd(4.0 + margin / 5)));
        o.put("3004", Wire.obj("result", h + g > 210.5 ? "大分" : "小分", "odds", x.odd(1.7)));
        return o;
    }

    /** JCNoticeBean: a finished match with its result. */
    private static JSONObject result(Match x, long now) {
        int h = x.homeScore(now), g = x.guestScore(now);
        int hh = x.goals(x.homeGoalMinutes, 45), gh = x.goals(x.guestGoalMinutes, 45);
        return Wire.obj("event", x.event, "day", x.day, "week", x.week, "teamId", x.teamId, "league", x.league,
                "homeTeam", x.homeTeam(), "guestTeam", x.guestTeam(), "homeScore", String.valueOf(h), "guestScore", String.valueOf(g),
                "homeHalfScore", String.valueOf(hh), "guestHalfScore", String.valueOf(gh), "letPoint", x.basket ? "-5.5" : "-1",
                "basePoint", "210.5", "matchResult", h > g ? "3" : h == g ? "1" : "0", "matchTypeName", x.basket ? "竞彩篮球" : "竞彩足球",
                "matchTime", Draws.time(x.start));
    }

    /** JcOuYaBean result: three bookmakers' first and current odds. */
    private static JSONArray odds(Match x, String type) {
        JSONArray list = new JSONArray();
        String[] companies = {"公司甲", "公司乙", "公司丙"};
        for (int i = 0; i < companies.length; i++) {
            double shift = i * 0.05;
            list.add(Wire.obj("cid", String.valueOf(i + 1), "companyName", companies[i],
                    "firstHomeWin", x.odd(1.5 + shift), "firstStandoff", x.odd(3.0 + shift), "firstGuestWin", x.odd(3.5 + shift),
                    "homeWin", x.odd(1.45 + shift), "standoff", x.odd(3.05 + shift), "guestWin", x.odd(3.6 + shift),
                    "firstUpOdds", x.odd(0.85 + shift), "firstGoalName", "半球", "firstDownOdds", x.odd(0.95 - shift),
                    "upOdds", x.odd(0.88 + shift), "goalName", "半球", "downOdds", x.odd(0.92 - shift),
                    "firstBig", x.odd(0.9), "firstGoal", "2.5", "firstSmall", x.odd(0.9), "big", x.odd(0.92), "goal", "2.5", "small", x.odd(0.88),
                    "homeOdds", x.odd(1.4 + shift), "guestOdds", x.odd(2.6 + shift), "letscore", "-5.5",
                    "updateTime", Draws.time(x.start - 3600_000L)));
            JSONObject it = list.getJSONObject(i);
            it.fluentPut("firstsp", it.get("firstBig")).fluentPut("firstpk", it.get("firstGoal")).fluentPut("firstxp", it.get("firstSmall"))
                    .fluentPut("sp", it.get("big")).fluentPut("pk", it.get("goal")).fluentPut("xp", it.get("small"));
        }
        // Kelly rows: each company's implied chances (its odds over their return rate) and its odds times the companies' mean chance
        boolean asian = type.contains("yaPan") || type.contains("letgoal"), europe = !asian && !type.toLowerCase().contains("sxpan");
        String[][] keys = {{"homeWin", "standoff", "guestWin"}, {asian ? "upOdds" : "big", asian ? "downOdds" : "small"}};
        String[][] names = {{"_s", "_p", "_f"}, {"_sp", "_xp"}};
        for (int k = 0; k < 2; k++) {
            double[] mean = new double[keys[k].length];
            for (Object o : list) {
                JSONObject it = (JSONObject) o;
                double sum = 0;
                for (String key : keys[k]) sum += 1 / it.getDoubleValue(key);
                if ((k == 0) == europe) it.put("yield", String.format("%.1f%%", 100 / sum));   // the return rate of the list asked for
                for (int j = 0; j < mean.length; j++) {
                    double p = 1 / it.getDoubleValue(keys[k][j]) / sum;
                    it.put("prob" + names[k][j], String.format("%.1f%%", p * 100));
                    mean[j] += p / list.size();
                }
            }
            for (Object o : list) {
                JSONObject it = (JSONObject) o;
                for (int j = 0; j < mean.length; j++) it.put("kelly" + names[k][j], String.format("%.2f", it.getDoubleValue(keys[k][j]) * mean[j]));
            }
        }
        return list;
    }

    /** A team's last ten results in the last 60 days, or (other >= 0) its last ten meetings with another team in the last 400. */
    private static List<Match> history(Match x, long now, int team, int other) {
        List<Match> out = new ArrayList<>();
        for (int d = -1; d >= (other < 0 ? -60 : -400) && out.size() < 10; d--) {
            for (Match y : day(x.start, d, x.basket)) {
                if ((y.home == team || y.guest == team) && (other < 0 || y.home == other || y.guest == other)) out.add(y);
            }
        }
        return out;
    }

    /** A team's next matches after x, each with the days from x to it. */
    private static JSONArray after(Match x, int team) {
        JSONArray out = new JSONArray();
        for (int d = 1; d <= 30 && out.size() < 3; d++) {
            for (Match y : day(x.start, d, x.basket)) {
                if (y.home == team || y.guest == team) out.add(Wire.obj("sclassName", y.league, "matchTime", Draws.time(y.start),
                        "homeTeam", y.homeTeam(), "guestTeam", y.guestTeam(), "intervalDays", String.valueOf(d)));
            }
        }
        return out;
    }

    private static JSONObject item(Match y, int forTeam) {
        long end = Long.MAX_VALUE;
        int h = y.homeScore(end), g = y.guestScore(end);
        int own = y.home == forTeam ? h : g, other = y.home == forTeam ? g : h;
        return Wire.obj("id", y.event, "sclassName", y.league, "leagueName", y.league, "matchTime", Draws.time(y.start),
                "homeTeam", y.homeTeam(), "guestTeam", y.guestTeam(), "homeScore", String.valueOf(h), "guestScore", String.valueOf(g),
                "score", h + ":" + g, "halfResult", y.goals(y.homeGoalMinutes, 45) + ":" + y.goals(y.guestGoalMinutes, 45),
                "matchResult", own > other ? "胜" : own == other ? "平" : "负", "result", own > other ? "3" : own == other ? "1" : "0");
    }

    /** An analysis row's half-time and full-time results as codes (3 won, 1 drawn, 0 lost), for the team it was drawn for. */
    private static JSONObject coded(Match y, int forTeam) {
        JSONObject it = item(y, forTeam);
        int h = y.goals(y.homeGoalMinutes, 45), g = y.goals(y.guestGoalMinutes, 45);
        int own = y.home == forTeam ? h : g, other = y.home == forTeam ? g : h;
        return it.fluentPut("matchResultHalf", own > other ? "3" : own == other ? "1" : "0").fluentPut("matchResult", it.getString("result"));
    }

    /** JCAnalysisBean (the whole body): recent form of both teams, their meetings and the table. */
    private static JSONObject analysis(Match x, long now) {
        JSONArray homePre = new JSONArray(), guestPre = new JSONArray(), clash = new JSONArray();
        int[] hc = new int[3], gc = new int[3], cc = new int[3];
        for (Match y : history(x, now, x.home, -1)) {
            JSONObject it = coded(y, x.home);
            homePre.add(it);
            hc[it.getIntValue("result") == 3 ? 0 : it.getIntValue("result") == 1 ? 1 : 2]++;
        }
        for (Match y : history(x, now, x.home, x.guest)) {
            JSONObject it = coded(y, x.home);
            clash.add(it);
            cc[it.getIntValue("result") == 3 ? 0 : it.getIntValue("result") == 1 ? 1 : 2]++;
        }
        for (Match y : history(x, now, x.guest, -1)) {
            JSONObject it = coded(y, x.guest);
            guestPre.add(it);
            gc[it.getIntValue("result") == 3 ? 0 : it.getIntValue("result") == 1 ? 1 : 2]++;
        }
        JSONArray rankings = table(x, now).getJSONArray("rankings");
        JSONArray home = table(x, now, 1).getJSONArray("rankings"), away = table(x, now, 2).getJSONArray("rankings");
        JSONObject data = Wire.obj("homeWinCount", String.valueOf(hc[0]), "homeLevelCount", String.valueOf(hc[1]), "homeLoseCount", String.valueOf(hc[2]),
                "guestWinCount", String.valueOf(gc[0]), "guestLevelCount", String.valueOf(gc[1]), "guestLoseCount", String.valueOf(gc[2]),
                "homePreWinCount", String.valueOf(hc[0]), "homePreStandoffCount", String.valueOf(hc[1]), "homePreLoseCount", String.valueOf(hc[2]),
                "guestPreWinCount", String.valueOf(gc[0]), "guestPreStandoffCount", String.valueOf(gc[1]), "guestPreLoseCount", String.valueOf(gc[2]),
                "homePreMatchCount", String.valueOf(homePre.size()), "guestPreMatchCount", String.valueOf(guestPre.size()),
                "preClashCount", String.valueOf(clash.size()), "clashMatchCount", String.valueOf(clash.size()),
                "clashWinCount", String.valueOf(cc[0]), "clashLevelCount", String.valueOf(cc[1]), "clashLoseCount", String.valueOf(cc[2]),
                "homePreClashWinCount", String.valueOf(cc[0]), "homePreClashStandoffCount", String.valueOf(cc[1]), "homePreClashLoseCount", String.valueOf(cc[2]),
                "winOdds", x.odd(1.5), "levelOdds", x.odd(3.0), "loseOdds", x.odd(3.5),
                "homeWinAvg", x.odd(1.5), "standoffAvg", x.odd(3.0), "guestWinAvg", x.odd(3.5),
                "homeRanking", rank(rankings, x.homeTeam()), "guestRanking", rank(rankings, x.guestTeam()),
                "homeRankingHome", rank(home, x.homeTeam()), "guestRankingGuest", rank(away, x.guestTeam()), "focus", "0", "exflag", "0",
                "schedule", live(x, now));
        // the pick of the form tables: the side that won more of its last games, the stars by the gap
        int gap = hc[0] - gc[0];
        data.put("recommend", Wire.obj("home", x.homeTeam(), "guest", x.guestTeam(), "homeRecent", form(homePre), "guestRecent", form(guestPre),
                "homePanLv", "", "guestPanLv", "", "warMark", cc[0] + "胜" + cc[1] + "平" + cc[2] + "负",
                "content", (gap >= 0 ? x.homeTeam() : x.guestTeam()) + "近期状态更好", "result", gap >= 0 ? "1" : "2",
                "confidence", String.valueOf(Math.min(5, 1 + Math.abs(gap)))));
        // the screens that read the body's result find the lists there, the others beside it
        JSONArray homeAfter = after(x, x.home), guestAfter = after(x, x.guest);
        data.fluentPut("preClashSchedules", clash).fluentPut("homePreSchedules", homePre).fluentPut("guestPreSchedules", guestPre)
                .fluentPut("homeAfterSchedules", homeAfter).fluentPut("guestAfterSchedules", guestAfter);
        JSONObject a = Wire.ok(data);
        a.put("rankings", rankings);
        a.put("preClashSchedules", clash);
        a.put("homePreSchedules", homePre);
        a.put("guestPreSchedules", guestPre);
        a.put("homeAfterSchedules", homeAfter);
        a.put("guestAfterSchedules", guestAfter);
        a.put("recommend", new JSONArray());
        a.put("schedule", live(x, now));
        return a;
    }

    /** W/D/L of a team's games as the list has them. */
    private static String form(JSONArray games) {
        StringBuilder f = new StringBuilder();
        for (Object o : games) {
            f.append("3".equals(((JSONObject) o).getString("result")) ? 'W' : "1".equals(((JSONObject) o).getString("result")) ? 'D' : 'L');
        }
        return f.toString();
    }

    private static String rank(JSONArray rankings, String team) {
        for (Object o : rankings) {
            if (team.equals(((JSONObject) o).getString("teamName"))) return ((JSONObject) o).getString("ranking");
        }
        return "";
    }

    /** The league's (leagueId) latest match of the season (seasonId) up to tomorrow's, or null. */
    private static Match ofLeague(String leagueId, String seasonId, boolean basket, long now) {
        for (int d = 1; d >= -30; d--) {
            for (Match x : day(now, d, basket)) {
                if (leagueId.equals(String.valueOf(x.league.hashCode() & 0xffff)) && x.day.startsWith(seasonId)) return x;
            }
        }
        return null;
    }

    /** League table from the generated results of the last 30 days before today (3 points a win). */
    private static JSONObject table(Match x, long now) {
        return table(x, now, 0);
    }

    /**
     * The league's table of the last 30 days before today (the same whichever of its matches asks, as the site asks it by league):
     * scope 0 all matches, 1 home matches only, 2 away matches only, 3 each team's last six.
     */
    private static JSONObject table(Match x, long now, int scope) {
        int[][] rec = new int[16][7]; // played, win, draw, lose, points, goals for, goals against
        for (int d = -1; d >= -30; d--) {
            for (Match y : day(now, d, x.basket)) {
                if (!y.league.equals(x.league)) continue;
                long end = Long.MAX_VALUE;
                int h = y.homeScore(end), g = y.guestScore(end);
                // a side left out of the table counts into a throwaway row (days run newest first)
                int[] a = scope == 2 || scope == 3 && rec[y.home][0] >= 6 ? new int[7] : rec[y.home];
                int[] b = scope == 1 || scope == 3 && rec[y.guest][0] >= 6 ? new int[7] : rec[y.guest];
                a[0]++;
                b[0]++;
                a[5] += h; a[6] += g; b[5] += g; b[6] += h;
                if (h > g) { a[1]++; b[3]++; a[4] += 3; } else if (h == g) { a[2]++; b[2]++; a[4]++; b[4]++; } else { b[1]++; a[3]++; b[4] += 3; }
            }
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < 16; i++) if (rec[i][0] > 0) order.add(i);
        order.sort((i, j) -> rec[j][4] - rec[i][4]);
        JSONArray rows = new JSONArray();
        for (int k = 0; k < order.size(); k++) {
            int[] v = rec[order.get(k)];
            rows.add(Wire.obj("ranking", String.valueOf(k + 1), "teamId", String.valueOf(order.get(k)),
                    "teamName", x.basket ? BASKET_TEAMS[order.get(k)] : TEAMS[order.get(k)],
                    "matchCount", String.valueOf(v[0]), "win", String.valueOf(v[1]), "standoff", String.valueOf(v[2]),
                    "lose", String.valueOf(v[3]), "integral", String.valueOf(v[4]), "goalBall", String.valueOf(v[5]), "lossBall", String.valueOf(v[6])));
        }
        return Wire.obj("rankings", rows);
    }

    private MatchHandler() {
    }
}
