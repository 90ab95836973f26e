/*
 * Shows a ranked list of bet records for one lottery, named by the lotteryName and lotteryNo
 * extras. onCreate reads the extras, sets up the top bar, shows a loading dialog and starts a
 * background task. The task fetches and parses the records off the main thread, then on the main
 * thread either binds them to a list adapter or toasts the server message. The loading dialog is
 * dismissed either way. The bet button opens the purchase screen for the same lottery. The
 * activity registers with the ActivityTracker on create and removes itself on destroy.
 */
package com.briderel.activity.usercenter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.adapter.SpecialistBetRecordAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.model.ReturnBean;
import com.briderel.model.SpecialistBetRecordBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.umeng.analytics.MobclickAgent;

import http.LotteryApi;
import app.toast.ToastUtil;

import java.util.List;

import roboguice.inject.InjectView;

public class SpecialistBetRecordActivity extends QmcBaseActivity implements View.OnClickListener {

    private String lotteryName;

    @InjectView(R.id.backFinishBtn)
    private Button backButton;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    @InjectView(R.id.topCenterImageViewUp)
    private ImageView topCenterImageUp;
    @InjectView(R.id.container_topbar)
    private RelativeLayout topBarContainer;
    @InjectView(R.id.imageTopTexture)
    private ImageView topTextureImage;
    @InjectView(R.id.container_all_kind)
    private RelativeLayout allKindContainer;
    @InjectView(R.id.betRecordList)
    private ListView betRecordList;
    @InjectView(R.id.betBtn)
    private Button betButton;
    @Inject
    LotteryApi httpCommonInterfance;
    private SpecialistBetRecordAdapter recordAdapter;
    /**
     * Set by loadRecords and dismissed by handleResult once the request finishes.
     */
    public ProgressDialog progressDialog = null;
    private String lotteryNo;

    @Inject
    private LotteryHelper publicMethod;

    @Inject
    private ActivityTracker qmcActivityManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.battle_level_topten_list);

        // Must run before loadRecords, because the task reads lotteryNo from the field.
        readIntentExtras();
        loadRecords();

        // Paired with removeActivity in onDestroy.
        qmcActivityManager.pushActivity(this);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        lotteryName = intent.getStringExtra("lotteryName");
        lotteryNo = intent.getStringExtra("lotteryNo");
        // setupViews is called from here so that lotteryName is already set when the title text is
        // applied.
        setupViews();
    }

    private void setupViews() {
        topCenterImageUp.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        topTextureImage.setVisibility(View.GONE);
        topSelectButton.setVisibility(View.GONE);
        allKindContainer.setVisibility(View.GONE);
        backButton.setOnClickListener(this);
        topCenterTitle.setText(lotteryName);
        betButton.setOnClickListener(this);
    }

    private void loadRecords() {
        progressDialog = CommonUtil.showLoading(this);
        // The "" argument is ignored; requestRecords reads lotteryNo from the activity instead.
        new LoadBetRecordTask().execute("");
    }

    private void showRecords(List<SpecialistBetRecordBean> typeList) {
        // Each call builds a new adapter over the given list, replacing whatever the list view
        // showed before.
        recordAdapter = new SpecialistBetRecordAdapter(this, publicMethod, typeList);
        betRecordList.setAdapter(recordAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.backFinishBtn:
                finish();
                break;
            case R.id.betBtn:
                // Opens the purchase page for the lotteryNo passed in the intent.
                publicMethod.openLotteryClass(this, lotteryNo);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //统计页面
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        //统计页面
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        qmcActivityManager.removeActivity(this);
    }

    /**
     * An inner (non-static) task, so it reaches the activity's fields and methods. One instance
     * runs per loadRecords call.
     */
    class LoadBetRecordTask extends AsyncTask<String, Integer, ReturnBean> {

        @Override
        protected ReturnBean doInBackground(String... params) {
            // Runs on a worker thread, so the network request stays off the main thread.
            return requestRecords(params);
        }

        @Override
        protected void onPostExecute(ReturnBean returnBean) {
            // Runs on the main thread, which is why handleResult can touch views directly.
            handleResult(returnBean);
        }

        protected ReturnBean requestRecords(String... params) {
            // The raw response of the rank query for this lottery is parsed into a ReturnBean;
            // params is not used.
            return JsonUtils.parseObject(httpCommonInterfance.queryLotnoRank(lotteryNo), ReturnBean.class);
        }

        protected void handleResult(ReturnBean returnBean) {
            // Only errorCode "0000" counts as success. The result string is then parsed as an
            // array of record beans.
            if ("0000".equals(returnBean.getErrorCode())) {
                List<SpecialistBetRecordBean> typeList = JsonUtils.parseArray(returnBean.getResult(), SpecialistBetRecordBean.class);
                showRecords(typeList);

            } else {
                ToastUtil.showToast(SpecialistBetRecordActivity.this, returnBean.getMessage());
            }
            // Reached on both branches, so the spinner closes on success and on a server-reported
            // error alike.
            CommonUtil.dismissLoading(progressDialog);
        }
    }
}
