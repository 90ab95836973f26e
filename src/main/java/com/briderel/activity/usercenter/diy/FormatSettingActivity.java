/*
 * Lets the user choose a home-page layout from a cover flow and apply it through
 * StatusListenerService. onCreate loads the items from FormatSettingManager, falling back to
 * default icon items unless exactly three bitmaps load, and two cover-flow listeners keep
 * selectedFormat on the current item. After a login check, choosing sends setFormatTableType;
 * service replies go to a SuccessHandler built on this activity, and errorCode_SUCCESS saves the
 * layout name, then requests getUserFormatTableBySet to store the icon config. Leaving through
 * saveAndFinish clears the show flag and returns RESULT_OK once any layout was applied.
 */
package com.briderel.activity.usercenter.diy;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.adapter.CoverFlowImageAdapter;
import com.briderel.component.FancyCoverFlow;
import com.briderel.contansts.FormatSettingManager;
import com.briderel.controller.service.StatusListenerService;
import com.briderel.model.BaseBean;
import com.briderel.model.FancyCoverFlowBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.UserUtils;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.toast.ToastUtil;

import callback.ErrorCallback;
import callback.TripleResultListener;

import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 首页个性化设置
 */
public class FormatSettingActivity extends QmcBaseActivity implements View.OnClickListener, ResultCallback, TripleResultListener, ErrorCallback {

    @InjectView(R.id.backFinishBtn)
    private Button backFinishButton;

    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;

    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;

    @InjectView(R.id.container_all_kind)
    private RelativeLayout containerAllKind;

    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;

    @InjectView(R.id.fancyCoverFlow)
    private FancyCoverFlow fancyCoverFlow;

    @Inject
    private FormatSettingManager formatSettingManager;

    @Inject
    private StatusListenerService formatSettingService;

    @InjectView(R.id.selectorBtn)
    private TextView selectorButton;

    @InjectView(R.id.skipBtn)
    private TextView skipButton;

    @InjectView(R.id.firstSetShow)
    private TextView firstSetText;

    private CoverFlowImageAdapter coverFlowAdapter;

    private boolean pendingFlag;

    @Inject
    private Context mContext;

    /**
     * The item under the cover-flow centre or last tapped; only the two cover-flow listeners set
     * it, and it is read when selecting and when setFormatTableType succeeds.
     */
    FancyCoverFlowBean selectedFormat;

    @Inject
    private LotteryHelper publicMethod;

    @Inject
    protected FeedbackHandler qmcErrorHandler;

    private ProgressDialog progressDialog;

    @Inject
    private PreferenceStore shellRW;

    @Inject
    private UserUtils userUtils;

    /**
     * Reassigned by initCoverFlow and by loadDefaultFormats; the listeners index it by adapter
     * position, so it must stay the list the adapter was given.
     */
    List<FancyCoverFlowBean> formatList = new ArrayList<FancyCoverFlowBean>();

    private SuccessHandler callbackHandler = new SuccessHandler(this);

    /**
     * Set when either the old layout or a chosen one is applied; saveAndFinish then returns
     * RESULT_OK, which makes IndividualizationSettingActivity finish too when it started this
     * screen with request 1000.
     */
    private boolean formatChanged = false;

    /**
     * Loaded from formatSettingShowFlag; when true the skip button appears, the selector and skip
     * buttons log their own event ids, and saving the icon config closes the screen by itself.
     */
    private boolean showFlag = false;

    /**
     * Taken from the isPersonalCenter extra; it only decides which statistics event ids are sent.
     */
    private boolean fromPersonalCenter = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure anywhere in setup is printed and swallowed, leaving the screen open with
        // whatever was set up before it.
        try {
            setContentView(R.layout.format_setting_layout);
            readIntentExtras();
            initViewState();
            initCoverFlow();
            // Paired with the unregistration in onDestroy.
            formatSettingService.addListener(this);
            formatSettingService.setErrorListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void readIntentExtras() {
        fromPersonalCenter = getIntent().getBooleanExtra("isPersonalCenter", false);
    }

    private void initViewState() {
        topCenterTitle.setText("首页个性化");
        containerAllKind.setVisibility(View.GONE);
        topSelectButton.setText("使用旧版");
        backFinishButton.setOnClickListener(this);
        topCenterLayout.setVisibility(View.VISIBLE);
        topSelectButton.setOnClickListener(this);
        selectorButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);

        showFlag = shellRW.getBoolean2("formatSetting", "formatSettingShowFlag", false);
        if (showFlag) {
            skipButton.setVisibility(View.VISIBLE);
            topSelectButton.setVisibility(View.GONE);
        }

        // With the first-show flag set, the hint replaces the old-layout button until a layout
        // name is saved; without that flag the hint is hidden. Because this runs after the
        // showFlag block, it can show topSelectButton again, e.g. first-show false shows it even
        // when showFlag is true.
        if (shellRW.getBoolean2("formatSetting", "formatSettingFirstShowFlag", false)) {
            if (!TextUtils.isEmpty(shellRW.getString2("formatSetting", "formatSettingName", ""))) {
                firstSetText.setVisibility(View.GONE);
                topSelectButton.setVisibility(View.VISIBLE);
            } else {
                firstSetText.setVisibility(View.VISIBLE);
                topSelectButton.setVisibility(View.GONE);
            }
        } else {
            firstSetText.setVisibility(View.GONE);
            topSelectButton.setVisibility(View.VISIBLE);
        }
    }

    private void initCoverFlow() {
        coverFlowAdapter = new CoverFlowImageAdapter(mContext);

        formatList = formatSettingManager.getCoverFlowItems(false);
        renderCoverImages(formatList);

        // Uses the field, which loadDefaultFormats may have replaced inside renderCoverImages, so
        // after a fallback the adapter and the listeners still see the same default list.
        coverFlowAdapter.setItems(formatList);
        fancyCoverFlow.setAdapter(coverFlowAdapter);
        bindCoverFlowListeners();
    }

    private void renderCoverImages(List<FancyCoverFlowBean> formatList) {
        Bitmap[] coverFlowBitmaps = formatSettingManager.loadCoverFlowBitmaps(mContext,
                formatList);
        // Custom images are used only when exactly three bitmaps come back and their count matches
        // the items; e.g. two items with two bitmaps still fall back to the defaults.
        if(formatList.size() != coverFlowBitmaps.length || coverFlowBitmaps.length != 3){
            loadDefaultFormats();
            return;
        }

        // One missing bitmap is enough to switch every item to the default icons.
        for(int index = 0; index < coverFlowBitmaps.length; ++index){
            if(coverFlowBitmaps[index] == null){
                loadDefaultFormats();
                return;
            }
        }
        coverFlowAdapter.setBitmaps(coverFlowBitmaps);
        coverFlowAdapter.setUseIconIds(false);
    }

    /**
     * Switches the adapter to icon ids and replaces both the field list and the adapter items with
     * the default set, so the positions the listeners use match what is drawn.
     */
    private void loadDefaultFormats() {
        coverFlowAdapter.setUseIconIds(true);
        formatList = formatSettingManager.getCoverFlowItems(true);
        coverFlowAdapter.setItems(formatList);
        coverFlowAdapter.notifyDataSetChanged();
    }

    private void bindCoverFlowListeners() {
        fancyCoverFlow.setSelection(0);
        fancyCoverFlow.setOnItemSelectedListener(new FormatSettingSelectedListener(this));
        fancyCoverFlow.setOnItemClickListener(new FormatSettingItemClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back goes through saveAndFinish, so the show flag is cleared and the result is set
            // before closing.
            case KeyEvent.KEYCODE_BACK:
                try {
                    saveAndFinish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void saveAndFinish() {
        // Clearing formatSettingShowFlag makes the next opening use the normal mode instead of the
        // skip mode; without formatChanged the result stays the Activity default, RESULT_CANCELED.
        shellRW.putBoolean("formatSetting", "formatSettingShowFlag", false);
        if (formatChanged) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backFinishBtn:
                saveAndFinish();
                break;
            // Switches back to the standard layout: preferences are written at once, before any
            // server reply, unlike the selector path, which writes them in errorCode_SUCCESS; no
            // loading dialog is shown here.
            case R.id.topSelectBtn:
                if (ensureLoggedIn()) {
                    shellRW.putBoolean("formatSetting", "formatSettingDefaultType", true);
                    shellRW.putString("formatSetting", "formatSettingName", "标准版");
                    ToastUtil.displayToast(mContext, "旧版已生效，请前往首页体验", 0);
                    formatSettingService.requestDetail("setFormatTableBzType", "bz");
                    if (fromPersonalCenter) {
                        StatisticsHelper.trackEventIfValid(mContext,"grzx_grzl_bsgxh_hfjb");
                    } else {
                        StatisticsHelper.trackEventIfValid(mContext,"sygc_gxhsz_bsgxh_hfjb");
                    }
                    formatChanged = true;
                }
                break;
            case R.id.selectorBtn:
                if (ensureLoggedIn()) {
                    // The loading dialog opened here is closed in errorCode_SUCCESS or passed to
                    // the error handler in errorCallBack.
                    progressDialog = CommonUtil.showLoading(this);
                    formatSettingService.requestDetail("setFormatTableType", selectedFormat.getType());


                    // showFlag takes precedence over fromPersonalCenter when the event id is
                    // chosen.
                    if(showFlag){
                        StatisticsHelper.trackEventIfValid(mContext, "zc_sygxh_xz");
                    }else if (fromPersonalCenter) {
                        StatisticsHelper.trackEventIfValid(mContext,"grzx_grzl_bsgxh_xz");
                    } else {
                        StatisticsHelper.trackEventIfValid(mContext,"sygc_gxhsz_bsgxh_xz");
                    }
                }
                break;
            case R.id.skipBtn:
                // Skip logs an event only when showFlag is set, but always closes through
                // saveAndFinish.
                if(showFlag){
                    StatisticsHelper.trackEventIfValid(mContext, "zc_sygxh_tg");
                }
                saveAndFinish();
                break;
            default:
                break;
        }
    }

    /**
     * When nobody is logged in, it opens the phone-code login screen and returns false, so the
     * caller drops the action and the button must be pressed again after login.
     */
    private boolean ensureLoggedIn() {
        if (!userUtils.isLoggedIn()) {
            Intent intent = new Intent();
            intent.setClass(mContext, NewUserLoginByPhoneCodeActivity.class);
            startActivity(intent);
            return false;
        }

        return true;
    }

    @Override
    public void onLeagueListTopLoaded(ReturnBean receiveBeans, String optionId) {
    }

    /**
     * Both service callbacks forward to callbackHandler with the same tag, so their replies share
     * one result path.
     */
    @Override
    public void onFormatTypeSet(ReturnBean returnBean, String optionId) {
            callbackHandler.sendSingle(returnBean, optionId, "single");
    }

    @Override
    public void onUserFormatTableLoaded(ReturnBean returnBean, String optionId) {
        callbackHandler.sendSingle(returnBean, optionId, "single");
    }

    /**
     * Two-step success chain keyed by optionId: setFormatTableType stores the chosen item's name
     * plus 版, so a name X is saved as X版, marks formatChanged and asks for
     * getUserFormatTableBySet; that reply's icon config is saved and, when showFlag is set, the
     * screen closes.
     */
    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String optionId) {
        try {
            CommonUtil.dismissLoading(progressDialog);
            if ("setFormatTableType".equals(optionId)) {
                shellRW.putBoolean("formatSetting", "formatSettingDefaultType", false);
                shellRW.putString("formatSetting", "formatSettingName", selectedFormat.getName() + "版");
                ToastUtil.displayToast(mContext, selectedFormat.getName() + "版已生效，请前往首页体验", 0);
                formatChanged = true;
                formatSettingService.requestSummary("getUserFormatTableBySet");
            } else if ("getUserFormatTableBySet".equals(optionId)) {
                // The cast expects this reply to be a ReturnBean; any other type throws and is
                // swallowed by the catch.
                formatSettingManager.saveIconConfig(mContext, (ReturnBean) baseBean);
                if(showFlag){
                    saveAndFinish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> receiveBeans, String optionId) {
    }

    @Override
    public void errorCode_ERROR(String receiveCode, String receiveDescription, String requestParam, String optionId) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void errorCallBack(String receiveCode, String receiveDescription, String requestParam, String optionId) {
        // The handler gets the current progress dialog, which is still null if the selector was
        // never pressed.
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.sendCommand(receiveCode, receiveDescription, requestParam, optionId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        formatSettingService.clearErrorListener();
        formatSettingService.removeListener(this);
    }
}
