/*
 * Builds the ball-picking screen for the 快乐扑克 lottery, with the pick rows, their card images and
 * labels, and the tip text above them. The host calls bindPlayData after onCreateView, because
 * onCreateView is what looks up the views that the rest of the code writes into. bindPlayData
 * hands the rows to the base class, then buildBallRows clears and refills each TableLayout, and
 * createBallGroup lays out the balls in each row. lotteryType picks the backgrounds, labels,
 * images and sizes: 2, 3 and 5 use card images, 4 and 6 use suit icons, 7 switches to the 胆拖 prize
 * tip, and any other value falls back to jiangString text. Each ball's click goes to onClick,
 * which passes the ball's view id to HappyPoker.selectBall and then refreshes the bet summary.
 */
package com.briderel.component.lottery;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.briderel.R;
import com.briderel.activity.buy.BaseActivity;
import com.briderel.activity.buy.RandomSelectShakeDetector;
import com.briderel.activity.buy.high.ZixuanAndJiXuan;
import com.briderel.activity.buy.zixuan.NumberPickPanel;
import com.briderel.activity.lottery.klpk.HappyPoker;
import com.briderel.component.CustomPullView;
import com.briderel.component.pojo.BallPanel;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.component.pojo.OneBallView;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;

import java.util.List;

/**
 * 快乐扑克页面
 */
public class HappyPokerFragement extends BaseFragement implements View.OnClickListener {

    /**
     * Shown for every lotteryType except 7. updateTipView fills it from the
     * happy_poker_pt_tishi_message array at rowOffset.
     */
    private TextView playTipView;// 玩法提示view
    /**
     * Shown only when lotteryType is 7, in place of playTipView. It holds a prize line from
     * happy_poker_dt_prize.
     */
    private TextView danTuoTipView;

    // 任选状态背景色
    private int[] rxBgIds = {R.drawable.lottery_klpk_rx_normal, R.drawable.lottery_klpk_rx_click};
    /**
     * Each of these background pairs holds the normal drawable first and the clicked drawable
     * second. createBallGroup passes one pair to OneBallView.initBg and then calls switchBg.
     */
    private int[] normalBgIds = {R.drawable.happy_poker_normal_bg, R.drawable.happy_poker_click_bg};
    private int[] thsBgIds = {R.drawable.happy_poker_ths_normal_bg, R.drawable.happy_poker_th_click_bg};
    private int[] baoxuanBgIds = {R.drawable.happy_poker_bx_normal_bg,R.drawable.happy_poker_bx_click_bg};
    /**
     * Card images indexed by row * 4 + column in createBallGroup. The 13 entries fill three rows
     * of four and a last row of one, so for example row 3, column 0 maps to index 12.
     */
    private int[] danImageIds = {R.drawable.happy_poker_dz_1,R.drawable.happy_poker_dz_2,R.drawable.happy_poker_dz_3,
            R.drawable.happy_poker_dz_4,R.drawable.happy_poker_dz_5,R.drawable.happy_poker_dz_6,
            R.drawable.happy_poker_dz_7,R.drawable.happy_poker_dz_8,R.drawable.happy_poker_dz_9,
            R.drawable.happy_poker_dz_10,R.drawable.happy_poker_dz_11,R.drawable.happy_poker_dz_12,R.drawable.happy_poker_dz_13};
    private int[] tripleImageIds = {R.drawable.happy_poker_bz_1,R.drawable.happy_poker_bz_2,R.drawable.happy_poker_bz_3,
            R.drawable.happy_poker_bz_4,R.drawable.happy_poker_bz_5,R.drawable.happy_poker_bz_6,
            R.drawable.happy_poker_bz_7,R.drawable.happy_poker_bz_8,R.drawable.happy_poker_bz_9,
            R.drawable.happy_poker_bz_10,R.drawable.happy_poker_bz_11,R.drawable.happy_poker_bz_12,R.drawable.happy_poker_bz_13};
    /**
     * Has 12 entries, matching the three rows of four in straightLabels.
     */
    private int[] shunziImageIds = {R.drawable.happy_poker_sz_1,R.drawable.happy_poker_sz_2,R.drawable.happy_poker_sz_3,
            R.drawable.happy_poker_sz_4,R.drawable.happy_poker_sz_5,R.drawable.happy_poker_sz_6,
            R.drawable.happy_poker_sz_7,R.drawable.happy_poker_sz_8,R.drawable.happy_poker_sz_9,
            R.drawable.happy_poker_sz_10,R.drawable.happy_poker_sz_11,R.drawable.happy_poker_sz_12};
    /**
     * Indexed by row * 4 + column like the card images. With four entries, only row 0 can index it
     * without going past the end.
     */
    private int[] suitIconIds = {R.drawable.happy_poker_icon_hei_tao,R.drawable.happy_poker_icon_hong_tao,R.drawable.happy_poker_icon_mei_hua,R.drawable.happy_poker_icon_fang};

    /**
     * OneBallView.setTextcolor receives the same color twice, so ball text stays black in both
     * states.
     */
    private int[] textColors = {Color.BLACK,Color.BLACK};
    /**
     * Label tables are indexed [row][column] with the same i and j as the loops in
     * createBallGroup. Each inner array must therefore be at least as long as the weights entry
     * for that row.
     */
    private String[][] pairLabels = {{"AA","22","33","44"},{"55","66","77","88"},{"99","1010","JJ","QQ"},{"KK"}};
    private String[][] tripleLabels = {{"AAA","222","333","444"},{"555","666","777","888"},{"999","101010","JJJ","QQQ"},{"KKK"}};
    private String[][] straightLabels = {{"A23","234","345","456"},{"567","678","789","8910"},{"910J","10JQ","JQK","QKA"}};
    /**
     * One row of four, lined up with suitIconIds, for the single-pick flush balls (lotteryType 4).
     */
    private String[][] flushSingleLabels = {{"黑桃单选","红桃单选","梅花单选","方片单选"}};
    private String[][] straightFlushLabels = {{"黑桃顺子","红桃顺子","梅花顺子","方片顺子"}};

    /**
     * Must run before bindPlayData. Every view field that the binding code writes into is looked
     * up here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        lotteryTextColor = -1;
        grayTextColor = getResources().getColor(R.color.lottery_happypoker_miss_text_color);
        rootView = inflater.inflate(com.nibbana.classroom.R.layout.lottery_happy_poker_fragement, container, false);
        pullView = (CustomPullView) rootView.findViewById(com.nibbana.classroom.R.id.customPullView);
        shakeView = (LinearLayout) rootView.findViewById(com.nibbana.classroom.R.id.yaoYiYaoBtn);
        playTipView = (TextView) rootView.findViewById(com.nibbana.classroom.R.id.lotteryPlayTiShi);
        danTuoTipView = (TextView) rootView.findViewById(com.nibbana.classroom.R.id.danTuoTiShiMessage);
        goldFrameImage = (ImageView) rootView.findViewById(com.nibbana.classroom.R.id.goldFrmaeImage);
        // The shake view gets a touch listener here. onClick also receives clicks on the same id,
        // but only for the base class.
        shakeView.setOnTouchListener(this);
        // Converts 25dp to pixels for the current screen density and stores it in the inherited
        // heightOffset field.
        heightOffset = UiUtils.dpToPx(25.0F, getActivity());
        return rootView;
    }

    /**
     * 设置玩法数据
     *
     * @param rowData      球区域数组数据
     * @param lotteryType  彩种玩法
     * @param context      当前context
     * @param goldType     是否以金豆显示奖金
     */
    public void bindPlayData(BallRowHolder[] rowData, boolean needSubLabel,
                              int lotteryType, Context context, RandomSelectShakeDetector task, String[][] jiangString, int limit, boolean goldType) {
        // Passes the row data to the base class first, so inherited state such as rowOffset and
        // prefs is set before the rows are built and the tip is chosen.
        super.setBetDataWithRow(rowData, needSubLabel, context, task, jiangString, limit);

        // Always builds with needSwap set to true. buildBallRows forwards it to createBallGroup as
        // needLimitRest.
        buildBallRows(rowData, rootView, true, lotteryType, context, jiangString);

        // Picks the tip view and its text from lotteryType and rowOffset. goldType chooses the
        // unit shown in the prize line.
        updateTipView(lotteryType, goldType);
        ((ZixuanAndJiXuan) context).setCodesVisible(!prefs.getBoolean("addInfo",((ZixuanAndJiXuan)context).lotNo + "isShowMiss", false));

        // goldType is passed through to UiUtils.applyImageOptions for the gold frame image.
        UiUtils.applyImageOptions(goldFrameImage, context, goldType);
    }

    /**
     * Swaps which tip view is visible. For lotteryType 7 the shake view is hidden and the prize
     * line is shown. For any other type the shake view and playTipView are shown and playTipView
     * gets a hint string.
     */
    private void updateTipView(int lotteryType, boolean goldType) {
        String[] tiShiMessages = getResources().getStringArray(R.array.happy_poker_pt_tishi_message);
        String[] danTuoPrizeMessage = getResources()
                .getStringArray(R.array.happy_poker_dt_prize);

        if (lotteryType == 7) {
            shakeView.setVisibility(View.INVISIBLE);
            playTipView.setVisibility(View.GONE);
            danTuoTipView.setVisibility(View.VISIBLE);
            danTuoTipView.setTextColor(getResources().getColor(R.color.lottery_klpk_play_method_prize_color));
            // The unit 金豆 or 元 is appended to the prize string, depending on goldType.
            String pzMessage = danTuoPrizeMessage[rowOffset] + (goldType ? "金豆" : "元");
            // Colors everything up to and including the first 中奖, so the message must contain 中奖
            // with text after it. For example, "中奖5元" splits into "" and "5元", giving a span end
            // of 4 - 2 = 2, which covers just "中奖".
            UiUtils.setColoredSpan(danTuoTipView, pzMessage, 0, pzMessage.length() - pzMessage.split("中奖")[1].length(), getResources().getColor(R.color.lottery_klpk_divide_color));
        } else {
            danTuoTipView.setVisibility(View.GONE);
            shakeView.setVisibility(View.VISIBLE);
            playTipView.setVisibility(View.VISIBLE);
            playTipView.setText(tiShiMessages[rowOffset]);
        }
    }

    /**
     * First resets every table listed in tableIds, even tables that the new rows won't use. It
     * then binds, labels and populates one table per entry in balls, and finally stores the array
     * in the balls field.
     */
    private void buildBallRows(BallRowHolder[] balls, View rootView,
                               boolean needSwap, int lotteryType, Context context, String[][] jiangString) {
        for (int i = 0; i < tableIds.length; i++) {
            // Clears the balls left from an earlier binding and hides each row's container. If a
            // play mode has fewer rows than the last one, its leftover rows stay hidden.
            resetTableLayout(tableIds[i], linearIds[i]);
        }
        for (int i = 0; i < balls.length; i++) {


            // Links row i to the i-th entry of tableIds, textIds, linearIds and tipIds, so
            // balls.length must not exceed those arrays.
            balls[i].bindViewsWithSubLabel(tableIds[i], textIds[i], linearIds[i], tipIds[i], rootView);
            BallRowHolder row = balls[i];
            if (i != 0) {
                // Gives each row a starting id right after the previous row's last ball, which
                // keeps ball view ids unique across rows. For example, if row 0 starts at
                // colorIndex 0 with 13 balls, row 1 starts at 13. Row 0 keeps whatever colorIndex
                // it already had.
                row.colorIndex = balls[i - 1].ballCount + balls[i - 1].colorIndex;
            }

            row.controller = createBallGroup(row.table, row.ballCount,
                    row.ballResIds, row.colorIndex, row.sizeIndex, context, true, null, needSwap, lotteryType, i, row.weights, jiangString, row);

            balls[i].showLabelHighlighted(lotteryType);
            balls[i].showSubLabel(lotteryType);

            // Uses the balls field at index i rather than the local parameter. The field is only
            // assigned after this loop finishes.
            updateBallTip(lotteryType, i);

            Button addBtn = new Button(context);
            Button deleteBtn = new Button(context);
            // Both branches build the same NumberPickPanel. The only difference is whether the add
            // and delete buttons are visible, which depends on hasLabel.
            if (row.hasLabel) {
                addBtn.setVisibility(View.VISIBLE);
                deleteBtn.setVisibility(View.VISIBLE);
                row.style = new NumberPickPanel(row.selected,
                        addBtn, deleteBtn, row.columns,
                        (BaseActivity) context, (BallPanel) row.controller, row.startNumber, i);
            } else {
                addBtn.setVisibility(View.GONE);
                deleteBtn.setVisibility(View.GONE);
                row.style = new NumberPickPanel(row.selected,
                        addBtn, deleteBtn, row.columns,
                        (BaseActivity) context, (BallPanel) row.controller, row.startNumber, i);
            }
        }
        this.balls = balls;
    }

    /**
     * Returns the rows stored by the last buildBallRows call without rebuilding anything.
     */
    public BallRowHolder[] reset() {
        return balls;
    }

    /**
     * Styles row i's title and sub-label. An empty label hides the title view, and an empty
     * subLabel hides both labels. lotteryType 7 uses two plain text colors, while other types use
     * a three-color span in the sub-label.
     */
    private void updateBallTip(int lotteryType, int i) {
        if (!TextUtils.isEmpty(balls[i].label)) {
            balls[i].setBackgroundResources(R.drawable.puker_danma_miss_textview_bg, 0);
            // These padding values are raw integers given to BallRowHolder.setPaddings, not dp
            // conversions.
            balls[i].setPaddings(20, 8, 40, 5);
        } else {
            balls[i].titleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(balls[i].subLabel)) {
            if (lotteryType == 7) {
                balls[i].setTextColors(getResources().getColor(R.color.lottery_puker_tishi_text_color),
                        getResources().getColor(R.color.lottery_puker_zixuan_tishi_color));
            } else {
                balls[i].setSubLabelColorSpan(getResources().getColor(R.color.lottery_puker_tishi_text_color),
                        getResources().getColor(R.color.lottery_puker_money_tishi_text_color),
                        getResources().getColor(R.color.lottery_puker_zixuan_tishi_color));
            }
        } else {
            balls[i].hideLabels();
        }
    }

    // 先重置上一次保留的玩法球数
    private void resetTableLayout(int id, int linearLayoutId) {
        // Uses the rootView field, so it only works after onCreateView has run.
        TableLayout table = (TableLayout) rootView.findViewById(id);
        table.removeAllViews();
        ((LinearLayout) rootView.findViewById(linearLayoutId)).setVisibility(View.GONE);
    }

    /**
     * Lays out one pick row as pairs of TableRows. For each weights entry it adds one row of balls
     * and, below it, one row of text views, so weights.length sets the number of rows and
     * weights[i] sets the number of balls in row i.
     */
    private BallPanel createBallGroup(TableLayout table, int ballCount, int[] ids,
                                      int colorIndex, int sizeIndex, Context context,
                                      boolean needSwap, List<String> jiangche, boolean needLimitRest, int lotteryType, int rowPostition, int[] weights, String[][] jiangString, BallRowHolder row) {
        BallPanel group = new BallPanel(colorIndex, context);

        // The only caller in this class passes null for jiangche, so jiangcheInt stays null there.
        int[] jiangcheInt = null;
        if (jiangche != null) {
            jiangcheInt = LotteryHelper.sortDescInts(jiangche);
        }

        int id = 0;
        for (int i = 0; i < weights.length; i++) {
            TableRow tableRow1 = new TableRow(context);
            TableRow tableRow2 = new TableRow(context);

            for (int j = 0; j < weights[i]; j++) {
                RelativeLayout relative = new RelativeLayout(context);

                OneBallView redBall = new OneBallView(context);
                // A ball's view id is its row base plus its running index, and onClick passes that
                // id to selectBall, so ids must stay unique across rows.
                redBall.setId(colorIndex + id);
                redBall.setOnClickListener(this);
                redBall.setTextcolor(textColors);

                // Row position 1 in lotteryType 2 through 6 is the 包选 row and gets the baoxuan
                // background. Other rows get the normal or ths pair, and any other type uses the
                // rx pair.
                if (lotteryType == 2 || lotteryType == 3 || lotteryType == 5) {
                    if (rowPostition == 1) {
                        redBall.initBg(baoxuanBgIds);
                    } else {
                        redBall.initBg(normalBgIds);
                    }
                } else if (lotteryType == 4 || lotteryType == 6) {
                    if (rowPostition == 1) {
                        redBall.initBg(baoxuanBgIds);
                    } else {
                        redBall.initBg(thsBgIds);
                    }
                } else {
                    redBall.initBg(rxBgIds);
                }

                initBallLabel(redBall, lotteryType, jiangString, i, j);

                // Applied after initBg and the label have been set, so the ball is drawn with its
                // first background state.
                redBall.switchBg();

                // Incremented before createBallTextView is called below, so the first text view in
                // a group receives 1, not 0.
                id++;
                group.addBall(redBall);
                // In lotteryType 2 through 6, the 包选 row's ball uses a fixed 300 by 50 dp area.
                // Every other ball uses getBallLayoutParams sized by lotteryType.
                if (lotteryType != 1 && lotteryType != 7) {
                    if (rowPostition == 1) {
                        relative.addView(redBall, new RelativeLayout.LayoutParams(UiUtils.dpToPx(300.0F, context), UiUtils.dpToPx(50.0F, context)));
                    } else {
                        relative.addView(redBall, getBallLayoutParams(lotteryType, j));
                    }
                } else {
                    relative.addView(redBall, getBallLayoutParams(lotteryType,j));
                }

                ImageView lotteryImage = new ImageView(context);
                if (rowPostition != 1) {
                    if (lotteryType == 2) {
                        // Assumes four balls per table row. For example, i = 1 and j = 2 picks
                        // index 6, the seventh image.
                        lotteryImage.setBackgroundResource(danImageIds[i*4+j]);
                        relative.addView(lotteryImage, getBallImageLayoutParams(lotteryType, j));
                    } else if (lotteryType == 3) {
                        lotteryImage.setBackgroundResource(tripleImageIds[i*4+j]);
                        relative.addView(lotteryImage, getBallImageLayoutParams(lotteryType, j));
                    } else if (lotteryType == 5) {
                        lotteryImage.setBackgroundResource(shunziImageIds[i*4+j]);
                        relative.addView(lotteryImage, getBallImageLayoutParams(lotteryType, j));
                    } else if (lotteryType == 4 || lotteryType == 6) {
                        lotteryImage.setBackgroundResource(suitIconIds[i*4+j]);
                        relative.addView(lotteryImage, getIconLayoutParams(lotteryType, j));
                        // Flush types also get a text caption under the suit icon, colored by
                        // column.
                        addSuitLabel(relative, j,lotteryType);
                    }
                } else {
                    if (lotteryType != 1 && lotteryType != 7) {
                        addBaoxuanLabel(relative, lotteryType);
                    }
                }

                tableRow1.addView(relative); // 球添加
                // 球下方文字添加
                TextView jiangcheTxvBue = createBallTextView(jiangche, id, jiangcheInt, 0);

                TableRow.LayoutParams layoutParams = new TableRow.LayoutParams();
                // On screens at least 1440 pixels wide, each text view after the first in a row
                // gets a 15dp left margin. Everywhere else the text views have only 2-pixel top
                // and bottom margins.
                if (LotteryHelper.getCachedScreenWidth(context) >= 1440 && j != 0) {
                    layoutParams.setMargins(UiUtils.dpToPx(15.0F, context), 2, 2, 2);
                } else {
                    layoutParams.setMargins(0, 2, 0, 2);
                }

                tableRow2.addView(jiangcheTxvBue,layoutParams);
                group.textViews.add(jiangcheTxvBue);
            }


            // The ball row is added before its text row, so each caption line sits directly under
            // the balls it describes.
            table.addView(tableRow1, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
            table.addView(tableRow2, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
        }

        return group;
    }

    /**
     * position and arr are the row and column from createBallGroup. Types 2 through 6 read the
     * fixed label tables and pass 0 for width and height. Any other type reads jiangString and
     * passes the computed ball size.
     */
    private void initBallLabel(OneBallView ball, int lotteryType, String[][] jiangString, int position, int arr) {
        if (lotteryType == 2) {
            ball.initBallString(0, 0, pairLabels[position][arr], "");
        } else if (lotteryType == 3) {
            ball.initBallString(0, 0, tripleLabels[position][arr], "");
        } else if (lotteryType == 4) {
            ball.initBallString(0, 0, flushSingleLabels[position][arr], "");
        } else if (lotteryType == 5) {
            ball.initBallString(0, 0, straightLabels[position][arr], "");
        } else if (lotteryType == 6) {
            ball.initBallString(0, 0, straightFlushLabels[position][arr], "");
        } else {
            ball.initBallString(getBallWidth(lotteryType), getBallHeight(lotteryType), jiangString[position][arr], "");
        }
    }

    /**
     * Builds a centered line made of the kind name plus 包选(, the bao_xuan icon, and ). Any
     * lotteryType outside 2 to 6 leaves the kind name empty. The context field used here is
     * inherited.
     */
    private void addBaoxuanLabel(RelativeLayout relative, int lotteryType) {
        LinearLayout linearLayout = new LinearLayout(context);
        String messageString = "";
        if (lotteryType == 2) {
            messageString = "对子";
        } else if (lotteryType == 3) {
            messageString = "豹子";
        } else if (lotteryType == 4) {
            messageString = "同花";
        } else if (lotteryType == 5) {
            messageString = "顺子";
        } else if (lotteryType == 6) {
            messageString = "同花顺";
        }
        TextView leftTextView = new TextView(context);
        leftTextView.setText(messageString + "包选( ");

        TextView rightTextView = new TextView(context);
        rightTextView.setText(" )");

        ImageView baoSelectImage = new ImageView(context);
        baoSelectImage.setBackgroundResource(R.drawable.happy_poker_bao_xuan);
        linearLayout.addView(leftTextView);
        linearLayout.addView(baoSelectImage);
        linearLayout.addView(rightTextView);

        RelativeLayout.LayoutParams linearLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linearLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);

        relative.addView(linearLayout, linearLayoutParam);
    }

    /**
     * Places a 同花 caption for lotteryType 4, or 同花顺 for any other type, over the suit icon.
     */
    private void addSuitLabel(RelativeLayout relative, int colId, int lotteryType) {
        TextView jiangCheTxvBlue = new TextView(context);
        jiangCheTxvBlue.setGravity(Gravity.CENTER_HORIZONTAL);
        if (lotteryType ==4) {
            jiangCheTxvBlue.setText("同花");
        } else {
            jiangCheTxvBlue.setText("同花顺");
        }
        // Odd columns 1 and 3 are red, which lines up with the second and fourth entries of
        // suitIconIds and flushSingleLabels. Columns 0 and 2 are black.
        if (colId %2 == 1) {
            jiangCheTxvBlue.setTextColor(Color.RED);
        } else {
            jiangCheTxvBlue.setTextColor(Color.BLACK);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        // The margins depend on screen-width steps of 1440, 1080, 720 and 480 pixels, checked from
        // the widest down. The first column gets a smaller left margin than the rest, except below
        // 480 pixels, where every column gets 3dp.
        if (LotteryHelper.getCachedScreenWidth(context) >= 1440) {
            layoutParams.topMargin = UiUtils.dpToPx(75.0F, context);
            if (colId == 0) {
                layoutParams.leftMargin = UiUtils.dpToPx(8.0F, context);
            }else {
                layoutParams.leftMargin = UiUtils.dpToPx(15.0F, context);
            }
        } else if (LotteryHelper.getCachedScreenWidth(context) >= 1080) {
            if (colId == 0) {
                layoutParams.leftMargin = UiUtils.dpToPx(3.0F,context);
            }else {
                layoutParams.leftMargin = UiUtils.dpToPx(10.0F, context);
            }
            layoutParams.topMargin = UiUtils.dpToPx(75.0F, context);
        } else if (LotteryHelper.getCachedScreenWidth(context) >= 720) {
            layoutParams.topMargin = UiUtils.dpToPx(75.0F, context);
            if (colId == 0) {
                layoutParams.leftMargin = UiUtils.dpToPx(3.0F,context);
            }else {
                layoutParams.leftMargin = UiUtils.dpToPx(10.0F, context);
            }
        } else if (LotteryHelper.getCachedScreenWidth(context) >= 480) {
            layoutParams.topMargin = UiUtils.dpToPx(80.0F, context);
            if (colId == 0) {
                layoutParams.leftMargin = UiUtils.dpToPx(1.0F,context);
            }else {
                layoutParams.leftMargin = UiUtils.dpToPx(3.0F,context);
            }
        } else {
            layoutParams.topMargin = UiUtils.dpToPx(70.0F, context);
            layoutParams.leftMargin = UiUtils.dpToPx(3.0F, context);
        }

        relative.addView(jiangCheTxvBlue, layoutParams);
    }

    /**
     * Places the suit icon using the same width steps as addSuitLabel. lotteryType is not read
     * here.
     */
    private RelativeLayout.LayoutParams getIconLayoutParams(int lotteryType, int position) {
        RelativeLayout.LayoutParams layoutParams = null;
        layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (LotteryHelper.getCachedScreenWidth(context) >= 1440) {
            if (position == 0) {
                layoutParams.setMargins(UiUtils.dpToPx(20.0F, context),UiUtils.dpToPx(20.0F,context),0,0);
            }else {
                layoutParams.setMargins(UiUtils.dpToPx(32.0F, context),UiUtils.dpToPx(20.0F,context),0,0);
            }
        } else if (LotteryHelper.getCachedScreenWidth(context) >= 1080) {
            if (position == 0) {
                layoutParams.setMargins(UiUtils.dpToPx(18.0F, context),UiUtils.dpToPx(20.0F,context),0,0);
            }else{
                layoutParams.setMargins(UiUtils.dpToPx(25.0F, context),UiUtils.dpToPx(20.0F,context),0,0);
            }
        } else if (LotteryHelper.getCachedScreenWidth(context) >= 720) {
            if (position == 0) {
                layoutParams.setMargins(UiUtils.dpToPx(18.0F, context),UiUtils.dpToPx(20.0F,context),0,0);
            }else{
                layoutParams.setMargins(UiUtils.dpToPx(25.0F, context),UiUtils.dpToPx(20.0F,context),0,0);
            }
        } else if (LotteryHelper.getCachedScreenWidth(context) >= 480) {
            layoutParams.setMargins(UiUtils.dpToPx(18.0F, context),UiUtils.dpToPx(20.0F,context),0,0);
        } else {
            layoutParams.setMargins(UiUtils.dpToPx(19.0F, context),UiUtils.dpToPx(15.0F,context),0,0);
        }

        return layoutParams;
    }

    /**
     * Gives every card image a fixed 60 by 40 dp box. Only the margins change with screen width
     * and with whether the image is in the first column.
     */
    private RelativeLayout.LayoutParams getBallImageLayoutParams(int lotteryType, int position) {
        RelativeLayout.LayoutParams layoutParams = null;
        layoutParams = new RelativeLayout.LayoutParams(UiUtils.dpToPx(60.0F, context), UiUtils.dpToPx(40.0F, context));
        if (LotteryHelper.getCachedScreenWidth(context) >= 1440) {
            if (position == 0) {
                layoutParams.setMargins(UiUtils.dpToPx(9.0F, context),UiUtils.dpToPx(15.0F,context),0,0);
            }else {
                layoutParams.setMargins(UiUtils.dpToPx(23.0F, context),UiUtils.dpToPx(15.0F,context),0,0);
            }
        } else if (LotteryHelper.getCachedScreenWidth(context) >= 1080) {
            if (position == 0) {
                layoutParams.setMargins(UiUtils.dpToPx(9.0F, context),UiUtils.dpToPx(15.0F,context),0,0);
            }else{
                layoutParams.setMargins(UiUtils.dpToPx(13.0F, context),UiUtils.dpToPx(15.0F,context),0,0);
            }
        } else if (LotteryHelper.getCachedScreenWidth(context) >= 720) {
            if (position == 0) {
                layoutParams.setMargins(UiUtils.dpToPx(10.0F, context),UiUtils.dpToPx(16.0F,context),0,0);
            }else {
                layoutParams.setMargins(UiUtils.dpToPx(16.0F, context),UiUtils.dpToPx(16.0F,context),0,0);
            }
        } else if (LotteryHelper.getCachedScreenWidth(context) >= 480) {
            layoutParams.setMargins(UiUtils.dpToPx(8.0F, context),UiUtils.dpToPx(18.0F,context),0,0);
        } else {
            layoutParams.setMargins(UiUtils.dpToPx(8.0F, context),UiUtils.dpToPx(8.0F,context),0,0);
        }

        return layoutParams;
    }

    /**
     * The margins here are raw pixels, not dp. The first column always gets a 10-pixel top margin,
     * and screens narrower than 480 pixels get no margin at all.
     */
    private RelativeLayout.LayoutParams getBallLayoutParams(int lotteryType, int position) {
        RelativeLayout.LayoutParams layoutParams = null;
        layoutParams = new RelativeLayout.LayoutParams(getBallWidth(lotteryType), getBallHeight(lotteryType));
        if (position == 0) {
            layoutParams.setMargins(0, 10, 0, 0);
        } else if (LotteryHelper.getCachedScreenWidth(context) >= 1440) {
            layoutParams.setMargins(50, 10, 0, 0);
        } else if (LotteryHelper.getCachedScreenWidth(context) >= 1080) {
            layoutParams.setMargins(12, 10, 0, 0);
        } else if (LotteryHelper.getCachedScreenWidth(context) >= 720) {
            layoutParams.setMargins(12, 10, 0, 0);
        } else if (LotteryHelper.getCachedScreenWidth(context) >= 480) {
            layoutParams.setMargins(0, 10, 0, 0);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }

        return layoutParams;
    }

    /**
     * Ball width in pixels from lotteryType. Types 2, 3 and 5 use 78dp at 720 pixels and wider and
     * 76dp below that, types 4 and 6 always use 78dp, and every other type uses 50dp.
     */
    private int getBallWidth(int lotteryType) {
        if (lotteryType == 2 || lotteryType == 3 || lotteryType == 5) {
            if (LotteryHelper.getCachedScreenWidth(context) >= 1080) {
                return UiUtils.dpToPx(78.0F, context);
            } else if (LotteryHelper.getCachedScreenWidth(context) >= 720) {
                return UiUtils.dpToPx(78.0F, context);
            } else if (LotteryHelper.getCachedScreenWidth(context) >= 480) {
                return UiUtils.dpToPx(76.0F, context);
            } else {
                return UiUtils.dpToPx(76.0F, context);
            }
        } else if (lotteryType == 4 || lotteryType == 6) {
            return UiUtils.dpToPx(78.0F, context);
        } else {
            return UiUtils.dpToPx(50.0F, context);
        }
    }

    /**
     * Suit types 4 and 6 get taller balls (100dp) than all other types (70dp) to fit the icon and
     * caption.
     */
    private int getBallHeight(int lotteryType) {
        if (lotteryType == 4 || lotteryType == 6) {
            return UiUtils.dpToPx(100.0F, context);
        } else {
            return UiUtils.dpToPx(70.0F, context);
        }
    }

    @Override
    public void onClick(View v) {
        // The shake button is handled in super.onClick; every other click view id is a ball index
        // sent to selectBall.
        super.onClick(v);
        // A ball id can't equal yaoYiYaoBtn, or that ball's click would be swallowed by the first
        // case.
        switch (v.getId()) {
            case com.nibbana.classroom.R.id.yaoYiYaoBtn:
                break;
            default:
                // This is the colorIndex + running-index id that createBallGroup gave the ball.
                int tag = v.getId();
                ((HappyPoker) context).selectBall(tag);
                ((ZixuanAndJiXuan) context).updateBetSummary();
                break;
        }
    }
}
