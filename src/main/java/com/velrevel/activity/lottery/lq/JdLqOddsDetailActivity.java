/*
 * Screen showing per-company odds details for one basketball match in one of three kinds
 * (standardDetail, letgoalDetail, sxpanDetail), chosen by the dataType extra. onCreate sets up the
 * presenter and the shared handlers, finds the views, reads the intent, sets the column headers
 * and company list, and then requests odds for the bid. Presenter results are forwarded to a
 * ResultHandler built on this activity, and errorCode_SUCCESS binds the odds with the adapter for
 * the matching kind. Errors go to the shared ErrorHandler together with the current loading
 * dialog.
 */
package com.velrevel.activity.lottery.lq;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velrevel.activity.ReBaseActivity;
import com.velrevel.model.JdBaseBean;
import com.velrevel.model.JdLqJCAnalysisBean;
import com.velrevel.model.JdLqOddsDetailItemBean;
import com.velrevel.model.JdLqOddsDetaileBean;
import com.velrevel.model.JdLqOuOddsBean;
import com.velrevel.model.JdLqOuOddsDetailBean;

import app.analysis.BasketballAnalysisPresenter;
import app.callback2.BasketballAnalysisListener;
import app.callback2.ErrorListener;
import app.handler.ErrorHandler;
import app.handler.ResultCallback;
import app.handler.ResultHandler;
import app.lottery.adapter3.LqOddsDetailAdapter;
import app.lottery.adapter3.LqRfOddsDetailAdapter;
import app.lottery.adapter3.LqOddsItemAdapter;
import app.lottery.adapter3.OddsCompanyAdapter;
import app.lottery.adapter3.OuOddsBgAdapter;
import app.util2.ActivityStack;
import app.util2.RecommendUtil;
import app.util2.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class JdLqOddsDetailActivity extends ReBaseActivity implements View.OnClickListener, ResultCallback, ErrorListener, BasketballAnalysisListener {

    private ListView oddsDetailListView;

    private TextView titleText;

    private TextView leftText;
    private TextView rightText;
    private TextView middleText;

    private Button backButton;

    /**
     * Expected to be one of the three detail kinds. Any other value leaves the headers as laid out
     * and sends no request, and a null value makes requestOdds throw, which its catch only prints.
     */
    private String dataType;
    private ActivityStack cacheManager;
    private List<JdLqOuOddsDetailBean> rfOddsBeans;

    /**
     * The three detail adapters are created lazily, one per kind, on the first result of that
     * kind.
     */
    private LqRfOddsDetailAdapter rfAdapter;

    private LqOddsDetailAdapter dxAdapter;
    private JdLqOuOddsBean ouOddsBean;
    private LqOddsItemAdapter ouAdapter;
    private String dataKey="";
    /**
     * Built at field initialisation with this activity as callback, so it already exists when the
     * presenter starts sending results.
     */
    protected ResultHandler analysisHelper = new ResultHandler(this);
    protected ErrorHandler errorHelper;
    /**
     * Read from the intent and used for the first odds request in onCreate.
     */
    String bid;
    private String matchId;
    private ProgressDialog progressDialog;

    ListView companyListView;
    int pageIndex;
    protected BasketballAnalysisPresenter dataRequester;

    private OuOddsBgAdapter bgAdapter;

    OddsCompanyAdapter companyAdapter;
    /**
     * Index of the company to highlight and scroll to in the company list; defaults to 0.
     */
    int position;
    /**
     * Company rows taken from the "list" parcelable extra; they feed OddsCompanyAdapter.
     */
    ArrayList<JdLqOuOddsDetailBean> detailList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceHelper.getInstance(this).getLayoutResId("recommend_lq_odds_detail_layout"));

        // The presenter and handlers must exist before the listener registration and the request
        // below, and the views must be found before the intent is read, because
        // readIntentAndTitles writes header texts.
        initManagers();
        findViews();
        // Adds this screen to the shared ActivityStack.
        cacheManager.addActivity(this);
        dataRequester.addListener((BasketballAnalysisListener) this);
        dataRequester.setCallback(this);
        readIntentAndTitles();
        // Depends on dataType and matchId, which readIntentAndTitles has just read.
        requestOdds(bid);

    }

    /**
     * ErrorHandler is a shared singleton. This activity sets itself as its context here and again
     * on every error, and clears it in onDestroy.
     */
    private void initManagers() {
        cacheManager = ActivityStack.getInstance();
        dataRequester = new BasketballAnalysisPresenter();
        dataRequester.setContext(this);
        errorHelper = ErrorHandler.getInstance();
        errorHelper.setContext(this);
    }

    /**
     * Views are looked up by resource name through ResourceHelper instead of by generated ids.
     */
    private void findViews() {
        backButton = (Button) findViewById(ResourceHelper.getInstance(this).getIdResId("backFinishBtn"));
        titleText = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("topTitleShow"));
        leftText = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("text_one"));
        middleText = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("text_two"));
        rightText = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("text_three"));
        companyListView = (ListView) findViewById(ResourceHelper.getInstance(this).getIdResId("companyNameListView"));
        oddsDetailListView = (ListView) findViewById(ResourceHelper.getInstance(this).getIdResId("oddsDetailListView"));
    }

    /**
     * Sets the headers per kind: standardDetail shows two columns and hides the third, while
     * letgoalDetail and sxpanDetail show all three. For example, letgoalDetail sets three headers,
     * makes the third visible again and stores letgoalDetailData in dataKey.
     */
    private void readIntentAndTitles() {
        position = getIntent().getIntExtra("position",0);
        bid = getIntent().getStringExtra("bid");
        matchId = getIntent().getStringExtra("matchId");
        dataType = getIntent().getStringExtra("dataType");
        detailList = getIntent().getParcelableArrayListExtra("list");
        if("standardDetail".equals(dataType)) {
            titleText.setText("欧赔");
            leftText.setText("客胜");
            middleText.setText("主胜");
            rightText.setVisibility(View.GONE);
            dataKey="standardDetailData";
        } else if("letgoalDetail".equals(dataType)) {
            titleText.setText("让分");
            leftText.setText("客胜");
            middleText.setText("主让分");
            rightText.setText("主胜");
            rightText.setVisibility(View.VISIBLE);
            dataKey="letgoalDetailData";
        }else if("sxpanDetail".equals(dataType)) {
            titleText.setText("大小分");
            leftText.setText("大");
            middleText.setText("总分");
            rightText.setText("小");
            rightText.setVisibility(View.VISIBLE);
            dataKey="sxpanDetailData";
        }
        // setupCompanyList needs detailList and position, which are read above.
        backButton.setOnClickListener(this);
        setupCompanyList();
    }

    /**
     * The selected index is set before notifyDataSetChanged, so the first draw already highlights
     * the company at position, and setSelection scrolls to it.
     */
    private void setupCompanyList() {
        companyAdapter = new OddsCompanyAdapter(this,detailList);
        companyListView.setAdapter(companyAdapter);
        companyAdapter.setSelectedIndex(position);
        companyAdapter.notifyDataSetChanged();
        companyListView.setSelection(position);
        companyListView.setOnItemClickListener(new OddsDetailItemClickListener(this));
    }

    /**
     * Maps dataType to a request pair: standardDetail to ouOdds and oddsDetails, letgoalDetail to
     * rfOdds and rfDetails, sxpanDetail to dxOdds and dxDetails. The first value of each pair
     * matches the keys showOddsDetail switches on, and each branch opens a loading dialog before
     * it sends the request.
     */
    final void requestOdds(String bid) {
        try {
            if (dataType.equals("standardDetail")) {
                progressDialog = RecommendUtil.showLoadingDialog(this);
                dataRequester.loadOddsDetail(bid, matchId, "ouOdds", "oddsDetails", true);
            } else if (dataType.equals("letgoalDetail")) {
                progressDialog = RecommendUtil.showLoadingDialog(this);
                dataRequester.loadOddsDetail(bid, matchId, "rfOdds", "rfDetails", true);
            }else if (dataType.equals("sxpanDetail")) {
                progressDialog = RecommendUtil.showLoadingDialog(this);
                dataRequester.loadOddsDetail(bid, matchId, "dxOdds", "dxDetails", true);
            }
        }

        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The first result of a kind creates that kind's adapter and sets it on the list, and later
     * results only replace the adapter's items. A key matching none of the three kinds binds
     * nothing but still closes the dialog.
     */
    private void showOddsDetail(JdBaseBean result,String dataKeyParam) {
        List<JdLqOddsDetailItemBean> detailBeans = ((JdLqOddsDetaileBean)result).getResult().getOddsDetail();
        if ("ouOdds".equals(dataKeyParam)){
            if (ouAdapter==null){
                ouAdapter = new LqOddsItemAdapter(this,detailBeans);
                oddsDetailListView.setAdapter(ouAdapter);
            } else {
                ouAdapter.setItems(detailBeans);
                ouAdapter.notifyDataSetChanged();
            }
        } else if ("rfOdds".equals(dataKeyParam)){
            if (rfAdapter==null){
                rfAdapter = new LqRfOddsDetailAdapter(this, detailBeans);
                oddsDetailListView.setAdapter(rfAdapter);
            }else {
                rfAdapter.setItems(detailBeans);

            }
        } else if ("dxOdds".equals(dataKeyParam)){
            if (dxAdapter==null){
                dxAdapter = new LqOddsDetailAdapter(this,detailBeans);
                oddsDetailListView.setAdapter(dxAdapter);
            }else {
                dxAdapter.setItems(detailBeans);

            }
        }
        // The dialog is closed here only when the cast and getOddsDetail succeed; if they throw,
        // the caller's catch closes it.
        RecommendUtil.dismissDialog(progressDialog);
    }

    @Override
    public void onUpdateAnalysisData(JdBaseBean analysisInfo, String pageType) {

        // Every presenter result is forwarded to analysisHelper tagged "single"; the other
        // presenter callbacks below do nothing on this screen.
        analysisHelper.sendBean(analysisInfo, pageType, "single");
    }

    @Override
    public void onUpdateLqBaseAnalysisData(JdBaseBean baseInfo, JdLqJCAnalysisBean lqAnalysisInfo, LinearLayout analysisLayout, String pageType) {

    }

    @Override
    public void onUpdateOddsDetail(JdBaseBean oddsDetail, String type, int index) {

    }

    @Override
    public void onUpdateBiFaDetail(JdBaseBean biFaOdds, String type) {

    }

    /**
     * Because ErrorHandler is shared, its dialog, callback and context are pointed back at this
     * activity on every error before posting.
     */
    @Override
    public void errorCallBack(String error, String errorMesg, String errorEntity, String pageType) {
        errorHelper.setProgressDialog(progressDialog);
        errorHelper.setCallback(this);
        errorHelper.setContext(this);
        errorHelper.postError(error, errorMesg, errorEntity, pageType);
    }

    /**
     * Clearing the shared handler's callback and context stops the singleton from holding on to
     * this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        errorHelper.setCallback(null);
        errorHelper.setContext(null);
    }

    /**
     * Only the back button is registered with this listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() ==  ResourceHelper.getInstance(this).getIdResId("backFinishBtn")) {
            finish();
        }
    }

    /**
     * Result entry point: resultAttribute picks which adapter showOddsDetail fills.
     */
    @Override
    public void errorCode_SUCCESS(JdBaseBean result,String resultAttribute) {
        try {
            showOddsDetail(result, resultAttribute);
        }catch (Exception e){
            e.printStackTrace();
            RecommendUtil.dismissDialog(progressDialog);
        }
    }

    @Override
    public void errorCode_SUCCESS(List<JdBaseBean> result, String resultAttribute) {

    }

    @Override
    public void errorCode_ERROR(String error) {

    }

    @Override
    public Context getContext() {
        return null;
    }
}
