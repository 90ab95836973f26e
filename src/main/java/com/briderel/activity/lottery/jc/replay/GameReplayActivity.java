/*
 * Shows a replay of a placed football bet order. The Intent supplies the order and an optional
 * ReturnBean. GameReplayManager is seeded from the order's original bet codes and bet details, and
 * the de-duplicated event codes go to JcBetRecordReplyService. The reply comes in through
 * onOutcome and is handed to SuccessHandler. errorCode_SUCCESS, for this screen's tag, calls
 * handleReturn, which parses the matches, attaches the user's picks and results, and binds
 * ReplayAgainstAdapter. After that, onSelectionChanged switches between single and pass mode and
 * resets the pass-type panel built by JcReplayBetView.
 */
package com.briderel.activity.lottery.jc.replay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.lottery.jc.zq.ZqMainActivity;
import com.briderel.activity.usercenter.MoneyDetailActivity;
import com.briderel.activity.usercenter.MoneyDetailCommonActivity;
import com.briderel.constants.AppConfig;
import com.briderel.controller.service.JcBetRecordReplyService;
import com.briderel.model.BaseBean;
import com.briderel.model.JCAgainstDataBean;
import com.briderel.model.OrderDetailBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.replay.OrderFendaRiaBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.LotteryTypeUtil;
import com.umeng.analytics.MobclickAgent;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import callback.ErrorCallback;
import callback.SingleOutcomeListener;
import lottery.replay.adapter.ReplayAgainstAdapter;
import storage.PreferenceStore;

import java.util.List;
import java.util.Map;
import java.util.Set;

import roboguice.inject.InjectView;

public class GameReplayActivity extends QmcBaseActivity implements View.OnClickListener, ResultCallback, SingleOutcomeListener, ErrorCallback {

    @InjectView(R.id.backFinishBtn)
    private Button backFinishButton;

    @InjectView(R.id.container_all_kind)
    private RelativeLayout allKindContainer;

    //右侧选择玩法按钮
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;

    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;

    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;

    @Inject
    private GameReplayManager gameReplay;

    //查询比赛服务类
    @Inject
    private JcBetRecordReplyService gameReplayService;

    //返回购买记录
    @InjectView(R.id.backToBetRecordBtn)
    private TextView backToBetRecordButton;

    @InjectView(R.id.goToLotteryBtn)
    private TextView goToLotteryButton;

    //投注信息
    @InjectView(R.id.buyPrizeInfo)
    private TextView buyPrizeInfoView;

    @InjectView(R.id.orderGameListView)
    private ListView orderListView;

    //过关配置
    @InjectView(R.id.buy_jc_older_guoguan)
    private LinearLayout guoguanLayout;

    @InjectView(R.id.buy_jc_older_show_guoguan_layout)
    private RelativeLayout showGuoguanLayout;

    @InjectView(R.id.beishuLayout)
    private RelativeLayout beishuLayout;

    //加载过关配置布局信息
    @InjectView(R.id.buy_jc_older_play_select_layout)
    private LinearLayout playSelectLayout;

    @InjectView(R.id.older_play_select_layout)
    private LinearLayout olderPlaySelectLayout;

    @Inject
    private LotteryHelper publicMethod;

    @InjectView(R.id.buy_jc_older_guoguan_text)
    private TextView guoguanText;

    @Inject
    protected FeedbackHandler qmcErrorHandler;

    @InjectView(R.id.buy_jc_older_beishu_edit)
    EditText beishuEdit;
    @InjectView(R.id.emptyView)
    private View emptyView;
    @Inject
    private PreferenceStore shellRW;

    /**
     * Bound to the same view id as buyPrizeInfoView; this field is the one handed to
     * betTypeHelper.
     */
    @InjectView(R.id.buyPrizeInfo)
    private TextView buyPrizeInfoText;

    @InjectView(R.id.buy_jc_older_prize_info)
    private TextView prizeInfoText;

    private OrderDetailBean orderDetail;
    //投注详情mainlayout
    @InjectView(R.id.mMainFrameLayout)
    public RelativeLayout mainFrameLayout;

    protected ProgressDialog progressDialog;

    /**
     * toggleGuoguanPanel compares against the literal "3011" and handleReturn passes "3011" to the
     * adapter directly, so changing this field alone does not change those two places.
     */
    private String lotteryId = "3011";//代表竞彩是足彩

    private Context context = GameReplayActivity.this;

    /**
     * Takes this activity as its callback target; onOutcome routes every service reply through it.
     */
    private SuccessHandler callbackHandler = new SuccessHandler(this);

    /**
     * Sent as the request tag in loadReplayData and used to filter replies in errorCode_SUCCESS,
     * so the two must match.
     */
    private String tag = "GameReplayActivity";

    private ReplayAgainstAdapter adapter;

    /**
     * Created in initViews, before any reply can be handled. It builds the pass-type panel and
     * holds the chosen pass types.
     */
    JcReplayBetView betTypeHelper;

    /**
     * Set by onSelectionChanged: true when at most one match is picked, in which case the
     * pass-type panel is never opened.
     */
    boolean singleMode = false;

    /**
     * Cached pass-type panel. It is reset to null whenever selections change, so
     * toggleGuoguanPanel builds it again from the current picks.
     */
    private View guoguanView = null;

    // 选中的比赛场次数量
    private int selectedCount = 0;

    private ReturnBean returnBean;

    //是否为彩金抵扣
    private boolean fromLotteryMoney = false;

    //是否为金豆抵扣
    private boolean valreDex = false;

    /**
     * Handed to betTypeHelper before every init; readIntent switches it to gold beans when
     * valreDex is set.
     */
    private String unitText = "元";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters. readIntent sets orderDetail, which initReplay dereferences. initViews
        // creates betTypeHelper. loadReplayData reads event codes that initReplay placed in
        // gameReplay. Any exception skips the remaining steps and is only printed.
        try {
            setContentView(R.layout.game_replay_layout);
            readIntent();
            initViews();
            initReplay();
            loadReplayData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadReplayData() {
        // Both listeners are registered before the request is sent.
        gameReplayService.addListener(this);  //注册异步change事件
        gameReplayService.setErrorListener(this);  //使用自定义的异常处理
        String recordSingleId = buildEventKey();
        // With no event codes, no request is sent and no loading dialog is shown, so the list
        // stays unbound.
        if (!TextUtils.isEmpty(recordSingleId)) {
            progressDialog = CommonUtil.showLoading(this);
            gameReplayService.loadBetRecordDetailData(tag, recordSingleId);
        }
    }

    private void readIntent() {
        Intent intent = getIntent();
        orderDetail = (OrderDetailBean) intent.getParcelableExtra("orderDetailBean");
        // May be null; goBackToRecord uses its presence to choose between starting
        // MoneyDetailActivity and returning a result.
        returnBean = (ReturnBean) intent.getParcelableExtra("returnBean");
        fromLotteryMoney = intent.getBooleanExtra("isLotteryMoneyBuy", false);
        valreDex = intent.getBooleanExtra("valreDex", false);
        if (valreDex) {//金豆购买重新定义unitText
            unitText = "金豆";
            // Injected views are usable here because onCreate calls setContentView before
            // readIntent.
            goToLotteryButton.setText("现金来一注");
        } else {
            unitText = "元";
        }
    }

    private void initViews() {
        betTypeHelper = new JcReplayBetView();
        backFinishButton.setOnClickListener(this);
        backToBetRecordButton.setOnClickListener(this);
        goToLotteryButton.setOnClickListener(this);
        emptyView.setOnClickListener(this);
        showGuoguanLayout.setOnClickListener(this);
        allKindContainer.setVisibility(View.GONE);
        topSelectButton.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setText("比赛复盘");
        addBetCountWatcher();
        olderPlaySelectLayout.setVisibility(View.GONE);
    }

    private void initReplay() {
        //初始化OriginalFendaRia
        gameReplay.setReplayData(this, lotteryId, orderDetail.getOriginalFendaRia());
        gameReplay.buildResultBeans(orderDetail.getBetDetailList());
        gameReplay.refreshStates();
    }

    private void refreshBetInfo(boolean isNotifyData) {
        // This overwrites selectedCount with the pass limit from calcPassMode (4, 6 or 8),
        // replacing the match count that onSelectionChanged computed.
        selectedCount = calcPassMode();
        betTypeHelper.setUnitText(unitText);
        // Needs adapter, so it can only run after handleReturn has bound the list.
        betTypeHelper.init(this, adapter.getSelectedMatches(), selectedCount, lotteryId, true, adapter, buyPrizeInfoText, prizeInfoText, beishuEdit, singleMode, isNotifyData);

        // In pass mode the panel is built ahead of time, so toggleGuoguanPanel can attach it
        // without creating it.
        if (!singleMode) {
            guoguanView = betTypeHelper.createView();
        }
    }

    //event 拼接，以逗号分隔
    private String buildEventKey() {
        String eventKey = "";
        String event;
        List<OrderFendaRiaBean> fendaRia = gameReplay.getFendaRiaBeans();
        // Example: events A, B, A. First, ",".contains(",A,") is false, giving "A,". Then
        // ",A,".contains(",B,") is false, giving "A,B,". Then ",A,B,".contains(",A,") is true, so
        // A is skipped. Trimming gives "A,B". The leading "," lets the first entry match too.
        for (int i = 0; i < fendaRia.size(); i++) {
            event = fendaRia.get(i).getEvent();
            // Duplicates are detected by whole comma-delimited events, so only an exact repeat
            // is skipped.
            if (!("," + eventKey).contains("," + event + ",")) {
                eventKey += event;
                eventKey += ",";
            }
        }
        // Removes the trailing comma; with no bet codes the string stays empty.
        if (eventKey.length() > 0) {
            eventKey = eventKey.substring(0, eventKey.length() - 1);
        }
        return eventKey;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backFinishBtn://关闭界面
                finishActivity();
                break;
            case R.id.emptyView:
            case R.id.buy_jc_older_show_guoguan_layout://过关配置
                // emptyView is the backdrop shown while the panel is open, so tapping it closes
                // the panel just like tapping the pass-type row. In single mode, neither tap does
                // anything.
                if (!singleMode) {
                    toggleGuoguanPanel();
                }
                break;
            case R.id.backToBetRecordBtn:
                // After a bonus-money purchase, the query page opens on top of this screen;
                // otherwise goBackToRecord decides where to go.
                if (fromLotteryMoney) {//如果来自彩金购买成功,则跳转到投注记录查询页面
                    openBetRecordQuery();
                } else {
                    goBackToRecord();
                }
                break;
            case R.id.goToLotteryBtn://进入购彩大厅
                goToLottery();
                break;
            default:
                break;
        }
    }

    private void openBetRecordQuery() {
        Intent intent = new Intent(this, ActionDetailActivity.class);
        intent.putExtra("linkUrl", AppConfig.BET_RECORD_QUERY_URL + "&channel=" + shellRW.getString("addInfo", "channel", ""));
        intent.putExtra("actionTitle", "投注记录查询");
        startActivity(intent);
    }

    private void addBetCountWatcher() {
        try {
            beishuEdit.addTextChangedListener(new ReplayAmountWatcher(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the chosen pass types, hides the panel and drops the cached view, so the next open
     * rebuilds it.
     */
    private void resetState() {
        try {
            betTypeHelper.clearAllSelections();
            countSelected(adapter.getDataList());
            guoguanLayout.removeAllViews();
            guoguanView = null;
            guoguanLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showPassModeHint() {
        String placeholder;
        // In single mode, the pass-type row is also made unclickable.
        if (singleMode) {
            placeholder = "仅支持单关";
            showGuoguanLayout.setClickable(false);
        } else {
            placeholder = getString(betTypeHelper.getCheckTextId(selectedCount));
        }
        String hint = "过关方式:  " + placeholder;
        // Only the text after the fixed prefix is coloured. "过关方式:  " is 7 characters, so for a
        // 2-character placeholder the span covers 7 to 9.
        setColoredText(guoguanText, "过关方式:  ".length(), "过关方式:  ".length() + placeholder.length(), hint, getResources().getColor(com.briderel.R.color.common_item_text_red_color));
    }

    private void showRequiredHint() {
        // Writes the required marker only when no pass type is chosen; otherwise guoguanText is
        // left as it was.
        if ("".equals(betTypeHelper.getBetText())) {
            setColoredText(guoguanText, "过关方式:  ".length(), "过关方式:  ".length() + "(必选)".length(), "过关方式:  " + "(必选)", getResources().getColor(com.briderel.R.color.common_item_text_red_color));
        }
    }

    /**
     * 切换下方过关配置面板的显示/隐藏（收起/展开）
     */
    private void toggleGuoguanPanel() {
        try {
            if (guoguanLayout.getVisibility() == View.GONE) {
                // The panel view is added once and reused while it stays attached. The
                // calcPassMode limit is applied only when a new view is built for "3011".
                if (guoguanLayout.getChildCount() == 0) {
                    if (guoguanView == null) {
                        if ("3011".equals(lotteryId))//根据已选玩法设置可选过关上限
                            betTypeHelper.setMaxSelect(calcPassMode());
                        guoguanView = betTypeHelper.createView();
                    }
                    guoguanLayout.addView(guoguanView);
                }
                // Opening also shows emptyView as a tappable backdrop and relabels the row so it
                // reads as the collapse control.
                guoguanLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.VISIBLE);
                // Both branches pin playSelectLayout to the bottom of its RelativeLayout parent.
                RelativeLayout.LayoutParams layoutParmas = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParmas.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                playSelectLayout.setLayoutParams(layoutParmas);
                guoguanText.setText("收起");
            } else {
                emptyView.setVisibility(View.GONE);
                guoguanLayout.setVisibility(View.GONE);
                // On close, the row shows the chosen pass types in red, or the required hint when
                // none are chosen.
                String text = betTypeHelper.getSelectedText();
                if (!TextUtils.isEmpty(text)) {
                    setColoredText(guoguanText, 0, text.length(), text, getResources().getColor(com.briderel.R.color.common_item_text_red_color));
                } else {
                    showRequiredHint();
                }
                RelativeLayout.LayoutParams layoutParmas = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParmas.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                playSelectLayout.setLayoutParams(layoutParmas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param textView 需要设置的textview
     * @param start    开始需要改变颜色的位置
     * @param end      结束需要改变颜色的位置
     * @param msg      文字内容
     * @param color    设置的颜色
     * @Description: textView设置文字中间几个字体颜色
     */
    public void setColoredText(TextView textView, int start, int end, String msg, int color) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(msg);
        // start and end index into msg; SpannableStringBuilder.setSpan throws if they fall outside
        // it.
        style.setSpan(new ForegroundColorSpan(color), start, end, 256);
        textView.setText(style, TextView.BufferType.EDITABLE);
    }

    /**
     * 改变过关配置文字颜色
     *
     * @param prefix
     * @param text
     */
    private void setPrefixText(String prefix, String text) {
        guoguanText.setText(buildColoredSpan(prefix, text));
    }

    /**
     * 生成前缀之后的文字为红色的SpannableString
     *
     * @param prefix
     * @param text
     * @return
     */
    public SpannableString buildColoredSpan(String prefix, String text) {
        String fullText = prefix + text;
        SpannableString ss = new SpannableString(fullText);
        // Colours from prefix.length() to the end. For example, "过关方式:" (5 characters) plus "单关"
        // gives a 7-character string with indices 5 to 7 in red.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(com.briderel.R.color.common_item_text_red_color)), prefix.length(), fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * 根据已选的玩法，给出可供选择的过关场次上限。
     *
     * @return 可供选择的过关场次上限
     */

    public int calcPassMode() {
        // The ranges are checked in order, so any key in 6–14 or 23–53 gives 4 even when 15–22
        // also occurs. For example, keys {16, 30} give 4, keys {16} give 6, and keys {1, 2} or no
        // selection give 8.
        if (hasSelectionInRange(6, 14) || hasSelectionInRange(23, 53)) {
            return 4;
        } else if (hasSelectionInRange(15, 22)) {
            return 6;
        } else {
            return 8;
        }
    }

    private boolean hasSelectionInRange(int start, int end) {
        boolean flag = false;
        try {
            List<JCAgainstDataBean> dataBeans = adapter.getSelectedMatches();
            // The break ends only the inner key loop; the outer loop keeps going, but once flag is
            // true the result cannot change. An exception, such as a null adapter, is printed and
            // the method returns false.
            for (JCAgainstDataBean bean : dataBeans) {
                Set<Integer> keys = bean.selectedStateMap.keySet();
                for (Integer key : keys) {
                    if (key >= start && key <= end) {
                        flag = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    private void goBackToRecord() {
        // With a returnBean, this screen stays open and MoneyDetailActivity starts on top. Without
        // one, it finishes and returns RESULT_OK to the caller, carrying valreDex and the
        // GameReplay flag.
        if (returnBean != null) {
            Intent intent = new Intent();
            intent.putExtra("valreDex", valreDex);
            intent.setClass(this, MoneyDetailActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent().setClass(this, MoneyDetailCommonActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtra("valreDex", valreDex);
            bundle.putBoolean("GameReplay", true);
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 进入购彩大厅(jc)
     */
    private void goToLottery() {
        Intent intent = new Intent();
        if (LotteryTypeUtil.isZqLottery(lotteryId)) {
            intent.setClass(this, ZqMainActivity.class);
        }
        // With CLEAR_TOP, an existing instance of the target in the back stack is brought forward
        // and the activities above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // This always starts the cash flow, whatever valreDex was, matching the "现金来一注" (cash
        // bet) label.
        intent.putExtra("isGoldForCash", true);
        intent.putExtra("valreDex", false);
        startActivity(intent);
    }

    private void handleReturn(ReturnBean returnBean) {
        // Flags are attached to the parsed beans before the adapter is built, so the first render
        // already shows the user's picks and results. The adapter gets the literals "3011" and 8
        // rather than fields.
        List<JCAgainstDataBean> zqAgainstBeanList = JsonUtils.parseArray(returnBean.getResult(), JCAgainstDataBean.class);
        bindBetFlags(zqAgainstBeanList);
        adapter = new ReplayAgainstAdapter(context, zqAgainstBeanList, "3011", 8, singleMode);
        orderListView.setAdapter(adapter);
        // refreshBetInfo needs adapter, so it follows setAdapter; showPassModeHint then uses the
        // selectedCount that refreshBetInfo set.
        refreshBetInfo(false);
        showPassModeHint();
    }

    private void bindBetFlags(List<JCAgainstDataBean> dataBeans) {
        try {
            for (int i = 0; i < dataBeans.size(); i++) {
                JCAgainstDataBean bean = dataBeans.get(i);
                // Matches are looked up by day concatenated with team id. A match missing from the
                // selected-state map makes the userSelectNotSpf lookup below throw; the catch then
                // ends the loop, so later matches get no flags.
                bean.setUserSelectedFlagMap((Map) gameReplay.getSelectedStateMap().get(bean.getDay() + bean.getTeamId()));
                bean.setResultsFlagMap((Map) gameReplay.getResultStateMap().get(bean.getDay() + bean.getTeamId()));
                bean.setIsUserSelector((Boolean) ((Map) gameReplay.getSelectedStateMap().get(bean.getDay() + bean.getTeamId())).get("userSelectNotSpf"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onSelectionChanged(int cnt) {
        try {
            // A cnt of 0 or 1 means single mode; for example, cnt 3 means pass mode.
            if (cnt > 1) {
                singleMode = false;
            } else {
                singleMode = true;
            }
            if (!singleMode) {
                // Counts the matches that have any pick, capped at the adapter's column count.
                selectedCount = countSelected(adapter.getSelectedMatches());
                if (selectedCount > adapter.getColumnCount()) {
                    selectedCount = adapter.getColumnCount();
                }
            }
            olderPlaySelectLayout.setVisibility(View.VISIBLE);
            betTypeHelper.setFreeMode(singleMode);
            // Every change clears the pass-type choices and drops the cached panel, so the panel
            // is rebuilt from the new picks the next time it opens.
            betTypeHelper.clearAllSelections();
            guoguanLayout.removeAllViews();
            guoguanView = null;
            guoguanLayout.setVisibility(View.GONE);
            updatePassHint(cnt);
            if (!singleMode) {
                refreshBetInfo(true);
                String text = betTypeHelper.getSelectedText();
                if (!TextUtils.isEmpty(text)) {
                    setColoredText(guoguanText, 0, text.length(), text, getResources().getColor(com.briderel.R.color.common_item_text_red_color));
                } else {
                    // With no pass type selected yet, the required hint is shown and
                    // betTypeHelper's selection is cleared.
                    showRequiredHint();
                    betTypeHelper.clearSelection();
                }
            } else {
                betTypeHelper.clearSelection();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updatePassHint(int cnt) {
        // Pass mode, and single mode with no picks, both show the required marker; single mode
        // with at least one pick shows single.
        if (!singleMode) {
            setPrefixText("过关方式:", "(必选)");
        } else if (cnt > 0) {
            setPrefixText("过关方式:", "单关");
        } else {
            setPrefixText("过关方式:", "(必选)");
        }
    }

    public void refreshAdapter() {
        try {
            // Re-applies the manager's flag maps to the current rows and redraws them. Before
            // handleReturn has created adapter, it does nothing.
            if (adapter != null) {
                bindBetFlags(adapter.getDataList());
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 统计选择了多少场（过关方式对应的是当前比赛选择了多少场）
    private int countSelected(List<JCAgainstDataBean> beans) {
        int result = 0;
        if (beans != null) {
            for (JCAgainstDataBean bean : beans) {
                // A match counts once if its selected-state map has any entry, however many
                // outcomes were picked; a null list gives 0.
                if (bean.selectedStateMap.size() > 0) {
                    result++;
                }
            }
        }
        return result;
    }

    private void finishActivity() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with MobclickAgent.onPause so the Umeng analytics SDK can track this page's
        // session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onOutcome(ReturnBean returnBean, String flag) {
        // Replies are not handled here; they are passed to callbackHandler with their flag and the
        // "single" type.
        callbackHandler.sendSingle(returnBean, flag, "single");
    }

    @Override
    public void errorCallBack(String errorCode, String message, String flag, String requestType) {
        // The handler is configured again on each error with the current progressDialog, which is
        // still null if no request was ever sent.
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setCallback(this);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.sendCommand(errorCode, message, flag, requestType);
    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String flag) {
        try {
            // The loading dialog is dismissed for any flag, but only a reply tagged with this
            // screen's tag is parsed.
            CommonUtil.dismissLoading(progressDialog);
            if (tag.equals(flag)) {
                handleReturn((ReturnBean) baseBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> list, String flag) {

    }

    @Override
    public void errorCode_ERROR(String errorCode, String message, String flag, String requestType) {
    }

    @Override
    public Context getContext() {
        return this;
    }
}
