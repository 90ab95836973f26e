/*
 * Loads the arena channel list and keeps DynamicFunctionManager and a saved copy in step.
 * fetchFunctions hands a FetchFunctionsTask to execute. That task calls queryAmusementList and
 * passes the parsed bean back to handleFunctionResult only when channelId is "5".
 * handleFunctionResult then uses the error code to choose where the channels come from.
 */
package com.briderel.controller.service;

import android.content.Context;
import android.text.TextUtils;

import com.google.inject.Inject;
import com.briderel.contansts.DynamicFunctionManager;
import com.briderel.model.ReturnBean;
import com.briderel.model.recommend.RecommendChannelBean;
import com.briderel.util.FileUtil;
import com.briderel.util.JsonUtils;

import java.util.List;

import http.LotteryApi;

/** 获取竞技场功能 Service */
public class ArenaFunctionService extends BaseDataService {

    @Inject
    LotteryApi httpCommonInterface;
    @Inject
    DynamicFunctionManager dynamicFunctionManager;
    @Inject
    Context mContext;
    private final String channelType = "5";

    /** 加载竞技场功能列表 */
    public void fetchFunctions(String userNo, String channelId) {
        execute(new FetchFunctionsTask(this, userNo, channelId));
    }

    /** 处理功能列表请求结果 */
    void handleFunctionResult(ReturnBean returnBean) {
        // "1001" clears the channels and replaces the saved copy with an empty string.
        if ("1001".equals(returnBean.getErrorCode())) {
            dynamicFunctionManager.setChannels(null);
            FileUtil.saveString(mContext, "", "arena_function_data");
        } else if ("0000".equals(returnBean.getErrorCode()) && !TextUtils.isEmpty(returnBean.getResult())) {
            List<RecommendChannelBean> channels = JsonUtils.parseArray(returnBean.getResult(), RecommendChannelBean.class);
            dynamicFunctionManager.setChannels(channels);
            FileUtil.saveString(mContext, returnBean.getResult(), "arena_function_data");
        } else {
            // Any other outcome, such as another code or "0000" with an empty result, reuses the
            // list that the success branch saved under the same key.
            List<RecommendChannelBean> channels = dynamicFunctionManager.loadChannels(mContext, "arena_function_data");
            dynamicFunctionManager.setChannels(channels);
        }
    }

}
