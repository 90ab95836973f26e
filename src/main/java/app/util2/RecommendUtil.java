/*
 * Static helpers for the expert-recommendation screens. Most methods forward straight to
 * CommonUtil, LotteryHelper, UiUtils, NetworkUtils, LotteryTypeUtil or ToastUtil, so their
 * behaviour is decided in those classes. The rest do their own work: they append common parameters
 * to H5 URLs, filter match lists and index combinations by selection and banker flags, sort picks
 * into two play groups, pull marketing texts out of a JSON reply, and copy analysis data into the
 * football and basketball order panels. The panel fillers inflate their layout into the given
 * container on first use and find children by resource name, so the XML has to keep those id
 * names.
 */
package app.util2;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briderel.util.CommonUtil;
import com.briderel.util.LogUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.NetworkUtils;
import com.briderel.util.UiUtils;
import com.velrevel.model.JdBaseBean;
import com.velrevel.model.JdBetAndGiftPojo;
import com.velrevel.model.JdJCAgainstDataBean;
import com.velrevel.model.JdJCAnalysisBaseDataBean;
import com.velrevel.model.JdJCAnalysisBean;
import com.velrevel.model.JdJCAnalysisDataBean;
import com.velrevel.model.JdLqAnalysisBean;
import com.velrevel.model.JdLqJCAnalysisBean;
import com.velrevel.model.JdLqTeamsInfo;
import com.velrevel.model.JdReturnBean;

import app.device.SharedPrefsHelper;
import app.toast.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 专家推荐模块的公共方法
 *
 */
public class RecommendUtil {

    /**
     * Selection-map keys 0 to 2 form the group that classifyAgainstSelection reports as type 1,
     * and keys 3 to 5 the group it reports as type 2.
     */
    private static int[] GROUP_A_KEYS = new int[] {0, 1, 2};
    private static int[] GROUP_B_KEYS = new int[] {3, 4, 5};

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The methods from here to getUrlParam only forward their arguments and return whatever the
     * delegate returns, so null and error handling is decided in those classes.
     */
    public static void logDebug(String tag, String msg) {
        LogUtils.debug(tag, msg);
    }

    public static ProgressDialog showLoadingDialog(Context context) {
        return CommonUtil.showLoading(context);
    }

    public static void dismissDialog(ProgressDialog progressDialog) {
        CommonUtil.dismissLoading(progressDialog);
    }

    public static void showMessage(Context context, String message) {
        ToastUtil.showToast(context, message);
    }

    public static void showAlert(Context context, String msg, String title) {
        LotteryHelper.showSimpleDialog(context, msg, title);
    }

    public static void hideSoftKeyboard(View view) {
        CommonUtil.hideKeyboard(view);
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean isAppProcessRunning(Context context) {
        return LotteryHelper.isAppRunning(context);
    }

    public static boolean triggerActionByCode(Context context, String code, String content) {
        return CommonUtil.handleNativeAction(context, code, content);
    }

    public static String md5(String string) {
        return CommonUtil.md5(string);
    }

    public static byte[] inflateBytes(byte[] data) {
        return CommonUtil.inflate2(data);
    }

    public static boolean hasValidCoupon(JdBetAndGiftPojo betAndGiftPojo) {
        return CommonUtil.hasValidCoupon(betAndGiftPojo);
    }

    public static int dpToPx(float dpValue, Context context) {
        return UiUtils.dpToPx(dpValue, context);
    }

    public static int getScreenWidth(Context context) {
        return UiUtils.getScreenWidth(context);
    }

    /**
     * getDisplayWidth and getScreenWidthPixels both go through getScreenWidth, so all three always
     * return the same value.
     */
    public static int getDisplayWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenWidthPixels(Context context) {
        return getScreenWidth(context);
    }

    public static String wrapFontColor(String str, String color) {
        return LotteryHelper.colorText(str, color);
    }

    public static String getUrlParam(String url, String name) {
        return LotteryHelper.getUrlParam(url, name);
    }

    /**
     * 给H5地址加上公共参数：版本号、渠道号，withUser 为 true 时再加上登录用户的用户编号和令牌
     */
    public static String appendCommonParams(String url, SharedPrefsHelper shellRW, Context context, boolean withUser) {
        StringBuilder sb = new StringBuilder(url);
        if (!url.contains("?")) {
            sb.append("?");
        } else if (!url.endsWith("?") && !url.endsWith("&")) {
            sb.append("&");
        }
        sb.append("version=").append(com.briderel.constants.AppConfig.appVersion);
        // Values come from the "addInfo" preference store and default to "", so a missing channel
        // still adds "&channel=" with an empty value.
        sb.append("&channel=").append(shellRW.getString("addInfo", "channel", ""));
        sb.append("&productName=").append(CommonUtil.getPlaceholder(context));
        // The user number and access token are appended only when withUser is true; the version,
        // channel and product name are always appended.
        if (withUser) {
            sb.append("&userno=").append(shellRW.getString("addInfo", "userno", ""));
            sb.append("&accessToken=").append(shellRW.getString("addInfo", "accessToken", ""));
        }
        return sb.toString();
    }

    public static double[] removeLeadingZeros(double[] temp) {
        return LotteryHelper.removeLeadingZeros(temp);
    }

    public static int parseIntOrZero(String str) {
        return LotteryHelper.parseIntOrZero(str);
    }

    /**
     * Any exception thrown by parseDoubleSafe is printed and becomes 0, so callers cannot tell a
     * parse failure from a real zero.
     */
    public static double parseDoubleOrZero(String str) {
        try {
            return LotteryHelper.parseDoubleSafe(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String defaultToOne(String src) {
        return LotteryHelper.defaultIfEmpty(src);
    }

    public static String formatDecimal(double decimal) {
        return LotteryHelper.formatMoney2Decimal(decimal);
    }

    public static String formatDate(String src) {
        return LotteryHelper.formatDate8(src);
    }

    /**
     * Same result as formatDate.
     */
    public static String formatCompactDate(String src) {
        return formatDate(src);
    }

    public static String extractTimeSegment(String time) {
        return LotteryHelper.trimTimeString(time);
    }

    public static double capAmountByType(int passNum, double amount) {
        return LotteryHelper.capAmount(passNum, amount);
    }

    public static double capAmountMax(int passNum, double amount) {
        return LotteryHelper.capAmountMax(passNum, amount);
    }

    /**
     * Each int[] in the result is used by combinationsWithDan as a set of positions in the match
     * list.
     */
    public static List<int[]> combinations(int spanTotal, int index) {
        return LotteryHelper.combinations(spanTotal, index);
    }

    public static void generateCombinations(int spans[], int startIndex, int k, int[] result, int count, List<int[]> quanList) {
        LotteryHelper.generateCombos(spans, startIndex, k, result, count, quanList);
    }

    public static int sumCombinationOdds(int index, List<String> gameTypes, int gameNum, List<Boolean> betBalls, int redBallCount) {
        return LotteryHelper.calcCombinationTotal(index, gameTypes, gameNum, betBalls, redBallCount);
    }

    public static int productCombinationSum(List<String> gameTypes, int gameNum, List<Boolean> betBalls, int redBallCount) {
        return LotteryHelper.calcProductTotal(gameTypes, gameNum, betBalls, redBallCount);
    }

    public static int sumIntegers(List<String> ints) {
        return LotteryHelper.sumStrings(ints);
    }

    /**
     * 从 spanTotal 场中取 index 场的所有组合，minDanCode 大于0时只保留胆数等于 minDanCode 的组合
     */
    public static List<int[]> combinationsWithDan(int spanTotal, int index, int minDanCode, List<JdJCAgainstDataBean> freshBetBean) {
        List<int[]> result = new ArrayList<int[]>();
        // For each combination, counts how many of its positions point at banker matches. A
        // minDanCode of zero or less keeps every combination. For example, with four matches where
        // 0 and 2 are bankers, taking 2 and minDanCode 2 keeps only the combination holding 0 and
        // 2. Positions must lie inside freshBetBean, or get throws.
        for (int[] ints : combinations(spanTotal, index)) {
            int danCount = 0;
            for (int i : ints) {
                if (freshBetBean.get(i).isDan()) {
                    danCount++;
                }
            }
            if (minDanCode <= 0 || danCount == minDanCode) {
                result.add(ints);
            }
        }
        return result;
    }

    /**
     * 选择的玩法分组：两组都有选择为0，只有胜平负组为1，只有让球组为2，都没有为-1
     */
    public static int classifyAgainstSelection(List<JdJCAgainstDataBean> freshBetBean) {
        int zhuTypea = 0, zhuTypeb = 0;
        // The break makes each match add at most one to each counter, and a match holding keys
        // from both groups adds to both. Only the presence of a key counts here, whatever Boolean
        // it maps to. For example, one match keyed {0} and another keyed {4} give 1 and 1, so the
        // method returns 0; an empty list returns -1.
        for (JdJCAgainstDataBean bet : freshBetBean) {
            for (int i = 0; i < GROUP_A_KEYS.length; i++) {
                if (bet.selectedStateMap.containsKey(GROUP_A_KEYS[i])) {
                    zhuTypea++;
                    break;
                }
            }
            for (int i = 0; i < GROUP_B_KEYS.length; i++) {
                if (bet.selectedStateMap.containsKey(GROUP_B_KEYS[i])) {
                    zhuTypeb++;
                    break;
                }
            }
        }
        int type = -1;
        if (zhuTypea > 0 && zhuTypeb > 0) {
            type = 0;
        } else if (zhuTypea > 0) {
            type = 1;
        } else if (zhuTypeb > 0) {
            type = 2;
        }
        return type;
    }

    /**
     * 去掉没有选择的赛事
     */
    public static List<JdJCAgainstDataBean> removeUnselectedBeans(List<JdJCAgainstDataBean> freshBetBeans) {
        // Removes entries in place through the iterator, so the caller's own list is changed and
        // then returned. A null list gives a new empty list. Only matches whose selectedStateMap
        // is empty are removed, so a map holding only false entries stays.
        if (freshBetBeans == null) {
            freshBetBeans = new ArrayList<JdJCAgainstDataBean>();
        } else {
            Iterator<JdJCAgainstDataBean> iterator = freshBetBeans.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().selectedStateMap.size() == 0) {
                    iterator.remove();
                }
            }
        }
        return freshBetBeans;
    }

    /**
     * Same in-place filtering as removeUnselectedBeans, but for basketball matches.
     */
    public static List<JdLqTeamsInfo> removeUnselectedTeams(List<JdLqTeamsInfo> freshBetLqs) {
        if (freshBetLqs == null) {
            freshBetLqs = new ArrayList<JdLqTeamsInfo>();
        } else {
            Iterator<JdLqTeamsInfo> iterator = freshBetLqs.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().selectedStateMap.size() == 0) {
                    iterator.remove();
                }
            }
        }
        return freshBetLqs;
    }

    /**
     * hasSplitMarker and hasSingleSplitMarker answer from LotteryHelper's European-league and
     * NBA-league checks on the league name.
     */
    public static boolean hasSplitMarker(String league) {
        return LotteryHelper.containsEuropeanLeague(league);
    }

    public static boolean hasSingleSplitMarker(String league) {
        return LotteryHelper.containsNbaLeague(league);
    }

    /**
     * isBlockedStatusCode and isRejectedStatusCode make the same football lottery-number check, so
     * they always agree; isSpecialStatusCode makes the basketball one.
     */
    public static boolean isBlockedStatusCode(String lotNo) {
        return LotteryTypeUtil.isJczq(lotNo);
    }

    public static boolean isRejectedStatusCode(String lotNo) {
        return LotteryTypeUtil.isJczq(lotNo);
    }

    public static boolean isSpecialStatusCode(String lotNo) {
        return LotteryTypeUtil.isJclq(lotNo);
    }

    /**
     * 营销信息列表中每条的内容
     */
    public String[] splitResult(JdBaseBean baseBean) {
        List<String> contents = new ArrayList<String>();
        try {
            // The cast expects a JdReturnBean; any other bean, a JSON parse error or a non-object
            // element is caught, and the texts gathered so far are still returned.
            String result = ((JdReturnBean) baseBean).getResult();
            if (!TextUtils.isEmpty(result)) {
                JSONArray array = JSONArray.parseArray(result);
                for (int i = 0; i < array.size(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Items with a missing or empty "content" are skipped, so the array can be
                    // shorter than the JSON list, and it is never null.
                    if (!TextUtils.isEmpty(item.getString("content"))) {
                        contents.add(item.getString("content"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contents.toArray(new String[contents.size()]);
    }

    /**
     * 分析数据转换为下单界面显示用的数据
     */
    public static JdJCAnalysisBaseDataBean toAnalysisInfo(JdJCAnalysisBean jcAnalysisBean) {
        // Returns null when the bean is null, when its result is null or when copying throws;
        // otherwise every count and odds value is copied onto a new display bean.
        JdJCAnalysisBaseDataBean dataBean = null;
        if (jcAnalysisBean != null) {
            try {
                JdJCAnalysisDataBean data = jcAnalysisBean.getResult();
                if (data != null) {
                    JdJCAnalysisBaseDataBean tempBean = new JdJCAnalysisBaseDataBean();
                    tempBean.setClashLevelCount(data.getHomePreClashStandoffCount());// 交锋平
                    tempBean.setClashLoseCount(data.getHomePreClashLoseCount());// 交锋负
                    tempBean.setClashMatchCount(data.getPreClashCount());// 交锋总数
                    tempBean.setClashWinCount(data.getHomePreClashWinCount());// 交锋胜

                    tempBean.setGuestLevelCount(data.getGuestPreStandoffCount());// 客平
                    tempBean.setGuestLoseCount(data.getGuestPreLoseCount());// 客负
                    tempBean.setGuestWinCount(data.getGuestPreWinCount());// 客胜

                    tempBean.setHomeLevelCount(data.getHomePreStandoffCount());// 主平
                    tempBean.setHomeLoseCount(data.getHomePreLoseCount());// 主负
                    tempBean.setHomeWinCount(data.getHomePreWinCount());// 主胜

                    tempBean.setGuestRanking(data.getGuestRanking());// 客队排名
                    tempBean.setHomeRanking(data.getHomeRanking());// 主队排名
                    tempBean.setLevelOdds(data.getStandoffAvg());// 平均赔率
                    // The lose odds come from the away-win average and the win odds from the
                    // home-win average, so win and lose are seen from the home side.
                    tempBean.setLoseOdds(data.getGuestWinAvg());// 平均赔率
                    tempBean.setWinOdds(data.getHomeWinAvg());// 平均赔率
                    tempBean.setFocus(data.getFocus());
                    tempBean.setBetScaleBean(data.getBetScale());
                    dataBean = tempBean;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dataBean;
    }

    /**
     * Only "red", "blue" and "green" map to a colour; any other name, null included, gives "", so
     * the text is dropped rather than shown uncoloured.
     */
    private static String colorize(String text, String color) {
        String html = "";
        if ("red".equals(color)) {
            html = wrapFontColor(text, "#ee314b");
        } else if ("blue".equals(color)) {
            html = wrapFontColor(text, "#4599e6");
        } else if ("green".equals(color)) {
            html = wrapFontColor(text, "#65b745");
        }
        return html;
    }

    private static String textOrDash(String text) {
        // Null, the empty string and the literal text "null" all show as "--".
        return (!TextUtils.isEmpty(text) && !"null".equals(text)) ? text : "--";
    }

    /**
     * Looks the id up by resource name and searches the whole subtree under layout.
     */
    private static View findView(View layout, Context context, String idName) {
        return layout.findViewById(ResourceHelper.getInstance(context).getIdResId(idName));
    }

    /**
     * 竞彩足球下单时的数据分析
     */
    public static void fillJcAnalysisView(Context context, LinearLayout analysisInfoLayout, JdJCAnalysisBaseDataBean analysisResult,
            String analysisType, String homeTeam, String lotNo, String letPoint) {
        if (analysisResult != null) {
            try {
                // The layout is inflated only while the container is empty, so later calls reuse
                // the first inflated view; a container that already holds some other child gets
                // nothing inflated, and the lookups below depend on that child having these ids.
                if (analysisInfoLayout.getChildCount() == 0) {
                    View analysisLayoutView = LayoutInflater.from(context).inflate(
                            ResourceHelper.getInstance(context).getLayoutResId("recommend_buy_jc_analysis_layout"), null);
                    analysisInfoLayout.addView(analysisLayoutView);
                }
                // Runs before any field is filled, so a panel that throws part-way stays visible
                // with whatever was set before the failure.
                analysisInfoLayout.setVisibility(View.VISIBLE);
                View focusView = findView(analysisInfoLayout, context, "jc_focus_info_layout");
                TextView focusInfo = (TextView) findView(analysisInfoLayout, context, "jc_focus_info");
                View zeroLine = findView(analysisInfoLayout, context, "zeroLine");
                TextView eventHistory = (TextView) findView(analysisInfoLayout, context, "jc_event_history");
                TextView recentRecord = (TextView) findView(analysisInfoLayout, context, "jc_recent_record_text");
                TextView averagePrice1 = (TextView) findView(analysisInfoLayout, context, "jc_average_price_1");
                TextView averagePrice2 = (TextView) findView(analysisInfoLayout, context, "jc_average_price_2");
                TextView averagePrice3 = (TextView) findView(analysisInfoLayout, context, "jc_average_price_3");
                RelativeLayout betScaleLayout = (RelativeLayout) findView(analysisInfoLayout, context, "betScaleLayout");

                // The bet-scale block shows only for a football lottery number that has bet-scale
                // data; letPoint fills its handicap cell.
                if (!LotteryTypeUtil.isJczq(lotNo) || analysisResult.getBetScaleBean() == null) {
                    betScaleLayout.setVisibility(View.GONE);
                } else {
                    betScaleLayout.setVisibility(View.VISIBLE);
                    ((TextView) findView(analysisInfoLayout, context, "betScaleRqCount")).setText(textOrDash(letPoint));
                    ((TextView) findView(analysisInfoLayout, context, "betScaleWin")).setText(textOrDash(analysisResult.getBetScaleBean().getWinPer()));
                    ((TextView) findView(analysisInfoLayout, context, "betScaleLeve")).setText(textOrDash(analysisResult.getBetScaleBean().getDrawPer()));
                    ((TextView) findView(analysisInfoLayout, context, "betScaleLose")).setText(textOrDash(analysisResult.getBetScaleBean().getLosePer()));
                    ((TextView) findView(analysisInfoLayout, context, "betScaleRqWin")).setText(textOrDash(analysisResult.getBetScaleBean().getWinPerRq()));
                    ((TextView) findView(analysisInfoLayout, context, "betScaleRqLeve")).setText(textOrDash(analysisResult.getBetScaleBean().getDrawPerRq()));
                    ((TextView) findView(analysisInfoLayout, context, "betScaleRqLose")).setText(textOrDash(analysisResult.getBetScaleBean().getLosePerRq()));
                }

                // The focus text and its divider line are shown or hidden together.
                if (TextUtils.isEmpty(analysisResult.getFocus())) {
                    focusView.setVisibility(View.GONE);
                    zeroLine.setVisibility(View.GONE);
                } else {
                    focusView.setVisibility(View.VISIBLE);
                    zeroLine.setVisibility(View.VISIBLE);
                    focusInfo.setText(analysisResult.getFocus());
                }
                // For example, 6 clashes with 3 wins, 2 draws and 1 loss for team "A" gives
                // "近6次交锋，A 3胜 2平 1负", with each count wrapped in a font-colour tag that
                // Html.fromHtml turns into coloured spans.
                String eventText = "近" + analysisResult.getClashMatchCount() + "次交锋，" + (homeTeam + " ")
                        + colorize(analysisResult.getClashWinCount() + "胜 ", "red")
                        + colorize(analysisResult.getClashLevelCount() + "平 ", "blue")
                        + colorize(analysisResult.getClashLoseCount() + "负", "green");
                eventHistory.setText(Html.fromHtml(eventText));

                String recentRecordText = "主队 " + colorize(analysisResult.getHomeWinCount() + "胜 ", "red")
                        + colorize(analysisResult.getHomeLevelCount() + "平 ", "blue")
                        + colorize(analysisResult.getHomeLoseCount() + "负", "green") + "，" + " 客队 "
                        + colorize(analysisResult.getGuestWinCount() + "胜 ", "red")
                        + colorize(analysisResult.getGuestLevelCount() + "平 ", "blue")
                        + colorize(analysisResult.getGuestLoseCount() + "负", "green");
                recentRecord.setText(Html.fromHtml(recentRecordText));
                // Each average-odds cell falls back to "--" when its value is missing, so the text
                // never reads "null".
                averagePrice1.setText(textOrDash(analysisResult.getWinOdds()));
                averagePrice2.setText(textOrDash(analysisResult.getLevelOdds()));
                averagePrice3.setText(textOrDash(analysisResult.getLoseOdds()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 竞彩篮球下单时的数据分析
     */
    public static void fillLqAnalysisView(Context context, LinearLayout analysisInfoLayout, JdLqJCAnalysisBean analysisResult,
            String analysisType, String homeTeam, String flag, String spText) {
        // Nothing is shown or changed unless both the bean and its result are present, so the
        // container keeps its earlier visibility.
        if (analysisResult != null && analysisResult.getResult() != null) {
            try {
                if (analysisInfoLayout.getChildCount() == 0) {
                    View analysisLayoutView = LayoutInflater.from(context).inflate(
                            ResourceHelper.getInstance(context).getLayoutResId("recommend_buy_lq_analysis_layout"), null);
                    analysisInfoLayout.addView(analysisLayoutView);
                }
                analysisInfoLayout.setVisibility(View.VISIBLE);
                JdLqAnalysisBean result = analysisResult.getResult();
                View focusView = findView(analysisInfoLayout, context, "jc_focus_info_layout");
                View hosityLayout = findView(analysisInfoLayout, context, "hosityLayout");
                TextView focusInfo = (TextView) findView(analysisInfoLayout, context, "jc_focus_info");
                View zeroLine = findView(analysisInfoLayout, context, "zeroLine");
                TextView eventHistory = (TextView) findView(analysisInfoLayout, context, "jc_event_history");
                TextView recentRecord = (TextView) findView(analysisInfoLayout, context, "jc_recent_record_text");
                TextView averagePrice1 = (TextView) findView(analysisInfoLayout, context, "jc_average_price_1");
                TextView averagePrice2 = (TextView) findView(analysisInfoLayout, context, "jc_average_price_2");

                if (TextUtils.isEmpty(result.getFocus())) {
                    focusView.setVisibility(View.GONE);
                    zeroLine.setVisibility(View.GONE);
                } else {
                    focusView.setVisibility(View.VISIBLE);
                    zeroLine.setVisibility(View.VISIBLE);
                    focusInfo.setText(result.getFocus());
                }
                if (result.getIdeaRecommend() == null) {
                    hosityLayout.setVisibility(View.GONE);
                } else {
                    hosityLayout.setVisibility(View.VISIBLE);
                    // The clash total is home wins plus away wins, with no draws; 4 and 2 give
                    // "近6次交锋", and the away wins are labelled 负 from the home team's side.
                    int homeWins = result.getIdeaRecommend().getBattleHomewins();
                    int awayWins = result.getIdeaRecommend().getBattleAwaywins();
                    String eventText = "近" + (homeWins + awayWins) + "次交锋，" + (homeTeam + " ")
                            + colorize(homeWins + "胜 ", "red") + colorize(awayWins + "负", "green");
                    eventHistory.setText(Html.fromHtml(eventText));

                    // The away record comes first here, then the home record, the other way round
                    // from the football panel.
                    String recentRecordText = "客队 "
                            + colorize(result.getIdeaRecommend().getStandAwaywins() + "胜 ", "red")
                            + colorize(result.getIdeaRecommend().getStandAwayLossess() + "负", "green")
                            + "，" + " 主队 "
                            + colorize(result.getIdeaRecommend().getStandHomewins() + "胜 ", "red")
                            + colorize(result.getIdeaRecommend().getStandHomeLossess() + "负", "green");
                    recentRecord.setText(Html.fromHtml(recentRecordText));
                }
                if (result.getPlAnalyse() != null) {
                    averagePrice1.setText(textOrDash(result.getPlAnalyse().getOddsNowAo()));
                    averagePrice2.setText(textOrDash(result.getPlAnalyse().getOddsNowHo()));
                } else {
                    averagePrice1.setText("--");
                    averagePrice2.setText("--");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
