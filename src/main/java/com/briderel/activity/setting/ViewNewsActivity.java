/*
 * Shows pushed messages on two swipeable tabs, system announcements first and personal messages
 * second. Each tab is backed by a list loaded from the database and a MessageListAdapter that
 * wraps that same list. While the screen exists it is registered with MsgServerReceiver: each
 * pushed message reaches onMessage and is handed to messagePresenter. The single-bean
 * errorCode_SUCCESS callback then files it at the top of the tab whose source matches its type.
 * Tapping a row opens ViewNewsContentActivity with that message's id.
 */
package com.briderel.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.adapter.MessageListAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.component.CommonDefaultPageLayout;
import com.briderel.component.SlidingView;
import com.briderel.constants.AppConfig;
import com.briderel.controller.service.MsgServerReceiver;
import com.briderel.model.BaseBean;
import com.briderel.model.QMCMessage;
import com.briderel.util.LotteryHelper;
import com.umeng.analytics.MobclickAgent;

import app.error.ResultCallback;
import app.database.DatabaseManager;
import app.callback.MessageCallback;
import app.error.SuccessHandler;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 查看消息
 */
public class ViewNewsActivity extends QmcBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        MessageCallback, ResultCallback {

    // 返回键
    @InjectView(R.id.backFinishBtn)
    private Button backButton;

    // 右边选择按钮
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;

    // 上拉图标
    @InjectView(R.id.topImageViewUp)
    private ImageView topImageUp;

    // title
    @InjectView(R.id.topTitleText)
    private TextView topTitleText;

    /**
     * Source of both message lists; loadMessages calls loadPushMessages once for each source.
     */
    @Inject
    private DatabaseManager dbHelper;

    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;

    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;

    // 主布局
    @InjectView(R.id.settingViewNewsMainLayout)
    private LinearLayout mainLayout;

    // 系统公告列表
    private ListView systemAnnounceList;

    // 个人消息列表
    private ListView personalMessageList;

    // 系统公告无数据显示
    private CommonDefaultPageLayout systemNoDataLayout;

    // 个人消息无数据显示
    private CommonDefaultPageLayout personalNoDataLayout;

    @Inject
    private LotteryHelper publicMethod;

    @Inject
    private MsgServerReceiver msgServerReceiver;

    /**
     * Holds the same list object as personalMessages, so adding to that list and calling
     * notifyDataSetChanged shows the new row.
     */
    private MessageListAdapter personalAdapter;

    private MessageListAdapter systemAdapter;

    @Inject
    private ActivityTracker qmcActivityManager;

    // 控制切换
    private SlidingView slidingView = new SlidingView(this);

    // 系统公告列表数据源
    private List<QMCMessage> systemMessages = new ArrayList<QMCMessage>();

    // 个人消息列表数据源
    private List<QMCMessage> personalMessages = new ArrayList<QMCMessage>();

    /**
     * Built with this activity as its callback; onMessage routes every pushed message through it.
     */
    private SuccessHandler messagePresenter = new SuccessHandler(this);

    // 被选中tab的索引
    int selectedIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews, because the injected view fields come from it.
        setContentView(R.layout.setting_view_news);

        //注册消息
        msgServerReceiver.addReceiver(this);

        initViews();

        //添加至activity管理容器中
        qmcActivityManager.pushActivity(this);
    }

    /**
     * 初始化页面
     */
    private void initViews() {
        // 初始化title
        topSelectButton.setVisibility(View.GONE);
        topImageUp.setVisibility(View.GONE);

        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setVisibility(View.VISIBLE);
        topTitleText.setVisibility(View.GONE);

        topCenterTitle.setText("查看消息");

        // 加载消息
        List<View> views = new ArrayList<View>();
        LayoutInflater inflater = getLayoutInflater();
        inflater = LayoutInflater.from(this);
        // Both pages are inflated without a parent; SlidingView receives them later as its pages.
        View systemAnnounce = inflater.inflate(R.layout.setting_view_news_system_annouce, null);
        View personalMessage = inflater.inflate(R.layout.setting_view_news_personal_message, null);

        // 从sqlite中加载消息
        loadMessages();
        // 初始化系统公告列表
        initSystemList(systemAnnounce);

        // 初始化个人消息列表
        initPersonalList(personalMessage);

        // The page order must match titles and selectedIndex: position 0 is system announcements
        // and position 1 is personal messages.
        views.add(systemAnnounce);
        views.add(personalMessage);

        String[] titles = {"系统公告", "个人消息"};

        slidingView.initTabs(titles, views, mainLayout, 16, getResources().getColor(com.briderel.R.color.slidingView_title_color));
        slidingView.setTitleHeight(48.0F);
        slidingView.setTitleBackground(com.briderel.R.drawable.slidingview_title_bg);
        // Half the screen width gives one share per tab, for example 540 when the screen is 1080
        // wide.
        slidingView.setCursor(publicMethod.getScreenWidth() / 2, 0, com.briderel.R.drawable.comm_corsor);
        slidingView.setDividerColor(com.jdpaysdk.author.R.color.gray);

        // A missing index extra falls back to 0, the system announcements tab.
        selectedIndex = getIntent().getIntExtra("index", 0);
        slidingView.setCurrentPage(selectedIndex);
        slidingView.setOffset(0);

        // Must run after both list setups, since it attaches listeners to the ListViews that
        // initSystemList and initPersonalList look up.
        setListeners();

        // 设置滑动控件监听器
        setSlidingListeners();
    }

    /**
     * 设置滑动控件监听器
     */
    private void setSlidingListeners() {
        slidingView.setOnPageSelectedListener(new ViewNewsPageSelectListener(this));

        slidingView.setOnPageChangeListener(new ViewNewsPageChangeListener(this));
    }

    /**
     * 加载消息
     */
    private void loadMessages() {
        // These assignments replace the initial empty lists, so they must run before
        // initSystemList and initPersonalList build adapters around them.
        systemMessages = dbHelper.loadPushMessages(AppConfig.systemSource);
        personalMessages = dbHelper.loadPushMessages(AppConfig.userSource);
    }

    /**
     * 初始化系统公告列表
     */
    private void initSystemList(View systemAnnounce) {
        // 初始化无数据显示界面
        systemNoDataLayout = (CommonDefaultPageLayout) systemAnnounce.findViewById(R.id.noListDataLayout);
        // Sets the picture and text the placeholder shows when there are no messages.
        systemNoDataLayout.setNoBetDataLayoutShow(com.briderel.R.drawable.record_buy_defult,
                getResources().getString(com.briderel.R.string.no_data_show_news));
        // The placeholder is shown only for a non-null empty list; a null list leaves its
        // visibility as the layout defines it.
        if (systemMessages != null && systemMessages.size() == 0) {
            systemNoDataLayout.setVisibility(View.VISIBLE);
        }

        systemAnnounceList = (ListView) systemAnnounce.findViewById(R.id.systemAnnouceList);

        // The adapter wraps systemMessages itself, which errorCode_SUCCESS later prepends to.
        systemAdapter = new MessageListAdapter(this, systemMessages);
        systemAnnounceList.setAdapter(systemAdapter);

    }

    /**
     * 初始化个人消息列表
     */
    private void initPersonalList(View personalMessage) {
        // 初始化无数据显示界面
        personalNoDataLayout = (CommonDefaultPageLayout) personalMessage.findViewById(R.id.noListDataLayout);
        personalNoDataLayout.setNoBetDataLayoutShow(com.briderel.R.drawable.record_buy_defult,
                getResources().getString(com.briderel.R.string.no_data_show_news));
        if (personalMessages != null && personalMessages.size() == 0) {
            personalNoDataLayout.setVisibility(View.VISIBLE);
        }

        personalMessageList = (ListView) personalMessage.findViewById(R.id.personalMessageList);

        personalAdapter = new MessageListAdapter(this, personalMessages);
        personalMessageList.setAdapter(personalAdapter);

    }

    /**
     * Both lists share one item handler, which tells them apart by selectedIndex rather than by
     * the parent view.
     */
    private void setListeners() {
        backButton.setOnClickListener(this);

        systemAnnounceList.setOnItemClickListener(this);
        personalMessageList.setOnItemClickListener(this);
    }

    /**
     * 结束该activity
     */
    public void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //移除注册
        msgServerReceiver.removeReceiver(this);

        // Pairs with pushActivity in onCreate, so the tracker drops this screen when it is
        // destroyed.
        qmcActivityManager.removeActivity(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backFinishBtn:
                back();
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
        Intent intent = new Intent(this, ViewNewsContentActivity.class);
        if (selectedIndex == 0) {
            // A position past the end of the list, for example 3 in a three-item list, is ignored
            // and nothing opens.
            if (position >= systemMessages.size())
                return;
            // Only the message id is passed; ViewNewsContentActivity reloads the full message from
            // the database.
            intent.putExtra("msgId", systemMessages.get(position).getMsgId());
        } else {
            if (position >= personalMessages.size())
                return;
            intent.putExtra("msgId", personalMessages.get(position).getMsgId());
        }

        startActivity(intent);
    }

    /**
     * 处理接收到的消息
     */
    @Override
    public void onMessage(QMCMessage message) {
        // A pushed message has no request URL, so an empty one is passed.
        messagePresenter.dispatchSingle(message, "");
    }

    @Override
    public void errorCode_SUCCESS(BaseBean result, String requestUrl) {
        // The cast assumes every bean reaching this callback is a QMCMessage.
        QMCMessage message = (QMCMessage) result;
        if (AppConfig.systemSource.equals(message.getType())) {
            // Inserting at index 0 puts the newest message at the top; the empty placeholder is
            // then hidden.
            systemMessages.add(0, message);
            systemAdapter.notifyDataSetChanged();
            systemNoDataLayout.setVisibility(View.GONE);
        }
        // A message whose type matches neither source changes nothing.
        if (AppConfig.userSource.equals(message.getType())) {
            personalMessages.add(0, message);
            personalAdapter.notifyDataSetChanged();
            personalNoDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The list and error callbacks are left empty, so only single messages change this screen.
     */
    @Override
    public void errorCode_SUCCESS(List<BaseBean> baseBeans, String requestUrl) {
    }

    @Override
    public void errorCode_ERROR(String errorCode, String title, String message, String requestUrl) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics needs onResume and onPause called as a pair for each screen to count its
        // sessions.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
