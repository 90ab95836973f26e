/*
 * Shows one selected match in the single-match order list and manages its dan flag. The
 * constructors inflate the layout, find six play-type stubs and register this view for the dan and
 * delete icons; initView binds shared data in the superclass and builds the stub for lotNo. The
 * dan rules rest on counts over mTeamInfoList: initCheckedNum counts matches with any selection,
 * initDanCheckedNum counts those also marked dan, and isDanCheck, isDanCheckTeam and
 * isCorrectDanCount compare them, with toasts or dialogs reporting a refusal. Deleting a match or
 * toggling dan notifies the host SingleOrderActivity through onSelectionChanged.
 */
package com.briderel.component.single;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.single.SelectionTracker;
import com.briderel.activity.lottery.single.SingleOrderActivity;
import com.briderel.component.FootBallScorePopup;
import com.briderel.model.single.FootBallSingleInfoBean;
import com.briderel.util.LotteryHelper;

import betting.football.ticket.BaseSingleBetAdapter;

import app.toast.ToastUtil;

import java.util.List;

public class JcSingleOrderView extends JcSingleBaseAgainstView {

    /**
     * Both constructors repeat the same inflation, lookups and listener registration, so edits
     * must go into both; initActivity runs last, after the views exist.
     */
    public JcSingleOrderView(Context context) {
        super(context);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.jc_single_order_custom_view_layout, this);

        jcSingleSpfLayout = (ViewStub) findViewById(R.id.jcSingleSpfLayout);
        jcSingleBfLayout = (ViewStub) findViewById(R.id.jcSingleBfLayout);
        jcSingleSxdsLayout = (ViewStub) findViewById(R.id.jcSingleSxdsLayout);
        jcSingleSfggLayout = (ViewStub) findViewById(R.id.jcSingleSfggLayout);
        jcSingleBqcLayout = (ViewStub) findViewById(R.id.jcSingleBqcLayout);
        jcSingleZjqLayout = (ViewStub) findViewById(R.id.jcSingleZjqLayout);

        bdOlderDeleteIcon = (ImageView) findViewById(R.id.bdOlderDeleteIcon);
        bdOrderDanIcon = (TextView) findViewById(R.id.bdOrderDanIcon);
        homeTeamName = (TextView) findViewById(R.id.homeTeamName);
        guestTeamName = (TextView) findViewById(R.id.guestTeamName);
        bdOrderDanIcon.setOnClickListener(this);
        bdOlderDeleteIcon.setOnClickListener(this);
        initActivity();
    }

    public JcSingleOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.jc_single_order_custom_view_layout, this);

        jcSingleSpfLayout = (ViewStub) findViewById(R.id.jcSingleSpfLayout);
        jcSingleBfLayout = (ViewStub) findViewById(R.id.jcSingleBfLayout);
        jcSingleSxdsLayout = (ViewStub) findViewById(R.id.jcSingleSxdsLayout);
        jcSingleSfggLayout = (ViewStub) findViewById(R.id.jcSingleSfggLayout);
        jcSingleBqcLayout = (ViewStub) findViewById(R.id.jcSingleBqcLayout);
        jcSingleZjqLayout = (ViewStub) findViewById(R.id.jcSingleZjqLayout);

        bdOlderDeleteIcon = (ImageView) findViewById(R.id.bdOlderDeleteIcon);
        bdOrderDanIcon = (TextView) findViewById(R.id.bdOrderDanIcon);
        homeTeamName = (TextView) findViewById(R.id.homeTeamName);
        guestTeamName = (TextView) findViewById(R.id.guestTeamName);
        bdOrderDanIcon.setOnClickListener(this);
        bdOlderDeleteIcon.setOnClickListener(this);
        initActivity();
    }

    /**
     * orderActivity is set only when the host is a SingleOrderActivity; the click handlers check
     * it or the context type before calling into it.
     */
    private void initActivity() {
        if (mContext instanceof SingleOrderActivity) {
            orderActivity = (SingleOrderActivity) mContext;
        }
    }


    @Override
    public void initView(String lotNo, List<FootBallSingleInfoBean> mTeamInfoList, List<FootBallSingleInfoBean> mCancelSelectedTeamList,
                         FootBallSingleInfoBean bean, BaseSingleBetAdapter mAdapter, boolean isDanGuan, boolean isShowDan, boolean isMore, int position) {
        try {
            // The superclass binds the shared data first; an unknown lotNo builds no play area,
            // and any exception is printed and swallowed.
            super.initView(lotNo, mTeamInfoList, mCancelSelectedTeamList, bean, mAdapter, isDanGuan, isShowDan, isMore, position);

            if ("5001".equals(lotNo)) {
                //胜平负
                initSpfView();
            } else if ("5005".equals(lotNo)) {
                //比分
                initBfView();
            } else if ("5004".equals(lotNo)) {
                //上下单双
                initDsView();
            } else if ("5006".equals(lotNo)) {
                //胜负过关
                initSfggView();
            } else if ("5002".equals(lotNo)) {
                //总进球
                initZjqView();
            } else if ("5003".equals(lotNo)) {
                //半全场
                initBqcView();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides all six stubs; a GONE ViewStub is not inflated, and an already inflated one has its
     * layout hidden instead.
     */
    public void setDefaultView() {
        try {
            jcSingleSpfLayout.setVisibility(View.GONE);
            jcSingleBfLayout.setVisibility(View.GONE);
            jcSingleSxdsLayout.setVisibility(View.GONE);
            jcSingleSfggLayout.setVisibility(View.GONE);
            jcSingleBqcLayout.setVisibility(View.GONE);
            jcSingleZjqLayout.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the dan flag and its icon: unmarking always succeeds, while marking needs a
     * selection on this match and both limit checks to pass. Because && short-circuits, a match
     * with nothing selected returns false without any toast, and isDanCheck runs only if
     * isDanCheckTeam passed, so at most one toast appears. The return value tells onClick whether
     * to notify the host.
     */
    public boolean setOnClickState(FootBallSingleInfoBean bean) {
        boolean isCorrect = true;
        if (bean.isDan()) {
            bean.setDan(false);
            bdOrderDanIcon.setBackgroundResource(com.briderel.R.drawable.jc_older_dan_normal);
        } else if (bean.selectedStateMap.size() > 0 && isDanCheckTeam() && isDanCheck()) {
            bean.setDan(true);
            bdOrderDanIcon.setBackgroundResource(com.briderel.R.drawable.jc_older_dan_click);
        } else {
            isCorrect = false;
        }
        return isCorrect;
    }

    /**
     * Only syncs the icon with the bean's current flag; no limit checks are made.
     */
    public void setGameDanShowState(FootBallSingleInfoBean bean) {
        if (bean.isDan()) {
            bdOrderDanIcon.setBackgroundResource(com.briderel.R.drawable.jc_older_dan_click);
        } else {
            bdOrderDanIcon.setBackgroundResource(com.briderel.R.drawable.jc_older_dan_normal);
        }
    }

    /**
     * Decides the icon's visibility in order: mIsDanGuan hides it, mIsShowDan shows it, otherwise
     * the bean's flag is also cleared. The lotNo and list-size checks below can then hide an icon
     * made VISIBLE above.
     */
    public void isShowDan(FootBallSingleInfoBean bean) {
        if (mIsDanGuan) {
            bdOrderDanIcon.setVisibility(View.GONE);
        } else if (mIsShowDan) {
            bdOrderDanIcon.setVisibility(View.VISIBLE);
        } else {
            bean.setDan(false);
            bdOrderDanIcon.setVisibility(View.GONE);
        }
        //胜负过关没有胆
        if ("5006".equals(lotNo)) {
            bdOrderDanIcon.setVisibility(GONE);
        } else {
            // The size test counts every match in the list, selected or not; with two or fewer the
            // icon is hidden, but the bean's dan flag is left as it is.
            if (mTeamInfoList.size() <= 2) {
                bdOrderDanIcon.setVisibility(GONE);
            }
        }
    }


    /**
     * Final check of the dan count against the selected matches, showing an error dialog and
     * returning false on a breach. danCounts is teamCounts - 1, and the equality branch rejects
     * that value too, so the accepted maximum is teamCounts - 2: with 5 selected matches, 3 dan
     * pass, 4 hit the equality branch and 5 hit the greater-than branch. With no selections
     * danCounts is -1 but the dan count is also 0, so it returns true.
     */
    public boolean isCorrectDanCount() {

        boolean isRight = false;
        int danTeamCounts = initDanCheckedNum();
        int teamCounts = initCheckedNum();
        int danCounts;
            danCounts = teamCounts - 1;
        //不能只选2场，就设胆。
        if (teamCounts < 3 && danTeamCounts > 0) {
            LotteryHelper.showSimpleDialog(mContext, "不符合设胆条件", "错误");
        } else if (danTeamCounts > danCounts && danCounts > 0) {
            LotteryHelper.showSimpleDialog(mContext, "胆码不能超过" + danCounts + "个", "错误");
        } else if (danTeamCounts == danCounts && danCounts > 0) {
            LotteryHelper.showSimpleDialog(mContext, "胆码不能超过" + (danCounts - 1) + "个", "错误");
        } else {
            isRight = true;
        }
        return isRight;
    }


    /**
     * Caps dan matches at MAX_DAN_TEAM; the count is taken before the new mark, so reaching the
     * cap exactly blocks one more.
     */
    public boolean isDanCheckTeam() {
        if (initDanCheckedNum() < MAX_DAN_TEAM) {
            return true;
        } else {
            ToastUtil.showToastMessage(mContext, "您最多可以选择" + MAX_DAN_TEAM + "场比赛进行设胆！");
            return false;
        }
    }

    /**
     * Allows one more dan only while the current count is below teamCounts - 2. With 4 selected
     * matches danCounts is 2: at 1 dan it returns true and the new mark makes 2; at 2 it refuses.
     * This agrees with the upper limit in isCorrectDanCount.
     */
    public boolean isDanCheck() {
        int initDanCheckedNum = initDanCheckedNum();
        int teamCounts = initCheckedNum();
        int danCounts = teamCounts - 2;
        if (teamCounts < 3) {
            ToastUtil.showToastMessage(mContext, "请您至少选择3场比赛，才能设胆");
            return false;
        } else {
            if (initDanCheckedNum < danCounts) {
            return true;
        }
            ToastUtil.showToastMessage(mContext, "胆码不能超过" + danCounts + "个");
        return false;
        }
    }

    /**
     * Counts matches with at least one selected option; unlike isSelectedTeam it does not test
     * mTeamInfoList for null, so the list must be set before calling.
     */
    public int initCheckedNum() {
        int count = 0;
        for (FootBallSingleInfoBean info : mTeamInfoList) {
            if (info.selectedStateMap.size() > 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * Stops at the first match with a selection; a null list, or one with no selections, gives
     * false.
     */
    public boolean isSelectedTeam() {
        if (mTeamInfoList != null) {
            for (FootBallSingleInfoBean info : mTeamInfoList) {
                if (info.selectedStateMap.size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * A dan flag on a match with no selection is not counted, so stale flags on cleared matches do
     * not affect the limits.
     */
    public int initDanCheckedNum() {
        int count = 0;
        for (FootBallSingleInfoBean info : mTeamInfoList) {
            if (info.selectedStateMap.size() > 0 && info.isDan()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Does nothing unless the match is in the list. Its selections are cleared before it leaves
     * the list, and the host is notified only when it is a SingleOrderActivity, the case in which
     * orderActivity was set.
     */
    protected void deleteTeam(FootBallSingleInfoBean team) {
        if (mTeamInfoList.contains(team)) {

            team.clearSelectedState();
            mTeamInfoList.remove(team);
            if (mContext instanceof SingleOrderActivity) {
                orderActivity.onSelectionChanged();
            }
        }
    }

    /**
     * Called before a delete: removing a match lowers the selected count and with it the
     * teamCounts - 2 dan limit, so every remaining flag is reset rather than left above the new
     * limit.
     */
    private void clearDan() {
        for (FootBallSingleInfoBean info : mTeamInfoList) {
            info.setDan(false);
        }
    }

    /**
     * TextUtils.isEmpty treats null and empty alike, so either one shows the default prompt from
     * resources.
     */
    protected void setDetailBtnText(FootBallSingleInfoBean bean) {
        if (TextUtils.isEmpty(bean.detailBtnText)) {
            showDetailButton.setText(mContext.getResources().getString(com.briderel.R.string.buy_jc_click_select_text));
        } else {
            showDetailButton.setText(bean.detailBtnText);
        }
    }

    /**
     * Every branch acts on teamsInfo, the match bound to this row, and any exception is printed
     * and swallowed.
     */
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.bdOlderDeleteIcon:// 删除
                    clearDan();
                    deleteTeam(teamsInfo);
                    break;
                case R.id.showDetailButton: // 价格浮层

                    // The price popup opens only when the host is a SingleOrderActivity, because
                    // it is shown on that activity's mainLayout; the tracker is built over this
                    // match, lotNo, the cancelled list and orderAdapter.
                    if (orderActivity != null) {
                        SelectionTracker selectionTracker = new SelectionTracker(teamsInfo, lotNo, mCancelSelectedTeamList, orderAdapter, true);
                        FootBallScorePopup.getInstance(mContext, teamsInfo, selectionTracker, showDetailButton, mTeamInfoList, true).show(orderActivity.mainLayout, lotNo);
                    }

                    break;
                case R.id.bdOrderDanIcon: // 设胆
                    // The host is notified only when the dan flag actually changed; a refused mark
                    // leaves the list untouched.
                    if (setOnClickState(teamsInfo)) {
                        if (mContext instanceof SingleOrderActivity) {
                            orderActivity.onSelectionChanged();
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
