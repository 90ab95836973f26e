/*
 * Builds the eleven-select-five betting screen. After inflating the layout, it waits for
 * applyBetConfig to supply the bet rows. It then draws each row's balls and miss-value cells into
 * the shared table slots and sets the tips and labels for the play chosen by rowNo. rowNo 1 to 3
 * are handled as dan-tuo plays, 8 to 11 as positional plays, and anything else as plain selection.
 * On release, a ball's view id goes to the host activity's selectBall and the bet summary is
 * refreshed; the base class then handles the enlarged-ball and shake behaviour.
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
import com.briderel.activity.lottery.elevenXuanFive.ElevenSelectFive;
import com.briderel.component.CustomPullView;
import com.briderel.component.pojo.BallPanel;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.component.pojo.OneBallView;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;

import java.util.List;

/**
 * 11选5Fragement
 *
 */
public class ElevenSelectFiveFragement extends BaseFragement {
    String[] tipTexts;
    private TextView lotteryPlayTip;
    private TextView danTuoTipMessage;
    private TextView danTuoMoneyText;
    private TextView selectorNumTextOne;
    private TextView selectorNumTextTwo;
    private TextView selectorNumTextThree;
    /**
     * Currency word appended to the dan-tuo money tip; applyBetConfig switches it between the
     * gold-bean word and the yuan word.
     */
    private String unit = "元";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called first so that prefs and the text colors exist before applyBetConfig runs.
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.lottery_bet_fragement, container, false);
        pullView = (CustomPullView) rootView.findViewById(R.id.customPullView);
        shakeView = (LinearLayout) rootView.findViewById(R.id.yaoYiYaoBtn);
        lotteryPlayTip = (TextView) rootView.findViewById(R.id.lotteryPlayTiShi);
        danTuoTipMessage = (TextView) rootView.findViewById(R.id.danTuoTiShiMessage);
        danTuoMoneyText = (TextView) rootView.findViewById(R.id.dantuoTiShiMoney);
        selectorNumTextOne = (TextView) rootView.findViewById(R.id.selectorNumTextOne);
        selectorNumTextTwo = (TextView) rootView.findViewById(R.id.selectorNumTextTwo);
        selectorNumTextThree = (TextView) rootView.findViewById(R.id.selectorNumTextThree);
        goldFrameImage = (ImageView) rootView.findViewById(R.id.goldFrmaeImage);

        // Only the shake button gets the listener here; each ball gets it in createBallRow.
        shakeView.setOnTouchListener(this);
        // 27 dp margin that setAdapterHeight passes to the pull view.
        heightOffset = UiUtils.dpToPx(27, getActivity());

        return rootView;
    }

    /**
     * Must be called after onCreateView because it uses rootView and the views found there. The
     * rowOffset argument fills the base method's rowNo slot, so it becomes the rowOffset field,
     * while rowNo selects the play. unit is set before updateDanTuoTips so the money text uses the
     * right word.
     */
    public void applyBetConfig(BallRowHolder[] balls, boolean isSelected, int rowNo, Context context, RandomSelectShakeDetector betManager, String[][] num, int rowOffset, boolean showGoldFrame) {
        super.setBetDataWithRow(balls, isSelected, context, betManager, num, rowOffset);

        if (showGoldFrame) {
            unit = "金豆";
        } else {
            unit = "元";
        }
        buildBallViews(balls, rootView, true, rowNo, context, num);
        updateDanTuoTips(rowNo);
        updateNumberLabels(rowNo);
        ((ZixuanAndJiXuan) context).setCodesVisible(!(prefs.getBoolean2("addInfo", ((ZixuanAndJiXuan) context).lotNo + "isShowMiss", false)));

        UiUtils.applyImageOptions(goldFrameImage, context, showGoldFrame);
    }

    public void setTipTexts(String[] tipTexts) {
        this.tipTexts = tipTexts;
    }

    /**
     * The arrays are indexed by rowOffset, not rowNo. For rowNo 2 and rowOffset 1, the tip shows
     * danTuoTips[1] and the money shows danTuoMoneys[1] followed by unit. For other plays,
     * tipTexts must already be set through setTipTexts and have an entry at rowOffset.
     */
    private void updateDanTuoTips(int rowNo) {
        String[] danTuoTips = getResources().getStringArray(com.briderel.R.array.dan_tuo_message);
        String[] danTuoMoneys = getResources().getStringArray(com.briderel.R.array.dan_tuo_money);
        if (rowNo == 1 || rowNo == 2 ||
                rowNo == 3) {
            danTuoTipMessage.setText(danTuoTips[rowOffset]);
            danTuoMoneyText.setText(danTuoMoneys[rowOffset] + unit);
        } else {
            lotteryPlayTip.setText(tipTexts[rowOffset]);
        }
    }

    private void updateNumberLabels(int rowNo) {
        // For example, rowNo 9 labels three rows by digit place from ten-thousands down, rowNo 10
        // labels them first to third position, and rowNo 5 sets only the first label.
        if (rowNo == 1 || rowNo == 2 ||
                rowNo == 3) {
            selectorNumTextOne.setText("胆码");
            selectorNumTextTwo.setText("拖码");
        } else if (rowNo == 8 || rowNo == 9) {
            selectorNumTextOne.setText("万位");
            selectorNumTextTwo.setText("千位");
            selectorNumTextThree.setText("百位");
        } else if (rowNo == 10 || rowNo == 11) {
            selectorNumTextOne.setText("第1位");
            selectorNumTextTwo.setText("第2位");
            selectorNumTextThree.setText("第3位");
        } else {
            selectorNumTextOne.setText("选号");
        }
    }

    private void buildBallViews(BallRowHolder[] balls, View rootView, boolean isSelected,
                                int rowNo, Context context, String[][] num) {
        // Clears and hides all four row slots first, so any slot not bound to a holder below stays
        // empty and hidden.
        for (int i = 0; i < tableIds.length; i++) {
            hideBallRow(tableIds[i], linearIds[i]);
        }

        // balls.length may not exceed the four entries of the id arrays, or the lookups index past
        // their end.
        for (int i = 0; i < balls.length; i++) {

            balls[i].bindAllViews(tableIds[i], textIds[i], linearIds[i],
                    tipIds[i], missIds[i], rootView);


            BallRowHolder holder = balls[i];
            // Each row's colorIndex continues from the previous row, and createBallRow uses it as
            // the first ball id, so ids keep counting across rows. For example, if row 0 starts at
            // 0 with 11 balls, row 1 starts at 11.
            if (i != 0) {
                holder.colorIndex = balls[i - 1].ballCount + balls[i - 1].colorIndex;
            }
            // miss is passed as null here, so every miss cell on this screen shows "--".
            balls[i].controller = createBallRow(balls[i].table, holder.ballCount,
                    holder.ballResIds, holder.colorIndex,
                    holder.sizeIndex, context, true, null, isSelected, rowNo, i, holder.weights, num, holder);

            balls[i].showLabelHighlighted(rowNo);
            balls[i].showSubLabel(rowNo);

            // Also toggles the shared shake, tip and dan-tuo views. Every row gets the same rowNo,
            // so each labelled row sets them the same way.
            updateBallColors(rowNo, i);

            Button prevButton = new Button(context);
            Button nextButton = new Button(context);

            // Both branches build the same NumberPickPanel; they differ only in the visibility of
            // the new buttons.
            if (holder.hasLabel) {
                prevButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
                holder.style = new NumberPickPanel(holder.selected,
                        prevButton, nextButton, holder.columns,
                        (BaseActivity) context, (BallPanel) holder.controller, holder.startNumber, i);

            } else {
                prevButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.GONE);
                holder.style = new NumberPickPanel(holder.selected,
                        prevButton, nextButton, holder.columns,
                        (BaseActivity) context, (BallPanel) holder.controller, holder.startNumber, i);
            }
        }

        this.balls = balls;
    }

    public BallRowHolder[] getBalls() {
        return balls;
    }

    private void updateBallColors(int rowNo, int i) {
        // Rows without a label only hide their labels. Labelled rows set their text colors, and
        // dan-tuo plays hide the shake button and play tip while showing the dan-tuo texts.
        if (!TextUtils.isEmpty(balls[i].label)) {
            if (rowNo == 1 || rowNo == 2 ||
                    rowNo == 3) {
                balls[i].setTextColors(getResources().getColor(com.briderel.R.color.jc_xi_data_text), getResources().getColor(com.briderel.R.color.gray2));
                shakeView.setVisibility(View.INVISIBLE);
                lotteryPlayTip.setVisibility(View.GONE);
                danTuoTipMessage.setVisibility(View.VISIBLE);
                danTuoMoneyText.setVisibility(View.VISIBLE);
            } else {
                balls[i].setTextColors(getResources().getColor(com.briderel.R.color.gray2), context.getResources().getColor(com.briderel.R.color.high_lottery_countdown_text_color));
                shakeView.setVisibility(View.VISIBLE);
                lotteryPlayTip.setVisibility(View.VISIBLE);
                danTuoTipMessage.setVisibility(View.GONE);
                danTuoMoneyText.setVisibility(View.GONE);
            }
        } else {
            balls[i].hideLabels();
        }
    }

    private void hideBallRow(int resId, int linearRes) {
        // Removing all children drops the previous ball views, so a rebuild never stacks duplicate
        // rows.
        final TableLayout table = (TableLayout) rootView.findViewById(resId);
        table.removeAllViews();

        final LinearLayout linear = (LinearLayout) rootView.findViewById(linearRes);
        linear.setVisibility(View.GONE);
    }



    /**
     * For each entry of weights, adds a row of weights[i] balls and below it a row of miss cells.
     * num therefore needs at least weights.length rows, with weights[i] strings in each. index
     * runs across all table rows, giving ball ids startId, startId+1 and so on.
     */
    private BallPanel createBallRow(final TableLayout table, final int count, final
    int[] resIds, final int startId, final int circleSize, final Context context, boolean isMiss, List<String> miss, boolean isSelected, final int rowNo, int rowLine, int[] weights, String[][] num, BallRowHolder holder) {
        final BallPanel ballPanel = new BallPanel(startId, context);

        int missTemp[] = null;

        int index = 0;
        if (miss != null) {
            // missTemp is only built when miss data is given, which is the only case where
            // createBallTextView reads it.
            missTemp = LotteryHelper.sortDescInts(miss);
        }

        // Each ball is a 38 dp square.
        int ccSize = UiUtils.dpToPx(38, context);

        int dpToNum = UiUtils.dpToPx(5, context);
        int tipVsSpace = UiUtils.dpToPx(3, context);

        for (int i = 0; i < weights.length; i++) {
            TableRow upRow = new TableRow(context);
            TableRow downRow = new TableRow(context);

            for (int j = 0; j < weights[i]; j++) {
                RelativeLayout ball_layout = new RelativeLayout(context);

                // The margins below are raw pixels chosen by cached screen width, and the first
                // matching threshold wins. A 1200 px screen takes the 1080 branch: left margin 25
                // and top margin of 5 dp. Screens under 480 px get no top margin.
                RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(ccSize, ccSize);

                // 按屏幕宽度设置球的间距
                if (LotteryHelper.getCachedScreenWidth(context) >= 1440)
                {
                    mLayoutParams.setMargins(45, dpToNum, 0, 5);
                } else if (LotteryHelper.getCachedScreenWidth(context) >= 1080)
                {
                    mLayoutParams.setMargins(25, dpToNum, 0, 5);
                } else if (LotteryHelper.getCachedScreenWidth(context) >= 720)
                {
                    mLayoutParams.setMargins(17, dpToNum, 0, 15);
                } else if (LotteryHelper.getCachedScreenWidth(context) >= 480)
                {
                    mLayoutParams.setMargins(5, 10, 0, 0);
                } else {
                    mLayoutParams.setMargins(2, 0, 0, 5);
                }

                OneBallView ball = new OneBallView(context);


                // The id doubles as the ball's index: onTouch passes it to selectBall on release.
                ball.setId(startId + index);
                ball.setOnTouchListener(this);
                ball.setTextcolor(holder.ballColors);
                ball.initBall(ccSize, ccSize, index + "", resIds);
                // num[i][j] supplies the text drawn on the ball.
                ball.initBallString(ccSize, ccSize, num[i][j], "");
                index++;
                ballPanel.addBall(ball);

                ball_layout.addView(ball, mLayoutParams);
                upRow.addView(ball_layout);

                TextView expertMissTip = createBallTextView(miss, index, missTemp, 0);

                TableRow.LayoutParams textParams = new TableRow.LayoutParams();
                textParams.setMargins(UiUtils.dpToPx(6, context), tipVsSpace, 0, 2);

                downRow.addView(expertMissTip, textParams);

                // Miss cells are kept on the panel in the same order as its balls.
                ballPanel.textViews.add(expertMissTip);

            }

            // The ball row is added before its miss row, so each miss cell sits below its ball.
            table.addView(upRow, new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            table.addView(downRow, new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return ballPanel;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (view.getId()) {

            default:

                break;
        }

        // The id switch above has only a default case, so selection depends on the action alone.
        // On release, any view other than the shake button is treated as a ball and its id as the
        // ball index.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (view != shakeView) {
                    onBallSelected(view.getId());
                }
                break;
        }

        // The base handler runs after the selection, dismissing the enlarged ball or handling the
        // shake button, and the event is then consumed.
        super.onTouch(view, event);
        return true;
    }


    /**
     * The host must be both an ElevenSelectFive and a ZixuanAndJiXuan. The summary is refreshed
     * after the selection changes.
     */
    private void onBallSelected(int index) {
        (((ElevenSelectFive) context)).selectBall(index);
        ((ZixuanAndJiXuan) context).updateBetSummary();

    }
}
