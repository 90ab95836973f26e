/*
 * Lets a user change their nickname and sends the new name back to the caller. On confirm, the
 * text must be 4 to 12 characters, not blank, and different from the stored nickname; then a
 * loading dialog is shown and NickNameUpdateTask sends the request off the main thread. The parsed
 * ReturnBean decides the outcome. For "0000", the cached UserBean is updated and saved, and the
 * activity finishes with RESULT_OK and a "nickname" extra; otherwise the error goes to
 * CommonUtil.handleNativeAction or is shown as a toast. The activity registers itself with
 * ActivityTracker in onCreate and removes itself in onDestroy, and reports resume and pause to
 * MobclickAgent.
 */
package com.briderel.activity.usercenter.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.toast.ToastUtil;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.ActivityTracker;
import http.LotteryApi;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UserUtils;
import com.briderel.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import roboguice.inject.InjectView;

public class BindNickNameActivity extends QmcBaseActivity implements View.OnClickListener {
    @InjectView(R.id.backFinishBtn)
    private Button backFinishButton;
    @InjectView(R.id.topTitleText)
    private TextView topTitleText;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    @InjectView(R.id.topImageViewUp)
    private ImageView topImageViewUp;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;

    @InjectView(R.id.nickNameEditText)
    EditText nickNameEditText;
    @InjectView(R.id.imgClearNickName)
    ImageView nickNameClearIcon;

    /**
     * Called from the background thread of NickNameUpdateTask.
     */
    @Inject
    LotteryApi httpCommonInterfance;
    @InjectView(R.id.confirmNickName)
    TextView confirmNickNameView;
    /**
     * Created on submit and dismissed once the task's result has been handled.
     */
    private ProgressDialog progressDialog;
    @Inject
    private LotteryHelper publicMethod;
    @Inject
    private ActivityTracker qmcActivityManager;
    /**
     * Replaced by userUtils.getUserBean() on each submit, so the stored copy is always re-read
     * before validation.
     */
    @Inject
    private UserBean userBean;
    @Inject
    private UserUtils userUtils;
    /**
     * Captured when the user submits. The request and the success update both use this value, not
     * the live text field.
     */
    private String nickName = "";

    private String defaultNickName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_bind_nick_name);
        initViews();
        qmcActivityManager.pushActivity(BindNickNameActivity.this);
    }

    private void initViews() {
        topImageViewUp.setVisibility(View.GONE);
        topSelectButton.setVisibility(View.GONE);

        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setVisibility(View.VISIBLE);
        topTitleText.setVisibility(View.GONE);
        topCenterTitle.setText("修改昵称");

        backFinishButton.setOnClickListener(this);
        confirmNickNameView.setOnClickListener(this);

        nickNameClearIcon.setOnClickListener(this);

        // The confirm button starts with the unclickable orange drawable, and text changes are
        // passed to BindNickNameTextWatcher along with this activity.
        confirmNickNameView.setBackgroundDrawable(getResources().getDrawable(com.briderel.R.drawable.comm_btn_orange_unclick));
        nickNameEditText.addTextChangedListener(new BindNickNameTextWatcher(this));

    }

    private void submitNickName(View v) {
        nickName = nickNameEditText.getText().toString();
        userBean = userUtils.getUserBean();
        //昵称长度需在4到12之间
        if(!ValidationUtils.isLengthInRange(nickName, 4, 12) || TextUtils.isEmpty(nickName.trim())) {
            ToastUtil.showToastMessage(BindNickNameActivity.this, com.briderel.R.string.nickName_invalid_warning);
            return;
        }
        // Exact, case-sensitive comparison with the stored nickname; an identical name is rejected
        // without a request.
        if(userBean.getUserAccountBean().getNickName().equals(nickName)){
            ToastUtil.showToastMessage(BindNickNameActivity.this, com.briderel.R.string.newNickName_equals_oldNickName);
            return;
        }
        progressDialog = CommonUtil.showLoading(BindNickNameActivity.this);
        if (userBean != null) {
            // The "" argument is never read by requestNickNameUpdate. The keyboard is hidden once
            // the request has started.
            new NickNameUpdateTask().execute("");
            CommonUtil.hideKeyboard(v);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backFinishBtn:
                CommonUtil.hideKeyboard(view);
                finish();
                break;
            case R.id.imgClearNickName:
                // Clears the field only; no request is made.
                nickNameEditText.setText("");
                break;
            case R.id.confirmNickName:
                submitNickName(view);
                break;

            default:
                break;
        }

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

    /**
     * Inner class, so it reads userBean, nickName and progressDialog from the activity and calls
     * its finish and setResult.
     */
    class NickNameUpdateTask extends AsyncTask<String,Void,ReturnBean>{

        @Override
        protected ReturnBean doInBackground(String... params) {
            return requestNickNameUpdate(params);
        }

        @Override
        protected void onPostExecute(ReturnBean returnBean) {
            handleUpdateResult(returnBean);
        }

        /**
         * Runs on the background thread and sends the user number with the captured nickName. The
         * JSON reply is parsed into a ReturnBean.
         */
        protected ReturnBean requestNickNameUpdate(String... params){
            String result = httpCommonInterfance.updateNickName(userBean.getUserno(),nickName);
            return JsonUtils.parseObject(result, ReturnBean.class);
        }

        protected void handleUpdateResult(ReturnBean result){
            // "0000" marks success. The local bean is changed and persisted only after the server
            // accepts the name.
            if("0000".equals(result.getErrorCode())) {
                userBean.getUserAccountBean().setNickName(nickName);
                userUtils.saveUserBean(userBean);
                ToastUtil.showToast(BindNickNameActivity.this,result.getMessage());
                Intent intent=new Intent();
                // The returned extra is read from the edit text when the result arrives.
                intent.putExtra("nickname",nickNameEditText.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }else if(!CommonUtil.handleNativeAction(BindNickNameActivity.this, result.getErrorCode(), result.getMessage())){
                ToastUtil.showToast(BindNickNameActivity.this,result.getMessage());
            }
            // Runs on both branches. On success it runs after finish has been requested.
            CommonUtil.dismissLoading(progressDialog);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the pushActivity call made in onCreate.
        qmcActivityManager.removeActivity(BindNickNameActivity.this);
    }
}
