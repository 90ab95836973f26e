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
            league = basket ? "篮球联赛" : LEAGUES[(home + guest) % 2];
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
            return basket ? n * 2 + n / 5 : n;
        }

        int homeScore(long now) {
            return goals(homeGoalMinutes, played(now));
        }

        int guestScore(long now) {
            return goals(guestGoalMinutes, played(now));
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

    /** The match of an event id (yyyyMMdd + team number), or null. */
    static Match byEvent(String event) {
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
                    JSONObject o = football(x);
                    o.put("matchNum", x.day + x.teamId);
                    o.put("letPoint", "-1");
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
                for (Match x : day(now, offset, basket)) list.add(live(x, now));
                JSONObject a = Wire.list(list);
                a.put("current", "30");
                a.put("delay", "30");
                a.put("defaultIndex", "1");
                a.put("dateSelect", dateSelect(now));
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
                    if (x != null) list.add(football(x));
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
            if (m == null) {
                return Wire.err("1001", "暂无数据");
            }
            if (type.contains("ouZhi") || type.contains("yaPan") || type.contains("sxPan") || type.contains("standard")
                    || type.contains("letgoal") || type.contains("sxpan")) {
                return Wire.ok(odds(m, type));
            }
            if (type.contains("scoreboard")) {
                return Wire.ok(table(m, now));
            }
            return analysis(m, now);
        }
        return null;
    }

    /** GET answers under /race, /jcdata, /jcdataC, /matchAnalysis. */
    static JSONObject get(String path, JSONObject p) {
        long now = System.currentTimeMillis();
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
                            one.add(basket ? basketball(x) : football(x));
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
                JSONArray list = new JSONArray();
                int n = "4003".equals(p.getString("lotNo")) ? 4 : "4004".equals(p.getString("lotNo")) ? 6 : r.startsWith("bjdc") ? 8 : 14;
                for (int i = 0; i < n; i++) {
                    Match x = new Match(dayStart(now, 1 + i / PER_DAY), i % PER_DAY, false);
                    JSONObject t = football(x);
                    t.put("teamId", String.valueOf(i + 1));
                    t.put("leagueName", x.league);
                    t.put("matchTime", Draws.time(x.start));
                    t.put("homeWinAvgOuPei", t.getString("v3"));
                    t.put("standoffAvgOuPei", t.getString("v1"));
                    t.put("guestWinAvgOuPei", t.getString("v0"));
                    t.put("letPoint", "-1");
                    list.add(t);
                }
                return Wire.list(list);
            }
            if (r.startsWith("gyj/")) {
                JSONArray list = new JSONArray();
                for (int i = 0; i < 8; i++) {
                    list.add(Wire.obj("teamId", String.format("%02d", i + 1), "team", TEAMS[i], "odds", String.format("%.2f", 3.5 + i * 2.25),
                            "state", "1"));
                }
                return Wire.list(list);
            }
            // results: {type}/result, /resultNew, /matchResult, jczq/query
            boolean basket = r.startsWith("jclq") || r.startsWith("lq");
            JSONArray list = new JSONArray();
            String matchNum = p.getString("matchNum");
            int[] offsets = p.getString("date") != null ? new int[]{offsetOf(p.getString("date"), now)} : new int[]{0, -1};
            for (int offset : offsets) {
                for (Match x : day(now, offset, basket)) {
                    if ("4".equals(x.state(now)) && (matchNum == null || matchNum.endsWith(x.teamId))) {
                        list.add(result(x, now));
                    }
                }
            }
            return Wire.list(list);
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
            String name = path.substring("/matchAnalysis/".length());
            if (name.startsWith("getAnalysis")) {
                return Wire.ok(Wire.obj("leagueName", x.league, "matchDate", Draws.time(x.start), "matacDate", Draws.time(x.start),
                        "homeName", x.homeTeam(), "awayName", x.guestTeam(), "homeConference", "", "awayConference", "",
                        "matchId", x.event, "id", x.event, "expect", x.day, "focus", "0",
                        "homeLogo", StandInServer.base() + "/img/team/" + x.home + ".png",
                        "awayLogo", StandInServer.base() + "/img/team/" + x.guest + ".png"));
            }
            if (name.startsWith("getStandings") || name.startsWith("getRankingList")) {
                return Wire.ok(table(x, now));
            }
            return Wire.ok(Wire.obj("matchId", x.event, "bid", p.getString("bid"), "oddsSimple", odds(x, name), "oddsDetail", new JSONArray()));
        }
        return null;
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

    /** JCAgainstDataBean / FootBallSingleInfoBean / TeamInfo fields. */
    private static JSONObject football(Match x) {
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
        o.put("homeRank", String.valueOf(1 + x.home % 10));
        o.put("awayRank", String.valueOf(1 + x.guest % 10));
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
        boolean started = !"17".equals(x.state(now));
        int hh = x.goals(x.homeGoalMinutes, Math.min(45, x.played(now)));
        int gh = x.goals(x.guestGoalMinutes, Math.min(45, x.played(now)));
        return Wire.obj("event", x.event, "lottid", x.basket ? "jclq" : "jczq", "leagueId", String.valueOf(x.league.hashCode() & 0xffff),
                "leagueName", x.league, "sclassName", x.league, "week", x.week, "teamId", x.teamId, "expect", x.day,
                "matchTime", Draws.time(x.start), "progressedTime", started ? String.valueOf(x.played(now)) : "",
                "remainTime", "", "state", x.state(now), "stateMemo", x.stateMemo(now),
                "homeTeam", x.homeTeam(), "guestTeam", x.guestTeam(), "homeTeamId", String.valueOf(x.home), "guestTeamId", String.valueOf(x.guest),
                "homeScore", started ? String.valueOf(x.homeScore(now)) : "", "guestScore", started ? String.valueOf(x.guestScore(now)) : "",
                "homePeriodScore", started ? String.valueOf(hh) : "", "awayPeriodScore", started ? String.valueOf(gh) : "",
                "hrank", String.valueOf(1 + x.home % 10), "arank", String.valueOf(1 + x.guest % 10),
                "homeLogo", StandInServer.base() + "/img/team/" + x.home + ".png", "guestLogo", StandInServer.base() + "/img/team/" + x.guest + ".png",
                "kind", "1", "groupName", "", "seasonId", x.day.substring(0, 4), "exflag", "0", "radarId", "");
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
            return Wire.obj("home", Wire.obj("rebound", String.valueOf(played * (30 + r.nextInt(20)) / 48), "assist", String.valueOf(played * (15 + r.nextInt(10)) / 48)),
                    "guest", Wire.obj("rebound", String.valueOf(played * (30 + r.nextInt(20)) / 48), "assist", String.valueOf(played * (15 + r.nextInt(10)) / 48)));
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

    private static String lineup(String team) {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= 11; i++) sb.append(sb.length() > 0 ? "," : "").append(team).append(i).append("号");
        return sb.toString();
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
        }
        return list;
    }

    /** Team records from the generated results of the last 60 days. */
    private static List<Match> history(Match x, long now, int team) {
        List<Match> out = new ArrayList<>();
        for (int d = -1; d >= -60 && out.size() < 10; d--) {
            for (Match y : day(x.start, d, x.basket)) {
                if (y.home == team || y.guest == team) out.add(y);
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

    /** JCAnalysisBean (the whole body): recent form of both teams, their meetings and the table. */
    private static JSONObject analysis(Match x, long now) {
        JSONArray homePre = new JSONArray(), guestPre = new JSONArray(), clash = new JSONArray();
        int[] hc = new int[3], gc = new int[3], cc = new int[3];
        for (Match y : history(x, now, x.home)) {
            JSONObject it = item(y, x.home);
            homePre.add(it);
            hc[it.getIntValue("result") == 3 ? 0 : it.getIntValue("result") == 1 ? 1 : 2]++;
            if (y.home == x.guest || y.guest == x.guest) {
                clash.add(it);
                cc[it.getIntValue("result") == 3 ? 0 : it.getIntValue("result") == 1 ? 1 : 2]++;
            }
        }
        for (Match y : history(x, now, x.guest)) {
            JSONObject it = item(y, x.guest);
            guestPre.add(it);
            gc[it.getIntValue("result") == 3 ? 0 : it.getIntValue("result") == 1 ? 1 : 2]++;
        }
        JSONArray rankings = table(x, now).getJSONArray("rankings");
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
                "homeRanking", rank(rankings, x.homeTeam()), "guestRanking", rank(rankings, x.guestTeam()), "focus", "0", "exflag", "0",
                "schedule", live(x, now));
        JSONObject a = Wire.ok(data);
        a.put("rankings", rankings);
        a.put("preClashSchedules", clash);
        a.put("homePreSchedules", homePre);
        a.put("guestPreSchedules", guestPre);
        a.put("homeAfterSchedules", new JSONArray());
        a.put("guestAfterSchedules", new JSONArray());
        a.put("recommend", new JSONArray());
        a.put("schedule", live(x, now));
        return a;
    }

    private static String rank(JSONArray rankings, String team) {
        for (Object o : rankings) {
            if (team.equals(((JSONObject) o).getString("teamName"))) return ((JSONObject) o).getString("ranking");
        }
        return "";
    }

    /** League table from the generated results of the last 30 days (3 points a win). */
    private static JSONObject table(Match x, long now) {
        int[][] rec = new int[16][5]; // played, win, draw, lose, points
        for (int d = -1; d >= -30; d--) {
            for (Match y : day(x.start, d, x.basket)) {
                if (!y.league.equals(x.league)) continue;
                long end = Long.MAX_VALUE;
                int h = y.homeScore(end), g = y.guestScore(end);
                int[] a = rec[y.home], b = rec[y.guest];
                a[0]++;
                b[0]++;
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
                    "lose", String.valueOf(v[3]), "integral", String.valueOf(v[4])));
        }
        return Wire.obj("rankings", rows, "standingList", rows);
    }

    private MatchHandler() {
    }
}
