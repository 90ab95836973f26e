/*
 * Refreshes the cached news-category list from the version query. On success it either overwrites
 * the cache with the server list, or, when a cache exists and the sort preference is on, merges
 * the server list into the user's cached order. On failure it writes only when no cache exists,
 * using a bundled asset. Everything ends in the file cache_name_lottery_news. No listener is told
 * of success; only exceptions reach listeners via notifyNetworkError.
 */
package com.briderel.controller.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briderel.model.NewsCategoryBean;
import com.briderel.util.FileUtil;
import com.briderel.util.StringUtils;

import java.util.List;

/**
 * 彩票新闻分类刷新任务。
 *
 * 以本地缓存为基准，逐条比对后台数据的目录 ID：
 *    - 后台隐藏（showFlag=0）→ 删除
 *    - 后台标记 move=1 → 删除
 *    - 后台 ID 还在 → 覆盖本地标题/URL/move/type
 *    - 后台没有该 ID → 本地删除
 * 后台新增的目录追加到末尾。
 */
class NewsCategoryRefreshTask implements Runnable {
    /** 外部类引用 */
    final SharedPrefsService owner;
    final String userNo;

    NewsCategoryRefreshTask(SharedPrefsService owner, String userNo) {
        this.owner = owner;
        this.userNo = userNo;
    }

    @Override
    public void run() {
        try {
            // This preference decides whether the user's cached order is kept. Without it, the
            // server order replaces the cache outright.
            boolean lotteryNewsShowAllFlag = owner.rwSharedPreferences.getBoolean("addInfo", "lottery_news_is_sort", false);

            String resultCache = FileUtil.readCache(owner.mContext, "cache_name_lottery_news");
            String resultJson = owner.httpCommonInterfance.queryVersion(userNo, owner.mContext);
            JSONObject resultObject = JSON.parseObject(resultJson);

            if (resultObject.containsKey("errorCode") && "0000".equals(resultObject.getString("errorCode"))) {
                String result = resultObject.getString("data");
                if (StringUtils.isNotEmpty(resultCache) && lotteryNewsShowAllFlag) {
                    /** 以本地缓存为基准，后台数据为对比源 */
                    List<NewsCategoryBean> tempList = JSON.parseArray(resultCache, NewsCategoryBean.class);
                    List<NewsCategoryBean> showFlagList = JSON.parseArray(result, NewsCategoryBean.class);
                    if (tempList != null && showFlagList != null) {
                        /** 倒序遍历本地目录，防止删除时索引错乱 */
                        for (int i = tempList.size() - 1; i >= 0; i--) {
                            boolean matched = false;
                            for (int j = showFlagList.size() - 1; j >= 0; j--) {
                                // Each cached entry needs a non-null category id, or equals
                                // throws. The catch then skips the cache write entirely.
                                if (tempList.get(i).getCategoryId().equals(showFlagList.get(j).getCategoryId())) {
                                    matched = true;
                                    // Worked example: cache [A,B,C] against server [B shown, A
                                    // with showFlag 0, D]. C has no match and is dropped. B is
                                    // updated and removed from the server list. A is removed from
                                    // both lists. That leaves [B], then D is appended, giving
                                    // [B,D].
                                    if (showFlagList.get(j).getShowFlag() == 0) {
                                        // 后台隐藏 → 删除本地，移除后台对应项防重复 add
                                        tempList.remove(i);
                                        showFlagList.remove(j);
                                    } else if (showFlagList.get(j).getMove() == 1) {
                                        // 后台标记 move=1 → 删除本地
                                        tempList.remove(i);
                                    } else {
                                        // 后台还在 → 覆盖本地数据
                                        tempList.get(i).setTitle(showFlagList.get(j).getTitle());
                                        tempList.get(i).setUrl(showFlagList.get(j).getUrl());
                                        // move is copied only when it is not 1, because entries
                                        // with move 1 are handled by the branch above.
                                        tempList.get(i).setMove(showFlagList.get(j).getMove());
                                        tempList.get(i).setType(showFlagList.get(j).getType());
                                        // 移除后台已处理项，防止与剩余 add 重复
                                        showFlagList.remove(j);
                                    }
                                    // Ends the inner scan as soon as one server entry matches.
                                    // This also keeps j from being used after
                                    // showFlagList.remove(j).
                                    break;
                                }
                            }
                            // 后台不存在 → 本地删除
                            if (!matched) {
                                tempList.remove(i);
                            }
                        }
                        /** 后台可能新增了目录，本地没有的追加到末尾 */
                        if (showFlagList.size() > 0) {
                            // Whatever remains in showFlagList is appended: new server ids, plus
                            // entries marked move 1. Those were dropped from their cached position
                            // but kept here, so they end up at the end.
                            tempList.addAll(showFlagList);
                        }
                    }
                    // The cache is written even when the merge was skipped because one of the
                    // lists parsed to null.
                    FileUtil.writeCache(owner.mContext, JSON.toJSONString(tempList), "cache_name_lottery_news");
                } else {
                    /** 无本地缓存或未开启排序：直接写入后台数据 */
                    FileUtil.writeCache(owner.mContext, result, "cache_name_lottery_news");
                }
            } else if (StringUtils.isEmpty(resultCache)) {
                /** 后台请求失败且无本地缓存：用 assets 默认数据兜底 */
                String data = FileUtil.readAsset("lottery_news_category.txt", owner.mContext);
                // A failed request that finds an existing cache leaves that cache untouched.
                FileUtil.writeCache(owner.mContext, data, "cache_name_lottery_news");
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
