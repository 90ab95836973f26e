/*
 * Builds the app's requests to its betting and data back ends and returns each server reply as raw
 * text. Most methods start from the common parameter object supplied by the injected protocol
 * helper, add a command, a request type and operation fields, and post the JSON text with
 * network.HttpClient.post2 to lotServerUrl, lotServerUrlB or lotServerUrlC. The others build GET,
 * empty-POST or form URLs from AppConfig base addresses and getPlatformParamsString(). Each method
 * wraps its request in a try block and returns the empty string it started with when an exception
 * is caught there, so "" marks a request that could not be built or sent. State shared across
 * calls is the injected preference store, read under "addInfo" for user numbers and tokens, plus
 * the static AppConfig fields clientId and currentUserNo, which several methods write.
 */
package http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.briderel.constants.AppConfig;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.ErrorInfoCollectBean;
import com.briderel.util.LogUtils;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.NetworkUtils;

import storage.PreferenceStore;
import app.lottery.api.HttpUtils;

import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Guice keeps one instance per injector, so the two injected fields below are shared by every
 * caller; each request is built in local variables, and the only other state touched is the
 * preference store and static AppConfig fields.
 */
@Singleton
public class LotteryApi {

    /**
     * Preference store read and written under the "addInfo" group: the stored access token is
     * blanked before some logins and merges, and the "userno" and "lastuserNo" entries supply a
     * user number to methods that are not given one.
     */
    @Inject
    PreferenceStore rwSharedPreferences;
    /**
     * Protocol helper used for the common parameters (getInstance().getPublicParams() and
     * getBaseParams()) and for the platform query string; the wire key names themselves are static
     * constants read from http.ProtocolManager.
     */
    @Inject
    http.ProtocolManager ConstantsInterface;

    /**
     * 启动和帐户信息
     */
    public String fetchNetworkingInfo(String autoLoginToken) {
        // The auto-login token and state "0" ride on the common parameters; org.json's put drops a
        // key whose value is null, so a null token leaves that key out rather than sending a null
        // value.
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.startUpAndUserInfoCmd);
            object.put(http.ProtocolManager.requestTypeParam, "networking");
            object.put(http.ProtocolManager.autoLoginTokenParam, autoLoginToken);
            object.put(http.ProtocolManager.stateParam, "0");
            // Posted to the main lotServerUrl; whatever post2 returns is handed back unparsed, and
            // callers parse the JSON reply themselves.
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * 注册 - 通过验证码
     */
    public String login(String mobileno, String password, String token, String codePhone) {
        String info = "";

        try {
            // The stored access token is blanked and AppConfig.clientId nulled before the request
            // is built, so the old session values are cleared even when the login request later
            // fails; mergeByPhone and submitAccountAction do the same.
            rwSharedPreferences.putString("addInfo", "accessToken", "");
            com.briderel.constants.AppConfig.clientId = null;
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.loginCmd);
            object.put(http.ProtocolManager.requestTypeParam, "byCodeNew");
            object.put(http.ProtocolManager.userNameParam, mobileno);
            // Callers pass the plain password and it is hashed here with CommonUtil.md5, so only
            // the hash reaches the request; the same holds for every method below that calls md5.
            object.put(http.ProtocolManager.encPasswordParam, com.briderel.util.CommonUtil.md5(password));
            object.put(http.ProtocolManager.isAutoLoginParam, "1");
            object.put(http.ProtocolManager.keyParam, token);
            object.put(http.ProtocolManager.codeParam, codePhone);
            object.put(http.ProtocolManager.stateParam, "0");
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * 通过验证码绑定
     */
    public String bindByCode(String mobileno, String password, String token, String codePhone) {
        // Same user name, hashed password, key and code as login, and the same "byCodeNew" type,
        // but under the register command, without the auto-login flag and without clearing the
        // stored token or clientId.
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.registerCmd);
            object.put(http.ProtocolManager.requestTypeParam, "byCodeNew");
            object.put(http.ProtocolManager.userNameParam, mobileno);
            object.put(http.ProtocolManager.encPasswordParam, com.briderel.util.CommonUtil.md5(password));
            object.put(http.ProtocolManager.keyParam, token);
            object.put(http.ProtocolManager.codeParam, codePhone);
            object.put(http.ProtocolManager.stateParam, "0");
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * 通用的服务器请求，传入cmd,type,手机号和密码
     */
    public String submitSecureRequest(String commandType, String requestType, String mobile, String password, String key,
            String userNo, String autoLoginToken) {
        // General phone-and-password request where the caller picks command and request type; the
        // key argument is sent under the code field, and the password is hashed before sending.
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, commandType);
            object.put(http.ProtocolManager.requestTypeParam, requestType);
            object.put(http.ProtocolManager.mobileIdParam, mobile);
            object.put(http.ProtocolManager.loginPasswordParam, com.briderel.util.CommonUtil.md5(password));
            object.put(http.ProtocolManager.codeParam, key);
            // User number and access token are optional: TextUtils.isEmpty is true for both null
            // and "", so either leaves the key out of the JSON entirely.
            if (!TextUtils.isEmpty(userNo)) {
                object.put(http.ProtocolManager.userNoParam, userNo);
            }
            if (!TextUtils.isEmpty(autoLoginToken)) {
                object.put(http.ProtocolManager.accessTokenParam, autoLoginToken);
            }
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 重新设置密码
     */
    public String findPasswordNew(String mobileno, String token, String password) {
        // The SMS token is sent under the code field and the new password, hashed, under the
        // encrypted-password key; no user number is included, so phone and code are the only
        // identifiers in the request.
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.passwordCmd);
            object.put(http.ProtocolManager.requestTypeParam, "findPwdNew");
            object.put(http.ProtocolManager.mobileIdParam, mobileno);
            object.put(http.ProtocolManager.codeParam, token);
            object.put(http.ProtocolManager.encPasswordParam, com.briderel.util.CommonUtil.md5(password));
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * 补全用户信息
     */
    public String completeUserInfo(String userNo) {
        // Only the user number and state "0" accompany the user command and the "completeUserInfo"
        // type.
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.userCmd);
            object.put(http.ProtocolManager.requestTypeParam, "completeUserInfo");
            object.put(http.ProtocolManager.userNoParam, userNo);
            object.put(http.ProtocolManager.stateParam, "0");
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * 第三方登录
     */
    public String loginThirdParty(String cmd, String type, String source, String openId, String unionId,
            String access_token, String nickname, String picPath) {
        // Third-party sign-in where command and type come from the caller; the identity fields use
        // literal key names rather than ProtocolManager constants, and the auto-login flag is set
        // to "1" as in login.
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, cmd);
            object.put(http.ProtocolManager.requestTypeParam, type);
            object.put(http.ProtocolManager.isAutoLoginParam, "1");
            object.put("source", source);
            object.put("openId", openId);
            object.put("unionId", unionId);
            object.put("authToken", access_token);
            // The nickname arrives URL-encoded and is decoded before sending, so "a%20b" becomes
            // "a b"; the picture path goes the other way and is encoded, so "a b/c" becomes
            // "a+b%2Fc".
            object.put("nickName", URLDecoder.decode(nickname, "UTF-8"));
            object.put("headPic", URLEncoder.encode(picPath, "UTF-8"));
            object.put(http.ProtocolManager.stateParam, "0");
            // Posted to lotServerUrlC rather than the main lotServerUrl; a null nickname or
            // picture path makes the URL codec throw, which is caught, so the method returns "".
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlC, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Uses the literal "message" command on lotServerUrlB with type "floatBoxList";
     * queryAlertMessages and markAlertRead send their message requests to the same server.
     */
    public String getFloatBoxList(String userNo) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, "message");
            object.put(http.ProtocolManager.requestTypeParam, "floatBoxList");
            object.put(http.ProtocolManager.userNoParam, userNo);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlB, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 查询个人中心显示内容
     */
    public String getUserCenter(String userNo) {
        // Config command on lotServerUrlC; queryPrizeUser sends the same "userCenter" request type
        // but under the literal "prizeAdd" command to the main server, so command and server are
        // what separate the two.
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.configCmd);
            object.put(http.ProtocolManager.requestTypeParam, "userCenter");
            object.put(http.ProtocolManager.userNoParam, userNo);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlC, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 上传用户头像至服务器
     */
    public String uploadUserHeadPic(String userNo, String type, String width, String height, String picPathName) {
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, "userInfo");
            object.put(http.ProtocolManager.requestTypeParam, "uploadHeadpic");
            object.put(http.ProtocolManager.userNoParam, userNo);
            // Suffix, width and height are passed through as the caller's strings; the image file
            // is not read here to confirm them.
            object.put("suffix", type);
            object.put("width", width);
            object.put("height", height);
            // Creating a File only wraps the path; nothing here checks that the file exists before
            // it is handed to the upload.
            File file = new File(picPathName);

            // The JSON parameters and the file go together through HttpClient.uploadFile to the
            // separate headpicUploadUrl instead of through post2.
            info = network.HttpClient.uploadFile(com.briderel.constants.AppConfig.headpicUploadUrl, object.toString(), file);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 查询余额
     */
    public String queryBalance(String userNo) {
        // Balance is requested under the free-present command, which placeBet also uses for
        // lottery-money purchases and queryOrderDetail for free-password order details.
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.freePresentCmd);
            object.put(http.ProtocolManager.requestTypeParam, "balance");
            object.put(http.ProtocolManager.userNoParam, userNo);

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * 通用请求，为空的参数不提交
     */
    public String submitWithOptionals(String cmd, String type, String mobileNum, String loggedInNo, String token,
                                      String openId, String unionId) {

        // Caller-chosen command and type; the mobile number is always put, while the two identity
        // values below are sent under generic key and code fields.
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, cmd);
            object.put(http.ProtocolManager.requestTypeParam, type);
            object.put(http.ProtocolManager.mobileIdParam, mobileNum);
            // Only the user number and access token are conditional; the mobile number, key and
            // code are always put, though a null among them still vanishes through org.json's put.
            if (!TextUtils.isEmpty(loggedInNo)) {
                object.put(http.ProtocolManager.userNoParam, loggedInNo);
            }
            if (!TextUtils.isEmpty(token)) {
                object.put(http.ProtocolManager.accessTokenParam, token);
            }
            // Parameter names differ from the wire keys: openId is sent as the key field and
            // unionId as the code field.
            object.put(http.ProtocolManager.keyParam, openId);
            object.put(http.ProtocolManager.codeParam, unionId);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;

    }

    /**
     * Like submitWithOptionals but carrying a deal password and an SMS code: the password goes
     * unhashed under the key field, the code under the code field, and only userNo is optional.
     */
    public String sendRequestWithOptional(String cmd, String type, String mobileno, String dealPassword, String smsCode, String userNo) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, cmd);
            object.put(http.ProtocolManager.requestTypeParam, type);
            object.put(http.ProtocolManager.mobileIdParam, mobileno);
            object.put(http.ProtocolManager.keyParam, dealPassword);
            object.put(http.ProtocolManager.codeParam, smsCode);
            if (!TextUtils.isEmpty(userNo)) {
                object.put(http.ProtocolManager.userNoParam, userNo);
            }
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;

    }

    /**
     * 获取验证码
     */
    public String generateCode(String identifier) {
        // The identifier travels under the alternate type key, and the literal isCheckLimit flag
        // is fixed at "1" for every call.
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.validateCodeCmd);
            object.put(http.ProtocolManager.requestTypeParam, "generate");
            object.put("isCheckLimit", "1");
            object.put(http.ProtocolManager.typeAltParam, identifier);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Sends the same "verifySecurityCode" type as checkSecurityCode, but under the register
     * command instead of the password command, with phone under the mobile key and the code under
     * the code key.
     */
    public String verifySecurityCode(String mobileno, String token) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.registerCmd);
            object.put(http.ProtocolManager.requestTypeParam, "verifySecurityCode");
            object.put(http.ProtocolManager.mobileIdParam, mobileno);
            object.put(http.ProtocolManager.codeParam, token);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 通过手机号合并帐号
     */
    public String mergeByPhone(String mobileno, String token, String password) {
        // Clears the stored access token and clientId first, as login does, then sends phone, code
        // and the hashed password under "byPhoneMerge" with state "0".
        String info = "";
        try {
            rwSharedPreferences.putString("addInfo", "accessToken", "");
            com.briderel.constants.AppConfig.clientId = null;
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.registerCmd);
            object.put(http.ProtocolManager.requestTypeParam, "byPhoneMerge");
            object.put(http.ProtocolManager.mobileIdParam, mobileno);
            object.put(http.ProtocolManager.codeParam, token);
            object.put(http.ProtocolManager.encPasswordParam, com.briderel.util.CommonUtil.md5(password));
            object.put(http.ProtocolManager.stateParam, "0");
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Phone-and-code action whose command and type the caller supplies, with auto-login "1"; like
     * login, it blanks the stored access token and nulls clientId before the request is built.
     */
    public String submitAccountAction(String command, String type, String phoneNumber, String token) {
        String info = "";
        try {
            rwSharedPreferences.putString("addInfo", "accessToken", "");
            com.briderel.constants.AppConfig.clientId = null;
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, command);
            object.put(http.ProtocolManager.requestTypeParam, type);
            object.put(http.ProtocolManager.mobileIdParam, phoneNumber);
            object.put(http.ProtocolManager.codeParam, token);
            object.put(http.ProtocolManager.isAutoLoginParam, "1");
            object.put(http.ProtocolManager.stateParam, "0");
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 验证手机
     */
    public String checkSecurityCode(String mobileNo, String verifyCode) {
        // Password-command counterpart of verifySecurityCode, sending only the phone number and
        // the code the user entered.
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.passwordCmd);
            object.put(http.ProtocolManager.requestTypeParam, "verifySecurityCode");
            object.put(http.ProtocolManager.mobileIdParam, mobileNo);
            object.put(http.ProtocolManager.codeParam, verifyCode);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Bind-phone request with a caller-set type: the code uses the literal "code" key while key
     * uses the key constant, and unlike sendVerifyRequest both values are sent.
     */
    public String requestWithCode(String mobileId, String userNo, String requestType, String key,
            String code) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.bindPhoneCmd);
            object.put(http.ProtocolManager.requestTypeParam, requestType);
            object.put(http.ProtocolManager.mobileIdParam, mobileId);
            object.put(http.ProtocolManager.userNoParam, userNo);
            object.put(http.ProtocolManager.keyParam, key);
            object.put("code", code);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Sends the software-update command with an empty type string; org.json keeps "" values,
     * unlike null, so the type key is present but empty.
     */
    public String queryAccountInfo(String userNo) {
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.softwareUpdateCmd);
            // The plain type constant is used here, not the request-type key that nearly every
            // other request fills.
            object.put(http.ProtocolManager.typeParam, "");
            object.put(http.ProtocolManager.userNoParam, userNo);

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * Builds the same fields as queryAccountInfo: software-update command, empty type and the user
     * number, posted to the main server.
     */
    public String queryAccountSummary(String userNo) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.softwareUpdateCmd);
            object.put(http.ProtocolManager.typeParam, "");
            object.put(http.ProtocolManager.userNoParam, userNo);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Logout command with only the user number; no request-type key is put in this request.
     */
    public String queryUserInfo(String userNo) {
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.logoutCmd);
            object.put(http.ProtocolManager.userNoParam, userNo);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 投注界面投注
     */
    public String placeBet(BetAndGiftPojo betObj, boolean isGold) {
        // Copies the bet fields from betObj, then chooses command, request type and amount scaling
        // from isGold, the lottery-money flag and the lottery number before posting with the
        // four-argument post2.
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            // put only maps keys, so setting the command later in the method, after the bet
            // fields, produces the same JSON as setting it first.
            object.put(http.ProtocolManager.userNoParam, betObj.getUserno());
            object.put(http.ProtocolManager.lotNoParam, betObj.getLotno());
            object.put(http.ProtocolManager.batchCodeParam, betObj.getBatchcode());
            object.put(http.ProtocolManager.fendaRiaParam, betObj.getBet_code());
            object.put(http.ProtocolManager.oddsParam, betObj.getBetOdds());
            object.put(http.ProtocolManager.multipleParam, betObj.getLotmulti());
            object.put(http.ProtocolManager.amountParam, betObj.getAmount());
            object.put(http.ProtocolManager.amtParam, betObj.getOneBeiMoney());
            // The encrypted password is forwarded from betObj as it is; this method applies no
            // hashing of its own.
            object.put(http.ProtocolManager.encPasswordParam, betObj.getEncPassword());
            // Coupon id and extra info are optional and left out when null or empty, so a bet
            // without a coupon carries no coupon key at all.
            if (!TextUtils.isEmpty(betObj.getCouponId())) {
                object.put(http.ProtocolManager.couponsIdParam, betObj.getCouponId()); // 代金券id
            }

            if (!TextUtils.isEmpty(betObj.getInfo())) {
                object.put(http.ProtocolManager.infoParam, betObj.getInfo());
            }
            // Gold path: lottery "1001" with isGoldBuy false becomes goldCmd with "mySsqToBet",
            // the date type and the unscaled amt; every other gold bet becomes betCmd with
            // "toGoldBet3", amt times 100, batch count, track type and the coin amount to
            // exchange.
            if (isGold) {
                if ("1001".equals(betObj.getLotno()) && betObj.isGoldBuy() == false) {
                    object.put(http.ProtocolManager.commandParam, http.RequestCommands.goldCmd);
                    object.put(http.ProtocolManager.requestTypeParam, "mySsqToBet");
                    object.put(http.ProtocolManager.dateTypeParam, betObj.getCurrenDate());
                    object.put(http.ProtocolManager.oneAmountParam, betObj.getAmt());
                } else {
                    object.put(http.ProtocolManager.commandParam, http.RequestCommands.betCmd);
                    object.put(http.ProtocolManager.requestTypeParam, "toGoldBet3");
                    object.put(http.ProtocolManager.oneAmountParam, betObj.getAmt() * 100);
                    object.put(http.ProtocolManager.numParam, betObj.getBatchnum());
                    object.put(http.ProtocolManager.trackTypeParam, betObj.getTrackType());
                    object.put(http.ProtocolManager.exchangeAmtParam, betObj.getGolgChargeAmt()); // 需兑换的金币数
                }
            } else {
                // Non-gold path: lottery-money purchases use the free-present command and skip
                // batch count, track type and level; ordinary purchases use betCmd with all three.
                // Both then share type "toBet2".
                if (betObj.isLotteryMoneyBuy()) {
                    object.put(http.ProtocolManager.commandParam, http.RequestCommands.freePresentCmd);
                } else {
                    object.put(http.ProtocolManager.commandParam, http.RequestCommands.betCmd);
                    object.put(http.ProtocolManager.numParam, betObj.getBatchnum());

                    object.put(http.ProtocolManager.trackTypeParam, betObj.getTrackType());

                    object.put(http.ProtocolManager.levelParam, betObj.getLexuanTrackLevel());
                }
                object.put(http.ProtocolManager.requestTypeParam, "toBet2");
                // amt is scaled by 100 here as in the toGoldBet3 branch, so an amt of 2 sends 200;
                // only the mySsqToBet branch sends amt without scaling.
                object.put(http.ProtocolManager.oneAmountParam, betObj.getAmt() * 100);
            }

            // Expected prize and optimize type are added only for football, basketball,
            // phase-based and single-match lotteries and lottery numbers "3012" and "3013"; if
            // getLotno() is null and the helper checks return false, the equals calls throw and ""
            // is returned.
            if (LotteryTypeUtil.isFootballLottery(betObj.getLotno()) || LotteryTypeUtil.isBasketballLottery(betObj.getLotno())
                    || LotteryTypeUtil.isPhaseBasedLottery(betObj.getLotno())||LotteryTypeUtil.isSingleMatchLottery(betObj.getLotno())
                    || betObj.getLotno().equals("3012") || betObj.getLotno().equals("3013")) {
                object.put(http.ProtocolManager.expectPrizeAmtParam, betObj.getPredictMoney());// 期望奖金
                object.put(http.ProtocolManager.prizeOptimizeTypeParam, betObj.getPrizeOptimizeType());
            }

            // The channel string is optional and omitted when null or empty.
            if (!TextUtils.isEmpty(betObj.getChannelStr())) {
                object.put(http.ProtocolManager.channelParam, betObj.getChannelStr());
            }

            // Unlike most requests here, this uses the post2 overload with an extra "" and 1;
            // exchangeGold is the only other caller of that overload in this class.
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString(), "", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 出票点投注
     */
    public String placeBetAtShop(BetAndGiftPojo betObj, String shopId) {
        // Shop version of an ordinary non-gold bet: command fixed to betCmd and type "toBet", with
        // betShopId added, and without odds, encrypted password, track level or channel.
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.userNoParam, betObj.getUserno());
            object.put(http.ProtocolManager.lotNoParam, betObj.getLotno());
            object.put(http.ProtocolManager.batchCodeParam, betObj.getBatchcode());
            object.put(http.ProtocolManager.fendaRiaParam, betObj.getBet_code());
            object.put(http.ProtocolManager.multipleParam, betObj.getLotmulti());
            object.put(http.ProtocolManager.amountParam, betObj.getAmount());
            object.put(http.ProtocolManager.amtParam, betObj.getOneBeiMoney());
            // The shop id uses a literal key; queryBetShopList is the request in this class that
            // lists shops.
            object.put("betShopId", shopId);
            if (!TextUtils.isEmpty(betObj.getCouponId())) {
                object.put(http.ProtocolManager.couponsIdParam, betObj.getCouponId()); // 代金券id
            }
            if (!TextUtils.isEmpty(betObj.getInfo())) {
                object.put(http.ProtocolManager.infoParam, betObj.getInfo());
            }
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.betCmd);
            object.put(http.ProtocolManager.numParam, betObj.getBatchnum());

            object.put(http.ProtocolManager.trackTypeParam, betObj.getTrackType());
            object.put(http.ProtocolManager.requestTypeParam, "toBet");
            object.put(http.ProtocolManager.oneAmountParam, betObj.getAmt() * 100);
            // Prize fields here cover only football, basketball and phase-based lotteries;
            // single-match lotteries and "3012"/"3013" do not receive them, unlike in placeBet.
            if (LotteryTypeUtil.isFootballLottery(betObj.getLotno()) || LotteryTypeUtil.isBasketballLottery(betObj.getLotno())
                    || LotteryTypeUtil.isPhaseBasedLottery(betObj.getLotno()) ) {
                object.put(http.ProtocolManager.expectPrizeAmtParam, betObj.getPredictMoney());// 期望奖金
                object.put(http.ProtocolManager.prizeOptimizeTypeParam, betObj.getPrizeOptimizeType());
            }
            // Posted with the plain two-argument post2, unlike placeBet.
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Batch-code command with a caller-chosen type and lottery number; queryAction builds the
     * identical fields, taking its arguments in the opposite order.
     */
    public String queryByLot(String lotNo, String type) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.batchCodeCmd);
            object.put(http.ProtocolManager.requestTypeParam, type);
            object.put(http.ProtocolManager.lotNoParam, lotNo);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 修改昵称
     */
    public String updateNickName(String userNo, String nickName) {
        // No uniqueness check happens here; checkAlias is the separate request carrying the
        // "checkAlias" type.
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.userInfoCmd);
            object.put(http.ProtocolManager.requestTypeParam, "modifyNickName");
            object.put(http.ProtocolManager.userNoParam, userNo);
            object.put(http.ProtocolManager.nickNameParam, nickName);

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 修改密码
     */
    public String resetPassword(String userNo, String encPassword, String password) {
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.passwordCmd);
            object.put(http.ProtocolManager.requestTypeParam, "reset");
            object.put(http.ProtocolManager.userNoParam, userNo);
            // The auto-login token is read only when the store was injected; without a store the
            // key is left out, and with a store but no saved entry "" is sent under the alternate
            // token key.
            if (rwSharedPreferences != null) {
                String autoLoginToken = rwSharedPreferences.getString2("addInfo", "autologintoken", "");
                object.put(http.ProtocolManager.autoLoginTokenAltParam, autoLoginToken);

            }
            // Both passwords are hashed here: the argument named encPassword is the old password
            // in plain text and goes under the old-password key, the new one under the
            // encrypted-password key.
            object.put(http.ProtocolManager.oldPasswordParam, com.briderel.util.CommonUtil.md5(encPassword)); // 以前的密码
            object.put(http.ProtocolManager.encPasswordParam, com.briderel.util.CommonUtil.md5(password)); // 新密码
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * Bind-phone request like requestWithCode but without the key field, and the verify code goes
     * under codeParam rather than a literal "code" key.
     */
    public String sendVerifyRequest(String mobileNo, String userNo, String verifyCode, String requestType) {
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.bindPhoneCmd);
            object.put(http.ProtocolManager.requestTypeParam, requestType);
            object.put(http.ProtocolManager.mobileIdParam, mobileNo);
            object.put(http.ProtocolManager.userNoParam, userNo);
            object.put(http.ProtocolManager.codeParam, verifyCode);

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;

    }

    /**
     * 设置支付密码及安全问题
     */
    public String setPayPassword(String userNo, String password, String questionSet, String answer) {
        // Sets the pay password together with a security question and answer in one "setPayPwd"
        // request; bindPayPassword sends the same type without question and answer.
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.passwordCmd);
            object.put(http.ProtocolManager.requestTypeParam, "setPayPwd");
            object.put(http.ProtocolManager.userNoParam, userNo);
            object.put(http.ProtocolManager.encPasswordParam, com.briderel.util.CommonUtil.md5(password)); // 支付密码
            object.put(http.ProtocolManager.questionParam, questionSet); // 问题设置
            object.put(http.ProtocolManager.answerParam, answer); // 答案
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;

    }

    /**
     * 设置支付密码
     */
    public String bindPayPassword(String userNo, String password) {
        // Same "setPayPwd" type as setPayPassword, with only the user number and the hashed
        // password, so the question and answer keys are absent.
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.passwordCmd);
            object.put(http.ProtocolManager.requestTypeParam, "setPayPwd");
            object.put(http.ProtocolManager.userNoParam, userNo);
            object.put(http.ProtocolManager.encPasswordParam, com.briderel.util.CommonUtil.md5(password));
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 重置支付密码
     */
    public String resetPayPassword(String userNo, String oldPassword, String newPassword) {
        // Both old and new pay passwords are hashed before sending, under the old-password and
        // encrypted-password keys; modifyPayPassword instead sends only a new one.
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.passwordCmd);
            object.put(http.ProtocolManager.requestTypeParam, "resetPayPwd");
            object.put(http.ProtocolManager.userNoParam, userNo);
            object.put(http.ProtocolManager.oldPasswordParam, com.briderel.util.CommonUtil.md5(oldPassword));
            object.put(http.ProtocolManager.encPasswordParam, com.briderel.util.CommonUtil.md5(newPassword));

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 修改支付密码
     */
    public String modifyPayPassword(String userNo, String modifyPassWord) {
        // Sends no old password or code, only the user number and the hashed new password under
        // the "modifyPayPassword" type.
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.passwordCmd);
            object.put(http.ProtocolManager.requestTypeParam, "modifyPayPassword");
            object.put(http.ProtocolManager.userNoParam, userNo);
            object.put(http.ProtocolManager.encPasswordParam, com.briderel.util.CommonUtil.md5(modifyPassWord)); // 新密码

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * 用户验证支付密码
     */
    public String verifyPayPassword(String userNo, String trueDealPassword) {
        // Goes under the user-info command rather than the password command used by the other
        // pay-password calls; the plain password is hashed before sending.
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.userInfoCmd);
            object.put(http.ProtocolManager.requestTypeParam, "verifyPayPwd");
            object.put(http.ProtocolManager.userNoParam, userNo);
            object.put(http.ProtocolManager.encPasswordParam, com.briderel.util.CommonUtil.md5(trueDealPassword));
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 设置安全保护问题
     */
    public String bindSafeQuestion(String userNo, String question, String answer) {
        // Question and answer are sent as given; nothing in this request is hashed, unlike the
        // password calls.
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.passwordCmd);
            object.put(http.ProtocolManager.requestTypeParam, "setSafeQuestion");
            object.put(http.ProtocolManager.userNoParam, userNo);
            object.put(http.ProtocolManager.questionParam, question); // 问题设置
            object.put(http.ProtocolManager.answerParam, answer); // 答案
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * 验证安全保护问题
     */
    public String checkSafeQuestion(String userNo, String question, String answer) {
        // Same fields as bindSafeQuestion with type "verifySafeQuestion"; no comparison happens on
        // the client, and the server reply is returned unread.
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.passwordCmd);
            object.put(http.ProtocolManager.requestTypeParam, "verifySafeQuestion");
            object.put(http.ProtocolManager.userNoParam, userNo);
            object.put(http.ProtocolManager.questionParam, question); // 问题设置
            object.put(http.ProtocolManager.answerParam, answer); // 答案
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * 实名认证
     */
    public String bindCertId(String userNo, String idcardName, String idcardNo) {
        // Name and certificate number are sent unchanged under the name and cert-id keys of the
        // user-info command.
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.userInfoCmd);
            object.put(http.ProtocolManager.requestTypeParam, "bindCertId");
            object.put(http.ProtocolManager.userNoParam, userNo);
            object.put(http.ProtocolManager.nameParam, idcardName);
            object.put(http.ProtocolManager.certIdParam, idcardNo);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * 帐户绑定银行卡(实名)
     */
    public String bindBankCard(String userNo, String bankTypeno, String bankCardno, String ownName, String identiyCard) {
        // Adds the bank type, under the bank-name key, and the card number to bindCertId's name
        // and cert-id fields, using type "bindCertIdBankCard".
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.userInfoCmd);
            object.put(http.ProtocolManager.requestTypeParam, "bindCertIdBankCard");
            object.put(http.ProtocolManager.userNoParam, userNo);
            object.put(http.ProtocolManager.bankNameParam, bankTypeno);
            object.put(http.ProtocolManager.cardNoParam, bankCardno);
            object.put(http.ProtocolManager.nameParam, ownName);
            object.put(http.ProtocolManager.certIdParam, identiyCard);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * Smallest user-info request: only the "check" type and the user number.
     */
    public String checkAccount(String userNo) {
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.userInfoCmd);
            object.put(http.ProtocolManager.requestTypeParam, "check");
            object.put(http.ProtocolManager.userNoParam, userNo);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * Recharge-command request of type "securityCode" carrying both user number and phone;
     * bindAndPay is the recharge request in this class that has a code field.
     */
    public String requestSecurityCode(String userno, String mobileNo) {
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.rechargeCmd);
            object.put(http.ProtocolManager.requestTypeParam, "securityCode");
            object.put(http.ProtocolManager.userNoParam, userno);
            object.put(http.ProtocolManager.mobileIdParam, mobileNo);

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;

    }

    /**
     * 绑定银行卡并充值
     */
    public String bindAndPay(String userno, String bankid, String payType, String cardNo, String cardName, String ccv,
            String validPeriod, String mobileNo, String certCode, String safeCode, String money) {
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.rechargeCmd);
            object.put(http.ProtocolManager.requestTypeParam, "bindAndPay");
            object.put(http.ProtocolManager.userNoParam, userno);
            object.put(http.ProtocolManager.bankNameParam, bankid);
            object.put(http.ProtocolManager.bankCardTypeParam, payType);
            object.put(http.ProtocolManager.cardNoParam, cardNo);
            object.put(http.ProtocolManager.nameParam, cardName);
            // Only pay type "02" adds the cvv2 and expiry fields; for any other type the ccv and
            // validPeriod arguments are not sent.
            if ("02".equals(payType)) {
                object.put(http.ProtocolManager.cvv2Param, ccv);
                object.put(http.ProtocolManager.expireDateParam, validPeriod);
            }
            object.put(http.ProtocolManager.mobileIdParam, mobileNo);
            object.put(http.ProtocolManager.certIdParam, certCode);
            object.put(http.ProtocolManager.codeParam, safeCode);
            // money is sent as the caller's string, without the factor of 100 that placeBet
            // applies to amt.
            object.put(http.ProtocolManager.amountParam, money);

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;

    }

    /**
     * Recharge "nowPay": the card id goes under the alternate id key and hashSecurityCode is
     * forwarded as given under the encrypted-password key, with no md5 applied here.
     */
    public String payNow(String userno, String money, String cardId, String hashSecurityCode) {
        String info = "";

        try {

            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.rechargeCmd);
            object.put(http.ProtocolManager.requestTypeParam, "nowPay");
            object.put(http.ProtocolManager.userNoParam, userno);
            object.put(http.ProtocolManager.amountParam, money);
            object.put(http.ProtocolManager.idAltParam, cardId);
            object.put(http.ProtocolManager.encPasswordParam, hashSecurityCode);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * 投注记录
     */
    public String submitBetList(String userNo, String pageIndex, String maxResult, String lotNo, String state,
            String dateType, boolean isLotteryGold) {
        // Paging, lottery, state and date filters are sent for both variants; isLotteryGold below
        // only changes the request type.
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.orderCmd);
            object.put(http.ProtocolManager.userNoParam, userNo);
            object.put(http.ProtocolManager.pageIndexParam, pageIndex);
            object.put(http.ProtocolManager.maxResultParam, maxResult);
            object.put(http.ProtocolManager.lotNoParam, lotNo);
            object.put(http.ProtocolManager.stateParam, state);
            object.put(http.ProtocolManager.dateTypeParam, dateType);
            // isLotteryGold picks "goldBetList", otherwise "betList".
            if (isLotteryGold) {
                object.put(http.ProtocolManager.requestTypeParam, "goldBetList");
            } else {
                object.put(http.ProtocolManager.requestTypeParam, "betList");
            }
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Command comes from the caller while the request type is always "userBetType"; the type
     * argument goes under the plain type key.
     */
    public String queryUserBetType(String command, String userNo, String type) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, command);
            object.put(http.ProtocolManager.requestTypeParam, "userBetType");
            object.put(http.ProtocolManager.userNoParam, userNo);
            object.put(http.ProtocolManager.typeParam, type);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Hall command, type "buyList", paged by pageIndex and maxResult and filtered by lottery and
     * date type; queryBuyListGold sends the same type string under the query-lot command.
     */
    public String queryBuyList(String userNo, String pageIndex, String maxResult, String lotNo, String dateType) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.hallCmd);
            object.put(http.ProtocolManager.requestTypeParam, "buyList");
            object.put(http.ProtocolManager.userNoParam, userNo);
            object.put(http.ProtocolManager.pageIndexParam, pageIndex);
            object.put(http.ProtocolManager.maxResultParam, maxResult);
            object.put(http.ProtocolManager.lotNoParam, lotNo);
            object.put(http.ProtocolManager.dateTypeParam, dateType);

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * The gold flag picks "goldList" or "list"; user, lottery, state and paging fields are
     * identical for both.
     */
    public String queryOrderList(String userNo, String lotNo, String state, String pageIndex, String maxResult,boolean isLotteryGold) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.queryLotCmd);
            if(isLotteryGold){
                object.put(http.ProtocolManager.requestTypeParam, "goldList");
            }else{
                object.put(http.ProtocolManager.requestTypeParam, "list");
            }
            object.put(http.ProtocolManager.userNoParam, userNo);

            object.put(http.ProtocolManager.lotNoParam, lotNo);
            object.put(http.ProtocolManager.stateParam, state);
            object.put(http.ProtocolManager.pageIndexParam, pageIndex);
            object.put(http.ProtocolManager.maxResultParam, maxResult);

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 帐户交易明细
     */
    public String queryAccountDetailGold(String userNo, String pageIndex, String pageSize, String amountType, String type, boolean isGold) {
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.userCmd);
            // isGold picks "goldAccountDetail" or "accountDetail"; the remaining fields do not
            // depend on it.
            if(isGold){
                object.put(http.ProtocolManager.requestTypeParam, "goldAccountDetail");
            }else{
                object.put(http.ProtocolManager.requestTypeParam, "accountDetail");
            }
            object.put(http.ProtocolManager.userNoParam, userNo);
            object.put(http.ProtocolManager.pageIndexParam, pageIndex);
            object.put(http.ProtocolManager.maxResultParam, pageSize);
            // Parameter names differ from wire keys: pageSize goes under the max-result key and
            // amountType under the date-type key.
            object.put(http.ProtocolManager.dateTypeParam, amountType);
            object.put(http.ProtocolManager.typeParam, type);

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

       return info;
    }

    /**
     * Batch-code command with type "after"; batchNum is sent under the num key next to lottery and
     * batch code.
     */
    public String queryAfterDetail(String lotNo, String batchCode, String batchNum) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.batchCodeCmd);
            object.put(http.ProtocolManager.requestTypeParam, "after");
            object.put(http.ProtocolManager.lotNoParam, lotNo);
            object.put(http.ProtocolManager.batchCodeParam, batchCode);
            object.put(http.ProtocolManager.numParam, batchNum);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 兑换金币
     */
    public String exchangeGold(String userNo, String amount, String numType) {
        // numType goes under the plain type key; the amount is the caller's string, unscaled.
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.goldCmd);
            object.put(http.ProtocolManager.requestTypeParam, "goldExchange");
            object.put(http.ProtocolManager.userNoParam, userNo);
            object.put(http.ProtocolManager.amountParam, amount);
            object.put(http.ProtocolManager.typeParam, numType);
            // Uses the same four-argument post2 overload as placeBet.
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString(), "", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 签到领金币
     */
    public String signToGold(String userNo, String id) {
        // The sign-in id goes under the alternate id key.
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.goldCmd);
            object.put(http.ProtocolManager.requestTypeParam, "signToGold");
            object.put(http.ProtocolManager.userNoParam, userNo);
            object.put(http.ProtocolManager.idAltParam, id);
            // Type is fixed to "24" for every sign-in request.
            object.put(http.ProtocolManager.typeParam, "24");

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 查询签到
     */
    public String querySelectSign(String userNo) {
        // Gold command with the capitalised request type "SelectSign" and the user number only.
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.goldCmd);
            object.put(http.ProtocolManager.requestTypeParam, "SelectSign");
            object.put(http.ProtocolManager.userNoParam, userNo);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 订单详情
     */
    public String queryOrderDetail(String betId, boolean isGold, boolean isFreePwd) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            // The bet id is put before the branch, so all three variants carry it under the
            // alternate id key.
            object.put(http.ProtocolManager.idAltParam, betId);
            // isGold is tested first, so when both flags are true the gold order detail is
            // requested and isFreePwd is ignored; free-password details use the free-present
            // command.
            if (isGold) {
                object.put(http.ProtocolManager.commandParam, http.RequestCommands.orderCmd);
                object.put(http.ProtocolManager.requestTypeParam, "goldOrderDetail");
            } else if (isFreePwd) {
                object.put(http.ProtocolManager.commandParam, http.RequestCommands.freePresentCmd);
                object.put(http.ProtocolManager.requestTypeParam, "betDetail");
            } else {
                object.put(http.ProtocolManager.commandParam, http.RequestCommands.orderCmd);
                object.put(http.ProtocolManager.requestTypeParam, "orderDetail");
            }

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Order command with any request type; the id goes under the alternate id key.
     */
    public String queryOrderInfo(String id, String requestType) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.idAltParam, id);
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.orderCmd);
            object.put(http.ProtocolManager.requestTypeParam, requestType);

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Like queryOrderInfo, but the id is sent under the order-id key instead of the alternate id
     * key.
     */
    public String queryOrderSummary(String orderId, String requestType) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.orderIdParam, orderId);
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.orderCmd);
            object.put(http.ProtocolManager.requestTypeParam, requestType);

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 大厅
     */
    public String queryHallList(String pageIndex, String maxResult, String lotNo, String orderBy, String orderDir) {
        // Paging, lottery, sort field and sort direction are passed through untouched; no default
        // ordering is applied here.
        String info = "";
        try {

            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.hallCmd);
            object.put(http.ProtocolManager.requestTypeParam, "hallList");
            object.put(http.ProtocolManager.pageIndexParam, pageIndex);
            object.put(http.ProtocolManager.maxResultParam, maxResult);
            object.put(http.ProtocolManager.lotNoParam, lotNo);
            object.put(http.ProtocolManager.orderByParam, orderBy);
            object.put(http.ProtocolManager.orderDirParam, orderDir);

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Hall command with type "detail"; queryNoticeDetail also sends "detail" under the notice
     * command, so the command is what separates them.
     */
    public String queryBetDetail(String id, String userNo) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.hallCmd);
            object.put(http.ProtocolManager.requestTypeParam, "detail");
            object.put(http.ProtocolManager.idAltParam, id);
            object.put(http.ProtocolManager.userNoParam, userNo);

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Bet command with type "betCase"; the amount is sent as the caller's string, without the
     * factor of 100 applied in placeBet.
     */
    public String queryBetCase(String userNo, String id, String amount) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.betCmd);
            object.put(http.ProtocolManager.requestTypeParam, "betCase");
            object.put(http.ProtocolManager.userNoParam, userNo);
            object.put(http.ProtocolManager.idAltParam, id);
            object.put(http.ProtocolManager.amountParam, amount);

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Query-lot command; the gold flag picks "goldBuyList" or "buyList", and the id goes under the
     * alternate id key.
     */
    public String queryBuyListGold(String id, String pageIndex, String maxResult, boolean isLotteryGold) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.queryLotCmd);
            if (isLotteryGold) {
                object.put(http.ProtocolManager.requestTypeParam, "goldBuyList");
            } else {
                object.put(http.ProtocolManager.requestTypeParam, "buyList");
            }
            object.put(http.ProtocolManager.idAltParam, id);
            object.put(http.ProtocolManager.pageIndexParam, pageIndex);
            object.put(http.ProtocolManager.maxResultParam, maxResult);

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 即时比分
     */
    public String queryImmediateScore(String command, String date, String type) {
        // Caller-chosen command with type "immediateScore" on lotServerUrlB; queryScoreWithKind
        // and queryScoreByCode send the same type to the main server under fixed commands.
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, command);
            object.put(http.ProtocolManager.requestTypeParam, "immediateScore");
            object.put(http.ProtocolManager.dateParam, date);
            object.put(http.ProtocolManager.typeParam, type);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlB, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;

    }

    /**
     * Coupons command of type "availableList" with lottery, amount, user, bet code and track flag;
     * placeBet and placeBetAtShop send a coupon id under couponsIdParam.
     */
    public String queryAvailableList(String lotNo, String amount, String userNo, String fendaRia, String isTrack) {
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.couponsCmd);
            object.put(http.ProtocolManager.requestTypeParam, "availableList");
            object.put(http.ProtocolManager.lotNoParam, lotNo);
            object.put(http.ProtocolManager.amountParam, amount);
            object.put(http.ProtocolManager.userNoParam, userNo);
            object.put(http.ProtocolManager.fendaRiaParam, fendaRia);
            object.put(http.ProtocolManager.isTrackParam, isTrack);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;

    }

    /**
     * GET to jcDataUrlB + "/scoreList?" with the lottery id, a period value and the platform
     * string.
     */
    public String fetchScoreList(String lottId, String expect, boolean isZucai) {
        String info = "";
        try {
            StringBuffer strb = new StringBuffer();
            strb.append(com.briderel.constants.AppConfig.jcDataUrlB + "/scoreList?");
            // isZucai picks the period key: true gives "&zclc=", false "&expect="; expect is
            // URL-decoded first, so "a%2Bb" is appended as "a+b".
            String expectKey = isZucai ? "&zclc=" : "&expect=";
            strb.append("lottid=" + lottId).append(expectKey + URLDecoder.decode(expect, "UTF-8"))
                    .append("&" + ConstantsInterface.getPlatformParamsString());
            // ensureUserNo runs after the URL is built and does not change it; it only fills
            // AppConfig.currentUserNo before the GET goes out.
            ensureUserNo();
            info = network.HttpClient.get2(strb.toString(), false, false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 批量查询指定事件集合比分接口
     */
    public String fetchYcScoreList(String s, String event) {
        // GET to jcDataUrlB + "/ycScoreListByEvents?" followed directly by event and the platform
        // string.
        String info = "";
        JSONObject object = new JSONObject();
        try {
            StringBuffer strb = new StringBuffer();
            // event is appended straight after the "?", so it must already be a complete
            // name=value fragment for the query to be well formed.
            strb.append(com.briderel.constants.AppConfig.jcDataUrlB + "/ycScoreListByEvents?").append(event)
                    .append("&" + ConstantsInterface.getPlatformParamsString());
            ensureUserNo();
            info = network.HttpClient.get2(strb.toString(), false, false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Event lookup with caller-chosen command and type "immediateScoreDetail" on lotServerUrlB.
     */
    public String queryImmediateScoreDetail(String command, String event, String lotNo) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, command);
            object.put(http.ProtocolManager.requestTypeParam, "immediateScoreDetail");
            object.put(http.ProtocolManager.eventParam, event);
            // lotNo is optional here, as in queryTechnicCount, queryExpectLineup, queryWithKind
            // and queryClasliEventsOptional; the event id is always sent.
            if (!TextUtils.isEmpty(lotNo)) {
                object.put(http.ProtocolManager.lotNoParam, lotNo);
            }
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlB, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 数据统计
     */
    public String queryTechnicCount(String command, String event, String lotNo) {
        // Same shape as queryImmediateScoreDetail with type "technicCount".
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, command);
            object.put(http.ProtocolManager.requestTypeParam, "technicCount");
            object.put(http.ProtocolManager.eventParam, event);
            if (!TextUtils.isEmpty(lotNo)) {
                object.put(http.ProtocolManager.lotNoParam, lotNo);
            }
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlB, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Same shape as queryImmediateScoreDetail with type "expectLineup".
     */
    public String queryExpectLineup(String command, String event, String lotNo) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, command);
            object.put(http.ProtocolManager.requestTypeParam, "expectLineup");
            object.put(http.ProtocolManager.eventParam, event);
            if (!TextUtils.isEmpty(lotNo)) {
                object.put(http.ProtocolManager.lotNoParam, lotNo);
            }
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlB, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Match command with type "immediateScore" on the main server; kind goes under the plain type
     * key.
     */
    public String queryScoreWithKind(String lotNo, String batchCode, String kind) {
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.matchCmd);
            object.put(http.ProtocolManager.requestTypeParam, "immediateScore");
            object.put(http.ProtocolManager.lotNoParam, lotNo);
            object.put(http.ProtocolManager.batchCodeParam, batchCode);
            object.put(http.ProtocolManager.typeParam, kind);

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * Batch-score command with type "immediateScore", batch code and kind, without a lottery
     * number.
     */
    public String queryScoreByCode(String batchCode, String kind) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.batchScoreCmd);
            object.put(http.ProtocolManager.requestTypeParam, "immediateScore");
            object.put(http.ProtocolManager.batchCodeParam, batchCode);
            object.put(http.ProtocolManager.typeParam, kind);

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * 获取奖期
     */
    public String queryIssueList(String lotNo) {
        // Match command with type "issueList" for one lottery number.
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.matchCmd);
            object.put(http.ProtocolManager.requestTypeParam, "issueList");
            object.put(http.ProtocolManager.lotNoParam, lotNo);

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;

    }

    /**
     * 赔率轮询
     */
    public String queryClasliEvents(String event) {
        String info = "";
        // Unlike most methods, the common parameters are fetched outside the try and only
        // JSONException is caught, so any runtime exception from getPublicParams or post2 reaches
        // the caller.
        JSONObject object = ConstantsInterface.getInstance().getPublicParams();
        try {
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.oddsCmd);
            object.put(http.ProtocolManager.requestTypeParam, "clasliByEvents");
            object.put(http.ProtocolManager.eventParam, event);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Uses jcDataUrlC, not jcDataUrlB like the other score GETs, with "events=" and the platform
     * string.
     */
    public String fetchOrderMatchLive(String event) {
        String info = "";
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(com.briderel.constants.AppConfig.jcDataUrlC).append("/getOrderMatchLive?").append("events=")
                    .append(event).append("&" + ConstantsInterface.getPlatformParamsString());
            ensureUserNo();
            info = network.HttpClient.get2(sb.toString(), false, false, 20);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;

    }

    /**
     * 批量赔率轮询接口
     */
    public String queryClasliEventsOptional(String event, String lotNo, String command) {
        String info = "";
        // Same catch scope as queryClasliEvents, but the command is the caller's, lotNo is
        // optional and the post goes to lotServerUrlB.
        JSONObject object = ConstantsInterface.getInstance().getPublicParams();
        try {
            object.put(http.ProtocolManager.commandParam, command);
            object.put(http.ProtocolManager.requestTypeParam, "clasliByEvents");
            object.put(http.ProtocolManager.eventParam, event);
            if (!TextUtils.isEmpty(lotNo)) {
                object.put(http.ProtocolManager.lotNoParam, lotNo);
            }
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlB, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Query-lot command; the gold flag picks "goldBuyDetail" or "buyDetail", and the id goes under
     * the alternate id key.
     */
    public String queryBuyDetail(String id, boolean isLotteryGold) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.queryLotCmd);
            if (isLotteryGold) {
                object.put(http.ProtocolManager.requestTypeParam, "goldBuyDetail");
            } else {
                object.put(http.ProtocolManager.requestTypeParam, "buyDetail");
            }
            object.put(http.ProtocolManager.idAltParam, id);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 活动中心
     */
    public String queryActivityList() {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.activityCmd);
            object.put(http.ProtocolManager.requestTypeParam, "activityList");
            // The user number comes from the "userno" preference rather than a parameter; when
            // none is stored "" is sent, without the "lastuserNo" fallback the config queries use.
            String userno = rwSharedPreferences.getString2("addInfo", "userno", "");
            object.put(http.ProtocolManager.userNoParam, userno);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlB, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 活动详情
     */
    public String queryActivityById(String id) {
        // Activity command with type "activityById"; the id goes under the alternate id key.
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.activityCmd);
            object.put(http.ProtocolManager.requestTypeParam, "activityById");
            object.put(http.ProtocolManager.idAltParam, id);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlB, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * 最新公告
     */
    public String queryLatestNotice() {
        // Notice command with type "noticeNew" and no further fields beyond the common parameters.
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.noticeCmd);
            object.put(http.ProtocolManager.requestTypeParam, "noticeNew");
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlB, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 公告列表
     */
    public String queryNoticeList(String lotNo, String pageIndex, String maxResult) {
        // Notice list for one lottery, paged by pageIndex and maxResult, on lotServerUrlB.
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.noticeCmd);
            object.put(http.ProtocolManager.requestTypeParam, "noticeList");
            object.put(http.ProtocolManager.lotNoParam, lotNo);
            object.put(http.ProtocolManager.pageIndexParam, pageIndex);
            object.put(http.ProtocolManager.maxResultParam, maxResult);

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlB, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 公告详情
     */
    public String queryNoticeDetail(String lotNo, String batchCode) {
        // Notice command with type "detail" for one lottery and batch code.
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.noticeCmd);
            object.put(http.ProtocolManager.requestTypeParam, "detail");
            object.put(http.ProtocolManager.lotNoParam, lotNo);
            object.put(http.ProtocolManager.batchCodeParam, batchCode);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlB, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 通过token登录
     */
    public String loginByToken(String userNo, String accessToken) {
        // Unlike login, this leaves the stored access token and clientId untouched and sends the
        // token the caller passes with the user number.
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.loginCmd);
            object.put(http.ProtocolManager.requestTypeParam, "loginByTokenNew");
            object.put(http.ProtocolManager.userNoParam, userNo);
            object.put(http.ProtocolManager.accessTokenParam, accessToken);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Activity command with caller-chosen type and paging only.
     */
    public String queryActivityAction(String pageIndex, String maxResult, String requestType) {
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.activityCmd);
            object.put(http.ProtocolManager.requestTypeParam, requestType);
            object.put(http.ProtocolManager.pageIndexParam, pageIndex);
            object.put(http.ProtocolManager.maxResultParam, maxResult);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlB, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Activity command with caller-chosen type and an id under the alternate id key.
     */
    public String queryActivityBy(String id, String requestType) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.activityCmd);
            object.put(http.ProtocolManager.requestTypeParam, requestType);
            object.put(http.ProtocolManager.idAltParam, id);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlB, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Activity command with type "playSkillList", filtered by lottery and paged.
     */
    public String queryPlaySkillList(String lotNo, String pageIndex, String maxResult) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.activityCmd);
            object.put(http.ProtocolManager.requestTypeParam, "playSkillList");
            object.put(http.ProtocolManager.lotNoParam, lotNo);
            object.put(http.ProtocolManager.pageIndexParam, pageIndex);
            object.put(http.ProtocolManager.maxResultParam, maxResult);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlB, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * Activity command with type "playSkillById"; the id goes under the alternate id key.
     */
    public String queryPlaySkillById(String id) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.activityCmd);
            object.put(http.ProtocolManager.requestTypeParam, "playSkillById");
            object.put(http.ProtocolManager.idAltParam, id);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlB, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public String fetchAlConfig() {
        String info = "";
        try {
            StringBuffer strb = new StringBuffer();
            strb.append(com.briderel.constants.AppConfig.leagueListTopUrl);
            String str = ConstantsInterface.getPlatformParamsString();
            // The platform string is the whole query, so the URL is leagueListTopUrl + "?" + that
            // string.
            strb.append("?").append(str);
            info = network.HttpClient.get2(strb.toString(), false, false, 20);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public String fetchAmParameter(String type) {
        String info = "";
        try {
            StringBuffer strb = new StringBuffer();
            strb.append(com.briderel.constants.AppConfig.mBaseUrl);
            JSONObject object = ConstantsInterface.getBaseParams();
            String userno = rwSharedPreferences.getString2("addInfo", "userno", "");
            // Falls back to "lastuserNo" when "userno" is empty, so the last known user is sent
            // when no current one is stored; with neither stored, "" is sent.
            userno = TextUtils.isEmpty(userno) ? rwSharedPreferences.getString2("addInfo", "lastuserNo", "")
                    : userno;
            object.put(http.ProtocolManager.userNoParam, userno);
            object.put(http.ProtocolManager.typeParam, type);
            // The base parameters with user number and type go into the query as the JSON text of
            // a single "parameter" value.
            strb.append("?parameter=").append(object.toString());
            info = network.HttpClient.get2(strb.toString(), false, false, 20);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Same user-number fallback as fetchAmParameter, sent as the parameter value to dcBaseUrl
     * without a type.
     */
    public String fetchAnData() {
        String info = "";
        try {
            StringBuffer strb = new StringBuffer();
            strb.append(com.briderel.constants.AppConfig.dcBaseUrl);
            JSONObject object = ConstantsInterface.getBaseParams();
            String userno = rwSharedPreferences.getString2("addInfo", "userno", "");
            userno = TextUtils.isEmpty(userno) ? rwSharedPreferences.getString2("addInfo", "lastuserNo", "")
                    : userno;
            object.put(http.ProtocolManager.userNoParam, userno);
            strb.append("?parameter=").append(object.toString());
            info = network.HttpClient.get2(strb.toString(), false, false, 20);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public String fetchYData(String userNo) {
        String info = "";

        try {
            StringBuffer strb = new StringBuffer();
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.userNoParam, userNo);
            // Uses the full public params with the given user number as the parameter value; the
            // trailing "callback=" is left empty.
            strb.append(com.briderel.constants.AppConfig.dcBaseUrlB).append("?parameter=").append(object.toString())
                    .append("&callback=");
            info = network.HttpClient.get2(strb.toString(), false, false, 20);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public String fetchZData() {
        String info = "";
        try {
            StringBuffer strb = new StringBuffer();
            strb.append(com.briderel.constants.AppConfig.androidConfigUrl);
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            // Adds platform "android" to the public params and applies the same "userno" then
            // "lastuserNo" fallback before the GET to androidConfigUrl.
            object.put(http.ProtocolManager.platformParam, "android");
            String userno = rwSharedPreferences.getString2("addInfo", "userno", "");
            userno = TextUtils.isEmpty(userno) ? rwSharedPreferences.getString2("addInfo", "lastuserNo", "")
                    : userno;
            object.put(http.ProtocolManager.userNoParam, userno);
            strb.append("?parameter=").append(object.toString());
            info = network.HttpClient.get2(strb.toString(), false, false, 20);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;

    }

    /**
     * 应用排序/营销接口
     */
    public String querySortAndMarketing() {

        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.homeConfigCmd);
            object.put(http.ProtocolManager.requestTypeParam, "sortAndMarketing");
            // This fixed comma-separated support list appears in querySortAndMarketing,
            // queryLotTypeSort and queryLotTypeSortGold; a change must be made in all three.
            object.put("support",
                    "jczq,jclq,jzdg,2007,1001,2001,2802,2801,4002,1002,4001,2002,2004,2003,1003,1008,2006,1009,1804,1805,2009,1007,coupon,bjdc,11x5,2803,2804,1010,1011,k3,kl10,gyj,5006,1012,1013,1014,ssc,1806,1807,2806,2805,1015,1016");
            String userno = rwSharedPreferences.getString2("addInfo", "userno", "");
            userno = TextUtils.isEmpty(userno) ? rwSharedPreferences.getString2("addInfo", "lastuserNo", "")
                    : userno;
            object.put(http.ProtocolManager.userNoParam, userno);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlC, object.toString());
        } catch (Exception e) {
            e.printStackTrace();

        }

        return info;
    }

    /**
     * 彩种排序接口
     */
    public String queryLotTypeSort() {
        // Config command with type "lotTypeSort" on lotServerUrlC, sending the shared support list
        // and the fallback user number.
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.configCmd);
            object.put(http.ProtocolManager.requestTypeParam, "lotTypeSort");
            object.put("support",
                    "jczq,jclq,jzdg,2007,1001,2001,2802,2801,4002,1002,4001,2002,2004,2003,1003,1008,2006,1009,1804,1805,2009,1007,coupon,bjdc,11x5,2803,2804,1010,1011,k3,kl10,gyj,5006,1012,1013,1014,ssc,1806,1807,2806,2805,1015,1016");

            String userno = rwSharedPreferences.getString2("addInfo", "userno", "");
            userno = TextUtils.isEmpty(userno) ? rwSharedPreferences.getString2("addInfo", "lastuserNo", "")
                    : userno;
            object.put(http.ProtocolManager.userNoParam, userno);

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlC, object.toString());
        } catch (Exception e) {
            e.printStackTrace();

        }

        return info;

    }

    /**
     * Home-config command with type "homeIconConfig" and the fallback user number, without the
     * support list.
     */
    public String queryHomeIconConfig() {

        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.homeConfigCmd);
            object.put(http.ProtocolManager.requestTypeParam, "homeIconConfig");
            String userno = rwSharedPreferences.getString2("addInfo", "userno", "");
            userno = TextUtils.isEmpty(userno) ? rwSharedPreferences.getString2("addInfo", "lastuserNo", "")
                    : userno;
            object.put(http.ProtocolManager.userNoParam, userno);

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlC, object.toString());
        } catch (Exception e) {
            e.printStackTrace();

        }

        return info;
    }

    /**
     * 彩种排序接口(金币)
     */
    public String queryLotTypeSortGold() {
        // Gold variant of queryLotTypeSort: same support list and user fallback with type
        // "lotTypeSortGold".
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.configCmd);
            object.put(http.ProtocolManager.requestTypeParam, "lotTypeSortGold");
            object.put("support",
                    "jczq,jclq,jzdg,2007,1001,2001,2802,2801,4002,1002,4001,2002,2004,2003,1003,1008,2006,1009,1804,1805,2009,1007,coupon,bjdc,11x5,2803,2804,1010,1011,k3,kl10,gyj,5006,1012,1013,1014,ssc,1806,1807,2806,2805,1015,1016");

            String userno = rwSharedPreferences.getString2("addInfo", "userno", "");
            userno = TextUtils.isEmpty(userno) ? rwSharedPreferences.getString2("addInfo", "lastuserNo", "")
                    : userno;
            object.put(http.ProtocolManager.userNoParam, userno);

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlC, object.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    public String queryUserLastInfo() {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            // Reads only "lastuserNo", never the current "userno", and posts it to lastUserInfoUrl
            // without command or type keys.
            String lastUserNo = rwSharedPreferences.getString2("addInfo", "lastuserNo", "");
            object.put(http.ProtocolManager.userNoParam, lastUserNo);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lastUserInfoUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();

        }
        return info;

    }

    /**
     * 投注站列表
     */
    public String queryBetShopList(String pageIndex, String maxResult) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.betShopCmd);
            object.put(http.ProtocolManager.requestTypeParam, "betShopList");
            // The user number comes from "userno" only, with no fallback; paging is set by the
            // caller.
            String userno = rwSharedPreferences.getString2("addInfo", "userno", "");
            object.put(http.ProtocolManager.userNoParam, userno);
            object.put(http.ProtocolManager.pageIndexParam, pageIndex);
            object.put(http.ProtocolManager.maxResultParam, maxResult);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();

        }

        return info;

    }

    /**
     * 发起合买
     */
    public String submitJoinBet(BetAndGiftPojo betAndGiftPojo) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.betCmd);
            object.put(http.ProtocolManager.requestTypeParam, "startCase");
            object.put(http.ProtocolManager.userNoParam, betAndGiftPojo.getUserno());
            object.put(http.ProtocolManager.lotNoParam, betAndGiftPojo.getLotno());
            object.put(http.ProtocolManager.batchCodeParam, betAndGiftPojo.getBatchcode());
            object.put(http.ProtocolManager.fendaRiaParam, betAndGiftPojo.getBet_code());
            object.put(http.ProtocolManager.multipleParam, betAndGiftPojo.getLotmulti());
            object.put(http.ProtocolManager.amountParam, betAndGiftPojo.getAmount());
            // amt is sent scaled by 100 under both the amt and one-amount keys, so an amt of 2
            // sends 200 twice; placeBet instead fills amtParam from getOneBeiMoney().
            object.put(http.ProtocolManager.amtParam, betAndGiftPojo.getAmt() * 100);
            object.put(http.ProtocolManager.oneAmountParam, betAndGiftPojo.getAmt() * 100);
            // Safe, buy and minimum amounts and the commission ratio pass through from the pojo
            // without scaling.
            object.put(http.ProtocolManager.safeAmtParam, betAndGiftPojo.getSafeAmt());
            object.put(http.ProtocolManager.buyAmtParam, betAndGiftPojo.getBuyAmt());
            object.put(http.ProtocolManager.minAmtParam, betAndGiftPojo.getMinAmt());
            object.put(http.ProtocolManager.commisionRatioParam, betAndGiftPojo.getCommisionRation());
            object.put(http.ProtocolManager.visibilityParam, betAndGiftPojo.getVisibility());

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();

        }

        return info;

    }

    /**
     * 错误日志上传
     */
    public String uploadErrorInfo(Context context, ErrorInfoCollectBean collectBean) {
        String info = "";
        try {
            // The error details go into a fastjson object that becomes the raw request body, while
            // the command fields travel in a separate org.json object.
            com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
            params.put("requestHeader", collectBean.getRequestHeader());
            params.put("responseHeader", collectBean.getResponseHeader());
            params.put("url", collectBean.getUrl());
            params.put("body", collectBean.getBody());
            params.put("type", collectBean.getType());
            params.put("errorInfo", collectBean.getErrorInfo());
            // Network type comes from NetworkUtils with the caller's Context, and the OS release
            // string from Build.VERSION.RELEASE.
            params.put("networkType", NetworkUtils.getNetworkType(context));
            params.put("system", Build.VERSION.RELEASE);

            // Runs before AppConfig.currentUserNo is read below, so a blank value is filled from
            // preferences first.
            ensureUserNo();
            org.json.JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, "log");
            object.put(http.ProtocolManager.requestTypeParam, "upload");
            object.put(http.ProtocolManager.userNoParam, com.briderel.constants.AppConfig.currentUserNo);
            // postRaw sends both strings to errorLogUrl, not lotServerUrl.
            info = network.HttpClient.postRaw(com.briderel.constants.AppConfig.errorLogUrl, object.toString(), params.toString());
        } catch (Exception e) {
            e.printStackTrace();

        }

        return info;
    }

    /**
     * Notice command with type "latest" for one lottery on lotServerUrlB.
     */
    public String queryLatest(String lotNo) {
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.noticeCmd);
            object.put(http.ProtocolManager.requestTypeParam, "latest");
            object.put(http.ProtocolManager.lotNoParam, lotNo);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlB, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public String queryMissValue(String userNo, String keys) {
        String info = "";
        try {
            StringBuffer strb = new StringBuffer();
            // missValueUrl is joined directly to the endpoint name, with no slash added between
            // them.
            strb.append(com.briderel.constants.AppConfig.missValueUrl);
            // 多个key以分号分隔时走批量接口
            if (keys != null && keys.contains(";")) {
                // The userNo argument is what fills the lotno query value in both branches.
                strb.append("getMissValueByKeys?lotno=");
                strb.append(userNo);
                strb.append("&");
                strb.append("keys=");

            } else {
                strb.append("getMissValue?lotno=");
                strb.append(userNo);
                strb.append("&");
                strb.append("key=");
            }
            // keys is appended unchanged, so "a;b" gives getMissValueByKeys?lotno=...&keys=a;b;
            // null keys takes the single branch and appends the text "null".
            strb.append(keys).append("&" + ConstantsInterface.getPlatformParamsString());
            info = network.HttpClient.get2(strb.toString(), false, false, 20);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * GET to missValueUrl + "getLatestList?" with lotno, count and key appended as given, then the
     * platform string.
     */
    public String queryLatestList(String lotNo, String key, String count) {
        String info = "";
        try {
            StringBuffer strb = new StringBuffer();
            strb.append(com.briderel.constants.AppConfig.missValueUrl).append("getLatestList?lotno=").append(lotNo)
                    .append("&").append("count=").append(count).append("&").append("key=").append(key)
                    .append("&" + ConstantsInterface.getPlatformParamsString());
            info = network.HttpClient.get2(strb.toString(), false, false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public String queryRaceList(String lotID, String recordName, String gmtTime) {
        String info = "";
        try {
            StringBuffer strb = new StringBuffer();
            // No separator is added between lotID and "raceType=", so whatever path and "?" the
            // URL needs must come from raceDataUrl and lotID.
            strb.append(com.briderel.constants.AppConfig.raceDataUrl).append(lotID).append("raceType=")
                    .append(recordName).append("&type=").append(gmtTime)
                    .append("&" + ConstantsInterface.getPlatformParamsString());
            ensureUserNo();
            // Sent through postEmpty rather than get2.
            info = network.HttpClient.postEmpty(strb.toString(), false, true, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * Caller-chosen command and type with the event id and an optional lottery number on
     * lotServerUrlB.
     */
    public String queryWithKind(String event, String command, String requestType, String lotNo) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, command);
            object.put(http.ProtocolManager.requestTypeParam, requestType);
            object.put(http.ProtocolManager.eventParam, event);
            if (!TextUtils.isEmpty(lotNo)) {
                object.put(http.ProtocolManager.lotNoParam, lotNo);
            }
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlB, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * The id goes under the literal "id" key, not the alternate id constant the order calls use.
     */
    public String queryById(String commandType, String requestType, String id) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, commandType);
            object.put(http.ProtocolManager.requestTypeParam, requestType);
            object.put("id", id);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlB, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Like queryById with an added literal "flag" key.
     */
    public String fetchJcOuYa(String commandType, String requestType, String id, String curFlag) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, commandType);
            object.put(http.ProtocolManager.requestTypeParam, requestType);
            object.put("id", id);
            object.put("flag", curFlag);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlB, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Posted to the main lotServerUrl, unlike the other event lookups on lotServerUrlB, and the
     * event uses the literal "event" key.
     */
    public String queryByEvent(String command, String requestType, String event) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, command);
            object.put(http.ProtocolManager.requestTypeParam, requestType);
            object.put("event", event);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Like fetchJcOuYa with an extra literal "cid" key.
     */
    public String fetchJcOuYaIndexed(String commandType, String requestType, String id, String cid, String flag) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, commandType);
            object.put(http.ProtocolManager.requestTypeParam, requestType);
            object.put("cid", cid);
            object.put("id", id);
            object.put("flag", flag);

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlB, object.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public String queryLeagueMatches(String command, String type, String cid, String id, String flag, String name, String key) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, command);
            object.put(http.ProtocolManager.requestTypeParam, type);
            // Every filter is optional and renamed on the wire: cid becomes leagueId, id seasonId,
            // flag type, name kind and key groupName; null or empty ones are omitted.
            if (!TextUtils.isEmpty(cid)) {
                object.put("leagueId", cid);
            }
            if (!TextUtils.isEmpty(id)) {
                object.put("seasonId", id);
            }
            if (!TextUtils.isEmpty(flag)) {
                object.put("type", flag);
            }
            if (!TextUtils.isEmpty(name)) {
                object.put("kind", name);
            }
            if (!TextUtils.isEmpty(key)) {
                object.put("groupName", key);
            }
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlB, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Here lottery number, type and event are all put unconditionally under the constant keys,
     * posted to lotServerUrlB.
     */
    public String fetchJcOuYaDb(String command, String requestType, String lotNo, String event, String type) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, command);
            object.put(http.ProtocolManager.requestTypeParam, requestType);
            object.put(http.ProtocolManager.lotNoParam, lotNo);
            object.put(http.ProtocolManager.typeParam, type);
            object.put(http.ProtocolManager.eventParam, event);

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlB, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public String queryResult(String lotNo, String phase, String lotteryType) {
        String info = "";
        try {
            ensureUserNo();
            StringBuffer strb = new StringBuffer();
            // Path is raceDataUrl + lotteryType + "/result?"; the phase argument is sent as
            // "date=", whereas queryResultByPhase sends "phase=".
            strb.append(com.briderel.constants.AppConfig.raceDataUrl).append(lotteryType).append("/result?")
                    .append("lotNo=").append(lotNo).append("&date=").append(phase)
                    .append("&" + ConstantsInterface.getPlatformParamsString());
            info = network.HttpClient.get2(strb.toString(), false, true, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public String queryResultNew(String lotNo, String group, String lotteryType) {
        String info = "";
        try {
            ensureUserNo();
            StringBuffer strb = new StringBuffer();
            strb.append(com.briderel.constants.AppConfig.raceDataUrl);
            strb.append(lotteryType);
            strb.append("/resultNew?");
            strb.append("lotNo=");
            strb.append(lotNo);
            // Phase-based lotteries take group as "&phase=", all others as "&date=", so a
            // phase-based lotNo with group G yields .../resultNew?lotNo=...&phase=G.
            if(LotteryTypeUtil.isPhaseBasedLottery(lotNo)) {
                strb.append("&phase=");
            }else {
                strb.append("&date=");
            }
            strb.append(group).append("&" + ConstantsInterface.getPlatformParamsString());
            info = network.HttpClient.get2(strb.toString(), false, true, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 查看赛果
     * @param lotNo  彩种
     * @param date  奖期
     * @param lotteryType
     * @return
     */
    public String queryMatchResult(String lotNo, String date, String matchId, String lotteryType) {
        String info = "";
        try {
            ensureUserNo();
            StringBuffer strb = new StringBuffer();
            strb.append(com.briderel.constants.AppConfig.raceDataUrl);
            strb.append(lotteryType);
            // Lottery "5001" sends phase and match number separately plus lotteryType=5001; every
            // other lottery sends one matchNum formed by concatenation.
            if("5001".equals(lotNo)) {
                strb.append("/matchResult?");
                strb.append("phase=");
                strb.append(date);
                strb.append("&matchNum=");
                strb.append(matchId);
                strb.append("&lotteryType=");
                strb.append("5001");
            }else {
                strb.append("/matchResult?");
                strb.append("matchNum=");
                // date and matchId are joined without a separator, so "abc" and "001" give
                // matchNum=abc001.
                strb.append(date + matchId);
            }
            strb.append("&" + ConstantsInterface.getPlatformParamsString());
            info = network.HttpClient.get2(strb.toString(), false, true, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Fixed "jczq" path segment with the match number; no lottery number is part of this URL.
     */
    public String queryJczq(String matchId) {
        String info = "";
        try {
            ensureUserNo();
            StringBuffer strb = new StringBuffer();
            strb.append(com.briderel.constants.AppConfig.raceDataUrl);
            strb.append("jczq");
            strb.append("/query?");
            strb.append("matchNum=");
            strb.append(matchId).append("&" + ConstantsInterface.getPlatformParamsString());
            info = network.HttpClient.get2(strb.toString(), false, true, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Same /result path as queryResult, but the value goes under "phase=" instead of "date=".
     */
    public String queryResultByPhase(String lotNo, String lotteryType, String phase) {
        String info = "";

        try {
            ensureUserNo();
            StringBuffer strb = new StringBuffer();
            strb.append(com.briderel.constants.AppConfig.raceDataUrl).append(lotteryType).append("/result?")
                    .append("lotNo=").append(lotNo).append("&phase=").append(phase)
                    .append("&" + ConstantsInterface.getPlatformParamsString());
            info = network.HttpClient.get2(strb.toString(), false, true, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 获取双色球追号套餐信息
     */
    public String queryMySsq(String userNo) {
        // Gold command with type "mySsq"; reactivateMySsq and betMySsq share this command.
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.goldCmd);
            object.put(http.ProtocolManager.requestTypeParam, "mySsq");
            object.put(http.ProtocolManager.userNoParam, userNo);

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;

    }

    public String reactivateMySsq(String userNo, String lotNo) {
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.goldCmd);
            object.put(http.ProtocolManager.requestTypeParam, "mySsqReactivation");
            object.put(http.ProtocolManager.userNoParam, userNo);
            // Type is fixed at "1" while the lottery number comes from the caller.
            object.put(http.ProtocolManager.typeParam, "1");
            object.put(http.ProtocolManager.lotNoParam, lotNo);

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;

    }

    /**
     * 双色球追号套餐方案投注
     */
    public String betMySsq(String userNo, String pageIndex, String maxResult, String dateType) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.goldCmd);
            object.put(http.ProtocolManager.requestTypeParam, "mySsqBet");
            object.put(http.ProtocolManager.userNoParam, userNo);
            object.put(http.ProtocolManager.pageIndexParam, pageIndex);
            object.put(http.ProtocolManager.maxResultParam, maxResult);
            object.put(http.ProtocolManager.dateTypeParam, dateType);
            // Lottery number is fixed at "1001", the value placeBet checks before choosing its
            // mySsqToBet branch.
            object.put(http.ProtocolManager.lotNoParam, "1001");

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;

    }

    /**
     * Batch-code command with type "zuCai" for one lottery number.
     */
    public String queryZuCai(String lotNo) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.batchCodeCmd);
            object.put(http.ProtocolManager.requestTypeParam, "zuCai");
            object.put(http.ProtocolManager.lotNoParam, lotNo);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * 获取对阵
     */
    public String queryZcAgainst(String lotNo, String phase) {
        // GET to raceDataUrl + "zc/against?" with lotNo and phase.
        String info = "";
        try {
            StringBuffer strb = new StringBuffer();
            strb.append(com.briderel.constants.AppConfig.raceDataUrl).append("zc").append("/against?").append("lotNo=")
                    .append(lotNo).append("&phase=").append(phase).append("&" + ConstantsInterface.getPlatformParamsString());
            ensureUserNo();
            info = network.HttpClient.get2(strb.toString(), false, true, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * Batch-code command with caller-chosen type and lottery number.
     */
    public String queryAction(String requestType, String lotNo) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.batchCodeCmd);
            object.put(http.ProtocolManager.requestTypeParam, requestType);
            object.put(http.ProtocolManager.lotNoParam, lotNo);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;

    }

    /**
     * 北单对阵数据
     */
    public String queryBjdcAgainst(String lotNo, String phase, String otherLotNo, String preNo) {
        // Same URL shape as queryZcAgainst with the "bjdc" path segment and lotNo and phase in the
        // query.
        String info = "";
        try {
            StringBuffer strb = new StringBuffer();
            strb.append(com.briderel.constants.AppConfig.raceDataUrl).append("bjdc").append("/against?").append("lotNo=")
                    .append(lotNo).append("&phase=").append(phase).append("&" + ConstantsInterface.getPlatformParamsString());
            ensureUserNo();
            info = network.HttpClient.get2(strb.toString(), false, true, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * Same URL shape as queryZcAgainst with the "gyj" path segment.
     */
    public String queryGyjAgainst(String lotNo, String phase) {
        String info = "";
        try {
            StringBuffer strb = new StringBuffer();
            strb.append(com.briderel.constants.AppConfig.raceDataUrl).append("gyj").append("/against?").append("lotNo=")
                    .append(lotNo).append("&phase=").append(phase).append("&" + ConstantsInterface.getPlatformParamsString());
            ensureUserNo();
            info = network.HttpClient.get2(strb.toString(), false, true, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * showDialog fills "lotteryType=" and recommendId fills "phase=", and the request goes out
     * through postEmpty instead of get2.
     */
    public String queryGyjAll(String showDialog, String recommendId) {
        String info = "";
        try {
            StringBuffer strb = new StringBuffer();
            strb.append(com.briderel.constants.AppConfig.raceDataUrl).append("gyj").append("/getAll?").append("lotteryType=")
                    .append(showDialog).append("&phase=").append(recommendId).append("&" + ConstantsInterface.getPlatformParamsString());
            ensureUserNo();
            info = network.HttpClient.postEmpty(strb.toString(), false, true, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * Layout command with type "layout" and the caller's sign on lotServerUrlC.
     */
    public String queryLayout(String sign) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.layoutCmd);
            object.put(http.ProtocolManager.signParam, sign);
            object.put(http.ProtocolManager.requestTypeParam, "layout");
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlC, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * GET to typeListUrl with "?type=" set to the argument, then the platform string.
     */
    public String queryByType(String commandType) {
        String info = "";

        try {
            StringBuffer sb = new StringBuffer();
            sb.append(com.briderel.constants.AppConfig.typeListUrl).append("?type=").append(commandType)
                    .append("&" + ConstantsInterface.getPlatformParamsString());
            info = network.HttpClient.get2(sb.toString(), false, true, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    public String queryPagedList(String userNo) {
        String info = "";
        try {
            StringBuffer sb = new StringBuffer();
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            sb.append(com.briderel.constants.AppConfig.pagedListUrl).append("?parameter=");
            object.put(http.ProtocolManager.userNoParam, userNo);
            // Start "0" and size "20" are fixed, so this always asks for the first 20 entries.
            object.put("start", "0");
            object.put("size", "20");
            sb.append(object.toString()).append("&callback=");
            info = network.HttpClient.get2(sb.toString(), false, true, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * Merge command with type "merge" and the user number.
     */
    public String queryMerge(String userNo) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.mergeCmd);
            object.put(http.ProtocolManager.requestTypeParam, "merge");
            object.put(http.ProtocolManager.userNoParam, userNo);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Config command with type "valuesById" and no id, on lotServerUrlC.
     */
    public String queryValuesById() {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.configCmd);
            object.put(http.ProtocolManager.requestTypeParam, "valuesById");

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlC, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 根据id获取值
     */
    public String queryValueById(String id) {
        // queryHotLine reaches the same "valueById" type with the literal "config" command and a
        // literal "id" key instead of the alternate id constant.
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.configCmd);
            object.put(http.ProtocolManager.requestTypeParam, "valueById");
            object.put(http.ProtocolManager.idAltParam, id);

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlC, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Prize-status command with type "staticStatus", user number and state "0".
     */
    public String queryStaticStatus(String userNo) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.prizeStatusCmd);
            object.put(http.ProtocolManager.requestTypeParam, "staticStatus");
            object.put(http.ProtocolManager.userNoParam, userNo);
            object.put(http.ProtocolManager.stateParam, "0");
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;

    }

    /**
     * Prize-status command with type "close" and the user number.
     */
    public String closeStatus(String userNo) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.prizeStatusCmd);
            object.put(http.ProtocolManager.requestTypeParam, "close");
            object.put(http.ProtocolManager.userNoParam, userNo);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;

    }

    /**
     * Literal "prizeAdd" command with type "userCenter" on the main server.
     */
    public String queryPrizeUser(String userno) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, "prizeAdd");
            object.put(http.ProtocolManager.requestTypeParam, "userCenter");
            object.put(http.ProtocolManager.userNoParam, userno);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;

    }

    public String addPrize(String userno, String money, String lotnoName) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, "prizeAdd");
            object.put(http.ProtocolManager.requestTypeParam, "add");
            object.put(http.ProtocolManager.userNoParam, userno);
            // money is sent under "amt" and lotnoName under "amount"; the literal keys do not
            // follow the parameter names.
            object.put("amt", money);
            object.put("amount", lotnoName);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    public String queryPrizeDetail(String userNo, String pageIndex, String maxResult) {
        String info = "";
        try {
            org.json.JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, "prizeAdd");
            object.put(http.ProtocolManager.requestTypeParam, "detail");
            object.put(http.ProtocolManager.userNoParam, userNo);
            // Paging uses literal "pageIndex" and "maxResult" keys here rather than the paging
            // constants.
            object.put("pageIndex", pageIndex);
            object.put("maxResult", maxResult);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public String queryWithParameter(String userNo, String page) {
        String info = "";
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(com.briderel.constants.AppConfig.parameterQueryUrl).append("?parameter=");
            org.json.JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.userNoParam, userNo);
            object.put(http.ProtocolManager.pageIndexParam, page);
            // The public params with user number and page index are appended as the parameter
            // value.
            info = network.HttpClient.get2(sb.append(object.toString()).toString(), false, true, 5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;

    }

    public String queryByRequestTypeWithUser(String requestType) {
        String info = "";
        try {

            org.json.JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.configCmd);
            object.put(http.ProtocolManager.requestTypeParam, requestType);
            // Always sends "lastuserNo" as the user number, without trying "userno" first.
            String ucode = rwSharedPreferences.getString2("addInfo", "lastuserNo", "");
            object.put(http.ProtocolManager.userNoParam, ucode);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlC, object.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Config command with caller-chosen type and no user number, on lotServerUrlC.
     */
    public String queryByRequestType(String requestType) {
        String info = "";
        try {

            org.json.JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.configCmd);
            object.put(http.ProtocolManager.requestTypeParam, requestType);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlC, object.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * GET to rankUrl + "query?userno=" + userno with the platform string.
     */
    public String queryUrlWithParameter(String userno) {
        String info = "";

        try {
            info = network.HttpClient.get2(
                    new StringBuffer().append(AppConfig.rankUrl).append("query?").append("userno=").append(userno)
                            .append("&" + ConstantsInterface.getPlatformParamsString()).toString(),
                    false, true, 0);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }

        return info;
    }

    /**
     * GET to rankUrl + "lotnoRank?lotno=" + lotno with the platform string.
     */
    public String queryLotnoRank(String lotno) {
        String info = "";

        try {
            info = network.HttpClient.get2(
                    new StringBuffer().append(AppConfig.rankUrl).append("lotnoRank?").append("lotno=").append(lotno)
                            .append("&" + ConstantsInterface.getPlatformParamsString()).toString(),
                    false, true, 0);
        } catch (Exception e) {
            e.printStackTrace();

        }

        return info;
    }

    /**
     * 获取消息推送
     */
    public String getPushMessages(String userNo) {
        // Literal "push" command with type "get" and the user number on lotServerUrlB.
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();

            object.put(http.ProtocolManager.commandParam, "push");
            object.put(http.ProtocolManager.requestTypeParam, "get");
            object.put(http.ProtocolManager.userNoParam, userNo);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlB, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;

    }

    /**
     * 改变push设置
     */
    public String changePushBatch(String userNo, String batchCode) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, "push");
            object.put(http.ProtocolManager.userNoParam, userNo);
            object.put(http.ProtocolManager.requestTypeParam, "changeBatch");
            // batchCode is sent under the literal "info" key.
            object.put("info", batchCode);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlB, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 客服热线
     */
    public String queryHotLine() {
        // Literal "config" command and "valueById" type with id "hotLine", on lotServerUrlC.
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, "config");
            object.put(http.ProtocolManager.requestTypeParam, "valueById");
            object.put("id", "hotLine");
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlC, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Nothing is inserted between xidUrl and "xid=", so the base URL must already end where that
     * query value can follow.
     */
    public String queryXid(String season) {
        String info = "";

        try {
            info = network.HttpClient.get2(new StringBuffer().append(com.briderel.constants.AppConfig.xidUrl).append("xid=")
                    .append(season).append("&" + ConstantsInterface.getPlatformParamsString()).toString(), false, true, 5);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * Like queryXid on xidTsUrl with an added "ts=" value.
     */
    public String queryXidWithTs(String season, String ts) {
        String info = "";

        try {
            info = network.HttpClient.get2(new StringBuffer().append(com.briderel.constants.AppConfig.xidTsUrl).append("xid=").append(season)
                    .append("&ts=").append(ts).append("&" + ConstantsInterface.getPlatformParamsString()).toString(), false, true, 5);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * operation picks the request type; evaluation goes unhashed under the encrypted-password key
     * and orderId under the literal "amount" key.
     */
    public String transferPassword(String userNo, String evaluation, String orderId, String operation) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, "password");
            object.put(http.ProtocolManager.requestTypeParam, operation);

            object.put(http.ProtocolManager.userNoParam, userNo);
            object.put(http.ProtocolManager.encPasswordParam, evaluation);
            object.put("amount", orderId);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();

        }
        return info;
    }

    /**
     * Literal "password" command with fixed type "freePwdAmt2" and the user number.
     */
    public String getFreeSettings(String userNo) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();

            object.put(http.ProtocolManager.commandParam, "password");
            object.put(http.ProtocolManager.requestTypeParam, "freePwdAmt2");
            object.put(http.ProtocolManager.userNoParam, userNo);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Literal "message" command with type "alertMsgListNew" on lotServerUrlB.
     */
    public String queryAlertMessages(String userNo) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, "message");
            object.put(http.ProtocolManager.requestTypeParam, "alertMsgListNew");
            object.put(http.ProtocolManager.userNoParam, userNo);

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlB, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 告警消息更新为已读
     */
    public String markAlertRead(String id) {
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();

            object.put(http.ProtocolManager.commandParam, "message");
            object.put(http.ProtocolManager.requestTypeParam, "updateAlertMsg2Read");

            // The user number comes from "userno" only; the message id uses the literal "id" key.
            String userno = rwSharedPreferences.getString2("addInfo", "userno", "");
            object.put(http.ProtocolManager.userNoParam, userno);
            object.put("id", id);

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrlB, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * Literal "config" command with type "customPhone"; userid is sent under the user-number key.
     */
    public String queryCustomPhone(String userid) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, "config");
            object.put(http.ProtocolManager.requestTypeParam, "customPhone");
            object.put(http.ProtocolManager.userNoParam, userid);
            info = network.HttpClient.post2(AppConfig.lotServerUrlC, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    private void ensureUserNo() {
        try {
            // Fills AppConfig.currentUserNo only when it is null or empty, never overwriting a set
            // value; with no stored "userno" it becomes "", and any error, such as a missing
            // store, is caught so callers carry on.
            if (TextUtils.isEmpty(AppConfig.currentUserNo)) {
                AppConfig.currentUserNo = rwSharedPreferences.getString2("addInfo", "userno", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String sendPushLog(Context ctx, String userNo, String content, String type) {
        String info = "";

        try {
            // Static, so the injected fields are not available; the common parameters are built
            // from the caller's Context through getPublicParamsFromPrefs instead.
            JSONObject object = http.ProtocolManager.getPublicParamsFromPrefs(ctx);
            object.put(http.ProtocolManager.commandParam, "push");
            object.put(http.ProtocolManager.requestTypeParam, "log");
            object.put(http.ProtocolManager.typeParam, type);
            object.put(http.ProtocolManager.contentParam, content);
            object.put(http.ProtocolManager.userNoParam, userNo);
            info = network.HttpClient.post2(AppConfig.lotServerUrlB, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * GET to jcDataUrlB + "/clasli?lottid=...&event=..." plus the platform string; the score and
     * odds GETs below follow this shape with different paths.
     */
    public String queryZqAnalysis(String cid, String crlevTag) {
        String info = "";
        JSONObject object = new JSONObject();
        try {
            StringBuffer strb = new StringBuffer();
            strb.append(AppConfig.jcDataUrlB + "/clasli?").append("lottid=" + cid).append("&").append("event=" + crlevTag)
                    .append("&" + ConstantsInterface.getPlatformParamsString());
            ensureUserNo();
            info = network.HttpClient.get2(strb.toString(), false, false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Same shape as queryZqAnalysis with the "/scoreLive" path.
     */
    public String fetchLiveData(String lottId, String sid) {
        String info = "";
        JSONObject object = new JSONObject();
        try {
            StringBuffer strb = new StringBuffer();
            strb.append(AppConfig.jcDataUrlB + "/scoreLive?").append("lottid=" + lottId).append("&").append("event=" + sid)
                    .append("&" + ConstantsInterface.getPlatformParamsString());
            ensureUserNo();
            info = network.HttpClient.get2(strb.toString(), false, false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Same shape as queryZqAnalysis with the "/league" path.
     */
    public String fetchAnalysis(String lottedId, String eid) {
        String info = "";
        try {
            StringBuffer strb = new StringBuffer();
            strb.append(AppConfig.jcDataUrlB + "/league?").append("lottid=" + lottedId).append("&").append("event=" + eid)
                    .append("&" + ConstantsInterface.getPlatformParamsString());
            ensureUserNo();
            info = network.HttpClient.get2(strb.toString(), false, false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Same shape as queryZqAnalysis with the "/odds" path.
     */
    public String fetchStats(String lottId, String event) {
        String info = "";
        JSONObject object = new JSONObject();
        try {
            StringBuffer strb = new StringBuffer();
            strb.append(AppConfig.jcDataUrlB + "/odds?").append("lottid=" + lottId).append("&").append("event=" + event)
                    .append("&" + ConstantsInterface.getPlatformParamsString());
            ensureUserNo();
            info = network.HttpClient.get2(strb.toString(), false, false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Same shape as queryZqAnalysis with the "/handicap" path.
     */
    public String fetchTrend(String lottId, String sid) {
        String info = "";
        JSONObject object = new JSONObject();
        try {
            StringBuffer strb = new StringBuffer();
            strb.append(AppConfig.jcDataUrlB + "/handicap?").append("lottid=" + lottId).append("&").append("event=" + sid)
                    .append("&" + ConstantsInterface.getPlatformParamsString());
            ensureUserNo();
            info = network.HttpClient.get2(strb.toString(), false, false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Same shape as queryZqAnalysis with the "/betfair" path.
     */
    public String fetchSchedule(String lottId, String sid) {
        String info = "";
        try {
            StringBuffer strb = new StringBuffer();
            strb.append(AppConfig.jcDataUrlB + "/betfair?").append("lottid=" + lottId).append("&").append("event=" + sid)
                    .append("&" + ConstantsInterface.getPlatformParamsString());
            ensureUserNo();
            info = network.HttpClient.get2(strb.toString(), false, false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Same shape as queryZqAnalysis with the "/betfairRanking" path.
     */
    public String fetchRanking(String lottId, String sid) {
        String info = "";
        JSONObject object = new JSONObject();
        try {
            StringBuffer strb = new StringBuffer();
            strb.append(AppConfig.jcDataUrlB + "/betfairRanking?").append("lottid=" + lottId).append("&").append("event=" + sid)
                    .append("&" + ConstantsInterface.getPlatformParamsString());
            ensureUserNo();
            info = network.HttpClient.get2(strb.toString(), false, false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public String fetchIndexedOdds(String lotteryId, String eventId, String type, String cid, String flag) {
        String info = "";
        try {
            StringBuffer strb = new StringBuffer();
            // Flag "0" picks oddsDetail, "1" handicapDetail and "2" sizeDetail; any other flag
            // appends no base, so the string starts directly with "lottid=".
            if ("0".equals(flag)) {
                strb.append(AppConfig.jcDataUrlB + "/oddsDetail?");
            } else if ("1".equals(flag)) {
                strb.append(AppConfig.jcDataUrlB + "/handicapDetail?");
            } else if ("2".equals(flag)) {
                strb.append(AppConfig.jcDataUrlB + "/sizeDetail?");
            }
            // type and cid follow lottid and event as extra query values.
            strb.append("lottid=" + lotteryId).append("&").append("event=" + eventId).append("&").append("type=" + type)
                    .append("&").append("cid=" + cid).append("&" + ConstantsInterface.getPlatformParamsString());
            ensureUserNo();
            info = network.HttpClient.get2(strb.toString(), false, false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * The type argument fills "matchId="; matchAnalysisUrl is joined directly to "getAnalysis".
     */
    public String queryAnalysis(String type) {
        String info = "";
        try {
            StringBuffer strb = new StringBuffer();
            strb.append(AppConfig.matchAnalysisUrl).append("getAnalysis").append("?matchId=").append(type)
                    .append("&" + ConstantsInterface.getPlatformParamsString());
            info = network.HttpClient.get2(strb.toString(), false, false, 5);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * GET to matchAnalysisUrl + "getStandings?matchId=" with the platform string.
     */
    public String queryStandings(String id) {
        String info = "";

        try {
            StringBuffer strb = new StringBuffer();
            strb.append(AppConfig.matchAnalysisUrl).append("getStandings").append("?matchId=").append(id)
                    .append("&" + ConstantsInterface.getPlatformParamsString());
            info = network.HttpClient.get2(strb.toString(), false, false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    public String querySystemParameter() {
        String info = "";
        try {
            StringBuffer strb = new StringBuffer();
            JSONObject object = ConstantsInterface.getBaseParams();
            // Only the base parameters, with no user number, are sent as the parameter value.
            strb.append(AppConfig.recommendServerUrl + "/getSyetemParameter?parameter=");
            strb.append(object.toString());
            info = network.HttpClient.get2(strb.toString(), false, false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * GET to matchAnalysisUrl + "getRankingList?matchId=" with the platform string.
     */
    public String queryRankingList(String id) {
        String info = "";

        try {
            StringBuffer strb = new StringBuffer();
            strb.append(AppConfig.matchAnalysisUrl).append("getRankingList").append("?matchId=").append(id)
                    .append("&" + ConstantsInterface.getPlatformParamsString());
            info = network.HttpClient.get2(strb.toString(), false, false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * GET to matchAnalysisUrl + "getOddsStartEnd?matchId=" with the platform string.
     */
    public String queryOuOdds(String id) {
        String info = "";
        try {
            StringBuffer strb = new StringBuffer();
            strb.append(AppConfig.matchAnalysisUrl).append("getOddsStartEnd").append("?matchId=").append(id)
                    .append("&" + ConstantsInterface.getPlatformParamsString());
            info = network.HttpClient.get2(strb.toString(), false, false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * GET to matchAnalysisUrl + "getdxStartEnd?matchId=" with the platform string.
     */
    public String queryDxStartEnd(String id) {
        String info = "";
        try {
            StringBuffer strb = new StringBuffer();
            strb.append(AppConfig.matchAnalysisUrl).append("getdxStartEnd").append("?matchId=").append(id)
                    .append("&" + ConstantsInterface.getPlatformParamsString());
            info = network.HttpClient.get2(strb.toString(), false, false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public String addJiandanOrder(String userno, String lotno, String schemFendaRia, String followTimes, String totalStakes,
            String oneBeiStakes, String allYield, String againTdl, String betType) {
        String info = "";

        // getBaseParams runs before the try, so an exception there reaches the caller instead of
        // producing "".
        org.json.JSONObject object = ConstantsInterface.getBaseParams();

        try {

            // Literal keys rename several arguments: schemFendaRia becomes fendaRia, followTimes
            // multiple, allYield expectPrizeAmt, againTdl orderId and betType lottType.
            object.put("userNo", userno);
            object.put("lotNo", lotno);
            object.put("fendaRia", schemFendaRia);
            object.put("multiple", followTimes);
            object.put("amount", totalStakes);
            object.put("amt", oneBeiStakes);
            object.put("expectPrizeAmt", allYield);
            object.put("orderId", againTdl);
            // type "1" and source "main" are fixed for every order sent by this method.
            object.put("type", "1");
            object.put("source", "main");
            object.put("lottType", betType);

            StringBuffer strb = new StringBuffer();
            // Form body is "parameter=<json>&callback=" with an empty callback, posted by
            // HttpUtils.postForm to recommendServerUrl + "/addJiandanV2".
            strb.append("parameter=").append(object.toString()).append("&").append("callback=").append("");
            ensureUserNo();
            info = HttpUtils.postForm(com.briderel.constants.AppConfig.recommendServerUrl +"/addJiandanV2",
                    strb.toString(), false);
        } catch (Exception e) {

            e.printStackTrace();

        }

        return info;
    }

    /**
     * 更新推荐原因
     */
    public String updateRecommendReason(String userNo, int show, String id, String recommendReason) {
        String info = "";

        // As in addJiandanOrder, the base parameters are fetched before the try.
        org.json.JSONObject object = ConstantsInterface.getBaseParams();

        try {

            object.put("userNo", userNo);
            // show is an int, so org.json stores a number, not a string, under showDialog.
            object.put("showDialog", show);
            object.put("recommendId", id);
            object.put("recommendReason", recommendReason);

            StringBuffer strb = new StringBuffer();
            strb.append("parameter=").append(object.toString()).append("&").append("callback=").append("");
            ensureUserNo();
            // Uses recommendBaseUrl plus "jiandan/updateRecommendReson", a different base from the
            // recommendServerUrl that addJiandanOrder uses.
            info = HttpUtils.postForm(com.briderel.constants.AppConfig.recommendBaseUrl
                    + "jiandan/updateRecommendReson", strb.toString(), false);
        } catch (Exception e) {

            e.printStackTrace();

        }
        return info;
    }

    /**
     * 购买跟单记录
     */
    public String addCopyRecord(String userNo, String orderMoney, String orderId, String lottType, String fendaRia,
            String recommendLotteryId) {
        org.json.JSONObject object = ConstantsInterface.getBaseParams();
        String info = "";
        try {
            object.put("userNo", userNo);
            object.put("orderMoney", orderMoney);
            object.put("orderId", orderId);
            object.put("lottType", lottType);
            object.put("fendaRia", fendaRia);
            object.put("recommendLotteryId", recommendLotteryId);

            StringBuffer strb = new StringBuffer();
            strb.append("parameter=").append(object.toString()).append("&").append("callback=").append("");
            ensureUserNo();
            info = HttpUtils.postForm(com.briderel.constants.AppConfig.recommendServerUrl +"/addCopyRecCountAndMoney",
                    strb.toString(), false);

            // The raw response is logged under the tag "TGA" before it is returned.
            LogUtils.logInvocation("TGA", "result = " + info);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public String queryByUserNo(String userNo) {
        String info = "";
        org.json.JSONObject object = ConstantsInterface.getBaseParams();
        try {
            object.put("userNo", userNo);

            StringBuffer strb = new StringBuffer();
            // GET to recommendUserUrl + "queryByUserNo" with the JSON as the parameter value and
            // an empty callback.
            strb.append(com.briderel.constants.AppConfig.recommendUserUrl + "queryByUserNo").append("?").append("parameter=").append(object.toString())
                    .append("&").append("callback=").append("");

            ensureUserNo();

            info = network.HttpClient.get2(strb.toString(), false, false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public String refuseOrReceive(String userNo, String flag, Context ct) {
        String info = "";
        org.json.JSONObject object = ConstantsInterface.getBaseParams();
        // The channel code is read from the Context before the try, so an exception there is not
        // caught by this method.
        int channel = http.ProtocolManager.getChannelCode(ct);
        try {
            object.put("userNo", userNo);
            object.put("flag", flag);
            // Adding "" turns the int channel into a string, so channel 5 is sent as "5".
            object.put("channel", channel + "");

            StringBuffer strb = new StringBuffer();
            strb.append("parameter=").append(object.toString()).append("&").append("callback=").append("");
            ensureUserNo();
            info = HttpUtils
                    .postForm(com.briderel.constants.AppConfig.recommendUserUrl + "refuseOrReceive", strb.toString(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * GET to matchAnalysisUrl + "getRfStartEnd?matchId=" with the platform string.
     */
    public String queryRfStartEnd(String id) {
        String info = "";
        try {
            StringBuffer strb = new StringBuffer();
            strb.append(AppConfig.matchAnalysisUrl).append("getRfStartEnd").append("?matchId=").append(id)
                    .append("&" + ConstantsInterface.getPlatformParamsString());
            info = network.HttpClient.get2(strb.toString(), false, false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 检查昵称是否重复
     */
    public String checkAlias(String alias) {
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();

            object.put(http.ProtocolManager.commandParam, http.RequestCommands.userInfoCmd);
            object.put(http.ProtocolManager.requestTypeParam, "checkAlias");
            // The alias is sent under the user-number key; no separate nickname key is used.
            object.put(http.ProtocolManager.userNoParam, alias);

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;

    }

    public String queryUserBetTypeFromUrl(String commandType, String userNo) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getBaseParams();
            object.put(http.ProtocolManager.commandParam, commandType);
            object.put(http.ProtocolManager.userNoParam, userNo);
            StringBuffer strb = new StringBuffer();
            strb.append(com.briderel.constants.AppConfig.userBetTypeUrl);
            strb.append("?parameter=");
            strb.append(object);

            // The full URL is logged under "tag" before the GET; appending the JSONObject uses its
            // toString().
            com.briderel.util.LogUtils.logInvocation("tag", "url" + strb);
            info = network.HttpClient.get2(strb.toString(), false, false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * hotcomp names the endpoint path; type fills "matchId=" and id fills "bid=".
     */
    public String queryMatchByBid(String id, String type, String hotcomp) {
        String info = "";
        try {
            StringBuffer strb = new StringBuffer();
            strb.append(AppConfig.matchAnalysisUrl).append(hotcomp).append("?matchId=").append(type).append("&bid=").append(id)
                    .append("&" + ConstantsInterface.getPlatformParamsString());
            info = network.HttpClient.get2(strb.toString(), false, false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Register command with type "validateCode" and only the common parameters.
     */
    public String requestValidateCode() {
        String info = "";

        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();

            object.put(http.ProtocolManager.commandParam, http.RequestCommands.registerCmd);
            object.put(http.ProtocolManager.requestTypeParam, "validateCode");
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;

    }

    public String queryVersion(String uno, Context context) {
        String result = "";
        org.json.JSONObject object = ConstantsInterface.getBaseParams();
        // channel comes from the Context before the try, while appVersion, imei, productName and
        // platformName are read from AppConfig statics; channel is sent through String.valueOf.
        int channel = ProtocolManager.getChannelCode(context);
        try {
            object.put("version", AppConfig.appVersion);
            object.put("userNo", uno);
            object.put("imei", AppConfig.imei);
            object.put("channel", String.valueOf(channel));
            object.put("productName", AppConfig.productName);
            object.put("platform", AppConfig.platformName);

            StringBuffer strb = new StringBuffer();
            // versionCheckUrl must already end where "parameter=" can follow, since nothing is
            // inserted between them.
            strb.append(AppConfig.versionCheckUrl).append("parameter=").append(object.toString());
            ensureUserNo();
            result = network.HttpClient.get2(strb.toString(), false, false, 0);

        } catch (Exception e) {

            e.printStackTrace();
        }
        return result;
    }

    public String uploadData(String data, String userNo, Context context) {
        String info = "";
        org.json.JSONObject object = ConstantsInterface.getBaseParams();
        try {

            object.put("userNo", userNo);
            object.put("imei", AppConfig.imei);
            object.put("productName", AppConfig.productName);
            // data is put as a JSON string value inside the parameter, which is sent by GET to
            // dataUploadUrl.
            object.put("data", data);

            StringBuffer strb = new StringBuffer();
            strb.append(AppConfig.dataUploadUrl).append("parameter=").append(object.toString());
            ensureUserNo();
            info = network.HttpClient.get2(strb.toString(), false, false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 删除订单
     */
    public String deleteOrder(String userNo, String orderId) {

        // Order command with type "deleteOrder"; the order id goes under the order-id key.
        String info = "";

        try {

            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.orderCmd);
            object.put(http.ProtocolManager.requestTypeParam, "deleteOrder");
            object.put(http.ProtocolManager.userNoParam, userNo);
            object.put(http.ProtocolManager.orderIdParam, orderId);

            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        }

        catch (Exception e) {

            e.printStackTrace();

        }

        return info;
    }

    public String queryLotTypeUrl(String lotno, String lotId) {

        String info = "";
        try {

            StringBuffer strb = new StringBuffer();
            // Platform params come first here, followed by lotType, a fixed "v=2" and t set to
            // lotId.
            strb.append(AppConfig.lotTypeUrl).append("?" + ConstantsInterface.getPlatformParamsString())
                    .append("&lotType=" + lotno).append("&v=2").append("&t=" + lotId);
            ensureUserNo();
            // Sent with postEmpty, so all values travel in the URL.
            info = network.HttpClient.postEmpty(strb.toString(), false, true, 0);
        } catch (Exception e) {

            e.printStackTrace();

        }
        return info;
    }

    public String queryMatchInfo(String userno, String record) {
        String info = "";
        org.json.JSONObject object = ConstantsInterface.getBaseParams();
        try {
            object.put("userNo", userno);
            object.put("matchInfo", record);

            StringBuffer strb = new StringBuffer();
            // The base parameters with userNo and matchInfo are the parameter value, sent with
            // postEmpty.
            strb.append(AppConfig.matchInfoUrl).append("parameter=").append(object.toString()).append("");

            ensureUserNo();

            info = network.HttpClient.postEmpty(strb.toString(), false, true, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    public String queryByMatchNum(String season) {
        String info = "";

        try {
            StringBuffer strb = new StringBuffer();
            // matchNum, then the platform string, then a fixed "v=2", sent with postEmpty.
            strb.append(AppConfig.matchNumUrl).append("?matchNum=" + season).append("&" + ConstantsInterface.getPlatformParamsString())
                    .append("&v=2");

            ensureUserNo();
            info = network.HttpClient.postEmpty(strb.toString(), false, true, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * Returns "" without making any request.
     */
    public String getEmptyString() {
        return "";
    }

    public String queryMatchInfoWithCallback(String userno, String record) {
        String info = "";
        // Starts from an empty org.json object instead of base params, so the JSON holds only
        // userNo and matchInfo; platform params follow as separate query values.
        org.json.JSONObject object = new org.json.JSONObject();
        try {
            StringBuffer stb = new StringBuffer();
            stb.append(AppConfig.matchInfoCallbackUrl);
            object.put("userNo", userno);
            object.put("matchInfo", record);

            stb.append("parameter=").append(object.toString()).append("&").append("callback=").append("").append("&" + ConstantsInterface.getPlatformParamsString());

            ensureUserNo();

            info = network.HttpClient.postEmpty(stb.toString(), false, true, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * 检查当前手机号是否注册过
     */
    public String checkRegister(String phoneNum) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, "temporaryActivities");
            object.put(http.ProtocolManager.requestTypeParam, "checkRegister");
            // The phone number travels under the user-number key, with the literal
            // "temporaryActivities" command that signGiveGold also uses.
            object.put(http.ProtocolManager.userNoParam, phoneNum);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Same literal command as checkRegister, with type "signGiveGold" and the amount as given.
     */
    public String signGiveGold(String userno, String amount) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, "temporaryActivities");
            object.put(http.ProtocolManager.requestTypeParam, "signGiveGold");
            object.put(http.ProtocolManager.userNoParam, userno);
            object.put(http.ProtocolManager.amountParam, amount);
            info = network.HttpClient.post2(com.briderel.constants.AppConfig.lotServerUrl, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 查询评价
     */
    public String queryValuate(String orderId) {
        String info = "";
        try {
            StringBuffer strb = new StringBuffer();
            // clientId is fixed at "yc"; orderId and the platform string complete the query.
            strb.append(AppConfig.valuateBaseUrl).append("deal/valuate/query?").append("orderId=").append(orderId).append("&clientId=yc")
                    .append("&" + ConstantsInterface.getPlatformParamsString());
            info = network.HttpClient.get2(strb.toString(), false, false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Activity command with caller-chosen type and no other fields, on lotServerUrlB.
     */
    public String queryByAction(String type) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.activityCmd);
            object.put(http.ProtocolManager.requestTypeParam, type);

            info = network.HttpClient.post2(AppConfig.lotServerUrlB, object.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public String queryAnalyse(String lotno, String lotId, String phase) {
        String info = "";
        try {
            StringBuffer strb = new StringBuffer();
            // lotno fills "lott=", lotId fills "stage=" and phase fills "num=".
            strb.append(AppConfig.analyseUrl).append("analyse").append("?").append("lott=").append(lotno).append("&stage=")
                    .append(lotId).append("&num=").append(phase).append("&" + ConstantsInterface.getPlatformParamsString());
            ensureUserNo();
            info = network.HttpClient.get2(strb.toString(), false, true, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Base params with userNo and productName as the parameter value, sent with postEmpty to
     * productInfoUrl.
     */
    public String queryProductInfo(String fetchUno, String productName) {
        String info = "";
        org.json.JSONObject object = ConstantsInterface.getBaseParams();
        try {
            object.put("userNo", fetchUno);
            object.put("productName", productName);

            StringBuffer strb = new StringBuffer();
            strb.append(AppConfig.productInfoUrl).append("parameter=").append(object.toString()).append("");

            ensureUserNo();

            info = network.HttpClient.postEmpty(strb.toString(), false, true, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    public String queryAmusementList(String userNo, String type) {
        String info = "";
        try {
            JSONObject object = ConstantsInterface.getInstance().getPublicParams();
            object.put(http.ProtocolManager.commandParam, http.RequestCommands.activityCmd);
            object.put(http.ProtocolManager.requestTypeParam, "amusementList");
            object.put(http.ProtocolManager.userNoParam, userNo);
            // type uses the literal "type" key next to the command and request-type constants.
            object.put("type", type);
            info = network.HttpClient.post2(AppConfig.lotServerUrlB, object.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

}
