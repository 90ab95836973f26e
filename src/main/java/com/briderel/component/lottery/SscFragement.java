/*
 * Builds the number-picking area for one lottery play inside a betting screen. onCreateView
 * inflates the layout and caches the label and image views. bindBallGroups must run afterwards: it
 * clears five table slots, builds a ball grid for each row holder, and sets the tip text and
 * position labels from the play key. Touch-up on a ball forwards that ball's view id to the host
 * activity. The host context is cast to Ssc, ZixuanAndJiXuan and BaseActivity, so it must be all
 * three.
 */
package com.briderel.component.lottery;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.buy.BaseActivity;
import com.briderel.activity.buy.RandomSelectShakeDetector;
import com.briderel.activity.buy.high.ZixuanAndJiXuan;
import com.briderel.activity.buy.zixuan.NumberPickPanel;
import com.briderel.activity.lottery.ssc.Ssc;
import com.briderel.component.CustomPullView;
import com.briderel.component.pojo.BallPanel;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.component.pojo.OneBallView;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;

import java.util.List;

/**
 * 时时彩相关布局
 */
public class SscFragement extends BaseFragement {
    /**
     * Shows the play explanation picked by rowOffset in playShakeSound.
     */
    private TextView playTipText;
    /**
     * The five digit labels are filled from left to right by showPositionLabels; a play with fewer
     * positions leaves the later labels untouched.
     */
    private TextView digitLabelOne;
    private TextView digitLabelTwo;
    private TextView digitLabelThree;
    private TextView digitLabelFour;
    private TextView digitLabelFive;
    /**
     * Unit word for amounts; bindBallGroups sets it to 金豆 when fromGoldCode is true and to 元
     * otherwise.
     */
    private String moneyUnit = "元";

    // 时时彩相关
    protected int[] tableIds3 = {
            R.id.buy_zixuan_table_one, R.id.buy_zixuan_table_two,
            R.id.buy_zixuan_table_third, R.id.buy_zixuan_table_four,
            R.id.buy_zixuan_table_five};
    /**
     * These five id arrays are parallel with tableIds3: slot i holds the table, title, tip,
     * container and miss-text ids for the i-th ball row, so at most five rows can be bound.
     */
    protected int[] textIds2 = {R.id.buy_zixuan_text_one,
            R.id.buy_zixuan_text_two, R.id.buy_zixuan_text_third,
            R.id.buy_zixuan_text_four, R.id.buy_zixuan_text_five};
    protected int[] tipTextIds = {R.id.buy_zixuan_tishi_text_one,
            R.id.buy_zixuan_tishi_text_two, R.id.buy_zixuan_tishi_text_third,
            R.id.buy_zixuan_tishi_text_four, R.id.buy_zixuan_tishi_text_five};
    protected int[] linearIds3 = {R.id.buy_zixuan_linear_one,
            R.id.buy_zixuan_linear_two, R.id.buy_zixuan_linear_third,
            R.id.buy_zixuan_linear_four, R.id.buy_zixuan_linear_five};

    protected int[] missTextIds = {R.id.missTextOne, R.id.missTextTwo,
            R.id.missTextThree, R.id.missTextFour, R.id.missTextFive};

    /**
     * Used as ball text instead of digits for the big_small_dan_shaung play, indexed by the ball's
     * column j, so a row in that play may hold at most four balls.
     */
    private String[] sizeParityLabels = {"大", "小", "单", "双"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        rootView = inflater.inflate(R.layout.lottery_bet_fragement, container, false);
        pullView = (CustomPullView) rootView.findViewById(R.id.customPullView);
        shakeView = (LinearLayout) rootView.findViewById(R.id.yaoYiYaoBtn);
        playTipText = (TextView) rootView.findViewById(R.id.lotteryPlayTiShi);
        digitLabelOne = (TextView) rootView.findViewById(R.id.selectorNumTextOne);
        digitLabelTwo = (TextView) rootView.findViewById(R.id.selectorNumTextTwo);
        digitLabelThree = (TextView) rootView.findViewById(R.id.selectorNumTextThree);
        digitLabelFour = (TextView) rootView.findViewById(R.id.selectorNumTextFour);
        digitLabelFive = (TextView) rootView.findViewById(R.id.selectorNumTextFive);
        goldFrameImage = (ImageView) rootView.findViewById(R.id.goldFrmaeImage);

        // The fragment is also the touch listener for the shake button; onTouch skips ball
        // selection when the touched view is this button.
        shakeView.setOnTouchListener(this);
        heightOffset = UiUtils.dpToPx(27f, getActivity());
        return rootView;
    }

    /**
     * 根据传来的数据进行初始化
     */
    public void bindBallGroups(BallRowHolder[] balls, boolean bool,
                               Context context, RandomSelectShakeDetector randomSelector,
                               String[][] pan, int screenWidth, boolean fromGoldCode, String lotChannelKey) {
        // The base class records the arguments first. Everything below relies on views cached in
        // onCreateView, so calling this before the view exists would fail.
        super.setBetDataWithRow(balls, bool, context, randomSelector, pan, screenWidth);
        if (fromGoldCode) {
            moneyUnit = "金豆";
        } else {
            moneyUnit = "元";
        }
        // Miss display is always requested here (showMiss true).
        setupBallTables(balls, rootView, true, context, pan, lotChannelKey);
        playShakeSound();
        showPositionLabels(lotChannelKey);
        ((ZixuanAndJiXuan) context).setCodesVisible(!prefs.getBoolean("addInfo", ((ZixuanAndJiXuan) context).lotNo + "isShowMiss", false));
        UiUtils.applyImageOptions(goldFrameImage, context, fromGoldCode);
    }

    private void playShakeSound() {
        String[] playTips = getResources().getStringArray(com.briderel.R.array.ssc_play_explain);
        // rowOffset must be a valid index into ssc_play_explain, or an
        // ArrayIndexOutOfBoundsException is thrown.
        playTipText.setText(playTips[rowOffset]);
    }

    private void showPositionLabels(String lotChannelKey) {
        // Each play key sets only as many labels as it has positions. For example, three_star_zhi
        // gives 百位, 十位, 个位 on labels one to three. Any unlisted key writes 选号 on the first label
        // only.
        if ("one_star_zhi".equals(lotChannelKey)) {
            digitLabelOne.setText("个位");
        } else if ("two_star_zhi".equals(lotChannelKey) ||
                "big_small_dan_shaung".equals(lotChannelKey)) {
            digitLabelOne.setText("十位");
            digitLabelTwo.setText("个位");
        } else if ("three_star_zu_dan".equals(lotChannelKey)) {
            digitLabelOne.setText("重号");
            digitLabelTwo.setText("单号");
        } else if ("three_star_zhi".equals(lotChannelKey)) {
            digitLabelOne.setText("百位");
            digitLabelTwo.setText("十位");
            digitLabelThree.setText("个位");
        } else if ("four_star_zhi".equals(lotChannelKey)) {
            digitLabelOne.setText("千位");
            digitLabelTwo.setText("百位");
            digitLabelThree.setText("十位");
            digitLabelFour.setText("个位");
        } else if ("five_star_zhi".equals(lotChannelKey) ||
                "five_star_tong".equals(lotChannelKey) ||
                "R1".equals(lotChannelKey) ||
                "R2".equals(lotChannelKey)) {
            digitLabelOne.setText("万位");
            digitLabelTwo.setText("千位");
            digitLabelThree.setText("百位");
            digitLabelFour.setText("十位");
            digitLabelFive.setText("个位");
        } else {
            digitLabelOne.setText("选号");
        }
    }

    public BallRowHolder[] reset() {
        // Returns the rows stored by setupBallTables without changing them.
        return balls;
    }

    // 设置表格
    private void setupBallTables(BallRowHolder[] balls, View layout, boolean showMiss, Context context, String[][] pan, String lotChannelKey) {

        // All five slots are emptied and their containers hidden, including slots that no row will
        // use this time.
        for (int i = 0; i < tableIds3.length; i++) {
            resetTableViews(tableIds3[i], linearIds3[i]);
        }
        // balls.length above five would run past the id arrays and throw.
        for (int i = 0; i < balls.length; i++) {
            balls[i].bindAllViews(tableIds3[i], textIds2[i], linearIds3[i],
                    tipTextIds[i], missTextIds[i], layout);
            BallRowHolder ball = balls[i];
            // Color offsets accumulate across rows. Example: if row 0 has colorIndex 0 and
            // ballCount 10, row 1 gets 10. This offset is also the base for ball view ids in
            // buildBallTable, so ids from different rows do not collide.
            if (i != 0) {
                ball.colorIndex = balls[i - 1].ballCount
                        + balls[i - 1].colorIndex;
            }
            balls[i].controller = buildBallTable(ball.table, ball.ballCount,
                    ball.ballResIds, ball.colorIndex, ball.sizeIndex, context,
                    true, null, showMiss, i, ball.weights,  pan, ball, lotChannelKey);
            balls[i].showLabelHighlighted(0);
            balls[i].showSubLabel(0);
            updateWinHint(i);
            Button minus = new Button(context);
            Button plus = new Button(context);
            // Both branches build the same NumberPickPanel; only the visibility of the minus and
            // plus buttons depends on hasLabel.
            if (ball.hasLabel) {
                minus.setVisibility(View.VISIBLE);
                plus.setVisibility(View.VISIBLE);
                ball.style = new NumberPickPanel(ball.selected, minus, plus,
                        ball.columns, (BaseActivity) context,
                        (BallPanel) ball.controller, ball.startNumber, i);
            } else {
                minus.setVisibility(View.GONE);
                plus.setVisibility(View.GONE);
                ball.style = new NumberPickPanel(ball.selected, minus, plus,
                        ball.columns, (BaseActivity) context,
                        (BallPanel) ball.controller, ball.startNumber, i);
            }
        }
        // Stored after the loop so that reset returns the rows just built.
        this.balls = balls;
    }

    private void updateWinHint(int positon) {

        // A non-empty label is drawn with a two-color span that marks the text 中奖; an empty label
        // hides the labels instead.
        if (!TextUtils.isEmpty(balls[positon].label)) {
            balls[positon].setLabelColorSpan(getResources().getColor(com.briderel.R.color.high_lottery_countdown_text_color), getResources().getColor(com.briderel.R.color.gray2), "中奖");
        } else {
            balls[positon].hideLabels();
        }

    }

    /**
     * 重置表格布局
     */
    private void resetTableViews(int table, int linear) {
        ((TableLayout) rootView.findViewById(table)).removeAllViews();
        ((LinearLayout) rootView.findViewById(linear)).setVisibility(View.GONE);
    }

    /**
     * 创建球形表格
     *
     * @param table        表格
     * @param count        球的个数
     * @param ballResId    球的资源id
     * @param index        颜色的偏移量
     * @param sizeOffset   尺寸偏移量
     * @param context      上下文对象
     * @param initResult   初始化结果
     */
    private BallPanel buildBallTable(TableLayout table, int count,
                                     int[] ballResId, int index, int sizeOffset, Context context,
                                     boolean drawInfo, List<String> initResult, boolean shouldRecord, int singleNumerOk, int[] rowArray, String[][] randomNumberSet,
                                     BallRowHolder ballRowHolder, String lotChannelKey) {
        // index is the row's color offset, and it also serves as the id base for this panel's
        // balls.
        BallPanel ballPanel = new BallPanel(index, context);
        int code = 0;
        int[] initNums = null;
        if (initResult != null) {
            // The only caller passes null, so initNums stays null and the labels are built without
            // initial results.
            initNums = LotteryHelper.sortDescInts(initResult);
        }
        // 表格中球的大小
        int ballSize = UiUtils.dpToPx(38f, context);
        // 球距离顶部的间隔
        int ballMarginTop = UiUtils.dpToPx(5f, context);
        // 标签距离顶部的间隔
        int tipMarginTop = UiUtils.dpToPx(3f, context);
        // 创建表格中的(行)对象
        for (int s = 0; s < rowArray.length; s++) {
            // Each entry s of rowArray adds two table rows: rowArray[s] balls, then a row of
            // labels under them. randomNumberSet must hold at least rowArray[s] strings in row s.
            TableRow ballRow = new TableRow(context);
            TableRow label_row = new TableRow(context);
            for (int j = 0; j < rowArray[s]; j++) {

                RelativeLayout ballLayout = new RelativeLayout(context);
                RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                        ballSize, ballSize);

                // The left and bottom margins are chosen by cached screen-width thresholds. For
                // example, a width of 1080 gives a left margin of 25 and a bottom margin of 5;
                // widths below 480 give 2 and 5.
                if (LotteryHelper.getCachedScreenWidth(context) >= 1440) {

                    p.setMargins(45, ballMarginTop, 0, 5);
                } else if (LotteryHelper.getCachedScreenWidth(context) >= 1080) {
                    p.setMargins(25, ballMarginTop, 0, 5);
                } else if (LotteryHelper.getCachedScreenWidth(context) >= 720) {
                    p.setMargins(17, ballMarginTop, 0, 15);
                } else if (LotteryHelper.getCachedScreenWidth(context) >= 480) {
                    p.setMargins(5, 10, 0, 0);
                } else {
                    p.setMargins(2, 0, 0, 5);
                }
                OneBallView imageView = new OneBallView(context);
                // code counts across every sub-row of this table starting at 0. Example: with
                // index 10, the third ball gets id 12, and initBall receives the text "2".
                imageView.setId(index + code++);
                imageView.setOnTouchListener(this);
                imageView.setTextcolor(ballRowHolder.ballColors);
                imageView.initBall(ballSize, ballSize, "" + (code - 1),
                        ballResId);
                if("big_small_dan_shaung".equals(lotChannelKey)){
                    // initBallString replaces the digit text set above with the size or parity
                    // label, or below with the text from randomNumberSet.
                    imageView.initBallString(ballSize, ballSize,  sizeParityLabels[j], "");
                }else {
                    imageView.initBallString(ballSize, ballSize,  randomNumberSet[s][j], "");
                }

                ballPanel.addBall(imageView);
                ballLayout.addView(imageView, p);
                ballRow.addView(ballLayout);
                // 创建单个球下的标签
                TextView text = createBallTextView(initResult, code,
                        initNums, 0);
                TableRow.LayoutParams params4 = new TableRow.LayoutParams();
                params4.setMargins(UiUtils.dpToPx(6f, context), tipMarginTop, 0, 2);
                label_row.addView(text, params4);
                ballPanel.textViews.add(text);
            }
            table.addView(ballRow, new TableLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            table.addView(label_row, new TableLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return ballPanel;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int id = view.getId();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                break;
            case MotionEvent.ACTION_MOVE:
                break;
            // Only touch-up on a ball triggers selection; down and move events do nothing extra
            // here.
            case MotionEvent.ACTION_UP:
                if (view != shakeView) {
                    onBallTouched(view.getId());
                }
                break;
        }
        // Every event still reaches the base handler. Returning true consumes the gesture, so the
        // view keeps receiving the move and up events.
        super.onTouch(view, event);
        return true;
    }

    /**
     * The ball is selected first so that updateBetSummary reflects the new selection; context is
     * the field inherited from the base class.
     */
    private void onBallTouched(int id) {
        ((Ssc) context).selectBall(id);
        ((ZixuanAndJiXuan) context).updateBetSummary();
    }
}
