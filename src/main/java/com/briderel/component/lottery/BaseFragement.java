/*
 * Base fragment for the ball-picking screens. It holds the view id tables for up to four bet rows,
 * the bet rows themselves, the shake button and the pull view, and it handles touches on them. A
 * subclass inflates its own layout and assigns rootView, pullView and shakeView. It then calls one
 * of the setBetData variants, which depends on prefs already created in onCreateView. A release on
 * the shake button runs the shake-to-pick flow if both preference switches allow it. Touches on
 * any other view show or hide the host activity's enlarged ball, and the scroll and height helpers
 * forward to pullView.
 */
package com.briderel.component.lottery;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.buy.RandomSelectShakeDetector;
import com.briderel.activity.buy.high.ZixuanAndJiXuan;
import com.briderel.activity.lottery.k3.OldK3;
import com.briderel.activity.lottery.klpk.HappyPoker;
import com.briderel.application.QmcApplication;
import com.briderel.component.CustomPullView;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.UiUtils;

import app.toast.ToastUtil;

import storage.PreferenceStore;

import java.util.List;

import roboguice.fragment.RoboFragment;

public class BaseFragement extends RoboFragment implements View.OnClickListener, View.OnTouchListener {

    protected View rootView;
    /**
     * Parallel arrays: entry i of each holds the view id used by bet row i in the layout.
     */
    protected int[] tableIds = {R.id.buy_zixuan_table_one, R.id.buy_zixuan_table_two, R.id.buy_zixuan_table_third, R.id.buy_zixuan_table_four};
    protected int[] textIds = {R.id.buy_zixuan_text_one, R.id.buy_zixuan_text_two, R.id.buy_zixuan_text_third, R.id.buy_zixuan_text_four};
    protected int[] tipIds = {R.id.buy_zixuan_tishi_text_one, R.id.buy_zixuan_tishi_text_two, R.id.buy_zixuan_tishi_text_third, R.id.buy_zixuan_tishi_text_four};
    protected int[] linearIds = {R.id.buy_zixuan_linear_one, R.id.buy_zixuan_linear_two, R.id.buy_zixuan_linear_third, R.id.buy_zixuan_linear_four};
    protected int[] missIds = {R.id.missTextOne, R.id.missTextTwo, R.id.missTextThree, R.id.missTextFour};
    protected Context context;
    protected int ballOffset = 0;
    protected BallRowHolder[] balls;
    protected RandomSelectShakeDetector betManager;
    /**
     * Replaced with resource colors in onCreateView. The highlight color marks a miss value equal
     * to missTemp[0], and the gray color marks cells with no miss data.
     */
    protected int lotteryTextColor = Color.RED;
    protected PreferenceStore prefs;
    protected int grayTextColor = Color.YELLOW;
    /**
     * Passed along by setAdapterHeight; it stays 0 unless a subclass sets it.
     */
    protected int heightOffset = 0;
    protected LinearLayout shakeView;
    public CustomPullView pullView;
    /**
     * Set from the rowNo argument of setBetDataWithRow; subclasses use it to pick entries from tip
     * string arrays.
     */
    protected int rowOffset;
    protected String lotteryCode;
    protected ImageView goldFrameImage;


    public CustomPullView getPullView() {
        return pullView;
    }

    public void setPullView(CustomPullView pullView) {
        this.pullView = pullView;
    }

    public void setLotteryCode(String lotteryCode) {
        this.lotteryCode = lotteryCode;
    }

    /**
     * Requires context from setBetData and goldFrameImage found by the subclass.
     */
    public void updateGoldFrame(boolean showGoldFrame) {
        UiUtils.applyImageOptions(goldFrameImage, context, showGoldFrame);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // prefs must exist before setBetData runs, because that method calls init on this
        // instance. Subclasses therefore call this method first.
        prefs = new PreferenceStore();
        lotteryTextColor = getResources().getColor(com.briderel.R.color.lottery_ball_text_color);
        grayTextColor = getResources().getColor(com.briderel.R.color.gray_little_color);
        // Subclasses discard this returned view and inflate their own layout.
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    protected void setBetDataWithRow(BallRowHolder[] balls, boolean isSelected, Context context, RandomSelectShakeDetector betManager, String[][] num, int rowNo) {
        setBetData(balls, isSelected, context, betManager);
        rowOffset = rowNo;

    }

    protected void setBetDataWithIndex(BallRowHolder[] balls, boolean isSelected, Context context, RandomSelectShakeDetector betManager, int index) {
        setBetData(balls, isSelected, context, betManager);
        ballOffset = index;

    }

    /**
     * Must run after onCreateView: init is called on the PreferenceStore created there, and its
     * return value replaces the field.
     */
    protected void setBetData(BallRowHolder[] balls, boolean isSelected, Context context, RandomSelectShakeDetector betManager) {

        this.balls = balls;
        this.context = context;
        this.betManager = betManager;
        prefs = prefs.init(context);

    }

    private void reset() {
    }

    /**
     * Picks the released background by host activity type, matching the pressed drawables chosen
     * in onTouch.
     */
    private void showShakeNormalBackground() {
        if (context instanceof OldK3) {
            shakeView.setBackgroundResource(com.briderel.R.drawable.k3_yaoyiyao_btn_normal);
        } else if (context instanceof HappyPoker) {
            shakeView.setBackgroundResource(com.briderel.R.drawable.puker_yaoyiyao_btn_normal);
        } else {
            shakeView.setBackgroundResource(com.briderel.R.drawable.yaoyiyao_btn_normal);
        }
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {

        // The handler always returns true, so it consumes every event on the views it is attached
        // to.
        switch (arg0.getId()) {

            case R.id.yaoYiYaoBtn:
                switch (arg1.getAction()) {//如果触碰到这个控件
                    case MotionEvent.ACTION_DOWN: //且触碰点为落下动作（另一种为ACTION_UP抬起动作）
                        if (context instanceof OldK3) {
                            shakeView.setBackgroundResource(com.briderel.R.drawable.k3_yaoyiyao_btn_click);
                        } else if (context instanceof HappyPoker) {
                            shakeView.setBackgroundResource(com.briderel.R.drawable.puker_yaoyiyao_btn_click);
                        } else {
                            shakeView.setBackgroundResource(com.briderel.R.drawable.yaoyiyao_btn_click);
                        }
                        break;
                    case MotionEvent.ACTION_UP: //摇一摇
                        // The shake flow runs before the background reset and the statistics call.
                        // A blocked shake therefore still restores the button and records the
                        // event.
                        handleShakeAction();
                        showShakeNormalBackground();
                        playShakeSound(); //摇一摇统计
                        break;
                    // A cancelled gesture only restores the background; no shake runs.
                    case MotionEvent.ACTION_CANCEL:
                        showShakeNormalBackground();
                        break;
                }
                break;
            default:
                switch (arg1.getAction()) {//如果触碰到这个控件
                    // Any view other than the shake button is treated as a ball, and the host must
                    // be a ZixuanAndJiXuan or the cast throws.
                    case MotionEvent.ACTION_DOWN: //且触碰点为落下动作（另一种为ACTION_UP抬起动作）
                        ((ZixuanAndJiXuan) context).showMiddBall(arg0);
                        break;
                    case MotionEvent.ACTION_UP: //且触碰点为抬起动作
                    case MotionEvent.ACTION_CANCEL:
                        ((ZixuanAndJiXuan) context).dismissMiddBall();

                        break;
                }
        }
        return true;
    }

    /**
     * Records a statistics event for the shake: one event name for lottery code "1001", another
     * for codes that LotteryTypeUtil classes as eleven-select-five, and nothing otherwise.
     */
    private void playShakeSound() {
        if ("1001".equals(lotteryCode)) {
            StatisticsHelper.trackEventIfValid(context, "ssq_yyyjx");
        } else if (LotteryTypeUtil.isElevenSelectFive(lotteryCode)) {
            StatisticsHelper.trackEventIfValid(context, "syxw_yyyjx");
        }

    }

    private void handleShakeAction() {
        // Both switches live under "addInfo" and default to false. A true value on the global
        // "shake" key, or on the per-lottery lotNo + "isCloseFlag" key, blocks the shake and shows
        // a toast pointing to settings.
        if (!prefs.getBoolean2("addInfo", "shake", false)) {
            if (!prefs.getBoolean2("addInfo", ((ZixuanAndJiXuan) context).lotNo + "isCloseFlag", false)) {
                // A failure to hand the rows to the application is only logged, so the shake
                // itself still runs.
                try {
                    ((QmcApplication) context.getApplicationContext()).setPojoArray(balls);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                betManager.onShakeAction();
                // Only an OldK3 host gets its bet summary refreshed here.
                if (context instanceof OldK3) {
                    ((OldK3) context).updateBetSummary();
                }
            } else {
                ToastUtil.showToast(context, "摇一摇开关已关闭，请在设置中开启");
            }
        } else {
            ToastUtil.showToast(context, "摇一摇总开关已关闭，请在设置中开启");
        }
    }

    @Override
    public void onClick(View v) {

    }

    //在球下面添加一个遗漏值text
    protected TextView createBallTextView(List<String> miss, int index, int[] missTemp, int backgroundId) {
        // Requires context to be set. When miss is present, index must be inside the list and the
        // entry must parse as an int, otherwise parseInt throws NumberFormatException.
        TextView tv = new TextView(context);
        if (backgroundId != 0) {
            tv.setBackgroundResource(backgroundId);
        }


        if (miss != null) {
            final String content = miss.get(index);
            tv.setText(content);
            // Only a value equal to missTemp[0] gets the highlight color. For example, with
            // missTemp[0] = 12, a cell showing "12" is highlighted and one showing "7" keeps the
            // default color.
            if (missTemp[0] == Integer.parseInt(content)) {
                tv.setTextColor(lotteryTextColor);
            }
        } else {
            // Without miss data every cell shows "--" in gray.
            tv.setText("--");
            tv.setTextColor(grayTextColor);
        }

        tv.setGravity(Gravity.CENTER);
        // Weight 1 makes the cells share the row width equally.
        tv.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return tv;
    }

    public void scrollBy(int x, int y) {
        // pullView must have been assigned by the subclass before any of these helpers is used.
        pullView.smoothScrollBy(x, y);
    }

    public void resetScrollPosition(String type) {
        pullView.initScrollPosition(0, 0, type);
    }

    public void setAdapterHeight(int hight) {
        pullView.setAdapterHight(hight, heightOffset);
    }

    public int getLayoutHeight() {
        // Returns the shake button's measured height, which is 0 until it has been laid out.
        return shakeView.getHeight();
    }

}
