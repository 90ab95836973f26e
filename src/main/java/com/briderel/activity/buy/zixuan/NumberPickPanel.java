/*
 * Builds and drives a number-picking panel for a bet screen. It sizes balls from the screen width,
 * labels and wires the random-pick and count buttons, and can lay out numbered buttons in rows of
 * eight whose taps set the count. A random pick enters through animateBall, which branches on the
 * hosting activity's type: the dice game rolls dice over the chosen balls, the poker game deals
 * cards, the ssc game handles its r1 and r2 plays, and the other games select balls at once. Balls
 * reach the activity through selectBall with each ball's id, followed by updateBetSummary.
 * selectedIndexes keeps the last dice or poker draw so that clearSelection can send the same ids
 * again.
 */
package com.briderel.activity.buy.zixuan;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Singleton;
import com.nibbana.classroom.R;
import com.briderel.activity.buy.BaseActivity;
import com.briderel.activity.buy.high.ZixuanAndJiXuan;
import com.briderel.activity.lottery.k3.OldK3;
import com.briderel.activity.lottery.klpk.HappyPoker;
import com.briderel.activity.lottery.ssc.Ssc;
import com.briderel.component.animation.BallAnimationController;
import com.briderel.component.animation.PokerDealView;
import com.briderel.component.pojo.BallAnimationHost;
import com.briderel.component.pojo.BallPanel;
import com.briderel.component.pojo.OneBallView;
import com.briderel.util.UiUtils;

import java.util.Vector;

/**
 * 数字面板、机选、指定数、动画
 */
@Singleton
public class NumberPickPanel extends BallAnimationHost {

    /**
     * Buttons per full row in addButtonRange, and the number of ball slots computeLayout fits
     * across the screen.
     */
    private final int columns = 8;

    /**
     * Balls handed to the dice animation; handleOldK3Selection appends to it and only
     * clearSelection empties it.
     */
    private Vector<OneBallView> ballViews = new Vector<OneBallView>();
    private Vector<RelativeLayout> pokerLayouts = new Vector<RelativeLayout>();
    private Vector<ImageView> pokerImages = new Vector<ImageView>();

    /**
     * Static, so it is shared by every panel. animateSelection empties it on step 0 and adds one
     * ball per call.
     */
    private static Vector<OneBallView> pickedBalls = new Vector<OneBallView>();

    private Button randomButton;
    private Button countButton;
    OneBallView currentBall;
    private int pickLimit;
    PopupWindow popupWindow;
    public BallAnimationController diceAnimator;
    public BallPanel betSource;

    private int ballSize;
    private int ballMargin;
    /**
     * Left margin for a partial last row, equal to half the screen width left over after eight
     * ball slots.
     */
    private int firstRowOffset;

    BaseActivity activity;
    private Animation animation2;
    /**
     * The count given at construction; animateSelection restores count to this value on each call.
     */
    private int initialCount;
    /**
     * How many balls a random pick takes. NumberChooseListener and resolveCount overwrite it, and
     * the count button shows it.
     */
    int count;
    private int playIndex;
    /**
     * Indexes drawn by the last dice or poker pick, null until one of those runs; clearSelection
     * reads it.
     */
    int[] selectedIndexes;
    private View rootView;
    private boolean enabledFlag = true;
    private PokerDealView pokerAnimator;

    /**
     * count is assigned before refreshButtonText reads it, and bindListeners replaces any
     * listeners the two buttons already had.
     */
    public NumberPickPanel(boolean enabledFlag, Button randomButton, Button countButton,
                            int pickLimit, BaseActivity activity, BallPanel betSource, int initialCount, int associatedPlayIndex) {
        this.enabledFlag = enabledFlag;
        this.randomButton = randomButton;
        this.countButton = countButton;
        this.pickLimit = pickLimit;
        this.activity = activity;
        this.betSource = betSource;
        this.initialCount = initialCount;
        count = initialCount;
        playIndex = associatedPlayIndex;
        computeLayout();
        refreshButtonText();
        bindListeners();
    }

    /**
     * Example: if dpToPx gives 45 and 6 on a 480px-wide screen, each slot is 45 + 12 = 57, eight
     * slots take 456, and the offset is (480 - 456) / 2 = 12. The offset turns negative when eight
     * slots are wider than the screen.
     */
    public void computeLayout() {
        ballSize = UiUtils.dpToPx(30, activity);
        ballMargin = UiUtils.dpToPx(4, activity);
        int panelMaxWidth = UiUtils.getScreenWidth(activity) - (ballSize + ballMargin * 2) * columns;
        firstRowOffset = panelMaxWidth / 2;
    }

    /**
     * 刷新按钮文字
     */
    public void refreshButtonText() {
        // The random button's label is fixed; only the count button reflects state, showing count
        // followed by 个.
        randomButton.setText("机选号码");
        countButton.setText(count + "个");
    }

    private void bindListeners() {
        randomButton.setOnClickListener(new RandomPickListener(this));
        countButton.setOnClickListener(new CountClickListener(this));
    }

    /**
     * Example: 1 to 20 gives 20 numbers, so two centered full rows (1–8 and 9–16) and a last row
     * 17–20 shifted right by firstRowOffset. A range shorter than one row, such as 1 to 5, is a
     * single centered row. When toNum is below fromNum, fullRows is 0 and remainder is not
     * positive, so nothing is added.
     */
    private void addButtonRange(LinearLayout parent, int fromNum, int toNum) {
        int inclusiveCount = toNum - fromNum + 1;
        int fullRows = inclusiveCount / columns;
        int remainder = inclusiveCount % columns;
        // Starts one below fromNum because addButtonRow increments before it labels each button.
        int cursor = fromNum - 1;
        for (int r = 0; r < fullRows; r++) {
            cursor = addButtonRow(parent, cursor, columns, true);
        }
        if (remainder > 0) {
            if (fullRows == 0)
                addButtonRow(parent, cursor, remainder, true);
            else
                addButtonRow(parent, cursor, remainder, false);
        }
    }

    /**
     * Labels width buttons with the numbers after afterNum and returns the last number used, so
     * the next row continues from it. Each button gets its own NumberChooseListener. Centered rows
     * fill the parent; other rows get firstRowOffset as their left margin.
     */
    private int addButtonRow(LinearLayout parent, int afterNum,
                              int width, boolean fillParent) {
        LinearLayout.LayoutParams buttonParams;
        LinearLayout row = new LinearLayout(activity);
        Button button;
        for (int i = 0; i < width; i++) {
            button = new Button(activity);
            afterNum++;
            button.setText(afterNum + "");
            buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            buttonParams.setMargins(ballMargin, ballMargin, ballMargin, ballMargin);
            button.setWidth(ballSize);
            button.setHeight(ballSize);
            // Scales text against a 480px-wide screen: 11 at 480px, about 7.3 at 720px.
            button.setTextSize((480 / (float) UiUtils.getScreenWidth(activity)) * 11);
            button.setOnClickListener(new NumberChooseListener(this, button));
            row.addView(button, buttonParams);
        }

        if (fillParent) {
            row.setGravity(Gravity.CENTER_HORIZONTAL);
            parent.addView(row);
        } else {
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rowParams.setMargins(firstRowOffset, 0, 0, 0);
            parent.addView(row, rowParams);
        }
        // Set again on every row, with the same result each time.
        parent.setGravity(Gravity.CENTER_VERTICAL);
        return afterNum;
    }

    /**
     * Requires selectedIndexes to be set first by a dice or poker pick; before that the array is
     * null and this throws. The id of the ball at each index is passed to selectBall again, which
     * is meant to reverse the earlier selection.
     */
    public void clearSelection() {
        for (int i = 0; i < selectedIndexes.length; i++) {
            // Doubles the index for a 12-ball dice panel, matching the even-numbered balls
            // handleOldK3Selection took.
            int index = (activity instanceof OldK3 && betSource.getBalls().size() == 12)
                    ? selectedIndexes[i] * 2 : selectedIndexes[i];
            activity.selectBall(((OneBallView) betSource.getBalls().get(index)).getId());
        }
        // Empties the dice list so the next roll starts from an empty list; pickedBalls is left as
        // it is.
        ballViews.removeAllElements();
        activity.updateBetSummary();
    }


    /**
     * Overwrites count as a side effect, so it must not be called when the user-chosen count has
     * to be kept. The playCategory strings decide how many balls: three for THREE_DIFF, two for
     * TWO_DIFF or TWO_SAME, otherwise one.
     */
    private int resolveCount() {

        // The cast throws ClassCastException if the activity is not a ZixuanAndJiXuan.
        if (((ZixuanAndJiXuan) activity).playCategory.equals("THREE_DIFF")) {
            count = 3;
        } else if (((ZixuanAndJiXuan) activity).playCategory.equals("TWO_DIFF")
                || ((ZixuanAndJiXuan) activity).playCategory.equals("TWO_SAME")) {
            count = 2;
        } else {
            count = 1;
        }
        return count;
    }

    /**
     * 按彩种处理机选
     */
    @Override
    public void animateBall(int ballPanelIndex) {
        // ballPanelIndex is used only by the ssc branch.
        if (activity instanceof OldK3) {
            handleOldK3Selection();
        } else if (activity instanceof HappyPoker) {
            handlePokerSelection();
        } else if (activity instanceof com.briderel.activity.lottery.ssc.Ssc) {
            handleSscSelection(ballPanelIndex);
        } else {// 其他玩法机选
            submitRandomPicks();
        }
    }

    /**
     * For the ssc_r1 and ssc_r2 plays, a ball panel with nothing selected gets count random balls
     * through randomSelect. A panel that already has a selection gets one more random ball through
     * selectBall. Other ssc plays fall back to submitRandomPicks.
     */
    private void handleSscSelection(int ballPanelIndex) {
        if ("ssc_r1".equals(((ZixuanAndJiXuan) activity).playName) ||
                "ssc_r2".equals(((ZixuanAndJiXuan) activity).playName)) {
            activity.addPlayMethod(playIndex);
            if (((Ssc) activity).ballSelected[ballPanelIndex] == 0) {
                betSource.randomSelect(count);
            } else {
                // Draws one index from 0 to the last ball.
                int[] randomIndex = UiUtils.randomDistinctNumbers(1, 0, betSource.getBalls().size() - 1);
                activity.selectBall(((OneBallView) betSource.getBalls().get(randomIndex[0])).getId());
                activity.updateBetSummary();
            }
        } else {
            submitRandomPicks();
        }
    }

    /**
     * 快三，摇骰子加机选
     */
    private void handleOldK3Selection() {
        // When the animation is disabled, a plain random pick is made instead.
        if (BallAnimationController.enabled) {
            // The static directRandomPick flag skips the dice and makes the plain pick below.
            if (!BaseActivity.directRandomPick) {
                activity.addPlayMethod(playIndex);// 添加选择的玩法
                // 12个球的面板只取前一半的下标，再按两倍下标取球
                int ballCount = betSource.getBalls().size() == 12 ? 6 : betSource.getBalls().size();
                // resolveCount sets count to 1–3 by play category before the draw, replacing any
                // count the user chose.
                selectedIndexes = UiUtils.randomDistinctNumbers(resolveCount(), 0, ballCount - 1);
                for (int i = 0; i < selectedIndexes.length; i++) {
                    if (betSource.getBalls().size() == 12) {
                        // Example: with 12 balls the drawn index 3 takes ball 6, so only balls 0,
                        // 2, 4, …, 10 can be picked.
                        ballViews.add((OneBallView) betSource.getBalls().get(selectedIndexes[i] * 2));
                    } else {
                        ballViews.add((OneBallView) betSource.getBalls().get(selectedIndexes[i]));
                    }
                }
                // return skips the immediate pick below; the chosen balls go to the dice animation
                // instead.
                startDiceAnimation(ballViews, this);
                return;
            }
        }
        submitRandomPicks();
    }

    /**
     * 快乐扑克，发牌动画加机选
     */
    private void handlePokerSelection() {
        // A request made while a deal is animating is dropped. Otherwise a new PokerDealView is
        // made for each pick and the card list is emptied.
        if (!PokerDealView.animating) {
            pokerAnimator = new PokerDealView(activity);
            pokerImages.removeAllElements();
            if (BaseActivity.directRandomPick) {// 直接机选
                submitRandomPicks();
            } else {
                activity.addPlayMethod(playIndex);// 添加选择的玩法
                // Uses count as it stands, so the user-chosen count is kept here, unlike on the
                // dice path.
                selectedIndexes = UiUtils.randomDistinctNumbers(count, 0, betSource.getBalls().size() - 1);
                for (int i = 0; i < selectedIndexes.length; i++) {
                    pokerImages.add((OneBallView) betSource.getBalls().get(selectedIndexes[i]));
                }

                startPokerAnimation(selectedIndexes);
            }
        }
    }

    /**
     * 机选{@link #count}个号码并提交
     */
    private void submitRandomPicks() {
        // Order matters: the play method is added, then each random ball is selected, the summary
        // updated, and onRandomPicked called last.
        activity.addPlayMethod(playIndex);// 添加选择的玩法
        int[] randomPicks = UiUtils.randomDistinctNumbers(count, 0, betSource.getBalls().size() - 1);
        for (int i = 0; i < randomPicks.length; i++) {
            // selectBall takes the ball's id (its place over all rows), as a tap on the ball does
            activity.selectBall(((OneBallView) betSource.getBalls().get(randomPicks[i])).getId());
        }
        activity.updateBetSummary();
        activity.onRandomPicked();
    }

    /**
     * choiceLimit acts as both step and index. With chosenIndexes {4, 9}, the call with 0 clears
     * pickedBalls and adds ball 4. The call with 1 adds ball 9 and starts the dice animation with
     * both balls. onTextChanged("") and updateBetSummary run on every call.
     */
    @Override
    public void animateSelection(int choiceLimit, int[] chosenIndexes) {
        count = initialCount;
        if (BallAnimationController.enabled
                && !BaseActivity.directRandomPick) {
            activity.addPlayMethod(playIndex);// 添加选择的玩法
            if (choiceLimit == 0) pickedBalls.clear();
            pickedBalls.add((OneBallView) betSource.getBalls().get(chosenIndexes[choiceLimit]));
            if (choiceLimit == 1) {
                startDiceAnimationWithResult(pickedBalls, this, choiceLimit,
                        chosenIndexes, activity);
            }
            ((ZixuanAndJiXuan) activity).onTextChanged("");
            activity.updateBetSummary();

        } else {
            submitRandomPicks();
        }
    }

    /**
     * 初始化发牌相关的控件和relativeLayout
     */
    private void startPokerAnimation(int[] pokerIndices) {
        // Finds the poker container and the six card layouts by id in the activity's current
        // layout.
        RelativeLayout relativePoker = (RelativeLayout) activity
                .findViewById(R.id.pkLayout);

        RelativeLayout pokerLayout1 = (RelativeLayout) activity
                .findViewById(R.id.pokerView1);
        RelativeLayout pokerLayout2 = (RelativeLayout) activity
                .findViewById(R.id.pokerView2);
        RelativeLayout pokerLayout3 = (RelativeLayout) activity
                .findViewById(R.id.pokerView3);
        RelativeLayout pokerLayout4 = (RelativeLayout) activity
                .findViewById(R.id.pokerView4);
        RelativeLayout pokerLayout5 = (RelativeLayout) activity
                .findViewById(R.id.pokerView5);
        RelativeLayout pokerLayout6 = (RelativeLayout) activity
                .findViewById(R.id.pokerView6);

        // The list is refilled with these six layouts on every deal.
        pokerLayouts.removeAllElements();
        pokerLayouts.add(pokerLayout1);
        pokerLayouts.add(pokerLayout2);
        pokerLayouts.add(pokerLayout3);
        pokerLayouts.add(pokerLayout4);
        pokerLayouts.add(pokerLayout5);
        pokerLayouts.add(pokerLayout6);

        // Checked again here before dealing; deal receives this panel, the layouts, the card views
        // and the drawn indexes.
        if (!PokerDealView.animating) {
            pokerAnimator.deal(this, relativePoker, pokerLayouts, pokerImages, pokerIndices);
        }
    }

    /**
     * buttonPanel is the panel passed to the controller. A new BallAnimationController is built
     * from the three dice views, the background image and the ball list, and it replaces
     * diceAnimator.
     */
    private void startDiceAnimation(Vector<OneBallView> ballViews,
                                    NumberPickPanel buttonPanel) {
        ImageView shaiziLayout = (ImageView) activity
                .findViewById(R.id.nmk_shaizihualan);
        TextView shaizi1 = (TextView) activity.findViewById(R.id.nmk_shaizi1);
        TextView shaizi2 = (TextView) activity.findViewById(R.id.nmk_shaizi2);
        TextView shaizi3 = (TextView) activity.findViewById(R.id.nmk_shaizi3);
        // Hides the third die when only two balls are picked, and shows it again otherwise. This also
        // overwrites count through resolveCount.
        shaizi3.setVisibility(resolveCount() == 2 ? View.INVISIBLE : View.VISIBLE);
        diceAnimator = new BallAnimationController(activity, buttonPanel,
                shaizi1, shaizi2, shaizi3, ballViews, shaiziLayout);
    }

    /**
     * Like startDiceAnimation, but the views come from act and the controller also gets the step
     * index and the chosen indexes.
     */
    private void startDiceAnimationWithResult(Vector<OneBallView> ballViews,
                                              NumberPickPanel buttonPanel, int buttonIndex,
                                              int[] chosenButtons, BaseActivity act) {
        ImageView shaiziLayout = (ImageView) act
                .findViewById(R.id.nmk_shaizihualan);
        TextView shaizi1 = (TextView) act.findViewById(R.id.nmk_shaizi1);
        TextView shaizi2 = (TextView) act.findViewById(R.id.nmk_shaizi2);
        TextView shaizi3 = (TextView) act.findViewById(R.id.nmk_shaizi3);
        // resolveCount overwrites count here, replacing the initialCount that animateSelection
        // restored.
        shaizi3.setVisibility(resolveCount() == 2 ? View.INVISIBLE : View.VISIBLE);
        diceAnimator = new BallAnimationController(act, buttonPanel,
                shaizi1, shaizi2, shaizi3, ballViews, shaiziLayout,
                buttonIndex, chosenButtons);
    }
}
