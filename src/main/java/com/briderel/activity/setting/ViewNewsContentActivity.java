/*
 * Shows one stored message. onCreate reads the msgId extra, shows a loading dialog and starts
 * LoadMessageTask, which queries the database on a background thread. Back on the main thread, the
 * task dismisses the dialog and fills the title, content and date views. An id with no stored
 * message leaves the views as the layout defines them.
 */
package com.briderel.activity.setting;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.model.QMCMessage;
import com.briderel.util.CommonUtil;
import com.briderel.util.LotteryHelper;
import com.umeng.analytics.MobclickAgent;

import app.database.DatabaseManager;
import datetime.DateUtil;

import roboguice.inject.InjectView;

/**
 * 查看消息内容
 */
public class ViewNewsContentActivity extends QmcBaseActivity implements View.OnClickListener {

    // 返回键
    @InjectView(R.id.backFinishBtn)
    private Button backButton;

    //右边选择按钮
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;

    //上拉图标
    @InjectView(R.id.topImageViewUp)
    private ImageView topImageUp;

    //title
    @InjectView(R.id.topTitleText)
    private TextView topTitleText;

    @Inject
    private DatabaseManager dbHelper;

    @InjectView(R.id.textTitle)
    private TextView titleView;

    @InjectView(R.id.textDate)
    private TextView dateView;

    @InjectView(R.id.textContent)
    private TextView contentView;

    private ProgressDialog progressDialog;

    @Inject
    private LotteryHelper publicMethod;

    @Inject
    private ActivityTracker qmcActivityManager;

    /**
     * Replaced in onCreate by the msgId extra, which is null if the caller sent none.
     */
    private String msgId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.setting_view_news_content);

        msgId = getIntent().getStringExtra("msgId");

        // The dialog stays up until LoadMessageTask finishes, whatever the result.
        progressDialog = CommonUtil.showLoading(this);

        // The empty string argument is not read; the task takes the id from msgId. Starting the
        // task before initViews still works, because onPostExecute runs on the main thread only
        // after onCreate returns.
        new LoadMessageTask().execute("");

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
        topTitleText.setText("查看消息");

        setListeners();
    }


    private void setListeners() {
        backButton.setOnClickListener(this);
    }

    /**
     * 结束该activity
     */
    public void back() {
        finish();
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

    /**
     * An inner class, so it reads the activity's dbHelper, msgId and progressDialog directly.
     */
    class LoadMessageTask extends AsyncTask<String, Integer, QMCMessage> {

        @Override
        protected QMCMessage doInBackground(String... params) {
            // Runs off the main thread, which keeps the database read away from the UI.
            return loadMessage(params);
        }

        @Override
        protected void onPostExecute(QMCMessage result) {
            showMessage(result);
        }

        protected QMCMessage loadMessage(String... params) {
            QMCMessage qmcMessage = dbHelper.loadPushMessageById(msgId);
            return qmcMessage;
        }

        protected void showMessage(QMCMessage result) {
            // The dialog is dismissed before the outer showMessage checks for null, so it also
            // closes when no message is found.
            CommonUtil.dismissLoading(progressDialog);
            ViewNewsContentActivity.this.showMessage(result);
        }

    }

    private void showMessage(QMCMessage result) {
        if (result == null) {
            return;
        }
        titleView.setText(result.getTitle());
        contentView.setText(result.getContent());

        String timeStr = result.getDate();
        String dateTime = "";
        if (!TextUtils.isEmpty(timeStr)) {
            try {
                // The stored date is a numeric string. A value that does not parse, such as "abc",
                // makes Long.valueOf throw; the exception is caught and the date view is left
                // empty.
                dateTime = DateUtil.formatDateTime(Long.valueOf(timeStr));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dateView.setText(dateTime);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        qmcActivityManager.removeActivity(this);
    }

}
