/*
 * Hosts an H5 page and routes calls between it and native screens. On create it binds the shared
 * user session, builds a JsBridgePresenter and forwards the intent's "purpose" to the callback
 * that setPresenter stored. The bridge then calls back into the JsResultView methods, which open
 * pages, show dialogs, log in or start payments. Messages go back to the page through
 * sendEventToH5 as "initEventTake" or "appSetJs" JSON. A token login runs in an AsyncTask, and its
 * success starts further tasks that fetch and store account, settings, pop messages, service phone
 * and recharge types. Both pay paths open a screen with request code 1000, and onActivityResult
 * returns the finished order to the page.
 */
package com.briderel.activity.apicloud;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.inject.Inject;
import com.briderel.activity.apicloud.model.CallJdBean;
import com.briderel.activity.apicloud.model.CopyJdBean;
import com.briderel.activity.apicloud.model.H5CouponModel;
import com.briderel.activity.apicloud.model.InputMsgBean;
import com.briderel.activity.apicloud.model.LoginBean;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.lottery.jc.JCOrdersActivity;
import com.briderel.application.BetSlipState;
import com.briderel.controller.service.ArenaFunctionService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.AlertMsgBean;
import com.briderel.model.BaseBean;
import com.briderel.model.H5DirectionPayBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.recharge.acitivity.RechargeActivity;
import com.briderel.constants.AppConfig;
import com.briderel.util.JsonUtils;
import com.briderel.util.StatisticsHelper;
import com.velrevel.activity.lottery.jc.zq.JdZqMainActivity;
import com.velrevel.activity.lottery.lq.JdBasketBallActivity;
import com.velrevel.model.JdBetAndGiftPojo;
import com.velrevel.model.JdUserAccountBean;
import com.velrevel.model.JdUserBean;
import com.uzmap.pkg.openapi.Html5EventListener;

import app.bridge.contract.JsContracts;
import app.bridge.event.JsEventListener;
import app.bridge.impl.JsBridgePresenter;
import app.toast.CommonAlertDialog;
import app.toast.InputDialog;
import app.toast.ToastUtil;

import app.util2.RecommendUtil;
import app.util2.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Android与H5交互的路由类，提供Android与H5的交互中转
 */
public class H5ContainerActivity extends BaseExternalActivity implements JsContracts.JsResultView,InputDialog.InputDialogListener{

    /**
     * Alias for this activity, passed wherever a Context is needed: the user session, dialogs,
     * toasts and intents.
     */
    private Context context=this;
    /**
     * Most recent input dialog; startDialog replaces it on every request.
     */
    private InputDialog dialog;
    /**
     * Injected holder that startBetPay fills with the bet just before the bet screen opens.
     */
    @Inject
    private BetSlipState numberBasket;
    private BetAndGiftPojo betAndGiftPojo;
    /**
     * Injected service; after a login, refreshDynamicFunctions calls it twice for the new user
     * number.
     */
    @Inject
    private ArenaFunctionService dynamicFunctionService;

    /**
     * Bridge callback, assigned only in setPresenter; applyPurpose dereferences it, so
     * setPresenter must have run before then.
     */
    private JsContracts.JsCallback presenter;
    /**
     * Value of the intent's "purpose" extra, or -1 when the extra is absent.
     */
    int purpose;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the shared session to this activity; applyLogin and updateUserAccount later save
        // the JD user through it.
        requestHelper=UserSession.getInstance();
        requestHelper.setContext(context);

        // The new object is not kept here; it becomes reachable only once it is handed back
        // through setPresenter, which has to happen before applyPurpose runs.
        new JsBridgePresenter(this,this);

        applyPurpose();

    }

    private void applyPurpose() {
        Intent intent=getIntent();
        // Without an intent nothing is forwarded, so the page gets no purpose from here.
        if(intent!=null){
            purpose=intent.getIntExtra("purpose",-1);
            presenter.onResult(purpose);
        }
    }


    @Override
    public void setPresenter(JsContracts.JsCallback presenter) {
        this.presenter=presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeAllHtml5EventListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code that both pay paths pass to startActivityForResult, so only a
        // successful pay screen reaches this branch.
        if(resultCode == Activity.RESULT_OK && requestCode==1000){
            String orderInfo="";
            if(data!=null){
                orderInfo=data.getStringExtra("orderInfo");
            }
            // The page receives {"type":1,"data":<order JSON>} under "appSetJs".
            sendEventToH5("appSetJs",buildOrderJson(orderInfo));
        }
    }

    private JSONObject buildOrderJson(String orderInfo) {
        JSONObject json=new JSONObject();
        try {
            // If orderInfo is empty or not a JSON object, the parse throws before either key is
            // put, so an empty object is sent instead.
            JSONObject data=new JSONObject(orderInfo);
            json.put("type",1);
            json.put("data",data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public void onStart2() {
        finish();
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void sendEventList(List<Html5EventListener> list) {
        // Each listener is registered on the container; onDestroy removes them all together.
        for(Html5EventListener eventListener:list){
            addHtml5EventListener(eventListener);
        }
    }

    @Override
    public void showCoupon(H5CouponModel couponModel) {
        // Returns the chosen coupon to the calling activity with RESULT_OK and then closes;
        // couponNum is sent as a string, so 3 becomes "3".
        Intent uIntent=new Intent();
        uIntent.putExtra("cidCoupon",couponModel.getCidCoupon());
        uIntent.putExtra("textCoupon",couponModel.getTextCoupon());
        uIntent.putExtra("awards",couponModel.getAwards());
        uIntent.putExtra("couponNum",couponModel.getCouponNum()+"");
        setResult(Activity.RESULT_OK, uIntent);
        finish();
    }

    /**
     * 根据页面类型向H5发送初始化事件
     */
    @Override
    public void dispatchEvent(String number,int type) {
        JSONObject jdObject =null;
        // Every handled type sends "initEventTake" with its page constant: 201, 203 and 301 send
        // no data, while 202 and 302 attach JSON built from the intent; any other type sends
        // nothing.
        switch (type){
            case 201:
                sendEvent("initEventTake",null,JsEventListener.PAGE_INDEX);
                break;
            case 202:
                // The detail page gets the order id, the user number, the source "app" and the
                // match type, all read from the intent.
                jdObject =buildJdOrderJson();
                sendEvent("initEventTake", jdObject,JsEventListener.PAGE_DETAIL);
                break;
            case 203:
                sendEvent("initEventTake",null,JsEventListener.PAGE_CIRCLE_INDEX);
                break;
            case 301:
                sendEvent("initEventTake",null,JsEventListener.PAGE_GONGLUE);
                break;
            case 302:
                // The circle post page gets the intent's "data" extra parsed as JSON, or an empty
                // object.
                jdObject =parseIntentData();
                sendEvent("initEventTake", jdObject,JsEventListener.PAGE_CIRCLE_POST);
                break;
            default:
                break;

        }

    }

    @Override
    public void onSuccess(int type, BaseBean modeLResult) {
        // Type 4 only shows the bean's message in an alert; type 7 logs in with its user number
        // and token. Both casts expect a LoginBean for these types.
        switch (type){
            case 4:
                showLoginMessage((LoginBean) modeLResult);
                break;
            case 7:
                login((LoginBean) modeLResult);
                break;
            default:
                break;
        }

    }

    @Override
    public void showMessage(String obj) {
        // The string is JSON whose "turnPage" value decides which native page opens.
        dispatchTurnPage(obj);
    }

    @Override
    public void showInputMessage(InputMsgBean inputMsgBean) {
        // The placeholder becomes the dialog hint and the post value is passed as the keyboard
        // type.
        startDialog(inputMsgBean.getPlaceholder(),inputMsgBean.getPostValue());
    }


    @Override
    public void onPayResult(int type, BaseBean modelResult) {
        // Both types use request code 1000 so that onActivityResult can return the order: 8 goes
        // through the recharge screen with a JD bet, 10 through the bet screen.
        switch (type) {
            case 8:
                startJdDirectPay((H5DirectionPayBean)modelResult,1000);
                break;
            case 10:
                startBetPay((H5DirectionPayBean)modelResult,1000);
                break;
            default:
                break;
        }

    }

    @Override
    public void onCopyResult(int type, BaseBean JdBean) {
        // A null bean, or any type other than 1, is ignored.
        if (JdBean != null) {
            switch (type) {
                case 1:
                    openJcOrders((CopyJdBean)JdBean);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void sendMessage(String obj) {
        // For example obj "ok" sends {"type":2,"data":{"behavior":"message","postValue":"ok"}}.
        sendEventToH5("appSetJs", buildBehaviorJson("message" , obj));
    }

    @Override
    public void dialogMiss(String postvalue) {
        // Tells the page the input was hidden, with the dialog's value as postValue.
        sendEventToH5("appSetJs", buildBehaviorJson("hide", postvalue));
    }

    private void sendEvent(String functionName, JSONObject jdObject, String eventType) {
        // The page type and optional data are wrapped by buildProjectParams before being sent
        // under functionName.
        sendEventToH5(functionName,buildProjectParams(eventType,jdObject));
    }

    private void startDialog( String hint,String keyBoardType) {
        // A fresh dialog per request; its views are initialised before the listener, hint and
        // keyboard type are applied, and only then is it shown.
        dialog=new InputDialog(context);
        dialog.initViews();
        dialog.setListener(this);
        dialog.setInputOrHint(hint,keyBoardType);
        dialog.showDialog();
    }


    /**
     * A null obj leaves "postValue" out, because org.json's put removes the key when the value is
     * null.
     */
    private JSONObject buildBehaviorJson(String behavior,String obj) {
      JSONObject json = new JSONObject();
        try {
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("behavior", behavior);
            jsonObject1.put("postValue", obj);
            json.put("type", 2);
            json.put("data", jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return   json;
    }


    private void login(LoginBean loginBean) {
        LoginTask loginTask=new LoginTask();
        // Order matters: fetchLogin reads params[0] as the user number and params[1] as the access
        // token.
        loginTask.execute(new String[]{loginBean.getUserNo(),loginBean.getAccessToken()});
    }


    private void showLoginMessage(LoginBean loginBean) {
        // Shows the bean's postMessage in an alert; nothing is sent back to the page.
        CommonAlertDialog builder = CommonAlertDialog.getInstance(this,loginBean.getPostMessage());
        builder.show();

    }


    private void dispatchTurnPage(String string) {

        try {
            // getString throws when "turnPage" is missing; that is caught and nothing opens.
            JSONObject jsonObject=new JSONObject(string);
            String turnPage=jsonObject.getString("turnPage");
            if(!TextUtils.isEmpty(turnPage)){
                // contains is used, so the marker may appear anywhere in the value; the lottery
                // scheme wins over the web schemes, and any other value opens nothing.
                if(turnPage.contains("recommendlottery://")){
                    // The whole JSON string is passed on so that CallJdBean can also read the bet
                    // and channel fields.
                    openRecommendLottery(string);
                }else if(turnPage.contains("http://") || turnPage.contains("https://")){
                    Intent intent = new Intent();
                    intent.setClass(context, ActionDetailActivity.class);
                    // Trimmed so that surrounding spaces do not reach the detail page.
                    intent.putExtra("linkUrl", turnPage.trim());
                    startActivity(intent);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void openRecommendLottery(String bean) {
        CallJdBean callJdBean=JsonUtils.parseObject(bean,CallJdBean.class);
        // A value containing "jczq" opens JdZqMainActivity, one containing "jclq" opens
        // JdBasketBallActivity; a value with neither opens nothing.
        if(callJdBean.getTurnPage().contains("jczq")){
            openLotteryPage(callJdBean,JdZqMainActivity.class);
        }else if(callJdBean.getTurnPage().contains("jclq")){
            openLotteryPage(callJdBean,JdBasketBallActivity.class);
        }

    }

    private void openJcOrders(CopyJdBean copyJdBean) {
        // Opens the order screen flagged as coming from the JD page, carrying the copied bet code,
        // play method, result and recommendation id.
        Intent intent = new Intent(this, JCOrdersActivity.class);
        intent.putExtra("isFromJd", true);
        intent.putExtra("JdFendaRia", copyJdBean.getFendaRia());
        intent.putExtra("playMethod",copyJdBean.getIsSingle());
        intent.putExtra("result",copyJdBean.getResult());
        intent.putExtra("recommendLotteryId",copyJdBean.getRecommendLotteryId());
        startActivity(intent);

    }

    @SuppressWarnings("rawtypes")
    private void openLotteryPage(CallJdBean callJdBean, Class clazz) {
        Intent intent=new Intent(this,clazz);
        intent.putExtra("isBetUser", callJdBean.getIsCanBet());
        intent.putExtra("rechargeChannel", callJdBean.getRechargeChannel());
        // With no user, or an empty user number, "" is sent, so the extra is always present.
        if(userUtils.getUser()!=null && !TextUtils.isEmpty(userUtils.getUser().getUserno())){
            intent.putExtra("userNo", userUtils.getUser().getUserno());
        }else{
            intent.putExtra("userNo", "");
        }
        startActivity(intent);

    }
    private JSONObject parseIntentData(){
        JSONObject jsonObject;
        try {
            Intent intent=getIntent();
            String data = intent.getStringExtra("data");
            // Any failure, including a missing "data" extra, yields an empty object rather than
            // null.
            jsonObject=new JSONObject(data);
        }catch (Exception e){
            e.printStackTrace();
            jsonObject=new JSONObject();
        }
        return jsonObject;
    }

    private JSONObject buildJdOrderJson() {
        JSONObject json=new JSONObject();
        try {
            Intent intent=getIntent();
            json.put("jdOrderId", intent.getStringExtra("jdOrderId"));
            // Same rule as openLotteryPage: "" when there is no user number.
            if(userUtils.getUser()!=null && !TextUtils.isEmpty(userUtils.getUser().getUserno())){
                json.put("jdUserNo", userUtils.getUser().getUserno());
            }else{
                json.put("jdUserNo", "");
            }
            json.put("jdFrom", "app");
            json.put("cur_jdType_zqlq", intent.getStringExtra("cur_jdType_zqlq"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }


    /**
     * doInBackground runs fetchLogin off the main thread, and onPostExecute hands the result to
     * applyLogin on it; params must be a String[] of {userNo, accessToken}.
     */
    class LoginTask extends AsyncTask{
        @Override
        protected Object doInBackground(Object[] params) {
            return fetchLogin((String[])params);
        }

        @Override
        protected void onPostExecute(Object o) {
            applyLogin((ReturnBean)o);
        }

        protected ReturnBean fetchLogin(String... params){
            String loginObj = httpCommonInterfance.loginByToken(params[0],params[1]);
            ReturnBean returnBean = JsonUtils.parseObject(loginObj, ReturnBean.class);
            return returnBean;
        }

        protected void applyLogin(ReturnBean returnBean){
            // "0000" is the success code; a null bean or any other code only shows a toast.
            if (returnBean != null && "0000".equals(returnBean.getErrorCode())) {
                UserBean userBean = JsonUtils.parseObject(returnBean.getResult(), UserBean.class);
                JdUserBean jdUser=JsonUtils.parseObject(returnBean.getResult(), JdUserBean.class);
                //切换用户和读取数据的数据清理
                clearChangedUserInfo(userBean);
                // The same result is stored twice: as a UserBean in the app store and as a
                // JdUserBean in the shared session.
                userUtils.saveUser(userBean);
                requestHelper.saveUser(jdUser);
                // The new access token is copied into the global AppConfig.clientId.
                AppConfig.clientId = userBean.getAccessToken();
                shellRW.putBoolean("addInfo", "isHandLogin", true);
                // The follow-up tasks and the statistics user id need a user number; without one,
                // only the stores above are updated.
                if (!TextUtils.isEmpty(userBean.getUserno())) {
                    // Each of these tasks persists its own result in its onPostExecute.
                    AccountInfoTask accountInfoTask=new AccountInfoTask();
                    accountInfoTask.execute(new String[]{userBean.getUserno()});
                    FreeSettingTask freeSettingTask=new FreeSettingTask();
                    freeSettingTask.execute(new String[]{userBean.getUserno()});
                    PopMessageTask messageTask=new PopMessageTask();
                    messageTask.execute(new String[]{userBean.getUserno()});
                    refreshDynamicFunctions(userBean.getUserno());
                    RechargeTypeTask task=new RechargeTypeTask();
                    task.execute(new String[0]);
                    CustomPhoneTask customPhoneTask=new CustomPhoneTask();
                    customPhoneTask.execute(new String[]{userBean.getUserno()});
                    shellRW.putBoolean("addInfo", "fromHandLogin", true);
                    StatisticsHelper.setUserId(context,userBean.getUserno());
                }

            }
            else{
                ToastUtil.showToast(context,"登陆异常，请重新登录！");
            }
        }
    }


    /**
     * 登录后清理上一次登录用户的数据
     * 新老用户不同，则清空老用户缓存的数据
     * @param userBean
     */
    private void clearChangedUserInfo(UserBean userBean) {
        try {
            // A missing last user number reads as "", so a first login clears nothing.
            String lastUserNo = shellRW.getString("addInfo", "lastuserNo", "");
            if (userBean != null && !TextUtils.isEmpty(userBean.getUserno())) {
                // For example, last user "A" and new user "B" clears the white list name and the
                // caches; a new user "A" or an empty last user keeps them.
                if (!TextUtils.isEmpty(lastUserNo) && !lastUserNo.equals(userBean.getUserno())) {
                    shellRW.putString("whiteListName", "whiteName", "");
                    // 清空用户缓存数据
                    clearUserCache();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * 清空用户缓存数据
     */
    private void clearUserCache() {

        shellRW.putString("addInfo", "imageTypethird1", "");
        shellRW.putString("addInfo", "homeImageTypefifth1", "");
        shellRW.putString("addInfo", "lastNickName", "");
    }

    /**
     * Loads the full account for a user number and, on "0000", attaches it to both stored users; a
     * failed request or parse yields null and changes nothing.
     */
    class AccountInfoTask extends AsyncTask{
        @Override
        protected Object doInBackground(Object[] params) {
            return fetchAccountInfo((String[])params);
        }

        @Override
        protected void onPostExecute(Object o) {
            applyAccountInfo((ReturnBean)o);
        }
        protected ReturnBean fetchAccountInfo(String... params){
            ReturnBean returnBean = null;
            try{
                String result = httpCommonInterfance.completeUserInfo(params[0]);
                returnBean = JsonUtils.parseObject(result, ReturnBean.class);
            }catch(Exception e){
                e.printStackTrace();
            }
            return returnBean;
        }
        protected void applyAccountInfo(ReturnBean returnBean){
            super.onPostExecute(returnBean);
            if (returnBean != null) {
                if("0000".equals(returnBean.getErrorCode())){
                    updateUserAccount(returnBean);
                }
            }
        }

    }


    private void updateUserAccount(ReturnBean returnBean) {
        try {
            // The same result is parsed into two account types, one per user store; any failure,
            // such as no stored user, is logged and skips the remaining updates.
            UserAccountBean userAccountBean = JsonUtils.parseObject(returnBean.getResult(),UserAccountBean.class);
            UserBean userBean = userUtils.getUser();
            userBean.setUserAccountBean(userAccountBean);
            userUtils.saveUser(userBean);
            JdUserAccountBean jdAccount=JsonUtils.parseObject(returnBean.getResult(),JdUserAccountBean.class);
            JdUserBean jdUserBean=requestHelper.getUser();
            jdUserBean.setJdUserAccountBean(jdAccount);
            requestHelper.saveUser(jdUserBean);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Fetches the password-free limits for a user number and stores them in the "freeSecret"
     * store.
     */
    class FreeSettingTask extends AsyncTask{
        @Override
        protected Object doInBackground(Object[] params) {
            return fetchFreeSettings((String[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            applyFreeSettings((ReturnBean)o);
        }

        protected ReturnBean fetchFreeSettings(String... params){
            ReturnBean returnBean = null;
            try{
                returnBean = JsonUtils.parseObject(httpCommonInterfance.getFreeSettings(params[0]),ReturnBean.class);
            } catch(Exception e){
                e.printStackTrace();
            }

            return returnBean;
        }

        protected void applyFreeSettings(ReturnBean returnBean){
            super.onPostExecute(returnBean);
            if (returnBean != null) {
                try {
                    if("0000".equals(returnBean.getErrorCode())){
                        String freeSetting = JsonUtils.extractString(AppConfig.freePwdAmtCashKey, returnBean.getResult());
                        if (!TextUtils.isEmpty(freeSetting)) {
                            // Integer division by 100 drops the remainder, so "12345" is stored as
                            // "123", while the gold value below is stored unscaled. A non-numeric
                            // value throws, is caught, and skips the later steps.
                            shellRW.putString("freeSecret", "currentFreeSetting", (Integer.valueOf(freeSetting) / 100) + "");
                        }
                        String freeGoldSetting = JsonUtils.extractString(AppConfig.freePwdAmtGoldKey, returnBean.getResult());
                        if (!TextUtils.isEmpty(freeGoldSetting)) {
                            shellRW.putString("freeSecret", "currentGoldFreeSetting", Integer.valueOf(freeGoldSetting) + "");
                        }
                    }else{
                        // A non-success code shows the server's message as a toast.
                        ToastUtil.showToast(context, returnBean.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }


    /**
     * Fetches alert messages for a user number and rebuilds the "popInfoState" store from them.
     */
    class PopMessageTask extends AsyncTask{

        @Override
        protected Object doInBackground(Object[] params) {
            return fetchPopMessages((String[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            applyPopMessages((ReturnBean)o);
        }
        protected ReturnBean fetchPopMessages(String... params){
            ReturnBean returnBean = null;
            try{
                returnBean = JsonUtils.parseObject(httpCommonInterfance.queryAlertMessages(params[0]),ReturnBean.class);
            } catch(Exception e){
                e.printStackTrace();
            }
            return returnBean;
        }
        protected void applyPopMessages(ReturnBean returnBean){
            super.onPostExecute(returnBean);
            // Cleared before the result is checked, so a failed fetch leaves no earlier pop state
            // behind.
            shellRW.clear("popInfoState");
            if (returnBean != null && "0000".equals(returnBean.getErrorCode())) {
                String result = returnBean.getResult();
                if (!TextUtils.isEmpty(result)) {
                    savePopMessages(result);
                }
            }
        }
    }
    /**
     * Fetches the customer service phone for a user number and saves it on success.
     */
    class CustomPhoneTask extends AsyncTask{
        @Override
        protected Object doInBackground(Object[] params) {
            return fetchCustomPhone((String[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            applyCustomPhone((ReturnBean)o);
        }
        protected ReturnBean fetchCustomPhone(String... params){
            ReturnBean returnBean = null;
            try{
                returnBean =JsonUtils.parseObject(httpCommonInterfance.queryCustomPhone(params[0]),ReturnBean.class);
            } catch(Exception e){
                e.printStackTrace();
            }
            return returnBean;
        }
        protected void applyCustomPhone(ReturnBean returnBean){
            super.onPostExecute(returnBean);
            if (returnBean != null) {
                if("0000".equals(returnBean.getErrorCode())){
                    saveServiceHotline(returnBean);
                }
            }
        }
    }

    /**
     * Fetches the recharge modes; on failure an empty string is still passed to saveRechargeTypes.
     */
    private class RechargeTypeTask extends AsyncTask{

        @Override
        protected Object doInBackground(Object[] params) {
            return fetchRechargeType((String[])params);
        }

        @Override
        protected void onPostExecute(Object o) {
            applyRechargeType((String)o);
        }

        protected String fetchRechargeType(String... params){
            String rechargeType="";
            try {
                rechargeType=rechargeHttpInterface.buildChargeModeRequest();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return rechargeType;
        }

        protected void applyRechargeType(String s){
            rechargeTypeManger.saveRechargeTypes(s);
        }
    }


    private void validateNotEmpty(String value){
        if(!TextUtils.isEmpty(value)){
        }
    }

    private void refreshDynamicFunctions(String userNo){
        // Requests functions for the same user with two codes, "5" and then "4".
        dynamicFunctionService.fetchFunctions(userNo,"5");
        dynamicFunctionService.fetchFunctions(userNo,"4");
    }

    private void saveServiceHotline(ReturnBean returnBean) {
        try {
            // An empty or missing "customPhone" keeps whatever hotline was saved earlier.
            String serviceHotline = JsonUtils.extractString("customPhone", returnBean.getResult());
            if(!TextUtils.isEmpty(serviceHotline)){
                shellRW.putString("addInfo", "serviceHotLine", serviceHotline);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    private void savePopMessages(String result){
        // The raw array is kept alongside the per-message entries written below.
        shellRW.putString("popInfoState", "alertPopMsg", result);
        try{
            List<AlertMsgBean> list = JsonUtils.parseArray(result, AlertMsgBean.class);

            List<String> imgUrls = new ArrayList<>();
            for (AlertMsgBean alertMsgBean : list) {
                // For example, location "home" with hasread "1" is stored under the key
                // "homeMsgState".
                if (!TextUtils.isEmpty(alertMsgBean.getLocation()) && !TextUtils.isEmpty(alertMsgBean.getHasread())) {
                    shellRW.putString("popInfoState", alertMsgBean.getLocation() + "MsgState", alertMsgBean.getHasread());
                }
                // Pictures are collected only from messages whose type is not "0".
                if (!TextUtils.isEmpty(alertMsgBean.getPictureUrl()) &&!"0".equals(alertMsgBean.getType())) {
                    imgUrls.add(alertMsgBean.getPictureUrl());
                }
            }
            // The image loader is called only when at least one picture was found.
            if (imgUrls.size() != 0) {
                popWindowImgManager.loadImages(imgUrls);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Copies the H5 pay request into a JD bet and hands it to startRechargeWithPojo; a number that
     * fails to parse leaves only that field unset and does not stop the rest.
     */
    private void startJdDirectPay(H5DirectionPayBean payBean,final int requestCode) {
        try {
            JdBetAndGiftPojo betAndGiftPojo=new JdBetAndGiftPojo();

            betAndGiftPojo.setAmount(payBean.getAmount());
            try {
                betAndGiftPojo.setAmt(Integer.valueOf(payBean.getOneAmount()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            betAndGiftPojo.setBatchcode(payBean.getBatchCode());

            if(!TextUtils.isEmpty(payBean.getEncPassword())){
                betAndGiftPojo.setEncPassword(payBean.getEncPassword());
            }

            if(!TextUtils.isEmpty(payBean.getUserNo())){
                betAndGiftPojo.setUserno(payBean.getUserNo());
            }else{
                // Without a user number from the page, the stored "userno" is used, or "" if none
                // is stored.
                betAndGiftPojo.setUserno(shellRW.getString("addInfo", "userno", ""));
            }

            betAndGiftPojo.setLotno(payBean.getLotNo());
            betAndGiftPojo.setBet_code(payBean.getFendaRia());
            betAndGiftPojo.setLotmulti(payBean.getMultiple());
            betAndGiftPojo.setOneBeiMoney(payBean.getAmt());
            betAndGiftPojo.setPredictMoney(payBean.getExpectPrizeAmt());
            betAndGiftPojo.setPrizeOptimizeType(payBean.getPrizeOptimizeType());

            if (!TextUtils.isEmpty(payBean.getCouponsId())) {
                betAndGiftPojo.setCouponId(payBean.getCouponsId());
            }

            if (!TextUtils.isEmpty(payBean.getArgument())) {
                try {
                    // Parsed as an integer, so a value like "5.5" fails and leaves no argument;
                    // startBetPay parses the same field as a double.
                    betAndGiftPojo.setArgument(Integer.valueOf(payBean.getArgument()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            startRechargeWithPojo(payBean,betAndGiftPojo,requestCode);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startRechargeWithPojo(H5DirectionPayBean payBean,JdBetAndGiftPojo betAndGiftPojo,final int requestCode) {
        Intent intent = new Intent(context, RechargeActivity.class);

        // Stays 0 if the amount does not parse, which gives "0.0元" and no coupon extra.
        double orderAmount=0;
        try {
            // The amount is in hundredths, for example "1250" becomes 12.5. A valid coupon's
            // argument is then subtracted, so 12.5 with a coupon of 5 shows "7.5元".
            orderAmount = Integer.valueOf(payBean.getAmount())/100.0;
            if(RecommendUtil.hasValidCoupon(betAndGiftPojo)){
                orderAmount -= betAndGiftPojo.getArgument();
                intent.putExtra("couponAmount",betAndGiftPojo.getArgument()+"元");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Appending a double always shows a decimal, so 12 becomes "12.0元".
        intent.putExtra("orderAmount", orderAmount+"元");
        intent.putExtra("isDirectionPay", true);
        intent.putExtra("isFromJd", true);
        intent.putExtra("isH5DirectionPayTurn", true);
        // The bet travels in the intent; the pay result comes back to onActivityResult under
        // requestCode.
        intent.putExtra("recommendBet", betAndGiftPojo);
        intent.putExtra("rechargeChannel", payBean.getRechargeChannel());
        startActivityForResult(intent, requestCode);
    }



    /**
     * Builds a bet from the H5 pay request, stores it in the injected holder and opens the bet
     * screen for a result; any exception is logged and no screen opens.
     */
    public void startBetPay(H5DirectionPayBean payBean, final int requestCode) {
        try {
            BetAndGiftPojo betAndGiftPojo=new BetAndGiftPojo();

            betAndGiftPojo.setAmount(payBean.getAmount());
            try {
                betAndGiftPojo.setAmt(Integer.valueOf(payBean.getOneAmount()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            betAndGiftPojo.setBatchcode(payBean.getBatchCode());

            if(!TextUtils.isEmpty(payBean.getEncPassword())){
                betAndGiftPojo.setEncPassword(payBean.getEncPassword());
            }

            if(!TextUtils.isEmpty(payBean.getUserNo())){
                betAndGiftPojo.setUserno(payBean.getUserNo());
            }else{
                betAndGiftPojo.setUserno(shellRW.getString("addInfo", "userno", ""));
            }

            betAndGiftPojo.setLotno(payBean.getLotNo());
            betAndGiftPojo.setBet_code(payBean.getFendaRia());
            betAndGiftPojo.setLotmulti(payBean.getMultiple());
            betAndGiftPojo.setOneBeiMoney(payBean.getAmt());
            betAndGiftPojo.setPredictMoney(payBean.getExpectPrizeAmt());
            betAndGiftPojo.setPrizeOptimizeType(payBean.getPrizeOptimizeType());

            if (!TextUtils.isEmpty(payBean.getCouponsId())) {
                betAndGiftPojo.setCouponId(payBean.getCouponsId());
            }


            if (!TextUtils.isEmpty(payBean.getArgument())) {
                try {
                    // Parsed as a double here, so "5.5" is accepted.
                    betAndGiftPojo.setArgument(Double.valueOf(payBean.getArgument()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // id, type, count and order amount are copied only when they are not empty.
            String id=payBean.getId();
            if(!TextUtils.isEmpty(id)){
                betAndGiftPojo.setId(id);
            }
            String type=payBean.getType();
            if(!TextUtils.isEmpty(type)){
                betAndGiftPojo.setType(type);
            }

            String num=payBean.getNum();
            if(!TextUtils.isEmpty(num)){
                betAndGiftPojo.setNum(num);
            }

            String orderAmount=payBean.getOrderAmount();
            if(!TextUtils.isEmpty(orderAmount)){
                betAndGiftPojo.setOrderAmount(orderAmount);
            }

            // The bet is stored in the injected holder before the intent is built and the screen
            // opens.
            numberBasket.setBetAndGift(betAndGiftPojo);
            Intent intent;
            // When both id and type are set, buildTypedBetIntent is used; when either is missing,
            // it falls back to buildBetIntent.
            if(TextUtils.isEmpty(betAndGiftPojo.getId()) || TextUtils.isEmpty(betAndGiftPojo.getType())) {
                intent = publicMethod.buildBetIntent(this, betAndGiftPojo,payBean);
            }else{
                intent = publicMethod.buildTypedBetIntent(this, betAndGiftPojo,payBean);
            }

            startActivityForResult(intent,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }





    }
}
