/*
 * Turns app-level requests into HTTP calls and hands back the raw response text: login, user and
 * pay-password actions, placing bets, recommendation records, match and league data, and layout
 * and message fetches. Each method starts from ProtocolManager's shared parameters
 * (buildPublicParams or buildBasicParams, both given the stored context) and adds its own fields.
 * It then sends them through HttpUtils to one of the server URLs in AppConfig, as a JSON post, a
 * form post, or a GET whose query carries the JSON. One instance is shared through getInstance,
 * and setContext should run before any request so the builders receive a context. The
 * recommendation and race-data calls first run loadAddInfo, which fills the static
 * AppConfig.cachedToken from shared preferences. Most failures are printed and swallowed, so
 * callers usually get an empty string rather than an exception.
 */
package app.lottery.api;

import android.content.Context;
import android.text.TextUtils;

import com.velrevel.model.JdBetAndGiftPojo;

import app.constants.AppConfig;
import app.device.SharedPrefsHelper;
import app.util2.RecommendUtil;

import org.json.JSONObject;

public class BetApiClient {
    /**
     * Created lazily by getInstance and then shared by every caller for as long as the class stays
     * loaded.
     */
    private static BetApiClient instance;
    /**
     * Shared by all requests on the singleton. Each setContext call replaces it for every caller,
     * and it stays null until the first such call.
     */
    private Context context;
    /**
     * Holds the helper last initialised by loadAddInfo. It is assigned only when the cached token
     * is empty, so it can stay null.
     */
    SharedPrefsHelper userInfo;
    /**
     * The synchronized method keeps two threads from both seeing null and building separate
     * instances; only the first call constructs one.
     */
    public static synchronized BetApiClient getInstance() {
        if (instance == null) {
            instance = new BetApiClient();
        }
        return instance;
    }

    /**
     * Must run before any request, because every parameter builder and loadAddInfo read this field
     * and the instance gets no context any other way.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 登录
     */
    public String login(String phoneNo, String password, String versionCode) {
        // Builds a login request with the phone number as user name, the password passed through
        // RecommendUtil.md5, and isAutoLogin fixed to "0". It posts this to the main server and
        // returns the body.
        String result = "";
        try {
            // Cleared before the request is even built, so the previous user id is gone even when
            // the login then fails.
            AppConfig.currentUserId = null;
            JSONObject paramsJson = ProtocolManager.getInstance()
                    .buildPublicParams(context);
            paramsJson.put(ProtocolManager.command, ModuleNames.loginCategory);
            paramsJson.put(ProtocolManager.userName, phoneNo);
            paramsJson.put(ProtocolManager.encPassword,
                    RecommendUtil.md5(password));
            paramsJson.put(ProtocolManager.isAutoLogin, "0");
            result = HttpUtils
                    .post(AppConfig.sServerUrl,
                            paramsJson.toString());
        } catch (Exception e) {
            // Any failure, whether JSON, hashing or network, lands here, and result stays ""
            // because only the post assigns it.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * accessToken登录
     */
    public String loginByToken(String id, String accessToken) {
        // Uses the same login command as login, but the loginByToken request type replaces the
        // hashed password with the user number and access token. AppConfig.currentUserId is left
        // untouched here.
        String result = "";
        try {
            JSONObject paramsJson = ProtocolManager.getInstance()
                    .buildPublicParams(context);
            paramsJson.put(ProtocolManager.command, ModuleNames.loginCategory);
            paramsJson.put(ProtocolManager.requestType, "loginByToken");
            paramsJson.put(ProtocolManager.userNo, id);
            paramsJson.put(ProtocolManager.accessToken, accessToken);
            result = HttpUtils.post(AppConfig.sServerUrl,
                    paramsJson.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获得个人中心信息
     */
    public String getUserCenter(String id) {
        // Posts a userCenter request for the given user number to the main server. The reply is
        // returned unparsed, or "" on any exception.
        String result = "";
        try {
            JSONObject paramsJson = ProtocolManager.getInstance()
                    .buildPublicParams(context);
            paramsJson.put(ProtocolManager.command, ModuleNames.userCategory);
            paramsJson.put(ProtocolManager.requestType, "userCenter");
            paramsJson.put(ProtocolManager.userNo, id);
            result = HttpUtils.post(AppConfig.sServerUrl,
                    paramsJson.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 是否可以投注
     */
    public String isCanBet(String id) {
        // Asks the main server whether the user may bet, using the user command with the isCanBet
        // request type. Reading the reply is left to the caller.
        String result = "";
        try {
            JSONObject paramsJson = ProtocolManager.getInstance()
                    .buildPublicParams(context);
            paramsJson.put(ProtocolManager.command, ModuleNames.userCategory);
            paramsJson.put(ProtocolManager.requestType, "isCanBet");
            paramsJson.put(ProtocolManager.userNo, id);
            result = HttpUtils.post(AppConfig.sServerUrl,
                    paramsJson.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取免密额度
     */
    public String getFreePwdAmount(String id) {
        // Unlike its neighbours, this uses the literal "password" as the command instead of a
        // ModuleNames constant, with request type freePwdAmt.
        String result = "";
        try {
            JSONObject paramsJson = ProtocolManager.getInstance()
                    .buildPublicParams(context);
            paramsJson.put(ProtocolManager.command, "password");
            paramsJson.put(ProtocolManager.requestType, "freePwdAmt");
            paramsJson.put(ProtocolManager.userNo, id);
            result = HttpUtils.post(AppConfig.sServerUrl,
                    paramsJson.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取推荐投注剩余数量
     */
    public String getRemainCount(String useId, String lotteryType) {
        // Uses buildBasicParams and literal keys instead of command/requestType routing, and sends
        // everything as a GET query. For recommendUrl R and built JSON J the URL becomes
        // R/getRemainCountV2?parameter=J&callback=, with J appended as its raw text.
        String result = "";
        // Built outside the try block, so an exception from buildBasicParams reaches the caller
        // instead of yielding "".
        JSONObject paramsJson = ProtocolManager.getInstance().buildBasicParams(
                context);
        try {
            paramsJson.put("userNo", useId);
            paramsJson.put("lottType", lotteryType);
            StringBuffer sb = new StringBuffer();
            sb.append(AppConfig.recommendUrl)
                    .append("/getRemainCountV2?")
                    .append("parameter=")
                    .append(paramsJson.toString())
                    .append("&")
                    .append("callback=").append("");
            // Fills AppConfig.cachedToken from preferences if it is still empty before the request
            // goes out; the outcome is not checked.
            loadAddInfo();
            result = HttpUtils.get3(sb.toString(), false, false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取投注赛事
     */
    public String getBetMatches(String useId, String lotteryType) {
        // Same request shape as getRemainCount, against the /getBetMatchs path, which goes out
        // spelled exactly as here.
        String result = "";
        JSONObject paramsJson = ProtocolManager.getInstance().buildBasicParams(
                context);
        try {
            paramsJson.put("userNo", useId);
            paramsJson.put("lottType", lotteryType);
            StringBuffer sb = new StringBuffer();
            sb.append(AppConfig.recommendUrl).append("/getBetMatchs?")
                    .append("parameter=").append(paramsJson.toString())
                    .append("&").append("callback=").append("");
            loadAddInfo();
            result = HttpUtils.get3(sb.toString(), false, false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 保存记录
     */

    public String addJiandan(JdBetAndGiftPojo mPojo, String source,
                             String orderId, String lotteryType) {
        // Copies the pojo's bet fields into the JSON: bet code as fendaRia, multiple, total
        // amount, per-multiple money as amt, and predicted prize as expectPrizeAmt. Source, order
        // id and lottery type are added, and everything is posted as a form body to
        // recommendUrl/addJiandanV2. The body takes the form parameter=J&callback=, where J is the
        // raw JSON text.
        String result = "";
        JSONObject paramsJson = ProtocolManager.getInstance().buildBasicParams(
                context);
        try {
            // The pojo is first dereferenced inside the try, so a null pojo ends as a printed
            // NullPointerException and an empty result.
            paramsJson.put("userNo", mPojo.getUserno());
            paramsJson.put("lotNo", mPojo.getLotno());
            paramsJson.put("fendaRia", mPojo.getBet_code());
            paramsJson.put("multiple", mPojo.getLotmulti());
            paramsJson.put("amount", mPojo.getAmount());
            paramsJson.put("amt", mPojo.getOneBeiMoney());
            paramsJson.put("expectPrizeAmt", mPojo.getPredictMoney());
            paramsJson.put("type", source);
            paramsJson.put("orderId", orderId);
            paramsJson.put("lottType", lotteryType);
            StringBuffer sb = new StringBuffer();
            sb.append("parameter=").append(paramsJson.toString()).append("&")
                    .append("callback=").append("");
            loadAddInfo();
            result = HttpUtils.postForm(
                    AppConfig.recommendUrl + "/addJiandanV2",
                    sb.toString(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 更新推荐
     */
    public String updateRecommend(String userNo, String recommendLotteryId,
                                  String orderId) {
        // Ties a recommendation id to an order by posting userNo, recommendLotteryId and orderId
        // in the same parameter=...&callback= form body to recommendUrl/updateRecommend.
        String result = "";
        JSONObject paramsJson = ProtocolManager.getInstance().buildBasicParams(
                context);
        try {
            paramsJson.put("userNo", userNo);
            paramsJson.put("recommendLotteryId", recommendLotteryId);
            paramsJson.put("orderId", orderId);
            StringBuffer sb = new StringBuffer();
            sb.append("parameter=").append(paramsJson.toString()).append("&")
                    .append("callback=").append("");
            loadAddInfo();
            result = HttpUtils.postForm(AppConfig.recommendUrl
                    + "/updateRecommend", sb.toString(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 公共投注
     */
    public String toBet(JdBetAndGiftPojo mPojo, boolean keepPrize) {
        // Builds the bet request for the main server from the pojo under the bet command with
        // request type toBet2. It carries the user, lottery and batch numbers, bet code, multiple,
        // amounts, batch count and track type.
        String result = "";
        try {
            JSONObject paramsJson = ProtocolManager.getInstance()
                    .buildPublicParams(context);
            paramsJson.put(ProtocolManager.userNo, mPojo.getUserno());
            paramsJson.put(ProtocolManager.lotNo, mPojo.getLotno());
            paramsJson.put(ProtocolManager.batchCode, mPojo.getBatchcode());
            paramsJson.put(ProtocolManager.fendaRia, mPojo.getBet_code());
            paramsJson.put(ProtocolManager.multiple, mPojo.getLotmulti());
            paramsJson.put(ProtocolManager.amount, mPojo.getAmount());
            paramsJson.put(ProtocolManager.amt, mPojo.getOneBeiMoney());
            // A non-empty password goes through RecommendUtil.md5. An empty or null one still
            // sends the key, holding an empty string, so the field is always present.
            if (!TextUtils.isEmpty(mPojo.getEncPassword())) {
                paramsJson
                        .put(ProtocolManager.encPassword, RecommendUtil.md5(mPojo.getEncPassword()));
            } else {
                paramsJson.put(ProtocolManager.encPassword, "");
            }
            paramsJson.put(ProtocolManager.command, ModuleNames.betCategory);
            paramsJson.put(ProtocolManager.num, mPojo.getBatchnum());
            paramsJson.put(ProtocolManager.trackType, mPojo.getTrackType());
            paramsJson.put(ProtocolManager.requestType, "toBet2");

            // The pojo's getAmt value is multiplied by 100 before sending, so a value of 2 goes
            // out as 200. This is separate from the amt key, which was filled from getOneBeiMoney
            // above.
            paramsJson.put(ProtocolManager.oneAmount, mPojo.getAmt() * 100);
            // Only lottery numbers for which either RecommendUtil check returns true also carry
            // the expected prize and prize optimisation type; for all others both keys are left
            // out.
            if (RecommendUtil.isBlockedStatusCode(mPojo.getLotno()) || RecommendUtil.isSpecialStatusCode(mPojo.getLotno())) {
                paramsJson.put(ProtocolManager.expectPrizeAmt, mPojo.getPredictMoney());
                paramsJson.put(ProtocolManager.prizeOptimizeType, mPojo.getPrizeOptimizeType());
            }
            result = HttpUtils.post(AppConfig.sServerUrl,
                    paramsJson.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 验证密保
     */
    public String verifySafeQuestion(String id, String question, String answer) {
        // Sends the question and answer as given to the password command's verifySafeQuestion
        // request; neither is hashed.
        String result = "";
        try {
            JSONObject paramsJson = ProtocolManager.getInstance()
                    .buildPublicParams(context);
            paramsJson.put(ProtocolManager.command, ModuleNames.passwordCategory);
            paramsJson.put(ProtocolManager.requestType, "verifySafeQuestion");
            paramsJson.put(ProtocolManager.userNo, id);
            paramsJson.put(ProtocolManager.question, question);
            paramsJson.put(ProtocolManager.answer, answer);
            result = HttpUtils.post(AppConfig.sServerUrl,
                    paramsJson.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置支付密码
     */
    public String setPayPassword(String id, String payPassword,
                                 String question, String answer) {
        // Sets the pay password together with its security question and answer in one request.
        // Only the password goes through RecommendUtil.md5; the question and answer are sent as
        // given.
        String result = "";
        try {
            JSONObject paramsJson = ProtocolManager.getInstance()
                    .buildPublicParams(context);
            paramsJson.put(ProtocolManager.command, ModuleNames.passwordCategory);
            paramsJson.put(ProtocolManager.requestType, "setPayPwd");
            paramsJson.put(ProtocolManager.userNo, id);
            paramsJson.put(ProtocolManager.encPassword,
                    RecommendUtil.md5(payPassword));
            paramsJson.put(ProtocolManager.question, question);
            paramsJson.put(ProtocolManager.answer, answer);
            result = HttpUtils.post(AppConfig.sServerUrl,
                    paramsJson.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 修改支付密码
     */
    public String modifyPayPassword(String id, String payPassword) {
        // Sends only the user number and the new password, passed through RecommendUtil.md5; no
        // old password or security answer is part of this request.
        String result = "";
        try {
            JSONObject paramsJson = ProtocolManager.getInstance()
                    .buildPublicParams(context);
            paramsJson.put(ProtocolManager.command, ModuleNames.passwordCategory);
            paramsJson.put(ProtocolManager.requestType, "modifyPayPassword");
            paramsJson.put(ProtocolManager.userNo, id);
            paramsJson.put(ProtocolManager.encPassword,
                    RecommendUtil.md5(payPassword));
            result = HttpUtils.post(AppConfig.sServerUrl,
                    paramsJson.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds a GET on the race-data server with the match id as a path segment. For base B, match
     * 12, race type 1 and type T, the URL is B12/against?raceType=1&type=T&P, where P is
     * ProtocolManager's platform query. Unlike the recommendation GETs, it passes true as get3's
     * third argument.
     */
    public String getAgainst(String matchId, String raceType, String typeDate2) {
        String result = "";
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(AppConfig.raceDataUrl).append(matchId)
                    .append("/against?")
                    .append("raceType=").append(raceType)
                    .append("&type=").append(typeDate2)
                    .append("&" + ProtocolManager.getInstance().buildPlatformQuery(context));
            loadAddInfo();
            result = HttpUtils.get3(sb.toString(), false, true, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 公共请求
     */
    public String sendRequest(String eventId, String command, String requestType, String lotNo) {
        // Generic post to the data server with a caller-chosen command and request type plus the
        // event id. lotNo is added only when non-empty, so null and "" both leave the key out.
        String result = "";
        try {
            JSONObject paramsJson = ProtocolManager.getInstance()
                    .buildPublicParams(context);
            paramsJson.put(ProtocolManager.command, command);
            paramsJson.put(ProtocolManager.requestType, requestType);
            paramsJson.put(ProtocolManager.event, eventId);
            if (!TextUtils.isEmpty(lotNo)) {
                paramsJson.put(ProtocolManager.lotNo, lotNo);
            }
            result = HttpUtils.post(AppConfig.dataLotServerUrl,
                    paramsJson.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 公共更新
     */
    public String updateFlag(String command, String requestType, String id, String flag) {
        // Posts an id and a flag under a caller-chosen command and request type to the data server
        // rather than the main server.
        String result = "";
        try {
            JSONObject paramsJson = ProtocolManager.getInstance()
                    .buildPublicParams(context);
            paramsJson.put(ProtocolManager.command, command);
            paramsJson.put(ProtocolManager.requestType, requestType);
            paramsJson.put("id", id);
            paramsJson.put("flag", flag);
            result = HttpUtils.post(AppConfig.dataLotServerUrl,
                    paramsJson.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 按联赛、赛季等可选条件请求数据
     */
    public String getLeagueMatches(String command, String requestType, String leagueId, String seasonId
            , String type, String kind, String groupName) {
        // Each of the five optional filters is added only when TextUtils.isEmpty is false for it.
        // For example, leagueId "8" with every other filter empty sends just command, requestType
        // and leagueId on top of the public parameters.
        String result = "";
        try {
            JSONObject paramsJson = ProtocolManager.getInstance()
                    .buildPublicParams(context);
            paramsJson.put(ProtocolManager.command, command);
            paramsJson.put(ProtocolManager.requestType, requestType);
            if (!TextUtils.isEmpty(leagueId)) {
                paramsJson.put("leagueId", leagueId);
            }
            if (!TextUtils.isEmpty(seasonId)) {
                paramsJson.put("seasonId", seasonId);
            }
            if (!TextUtils.isEmpty(type)) {
                paramsJson.put("type", type);
            }
            if (!TextUtils.isEmpty(kind)) {
                paramsJson.put("kind", kind);
            }
            if (!TextUtils.isEmpty(groupName)) {
                paramsJson.put("groupName", groupName);
            }
            result = HttpUtils.post(AppConfig.dataLotServerUrl,
                    paramsJson.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 公共更新
     */
    public String updateCidFlag(String command, String requestType, String id, String cid, String flag) {
        // Same as updateFlag with an extra cid field, also posted to the data server.
        String result = "";
        try {
            JSONObject paramsJson = ProtocolManager.getInstance()
                    .buildPublicParams(context);
            paramsJson.put(ProtocolManager.command, command);
            paramsJson.put(ProtocolManager.requestType, requestType);
            paramsJson.put("cid", cid);
            paramsJson.put("id", id);
            paramsJson.put("flag", flag);
            result = HttpUtils.post(AppConfig.dataLotServerUrl,
                    paramsJson.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 上报事件
     */
    public String reportEvent(String command, String requestType, String eventId) {
        // Unlike the other caller-routed requests, events go to the main server, and the event id
        // is stored under the literal key "event" rather than ProtocolManager.event.
        String result = "";
        try {
            JSONObject paramsJson = ProtocolManager.getInstance()
                    .buildPublicParams(context);
            paramsJson.put(ProtocolManager.command, command);
            paramsJson.put(ProtocolManager.requestType, requestType);
            paramsJson.put("event", eventId);
            result = HttpUtils.post(AppConfig.sServerUrl,
                    paramsJson.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 赛事-球赛分析
     */
    public String getAnalysis(String mId) {
        // Builds basketballDataUrl + getAnalysis?matchId=<id>&<platform query>, logs it through
        // RecommendUtil.logDebug and fetches it with GET. It is the only method here passing 5 as
        // get3's last argument; every other get3 call passes 0.
        String result = "";
        try {
            StringBuffer url = new StringBuffer();
            url.append(AppConfig.basketballDataUrl);
            url.append("getAnalysis");
            url.append("?matchId=");
            url.append(mId);
            url.append("&" + ProtocolManager.getInstance().buildPlatformQuery(context));
            RecommendUtil.logDebug("TAG", url.toString());
            result = HttpUtils.get3(url.toString(), false, false, 5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same URL pattern as getAnalysis, with the getStandings path and 0 as get3's last argument.
     * None of the basketball-data requests calls loadAddInfo first.
     */
    public String getStandings(String mId) {
        String result = "";
        try {
            StringBuffer url = new StringBuffer();
            url.append(AppConfig.basketballDataUrl);
            url.append("getStandings");
            url.append("?matchId=");
            url.append(mId);
            url.append("&" + ProtocolManager.getInstance().buildPlatformQuery(context));
            RecommendUtil.logDebug("tag", "url" + url);
            result = HttpUtils.get3(url.toString(), false, false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Uses the getRankingList path and is otherwise built and fetched like getStandings.
     */
    public String getRankingList(String mId) {
        String result = "";
        try {
            StringBuffer url = new StringBuffer();
            url.append(AppConfig.basketballDataUrl);
            url.append("getRankingList");
            url.append("?matchId=");
            url.append(mId);
            url.append("&" + ProtocolManager.getInstance().buildPlatformQuery(context));
            RecommendUtil.logDebug("tag", "url" + url);
            result = HttpUtils.get3(url.toString(), false, false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Uses the getOddsStartEnd path and is otherwise built and fetched like getStandings.
     */
    public String getOddsStartEnd(String mId) {
        String result = "";
        try {
            StringBuffer url = new StringBuffer();
            url.append(AppConfig.basketballDataUrl);
            url.append("getOddsStartEnd");
            url.append("?matchId=");
            url.append(mId);
            url.append("&" + ProtocolManager.getInstance().buildPlatformQuery(context));
            RecommendUtil.logDebug("tag", "url" + url);
            result = HttpUtils.get3(url.toString(), false, false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The path segment is getdxStartEnd, with lowercase dx, and goes to the server exactly as
     * written.
     */
    public String getDxStartEnd(String mId) {
        String result = "";
        try {
            StringBuffer url = new StringBuffer();
            url.append(AppConfig.basketballDataUrl);
            url.append("getdxStartEnd");
            url.append("?matchId=");
            url.append(mId);
            url.append("&" + ProtocolManager.getInstance().buildPlatformQuery(context));
            RecommendUtil.logDebug("tag", "url" + url);
            result = HttpUtils.get3(url.toString(), false, false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Uses the getRfStartEnd path and is otherwise built and fetched like getStandings.
     */
    public String getRfStartEnd(String mId) {
        String result = "";
        try {
            StringBuffer url = new StringBuffer();
            url.append(AppConfig.basketballDataUrl);
            url.append("getRfStartEnd");
            url.append("?matchId=");
            url.append(mId);
            url.append("&" + ProtocolManager.getInstance().buildPlatformQuery(context));
            RecommendUtil.logDebug("tag", "url" + url);
            result = HttpUtils.get3(url.toString(), false, false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The flag argument supplies the path itself, so the caller picks the endpoint. With flag
     * "getX", match 7 and bid 3, the URL is basketballDataUrl + getX?matchId=7&bid=3&<platform
     * query>.
     */
    public String getMatchDetail(String bId, String mId, String flag) {

        String result = "";
        try {
            StringBuffer url = new StringBuffer();
            url.append(AppConfig.basketballDataUrl);
            url.append(flag);
            url.append("?matchId=");
            url.append(mId + "&bid=");
            url.append(bId);
            url.append("&" + ProtocolManager.getInstance().buildPlatformQuery(context));
            RecommendUtil.logDebug("tag", "url" + url);
            result = HttpUtils.get3(url.toString(), false, false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 获取布局
     */
    public String getLayout(String type) {
        // Posts a layout request to the dc server under the marketing command, passing type under
        // the sign key.
        String result = "";
        try {
            JSONObject paramsJson = ProtocolManager.getInstance()
                    .buildPublicParams(context);
            paramsJson.put(ProtocolManager.command, ModuleNames.marketingCategory);
            paramsJson.put(ProtocolManager.sign, type);
            paramsJson.put(ProtocolManager.requestType, "layout");
            result = HttpUtils.post(AppConfig.dcLotServerUrl,
                    paramsJson.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取消息
     */
    public String getMsg(String type) {
        // Works like getLayout, but type goes under the type key and the request type is msg.
        String result = "";
        try {
            JSONObject paramsJson = ProtocolManager.getInstance()
                    .buildPublicParams(context);
            paramsJson.put(ProtocolManager.command, ModuleNames.marketingCategory);
            paramsJson.put(ProtocolManager.type, type);
            paramsJson.put(ProtocolManager.requestType, "msg");

            result = HttpUtils.post(AppConfig.dcLotServerUrl,
                    paramsJson.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 客服
     */
    public String getCustomPhone(String type) {
        // The type argument is sent under the userNo key, with the config command and the
        // customPhone request type, to the dc server.
        String result = "";
        try {
            JSONObject paramsJson = ProtocolManager.getInstance()
                    .buildPublicParams(context);
            paramsJson.put(ProtocolManager.command, "config");
            paramsJson.put(ProtocolManager.requestType, "customPhone");
            paramsJson.put(ProtocolManager.userNo, type);
            result = HttpUtils.post(AppConfig.dcLotServerUrl,
                    paramsJson.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Calls SharedPrefsHelper's getString3 with "addInfo", "userno" and an empty default, storing
     * the result in AppConfig.cachedToken, but only while that cache is empty. Once a non-empty
     * value is cached, preferences are not read again. If the stored value is empty too, the read
     * repeats on every call. Exceptions are printed and ignored, so callers carry on with whatever
     * the cache holds.
     */
    private void loadAddInfo() {
        try {
            if (TextUtils.isEmpty(AppConfig.cachedToken)) {
                userInfo = SharedPrefsHelper.getInstance().init(context);
                AppConfig.cachedToken = userInfo.getString3("addInfo", "userno", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
