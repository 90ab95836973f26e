/*
 * Shows the signed-in user's bet purchase records in a paged, pull-to-refresh list that can be
 * filtered by lottery, state tab and date range, and lets finished orders be picked in an edit
 * mode and deleted. onCreate reads the intent extras, builds the list and views, then either opens
 * the login screen or queries page one through TrackBetService, and also requests the
 * purchased-lottery list and the marketing notice. Service callbacks wrap their results in
 * Messages for messageHandler, and its handling ends in onRecordsLoaded, onLotteryListLoaded and
 * finishRefresh. Every query reads the shared fields lotNos[0], stateFilter, dateRange and
 * currentPage, and each filter change resets currentPage to 1 before it queries again.
 */
package com.briderel.activity.usercenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.buy.zixuan.ZixuanBetHelper;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.lottery.join.JoinDetailActivity;
import com.briderel.adapter.BetQueryAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.application.BetSlipState;
import com.briderel.component.CommonDefaultPageLayout;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.LotterySelectorWindow;
import com.briderel.component.LotteryTimeSelectorWindow;
import com.briderel.component.ScrollTextViewLayout;
import com.briderel.component.order.CommonOrderQueryTitleView;
import com.briderel.component.refeshlistview.PullRefreshLoadListView;
import com.briderel.constants.ValreDexManager;
import com.briderel.constants.LotteryManager;
import com.briderel.controller.service.MarketService;
import com.briderel.controller.service.TrackBetService;
import com.briderel.model.AccountDetailQureyBean;
import com.briderel.model.BaseBean;
import com.briderel.model.BetQueryBean;
import com.briderel.model.MarketBean;
import com.briderel.model.MoneyDetailLotteryBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.TrackListDetailBean;
import com.briderel.model.TrackQueryBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.EventTracker;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UserUtils;

import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.toast.ToastUtil;
import callback.BetTrackListener;
import callback.ErrorCallback;
import callback.MarketListener;
import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 查询界面Activity
 */
public class MoneyDetailActivity extends QmcBaseActivity implements View.OnClickListener, ResultCallback, MarketListener, BetTrackListener, ErrorCallback {

    @InjectView(R.id.backFinishBtn)
    private Button backButton;
    @InjectView(R.id.container_all_kind)
    private RelativeLayout allKindContainer;
    /**
     * Shared confirmation popup, reused for the delete prompt; the back key closes it first if it
     * is showing.
     */
    @Inject
    ConfirmPopup commonPopWindow;
    /**
     * 顶部title
     */
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    /**
     * 顶部右侧按钮
     */
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectBtn;

    @Inject
    private ValreDexManager valreDexManager;
    @InjectView(R.id.container_topbar)
    private RelativeLayout topBarContainer;

    /**
     * Loaded on first use in exitEditMode and enterEditMode, then reused for later toggles.
     */
    private Animation slideOutAnimation;
    private Animation slideInAnimation;

    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.topImageViewUp)
    private ImageView topImageViewUp;
    @InjectView(R.id.container_main)
    private LinearLayout mainContainer;
    /**
     * 顶部公告信息
     */
    @InjectView(R.id.marketMessageText)
    private ScrollTextViewLayout marketMessageText;
    /**
     * 底部提示布局类
     */
    @InjectView(R.id.bottomTiShiLayout)
    private RelativeLayout bottomTipLayout;
    @InjectView(R.id.container)
    private RelativeLayout container;
    @Inject
    private LotteryManager lotteryManager;


    @Inject
    private LotteryTimeSelectorWindow lotteryTimeSelectorWindow;

    @Inject
    private LotterySelectorWindow lotteryWindow;
    /**
     * 删除订单布局
     */
    @InjectView(R.id.delete_order)
    FrameLayout deleteOrderLayout;
    @Inject
    private MarketService marketingService;
    @Inject
    private TrackBetService moneyTradeService;
    /**
     * Marked complete in onResume and reset in onDestroy.
     */
    @Inject
    private ZixuanBetHelper currentSameBuy;
    /**
     * 删除订单按钮
     */
    @InjectView(R.id.delete_order_txt)
    private TextView deleteOrderText;
    /**
     * Reset by clearBasketIfLotteryChanged only when the user switches to a different lottery
     * code.
     */
    @Inject
    private BetSlipState numberBasket;
    /**
     * 彩种选择布局
     */
    @InjectView(R.id.commonOrderQueryTitleView)
    private CommonOrderQueryTitleView orderQueryTitleView;
    /**
     * 查询列表
     */
    @InjectView(R.id.cashQueryListView)
    PullRefreshLoadListView cashQueryListView;
    /**
     * 公共方法
     */
    @Inject
    private LotteryHelper publicMethod;
    /**
     * 无投注数据提示层
     */
    @InjectView(R.id.noListDataLayout)
    CommonDefaultPageLayout noListDataLayout;
    @Inject
    private ActivityTracker qmcActivityManager;
    @InjectView(R.id.titleLayout)
    private RelativeLayout titleLayout;
    @Inject
    PreferenceStore shellRW;
    Context context = this;
    /**
     * Set from getParent(); when the host is OrderQueryActivity, the edit-mode header tip and
     * selected count go to it, otherwise those calls are skipped.
     */
    Activity parentActivity;
    /**
     * Index 0 is the lottery position in lotteryCodes, index 1 the state tab, index 2 the date
     * option in dateRangeValues; the initial 2 matches dateRange "1", which is dateRangeValues[2].
     */
    int[] selectedIndexes = new int[]{0, 0, 2};
    ProgressDialog progressDialog = null;
    /**
     * Read from preferences in loadRecords, so any request made before loadRecords has run sends
     * whatever value this field holds at that point.
     */
    private String userNo;
    /**
     * 排序方式
     */
    private int sortType = 0;
    /**
     * 第几页
     */
    int currentPage = 1;
    /**
     * 页面数量
     */
    private int pageSize = 10;
    /**
     * 总页数
     */
    int totalPage = 0;
    /**
     * loadNextPage advances currentPage only while this is set and clears it afterwards.
     */
    boolean pendingNextPage = false;
    /**
     * loadNextPage sends a query only while this is set, then clears it on that path.
     */
    boolean pendingReload = false;
    @Inject
    private UserUtils userUtils;
    BetQueryAdapter adapter;
    /**
     * Only slot 0 is used: the current lottery code filter, where null or empty means all
     * lotteries.
     */
    String lotNos[] = new String[2];
    /**
     * Sent as the state filter; empty means every state, and applyRecordTab sets the other values.
     */
    private String stateFilter = "";
    private String dateRange = "1";

    /**
     * Maps a time-selector index to the value sent to the server, e.g. index 0 sends "5" and index
     * 2 sends "1".
     */
    private String[] dateRangeValues = new String[]{"5", "4", "1", "3"};
    /**
     * While true, onRecordsLoaded appends to the list; the flag is cleared after each load.
     */
    boolean loadingMore = false;
    /**
     * Parallel to lotteryDisplayNames and first built from the static code arrays, then replaced
     * by onLotteryListLoaded with "" for all lotteries followed by the purchased codes.
     */
    List<String> lotteryCodes;
    List<String> lotteryDisplayNames;
    /**
     * Slot 0 is the label for the current lottery, written back to the title view after a tab
     * switch.
     */
    private String[] lotteryNames = {"全部彩种", "全部彩种"};
    boolean[] visibleFlags = {true, true, true, true};
    protected boolean isValreDex = false;
    private boolean isGoldSsq = false;
    boolean pendingLoad = false;
    /**
     * Given market errors in onMarketError, keyed by marketingTag.
     */
    private SuccessHandler singleRequestHandler = new SuccessHandler(this);
    private String marketingTag = "MoneyDetailActivity";
    /**
     * Request code that sends the purchased-lottery response to onAccountLoaded and its error to
     * MSG_LOTTERY_LOADED in errorCallBack.
     */
    private String allLotteryRequestCode = "MoneyDetailActivityAllLotteryRequestCode";
    private List<String> selectedLotteryList = new ArrayList<String>();
    private HashMap<String, String> lotteryNameMap = null;
    private int[] extraCounts = new int[2];
    private boolean inEditMode = false;
    /**
     * Tab indexes handled by applyRecordTab; any other index re-queries page 1 with stateFilter
     * unchanged.
     */
    private static final int TAB_ALL = 0;
    private static final int TAB_WAITING = 1;
    private static final int TAB_COOPERATION = 2;
    private static final int TAB_UNUSED = 3;
    /**
     * Message.what codes for the lottery-list success (MSG_LIST_LOADED) and error
     * (MSG_LOTTERY_LOADED) posts to messageHandler.
     */
    private static final int MSG_LIST_LOADED = 4;
    private static final int MSG_LOTTERY_LOADED = 5;

    boolean enabledFlag = true;

    /**
     * Request code that errorCallBack checks to route a delete failure to message 3.
     */
    private String deleteOrderAction = "delete_order";
    /**
     * Created on the first selection in edit mode, so it is null until then; it holds the beans
     * whose isSelect is 1.
     */
    List<BetQueryBean> selectedBets;

    private ItemLongClickListener longClickListener = new ItemLongClickListener();
    /**
     * Receives every service result as a Message, so list and dialog updates run in that handler's
     * processing.
     */
    private Handler messageHandler = new MoneyDetailHandler(this);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole setup is wrapped so that any exception is printed instead of ending the
        // activity.
        try {
            setContentView(R.layout.personal_cash);

            // Extras must be read before initListView, because the adapter is built with
            // isValreDex and long-press is only enabled outside that mode.
            isValreDex = getIntent().getBooleanExtra("valreDex", false);
            isGoldSsq = getIntent().getBooleanExtra("isGoldSsq", false);
            lotNos[0] = getIntent().getStringExtra("lotNo");

            // Registered here and removed in onDestroy.
            qmcActivityManager.pushActivity(this);
            parentActivity = getParent();
            initListView();
            initViews();
            // Runs before requestLotteryList so that, when logged in, userNo is already read from
            // preferences for the lottery-list request.
            checkLoginAndLoad();
            // 初始化彩种选择
            initLotteryNames();
            // 获取彩种数据
            requestLotteryList();
            /**请求 网络公告请求**/
            loadMarketingMessage();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化彩种全部彩种
     */
    private void initLotteryNames() {
        // Sets the initial title label and the selector lists from static config;
        // onLotteryListLoaded later replaces the lists with what the user has bought.
        try {

            if (TextUtils.isEmpty(lotNos[0])) {
                orderQueryTitleView.getNameTextView().setText("全部彩种");
            } else {
                // Normalized first so that the map lookup and the comparison in findSelectedIndex
                // use the same form of the code.
                lotNos[0] = LotteryHelper.normalizeLotNo(lotNos[0]);
                String defaultLotteryName = this.isValreDex ? valreDexManager.lotteryNameMap.get(lotNos[0]) : lotteryManager.textResMap.get(lotNos[0]);
                // In ValreDex mode three codes get fixed names, replacing the map result.
                defaultLotteryName = translateLotteryName(defaultLotteryName, lotNos[0]);
                lotteryNames[0] = defaultLotteryName;
                orderQueryTitleView.getNameTextView().setText(defaultLotteryName);
            }
            String[] codeArr = isValreDex ? valreDexManager.gqTypes : lotteryManager.optionLotnoCodes;
            lotteryCodes = Arrays.asList(codeArr);

            // Display names come from a string array resource, which is assumed to line up
            // index-for-index with codeArr.
            String lotNames[] = getResources().getStringArray(isValreDex ? com.briderel.R.array.person_center_gold_lottery_selector : com.briderel.R.array.person_center_lottery_selector);
            lotteryDisplayNames = Arrays.asList(lotNames);

            findSelectedIndex();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Linear scan for lotNos[0] in the static code array; a later match overwrites an earlier one,
     * and with no match selectedIndexes[0] keeps its old value (0 at start).
     */
    private void findSelectedIndex() {
        try {
            String[] lotNoArr = isValreDex ? valreDexManager.gqTypes : lotteryManager.optionLotnoCodes;
            for (int i = 0; i < lotNoArr.length; ++i) {
                if (!TextUtils.isEmpty(lotNos[0]) && lotNos[0].equals(lotNoArr[i])) {
                    selectedIndexes[0] = i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set true on every resume; onDestroy sets it back to false.
     */
    private void updateSameBuyState() {
        currentSameBuy.setComplete(true);
    }


    @Override
    protected void onResume() {
        super.onResume();
        updateSameBuyState();

    }

    /**
     * Back first closes a showing popup, then leaves edit mode; in both cases super.onKeyDown is
     * skipped, so that press does not close the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (commonPopWindow != null && commonPopWindow.isShowing()) {
                commonPopWindow.dismiss();
                return flag;
            } else if (inEditMode) {
                exitEditMode();
                return flag;
            }
        }

        flag = super.onKeyDown(keyCode, event);
        return flag;
    }


    /**
     * 未登录跳转并重新自动请求数据
     */
    private void checkLoginAndLoad() {
        if (!userUtils.isLogin()) {
            startActivityForResult(new Intent(MoneyDetailActivity.this, NewUserLoginByPhoneCodeActivity.class), 1001);
        } else {
            loadRecords();
        }
    }

    /**
     * Reads userNo, shows the loading dialog and registers this as both bet listener and error
     * listener before it sends the first page query.
     */
    private void loadRecords() {
        userNo = shellRW.getString2("addInfo", "userno", "");
        progressDialog = CommonUtil.showLoading(context);
        moneyTradeService.addListener((BetTrackListener) this);
        // 金豆模式下从双色球入口进入时默认选中金豆双色球
        if (isValreDex && isGoldSsq) {
            lotNos[0] = "1001";
            lotteryNames[0] = "金豆双色球";
            orderQueryTitleView.getNameTextView().setText("金豆双色球");
        }
        moneyTradeService.setErrorListener(this);
        moneyTradeService.queryBets(userNo, "" + currentPage, "" + pageSize, lotNos[0], stateFilter, dateRange, "" + sortType, isValreDex);
    }

    private void loadMarketingMessage() {
        marketingService.addListener((MarketListener) this);
        // The second argument depends on the mode; the response is matched by marketingTag in
        // onMarketError.
        marketingService.loadMarketDetail(marketingTag, isValreDex ? "2" : "3");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, for any request code, closes this screen, so cancelling
        // login leaves it.
        if (resultCode == Activity.RESULT_OK) {
            if (1001 == requestCode) {// 初始化查询结果
                loadRecords();
                // 加载彩种列表
                requestLotteryList();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the registrations made in onCreate and loadRecords so the services stop calling
        // back into a destroyed activity.
        super.onDestroy();
        currentSameBuy.setComplete(false);
        moneyTradeService.removeListener(this);
        moneyTradeService.clearErrorListener();
        qmcActivityManager.removeActivity(this);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        backButton.setOnClickListener(this);
        allKindContainer.setOnClickListener(this);
        topSelectBtn.setOnClickListener(this);
        deleteOrderLayout.setOnClickListener(this);
        allKindContainer.setVisibility(View.GONE);
        topSelectBtn.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setText("购彩记录");
        // The delete bar starts disabled and only becomes active through setDeleteButtonEnabled
        // once something is selected.
        deleteOrderLayout.setEnabled(false);
        deleteOrderText.setEnabled(false);
        //根据彩种类型进行查询
        orderQueryTitleView.init(container, lotteryWindow);


        // A host can hide this screen's own title bar by passing hideTitle.
        if (getIntent().getBooleanExtra("hideTitle", false)) {
            titleLayout.setVisibility(View.GONE);
        }
    }

    private void emptyHookL() {
    }

    private void emptyHookM() {
    }

    /**
     * Empties the adapter so old rows vanish while the next query loads; any exception is printed
     * and ignored.
     */
    private void clearAdapterData() {
        try {
            if (adapter != null) {
                adapter.getItems().clear();
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After re-querying, restores the lottery label, since the title view shows lotteryNames[0].
     */
    private void showRecordTab(int index) {
        applyRecordTab(index);
        orderQueryTitleView.getNameTextView().setText(lotteryNames[0]);
    }

    /**
     * Maps a tab to stateFilter, logs an analytics event, resets to page 1 and queries; e.g.
     * TAB_WAITING sends stateFilter "4" for page 1.
     */
    private void applyRecordTab(int index) {
        currentPage = 1;
        switch (index) {
            case TAB_ALL:
                EventTracker.onEvent(context, "record_all");
                //全部
                stateFilter = "";
                break;
            case TAB_WAITING:
                EventTracker.onEvent(context, "record_waiting");
                //等待返奖
                stateFilter = "4";
                break;
            case TAB_COOPERATION:
                EventTracker.onEvent(context, "record_cooperation");
                //合买中
                stateFilter = "0";
                break;
            default:
                break;
        }
        progressDialog = CommonUtil.showLoading(context);
        requestRecordPage();
    }

    /**
     * 初始化无投注提示层
     */
    private void initListView() {
        //初始化无投注提示
        noListDataLayout.setNoBetDataLayoutShow(com.briderel.R.drawable.record_buy_defult, context.getResources().getString(com.briderel.R.string.record_buy_defult_text));
        // The adapter takes isValreDex, so this must run after the extras are read in onCreate.
        adapter = new BetQueryAdapter(context, lotteryManager, isValreDex);
        cashQueryListView.setAdapter(adapter);
        cashQueryListView.setPullLoadEnable(true);
        cashQueryListView.setXListViewListener(new MoneyDetailRefreshListener(this));
        cashQueryListView.setOnItemClickListener(new ItemClickListener());
        // Long-press into edit mode is offered only outside ValreDex mode and only when the
        // adapter is not in its buy-time layout.
        if (!isValreDex && !adapter.isShowBuyTime()) {
            longClickListener = new ItemLongClickListener();
            cashQueryListView.setOnItemLongClickListener(longClickListener);
        }
    }

    /**
     * Sets inEditMode before updating the adapter so rows draw in delete mode; the delete bar
     * slides in disabled until a row is chosen.
     */
    private void enterEditMode() {
        inEditMode = true;
        if (slideInAnimation == null) {
            slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.silde_in_bottom);
            slideInAnimation.setAnimationListener(new DeleteBarSlideInListener(this));
        }
        deleteOrderLayout.setVisibility(View.VISIBLE);
        deleteOrderLayout.startAnimation(slideInAnimation);
        if (parentActivity instanceof OrderQueryActivity) {
            ((OrderQueryActivity) parentActivity).showHeaderTip();
        }
        setDeleteButtonEnabled(false);
        adapter.setDeleteMode(inEditMode);
        adapter.notifyDataSetChanged();
    }

    /**
     * Leaves edit mode: slides the bar out, puts back the long-press listener removed when edit
     * mode began, and resets isSelect on each chosen bean so rows draw unselected.
     */
    public void exitEditMode() {
        inEditMode = false;
        if (slideOutAnimation == null) {
            slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.silde_out_bottom);
            slideOutAnimation.setAnimationListener(new DeleteBarSlideOutListener(this));
        }
        deleteOrderLayout.startAnimation(slideOutAnimation);
        if (parentActivity instanceof OrderQueryActivity) {
            ((OrderQueryActivity) parentActivity).hideHeaderTip();
        }
        adapter.setDeleteMode(inEditMode);
        adapter.notifyDataSetChanged();
        cashQueryListView.setOnItemLongClickListener(longClickListener);
        // selectedBets may still be null if nothing was tapped while in edit mode.
        if (selectedBets != null) {
            for (BetQueryBean selectedBet : selectedBets) {
                selectedBet.setIsSelect(0);
            }
            adapter.notifyDataSetChanged();
            selectedBets.clear();
        }
    }

    /**
     * Besides enabling, swaps colours so the bar looks active only when there is a selection.
     */
    void setDeleteButtonEnabled(boolean enabled) {
        deleteOrderLayout.setEnabled(enabled);
        deleteOrderText.setEnabled(enabled);
        if (enabled) {
            deleteOrderLayout.setBackgroundColor(getResources().getColor(com.briderel.R.color.sliding_title_color));
            deleteOrderText.setTextColor(getResources().getColor(com.briderel.R.color.white));
        } else {
            deleteOrderLayout.setBackgroundColor(getResources().getColor(com.briderel.R.color.new_qiu_gray));
            deleteOrderText.setTextColor(getResources().getColor(com.briderel.R.color.common_edit_text_gray_color));
        }
    }

    /**
     * 删除订单
     */
    final void deleteSelectedOrders() {
        // Nothing happens with no selection, which also keeps deleteCharAt from running on an
        // empty builder.
        if (selectedBets != null && selectedBets.size() > 0) {
            StringBuilder ids = new StringBuilder();
            for (BetQueryBean selectedBet : selectedBets) {
                ids.append(selectedBet.getId()).append(",");
            }
            // Drops the trailing comma, e.g. ids 12 and 15 become "12,15".
            ids.deleteCharAt(ids.length() - 1);
            progressDialog = CommonUtil.showLoading(this);
            moneyTradeService.deleteOrders(userNo, ids.toString(), deleteOrderAction);
            // MoneyDetailDeleteHint is run one second after the delete request is sent.
            new Handler().postDelayed(new MoneyDetailDeleteHint(this), 1000);
        }
    }

    /**
     * 加载下一页
     */
    final void loadNextPage() {
        if (this.currentPage < this.totalPage) {
            // Marks the next result to be appended rather than replacing the list.
            loadingMore = true;
            if (pendingNextPage) {
                pendingNextPage = false;
                currentPage++;
            }
            if (pendingReload) {
                pendingReload = false;
                progressDialog = CommonUtil.showLoading(context);
                requestRecordPage();
            }
        } else {
            finishRefresh();
            if (pendingReload) {
                ToastUtil.showToast(this.context, "已至尾页");
            }
        }
    }

    /**
     * 返回
     */
    private void back() {
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.backFinishBtn:
                back();
                break;
            case R.id.edit_finish:
                exitEditMode();
                break;
            case R.id.delete_order:
                // The confirm dialog shows the number of chosen orders, and its listener performs
                // the deletion.
                showConfirmDialog("温馨提示", "确定将已选的" + selectedBets.size() + "条订单删除吗？",true, "删除","取消");
                break;
            default:
                break;
        }
    }

    /**
     * 彩种选择
     *
     * @param index 弹窗点击下标
     * @param name  彩种名称
     */
    public void onLotteryChanged(int index, String name) {
        currentPage = 1;
        // Must run before lotNos[0] is overwritten, because it compares the old code with the new
        // one.
        clearBasketIfLotteryChanged(index);
        selectedIndexes[0] = index;
        lotteryNames[0] = name;
        lotNos[0] = lotteryCodes.get(index);
        clearAdapterData();
        progressDialog = CommonUtil.showLoading(this.context);
        requestRecordPage();
    }

    /**
     * 时间选择
     */
    public void onTimeRangeChanged(int index, String timeText) {
        selectedIndexes[2] = index;
        topSelectBtn.setText(timeText);
        currentPage = 1;
        dateRange = dateRangeValues[index];
        progressDialog = CommonUtil.showLoading(this.context);
        clearAdapterData();
        requestRecordPage();
    }

    /**
     * 状态选择
     *
     * @param index 弹窗点击下标
     */
    public void onStateFilterChanged(int index) {
        selectedIndexes[1] = index;
        clearAdapterData();
        showRecordTab(index);
        setDeleteButtonEnabled(false);
        if (parentActivity instanceof OrderQueryActivity) {
            ((OrderQueryActivity) parentActivity).showSelectedCount(0);
        }
        if (selectedBets != null) {
            selectedBets.clear();
        }
    }

    /**
     * Resets the bet slip only when a previous code exists and differs; a null lotNos[0] or a bad
     * index leaves it alone.
     */
    private void clearBasketIfLotteryChanged(int index) {
        try {
            if (lotNos[0] != null && !lotNos[0].equals(lotteryCodes.get(index))) {
                numberBasket.resetBetState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showConfirmDialog(String title, String message,boolean hasTwoButton,String okButtonName,String cancelButtonName) {
        // An open popup is closed first so it can be reconfigured and shown again above container.
        if (commonPopWindow.isShowing()) {
            commonPopWindow.dismiss();
        }
        commonPopWindow.setTwoButtonMode(hasTwoButton);
        commonPopWindow.setTopAndPromptString(title, message);
        commonPopWindow.show(container);
        commonPopWindow.setOkText(okButtonName);
        commonPopWindow.setCancelText(cancelButtonName);
        commonPopWindow.watchLayoutWidth();
        // A new listener is set on each call, bound to this activity.
        commonPopWindow.setCallback(new MoneyDetailDeleteDialogListener(this));
    }


    /**
     * 长按列表进入编辑模式
     */
    private class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            cashQueryListView.setOnItemLongClickListener(null);
            enterEditMode();

            // Returning false leaves the press unconsumed, so the list may still deliver an item
            // click when the finger is lifted.
            return false;
        }
    }


    /**
     * 网络请求列表
     */
    final void requestRecordPage() {
        moneyTradeService.setErrorListener(this);
        moneyTradeService.queryBets(userNo, "" + currentPage, "" + pageSize, lotNos[0], stateFilter, dateRange, "" + sortType, isValreDex);
    }

    /**
     * On a fresh page-1 load the list and any selection are cleared first; otherwise the new rows
     * are appended, e.g. page 2 adds up to 10 rows after the first 10.
     */
    void onRecordsLoaded(List<BetQueryBean> list, int page) {
        pendingLoad = false;

        if (!loadingMore && currentPage == 1) {
            adapter.getItems().clear();

            if (selectedBets != null) {
                selectedBets.clear();

                setDeleteButtonEnabled(false);
                if (parentActivity instanceof OrderQueryActivity) {
                    ((OrderQueryActivity) parentActivity).showSelectedCount(0);
                }
            }
        }

        adapter.appendItems(list);
        adapter.notifyDataSetChanged();

        loadingMore = false;
    }

    /**
     * Stops both the pull-down and load-more indicators and stamps the current time as the refresh
     * time.
     */
    final void finishRefresh() {
        cashQueryListView.stopRefresh();
        cashQueryListView.stopLoadMore();
        cashQueryListView.setRefreshTime(CommonUtil.formatDateTime(new Date(System.currentTimeMillis())));
    }

    /**
     * Stores totalPage before posting the rows as message 0 with the numeric request code in arg1;
     * a non-numeric total or code throws, and the exception is printed, so no message is sent.
     */
    @Override
    public void onBetRecordsLoaded(List<BetQueryBean> betQueryBeanList, ReturnBean returnBean, String requestCode) {
        try {
            totalPage = Integer.valueOf(returnBean.getTotalPage());

            Message message = messageHandler.obtainMessage();
            message.obj = betQueryBeanList;
            message.arg1 = Integer.valueOf(requestCode);
            message.what = 0;
            message.sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTrackRecordsLoaded(List<TrackQueryBean> trackQueryBeanList, ReturnBean returnBean, String requestCode) {
    }

    @Override
    public void onAccountDetailsLoaded(List<AccountDetailQureyBean> accountDetailQureyBeanList, ReturnBean returnBean, String requestCode) {
    }

    @Override
    public void onBetListLoaded(ReturnBean returnBean, String requestCode) {
    }

    /**
     * Posts the result as message 2 for messageHandler.
     */
    @Override
    public void onTrackLoaded(ReturnBean returnBean, String requestCode) {
        try {
            Message message = messageHandler.obtainMessage();
            message.obj = returnBean;
            message.what = 2;
            message.sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes failures by request code: delete goes to message 3, the lottery list to
     * MSG_LOTTERY_LOADED with the error code, and anything else to message 1, which needs a
     * numeric code; a null or non-numeric code ends in the catch.
     */
    @Override
    public void errorCallBack(String type, String errorCode, String message, String requestCode) {
        try {
            Message msg = messageHandler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("message", message);
            bundle.putString("code", errorCode);
            msg.setData(bundle);
            if (requestCode.equals(deleteOrderAction)) {
                msg.what = 3;
            } else if (allLotteryRequestCode.equals(requestCode)) {
                msg.what = MSG_LOTTERY_LOADED;
                msg.obj = errorCode;
            } else {
                msg.arg1 = Integer.valueOf(requestCode);
                msg.what = 1;
            }
            msg.sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTrackDetailsLoaded(List<TrackListDetailBean> trackListDetailBeanList, ReturnBean returnBean, String requestCode) {
    }

    /**
     * Handles only the purchased-lottery request, parsing the result JSON into beans and posting
     * them as MSG_LIST_LOADED.
     */
    @Override
    public void onAccountLoaded(ReturnBean returnBean, String requestCode) {
        try {
            if (allLotteryRequestCode.equals(requestCode)) {
                String result = returnBean.getResult();
                List<MoneyDetailLotteryBean> moneyDetailLotteryBeanList = JsonUtils.parseArray(result, MoneyDetailLotteryBean.class);
                Message message = messageHandler.obtainMessage();
                message.obj = moneyDetailLotteryBeanList;
                message.what = MSG_LIST_LOADED;
                message.sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBetDetailsLoaded(List<BetQueryBean> betList, ReturnBean returnBean, String requestCode) {
    }

    /**
     * Shows the scrolling notice text and the bottom tip layout that holds it.
     */
    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String requestCode) {
        try {
            publicMethod.showScrollMessages(baseBean, marketMessageText);
            bottomTipLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> baseBeans, String requestCode) {
    }

    @Override
    public Context getContext() {
        return MoneyDetailActivity.this;
    }

    @Override
    public void onMarketsLoaded(List<MarketBean> marketBeanList, String requestCode) {

    }

    /**
     * Only a response tagged with marketingTag is passed on to singleRequestHandler.
     */
    @Override
    public void onMarketError(ReturnBean returnBean, String requestCode) {
        if (marketingTag.equals(requestCode)) {
            singleRequestHandler.sendSingle(returnBean, requestCode, "single");
        }

    }

    @Override
    public void errorCode_ERROR(String code, String message, String detailmessage, String requestCode) {

    }


    //获取彩种编码转换对应彩种名称
    private String translateLotteryName(String name, String lotNo) {
        if (isValreDex && "1001".equals(lotNo)) {
            name = "金豆双色球";
        } else if (isValreDex && "2801".equals(lotNo)) {
            name = "夜场11选5";
        } else if (isValreDex && "1007".equals(lotNo)) {
            name = "夜场时时彩";
        }
        return name;
    }

    /**
     * 请求已购彩种列表
     */
    private void requestLotteryList() {
        // The request type depends on the mode; the response comes back to onAccountLoaded under
        // allLotteryRequestCode.
        String requestId = isValreDex ? "gold" : "queryLot";
        moneyTradeService.queryBetDetail(requestId, userNo, "1", allLotteryRequestCode);
    }

    /**
     * Rebuilds the selector with "全部彩种" at index 0 and the purchased lotteries after it, so each
     * data index i sits at i + 1; e.g. data [A, B] with lotNos[0] = B sets selectedIndexes[0] to
     * 2.
     */
    void onLotteryListLoaded(List<MoneyDetailLotteryBean> dataList) {
        try {
            // This local map only picks the name source for the current mode; it is separate from
            // the lotteryNameMap field.
            HashMap<String, String> lotteryNameMap;
            //通过全量彩种编码获取名称
            if (isValreDex) {
                lotteryNameMap = valreDexManager.lotteryNameMap;
            } else {
                lotteryNameMap = lotteryManager.textResMap;
            }
            lotteryDisplayNames = new ArrayList<>();
            lotteryCodes = new ArrayList<>();
            lotteryCodes.add("");
            lotteryDisplayNames.add("全部彩种");
            for (int i = 0; i < dataList.size(); i++) {
                String lotNo = dataList.get(i).getLotNo();
                lotteryCodes.add(lotNo);
                String lotName = lotteryNameMap.get(lotNo);
                //本地无对应名称时使用接口返回的彩种名
                lotName = translateLotteryName(lotName, lotNo);
                // When neither the map nor translateLotteryName gives a name, the server's own
                // lottery name is shown.
                lotteryDisplayNames.add(TextUtils.isEmpty(lotName) ? dataList.get(i).getLotName() : lotName);
                if (!TextUtils.isEmpty(lotNos[0]) && lotNo.equals(lotNos[0])) {
                    selectedIndexes[0] = i + 1;
                    orderQueryTitleView.getNameTextView().setText(lotteryDisplayNames.get(i + 1));
                }
            }
            //未购买该彩种
            if (!TextUtils.isEmpty(lotNos[0]) && !lotteryCodes.contains(lotNos[0])) {
                selectedIndexes[0] = -1;
                String presetLotName = lotteryNameMap.get(lotNos[0]);
                presetLotName = translateLotteryName(presetLotName, lotNos[0]);
                ToastUtil.showToast(this.context,"您暂未购买"+presetLotName,0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Position 0 is skipped and positions are shifted down by one to index the adapter rows, e.g.
     * position 3 opens row 2.
     */
    class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            int index = i - 1;
            if (index == -1) {
                return;
            }
            try {
                BetQueryBean item = adapter.getItems().get(index);
                if (inEditMode) {
                    // In edit mode only rows whose deleteState is "1" can be toggled; a second tap
                    // on a row deselects it and removes it from selectedBets.
                    if ("1".equals(item.getDeleteState())) {
                        if (selectedBets == null) {
                            selectedBets = new ArrayList<>();
                        }
                        if (item.getIsSelect() == 0) {
                            item.setIsSelect(1);
                            selectedBets.add(item);
                        } else {
                            item.setIsSelect(0);
                            selectedBets.remove(item);
                        }
                        // The delete bar is enabled exactly while at least one row is chosen, and
                        // the host's counter follows the size.
                        if (selectedBets.size() > 0) {
                            setDeleteButtonEnabled(true);
                        } else {
                            setDeleteButtonEnabled(false);
                        }
                        if (parentActivity instanceof OrderQueryActivity) {
                            ((OrderQueryActivity) parentActivity).showSelectedCount(selectedBets.size());
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(MoneyDetailActivity.this, "订单尚未完成，暂无法删除");
                    }
                } else {
                    String lotteryName = lotteryManager.getLotteryNameWithFallback(adapter.getItems().get(index).getLotNo(), isValreDex);
                    // A row whose fallback name is "所有彩种" has no detail page, so only a toast is
                    // shown.
                    if (!TextUtils.isEmpty(lotteryName) && lotteryName.equals("所有彩种")) {
                        ToastUtil.showToast(context, "暂不支持查看此彩种订单详情。");
                    } else if (adapter.isShowBuyTime()) {
                        Intent intent = new Intent(context, JoinDetailActivity.class);
                        intent.putExtra("turnDirection", "MoneyDetailActivity");
                        intent.putExtra("lotno", adapter.getItems().get(index).getLotNo());
                        intent.putExtra("stateMemo", adapter.getItems().get(index).getStateMemo());
                        intent.putExtra("hemaiid", adapter.getItems().get(index).getId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, MoneyDetailCommonActivity.class);
                        intent.putExtra("id", adapter.getItems().get(index).getId());
                        intent.putExtra("betQueryBean", (Parcelable) adapter.getItems().get(index));
                        intent.putExtra("turnDirection", "puTongBet");
                        intent.putExtra("valreDex", isValreDex);
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the array itself, so later index updates write into the caller's array.
     */
    public void setSelectedIndexes(int[] indexes){
        selectedIndexes = indexes;
    }

    /**
     * Returns the live array, not a copy.
     */
    public int[] getSelectedIndexes(){
        return selectedIndexes;
    }

    /**
     * Returns the live display-name list, whichever of the static or server-built lists is
     * current.
     */
    public List<String> getLotteryNames(){
        return lotteryDisplayNames;
    }
}
