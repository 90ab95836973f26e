/*
 * Shows a news screen whose tabs come from a category list read from a local cache file, or from a
 * bundled asset when the cache is empty. The list is sorted and handed to an InformationAdapter
 * behind a ViewPager with a SmartTabLayout strip. A TabPickView popup, opened by the arrow button,
 * lets the user jump between categories starting from currentPage, which the page-change listener
 * keeps in step with the pager. When a MainActivity parent hosts this screen, opening and closing
 * the popup is reported to it. Resume and pause push a value into the current page's browser
 * through a JavaScript call, and back presses close the popup or need a second press within three
 * seconds to exit.
 */
package com.briderel.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.home.MainActivity;
import com.briderel.adapter.InformationAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.component.TabPickView;
import com.briderel.component.tablayout.SmartTabLayout;
import com.briderel.constants.RechargeTypeManager;
import com.briderel.controller.service.SharedPrefsService;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.model.NewsCategoryBean;
import com.briderel.util.FileUtil;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.StringUtils;
import com.briderel.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import app.image.PopWindowImageCache;
import app.toast.ToastUtil;
import http.LotteryApi;
import storage.PreferenceStore;

import java.util.Collections;
import java.util.List;

import roboguice.activity.RoboActivity;

public class InformationActivity extends RoboActivity {


    /**
     * The view fields are filled by ButterKnife.bind in onCreate and are null until then, so
     * nothing may touch them before that call.
     */
    @BindView(R.id.up_topBar_view)
    View up_topBar_view;
    @BindView(R.id.topImageViewUp)
    ImageView topImageViewUp;
    @BindView(R.id.backFinishBtn)
    Button backFinishBtn;
    @BindView(R.id.topSelectBtn)
    TextView topSelectBtn;
    @BindView(R.id.topTitleText)
    TextView topTitleText;
    @BindView(R.id.topCenterLayout)
    RelativeLayout topCenterLayout;
    @BindView(R.id.topCenterTitle)
    TextView topCenterTitle;
    @BindView(R.id.imageTopTexture)
    ImageView imageTopTexture;
    private View topBarView;
    private Context context = this;

    InformationAdapter adapter;
    MainActivity mainActivity;
    /**
     * 顶部图片缓存key值
     */
    private String topImageKey = "infoTopImg";

    @BindView(R.id.tab_layout)
    SmartTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    // 弹窗相关
    @BindView(R.id.tab_picker)
    TabPickView mTabPicker;
    @BindView(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @BindView(R.id.main_layout)
    LinearLayout mMainLayout;

    @Inject
    SharedPrefsService lotteryNewsCategoryService;
    @Inject
    PreferenceStore rwSharedPreferences;
    List<NewsCategoryBean> newsCategories;

    /**
     * Index of the selected pager page, written by MyOnPageChangeListener and used as the starting
     * tab when the popup opens; 0 matches the initial setCurrentItem(0).
     */
    int currentPage = 0;


    private TabPickView.TabDataSource tabPickerManager;

    /**
     * Index 0 holds the unselected tab text color and index 1 the selected one; both are filled in
     * onCreate before initTabsAndPager reads them.
     */
    private int[] tabTextColors = new int[2];
    //上次按返回键时间
    private long lastBackPressTime;

    @Inject
    private PopWindowImageCache popWindowImgManager;

    @Inject
    private PreferenceStore shellRW;
    @Inject
    private PersonalInfoService userCenterService;
    @Inject
    private UserUtils userUtils;

    @Inject
    private LotteryApi httpCommonInterface;
    @Inject
    private ActivityTracker qmcActivityManager;
    @Inject
    private LotteryHelper publicMethod;
    @Inject
    private RechargeTypeManager rechargeTypeManger;
    /**
     * Zero means not yet resolved, and initTabsAndPager looks the color up only in that case.
     */
    private int dividerColor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the content view must exist before bind, and bind plus the color
        // lookup must finish before setupTopBar and initTabsAndPager use those views and colors.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.information);
        ButterKnife.bind(this);
        tabTextColors[0] = getResources().getColor(com.briderel.R.color.text_gray);
        tabTextColors[1] = getResources().getColor(com.briderel.R.color.sliding_title_color);
        qmcActivityManager.pushActivity(this);
        setupTopBar();
        initTabsAndPager();
        // getParent is non-null only when this activity is embedded in another. Standalone,
        // mainActivity stays null and the popup callbacks in onClick skip it.
        if (getParent() instanceof MainActivity) {
            mainActivity = (MainActivity) getParent();
        }
    }


    /**
     * 设置头部标题
     */
    private void setupTopBar() {
        // Hides every other element of the shared top bar so that only the centered title shows.
        backFinishBtn.setVisibility(View.GONE);
        topSelectBtn.setVisibility(View.GONE);
        topImageViewUp.setVisibility(View.GONE);
        topTitleText.setVisibility(View.GONE);
        imageTopTexture.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setVisibility(View.VISIBLE);
        topCenterTitle.setText("头条彩讯");
    }

    private void initTabsAndPager() {
        // 获取缓存的信息分类
        if (dividerColor == 0) {
            dividerColor = ContextCompat.getColor(InformationActivity.this, com.briderel.R.color.sliding_common_divider_color);
        }

        // An empty cache falls back to the category list shipped in assets, so the first launch
        // still has tabs.
        String cacheJson = FileUtil.readCache(InformationActivity.this, "cache_name_lottery_news");
        if (StringUtils.isEmpty((CharSequence) cacheJson)) {
            cacheJson = FileUtil.readAssetText("lottery_news_category.txt", InformationActivity.this);
        }
        newsCategories = JSON.parseArray(cacheJson, NewsCategoryBean.class);
        // The adapter, the tabs and the popup indices all follow this sorted order, so sorting
        // must happen before the adapter is built.
        Collections.sort(newsCategories, new NewsCategoryMoveComparator(InformationActivity.this));
        // 根据 分类 创建界面
        adapter = new InformationAdapter(getBaseContext(), newsCategories, publicMethod, userUtils, rwSharedPreferences, httpCommonInterface, userCenterService, rechargeTypeManger, popWindowImgManager);
        mTabLayout.setIndicatorWithoutPadding(true);
        mTabLayout.setDefaultTabTextColor(tabTextColors[0]);


        mTabLayout.setSelectTabTextColor(tabTextColors[1]);
        mTabLayout.setTabTextSize(14);
        // Passing false paints the dividers transparent, so the dividerColor resolved above is not
        // shown here.
        updateDividerColors(false, dividerColor);
        // The listener is attached before the adapter is set, so currentPage tracks every later
        // page change.
        mViewPager.setOnPageChangeListener(new InformationActivity.MyOnPageChangeListener());

        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager);

        mViewPager.setCurrentItem(0);


        // 初始化标签弹窗
        mTabPicker.setTabPickerManager(getTabPickerManager());
        mTabPicker.setOnTabPickingListener(new InfoTabPickListener(this));
        // 设置弹出动画
        mTabPicker.setOnShowAnimation(new ArrowOpenCallback(this));
        // 设置收回动画
        mTabPicker.setOnHideAnimator(new ArrowCloseCallback(this));
    }

    /**
     * 设置tab分割线颜色
     *
     * @param visibility 是否需要分割线
     * @param color      分割线色值
     */
    private void updateDividerColors(boolean visibility, int color) {
        // When visibility is false the color argument is ignored.
        if (visibility) {
            mTabLayout.setDividerColors(color);
        } else {
            mTabLayout.setDividerColors(ContextCompat.getColor(this, com.briderel.R.color.transparent));
        }
    }


    @Override
    public void onBackPressed() {  //监听按返回键
        try {
            // An open popup consumes the back press and is only hidden.
            if (mTabPicker.isShown()) {
                mTabPicker.hide();
                return;
            }
            //双击退出
            if (lastBackPressTime + 3 * 1000 > System.currentTimeMillis()) {
                //退出应用
                qmcActivityManager.clearAppData();
                super.onBackPressed();

            } else {
                // This branch handles a first press, or any press more than 3000 ms after the
                // last. For example, a press at t=10000 stores 10000; a second at t=12500 passes
                // the check above because 13000 > 12500 and exits, while one at t=14000 lands here
                // again. lastBackPressTime starts at 0, so the very first press always lands here.
                ToastUtil.showToast(this, com.briderel.R.string.exit_app);
                lastBackPressTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            // Any exception during back handling is printed and swallowed, and the press then has
            // no further effect.
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatisticsHelper.startSession(this);
        // This runs only when a page browser exists, and getCurrentBrowser is called again for
        // each use. The parameter built from "2" is placed inside single quotes in the javascript:
        // URL, forming a call to the page's appSetJs function.
        if (adapter != null && adapter.getCurrentBrowser() != null) {
            adapter.getCurrentBrowser().h5Refresh();
            adapter.getCurrentBrowser().appSetJs("javascript:appSetJs('" + publicMethod.buildAppSetJsParam("2", null) + "')");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

        if (adapter != null && adapter.getCurrentBrowser() != null) {
            adapter.getCurrentBrowser().h5Refresh();
            // This is the same call as in onResume but built from "1", so the page receives a
            // different value while the activity is paused.
            adapter.getCurrentBrowser().appSetJs("javascript:appSetJs('" + publicMethod.buildAppSetJsParam("1", null) + "')");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * 设置头部监听需求
     */
    @OnClick({R.id.fl_arrow_down})
    protected void onClick(View v) {

        switch (v.getId()) {
            case R.id.fl_arrow_down:
                // Toggles the popup: opening starts at the currently selected page, and a hosting
                // MainActivity is told of each change.
                if (mTabPicker.isShown()) {
                    mTabPicker.hide();
                    if (mainActivity != null) {
                        mainActivity.onTabPickerHidden();
                    }
                } else {
                    mTabPicker.show(currentPage);
                    if (mainActivity != null) {
                        mainActivity.onTabPickerShown();
                    }
                }
                break;
            default:
                break;
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        private Handler handler = new Handler();

        @Override
        public void onPageSelected(final int position) {
            // Only page selection matters here; the scroll callbacks are left empty.
            InformationActivity.this.currentPage = position;
        }

        @Override
        public void onPageScrolled(int p1, float p2, int p3) {
        }

        @Override
        public void onPageScrollStateChanged(int p1) {
        }
    }

    private TabPickView.TabDataSource getTabPickerManager() {
        // The data source is created lazily once and reused, so the popup always gets the same
        // instance.
        if (tabPickerManager == null) {
            tabPickerManager = new InfoTabDataSource(this);
        }
        return tabPickerManager;
    }
}
