/*
 * Shows football lottery result notices for one play method at a time. onCreate reads the launch
 * flags and registers this activity with ForumService as its result and error listener. It then
 * requests the first page. onServiceResult parses each reply, records the date list and the
 * default date index, and passes the result to dataHandler, which is built on this activity. The
 * two errorCode_SUCCESS overloads either fill the list or show the empty layout. The title menu
 * swaps gameId and reloads, the date button opens a popup over dateArray, and valreDex switches
 * every title to the gold-bean set.
 */
package com.briderel.activity.notice;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import callback.ErrorCallback;
import callback.SingleActionListener;
import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.lottery.jc.zq.ZqMainActivity;
import com.briderel.adapter.JcNoticeAdapter;
import com.briderel.adapter.NoticePlayMethodAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.component.DateFilterPopup;
import com.briderel.component.MenuPopupWindow;
import com.briderel.controller.service.ForumService;
import com.briderel.model.BaseBean;
import com.briderel.model.JCNoticeBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.umeng.analytics.MobclickAgent;
import http.LotteryApi;

import java.util.Arrays;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 竞彩足球公告
 */
public class NoticeJcActivity extends QmcBaseActivity implements
        View.OnClickListener, ResultCallback, ErrorCallback, SingleActionListener {

    /**
     * Holds the notice rows; setNoDataVisible toggles it against noDataLayout so only one of the
     * two is visible.
     */
    @InjectView(R.id.notice_prizes_single_specific_listview)
    private ListView initViews;

    @InjectView(R.id.dateshow)
    private TextView dateShowView;

    @InjectView(R.id.xinqi)
    private TextView weekView;

    @InjectView(R.id.topTitleText)
    private TextView titleText;

    @InjectView(R.id.topTitleLayout)
    private RelativeLayout titleLayout;


    @InjectView(R.id.go_jc_touzhu)
    private TextView goTouzhuButton;

    @InjectView(R.id.helpBtn)
    private TextView helpButton;


    @InjectView(R.id.backFinishBtn)
    private Button backButton;

    @Inject
    private LotteryApi httpCommonInterface;

    @InjectView(R.id.noListDataLayout)
    private RelativeLayout noDataLayout;

    @InjectView(R.id.imageArrowUp)
    ImageView arrowUpImage;

    @Inject
    private ForumService jcNoticeService;

    @InjectView(R.id.parentLayout)
    private RelativeLayout parentLayout;

    /**
     * Replaced on every loadNotices call; either success path dismisses it, and errorCallBack
     * hands it to qmcErrorHandler.
     */
    private ProgressDialog loadingDialog;

    private String pendingDate;
    private Button dateButton;

    @Inject
    private com.briderel.util.LotteryHelper publicMethod;


    @Inject
    private ActivityTracker qmcActivityManager;

    @Inject
    protected FeedbackHandler qmcErrorHandler;

    private GridView menuGridView;

    MenuPopupWindow menuPopup;
    private JcNoticeAdapter adapter;
    private NoticePlayMethodAdapter menuAdapter;
    /**
     * Built with this activity as its callback target, so dispatched results come back to this
     * screen.
     */
    private SuccessHandler dataHandler = new SuccessHandler(this);

    /**
     * Dash-free date strings from the latest reply. It starts empty, so every length check against
     * defaultIndex skips date display until a reply carries dates. An empty date list in a reply
     * keeps the previous array.
     */
    String[] dateArray = new String[]{};

    /**
     * Play id sent with each request and given to the adapter; it is replaced from gameIds when a
     * menu entry is picked.
     */
    private String gameId = "3010";//默认胜平负

    /**
     * Zero-based index into dateArray, set once from the first reply's 1-based value; later
     * replies leave it unchanged.
     */
    int defaultIndex = 0;

    private DateFilterPopup datePopup;
    /**
     * Parallel to titles and goldTitles: a menu index reads the same position in all three, so
     * they must keep the same order and length as the menu entries.
     */
    private String[] gameIds = new String[]{"3010", "3006", "3008", "3007", "3009"};

    private String[] titles = new String[]{
            "竞足胜平负",
            "竞足让球胜平负",
            "竞足总进球数",
            "竞足比分",
            "竞足半全场"
    };


    private String[] goldTitles = new String[]{
            "金豆足球胜平负",
            "金豆足球让球胜平负",
            "金豆足球总进球数",
            "金豆足球比分",
            "金豆足球半全场"
    };


    private Context context = this;

    /**
     * Kept so that each freshly built menu popup highlights the play method already in use.
     */
    private int selectedMenuIndex = 0;

    private int selectedDateIndex;

    /**
     * Guards applyDefaultIndex so only the first reply sets defaultIndex.
     */
    private boolean firstLoad = true;

    private boolean isDanGuan = false;

    /**
     * When true, the bet button only finishes this screen instead of opening ZqMainActivity.
     */
    private boolean isNotFromNotice = false;
    /**
     * When true, the back button also starts the main activity before finishing.
     */
    private boolean isTurnInApp = false;
    /**
     * Selects the gold-bean texts and is forwarded to ZqMainActivity.
     */
    private boolean valreDex = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_prizes_single_specific_main);
        try {
            Intent intent = getIntent();
            isDanGuan = intent.getBooleanExtra("isDanGuan", false);
            isNotFromNotice = intent.getBooleanExtra("isNotFromNotice", false);

            isTurnInApp = getIntent().getBooleanExtra("isTurnInApp", false);

            valreDex = getIntent().getBooleanExtra("valreDex", false);

            // The listeners are attached before the first load so that the reply has a receiver.
            // Any exception during setup is only printed, which leaves the screen as far as it
            // got.
            jcNoticeService.addListener(this);
            jcNoticeService.setErrorListener(this);
            setupButtons();
            loadNotices("");
            // Registered with the tracker here and removed again in onDestroy.
            qmcActivityManager.pushActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the loading dialog, then asks the service for notices of the current gameId in the
     * football category. The listeners registered in onCreate receive the reply.
     */
    void loadNotices(String date) {
        loadingDialog = CommonUtil.showLoading(context);
        jcNoticeService.loadForum(gameId, date, "", "jczq");
    }

    private void onEmptyResult(String errorCode, String errorMessage, String loginErrorCode) {

    }


    /**
     * Texts start at index 0, which matches the initial gameId 3010 and selectedMenuIndex 0. The
     * help button becomes a 20dp square date-picker icon with a 12dp right margin.
     */
    public void setupButtons() {

        if (valreDex) {
            goTouzhuButton.setText("金豆足球投注");
            titleText.setText(goldTitles[0]);
        } else {
            goTouzhuButton.setText("竞彩足球投注");
            titleText.setText(titles[0]);
        }


        helpButton.setBackgroundResource(com.briderel.R.drawable.jc_date_select);
        // The cast requires helpButton to sit in a RelativeLayout; the params are edited in place
        // and set back so the new size takes effect.
        RelativeLayout.LayoutParams relayouts = (RelativeLayout.LayoutParams) helpButton.getLayoutParams();
        relayouts.height = publicMethod.dpToPx(20.0F);
        relayouts.width = publicMethod.dpToPx(20.0F);

        relayouts.rightMargin = publicMethod.dpToPx(12.0F);
        helpButton.setLayoutParams(relayouts);

        helpButton.setText("");


        // All four views route to onClick, which switches on the view id.
        helpButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        goTouzhuButton.setOnClickListener(this);
        titleLayout.setOnClickListener(this);
    }

    /**
     * The adapter is created once and refilled after that, so switching play methods reuses the
     * same ListView adapter with the new gameId. The weekday is read from the first item, and is
     * left unset when the list is empty.
     */
    private void showNotices(List<JCNoticeBean> notices) {
        if (adapter == null) {
            adapter = new JcNoticeAdapter(context, notices, gameId);
            initViews.setAdapter(adapter);
        } else {
            adapter.setNotices(notices);
            adapter.setLotCode(gameId);
            adapter.notifyDataSetChanged();
        }

        // Before indexing, checks that dateArray is not empty and that defaultIndex is not past
        // its end.
        if (dateArray.length > defaultIndex) {
            showDate(defaultIndex);
        }
        JCNoticeBean bean = notices.isEmpty() ? null : notices.get(0);
        if (bean != null) {
            weekView.setText(bean.getWeek());
        }

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 处理api返回的比赛时间,解析到dateArray
     */
    private void setDateList(String dateString) {

        dateString = dateString.replaceAll("-", "");

        dateArray = dateString.split(";");

        dateButton.setText(dateArray[0]);
        dateShowView.setText(new StringBuffer(dateArray[selectedDateIndex - 1]).insert(4, "年").insert(7, "月").insert(10, "日"));

    }

    /**
     * Builds a new popup on each tap, anchored at the help button and offering dateArray.
     * NoticeJcItemSelectListener receives the choice along with this activity.
     */
    private void showHelp() {
        try {
            datePopup = new DateFilterPopup();
            datePopup.showWithOffset(this, helpButton, dateArray, false, false);


            datePopup.setOnDateSelectedListener(new NoticeJcItemSelectListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置日期
     */
    private void showDate(int date) {

        // Needs a string of at least 10 characters after the first two inserts. For example,
        // YYYYMMDD becomes YYYY年MMDD, then YYYY年MM月DD, then YYYY年MM月DD日, because each insert index
        // counts the characters added before it.
        StringBuffer dateString = new StringBuffer(dateArray[date]);
        dateString.insert(4, "年").insert(7, "月").insert(10, "日");//把字符串分成3段，然后添加
        dateShowView.setText(dateString);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * 显示菜单窗口
     */
    private void showMenuWindow() {


        // Inflates a new menu on every title tap, so the adapter and the popup are rebuilt each
        // time.
        LayoutInflater menuInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout menuLinearLayout = (LinearLayout) menuInflater.inflate(R.layout.notice_menu_window, null);
        menuGridView = (GridView) menuLinearLayout.findViewById(R.id.notice_gridView);

        // Labels come from the jc_wanfa array, and their positions are the indexes that
        // NoticeJcWanfaListener receives.
        List<String> wanfaList = Arrays.asList(getResources().getStringArray(com.briderel.R.array.jc_wanfa));
        menuAdapter = new NoticePlayMethodAdapter(this, new NoticeJcWanfaListener(), wanfaList);

        menuGridView.setAdapter(menuAdapter);


        // Full-screen, focusable and outside-touchable. A background drawable is set so that
        // PopupWindow can dismiss on outside touches.
        menuPopup = new MenuPopupWindow(menuLinearLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        menuPopup.setFocusable(true);
        menuPopup.setOutsideTouchable(true);
        menuPopup.update();
        menuPopup.setBackgroundDrawable(new BitmapDrawable());
        menuPopup.showAsDropDown(titleText);

        // The arrow points up while the menu is open; NoticeJcDismissListener gets this activity
        // for the dismiss handling.
        arrowUpImage.setBackgroundResource(com.briderel.R.drawable.comm_arrow_up);
        menuPopup.setOnDismissListener(new NoticeJcDismissListener(this));

        // A tap on the popup's background goes to NoticeJcCloseClickListener.
        menuLinearLayout.setOnClickListener(new NoticeJcCloseClickListener(this));
        menuAdapter.setSelectedIndex(selectedMenuIndex);
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public void errorCode_SUCCESS(BaseBean bean, String tag) {
        try {
            CommonUtil.dismissLoading(loadingDialog);

            weekView.setText("");

            if (adapter != null) {
                if (adapter.getNotices() != null) {
                    adapter.getNotices().clear();
                    adapter.notifyDataSetChanged();
                }
            }

            if (dateArray.length > defaultIndex) {
                showDate(defaultIndex);
            }
            setNoDataVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> list, String tag) {
        try {
            List<JCNoticeBean> notices = (List) list;
            showNotices(notices);

            if (dateArray.length > defaultIndex) {
                showDate(defaultIndex);
            }
            CommonUtil.dismissLoading(loadingDialog);
            setNoDataVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setNoDataVisible(boolean isShow) {
        if (isShow) {
            noDataLayout.setVisibility(View.VISIBLE);
            initViews.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            initViews.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onServiceResult(ReturnBean serviceResultBean, String tag) {
        try {
            if ("0000".equals(serviceResultBean.getErrorCode())) {
                List<JCNoticeBean> noticeList = JsonUtils.parseArray(serviceResultBean.getResult(), JCNoticeBean.class);
                // Date state is updated before dispatch, so the success callbacks index the new
                // dateArray and defaultIndex.
                applyDefaultIndex(serviceResultBean);
                dataHandler.sendList(noticeList, tag, "list");
            } else if ("1001".equals(serviceResultBean.getErrorCode())) {
                applyDefaultIndex(serviceResultBean);
                dataHandler.sendSingle(serviceResultBean, tag, "single");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the server's 1-based index, so "2" gives defaultIndex 1. A non-numeric value
     * throws, and the catch in onServiceResult then drops that reply.
     */
    private void applyDefaultIndex(ReturnBean serviceResultBean) {
        if (firstLoad) {
            firstLoad = false;
            defaultIndex = Integer.valueOf(serviceResultBean.getDefaultIndex()) - 1;
        }
        parseDateSelect(serviceResultBean);
    }

    /**
     * Strips dashes, then splits on semicolons. For example, YYYY-MM-DD;YYYY-MM-DD gives two
     * YYYYMMDD entries.
     */
    private void parseDateSelect(ReturnBean serviceResultBean) {
        String dateString = serviceResultBean.getDateSelect();
        if (!TextUtils.isEmpty(dateString)) {
            dateString = dateString.replaceAll("-", "");
            dateArray = dateString.split(";");
        }
    }

    @Override
    public void onClick(View v) {

        try {
            // Any exception from a click handler is printed and swallowed.
            switch (v.getId()) {
                case R.id.helpBtn:
                    showHelp();
                    break;

                case R.id.topTitleLayout://标题
                    showMenuWindow();
                    break;

                case R.id.backFinishBtn:
                    // finish runs in both cases, after the main activity has been started when
                    // isTurnInApp is set.
                    if (isTurnInApp) {
                        LotteryHelper.startMainActivity(this);
                    }
                    finish();
                    break;

                case R.id.go_jc_touzhu://投注
                    if (isNotFromNotice) {
                        finish();
                    } else {
                        Intent intent = new Intent(this, ZqMainActivity.class);
                        // isDanGuan is added only when true, while valreDex is always forwarded.
                        if (isDanGuan) {
                            intent.putExtra("isDanGuan", true);
                        }

                        intent.putExtra("valreDex", valreDex);

                        startActivity(intent);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void errorCallBack(String errFun, String errType, String msgCode, String msgInfo) {
        // The dialog and context are set on qmcErrorHandler before sendCommand, so the command
        // acts on this screen's current loading dialog.
        qmcErrorHandler.setProgressDialog(loadingDialog);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.sendCommand(errFun, errType, msgCode, msgInfo);
    }

    @Override
    public void errorCode_ERROR(String errFun, String errType, String msgCode,
                                String msgInfo) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the service so it no longer calls back into this destroyed activity.
        jcNoticeService.clearErrorListener();
        jcNoticeService.removeListener(this);
        qmcActivityManager.removeActivity(this);
    }


    /**
     * 竞彩玩法
     **/
    private class NoticeJcWanfaListener implements NoticePlayMethodAdapter.OnPlayMethodClickListener {

        @Override
        public void onPlayMethodClick(View view, int index) {

            try {
                // The index indexes titles, goldTitles and gameIds directly. An index past their
                // end throws and is caught before the popup is dismissed.
                selectedMenuIndex = index;
                menuAdapter.setSelectedIndex(index);
                menuAdapter.notifyDataSetInvalidated();


                if (valreDex) {
                    titleText.setText(goldTitles[index]);
                } else {
                    titleText.setText(titles[index]);
                }


                gameId = gameIds[index];

                // Reloads with the default date rather than a date picked in the popup. Before any
                // date list has arrived, only the title and gameId change.
                if (dateArray.length > defaultIndex) {
                    loadNotices(dateArray[defaultIndex]);
                }

                menuPopup.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
