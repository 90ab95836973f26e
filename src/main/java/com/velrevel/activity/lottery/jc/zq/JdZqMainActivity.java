/*
 * Drives the football ("jczq") betting screen on top of JdJCBaseActivity. onCreate reads the
 * launch extras, sets the layout and fills the play-type tables. loadPlayData then picks one of
 * ten play indexes, filters either the normal or the single-game match data for the current tab,
 * and installs the matching expandable adapter with every group expanded. Server callbacks pass
 * market returns to the analysis helper and show split result text in the bottom bar. lotNo,
 * titles, lotNos, adapters, listViews and currentTab are not declared here, so they are inherited
 * and shared with the base class.
 */
package com.velrevel.activity.lottery.jc.zq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velrevel.activity.lottery.football.JdJCBaseActivity;
import com.velrevel.model.JdBaseBean;
import com.velrevel.model.JdJCAgainstDataBean;
import com.velrevel.model.JdMarketBean;
import com.velrevel.model.JdReturnBean;

import app.lottery.adapter3.BfExpandableAdapter;
import app.lottery.adapter3.BqcExpandableAdapter;
import app.lottery.adapter3.FourColumnExpandableAdapter;
import app.lottery.adapter3.MixedPlayAdapter;
import app.lottery.adapter3.JcAgainstAdapter;
import app.lottery.adapter3.TotalGoalsAdapter;

import app.util2.RecommendUtil;
import app.util2.ResourceHelper;

import java.util.List;

public class JdZqMainActivity extends JdJCBaseActivity {
    /**
     * Ten play codes, one per play index. Slots 0–3 and 4–7 repeat the same four codes, and slots
     * 8 and 9 are both "3011". Each slot matches the code that loadPlayData hands to that index's
     * adapter; for example, index 2 and index 6 both get "3007".
     */
    private String[] playTypeCodes = {"3010", "3008", "3007", "3009", "3010",
            "3008", "3007", "3009", "3011", "3011"};
    /**
     * initManagers assigns this array object itself to titles, so a single-game launch rewrites
     * its first entry in place.
     */
    private String[] playTypeTitles = {"混合过关", "全部合买"};
    /**
     * Gets this activity as its context in onCreate and is later handed to the bottom bar in
     * errorCode_SUCCESS.
     */
    private RecommendUtil dataHelper = new RecommendUtil();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // lotNo and the launch extras are set before super.onCreate, so they already hold their
        // values while the base class's onCreate runs.
        lotNo = "jczq";
        dataHelper.setContext(this);
        putBetExtras(getIntent());
        super.onCreate(savedInstanceState);
        // The layout is looked up by resource name through ResourceHelper.
        setContentView(ResourceHelper.getInstance(this).getLayoutResId("recommend_buy_jczq_main_layout"));
        // Must run after setContentView, because loadUserInfo finds views by id, and findViewById
        // returns null until a layout is set.
        initManagers();
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Clears the previous selection. The top bar is built only if it does not exist yet;
        // otherwise only its award URL is refreshed. The new intent's extras are not read again
        // here.
        this.clearSelection();
        if (commonTopLayout == null) {
            initTopLayout();
        } else {
            commonTopLayout.setBetAddAwardUrl(betAddAwardUrl);
        }
    }

    /**
     * Absent boolean extras default to false and absent string extras come back null. A
     * single-game launch starts on index 9, the single-game mixed play.
     */
    private void putBetExtras(Intent intent) {
        selectedLeagueId = intent.getStringExtra("url");
        isDanGuan = intent.getBooleanExtra("isDanGuan", false);
        hasRecommend = intent.getBooleanExtra("isTurnInApp", false);
        isBetUser = intent.getStringExtra("isBetUser");
        userNo = intent.getStringExtra("userNo");
        rechargeChannel = intent.getStringExtra("rechargeChannel");
        if (isDanGuan) {
            currentPlayIndex = 9;
        }
    }

    private void initManagers() {
        loadUserInfo();
        titles = playTypeTitles;
        if (isDanGuan) {
            // titles points at playTypeTitles, so this also changes that field's first entry.
            titles[0] = "混合单关";
        }
        issueDay = "jczq";
        lotNos = playTypeCodes;
    }

    /**
     * Only looks up the two container views from the layout by id name.
     */
    private void loadUserInfo() {
        overlayLayout = (RelativeLayout)
                this.findViewById(ResourceHelper.getInstance(this).getIdResId("buy_jc_main_framelayout"));
        parentLayout = (LinearLayout)
                this.findViewById(ResourceHelper.getInstance(this).getIdResId("buy_jc_main_layout"));
    }

    @Override
    public void loadPlayData(int index, boolean isRefresh) {
        try {
            this.clearSelection();
            currentPlayIndex = index;
            // 0-3、8 为过关玩法，4-7、9 为单关玩法
            switch (index) {
                case 0:
                    isDanGuan = false;
                    // While needLoad() is true, nothing is filtered and the list keeps its current
                    // adapter.
                    if (needLoad()) {
                        return;
                    }

                    List<List<JdJCAgainstDataBean>> againstDataList0 = filterMatches(
                            normalAgainstData.get(currentTab), index,
                            isRefresh);
                    // A true result means the filtered list is empty, so the old adapter is left
                    // in place and nothing below runs.
                    if (!updateEmptyState(againstDataList0)) {
                        adapters[index] = new JcAgainstAdapter(context,
                                againstDataList0, "3010", index, isDanGuan);
                    } else {
                        return;
                    }
                    break;
                case 1:
                    isDanGuan = false;
                    if (!needLoad()) {
                        List<List<JdJCAgainstDataBean>> againstDataList1 = filterMatches(
                                normalAgainstData.get(currentTab), index,
                                isRefresh);
                        if (!updateEmptyState(againstDataList1)) {
                            adapters[index] = new TotalGoalsAdapter(
                                    context, againstDataList1, "3008", index,
                                    isDanGuan);
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                case 2:
                    isDanGuan = false;
                    if (!needLoad()) {
                        List<List<JdJCAgainstDataBean>> againstDataList2 = filterMatches(
                                normalAgainstData.get(currentTab), index,
                                isRefresh);
                        if (!updateEmptyState(againstDataList2)) {
                            adapters[index] = new FourColumnExpandableAdapter(
                                    context, againstDataList2, "3007", index,
                                    isDanGuan);
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                case 3:
                    isDanGuan = false;
                    if (!needLoad()) {
                        List<List<JdJCAgainstDataBean>> againstDataList3 = filterMatches(
                                normalAgainstData.get(currentTab), index,
                                isRefresh);
                        if (!updateEmptyState(againstDataList3)) {
                            adapters[index] = new BqcExpandableAdapter(context,
                                    againstDataList3, "3009", index, isDanGuan);
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                case 4:
                    isDanGuan = true;
                    if (!needLoad()) {
                        List<List<JdJCAgainstDataBean>> againstDataList4 = filterMatches(
                                danAgainstData.get(currentTab), index, isRefresh);
                        if (!updateEmptyState(againstDataList4)) {
                            adapters[index] = new JcAgainstAdapter(context,
                                    againstDataList4, "3010", index,
                                    isDanGuan);
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                case 5:
                    isDanGuan = true;
                    if (!needLoad()) {
                        List<List<JdJCAgainstDataBean>> againstDataList5 = filterMatches(
                                danAgainstData.get(currentTab), index, isRefresh);
                        if (!updateEmptyState(againstDataList5)) {
                            adapters[index] = new TotalGoalsAdapter(
                                    context, againstDataList5, "3008", index,
                                    isDanGuan);
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                case 6:
                    isDanGuan = true;
                    if (!needLoad()) {
                        List<List<JdJCAgainstDataBean>> againstDataList6 = filterMatches(
                                danAgainstData.get(currentTab), index, isRefresh);
                        if (!updateEmptyState(againstDataList6)) {
                            adapters[index] = new BfExpandableAdapter(context,
                                    againstDataList6, "3007", index,
                                    isDanGuan);
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                case 7:
                    isDanGuan = true;
                    if (!needLoad()) {
                        List<List<JdJCAgainstDataBean>> againstDataList7 = filterMatches(
                                danAgainstData.get(currentTab), index, isRefresh);
                        if (!updateEmptyState(againstDataList7)) {
                            adapters[index] = new BqcExpandableAdapter(context,
                                    againstDataList7, "3009", index,
                                    isDanGuan);
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                case 8:
                    isDanGuan = false;
                    if (!needLoad()) {
                        List<List<JdJCAgainstDataBean>> againstDataList8 = filterMatches(
                                normalAgainstData.get(currentTab), index,
                                isRefresh);
                        if (!updateEmptyState(againstDataList8)) {
                            adapters[index] = new MixedPlayAdapter(context,
                                    againstDataList8, "3011", index, isDanGuan);
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                case 9:
                    isDanGuan = true;
                    if (!needLoad()) {
                        List<List<JdJCAgainstDataBean>> againstDataList9 = filterMatches(
                                danAgainstData.get(currentTab), index, isRefresh);
                        if (!updateEmptyState(againstDataList9)) {
                            adapters[index] = new MixedPlayAdapter(context,
                                    againstDataList9, "3011", index,
                                    isDanGuan);
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
            }
            // Only reached when a case built a new adapter. The loop expands every group, so all
            // matches show without tapping their headers.
            listViews[currentTab].setAdapter(adapters[index]);
            for (int i = 0; i < adapters[index].getGroupCount(); i++) {
                listViews[currentTab].expandGroup(i);
            }
            // The activity itself receives header updates from the current tab's list.
            listViews[currentTab].setOnHeaderUpdateListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshAdapters() {
        // Only the current play's adapter is refreshed. Its slot stays null until loadPlayData has
        // built it for that index.
        if (null != adapters[currentPlayIndex]) {
            adapters[currentPlayIndex].notifyDataSetChanged();
        }
    }

    @Override
    public void onMarketData(List<JdMarketBean> marketBeans, String type) {
    }

    @Override
    public void onMarketReturn(JdReturnBean retBean, String type) {
        // Only returns of type "jczq" are forwarded, tagged "single".
        if ("jczq".equals(type))
            analysisHelper.sendBean(retBean, type, "single");
    }

    @Override
    public void errorCode_SUCCESS(JdBaseBean jdBaseBean, String type) {
        try {
            // Splits the response into strings through dataHelper and shows them in the bottom tip
            // layout. The same helper is passed to the bottom bar.
            if ("jczq".equals(type)) {
                String[] splitResult = dataHelper.splitResult(jdBaseBean);
                betBottomLayout.showBottomTishiLayout();
                betBottomLayout.setJdPublicMethod(dataHelper);
                betBottomLayout.setMutilTextLayout(splitResult);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This callback and the others with empty bodies below ignore their events on this screen.
     */
    @Override
    public void errorCode_SUCCESS(List<JdBaseBean> jdBaseBeans, String type) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void errorCode_ERROR(String error) {
    }

    @Override
    public void onUpdateOddsDetail(JdBaseBean jdBaseBean, String type,
                                   int position) {
    }

    @Override
    public void onUpdateBiFaDetail(JdBaseBean jdBaseBean, String type) {
    }
}
