/*
 * Shows one lottery entry in the hall: its name, icon, description and a corner badge, plus an
 * optional drop-down panel of sub-series. The host calls setSeriesMap and setPulldownLayout first,
 * then initData. initData takes the entry map at lotteryPosition from the list and fills the views
 * through setLotteryInfo. The drop-down panel is a LinearLayout supplied by the host. An entry in
 * the first column (a position that is a multiple of 4) clears and hides it. An entry whose lotno
 * is a key of isShowSeriesMap fills it with a grid backed by an adapter cached per lotno.
 * setLotState either toggles those show flags or opens the entry through turnLottery, which may
 * send the user to login first.
 */
package com.briderel.component.lotteryhall;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.BuyActivity;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.notice.NoticeHistoryActivity;
import com.briderel.activity.notice.NoticeZqMainActivity;
import com.briderel.adapter.LotteryHallAdapter;
import com.briderel.adapter.lotteryhall.LotteryRecyclerAdapter;
import com.briderel.component.QmcGridView;
import com.briderel.constants.AnalyseConstants;
import com.briderel.constants.AppConfig;
import com.briderel.constants.LotteryManager;
import com.briderel.constants.UMengConstants;
import com.briderel.model.LotteryHallInfo;
import com.briderel.util.EventTracker;
import com.briderel.util.LotteryHelper;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.UserUtils;

import app.toast.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主界面底部彩种展示类
 */
public class LoteryListCustomView extends LinearLayout {

    private TextView lotteryName;
    private ImageView lotteryIcon;
    private TextView lotteryDescription;
    private RelativeLayout lotteryLayout;
    /**
     * Panel supplied by the host through setPulldownLayout; when it is null,
     * setPullDownLayoutStatus returns early for a first-column entry.
     */
    LinearLayout pulldownLayout;
    private ImageView pullDownImageView;
    private ImageView numAddView; //加奖标示
    /**
     * One badge view shared by the stop-sale, add-award fallback, new, hot, night and today-open
     * states; setLotteryCorner shows at most one of them.
     */
    private ImageView todayOpenPrize;

    LotteryRecyclerAdapter recyclerAdapter;

    /**
     * Request code given to startActivityForResult when the coupon entry needs login, so the
     * result reaches the activity with this code.
     */
    private final int LOGIN_COUPON = 1004;

    private Context mContext;
    private LayoutInflater inFlater;
    /**
     * Entry maps; this class reads the keys "lotno", "textRes", "imageRes" and "className" from
     * them.
     */
    private List<Map<String, String>> LotterryList;
    /**
     * Index of this view's entry in LotterryList; it also picks the first-column reset (index % 4
     * == 0) and the left neighbour in getLeftLotNo.
     */
    private int lotteryPosition;
    private LotteryManager lotteryManager;
    private LotteryHelper publicMethod;
    private UserUtils userUtils;

    /**
     * LotteryHallInfo per lotno. A missing key gives a null bean, which skips the corner badges
     * and counts as on sale in turnLottery.
     */
    private Map<String, LotteryHallInfo> seriesMap;
    //控制下拉框的显示与隐藏
    private Map<String, Boolean> isShowSeriesMap;
    private Map<String, Integer> seriesPositionMap;
    /**
     * Entry map at lotteryPosition, set by initData; the click, history and tracking code reads
     * it, so initData must run first.
     */
    private Map<String, String> lotteryBean;
    int position;

    /**
     * Maps an add-award rate string to its badge drawable. Keys match as exact strings, so a rate
     * of "8.80" would not find "8.8" and setLotteryCorner would fall back to the generic add
     * badge.
     */
    public HashMap<String, Integer> addAwardImageViewsList = new HashMap<String, Integer>() {
        {
            put("5", com.briderel.R.drawable.lottery_hall_add_award_rate_5);
            put("6", com.briderel.R.drawable.lottery_hall_add_award_rate_6);
            put("7", com.briderel.R.drawable.lottery_hall_add_award_rate_7);
            put("8", com.briderel.R.drawable.lottery_hall_add_award_rate_8);
            put("8.8", com.briderel.R.drawable.lottery_hall_add_award_rate_8_8);
            put("8.88", com.briderel.R.drawable.lottery_hall_add_award_rate_8_88);
            put("10", com.briderel.R.drawable.lottery_hall_add_award_rate_10);
            put("10.8", com.briderel.R.drawable.lottery_hall_add_award_rate_10_8);
            put("11.8", com.briderel.R.drawable.lottery_hall_add_award_rate_11_8);
            put("12.8", com.briderel.R.drawable.lottery_hall_add_award_rate_12_8);
            put("15.8", com.briderel.R.drawable.lottery_hall_add_award_rate_15_8);
            put("16.8", com.briderel.R.drawable.lottery_hall_add_award_rate_16_8);
            put("18.8", com.briderel.R.drawable.lottery_hall_add_award_rate_18_8);
        }
    };


    /**
     * One LotteryHallAdapter per lotno. After the first build for a lotno, addPullDownLayout
     * reuses it and does not reload series data into it.
     */
    private Map<String, LotteryHallAdapter> pullDownAdapterMap = new HashMap<String, LotteryHallAdapter>();

    /**
     * The Boolean map is stored as isShowSeriesMap, not seriesMap. Only the reference is kept, so
     * the toggles in setLotState change the caller's map.
     */
    public void setSeriesMap(Map<String, Boolean> seriesMap, Map<String, Integer> seriesPositionMap) {
        this.isShowSeriesMap = seriesMap;
        this.seriesPositionMap = seriesPositionMap;
    }

    public void setLotterryList(List<Map<String, String>> lotterryList) {
        LotterryList = lotterryList;
    }

    public void setRecyclerAdapter(LotteryRecyclerAdapter recyclerAdapter) {
        this.recyclerAdapter = recyclerAdapter;
    }

    /**
     * The dependencies are stored before the entry is read. An out-of-range lotteryPosition makes
     * List.get throw. A null or empty entry map returns before any view is filled, so the views
     * keep what they last showed.
     */
    public void initData(UserUtils userUtils, LotteryManager lotteryManager, LotteryHelper publicMethod,
                         int lotteryPosition, List<Map<String, String>> LotterryList,
                         Map<String, LotteryHallInfo> seriesMap, int position) {

        this.userUtils = userUtils;
        this.lotteryManager = lotteryManager;
        this.publicMethod = publicMethod;
        this.lotteryPosition = lotteryPosition;
        this.LotterryList = LotterryList;
        this.seriesMap = seriesMap;
        this.position = position;
        lotteryBean = LotterryList.get(lotteryPosition);
        if (lotteryBean == null || lotteryBean.size() == 0) {
            return;
        }
        setLotteryInfo();
    }

    public void setPulldownLayout(LinearLayout pulldownLayout) {
        this.pulldownLayout = pulldownLayout;
    }

    /**
     * Inflates the item layout into this view and caches its children; the AttributeSet
     * constructor below does the same steps.
     */
    public LoteryListCustomView(Context context) {
        super(context);
        LayoutInflater mInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.lottery_hall_list_item_layout,
                this);

        lotteryName = (TextView) findViewById(R.id.lotteryName);
        lotteryIcon = (ImageView) findViewById(R.id.lotteryIcon);
        lotteryName = (TextView) findViewById(R.id.lotteryName);
        lotteryDescription = (TextView) findViewById(R.id.lotteryDescription);
        lotteryLayout = (RelativeLayout) findViewById(R.id.lotteryLayout);
        todayOpenPrize = (ImageView) findViewById(R.id.todayOpenPrize);
        pullDownImageView = (ImageView) findViewById(R.id.pullDownImageView);
        numAddView = (ImageView) findViewById(R.id.numAddView);
        mContext = context;
        inFlater = LayoutInflater.from(context);
    }

    /**
     * Used when the view is inflated from XML; it performs the same inflation and lookups as the
     * one-argument constructor.
     */
    public LoteryListCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.lottery_hall_list_item_layout,
                this);

        lotteryName = (TextView) findViewById(R.id.lotteryName);
        lotteryIcon = (ImageView) findViewById(R.id.lotteryIcon);
        lotteryName = (TextView) findViewById(R.id.lotteryName);
        lotteryDescription = (TextView) findViewById(R.id.lotteryDescription);
        lotteryLayout = (RelativeLayout) findViewById(R.id.lotteryLayout);
        todayOpenPrize = (ImageView) findViewById(R.id.todayOpenPrize);
        pullDownImageView = (ImageView) findViewById(R.id.pullDownImageView);
        numAddView = (ImageView) findViewById(R.id.numAddView);
        mContext = context;
        inFlater = LayoutInflater.from(context);
    }

    private void setLotteryInfo() {

        // "textRes" is used as the text for both the description and the name.
        lotteryDescription.setText(lotteryBean.get("textRes"));

        String lotNo = lotteryBean.get("lotno");
        LotteryHallInfo lotteryHallInfoBean = getLotteryHallInfoBean(lotNo);
        // "imageRes" holds a drawable id as a decimal string. A non-numeric value throws
        // NumberFormatException, which is not caught here.
        int lotteryIconId = Integer.parseInt(lotteryBean.get("imageRes"));
        lotteryIcon.setImageResource(lotteryIconId);
        lotteryName.setText(lotteryBean.get("textRes"));
        // Hidden by default; setPullDownLayout shows the arrow only while this entry's show flag
        // is true.
        pullDownImageView.setVisibility(View.GONE);
        setLotteryCorner(lotteryHallInfoBean);

        lotteryLayout.setOnClickListener(new LotteryItemClickListener(this, lotteryHallInfoBean, lotNo));

        setPullDownLayoutStatus(lotNo, lotteryHallInfoBean);
    }

    private void setPullDownLayoutStatus(String lotNo, LotteryHallInfo lotteryHallInfoBean) {
        // Only entries at positions 0, 4, 8 and so on reset the panel, so later entries in the
        // same row can rebuild it. For example, position 5 gives 5 % 4 = 1 and leaves the panel as
        // it is.
        if (lotteryPosition % 4 == 0) { //当是第一列的处理
            if (pulldownLayout == null){
                return;
            }
            pulldownLayout.setVisibility(View.GONE);
            if (pulldownLayout.getChildCount() != 0) {
                pulldownLayout.removeAllViews();
            }
        }
        //二级铃点击展示
        if (isShowSeriesMap != null && isShowSeriesMap.containsKey(lotNo)) {
            // Passes the previous entry's lotno and index 0.
            setPullDownLayout(pulldownLayout, lotteryHallInfoBean, lotNo, getLeftLotNo(lotNo), 0);
        }
    }

    /**
     * Returns the lotno of the entry just before this one; position 3 gives entry 2's lotno. At
     * position 0, or on any exception while reading the neighbour, it returns lotNo itself.
     */
    private String getLeftLotNo(String lotNo) {
        try {
            if (lotteryPosition > 0) {
                return LotterryList.get(lotteryPosition - 1).get("lotno");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lotNo;
    }

    /**
     * 设置状态
     *
     * @param lotteryHallInfoBean
     * @param pulldownLayout
     * @param lotNo
     * @param position
     */
    final void setLotState(LotteryHallInfo lotteryHallInfoBean, LinearLayout pulldownLayout, final String lotNo, int position) {
        // When lotNo has a show flag, its flag is flipped and every other flag is set to false, so
        // at most one flag is true afterwards. Otherwise the entry is opened through turnLottery.
        // Either way, an analytics event keyed by this view's own lotno is tracked. Exceptions are
        // printed and swallowed.
        try {
            if (isShowSeriesMap != null && isShowSeriesMap.containsKey(lotNo)) {
                for (String lotNoKey : isShowSeriesMap.keySet()) {
                    if (lotNo.equals(lotNoKey)) {
                        // Only values of existing keys are replaced, so the key set does not
                        // change during the loop. Here lotNo equals lotNoKey.
                        isShowSeriesMap.put(lotNoKey, !isShowSeriesMap.get(lotNo));
                    } else {
                        isShowSeriesMap.put(lotNoKey, false);
                    }
                }
            } else {
                turnLottery(lotteryHallInfoBean);
            }
            StatisticsHelper.trackEventIfValid(mContext, AnalyseConstants.analyseMap.get(lotteryBean.get("lotno")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据每行最后一个彩种所显示的铃铛,下拉显示该行内容
     *
     * @param pulldownLayout
     * @param lotteryHallInfoBean
     * @param lotNo               当前彩种
     * @param lotNoLeft           同一行左边的彩种
     * @param i
     */
    @SuppressWarnings("unchecked")
    private void setPullDownLayout(LinearLayout pulldownLayout, LotteryHallInfo lotteryHallInfoBean,
                                   String lotNo, String lotNoLeft, int i) {
        // The caller has already checked that isShowSeriesMap holds lotNo. When the flag is true,
        // the arrow is shown and the panel is filled. Series data comes from the bean through the
        // seriesKeysMap entry, or is null when there is no bean.
        try {
            pullDownImageView.setVisibility(View.GONE);
            if (isShowSeriesMap.containsKey(lotNo) && isShowSeriesMap.get(lotNo)) {
                pullDownImageView.setVisibility(View.VISIBLE);
                if (lotteryHallInfoBean == null) {
                    addPullDownLayout(pulldownLayout, null, lotteryManager.seriesKeysMap.get(lotNo), lotteryManager.seriesSettingKeyMap.get(lotNo), lotNo, i);
                } else {
                    addPullDownLayout(pulldownLayout, lotteryHallInfoBean.getSeriesMap(lotteryManager.seriesKeysMap.get(lotNo)), lotteryManager.seriesKeysMap.get(lotNo), lotteryManager.seriesSettingKeyMap.get(lotNo), lotNo, i);
                }
            } else {
                //判断是否都是false,如果都是false,去掉pulldownLayout,
                boolean allFalse = true;
                for (String lotNoSeries : isShowSeriesMap.keySet()) {
                    // Any true flag makes allFalse false for good; for example, {a:false, b:true}
                    // ends as false. The panel is then kept, so closing one entry does not wipe
                    // another entry's open panel.
                    allFalse = isShowSeriesMap.get(lotNoSeries) ? false : allFalse;
                }
                if (allFalse && pulldownLayout != null) {
                    pulldownLayout.setVisibility(View.GONE);
                    if (pulldownLayout.getChildCount() != 0) {
                        pulldownLayout.removeAllViews();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void addPullDownLayout(LinearLayout pulldownLayout, Map<String, LotteryHallInfo> seriesMap,
                                   Map<String, String> seriesKeysMap, String seriesSettingKeyMap,
                                   String lotNo, int pullDownIndex) {

        // The panel layout is inflated only once; later calls reuse it and swap only the grid's
        // adapter.
        if (pulldownLayout.getChildCount() == 0) {
            //如果没有添加布局,第一次直接先添加
            pulldownLayout.addView(inFlater.inflate(
                    R.layout.lottery_pulldown_layout, null));
        }

        QmcGridView pullDownGridView = (QmcGridView) pulldownLayout.findViewById(R.id.pullDownGridView);
        pullDownGridView.setBackgroundColor(mContext.getResources().getColor(com.briderel.R.color.lottery_hall_pull_adapter_bg));
        // An adapter cached for lotNo is reused as is, and the seriesMap, seriesKeysMap and
        // seriesSettingKeyMap arguments are ignored then.
        if (pullDownAdapterMap.containsKey(lotNo) && pullDownAdapterMap.get(lotNo) != null) {
            pullDownGridView.setAdapter(pullDownAdapterMap.get(lotNo));
        } else {
            LotteryHallAdapter adapter = new LotteryHallAdapter(mContext);
            adapter.setDependencies(userUtils, lotteryManager, publicMethod);
            adapter.loadData(seriesMap, seriesKeysMap, seriesSettingKeyMap);
            pullDownGridView.setAdapter(adapter);
            pullDownAdapterMap.put(lotNo, adapter);
        }
        pulldownLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only while getAdvertSwitch is true and returns whether an activity was started. The
     * default target is NoticeHistoryActivity. Matching lottery groups switch to
     * NoticeZqMainActivity under one shared lotNo. The title is the lottery name of the chosen
     * lotNo plus a fixed suffix.
     */
    private boolean turnLotteryHistory() {
        if (publicMethod.getAdvertSwitch()) {
            String lotNoHistory = lotteryBean.get("lotno");
            Intent intent = new Intent(mContext, NoticeHistoryActivity.class);
            // Tracing the branch: "jzdg" ends as lotNo "jczq" with NoticeZqMainActivity.
            if (LotteryTypeUtil.isZqAgainstType(lotNoHistory) || "jzdg".equals(lotNoHistory) || LotteryTypeUtil.isLqAgainstType(lotNoHistory)) {
                lotNoHistory = "jczq";
                intent = new Intent(mContext, NoticeZqMainActivity.class);
            } else if (LotteryTypeUtil.isJclq(lotNoHistory)) {
                lotNoHistory = "jclq";
                intent = new Intent(mContext, NoticeZqMainActivity.class);
            } else if ("5006".equals(lotNoHistory)) {
                lotNoHistory = "5006";
                intent = new Intent(mContext, NoticeZqMainActivity.class);
            } else if (LotteryTypeUtil.is5001Type(lotNoHistory)) {
                lotNoHistory = "5001";
                intent = new Intent(mContext, NoticeZqMainActivity.class);
            }
            intent.putExtra("lotNo", lotNoHistory);
            intent.putExtra("title", lotteryManager.getLotteryName(lotNoHistory) + "历史开奖");
            mContext.startActivity(intent);
            return true;
        }
        return false;
    }

    private void turnLottery(LotteryHallInfo lotteryBean) {
        // The parameter hides the lotteryBean field, so the entry map is read through
        // this.lotteryBean. A sale state of "2" is the one setLotteryCorner marks as stopped; here
        // it only shows a toast. A null bean is treated as on sale.
        if (lotteryBean == null || !"2".equals(lotteryBean.getSaleState())) {
            Intent intent = new Intent();
            if ("jzdg".equals(this.lotteryBean.get("lotno"))) {
                intent.putExtra("isDanGuan", true);
            } else if ("5006".equals(this.lotteryBean.get("lotno"))) {
                intent.putExtra("isSFGGPlay", true);
            } else if ("coupon".equals(this.lotteryBean.get("lotno"))) {
                // For the coupon entry, a user who is not logged in is sent to login and nothing
                // else opens.
                boolean isReturns = isNeedToLogin(LOGIN_COUPON);
                if (isReturns) {
                    return;
                }
                intent.putExtra("linkUrl", AppConfig.youhuiUrl);
                intent.putExtra("actionTitle", "我的优惠券");
                intent.putExtra("couponSign", "1");
                intent.putExtra("showSign", true);
            }
            // The target activity is named by the entry's "className" and resolved in the
            // context's package.
            intent.setClassName(mContext, this.lotteryBean.get("className"));

            // The event name is looked up by lotno before the activity starts and is tracked after
            // startActivity returns.
            String str = UMengConstants.DEFAULT_MAP.get(this.lotteryBean.get("lotno"));
            mContext.startActivity(intent);
            EventTracker.track(mContext, str);
        } else {
            ToastUtil.showToast(mContext, "该彩种目前暂时停售");
        }
    }

    /**
     * Returns true, after starting login, when the user is not logged in; otherwise it returns
     * false and does nothing.
     */
    private boolean isNeedToLogin(int i) {
        boolean isReturns = false;
        if (!userUtils.isLoggedIn()) {
            isReturns = true;
            toLogin(i);
        }
        return isReturns;
    }

    private void toLogin(int i) {
        // The cast below requires this view's context to be a BuyActivity; the login result is
        // then delivered to that activity with request code i.
        Intent intent2LoginActivity = new Intent(mContext, NewUserLoginByPhoneCodeActivity.class);

        ((BuyActivity) mContext).startActivityForResult(intent2LoginActivity, i);
    }


    private LotteryHallInfo getLotteryHallInfoBean(String lotNo) {
        // Returns null when seriesMap is absent or has no entry for lotNo.
        if (seriesMap != null && seriesMap.containsKey(lotNo)) {
            return seriesMap.get(lotNo);
        }
        return null;
    }


    /**
     * 彩种边角设置
     *
     * @param lotteryHallInfoBean
     */
    private void setLotteryCorner(LotteryHallInfo lotteryHallInfoBean) {
        // A null bean leaves both badges as they were. Otherwise both are hidden first, and the
        // first match wins in this order: stop sale, add award, new, hot, night, today open. A
        // known add-award rate such as "10" shows its own image on numAddView. An unknown or empty
        // rate uses the generic add badge on todayOpenPrize.
        if (lotteryHallInfoBean != null) {

            numAddView.setVisibility(View.GONE);
            todayOpenPrize.setVisibility(View.GONE);

            if ("2".equals(lotteryHallInfoBean.getSaleState())) {
                todayOpenPrize.setBackgroundResource(com.briderel.R.drawable.lottery_main_tingshou);
                todayOpenPrize.setVisibility(View.VISIBLE);
            } else if ("1".equals(lotteryHallInfoBean.getAddAwardState())) {

                if (!TextUtils.isEmpty(lotteryHallInfoBean.getAddAwardRate()) && addAwardImageViewsList.containsKey(lotteryHallInfoBean.getAddAwardRate())) {
                    numAddView.setBackgroundResource(addAwardImageViewsList.get(lotteryHallInfoBean.getAddAwardRate()));
                    numAddView.setVisibility(View.VISIBLE);
                } else {
                    todayOpenPrize.setBackgroundResource(com.briderel.R.drawable.lottery_main_add);
                    todayOpenPrize.setVisibility(View.VISIBLE);
                }
            } else if ("1".equals(lotteryHallInfoBean.getNewState())) {
                todayOpenPrize.setBackgroundResource(com.briderel.R.drawable.lottery_main_new);
                todayOpenPrize.setVisibility(View.VISIBLE);
            } else if ("1".equals(lotteryHallInfoBean.getHotState())) {
                todayOpenPrize.setBackgroundResource(com.briderel.R.drawable.lottery_main_o_hot);
                todayOpenPrize.setVisibility(View.VISIBLE);
            } else if ("1".equals(lotteryHallInfoBean.getNightState())) {
                todayOpenPrize.setBackgroundResource(com.briderel.R.drawable.lottery_night);
                todayOpenPrize.setVisibility(View.VISIBLE);
            } else if ("1".equals(lotteryHallInfoBean.getTodayOpenPrize())) {
                todayOpenPrize.setBackgroundResource(com.briderel.R.drawable.lottery_main_open);
                todayOpenPrize.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Exposes the clickable area to the host, which can add its own handling or layout changes.
     */
    public RelativeLayout getLotteryLayout() {
        return lotteryLayout;
    }
}
