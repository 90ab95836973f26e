/*
 * Builds and drives the ball-picking screen for 排列三: it inflates a shared bet layout, fills up to
 * several TableLayouts with numbered ball views, and forwards ball taps to the hosting activity.
 * The host must call onCreateView before setupPlayView, because setupPlayView and everything after
 * it read rootView and the cached TextViews. setupPlayView hands the data to the base class,
 * rebuilds every ball table, then sets the play explanation, the position captions, the miss-info
 * toggle and the gold frame. Each ball gets an id equal to its area's cumulative offset plus its
 * index, and onTouch passes that id to the activity on ACTION_UP.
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
import com.briderel.activity.lottery.Pl3.PaiLie3;
import com.briderel.component.CustomPullView;
import com.briderel.component.pojo.BallPanel;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.component.pojo.OneBallView;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;

import java.util.List;

/**
 * 排列三
 */
public class Pailie3Fragement extends BaseFragement {

    /**
     * Looked up once in onCreateView and reused by reset and showPositionLabels, so those methods
     * fail if called before the view is created.
     */
    private TextView playExplainText, danTuoTipText, danTuoMoneyText, selectorTextOne, selectorTextTwo, selectorTextThree;
    private String unitSuffix = "元";

    /**
     * Ball captions used in place of the caller's ballNo when lotNO is "ZX_3H": 28 labels in rows
     * of 6, 6, 6, 6 and 4, so the weights array for that play must not ask for more balls per row
     * than these rows hold.
     */
    private String[][] directNumbers = { { "0", "1", "2", "3", "4", "5" }, { "6", "7", "8", "9", "10", "11" }, { "12", "13", "14", "15", "16", "17" },
            { "18", "19", "20", "21", "22", "23" }, { "24", "25", "26", "27" } };
    /**
     * Captions for "ZU_3H": 26 labels in rows of 6, 6, 6, 6 and 2; createBallRows indexes it as
     * [row][column] with no bounds check.
     */
    private String[][] groupThreeNumbers = { { "1", "2", "3", "4", "5", "6" }, { "7", "8", "9", "10", "11", "12" }, { "13", "14", "15", "16", "17", "18" },
            { "19", "20", "21", "22", "23", "24" }, { "25", "26" } };
    /**
     * Captions for "ZU_6H": 22 labels in rows of 6, 6, 6 and 4.
     */
    private String[][] groupSixNumbers = { { "3", "4", "5", "6", "7", "8" }, { "9", "10", "11", "12", "13", "14" }, { "15", "16", "17", "18", "19", "20" },
            { "21", "22", "23", "24" } };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.lottery_bet_fragement, container, false);
        pullView = (CustomPullView) rootView.findViewById(R.id.customPullView);
        shakeView = (LinearLayout) rootView.findViewById(R.id.yaoYiYaoBtn);
        playExplainText = (TextView) rootView.findViewById(R.id.lotteryPlayTiShi);
        danTuoTipText = (TextView) rootView.findViewById(R.id.danTuoTiShiMessage);
        danTuoMoneyText = (TextView) rootView.findViewById(R.id.dantuoTiShiMoney);
        selectorTextOne = (TextView) rootView.findViewById(R.id.selectorNumTextOne);
        selectorTextTwo = (TextView) rootView.findViewById(R.id.selectorNumTextTwo);
        selectorTextThree = (TextView) rootView.findViewById(R.id.selectorNumTextThree);
        goldFrameImage = (ImageView) rootView.findViewById(R.id.goldFrmaeImage);

        shakeView.setOnTouchListener(this);
        // 27 dp converted to pixels for the current screen density.
        heightOffset = UiUtils.dpToPx(27f, getActivity());

        return rootView;
    }

    /**
     * Order matters: the base class gets the data first, the tables are rebuilt from it, and only
     * then are the explanation text and captions written. The miss-info flag is read from the
     * "addInfo" preferences under the activity's lotNo plus "isShowMiss", defaulting to false, and
     * the activity is told to show codes only when that flag is off. context must be a
     * ZixuanAndJiXuan.
     */
    public void setupPlayView(BallRowHolder[] balls, boolean pullRefresh, final Context context, final RandomSelectShakeDetector refreshTask, String[][] numbers, int ballNumberInitOffset,
                              boolean hasGoldFrame, String lotNo) {
        super.setBetDataWithRow(balls, pullRefresh, context, refreshTask, numbers, ballNumberInitOffset);
        buildBallTables(balls, rootView, true, context, numbers, lotNo);
        reset();
        showPositionLabels(lotNo);

        // 是否显示遗漏
        boolean show = prefs.getBoolean("addInfo", ((ZixuanAndJiXuan)context).lotNo + "isShowMiss", false);
        ((ZixuanAndJiXuan)context).setCodesVisible(!show);
        UiUtils.applyImageOptions(goldFrameImage, context, hasGoldFrame);

    }

    /**
     * Writes the area captions for the play code: hundreds, tens and units for "ZX_3"; repeated
     * number and single number for "ZU_3" and "ZU_3D"; a single "选号" caption otherwise. Captions
     * the current branch does not set keep their previous text.
     */
    private void showPositionLabels(String lotNo) {
        // 排列三显示号码位置排序
        if ("ZX_3".equals(lotNo)) {
            selectorTextOne.setText("百位");
            selectorTextTwo.setText("十位");
            selectorTextThree.setText("个位");
        } else if ("ZU_3".equals(lotNo)) {
            selectorTextOne.setText("重号");
            selectorTextTwo.setText("单号");
        } else if ("ZU_3D".equals(lotNo)) {
            selectorTextOne.setText("重号");
            selectorTextTwo.setText("单号");
        } else {
            selectorTextOne.setText("选号");
        }
    }

    /**
     * Shows the entry of the pl3_play_explain array at rowOffset, so rowOffset must be a valid
     * index into that array or this throws.
     */
    private void reset() {
        String[] explains = getResources().getStringArray(com.briderel.R.array.pl3_play_explain);
        playExplainText.setText(explains[rowOffset]);
    }

    /**
     * Rebuilds every ball area from newBalls: it clears all known tables, then binds each holder
     * to the j-th set of view ids, creates its ball rows, styles its label and attaches a
     * NumberPickPanel. newBalls must not be longer than the id arrays.
     */
    private void buildBallTables(BallRowHolder[] newBalls, View vv, boolean isFitsXXL,
                                 Context context, String[][] ballNo, String lotNO) {
        // Every table is cleared and its container hidden, including tables beyond
        // newBalls.length, so areas left over from an earlier play stay hidden.
        for (int i = 0; i < tableIds.length; i++) {
            clearBallTable(tableIds[i], linearIds[i]);
        }

        for (int j = 0; j < newBalls.length; j++) {
            newBalls[j].bindAllViews(tableIds[j], textIds[j], linearIds[j], tipIds[j], missIds[j], vv);
            int prevNumber = 0;
            final BallRowHolder bs = newBalls[j];
            // Each area's offset is the previous area's offset plus its ball count, which keeps
            // ball ids unique across areas. For example, with 10 balls per area and the first
            // offset 0, the second area starts at 10 and the third at 20.
            if (j != 0) {
                prevNumber = newBalls[j - 1].ballCount + newBalls[j - 1].colorIndex;
                bs.colorIndex = prevNumber;
            }
            newBalls[j].controller = createBallRows(newBalls[j].table, bs.ballCount, bs.ballResIds,
                    bs.colorIndex, bs.sizeIndex, context, true, null, isFitsXXL, j,
                    bs.weights, ballNo, bs, lotNO);
            newBalls[j].showLabelHighlighted(0);
            newBalls[j].showSubLabel(0);
            refreshBallState(j);
            {
                // Both branches build the same panel with two freshly created buttons; only the
                // buttons' visibility depends on hasLabel.
                Button chooseAllButton = new Button(context);
                Button clearButton = new Button(context);
                // 号码面板
                if (!(bs.hasLabel)) {
                    chooseAllButton.setVisibility(View.GONE);
                    clearButton.setVisibility(View.GONE);
                    bs.style = new NumberPickPanel(bs.selected, chooseAllButton, clearButton, bs.columns, (BaseActivity) context, (BallPanel) bs.controller, bs.startNumber, j);
                } else {
                    chooseAllButton.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.VISIBLE);
                    bs.style = new NumberPickPanel(bs.selected, chooseAllButton, clearButton, bs.columns, (BaseActivity) context, (BallPanel) bs.controller, bs.startNumber, j);
                }
            }
        }
        // The field now points to the rebuilt holders, which other methods index by area.
        balls = newBalls;
    }

    /**
     * Holders with a non-empty label get the label coloured with two resource colours and the text
     * "即奖"; holders without one have their labels hidden.
     */
    private void refreshBallState(int ballAreaIndex) {
        if (!TextUtils.isEmpty(balls[ballAreaIndex].label)) {
            balls[ballAreaIndex].setLabelColorSpan(getResources().getColor(com.briderel.R.color.high_lottery_countdown_text_color), getResources()
                    .getColor(com.briderel.R.color.gray2), "即奖");
        } else {
            balls[ballAreaIndex].hideLabels();
        }
    }

    /**
     * Empties one table and hides the LinearLayout around it. Both ids must exist in rootView, or
     * the cast result is null and this throws.
     */
    private void clearBallTable(int tableId, int linearId) {
        TableLayout t = (TableLayout) rootView.findViewById(tableId);
        t.removeAllViews();
        LinearLayout hidden = (LinearLayout) rootView.findViewById(linearId);
        hidden.setVisibility(View.GONE);
    }


    /**
     * Lays out one area as pairs of TableRows: for row i it adds ballNumber[i] ball views, then a
     * row of tip TextViews underneath, one per ball. Every ball is also registered with the
     * returned BallPanel, and every tip view is added to its textViews, in the same order.
     */
    private BallPanel createBallRows(TableLayout table, int ballsCount,
                             int[] ballResIds, int rowOffset, int sizeIndex,
                             Context context, boolean isSelectable, List<String> precords,
                             boolean isFitsXxl, int id, int[] ballNumber, String[][] ballNo, BallRowHolder holder, String lotNO) {
        BallPanel controller = new BallPanel(rowOffset, context);

        int index = 0;
        int ballId = -1;
        int[] records = null;

        // This class always passes null here, so records stays null and the tip views get no
        // record data.
        if (precords != null) {
            records = LotteryHelper.sortDescInts(precords);
        }

        // A 38 dp square ball with 5 dp top and 3 dp bottom spacing, converted to pixels for the
        // current density.
        int ballSize = UiUtils.dpToPx(38f, context);
        int topMargin = UiUtils.dpToPx(5f, context);
        int bottomMargin = UiUtils.dpToPx(3f, context);

        for (int i = 0; i < ballNumber.length; i++) {
            TableRow lineTextRow = new TableRow(context);
            TableRow ballRow = new TableRow(context);

            for (int j = 0; j < ballNumber[i]; j++) {
                RelativeLayout ball = new RelativeLayout(context);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ballSize, ballSize);
                // The left margin is a raw pixel value chosen by cached screen width. For example,
                // a 1080-wide screen matches the second branch and gets 25 px; anything under 480
                // gets 2 px.
                if (LotteryHelper.getCachedScreenWidth(context) >= 1440) {// 屏幕宽度
                    layoutParams.setMargins(45, topMargin, 0, 5);
                } else if (LotteryHelper.getCachedScreenWidth(context) >= 1080) {
                    layoutParams.setMargins(25, topMargin, 0, 5);
                } else if (LotteryHelper.getCachedScreenWidth(context) >= 720) {
                    layoutParams.setMargins(17, topMargin, 0, 15);
                } else if (LotteryHelper.getCachedScreenWidth(context) >= 480) {
                    layoutParams.setMargins(5, 10, 0, 0);
                } else {
                    layoutParams.setMargins(2, 0, 0, 5);
                }
                OneBallView btn = new OneBallView(context);
                // Id = area offset + position within the area. For example, the fourth ball of an
                // area starting at 10 gets id 13; onTouch later passes this id to the activity.
                ballId = rowOffset + index;
                btn.setId(ballId);
                btn.setOnTouchListener(this);
                btn.setTextcolor(holder.ballColors);
                btn.initBall(ballSize, ballSize, "" + index, ballResIds);

                // The three "H" play codes take captions from the built-in tables above; every
                // other code reads ballNo, which must then cover every [row][column] that the
                // weights produce.
                if ("ZX_3H".equals(lotNO)) {
                    btn.initBallString(ballSize, ballSize, directNumbers[i][j], "");
                } else if ("ZU_3H".equals(lotNO)) {
                    btn.initBallString(ballSize, ballSize, groupThreeNumbers[i][j], "");
                } else if ("ZU_6H".equals(lotNO)) {
                    btn.initBallString(ballSize, ballSize, groupSixNumbers[i][j], "");
                } else {
                    btn.initBallString(ballSize, ballSize, ballNo[i][j], "");
                }
                // index is incremented before the tip view is built, so the tip for ball 0
                // receives 1.
                index++;

                controller.addBall(btn);
                ball.addView(btn, layoutParams);
                ballRow.addView(ball);
                // tips
                final TextView lineText = createBallTextView(precords, index, records, 0);
                TableRow.LayoutParams layoutParamsTips = new TableRow.LayoutParams();
                layoutParamsTips.setMargins(UiUtils.dpToPx(6f, context), bottomMargin, 0, 2);
                lineTextRow.addView(lineText, layoutParamsTips);
                controller.textViews.add(lineText);
            }
            // The ball row goes in before its tip row, so the table alternates between balls and
            // their tips.
            table.addView(ballRow, new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
            table.addView(lineTextRow, new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
        }

        return controller;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        super.onTouch(view, motionEvent);

        //将按压事件通知activity
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                if (view != shakeView) {
                    onBallSelected(view.getId());
                }
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
            default:
                break;
        }

        return true;
    }

    /**
     * Tells the activity which ball id was tapped and then has it recompute the bet summary. The
     * context field must be both a PaiLie3 and a ZixuanAndJiXuan, or the casts throw.
     */
    private void onBallSelected(int ballId) {
        ((PaiLie3)context).selectBall(ballId);
        ((ZixuanAndJiXuan) context).updateBetSummary();
    }
}
