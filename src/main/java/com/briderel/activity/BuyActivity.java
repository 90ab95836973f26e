/*
 * Builds and runs the lottery hall screen: it lays out the hall sections in the order from the
 * position config, fills them from local settings, cached images and defaults, then asks the
 * injected services for carousel images, marketing data, hot info items and the user's record.
 * Every service reports back through one of the listener interfaces this activity implements;
 * those callbacks hand their bean and request code to resultHandler, and errorCode_SUCCESS and
 * errorCode_ERROR route each response to its section by matching the request-code fields.
 * Listeners are registered in onCreate and removed in onDestroy. Window focus and resume decide
 * when the prize popup, alert popups and floating views are shown, and the back key exits only on
 * a second press within three seconds.
 */
package com.briderel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briderel.activity.home.MainActivity;
import com.briderel.activity.home.StartActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.application.BetSlipState;
import com.briderel.component.AdvertSliderViewFlipper;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.FloatingCardFrameLayout;
import com.briderel.component.FloatingFrameLayout;
import com.briderel.component.ImagePopup;
import com.briderel.component.ImageTextPopup;
import com.briderel.component.PrizePopupView;
import com.briderel.component.SliderViewFlipper;
import com.briderel.component.lotteryhall.LotteryComponentView;
import com.briderel.component.lotteryhall.LotteryHallBottomFunctionView;
import com.briderel.component.lotteryhall.LotteryHallConvenientBetView;
import com.briderel.component.lotteryhall.LotteryHallInformationView;
import com.briderel.component.lotteryhall.LotteryHallScrollView;
import com.briderel.component.lotteryhall.LotteryHallTitleView;
import com.briderel.component.lotteryhall.LotteryHallTopFunctionView;
import com.briderel.component.refreshlayout.SmoothRefreshLayout;
import com.briderel.component.refreshlayout.extra.header.QmcRefreshHeader;
import com.briderel.constants.LotteryManager;
import com.briderel.contansts.FormatSettingManager;
import com.briderel.contansts.LotteryHallSettingManager;
import com.briderel.controller.service.AccountService;
import com.briderel.controller.service.LotteryHallService;
import com.briderel.controller.service.MarketService;
import com.briderel.controller.service.QmcSystemService;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.controller.service.PagedListService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.BaseBean;
import com.briderel.model.ImageUrl;
import com.briderel.model.IndexInfoBean;
import com.briderel.model.IndexZxBean;
import com.briderel.model.LotteryHallInfo;
import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.model.format.FormatIconDataBean;
import com.briderel.model.lotteryhall.MarktingAgainstBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.FileUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryCheckUtil;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import http.LotteryApi;

import app.image.BitmapCache;

import app.toast.ToastUtil;

import callback.BaseDataListener;
import callback.ErrorCallback;
import callback.MarketListener;
import callback.RefreshCallback;
import callback.ReloadListener;
import callback.PersonalInfoListener;
import callback.ReturnDataListener;
import callback.SingleResultListener;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;

import storage.PreferenceStore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import roboguice.activity.RoboActivity;

/**
 * Implements every callback interface its services use, so each service can report back to this
 * one object; registerListeners casts this to the right interface for each service.
 */
public class BuyActivity extends RoboActivity implements LotteryHallConvenientBetView.BalanceRequestListener, ResultCallback, ReturnDataListener, BaseDataListener, MarketListener,
    RefreshCallback, ReloadListener, PersonalInfoListener, SingleResultListener, ErrorCallback {

  @Inject
  private Context context;

  @Inject
  private PreferenceStore preferences;

  @Inject
  private QmcSystemService cardService;
  @Inject
  private UserUtils accountManager;

  @Inject
  private BetSlipState appState;

  @Inject
  private FormatSettingManager iconBitmapLoader;

  @Inject
  private AccountService requestService;

  @Inject
  private LotteryHelper screenUtil;

  @Inject
  private LotteryManager constants;

  @Inject
  private LotteryApi helper;

  @Inject
  private LotteryHallService marketService;

  @Inject
  private FeedbackHandler errorHandler;

  @Inject
  private ActivityTracker appLifecycle;

  @Inject
  private LotteryCheckUtil keyStore;

  @Inject
  private MarketService eventService;

  @Inject
  private LotteryHallSettingManager sectionNames;

  @Inject
  private PersonalInfoService userService;

  @Inject
  private PagedListService infoService;

  @Inject
  private ConfirmPopup popupManager;
  @Inject
  private ImageTextPopup floatWindowManager;
  @Inject
  private ImagePopup noticeManager;
  @Inject
  private PrizePopupView adManager;

  @BindView(com.nibbana.classroom.R.id.floatingCardFrameLayout)
  protected FloatingCardFrameLayout floatingCardFrameLayout;

  @BindView(com.nibbana.classroom.R.id.floatingFrameLayout)
  protected FloatingFrameLayout floatingFrameLayout;

  @BindView(com.nibbana.classroom.R.id.lotteryHallScroolView)
  protected LotteryHallScrollView lotteryHallScroolView;

  @BindView(com.nibbana.classroom.R.id.lotteryHallTitleView)
  protected LotteryHallTitleView lotteryHallTitleView;

  /**
   * Wraps this activity; the service callbacks pass each result to it with the "single" tag.
   */
  private SuccessHandler resultHandler = new SuccessHandler(this);

  @BindView(com.nibbana.classroom.R.id.refresh_layout)
  protected SmoothRefreshLayout refreshLayout;

  @BindView(com.nibbana.classroom.R.id.buyHallMainLayout)
  protected LinearLayout buyHallMainLayout;

  @BindView(com.nibbana.classroom.R.id.container)
  protected FrameLayout container;
  private LotteryComponentView componentView;
  private LotteryHallConvenientBetView convenientBetView;
  private LotteryHallTopFunctionView topFunctionView;
  private AdvertSliderViewFlipper advertFlipper;
  private LotteryHallInformationView informationView;
  private LotteryHallBottomFunctionView bottomFunctionView;
  private SliderViewFlipper sliderFlipper;
  /**
   * Set from showPrizePop's return in showAdBanner; while it is true, showFloatingAd shows no
   * alert popup.
   */
  private boolean popped = false;
  /**
   * Set true on the first focus change, whether focus was gained or lost; until then onResume
   * skips the prize popup, the marketing refresh and the floating alert.
   */
  private boolean windowFocused = false;
  /**
   * Holds the logged-in user number read in refreshUserInfo, or "" when there is no user bean.
   */
  private String userNo = "";
  private ProgressDialog progressDialog;
  /**
   * Shared by loadCachedIcons, loadIconBitmaps and loadDefaultIcons; loadDefaultIcons replaces it
   * with the default icons when the cached bitmaps are incomplete.
   */
  private List<FormatIconDataBean> iconDataList;

  /**
   * Section keys in display order; index i matches the i-th section built by initHallViews, and
   * the divider and fast-bet logic look at index i + 1 to see what follows.
   */
  private String[] sectionOrder;
  /**
   * Position of the fast-bet key in sectionOrder, kept so updateConvenientBet can check which
   * section comes after it.
   */
  private int convenientBetIndex;
  /**
   * Starts at 0, so the first back press always falls into the toast branch, because 0 + 3000 is
   * far below the current time.
   */
  private long lastBackPressTime;
  /**
   * Each request code below is passed with a request and compared with the code a callback
   * receives, to decide which section the response belongs to.
   */
  private String floatViewRequestCode = "floatViewInfoReq";
  public String carouselFigureRequestCode = "carouselFigureRequestCode";
  public String marketRequestCode = "buyActivityMarcket";
  public String lotteryHallInfoRequestCode = "lotteryHallInfoRequestCode";
  public String buyActivityInfoRequestCode = "buyActivityInfoRequestCode";
  private String userInfoRequestCode = "JUserInfo";
  /**
   * Position reported by onRequestBalance; handed back to the fast-bet view together with the
   * refreshed account data.
   */
  private int selectedPosition;
  /**
   * Set after a successful 1005 activity result so that the next onResume skips one marketing
   * request; refreshMarketingIfNeeded clears it again.
   */
  private boolean refreshFlag = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    try {
      // Views must be bound before initViews, because initHallViews adds its sections to
      // buyHallMainLayout; initViews must run before refreshData and loadFifthTopImages so the
      // section views exist when data and top images arrive.
      setContentView(com.nibbana.classroom.R.layout.new_version_of_the_lottery_hall_layout);
      ButterKnife.bind(this);
      attachToParentTab();
      createShortcutIfNeeded();
      initViews();
      registerListeners();
      refreshData();
      loadFifthTopImages();
      sendHomeEvent();
      // Registering with the tracker lets finishAllActivities close this screen on a double back
      // press; unregisterListeners removes it again.
      appLifecycle.pushActivity(this);
    } catch (Exception e) {
      // Any failure stops the remaining setup steps, but the activity stays open.
      e.printStackTrace();
    }
  }

  private void initHallViews() {
    // Clears earlier sections so that a rebuild does not stack duplicates.
    buyHallMainLayout.removeAllViews();
    // Each known key creates one section view; a key that matches none of them adds no view but
    // still goes through addDividerAfter.
    sectionOrder = sectionNames.loadPositionConfig();
    for (int i = 0; i < sectionOrder.length; i++) {
      String item = sectionOrder[i];
      if (sectionNames.topAdvertKey.equals(item)) {
        advertFlipper = new AdvertSliderViewFlipper(context);
        // The top advert is the only section given a fixed height, 135 dp converted to pixels; the
        // others are added with the layout's default parameters.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenUtil.dpToPx(135.0F));
        buyHallMainLayout.addView(advertFlipper, params);
      } else if (sectionNames.topFunctionKey.equals(item)) {
        topFunctionView = new LotteryHallTopFunctionView(context);
        addViewToHall(topFunctionView);
      } else if (sectionNames.fastBetKey.equals(item)) {
        convenientBetView = new LotteryHallConvenientBetView(context);
        addViewToHall(convenientBetView);
        // The index is stored before updateConvenientBet(null), because the empty-data path reads
        // the key at convenientBetIndex + 1.
        convenientBetIndex = i;
        updateConvenientBet(null);
      } else if (sectionNames.lotteryEnterKey.equals(item)) {
        componentView = new LotteryComponentView(context);
        addViewToHall(componentView);
        // Shows the lottery list from local settings until a marketing response replaces it
        // through handleMarketingResult.
        updateComponent(buildDefaultLotteryList());
      } else if (sectionNames.bottomAdvertKey.equals(item)) {
        sliderFlipper = new SliderViewFlipper(context);
        addViewToHall(sliderFlipper);
      } else if (sectionNames.bottomFunctionKey.equals(item)) {
        bottomFunctionView = new LotteryHallBottomFunctionView(context);
        addViewToHall(bottomFunctionView);
      } else if (sectionNames.hotExpressKey.equals(item)) {
        informationView = new LotteryHallInformationView(context);
        addViewToHall(informationView);
      }
      // Called after the section at i has been added, so any spacer lands between section i and
      // section i + 1.
      addDividerAfter(i);
    }
  }

  private void addViewToHall(View view) {
    // Null views are skipped, and a failing addView is printed instead of stopping the layout
    // loop.
    if (view != null) {
      try {
        buyHallMainLayout.addView(view);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Does nothing until initHallViews has created the hot-info section, that is, when the config
   * has no hot-express key.
   */
  protected void updateInformation(List<IndexInfoBean> indexInfoBeanList) {
    try {
      if (null != informationView) {
        informationView.setInfoMessage(indexInfoBeanList);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  protected void updateSliderImages(List<ImageUrl> imageUrlList) {
    try {
      if (null != sliderFlipper) {
        // The preference store is handed over before initViewFlipper so the flipper has it while
        // loading the images.
        sliderFlipper.setShellRW(preferences);
        sliderFlipper.initViewFlipper(imageUrlList);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  protected void updateConvenientBet(List<MarktingAgainstBean> marktingAgainstBeanList) {
    try {
      if (null != convenientBetView) {
        // A non-empty list fills and shows the bet view and registers this activity for balance
        // requests; a null or empty list keeps the view visible but strips it down.
        if (marktingAgainstBeanList != null && marktingAgainstBeanList.size() != 0) {
          convenientBetView.setbetAndGiftInfo(appState, new BetAndGiftPojo(), accountManager, screenUtil, userService, errorHandler);
          convenientBetView.initData(marktingAgainstBeanList);
          convenientBetView.setVisibility(View.VISIBLE);
          convenientBetView.addRequestBanlanceListener(this);
        } else {
          // Example: with order topAdvert, topFunction, fastBet, bottomAdvert, convenientBetIndex
          // is 2 and key 3 is the bottom advert, so only the divider is hidden; any other next key
          // hides the whole bet layout.
          if (sectionNames.bottomAdvertKey.equals(sectionOrder[convenientBetIndex + 1])) {
            convenientBetView.hideDivide();
          } else {
            convenientBetView.hideBetLayout();
          }
          convenientBetView.setVisibility(View.VISIBLE);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  protected void updateComponent(List<Map<String, String>> lotteryList) {
    try {
      if (null != componentView) {
        // The lottery list comes either from local settings or from the marketing response via
        // loadLotteryHall.
        componentView.initData(constants, screenUtil, keyStore, accountManager, lotteryList);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  protected void updateAdvertImages(List<ImageUrl> imageUrlList) {
    try {
      if (null != advertFlipper) {
        advertFlipper.setShellRW(preferences);
        advertFlipper.initViewFlipper(imageUrlList);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  protected void updateTopFunctions(List<FormatIconDataBean> iconDataBeanList) {
    try {
      if (null != topFunctionView) {
        // initData runs before the items are set, so the adapter already has the bitmap loader,
        // account and screen helpers when it binds the icons.
        topFunctionView.initData(iconBitmapLoader, accountManager, screenUtil);
        topFunctionView.getLotteryExtraAdapter().setItems(iconDataBeanList);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  protected void updateBottomFunctions(List<FormatIconDataBean> iconDataBeanList) {
    try {
      if (null != bottomFunctionView) {
        // Same order as updateTopFunctions: initData first, then the items.
        bottomFunctionView.initData(iconBitmapLoader, accountManager, screenUtil);
        bottomFunctionView.getLotteryBottomExtraAdapter().setItems(iconDataBeanList);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void addSpacerView() {
    View spacerView = new View(context);
    // The spacer is a blank view 10 dp high, converted to pixels, spanning the full width.
    LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenUtil.dpToPx(10.0F));
    buyHallMainLayout.addView(spacerView, spacerParams);
  }

  private void addDividerAfter(int position) {
    try {
      // The first and last positions never get a divider, which also keeps position + 1 inside the
      // array in the helpers below.
      if (position == 0 || position == sectionOrder.length - 1) {
        return;
      }
      // Example: for topAdvert, topFunction, lotteryEnter, fastBet, bottomAdvert, position 1 adds
      // a spacer because lotteryEnter follows, position 2 adds none because fastBet follows, and
      // position 3 hides the fast-bet divider because bottomAdvert follows.
      if (sectionNames.topFunctionKey.equals(sectionOrder[position])) {
        addSpacerIfNext(position);
      } else if (sectionNames.lotteryEnterKey.equals(sectionOrder[position])) {
        addSpacerIfNext(position);
      } else if (sectionNames.bottomFunctionKey.equals(sectionOrder[position])) {
        addSpacerIfNext(position);
      } else if (sectionNames.fastBetKey.equals(sectionOrder[position])) {
        hideDivideIfNext(position);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void hideDivideIfNext(int position) {
    // Reached only from addDividerAfter, after convenientBetView was created for this position.
    if (sectionNames.bottomAdvertKey.equals(sectionOrder[position + 1])) {
      convenientBetView.hideDivide();
    }
  }

  private void addSpacerIfNext(int position) {
    // A spacer is added only when the next section is a top function, lottery entry, bottom
    // function or hot-express section.
    if (sectionNames.topFunctionKey.equals(sectionOrder[position + 1])) {
      addSpacerView();
    } else if (sectionNames.lotteryEnterKey.equals(sectionOrder[position + 1])) {
      addSpacerView();
    } else if (sectionNames.bottomFunctionKey.equals(sectionOrder[position + 1])) {
      addSpacerView();
    } else if (sectionNames.hotExpressKey.equals(sectionOrder[position + 1])) {
      addSpacerView();
    }
  }

  private void registerListeners() {
    // The casts select which listener role each service sees, since this class implements several
    // of the listener types.
    eventService.addListener((MarketListener) this);
    cardService.addListener((ReloadListener) this);
    marketService.addListener((BaseDataListener) this);
    marketService.setErrorListener(this);
    requestService.addListener((ReturnDataListener) this);
    requestService.setErrorListener(this);
    infoService.addListener((SingleResultListener) this);
    userService.addListener((PersonalInfoListener) this);
    userService.setErrorListener(this);
  }

  private void unregisterListeners() {
    // Mirrors registerListeners and also removes the activity from the lifecycle tracker.
    marketService.removeListener(this);
    marketService.clearErrorListener();
    requestService.removeListener(this);
    requestService.clearErrorListener();
    infoService.removeListener(this);
    cardService.removeListener(this);
    appLifecycle.removeActivity(this);

    eventService.removeListener(this);
    userService.removeListener(this);
    userService.clearErrorListener();
  }

  private void initViews() {
    initHallViews();
    initRefreshLayout();
    // Loads icons after initHallViews, because the top and bottom function views must exist to
    // receive them.
    loadCachedIcons();
    initScrollListener();
  }

  private void initScrollListener() {
    // The scroll view gets the title view so its scroll listener can act on the title.
    lotteryHallScroolView.setLotteryHallTitleView(lotteryHallTitleView);
    lotteryHallScroolView.setOnScrollChangeListener(new BuyScrollListener(this));
  }

  private void attachToParentTab() {
    // Only when hosted inside MainActivity does the parent get a reference to this screen;
    // otherwise nothing is linked.
    Activity parent = getParent();
    if (parent instanceof MainActivity) {
      ((MainActivity) parent).setBuyActivity(this);
    }
  }

  private void initRefreshLayout() {
    refreshLayout.setDisableRefresh(false);
    refreshLayout.setEnableOverScroll(false);
    // Keeps the header visible during the refresh; refreshComplete is called in the success and
    // error callbacks to close it.
    refreshLayout.setEnableKeepRefreshView(true);
    refreshLayout.setDisableWhenAnotherDirectionMove(true);
    QmcRefreshHeader header = new QmcRefreshHeader(this);
    refreshLayout.setHeaderView(header);
    refreshLayout.setOnRefreshListener(new BuyRefreshListener(this));
  }

  final void refreshData() {
    // Starts four independent requests; their responses return through the listener callbacks in
    // any order.
    requestCarouselImages();
    requestMarketingInfo();
    requestInfoData();
    refreshUserInfo();
  }

  private void sendHomeEvent() {
    // The market result comes back under marketRequestCode and is passed to the lottery section by
    // errorCode_SUCCESS.
    eventService.loadMarketDetail(marketRequestCode, "8");
  }

  private void refreshUserInfo() {
    // Without a user bean the user number becomes "", which takes the logged-out branch below.
    if (accountManager != null && accountManager.getUserBean() != null) {
      userNo = accountManager.getUserBean().getUserno();
    } else {
      userNo = "";
    }
    if (TextUtils.isEmpty(userNo)) {
      // Logged out: the card is hidden and showFloatingCard then sets up the plain floating view
      // instead.
      floatingCardFrameLayout.setCardFloatShow(false);
      floatingCardFrameLayout.setVisibility(View.GONE);
      showFloatingCard();
    } else {
      // Logged in: the card view is filled when the floatViewRequestCode response arrives, or
      // hidden again on error.
      requestService.requestUserRecord(floatViewRequestCode, userNo);
    }

  }

  /**
   * 请求热点资讯数据
   */
  public void requestInfoData() {
    // Reads the stored user number, which may be "", and sends it unchanged with the request.
    String userNo = preferences.getString2("addInfo", "userno", "");
    infoService.requestData(buyActivityInfoRequestCode, userNo);
  }

  /**
   * 请求营销接口
   */
  public void requestMarketingInfo() {
    marketService.requestHall(lotteryHallInfoRequestCode);
  }

  public void requestCarouselImages() {
    // Requests new images only when FileUtil.shouldUpdate allows it; otherwise the flippers keep
    // what they already show.
    if (FileUtil.shouldUpdate(context, 4, false)) {
      requestService.requestBetHistory(carouselFigureRequestCode, "topAndMid");
    }
  }

  @Override
  public void onReloadStart() {
  }

  @Override
  public void onReloadResult(ReturnBean data, String requestCode) {
    // Reload results, like the other service callbacks, go through resultHandler rather than
    // updating views directly.
    resultHandler.sendSingle(data, requestCode, "single");
  }

  @Override
  public void errorCode_SUCCESS(BaseBean data, String requestCode) {
    try {
      // Every successful response ends the pull-to-refresh animation, whichever request it
      // answers.
      refreshLayout.refreshComplete();
      if (lotteryHallInfoRequestCode.equals(requestCode)) {
        handleMarketingResult((ReturnBean) data);
      } else if (carouselFigureRequestCode.equals(requestCode)) {
        handleCarouselResult((ReturnBean) data);
      } else if (marketRequestCode.equals(requestCode)) {
        componentView.setMarketMessage((ReturnBean) data);
      } else if (buyActivityInfoRequestCode.equals(requestCode)) {
        updateInformation(parseIndexInfo((ReturnBean) data));
      } else if (floatViewRequestCode.equals(requestCode)) {
        floatingCardFrameLayout.setCardFloatView((ReturnBean) data, screenUtil);
      } else if (userInfoRequestCode.equals(requestCode)) {
        // The loading dialog opened by onRequestRefresh is closed before the account data is
        // applied.
        CommonUtil.dismissLoading(progressDialog);
        handleUserAccountResult((ReturnBean) data);
      }
      // After each handled response a BuyScrollRunnable is posted with a 500 ms delay on the
      // looper of the calling thread.
      new Handler().postDelayed(new BuyScrollRunnable(this), 500L);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private List<IndexInfoBean> parseIndexInfo(ReturnBean result) {
    // A null result gives a null list, which updateInformation passes on to the information view.
    return result == null ? null : JsonUtils.parseObject(result.getResult(), IndexZxBean.class).getList();
  }

  private List<Map<String, String>> buildDefaultLotteryList() {
    // Tries the saved "caizhongordernew" order first and falls back to the enabled lotteries in
    // sortOrderMap when that yields null or an empty list.
    List<Map<String, String>> lotteryList = constants.getEnabledLotteriesFromSetting("caizhongordernew", constants.lotnoLabelMap);
    if ((lotteryList == null) || (lotteryList.size() <= 0)) {
      lotteryList = constants.getEnabledLotteryItems(constants.sortOrderMap);
    }
    return lotteryList;
  }

  public List<Map<String, String>> loadLotteryHall(String sortJson) {
    // Stores the parsed hall info on the shared constants object before loadLotteryOrder reads it;
    // reversing these steps would save the previous map.
    constants.lotteryHallInfoMap = JsonUtils.parseArrayByKeys(sortJson, LotteryHallInfo.class, constants.lotnoLabelMap);
    saveConstantsKeys();
    return loadLotteryOrder();
  }

  private List<Map<String, String>> loadLotteryOrder() {
    // saveSettings builds the list from the new hall info; a null or empty list falls back to
    // buildDefaultLotteryList.
    List<Map<String, String>> lotteryList = constants.saveSettings(constants.lotteryHallInfoMap, constants.lotnoLabelMap,
        "caizhongordernew");
    if (lotteryList == null || lotteryList.size() == 0) {
      lotteryList = buildDefaultLotteryList();
    }
    return lotteryList;
  }

  private void saveConstantsKeys() {
    for (Map.Entry entry : constants.lotnoLabelMap.entrySet()) {
      // Registers every lottery key known in lotnoLabelMap with keyStore, one call per entry.
      keyStore.registerKey(entry.getKey().toString());
    }
  }

  private void handleMarketingResult(ReturnBean result) {
    // Both fields come from the same result string; the fast-bet data is applied before the
    // lottery list.
    String marketingInfo = JsonUtils.extractString("marketingInfo", result.getResult());
    String lotTypeSort = JsonUtils.extractString("lotTypeSort", result.getResult());
    updateMarketingFromJson(marketingInfo);
    updateComponent(loadLotteryHall(lotTypeSort));
  }

  private void updateMarketingFromJson(String marketingInfo) {
    updateConvenientBet(JsonUtils.parseArray(marketingInfo, MarktingAgainstBean.class));
  }

  private void handleCarouselResult(ReturnBean result) {
    // Advert images fill the top flipper and marketing images the bottom flipper, each filtered
    // with its own file name.
    updateAdvertImages(filterRechargedImages(JsonUtils.parseArrayByKey(result.getResult(), ImageUrl.class, "Advert"), "activity_small1_06.jpg"));
    updateSliderImages(filterRechargedImages(JsonUtils.parseArrayByKey(result.getResult(), ImageUrl.class, "Marketing"), "activity_big1_06.jpg"));
  }

  private List<ImageUrl> filterRechargedImages(List<ImageUrl> imageList, String replaceUrl) {
    if (null != imageList) {
      boolean isRecharge = preferences.getBoolean2("addInfo", "isRecharge", false);
      if (isRecharge) {
        for (int i = 0; i < imageList.size(); i++) {
          // Removes matching images in place; i is stepped back so the element shifted into slot i
          // is checked too. Example: for a, b, c with b and c matching, b is removed at i = 1, i
          // returns to 1 after the loop step, and c is removed next.
          if (imageList.get(i).getUrl().toString().contains(replaceUrl)) {
            imageList.remove(i);
            i--;
          }
        }
      }
    }
    // The list passed in is changed and returned; a null list, or a user without the recharge
    // flag, passes through unchanged.
    return imageList;
  }

  // 更新时效活动的Top图片
  private void loadFifthTopImages() {
    try {
      String filePath = FileUtil.getCachePath(BuyActivity.this, "/birthPageTopImage/");
      String fileName[] = FileUtil.listFiles(filePath);
      // 根据本地的时效活动显示
      String expTag = preferences.getString2("addInfo", "homeImageTypefifth1", "");

      // The timed images are used only when the cache folder has files and the stored tag is "8";
      // anything else falls back to the home top images.
      if (fileName != null && fileName.length > 0 && "8".equals(expTag)) {
        Bitmap bitmap[] = new Bitmap[] { loadTimedBitmap("fifth", filePath, true), loadTimedBitmap("sixth", filePath, true), loadTimedBitmap("seventh", filePath, true),
            loadTimedBitmap("eighth", filePath, true) };
        // All four images must load; one missing image sends the whole row to the fallback.
        boolean allLoaded = (bitmap[0] != null && bitmap[1] != null && bitmap[2] != null && bitmap[3] != null);
        if (allLoaded) {
          // Each out-of-window timed image also calls loadHomeTopImages from inside
          // loadTimedBitmap, so the home images may be applied before this branch is decided.
          topFunctionView.getLotteryExtraAdapter().setTopImages(bitmap, false);
        } else {
          loadHomeTopImages();
        }
      } else {
        loadHomeTopImages();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  // 更新首页Top图片
  private void loadHomeTopImages() {
    String filePath = FileUtil.getCachePath(BuyActivity.this, "/homePageTopImage/");
    String fileName[] = FileUtil.listFiles(filePath);
    if (fileName != null && fileName.length > 0) {
      // Passes false so an out-of-window image returns null without calling back into this method.
      Bitmap bitmap[] = new Bitmap[] { loadTimedBitmap("first", filePath, false), loadTimedBitmap("second", filePath, false), loadTimedBitmap("third", filePath, false),
          loadTimedBitmap("fourth", filePath, false) };
      boolean allLoaded = (bitmap[0] != null && bitmap[1] != null && bitmap[2] != null && bitmap[3] != null);
      if (allLoaded) {
        topFunctionView.getLotteryExtraAdapter().setTopImages(bitmap, false);
      } else {
        // Any of the four images missing switches the adapter to its built-in images rather than
        // mixing cached and default ones.
        topFunctionView.getLotteryExtraAdapter().useDefaultImages(true);
      }
    } else {
      topFunctionView.getLotteryExtraAdapter().useDefaultImages(true);
    }
  }

  /**
   * 读取时效图片，不在有效期内时返回null
   * @param isDisplay 不在有效期内时是否改为加载首页Top图片
   */
  private Bitmap loadTimedBitmap(String name, String filePath, boolean isDisplay) {
    try {
      long currentTime = System.currentTimeMillis();
      Date nowTime = new Date(currentTime);
      // The fixed-width, zero-padded pattern makes string order match time order, so compareTo can
      // test the window, provided the stored times use the same pattern.
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      String timeStr = sdf.format(nowTime);
      String replaceTime = preferences.getString2("addInfo", "homeImgReplaceTime" + name, "");
      String endTime = preferences.getString2("addInfo", "homeImgEndTime" + name, "");
      String fileName = preferences.getString2("addInfo", "homeImgName" + name, "");
      if (TextUtils.isEmpty(timeStr)) {
        return null;
      }
      // An image is shown only when replaceTime <= now <= endTime, both ends inclusive; an empty
      // start or end time counts as out of window.
      if (timeStr.compareTo(endTime) > 0 || timeStr.compareTo(replaceTime) < 0 || TextUtils.isEmpty(endTime) || TextUtils.isEmpty(replaceTime)) {
        if (isDisplay) {
          loadHomeTopImages();
        }
        return null;
      } else {
        // The file name comes from the stored preference for this name and is joined directly to
        // filePath.
        return BitmapCache.getInstance().loadFile(filePath + fileName);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  private void loadIconBitmaps() {
    try {
      Bitmap[] bitmap = iconBitmapLoader.loadIconBitmaps(this.context, iconDataList);
      // Exactly seven bitmaps with none null are required; any other count or a null entry makes
      // both sections use default icons.
      if (bitmap.length == 7) {
        for (int i = 0; i < bitmap.length; i++) {
          if (bitmap[i] == null) {
            loadDefaultIcons();
            return;
          }
        }
        // The same bitmap array is given to the top and bottom adapters.
        topFunctionView.getLotteryExtraAdapter().setIconBitmaps(bitmap);
        bottomFunctionView.getLotteryBottomExtraAdapter().setBitmaps(bitmap);
      } else {
        loadDefaultIcons();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void loadDefaultIcons() {
    try {
      // Replaces the shared icon list with the defaults and refills both function sections from
      // it.
      iconDataList = iconBitmapLoader.getDefaultIcons();
      updateTopFunctions(iconDataList);
      updateBottomFunctions(iconDataList);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void loadCachedIcons() {
    try {
      iconDataList = iconBitmapLoader.getIcons();
      // If loadIconBitmaps falls back to the defaults, iconDataList already holds them when the
      // two updates below run.
      loadIconBitmaps();
      updateTopFunctions(iconDataList);
      updateBottomFunctions(iconDataList);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void handleUserAccountResult(ReturnBean result) {
    try {
      UserBean user = accountManager.getUserBean();
      // Applies the account data only while a user is logged in; the parsed account is stored on
      // the user bean and saved back.
      if (user != null) {
        UserAccountBean userAccountBean = JsonUtils.parseObject(result.getResult(), UserAccountBean.class);
        user.setUserAccountBean(userAccountBean);
        accountManager.setUserBean(user);
        // The fast-bet view gets the raw result together with the position last reported through
        // onRequestBalance.
        convenientBetView.setUserResultBean(result, selectedPosition);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void errorCode_SUCCESS(List<BaseBean> data, String requestCode) {
    try {
      // List results only close the refresh header; their data is not used here.
      refreshLayout.refreshComplete();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Override
  public void errorCode_ERROR(String errorCode, String errorMessage, String responseData, String requestCode) {
    try {
      // A failed float-view request is handled like the logged-out case: the card is hidden and
      // the plain floating view is set up.
      if (floatViewRequestCode.equals(requestCode)) {
        floatingCardFrameLayout.setCardFloatShow(false);
        floatingCardFrameLayout.setVisibility(View.GONE);
        showFloatingCard();
      } else if (userInfoRequestCode.equals(requestCode)) {
        CommonUtil.dismissLoading(progressDialog);
      }
      // Every error also ends the pull-to-refresh animation.
      refreshLayout.refreshComplete();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public void onLoadResult(BaseBean bean, String requestCode) {
    resultHandler.sendSingle(bean, requestCode, "single");
  }

  @Override
  public void onSaveResult(BaseBean bean, String requestCode) {
  }

  @Override
  public void errorCallBack(String message, String errorCode, String responseData, String url) {
    errorHandler.setContext((Context) this);
    errorHandler.setCallback((ResultCallback) this);
    // For error code "1001" or a float-view request the response data is dropped: for example,
    // code "1001" leads to sendCommand(message, "1001", "", url).
    if (!"1001".equals(errorCode) && !floatViewRequestCode.equals(url)) {
      errorHandler.sendCommand(message, errorCode, responseData, url);
    } else {
      errorHandler.sendCommand(message, errorCode, "", url);
    }
  }

  @Override
  public void onQueryResult(ReturnBean bean, String requestCode) {
  }

  @Override
  public void onSubmitResult(ReturnBean data, String requestCode) {
    resultHandler.sendSingle(data, requestCode, "single");
  }

  @Override
  public void onInfoResult(ReturnBean data, String requestCode) {
    // Only the hot-info request is forwarded; results for other codes are ignored.
    if (buyActivityInfoRequestCode.equals(requestCode)) {
      resultHandler.sendSingle(data, requestCode, "single");
    }
  }

  @Override
  public void onMarketsLoaded(List<MarketBean> result, String requestCode) {
  }

  @Override
  public void onMarketError(ReturnBean data, String requestCode) {
    // Only the home market request is forwarded; other request codes are ignored.
    if (marketRequestCode.equals(requestCode)) {
      resultHandler.sendSingle(data, requestCode, "single");
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
    StatisticsHelper.startSession(this);
    try {
      // The user info is refreshed on every resume, even before the window has had focus.
      refreshUserInfo();
      // The popup and marketing steps run only after the first focus change has set windowFocused.
      if (windowFocused) {
        showAdBanner(true);
        refreshMarketingIfNeeded();
        String userNo = preferences.getString2("addInfo", "userno", "");
        // The floating alert needs a stored user number and no alert popup already showing.
        if (!TextUtils.isEmpty(userNo) && !hasPendingPopup()) {
          showFloatingAd();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void refreshMarketingIfNeeded() {
    // Example: after a successful 1005 result refreshFlag is true, so this resume skips the
    // request and clears the flag; the resume after that requests again.
    if (!refreshFlag) {
      requestMarketingInfo();
    }
    refreshFlag = false;
  }

  public void showFloatingCard() {
    // The plain floating view is hidden while the card is visible, so at most one of the two
    // floating views is set up for display.
    if (floatingCardFrameLayout.getVisibility() == View.VISIBLE) {
      floatingFrameLayout.setVisibility(View.GONE);
    } else {
      floatingFrameLayout.setValue("buyHall", screenUtil, preferences);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
    StatisticsHelper.endSession(this);
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    try {
      // Set even when focus is lost, so onResume starts showing popups after any first focus
      // change.
      windowFocused = true;
      // With hasFocus false showAdBanner does nothing.
      showAdBanner(hasFocus);
      if (hasFocus && !hasPendingPopup()) {
        showFloatingAd();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void showFloatingAd() {
    if (!popped) {
      // Skipped while popped is true, that is, while showPrizePop reported a shown popup.
      screenUtil.showAlertIfNeeded("buyHall", context, container, popupManager, noticeManager, floatWindowManager);
    }
  }

  private void showAdBanner(boolean visible) {
    String userNo = preferences.getString2("addInfo", "userno", "");
    if (!TextUtils.isEmpty(userNo) && visible) {
      // A prize popup that is already showing is dismissed before showPrizePop is asked again.
      if (adManager.isShowingPopup()) {
        adManager.dismissPopup();
      }
      popped = screenUtil.showPrizePop(context, container, adManager);
    }
  }

  private boolean hasPendingPopup() {
    // True when any of the three alert popups is visible.
    return popupManager.isShowing() || noticeManager.isShowing() || floatWindowManager.isShowing();
  }

  @Override
  public void onBackPressed() {
    try {
      // Example: a press at time t shows the toast and stores t; a second press at t + 2000
      // satisfies t + 3000 > t + 2000, so all tracked activities are finished.
      if (lastBackPressTime + 3000L > System.currentTimeMillis()) {
        appLifecycle.finishAllActivities();
        super.onBackPressed();
      } else {
        try {
          // When a popup is open, the press only closes all three popups and stores the message
          // state "1", without a toast and without updating lastBackPressTime.
          if (hasPendingPopup()) {
            popupManager.dismiss();
            noticeManager.dismiss();
            floatWindowManager.dismiss();
            preferences.putString("popInfoState", "buyHallMsgState", "1");
            return;
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        ToastUtil.showToast(this, com.briderel.R.string.exit_app);
        lastBackPressTime = System.currentTimeMillis();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /***
   * 创建快捷方式
   */
  private void createShortcutIfNeeded() {
    // The flag is saved before the shortcut broadcast, so a shortcut is requested at most once per
    // stored preferences, whatever the launcher does with it.
    boolean flag = preferences.getBoolean2("addInfo", "isShortcut", false);
    if (!flag) {
      preferences.putBoolean("addInfo", "isShortcut", true);
      createShortcut();
    }
  }

  private void createShortcut() {
    Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
    String title = getString(com.briderel.R.string.app_name);
    shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
    // Asks the launcher not to add a second shortcut with the same name.
    shortcut.putExtra("duplicate", false);
    // The shortcut opens StartActivity as a main, launcher-category entry point.
    Intent shortcutIntent = new Intent(this, StartActivity.class);
    shortcutIntent.setAction(Intent.ACTION_MAIN);
    shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
    shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
    Parcelable iconResource = Intent.ShortcutIconResource.fromContext(this, com.briderel.R.drawable.icon_2);
    shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
    sendBroadcast(shortcut);

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    try {
      // On success, 1005 triggers an account refresh and 1007 clears the
      // fast-bet selection; any other result for 1007 clears its statistics channel.
      if (resultCode == RESULT_OK) {
        if (requestCode == 1005) {
          // The flag is set before the refresh so the marketing request on the following onResume
          // is skipped.
          refreshFlag = true;
          onRequestRefresh();
        } else if (requestCode == 1007) {
          convenientBetView.clearSelected();
        }
      } else {
        if (requestCode == 1007) {
          convenientBetView.cleanStatisticsChannel();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    try {
      // Listeners are removed after the base onDestroy; any failure is printed so destruction
      // still completes.
      unregisterListeners();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Override
  public void updatePersonalInfo(ReturnBean personalObject, String requestCode) {
    resultHandler.sendSingle(personalObject, requestCode, "single");
  }

  @Override
  public void onRefresh() {
    refreshData();
  }

  @Override
  public void onRequestRefresh() {
    // Does nothing when no user is logged in; otherwise it shows a loading dialog that the
    // userInfoRequestCode success or error path dismisses.
    if (accountManager.getUserBean() != null) {
      userService.addListener((PersonalInfoListener) this);
      userService.setErrorListener(this);
      progressDialog = CommonUtil.showLoading(this);
      userService.requestPersonalInfo((accountManager.getUserBean()).getUserno(), userInfoRequestCode);
    }
  }

  @Override
  public void onRequestBalance(int position) {
    // Only stores the position; handleUserAccountResult later passes it to the fast-bet view with
    // the account data.
    selectedPosition = position;
  }

}
