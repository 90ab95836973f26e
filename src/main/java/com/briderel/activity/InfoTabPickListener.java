/*
 * Links the tab picker to the information screen. Every change or move callback only sets a dirty
 * flag. When saveTabOrder is called, it acts only if that flag is set. It then adopts the new
 * order, rebinds the tabs, stores the order locally and uploads the category IDs. Picking a tab
 * switches the pager after a short delay and tells the main activity that the picker has closed.
 */
package com.briderel.activity;

import com.alibaba.fastjson.JSON;
import com.briderel.component.TabPickView;
import com.briderel.model.NewsCategoryBean;
import com.briderel.util.FileUtil;

import java.util.List;

class InfoTabPickListener implements TabPickView.TabPickListener {
    final InformationActivity activity;
    private boolean isSortChanged;
    
    InfoTabPickListener(InformationActivity activity) {
        this.activity = activity;
        this.isSortChanged = false;
    }
    
    @Override
    public void onTabSelected(int position) {
        // The page switch is posted to this thread's looper 50 ms later rather than done inline,
        // and only when the picked tab differs from the page on screen.
        if (position != activity.mViewPager.getCurrentItem()) {
            new android.os.Handler().postDelayed(new TabSelectRunnable(this, position), 50);
        }
        if (activity.mainActivity != null) {
            activity.mainActivity.onTabPickerHidden();
        }
    }
    
    @Override
    public void onTabItemChanged(int position, NewsCategoryBean item) {
        isSortChanged = true;
    }
    
    @Override
    public void onTabItemChanged(NewsCategoryBean item) {
        isSortChanged = true;
    }
    
    @Override
    public void onTabItemMoved(int from, int to) {
        isSortChanged = true;
    }
    
    @Override
    public void saveTabOrder(List<NewsCategoryBean> items) {
        // Without a change since the last save, nothing is rebuilt, cached or uploaded. Clearing
        // the flag first means a second call without new changes does nothing.
        if (!isSortChanged) return;
        isSortChanged = false;
        
        activity.newsCategories = items;
        activity.adapter.notifyDataSetChanged();
        // Rebinding the tab layout to the pager makes the tab strip show the new order after the
        // adapter refresh.
        activity.mTabLayout.setViewPager(activity.mViewPager);
        activity.rwSharedPreferences.putBoolean("addInfo", "lottery_news_is_sort" , true);
        FileUtil.saveCache(activity, JSON.toJSONString(activity.newsCategories), "cache_name_lottery_news");
        // Builds a comma-joined ID list, such as IDs 3, 7 and 9 giving "3,7,9": each ID gets a
        // trailing comma, and the last comma is removed below.
        StringBuilder stringBuilder = new StringBuilder();
        for (NewsCategoryBean newsCategoryBean : activity.newsCategories) {
            stringBuilder.append(newsCategoryBean.getCategoryId()).append(",");
        }
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        String userNo = activity.rwSharedPreferences.getString2("addInfo", "userno", "");
        activity.lotteryNewsCategoryService.requestUploadData(stringBuilder.toString(), userNo);
    }
}
