/*
 * Shows the signed-in user's account profile and a record-ranking list as the two tabs of a
 * SlidingView, and lets the user edit each account item through sub-screens. onCreate builds
 * per-user picture folders, reads the intent extras (possibly detouring through login with request
 * 1001), registers this activity on three services and asks for the format table. Service results
 * are forwarded to personalInfoHandler, and errorCode_SUCCESS / errorCode_ERROR act on them by
 * their tag string. Sub-screens are opened with startActivityForResult, and onActivityResult
 * patches the matching labels by request code. A new head picture goes from gallery (110) or
 * camera (111) to crop (112), is saved to headPicDir and is uploaded in a background task;
 * onDestroy undoes the registrations.
 */
package com.briderel.activity.usercenter.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.common.login.FindBackPasswordActivity;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.setting.PlayDescriptionActivity;
import com.briderel.activity.usercenter.SpecialistBetRecordActivity;
import com.briderel.activity.usercenter.diy.FormatSettingActivity;
import com.briderel.adapter.PersonGainRankAdapter;
import com.briderel.adapter.BattledRankAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.QmcListView;
import com.briderel.component.SlidingView;
import com.briderel.component.HeadPicPopupWindow;
import com.briderel.contansts.FormatSettingManager;
import com.briderel.controller.service.StatusListenerService;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.controller.service.SubmitService;
import com.briderel.model.BaseBean;
import com.briderel.model.PersonDataBean;
import com.briderel.model.PersonExpertValueBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.recharge.acitivity.BindPayInfoActivity;
import com.briderel.recharge.acitivity.BindPayPwdActivity;
import com.briderel.recharge.acitivity.BindQuestionActivity;
import com.briderel.recharge.acitivity.BindUserInfoActivity;
import com.briderel.util.CutCircleImgUtils;
import com.briderel.util.EventTracker;
import com.briderel.util.UserUtils;
import com.briderel.util.CommonUtil;
import com.briderel.util.FileUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import app.toast.ToastUtil;
import app.image.BitmapCache;
import app.image.ImageUtils;
import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import storage.PreferenceStore;
import http.LotteryApi;
import callback.ErrorCallback;
import callback.PersonalInfoListener;
import callback.SimpleDataListener;
import callback.TripleResultListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * Implements every callback interface itself, so the services registered in onCreate and
 * loadFormatSettings, the error handler and the views all report back to this one object.
 */
public class PersonalCenterActivity extends QmcBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ResultCallback, PersonalInfoListener, SimpleDataListener, TripleResultListener,
        ErrorCallback {

    @InjectView(R.id.backFinishBtn)
    private Button backBtn;//返回键
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectBtn;//预设文本
    @InjectView(R.id.topImageViewUp)
    private ImageView topImageViewUp;//下拉图片
    @InjectView(R.id.topTitleText)
    private TextView topTitleText;//标题
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;//显示标题
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;//标题
    @InjectView(R.id.user_info_main)
    private LinearLayout userInfoMain;//主布局
    /**
     * Built at field initialisation with this activity as its context. Page 0 is the profile and
     * page 1 the record list, in the order given to initTabs in setupInfoView; showAccountWarnings
     * acts only while page 0 is current.
     */
    private SlidingView slidingView = new SlidingView(this);

    private RelativeLayout nicknameBtn;//昵称
    private RelativeLayout passwordBtn;//密码
    private RelativeLayout phoneBtn;//绑定手机
    private RelativeLayout safeBtn;//安全设置
    private RelativeLayout payPasswordBtn;//支付密码
    private RelativeLayout questionBtn;//密保问题
    private RelativeLayout realNameBtn;//真实姓名
    private RelativeLayout identificationView;//身份证号视图
    private RelativeLayout identificationBtn;//身份证号
    private RelativeLayout bankNameBtn;//银行卡名称
    private RelativeLayout bankNumView;//银行卡信息视图
    private RelativeLayout bankNumBtn;//银行卡号
    private RelativeLayout withdrawInfoBtn;//提现资料
    private RelativeLayout bankNameContainer;//银行卡名称
    private RelativeLayout bankNumContainer;//银行卡信息视图
    private RelativeLayout realNameContainer;//真实姓名
    private RelativeLayout identificationContainer;//身份证号视图
    private RelativeLayout withdrawInfoContainer;//提现资料
    private RelativeLayout weChatBtn;//绑定微信
    private RelativeLayout qqBtn;//绑定QQ
    private QmcListView expertListView;//战绩ListView
    private CutCircleImgUtils headImage;
    private RelativeLayout headImageLayout;//存放修改头像点击事件的relative
    private ImageView headImageAuditLogo;//头像上的审核标识
    /**
     * Set in onCreate to a folder keyed by the user number. uploadHeadPic empties it and writes a
     * single PNG, and both refreshHeadImage and the upload read the first file name listed there.
     */
    private String headPicDir;//存放已审核头像地址
    private Bitmap headBitmap;  //原始图片
    private Uri imageUri;  //待裁剪的图片路径
    private Uri cropUri;  //裁剪后的图片路径
    private Bitmap newHeadBitmap; //新头像的bitMap
    private String headPicName;
    /**
     * Holds the camera capture userHeadPic.jpg and the cropped touxiangpic.jpg; it is created in
     * onCreate, so the camera and crop steps can write into it.
     */
    String screenShotDir;//用于存放截取的屏幕的url，为了保存用户拍照获得的图片
    private BattledRankAdapter expertAdapter;//战绩排行adapter
    private PersonGainRankAdapter gainsRankAdapter;//晒单排行adapter
    private TextView nickNameText;//昵称
    private TextView pwdText;//密码
    private TextView payPwdText;//支付密码
    private TextView realNameLabel;//真实姓名
    private TextView identityNumText;//身份证号
    private TextView phoneText;//手机号
    private TextView bankNameLabel;//银行卡名称
    private TextView bankCardNumText;//银行卡号
    private TextView updatePwdText;//修改密码
    private TextView updateTeleText;//绑定手机提示
    private TextView updateNickNameText;//修改昵称
    private TextView updatePayPwdText;//修改支付密码
    private TextView updateQuestionText;//修改密保
    private TextView updateNameText;//修改姓名
    private TextView updateIdCardText;//修改身份证
    private TextView updateBankNameText;//修改银行卡名
    private TextView updateBankCardText;//修改银行卡号
    private TextView questionText;//密保问题
    private TextView realNameText;//真实姓名内容
    private TextView bankNameText;//银行卡名称内容
    private TextView userNameText;//用户名
    private TextView weChatStatusText;//微信绑定状态
    private TextView qqStatusText;//QQ绑定状态
    private ImageView realNameArrow;//身份证右箭头
    private ImageView bankNameArrow;//银行卡箭头
    private ImageView phoneArrow;//手机右箭头
    /**
     * Overwritten in handleIntentExtras by the "userHeadpicStatus" extra, which can be null; in
     * that case refreshHeadImage matches neither "0" nor "1" and leaves the head image as the
     * layout shows it.
     */
    private String headPicStatus = "0";//用来判断显示已审核照片还是未审核的
    private boolean showRankList = true;//排行列表的标识
    private Boolean rankListLoaded = true;//战绩排行列表已经获取，是否需要通知后台获取ListView内容

    /**
     * Tags that mark the WeChat and QQ binding requests; errorCode_SUCCESS and errorCode_ERROR
     * compare against them, and errorCallBack keeps them as the tag while blanking the method.
     */
    String weChatBindTag = "bindThirdAccount_weChat";
    String qqBindTag = "bindThirdAccount_QQ";

    @Inject
    private PreferenceStore shellRW;

    @Inject
    private FormatSettingManager formatSettingManager;
    @Inject
    SubmitService userThirdLoginService;
    @Inject
    LotteryApi httpCommonInterfance;
    @Inject
    protected FeedbackHandler qmcErrorHandler;

    @Inject
    private PersonalInfoService userCenterService;//获取用户信息
    @Inject
    private LotteryHelper publicMethod;

    @Inject
    private ConfirmPopup commonPopWindow; //温馨提示弹出框
    @Inject
    private ActivityTracker qmcActivityManager;
    @Inject
    private StatusListenerService formatSettingService;
    @Inject
    private UserUtils userUtils;
    @Inject
    private HeadPicPopupWindow getHeadPicPopupWindow;

    @Inject
    private UserBean userBean;
    /**
     * Shared by every load on this screen: each new request overwrites it, and the success, error
     * and upload paths dismiss whatever dialog it points to at that moment.
     */
    public ProgressDialog progressDialog = null;
    /**
     * Read from resources in onCreate and used as the text colour of the reward prompts on unbound
     * rows.
     */
    private int highlightColor = 0;
    /**
     * Receives the ReturnBean from the service callbacks (updatePersonalInfo,
     * onUserFormatTableLoaded, onSimpleResult), always with the "single" marker.
     */
    private SuccessHandler personalInfoHandler = new SuccessHandler(this);
    /**
     * Tag sent with requestPersonalInfo; errorCode_SUCCESS recognises the reply by it and passes
     * the result to applyUserAccount.
     */
    private String userInfoTag = "PersonalCenterActivityUserInfo";

    /**
     * Either "updatePayPassword" or "bindPayPassword". goHomeIfNeeded picks it from whether
     * payPwdText has text, results 103 and 203 switch it to update, and openPayPasswordSettings
     * sends it as the "initFlag" extra.
     */
    private String payPasswordInitFlag;
    /**
     * Filled by LoadExpertValuesTask with the same list given to the adapter, so onItemClick can
     * index it by row position.
     */
    private List<PersonExpertValueBean> expertValues;
    private RelativeLayout phoneContainer;//手机布局
    private RelativeLayout accountSettingContainer;//账号设置布局
    private RelativeLayout accountSettingBtn;//账号设置按钮
    private RelativeLayout passwordContainer;//修改密码按钮布局
    private RelativeLayout payPasswordContainer;//支付密码按钮布局
    private RelativeLayout safeSetContainer;//安全设置布局
    private RelativeLayout questionContainer;//密保布局
    private LinearLayout listContainer;//列表容器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The whole set-up runs inside one try, so a failure here (for example getUserno() on a
        // missing user) is printed and the remaining steps, including listener registration, are
        // skipped.
        super.onCreate(savedInstanceState);
        try {
            // The layout must be set before handleIntentExtras, because that call reaches the
            // top-bar views and may build the profile page.
            setContentView(R.layout.personal_personal);
            highlightColor = getResources().getColor(com.briderel.R.color.personal_auto_login_text_color);
            // The user number becomes a path segment: for user number 123 the relative path is
            // "/userheadpic/123/", resolved by FileUtil.getDirectoryPath.
            headPicDir = FileUtil.getDirectoryPath(this, "/userheadpic/" + userUtils.getUserBean().getUserno().toString() + "/");
            screenShotDir = FileUtil.getDirectoryPath(this, "/screenShotHeadPic/" + userUtils.getUserBean().getUserno().toString() + "/");//获取系统截屏文件存储路径
            FileUtil.createDirectory(screenShotDir);//获取文件存储路径，若无则新建
            handleIntentExtras();

            // Registration here is undone in onDestroy with removeListener and clearErrorListener
            // on the same services.
            userCenterService.addListener((PersonalInfoListener) this);
            userCenterService.addListener(this);
            userThirdLoginService.addListener((SimpleDataListener) this);

            // Paired with removeActivity in onDestroy.
            qmcActivityManager.pushActivity(this);//加入activity管理
            loadFormatSettings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request tag "personalloginGetUserFormatTable" is the same string errorCode_SUCCESS
     * checks before saving the icon configuration, so both must change together.
     */
    private void loadFormatSettings() {
        formatSettingService.addListener((TripleResultListener) this);
        formatSettingService.requestSummary("personalloginGetUserFormatTable");
    }


    /**
     * 对用户信息进行判断，是否需要维护
     */
    private void showAccountWarnings(String pushState) {
        // Runs only while page 0 is current. Because handleIntentExtras switches pages before
        // calling this, a "two" push state lands on page 1 and no warning shows.
        try {
            // 如果是在个人详细信息界面进行维护操作,判断是否存在用户昵称被屏蔽信息
            if (slidingView.getCurrentPage() == 0) {
                // Each warning shows once: after the toast its "isShow…" or "isNickNameRepet" flag
                // in the "addInfo" store is set to false. The masked-word warning takes precedence
                // over the duplicate-nickname one when both states are "1".
                if ("1".equals(shellRW
                        .getString("addInfo", "sensitiveWordState", "")) && shellRW.getBoolean("addInfo", "isShowSensitiveWord", true)) {
                    ToastUtil.showToast(this, com.briderel.R.string.personal_nickname_ismodify);
                    shellRW.putBoolean("addInfo", "isShowSensitiveWord", false);
                } else if ("1".equals(shellRW.getString("addInfo", "nickNameRepetState", "")) && shellRW.getBoolean("addInfo", "isNickNameRepet", true)) {
                    ToastUtil.showToast(this, com.briderel.R.string.personal_nickname_isrepet, Toast.LENGTH_LONG);
                    shellRW.putBoolean("addInfo", "isNickNameRepet", false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 个人中心界面展示用户信息刷新
     */
    private void refreshUserInfo() {
        // Reloads the bean from UserUtils each time; if none is present, no view is touched.
        userBean = userUtils.getUserBean();
        if (userBean != null) {
            /**认证标识展示*/
            refreshBindingStatus();
            /**昵称显示*/
            if (!TextUtils.isEmpty((userBean.getUserAccountBean().getNickName()))) {
                nickNameText.setText(userBean.getUserAccountBean().getNickName()); // 用户名或用户昵称
            }
            // With a phone number the row shows it masked and is disabled; without one it becomes
            // clickable and shows the reward prompt, and that click opens BindingPhoneActivity.
            if (!TextUtils.isEmpty((userBean.getUserAccountBean().getMobileId()))) {
                phoneText.setText(CommonUtil.maskNumber(userBean.getUserAccountBean().getMobileId()));//初始化账户详细信息中的手机号码
                updateTeleText.setVisibility(View.GONE);//无提示框
                phoneArrow.setVisibility(View.GONE);//无右箭头
                phoneBtn.setEnabled(false);//无法点击
            } else {
                phoneArrow.setVisibility(View.VISIBLE);
                phoneBtn.setEnabled(true);
                phoneBtn.setOnClickListener(this);
                updateTeleText.setVisibility(View.VISIBLE);
                updateTeleText.setTextColor(highlightColor);//设置颜色
                updateTeleText.setText("绑定送30金豆");
            }
            /**账号安全设置界面展示*/
            if (!TextUtils.isEmpty((userBean.getUserAccountBean().getHasPayPwd())) && !"0".equals((userBean.getUserAccountBean().getHasPayPwd())) || !TextUtils.isEmpty((userBean.getUserAccountBean().getSafeQuestion()))) {
                safeSetContainer.setVisibility(View.GONE);
                payPasswordContainer.setVisibility(View.VISIBLE);
                questionContainer.setVisibility(View.VISIBLE);
            } else {
                safeSetContainer.setVisibility(View.VISIBLE);
                payPasswordContainer.setVisibility(View.GONE);
                questionContainer.setVisibility(View.GONE);
            }
            // Only the value "1" fills the mask, so any other non-"0" flag shows the rows with an
            // empty text, and goHomeIfNeeded then treats the pay password as not yet bound.
            if (!TextUtils.isEmpty((userBean.getUserAccountBean().getHasPayPwd())) && "1".equals((userBean.getUserAccountBean().getHasPayPwd()))) {
                payPwdText.setText("******");//初始化账户详细信息中的支付密码
            }
            if (!TextUtils.isEmpty(userBean.getUserAccountBean().getSafeQuestion())) {
                questionText.setText(userBean.getUserAccountBean().getSafeQuestion());//初始化账户详细信息中的密保
            }
            /**是否显示提现资料的条目*/
            if (TextUtils.isEmpty((userBean.getUserAccountBean().getName()))
                    && TextUtils.isEmpty((userBean.getUserAccountBean().getCertId()))
                    && TextUtils.isEmpty((userBean.getUserAccountBean().getBankName()))
                    && TextUtils.isEmpty((userBean.getUserAccountBean().getBankNo()))
                    ) {//判断是否需要显示提现资料条目
                withdrawInfoContainer.setVisibility(View.VISIBLE);
                realNameContainer.setVisibility(View.GONE);
                identificationContainer.setVisibility(View.GONE);
                bankNameContainer.setVisibility(View.GONE);
                bankNumContainer.setVisibility(View.GONE);

            } else {
                withdrawInfoContainer.setVisibility(View.GONE);
                realNameContainer.setVisibility(View.VISIBLE);
                identificationContainer.setVisibility(View.VISIBLE);
                bankNameContainer.setVisibility(View.VISIBLE);
                bankNumContainer.setVisibility(View.VISIBLE);
            }
            // Name and ID number are shown only as a pair, both masked. goHomeIfNeeded later reads
            // these texts to decide whether the rows stay clickable.
            if (!TextUtils.isEmpty((userBean.getUserAccountBean().getName())) && !TextUtils.isEmpty((userBean.getUserAccountBean().getCertId()))) {
                realNameText.setText(maskName((userBean.getUserAccountBean().getName())));//初始化账户详细信息中的姓名
                identityNumText.setText(CommonUtil.maskNumber(userBean.getUserAccountBean().getCertId()));//初始化账户详细信息中的身份证号码
                realNameArrow.setVisibility(View.GONE);//身份证右箭头
            }
            if (!TextUtils.isEmpty((userBean.getUserAccountBean().getBankName())) && !TextUtils.isEmpty((userBean.getUserAccountBean().getBankNo()))) {
                bankNameText.setText((userBean.getUserAccountBean().getBankName()));//初始化账户详细信息中的银行卡名称
                bankCardNumText.setText(CommonUtil.maskNumber(userBean.getUserAccountBean().getBankNo()));//初始化账户详细信息中的银行卡号码
            }

            // Runs after the text fields so the picture comes from the folder chosen by
            // headPicStatus.
            refreshHeadImage();
        }
    }

    /*刷新头像*/
    private void refreshHeadImage(){

        // Status "0" reads the screenshot folder and "1" reads the audited folder and hides the
        // audit mark; any other value, including null, leaves filePath empty and skips loading.
        String filePath = "";
        if ("0".equals(headPicStatus)) {
            // 取已修改头像
            if (!TextUtils.isEmpty(screenShotDir)) {
                filePath = screenShotDir;
            }
        } else if ("1".equals(headPicStatus)) {
            if (!TextUtils.isEmpty(headPicDir)) {
                filePath = headPicDir;
            }
            headImageAuditLogo.setVisibility(View.GONE);

        }
        if (!TextUtils.isEmpty(filePath)) {
            String[] files = FileUtil.listFileNames(filePath);//获取文件名
            // Uses the first name returned by the listing. If the folder is empty, headBitmap
            // keeps its earlier value, which is shown again.
            if (files != null && files.length > 0) {
                String headPicPath = files[0];
                headBitmap = BitmapCache.getInstance().loadFile(filePath + headPicPath);  //获取原始的 bitmap
            }
            try {
                if (headBitmap != null) {
                    headImage.setImageBitmap(headBitmap);//已修改的头像地址
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*刷新绑定状态*/
    private void refreshBindingStatus(){
        // unionUsers is searched by substring: a value such as "qq,wechat" marks both as bound and
        // disables both rows. An empty value leaves the labels as the layout sets them.
        try {
            String userUnion = userBean.getUserAccountBean().getUnionUsers();
            if (!TextUtils.isEmpty(userUnion)) {
                if (userUnion.contains("qq")) {
                    qqStatusText.setText("已绑定");//QQ
                    qqBtn.setEnabled(false);
                } else {
                    qqStatusText.setText("未绑定");//QQ
                    qqBtn.setEnabled(true);
                }
                //微信
                if (userUnion.contains("wechat")) {
                    weChatStatusText.setText("已绑定");//微信
                    weChatBtn.setEnabled(false);
                } else {
                    weChatStatusText.setText("未绑定");//微信
                    weChatBtn.setEnabled(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*刷新前端展示内容(暂停用)*/
    private void updateAccountSettingVisibility(){
        // The normal password and phone rows show when a phone number exists or the stored
        // "fromThirdTodin" flag is false. The account-setting entry replaces them only when there
        // is no phone and the flag is true.
        if (!TextUtils.isEmpty((userBean.getUserAccountBean().getMobileId())) || !shellRW.getBoolean("addInfo", "fromThirdTodin", false)) {
            accountSettingContainer.setVisibility(View.GONE);
            passwordContainer.setVisibility(View.VISIBLE);
            phoneContainer.setVisibility(View.VISIBLE);
        } else {
            accountSettingContainer.setVisibility(View.VISIBLE);
            passwordContainer.setVisibility(View.GONE);
            phoneContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Re-applies the click listeners and the bound or unbound labels through goHomeIfNeeded.
     */
    private void refreshPersonData(PersonDataBean personMsg){
        goHomeIfNeeded();//为各个按钮添加监听事件
    }

    /**
     * 人名掩码处理，保留前半部分，其余用*代替
     */
    private String maskName(String name){
        // Masks the second half of a name, with the extra character of odd lengths going to the
        // stars: "abcd" becomes "ab**", "abc" gives begin 1 and 2 stars, so "a**", and "abcde"
        // gives "ab***". Names shorter than 2 come back unchanged. The name must not be null,
        // since length() is called directly.
        if (name.length() >= 2) {
            if (name.length() % 2 == 0) {
                name = maskRange(name, name.length() / 2, name.length() / 2);
            } else if (name.length() % 2 != 0) {
                name = maskRange(name, (name.length() + 1) / 2, name.length() - (name.length() + 1) / 2);
            }
        }
        return name;
    }

    /*获取数字变成用*来显示*/
    private String maskTail(String str, int num) {
        // Replaces the last num characters with stars: "abcdef" with num 2 gives "abcd**". A
        // string shorter than num gives a fixed "*****", a null or empty string gives "", and any
        // exception gives "".
        String maskedStr = "";
        try {
            if (str != null && !"".equals(str)) {
                if (str.length() < num) {
                    return "*****";
                } else {
                    maskedStr = str.substring(0, str.length() - num);
                    for (int i = 0; i < num; i++) {
                        maskedStr += "*";
                    }
                }
            } else {
                maskedStr = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            maskedStr = "";
        }
        return maskedStr;
    }
    /**
     * 从索引0开始，取到begin截断的值，截断之后都是用*拼接起来，个数为num
     */
    private String maskRange(String str, int num, int begin) {
        // Keeps str[0, begin) and appends num stars. Nothing limits begin here, so it must not
        // exceed the string length or substring throws; maskName always passes a begin within the
        // length.
        String maskedStr = "";
        if (str != null && !"".equals(str)) {
            maskedStr = str.substring(0, begin);
            for (int i = 0; i < num; i++) {
                maskedStr += "*";
            }
        } else {
            maskedStr = "";
        }
        return maskedStr;
    }

    private void handleIntentExtras(){
        // With "actionTurn" true and no login, only the login screen is started (request 1001) and
        // the profile is built later from onActivityResult. Otherwise the views are built first
        // and the page switch below applies to tabs that already exist.
        Intent intent = getIntent();
        String pushState = intent.getStringExtra("state");
        boolean isNeedCheckLogin = intent.getBooleanExtra("actionTurn", false);
        headPicStatus = intent.getStringExtra("userHeadpicStatus"); // 对用户头像进行是否审核过的判断
        if (isNeedCheckLogin) {
            if (!userUtils.isLogin()) {
                startActivityForResult(new Intent(this, NewUserLoginByPhoneCodeActivity.class), 1001);//请求值1001，登录界面
            } else {
                showPersonalInfoView();
            }
        } else {
            showPersonalInfoView();
        }

        // "two" selects page 1 and "three" page 2; any other value, or no extra, stays on the
        // default page.
        if ("two".equals(pushState)) {
            slidingView.setCurrentPage(1);
        } else if ("three".equals(pushState)) {
            slidingView.setCurrentPage(2);
        }
        // 判断屏蔽字信息
        showAccountWarnings(pushState);
    }

    /**
     * 主要加载布局界面以及对应的内容
     */
    private void showPersonalInfoView(){
        setupInfoView();
    }

    /**
     * 个人资料条目内容显示
     */
    private void setupInfoView(){
        // The top bar is reused: the selector and arrow are hidden and the centred title shows.
        topSelectBtn.setVisibility(View.GONE);//隐藏
        topImageViewUp.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setVisibility(View.VISIBLE);
        topTitleText.setVisibility(View.GONE);
        topCenterTitle.setText("个人资料");
        LayoutInflater layoutInflater = getLayoutInflater();
        // Both pages are inflated again on every call, and applyUserAccount calls this again after
        // login, so all view fields are replaced by the new inflation each time.
        View slidLayout12 = LayoutInflater.from(this).inflate(R.layout.personal_personal_info, null);
        //初始化所有内容
        bindViews(slidLayout12);
        //展示：个人资料与个人战绩两页
        View expertLayout = LayoutInflater.from(this).inflate(R.layout.personal_personal_expert, null);
        // Assigns expertListView, so it has to run before the item-click listener is set on the
        // next line.
        initExpertHeader(expertLayout);
        expertListView.setOnItemClickListener(this);
        // The titles and the page views are given in the same order, which fixes page 0 as the
        // profile and page 1 as the record list.
        slidingView.initTabs(new String[]{"个人资料", "个人战绩"}, java.util.Arrays.asList(slidLayout12, expertLayout), userInfoMain, 16, getResources().getColor(com.briderel.R.color.slidingView_title_color));
        setSlidingListeners();

        // Fills the texts first, because goHomeIfNeeded then decides clickability and prompts from
        // what these texts contain.
        refreshUserInfo();

        goHomeIfNeeded();

        //头像按钮
        setupHeadPicPopup();//PopWindow对象初始化， 里面注册监听事件（拍照，相册，取消）
    }

    /**
     * The listeners receive the activity itself; loadExpertList and showPopup are package-visible,
     * so classes in this package such as these can call them.
     */
    private void setSlidingListeners(){
        /**
         * 通过添加监听事件  实现滑动显示所需试图
         */
        slidingView.setOnPageChangeListener(new PersonalCenterPageChangeListener(this));
        slidingView.setOnPageSelectedListener(new PersonalCenterPageSelectListener(this));
    }

    /**
     * Raw AsyncTask: the request runs on a background thread and the result is applied on the UI
     * thread in onPostExecute.
     */
    class LoadExpertValuesTask extends AsyncTask{
        //对数据进行属性转换
        @Override
        protected Object doInBackground(Object[] objects) {
            // The cast works because execute received a String[], which Java passes as the varargs
            // array itself.
            return fetchExpertValues((String[]) objects);
        }
        //赋予显示属性
        @Override
        protected void onPostExecute(Object o) {
            handleExpertValues((ReturnBean) o);
        }

        protected ReturnBean fetchExpertValues(String... args) {
            ReturnBean returnBean = null;
            try {
                // Any network or parse exception is printed and yields null, which
                // handleExpertValues reports as a load failure.
                returnBean = JsonUtils.parseObject(httpCommonInterfance.queryUrlWithParameter(userUtils.getUserBean().getUserno()), ReturnBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return returnBean;
        }

        protected void handleExpertValues(ReturnBean returnBean) {
            if (returnBean != null) {
                // "0000" is the success code: the result array becomes the row list. For other
                // codes the server message is shown only when CommonUtil.handleErrorCode returns
                // false.
                if ("0000".equals(returnBean.getErrorCode())) {
                    List<PersonExpertValueBean> values = JsonUtils.parseArray(returnBean.getResult(),
                            PersonExpertValueBean.class);
                    expertValues = values;
                    showExpertList(values);
                } else if (!CommonUtil.handleErrorCode(PersonalCenterActivity.this, returnBean.getErrorCode(),returnBean.getMessage())) {
                    ToastUtil.showToast(PersonalCenterActivity.this, returnBean.getMessage());
                }
            } else {
                ToastUtil.showToast(PersonalCenterActivity.this, "战绩加载失败");
            }
            // Dismissed on every path, including a null response; showExpertList may already have
            // dismissed it on success.
            CommonUtil.dismissDialog(progressDialog);
        }
    }
    //加载列表数据
    final void loadExpertList() {
        // The dialog is stored in the shared field before the task starts, so the task's dismissal
        // closes this same dialog.
        progressDialog = CommonUtil.showProgressDialog(this);
        new LoadExpertValuesTask().execute(new String[]{""});
    }

    /**
     * Reuses the single injected popup: showCancel selects two-button mode, the popup is anchored
     * on listContainer, and the OK text and callback are set after show().
     */
    final void showPopup(String title, String message, String buttonTitle, boolean showCancel) {
        commonPopWindow.setTwoButtonMode(showCancel);
        commonPopWindow.setTopAndPromptString(title, message);
        commonPopWindow.show(listContainer);
        commonPopWindow.setOkText(buttonTitle);
        commonPopWindow.setCallback(new PersonalCenterDialogListener(this));
    }

    @Override
    public void updatePersonalInfo(ReturnBean returnBean, String s) {
        // Passes the result on unchanged; errorCode_SUCCESS then acts on it by its tag.
        personalInfoHandler.sendSingle(returnBean, s, "single");
    }

    @Override
    public void errorCallBack(String errCode, String errMsg, String method, String msgTag) {
        // The shared handler is rewired with the current dialog, context and this callback before
        // every command, so errors raised while a newer dialog is shown close that one.
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setContext((Context) this);
        qmcErrorHandler.setCallback((ResultCallback) this);
        // For the binding tags the method is passed as "" while the tag is still the last
        // argument; errorCode_ERROR tests that last argument for these tags.
        if (weChatBindTag.equals(msgTag) || qqBindTag.equals(msgTag)) {
            qmcErrorHandler.sendCommand(errCode, errMsg, "", msgTag);
        } else {
            qmcErrorHandler.sendCommand(errCode, errMsg, method, msgTag);
        }
    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String method) {
        // Acts on the tag string: a user-info reply rebuilds the profile, a format reply saves the
        // icon configuration, and a binding reply marks the platform bound and shows a one-button
        // notice. Unknown tags are ignored, and any exception is printed.
        try {
            if (userInfoTag.equals(method)) {
                applyUserAccount((ReturnBean) baseBean);
            } else if ("personalloginGetUserFormatTable".equals(method)) {
                formatSettingManager.saveIconConfig(this, (ReturnBean) baseBean);
                onFormatLoaded();
            } else if (weChatBindTag.equals(method)) {
                ToastUtil.showToast(this, "微信绑定成功");
                weChatStatusText.setText("已绑定");//微信
                weChatBtn.setEnabled(false);
                showPopup("温馨提示", getResources().getString(com.briderel.R.string.personal_bind_third_success), "确定", false);
            } else if (qqBindTag.equals(method)) {
                ToastUtil.showToast(this, "QQ绑定成功");
                qqStatusText.setText("已绑定");//QQ
                qqBtn.setEnabled(false);
                showPopup("温馨提示", getResources().getString(com.briderel.R.string.personal_bind_third_success), "确定", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyUserAccount(ReturnBean returnBean) {
        // Parses the account from the result, stores it on the injected bean and rebuilds the
        // whole profile page; the dialog closes only after the rebuild.
        UserAccountBean userAccountBean = JsonUtils.parseObject(returnBean.getResult(), UserAccountBean.class);
        userBean.setUserAccountBean(userAccountBean);
        showPersonalInfoView();
        CommonUtil.dismissDialog(progressDialog);
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> baseBeanlist, String s) {

    }

    @Override
    public void errorCode_ERROR(String s, String s1, String s2, String s3) {
        try {
            if (weChatBindTag.equals(s3) || qqBindTag.equals(s3)) {
                showPopup("温馨提示", getResources().getString(com.briderel.R.string.personal_bind_third_fail), "确定", false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onLeagueListTopLoaded(ReturnBean returnBean, String s) {
    }

    @Override
    public void onFormatTypeSet(ReturnBean returnBean, String s) {

    }

    @Override
    public void onUserFormatTableLoaded(ReturnBean returnBean, String tag) {
        personalInfoHandler.sendSingle(returnBean, tag, "single");
    }


    @Override
    public void onSimpleResult(ReturnBean returnBean, String method) {
        personalInfoHandler.sendSingle(returnBean, method, "single");
    }

    private void initExpertHeader(View container) {
        // The rules label gets this activity as its click listener, and onClick routes its id to
        // openBattleDescription.
        expertListView = (QmcListView) container.findViewById(R.id.list_expert);
        TextView rulesButton = (TextView) container.findViewById(R.id.what_is_battle);
        rulesButton.setOnClickListener(this);
    }

    private void initGainsRanking(View container) {
        // Gives the gains list its own adapter bound to this activity.
        ListView listview = (ListView) container.findViewById(R.id.gainsRankingListView);
        gainsRankAdapter = new PersonGainRankAdapter(this);
        listview.setAdapter(gainsRankAdapter);
    }

    /**
     * 绑定布局属性到布局
     */
    private void bindViews(View v){
        /*关联变量和布局（id）*/
        nicknameBtn = (RelativeLayout) v.findViewById(R.id.btn_nickname);
        // Every lookup goes through the inflated profile page v rather than the activity layout;
        // an id missing from that layout leaves its field null.
        passwordBtn = (RelativeLayout) v.findViewById(R.id.btn_password);
        phoneBtn = (RelativeLayout) v.findViewById(R.id.btn_phone);
        payPasswordBtn = (RelativeLayout) v.findViewById(R.id.btn_pay_password);
        safeBtn = (RelativeLayout) v.findViewById(R.id.btn_safe);
        questionBtn = (RelativeLayout) v.findViewById(R.id.btn_question);
        realNameBtn = (RelativeLayout) v.findViewById(R.id.btn_realname);
        // identificationView and identificationContainer resolve the same id, as do bankNumView
        // and bankNumContainer (below), so showing or hiding either name changes the same view.
        identificationView = (RelativeLayout) v.findViewById(R.id.container_identification);
        identificationBtn = (RelativeLayout) v.findViewById(R.id.btn_identification);
        bankNameBtn = (RelativeLayout) v.findViewById(R.id.btn_bankname);
        bankNumView = (RelativeLayout) v.findViewById(R.id.container_banknum);
        bankNumBtn = (RelativeLayout) v.findViewById(R.id.btn_banknum);
        withdrawInfoBtn = (RelativeLayout) v.findViewById(R.id.btn_withdraw_info);
        phoneContainer = (RelativeLayout) v.findViewById(R.id.container_phone);
        accountSettingContainer = (RelativeLayout) v.findViewById(R.id.container_account_setting);
        accountSettingBtn = (RelativeLayout) v.findViewById(R.id.btn_account_setting);

        phoneArrow = (ImageView) v.findViewById(R.id.image_phone_right);
        realNameArrow = (ImageView) v.findViewById(R.id.image_realname_right);
        bankNameArrow = (ImageView) v.findViewById(R.id.image_bankname_right);

        realNameLabel = (TextView) v.findViewById(R.id.text_realname);
        bankNameLabel = (TextView) v.findViewById(R.id.text_bankname);
        questionText = (TextView) v.findViewById(R.id.personQuestion);
        realNameText = (TextView) v.findViewById(R.id.personName);
        bankNameText = (TextView) v.findViewById(R.id.personBankName);
        userNameText = (TextView) v.findViewById(R.id.userName);
        nickNameText = (TextView) v.findViewById(R.id.personNickName);
        pwdText = (TextView) v.findViewById(R.id.personPwd);
        payPwdText = (TextView) v.findViewById(R.id.personPayPwd);
        identityNumText = (TextView) v.findViewById(R.id.personIdentityNum);
        phoneText = (TextView) v.findViewById(R.id.personTelePhoneNum);
        bankCardNumText = (TextView) v.findViewById(R.id.personBankCardNum);
        updatePwdText = (TextView) v.findViewById(R.id.updatePwdBtn);
        updateNickNameText = (TextView) v.findViewById(R.id.updateNickName);
        updateTeleText = (TextView) v.findViewById(R.id.updateTeleBtn);
        updatePayPwdText = (TextView) v.findViewById(R.id.updatePayPwdBtn);
        updateQuestionText = (TextView) v.findViewById(R.id.updateQuestionBtn);
        updateNameText = (TextView) v.findViewById(R.id.updateNameBtn);
        updateIdCardText = (TextView) v.findViewById(R.id.updateIdCardBtn);
        updateBankNameText = (TextView) v.findViewById(R.id.updateBankNameBtn);
        updateBankCardText = (TextView) v.findViewById(R.id.updateBankCardBtn);
        safeSetContainer = (RelativeLayout) v.findViewById(R.id.container_safeset);
        payPasswordContainer = (RelativeLayout) v.findViewById(R.id.container_pay_password);
        passwordContainer = (RelativeLayout) v.findViewById(R.id.container_password);
        questionContainer = (RelativeLayout) v.findViewById(R.id.container_question);
        withdrawInfoContainer = (RelativeLayout) v.findViewById(R.id.container_withdraw_info);
        realNameContainer = (RelativeLayout) v.findViewById(R.id.container_realname);
        identificationContainer = (RelativeLayout) v.findViewById(R.id.container_identification);
        bankNameContainer = (RelativeLayout) v.findViewById(R.id.container_bankname);
        bankNumContainer = (RelativeLayout) v.findViewById(R.id.container_banknum);
        listContainer = (LinearLayout) v.findViewById(R.id.container_list);
        headImage = (CutCircleImgUtils) v.findViewById(R.id.head_image);
        headImageLayout = (RelativeLayout) v.findViewById(R.id.relateive_user_headimg);
        headImageAuditLogo = (ImageView) v.findViewById(R.id.head_image_shenhe_logo);

        weChatBtn = (RelativeLayout) v.findViewById(R.id.btn_weChat);
        weChatStatusText = (TextView) v.findViewById(R.id.person_weChat);
        qqBtn = (RelativeLayout) v.findViewById(R.id.btn_QQ);
        qqStatusText = (TextView) v.findViewById(R.id.person_QQ);

    }

    /**
     * Attaches click listeners and chooses prompts from the texts refreshUserInfo has just filled,
     * so it must run after that method; the rows marked as bound get no listener here.
     */
    private void goHomeIfNeeded(){

        /**点击监听*/
        passwordBtn.setOnClickListener(this);
        payPasswordBtn.setOnClickListener(this);
        safeBtn.setOnClickListener(this);
        withdrawInfoBtn.setOnClickListener(this);
        headImageLayout.setOnClickListener(this);
        weChatBtn.setOnClickListener(this);
        qqBtn.setOnClickListener(this);

        // A non-empty pay-password text (the "******" mask) means a password exists, so the later
        // screen opens in update mode.
        if (payPwdText.getText() != null && !"".equals(payPwdText.getText()))
            payPasswordInitFlag = "updatePayPassword";
        else
            payPasswordInitFlag = "bindPayPassword";

        if (questionText.getText() != null && !"".equals(questionText.getText()))
            updateQuestionText.setVisibility(View.GONE);
        else
            questionBtn.setOnClickListener(this);

        // Name and ID both present: the edit hints and arrow are hidden and the row stays without
        // a listener. Otherwise the ID row is hidden, the label is changed and the row opens the
        // withdrawal-info screen through onClick.
        if (realNameText.getText() != null && !"".equals(realNameText.getText()) && identityNumText.getText() != null && !"".equals(identityNumText.getText())) {
            updateNameText.setVisibility(View.GONE);
            updateIdCardText.setVisibility(View.GONE);
            realNameArrow.setVisibility(View.GONE);
        } else {
            identificationView.setVisibility(View.GONE);
            realNameLabel.setText("实名信息：");
            realNameBtn.setOnClickListener(this);
            updateNameText.setTextColor(highlightColor);//实名认证按钮颜色
            updateNameText.setText("绑定送40金豆");//实名认证按钮文字
            updateIdCardText.setTextColor(highlightColor);//设置颜色
            updateIdCardText.setText("绑定送30金豆");//身份证设置按钮文字
            realNameArrow.setVisibility(View.VISIBLE);
        }

        // Same rule for the bank pair: both texts present hide the hints and arrow, otherwise the
        // card-number row is hidden and the bank row becomes clickable.
        if (bankNameText.getText() != null && !"".equals(bankNameText.getText()) && bankCardNumText.getText() != null && !"".equals(bankCardNumText.getText())) {
            updateBankNameText.setVisibility(View.GONE);
            updateBankCardText.setVisibility(View.GONE);
            bankNameArrow.setVisibility(View.GONE);
        } else {
            bankNumView.setVisibility(View.GONE);
            bankNameLabel.setText("银行卡信息：");
            bankNameBtn.setOnClickListener(this);
            updateNameText.setTextColor(highlightColor);//实名认证按钮颜色
            updateNameText.setText("绑定送40金豆");//实名认证按钮文字
            updateBankNameText.setTextColor(highlightColor);//设置颜色
            updateBankNameText.setText("绑定送30金豆");//银行卡设置按钮文字
            bankNameArrow.setVisibility(View.VISIBLE);
        }
        onFormatLoaded();
        backBtn.setOnClickListener(this);
        nicknameBtn.setOnClickListener(this);
    }

    private void onFormatLoaded() {
    }

    /**
     * Closes this screen; the back button reaches it through onClick.
     */
    public void back(View v){
        finish();
    }

    private void setupHeadPicPopup() {
        // The picker popup is shown from onClick on the head picture area. The picked image
        // returns under request 110 (URI in the intent data) and the camera shot under 111, both
        // handled in onActivityResult.
        getHeadPicPopupWindow.setListener(new PersonalCenterHeadPicListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share SDK is handed every result before the switch, so third-party authorization can
        // finish no matter which request returns.
        super.onActivityResult(requestCode, resultCode, data);
        // 加入此回调才能回到app
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // The request codes are checked as separate ifs under RESULT_OK, so exactly the branch
        // matching requestCode runs; cancelled results matter only for the login request.
        switch (resultCode) {
            case RESULT_OK:
                // 昵称修改成功后进行显示
                if (requestCode == 100) {
                    nickNameText.setText(data.getStringExtra("nickname"));
                }
                // Both the phone binding screen and the account-setting screen opened from
                // openPasswordSettings use 102, so both must return the number in "phoneNumber".
                if (requestCode == 102) {
                    // 手机号绑定成功后进行显示
                    phoneText.setText(CommonUtil.maskNumber(data.getStringExtra("phoneNumber")));
                    updateTeleText.setVisibility(View.GONE);
                    phoneBtn.setClickable(false);
                    phoneArrow.setVisibility(View.GONE);
                }
                // 查询是否绑定支付密码
                if (requestCode == 203) {
                    if ("1".equals(data.getStringExtra("hasPayPwd"))) {
                        safeSetContainer.setVisibility(View.GONE);
                        payPasswordContainer.setVisibility(View.VISIBLE);
                        questionContainer.setVisibility(View.VISIBLE);
                        payPwdText.setText("******");
                        questionText.setText(data.getStringExtra("question"));
                        updateQuestionText.setVisibility(View.GONE);
                        questionBtn.setClickable(false);
                        payPasswordInitFlag = "updatePayPassword";
                    }
                }
                // 设置支付密码
                if (requestCode == 103) {
                    if ("1".equals(data.getStringExtra("hasPayPwd"))) {
                        safeSetContainer.setVisibility(View.GONE);
                        payPasswordContainer.setVisibility(View.VISIBLE);
                        questionContainer.setVisibility(View.VISIBLE);
                        payPwdText.setText("******");
                        payPasswordInitFlag = "updatePayPassword";
                    }
                }
                // 密保设置绑定密保问题
                if (requestCode == 104) {
                    questionText.setText(data.getStringExtra("question"));
                    updateQuestionText.setVisibility(View.GONE);
                    questionBtn.setClickable(false);
                }

                // 绑定(修改)真实姓名，身份证号，银行卡名字和银行卡号
                if (requestCode == 205) {
                    withdrawInfoContainer.setVisibility(View.GONE);
                    realNameContainer.setVisibility(View.VISIBLE);
                    identificationContainer.setVisibility(View.VISIBLE);
                    bankNameContainer.setVisibility(View.VISIBLE);
                    bankNumContainer.setVisibility(View.VISIBLE);
                    realNameText.setText(maskName(data.getStringExtra("realName")));
                    identityNumText.setText(CommonUtil.maskNumber(data.getStringExtra("certId")));
                    realNameLabel.setText("真实姓名：");
                    identificationView.setVisibility(View.VISIBLE);
                    updateNameText.setVisibility(View.GONE);//修改按钮
                    updateIdCardText.setVisibility(View.GONE);//修改按钮
                    realNameBtn.setClickable(false);
                    bankNameText.setText(data.getStringExtra("bank"));
                    bankCardNumText.setText(CommonUtil.maskNumber(data.getStringExtra("bankNum")));
                    bankNameLabel.setText("银行卡名称：");
                    bankNumView.setVisibility(View.VISIBLE);
                    updateBankNameText.setVisibility(View.GONE);//修改按钮
                    bankNameArrow.setVisibility(View.GONE);//右箭头
                    updateBankCardText.setVisibility(View.GONE);//修改按钮
                    realNameArrow.setVisibility(View.GONE);//右箭头
                    bankNameBtn.setClickable(false);
                }

                // 绑定(修改)真实姓名和身份证
                if (requestCode == 105) {
                    realNameText.setText(maskName(data.getStringExtra("realName")));
                    identityNumText.setText(CommonUtil.maskNumber(data.getStringExtra("certId")));
                    realNameLabel.setText("真实姓名：");
                    identificationView.setVisibility(View.VISIBLE);
                    updateNameText.setVisibility(View.GONE);//修改按钮
                    updateIdCardText.setVisibility(View.GONE);//修改按钮
                    realNameArrow.setVisibility(View.GONE);//右箭头
                    realNameBtn.setClickable(false);
                }

                // 绑定(修改)银行卡名字和银行卡号
                if (requestCode == 106) {
                    bankNameText.setText(data.getStringExtra("bank"));
                    bankCardNumText.setText(CommonUtil.maskNumber(data.getStringExtra("bankNum")));
                    bankNameLabel.setText("银行卡名称：");
                    bankNumView.setVisibility(View.VISIBLE);
                    updateBankNameText.setVisibility(View.GONE);//修改按钮
                    bankNameArrow.setVisibility(View.GONE);//右箭头
                    updateBankCardText.setVisibility(View.GONE);//修改按钮
                    bankNameBtn.setClickable(false);
                }

                // 登录回调
                if (requestCode == 1001) {
                    userBean = userUtils.getUserBean();// 重新获取用户信息
                    progressDialog = CommonUtil.showProgressDialog(this);
                    requestUserInfo(userUtils.getUserBean().getUserno());
                }

                // 设置格式后重新刷新界面
                if (requestCode == 206) {
                    onFormatLoaded();
                }

                // 从相册选取图片后进行裁剪
                if (requestCode == 110) {
                    if (data != null) {
                        try {
                            imageUri = data.getData(); // 得到图像的URI
                            // 裁剪后图片的保存路径
                            cropUri = Uri.fromFile(new File(screenShotDir + "/" + "touxiangpic.jpg"));
                            // The full bitmap is decoded once only to check that the picked URI is
                            // a readable image before cropping.
                            if (decodeBitmapFromUri(imageUri, this) != null) {
                                cropImage(imageUri, cropUri);
                            } else {
                                ToastUtil.showToast(this, "该图片无效！");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (requestCode == 111) {
                    // The camera path needs mounted external storage. The source file is exposed
                    // through FileProvider with authority package name plus ".fileprovider", which
                    // has to match the provider declared in the manifest.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        File mFile1 = new File(screenShotDir + "/" + "userHeadPic.jpg");//拍照得到的图片
                        File mFile2 = new File(screenShotDir + "/" + "touxiangpic.jpg");
                        imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mFile1);//uri是最初的图片源，未经过处理
                        cropUri = Uri.fromFile(mFile2);//uri是经过裁剪后的图片
                        cropImage(imageUri, cropUri);//裁剪后存入screenShotDir路径，文件名touxiangpic.jpg
                    } else {
                        Toast.makeText(getApplicationContext(), "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
                    }
                } else if (requestCode == 112){
                    // Uses the cropUri set by the 110 or 111 branch; when it is null, nothing is
                    // uploaded.
                    if(cropUri != null ){
                        uploadHeadPic(cropUri); //上传头像事件
                    }
                }
                break;
            // Cancelling the login started from handleIntentExtras closes this screen, because its
            // views were never built.
            case RESULT_CANCELED:
                // 未登录直接返回
                if (requestCode == 1001) {
                    finish();
                }
                break;
            default:
                break;
        }

    }

    // 将 Uri 图片转换成栅格化的 bitmap
    public static Bitmap decodeBitmapFromUri(Uri uri, Context mContext) {
        // Reads the image through MediaStore from the content resolver; any exception is printed
        // and gives null, so callers check for null instead of catching.
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    public void cropImage(Uri uri, Uri outPutUri) {
        try {
            // Uses the implicit crop action; if no installed app handles it, the launch throws,
            // the exception is caught and printed, and the picture flow simply stops.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            // The source may be a FileProvider content URI from the camera path, so the crop app
            // needs read permission to open it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("crop", "true");
            intent.putExtra("scale", true);
            intent.putExtra("scaleUpIfNeeded", true);
            // A 1:1 aspect ratio with a 100×100 output, matching the "100" width and height later
            // sent to the upload.
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 100);
            intent.putExtra("outputY", 100);
            intent.putExtra("scale", true);
            // With return-data false the crop app writes the JPEG to outPutUri instead of
            // returning it in the intent, and request 112 then reads the file from cropUri.
            intent.putExtra("return-data", false);
            // 设置裁剪图片的保存格式
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG);
            //设置裁剪图片保存地址
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
            intent.putExtra("noFaceDetection", true);
            startActivityForResult(intent, 112);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //往接口传送头像数据【获取数据并且压缩100X100】
    private void uploadHeadPic(Uri dataUri) {
        // On a successful decode the old files in headPicDir are replaced by a single
        // userHeadPic.png. If decoding fails the folder is left as it is, and whatever file it
        // still holds is uploaded.
        if (dataUri != null) {
            newHeadBitmap = decodeBitmapFromUri(dataUri, this); //decodeBitmapFromUri为将uri转换成bitMap的函数，
            if (newHeadBitmap != null) {
                // The old bitmap stays with the view and the cache; only the reference is dropped
                // before the new file replaces it.
                headBitmap = null;
                FileUtil.deleteFiles(headPicDir);//删除旧的头像文件
                ImageUtils.saveBitmap(newHeadBitmap, 100, headPicDir, "userHeadPic.png");
            }
            progressDialog = CommonUtil.showProgressDialog(this);
            ToastUtil.showToast(this, "正在上传头像，请稍后");
            //取头像目录下的文件用于上传
            if (!TextUtils.isEmpty(headPicDir)) {
                String[] files = FileUtil.listFileNames(headPicDir);//获取文件名
                if (files != null && files.length > 0) {
                    String fileName = files[0];
                    uploadHead(userUtils.getUserBean().getUserno(), "png", "100", "100", headPicDir + fileName);
                }
            }
        }
    }

    private void uploadHead(String userNo, String format, String width, String height, String pngFilePath) {
        // The five values must stay in this order, because requestUploadHead reads them as args[0]
        // to args[4].
        new UploadHeadPicTask().execute(new String[]{userNo, format, width, height, pngFilePath});
    }

    class UploadHeadPicTask extends AsyncTask{
        @Override
        protected Object doInBackground(Object[] args) {
            // The cast works for the same reason as in LoadExpertValuesTask: execute received the
            // String[] as its varargs array.
            return requestUploadHead((String[]) args);
        }

        @Override
        protected void onPostExecute(Object o) {
            handleUploadResult((ReturnBean)o);
        }

        protected ReturnBean requestUploadHead(String... args) {
            // Runs on the background thread; the raw response is parsed into a ReturnBean and
            // handled on the UI thread.
            String result = httpCommonInterfance.uploadUserHeadPic(args[0], args[1],
                    args[2], args[3], args[4]);
            return JsonUtils.parseObject(result, ReturnBean.class);
        }

        protected void handleUploadResult(ReturnBean bean) {
            try {
                // A null result or error code throws here and the catch closes the progress dialog.
                if ("0000".equals(bean.getErrorCode().toString())) {
                    // On success the bitmap decoded in uploadHeadPic is shown; on failure both
                    // folders are emptied, so refreshHeadImage does not show a picture the server
                    // rejected.
                    if (newHeadBitmap != null) {
                        headImage.setImageBitmap(newHeadBitmap);//显示新头像
                    }
                }
                else{
                    FileUtil.deleteFiles(headPicDir);
                    FileUtil.deleteFiles(screenShotDir);
                }
                CommonUtil.dismissDialog(progressDialog);
                ToastUtil.showToast(PersonalCenterActivity.this, bean.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtil.dismissDialog(progressDialog);
                ToastUtil.showToast(PersonalCenterActivity.this, "头像上传失败");
            }
        }
    }

    private void requestUserInfo(String userNo) {
        // The tag lets errorCode_SUCCESS tell this reply apart from the format and binding
        // replies.
        userCenterService.requestPersonalInfo(userNo, userInfoTag);
    }

    /*昵称*/
    private void openNicknameEdit(View view){
        // Request 100: the edit screen is expected to return the new name in the "nickname" extra.
        startActivityForResult(new Intent(this, BindNickNameActivity.class), 100);
        EventTracker.onEvent(this, "pDoc_nickname");
    }

    /*密码*/
    private void openPasswordSettings(){
        // With no phone shown, the account-setting screen opens under 102. Otherwise the
        // password-reset screen opens without a result, carrying the mobile number when the
        // account has one.
        if (TextUtils.isEmpty(phoneText.getText())) {
            startActivityForResult(new Intent(this, com.briderel.activity.usercenter.account.PersonalCenterAccountSettingActivity.class), 102);
        } else {
            Intent intent = new Intent(this, FindBackPasswordActivity.class);
            intent.putExtra("isFromFindBackPassWord", false);
            userBean = userUtils.getUserBean();
            if(!TextUtils.isEmpty(userBean.getUserAccountBean().getMobileId())){
                intent.putExtra("mobileId", userBean.getUserAccountBean().getMobileId());
            }
            startActivity(intent);
            EventTracker.onEvent(this, "pDoc_code");
        }
    }

    /*绑定手机号*/
    private void openPhoneBinding(){
        startActivityForResult(new Intent(this, BindingPhoneActivity.class), 102);
        EventTracker.onEvent(this, "pDoc_cellphone");
    }

    /*点击进入账户安全设置*/
    private void openSafeSettings(View view){
        startActivityForResult(new Intent(this, BindPayInfoActivity.class), 203);
    }

    /*设置支付密码*/
    private void openPayPasswordSettings(View view){
        // The flag tells the pay-password screen whether to set a new password or change an
        // existing one; the result comes back as 103.
        Intent i = new Intent(this, BindPayPwdActivity.class);
        i.putExtra("initFlag", payPasswordInitFlag);
        startActivityForResult(i, 103);
        EventTracker.onEvent(this, "pDoc_payCode");
    }

    /*密保问题设置*/
    private void openQuestionSettings(View view){
        startActivityForResult(new Intent(this, BindQuestionActivity.class), 104);
        EventTracker.onEvent(this, "pDoc_securityQuestion");
    }

    /*真实姓名设置*/
    private void openRealNameSettings(View view){
        // The withdrawal-info, real-name and bank rows all open this same screen, and its result
        // is handled under 205.
        startActivityForResult(new Intent(this, BindUserInfoActivity.class), 205);
    }

    /*格式设置*/
    private void openFormatSettings(View view){
        // The "isPersonalCenter" extra marks the caller; the result under 206 calls
        // onFormatLoaded.
        Intent intent = new Intent(this, FormatSettingActivity.class);
        intent.putExtra("isPersonalCenter", true);
        startActivityForResult(intent, 206);
        /*统计进入个人中心的方式UV数*/
        StatisticsHelper.onEvent(this, "grzx_grzl_bsgxh");
    }

    /*账号设置*/
    private void openAccountSettings(){
        startActivityForResult(new Intent(this, com.briderel.activity.usercenter.account.PersonalCenterAccountSettingActivity.class), 207);
    }

    private void onEmptyAction(){
    }
    @Override
    public void onClick(View v) {
        // The share API is fetched up front for the QQ install check below.
        UMShareAPI shareAPI = UMShareAPI.get(this);
        switch (v.getId()) {
            case R.id.backFinishBtn:
                back(v);
                break;
            case R.id.what_is_battle:
                openBattleDescription();
                break;
            case R.id.relateive_user_headimg: { // 修改头像
                // 在此更新拍照上传的头像
                getHeadPicPopupWindow.show(listContainer, this);
                EventTracker.onEvent(this, "Sc_toux");
                break;
            }
            case R.id.btn_nickname:
                openNicknameEdit(v);
                break;
            case R.id.btn_phone:
                openPhoneBinding();
                break;
            case R.id.btn_weChat: // 绑定微信
                // 检验微信是否安装
                if (LotteryHelper.isWeChatInstalled(PersonalCenterActivity.this)) {
                    bindThirdParty(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtil.showToast(PersonalCenterActivity.this, "请安装微信客户端");
                }
                break;
            case R.id.btn_QQ: // 绑定QQ
                // 检验QQ是否安装
                if (shareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
                    bindThirdParty(SHARE_MEDIA.QQ);
                } else {
                    ToastUtil.showToast(PersonalCenterActivity.this, "请安装QQ客户端");
                }
                break;
            case R.id.btn_password: //密码
                openPasswordSettings();
                break;
            case R.id.btn_safe:  //  进入账户安全设置
                openSafeSettings(v);
                break;
            case R.id.btn_pay_password: // 设置支付密码
                openPayPasswordSettings(v);
                break;
            case R.id.btn_question: // 密保问题设置
                openQuestionSettings(v);
                break;
            case R.id.btn_withdraw_info: // 提现资料绑定
                openRealNameSettings(v);//提现绑定
                break;
            case R.id.btn_realname:
                openRealNameSettings(v);
                break;
            case R.id.btn_bankname:
                openRealNameSettings(v);
                break;
            case R.id.container_format:
                openFormatSettings(v);
                break;
            default:
                break;
        }
    }
    /**
     * 战绩说明页面
     */
    private void openBattleDescription(){
        // The description page loads the named HTML file and shows the given title.
        Intent intent = new Intent(this, PlayDescriptionActivity.class);//点击了战绩说明功能
        intent.putExtra("fileName", "person_center_record_description.html");
        intent.putExtra("title", "战绩说明");
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Rows exist only after showExpertList sets an adapter built from expertValues, so the row
        // position is used directly as the list index.
        int pos = position;
        Intent intent = new Intent();
        String lotteryName = expertValues.get(position).getLotname();
        String lotteryNo = expertValues.get(pos).getLotno();
        intent.setClass(this, SpecialistBetRecordActivity.class);
        intent.putExtra("lotteryName", lotteryName);
        intent.putExtra("lotteryNo", lotteryNo);
        startActivity(intent);
    }

    // 显示专家值集合
    private void showExpertList(List<PersonExpertValueBean> values) {
        // A new adapter is built for each load instead of updating the old one.
        CommonUtil.dismissDialog(progressDialog);
        expertAdapter = new BattledRankAdapter(this, publicMethod);
        expertAdapter.setExpertValues(values);
        expertListView.setAdapter(expertAdapter);
    }

    private void bindThirdParty(SHARE_MEDIA platform) {
        try {
            // A bound phone is required: any text in phoneText (the masked number) allows binding;
            // otherwise a toast asks to bind the phone first.
            if (!TextUtils.isEmpty(phoneText.getText())) {
                UMShareConfig config = new UMShareConfig();
                // Requests authorization when fetching the platform user info;
                // ThirdLoginAuthListener receives the outcome.
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(this).setShareConfig(config);
                UMShareAPI.get(this).getPlatformInfo(this, platform, new ThirdLoginAuthListener(this));
            } else {
                ToastUtil.showToast(this, getResources().getString(com.briderel.R.string.bind_phone_first).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the registrations made in onCreate and loadFormatSettings and drops this
        // activity from the tracker that pushActivity added it to.
        super.onDestroy();
        userCenterService.removeListener(this);
        userCenterService.clearErrorListener();
        userThirdLoginService.removeListener(this);
        userThirdLoginService.clearErrorListener();
        formatSettingService.removeListener((TripleResultListener) this);
        qmcActivityManager.removeActivity(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics session is paired: resumed here and paused in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
