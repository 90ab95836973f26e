/*
 * Holds a row of OneBallView balls in a Vector and treats each ball's show id as its selection
 * state, with 1 read as selected and 0 as not. Within the class, every change of state goes
 * through performBallAction, which calls onAction when the context is an OldK3 or HappyPoker
 * screen and changeBallColor otherwise. Readers such as getSelectedNumbers, getNums and
 * getSelectedPositions scan the balls in order and report the selected ones, converting text
 * labels to numbers where needed. Random and pattern methods first clear every selection, then
 * pick positions and select them through toggleWithLimit, so the selected count stays within the
 * limit passed.
 */
package com.briderel.component.pojo;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.briderel.activity.lottery.k3.OldK3;
import com.briderel.activity.lottery.klpk.HappyPoker;
import com.briderel.activity.lottery.ssc.Ssc;
import com.briderel.util.UiUtils;

import java.util.Vector;

public class BallPanel extends BallPanelBase {

    public int minCount;
    public int maxCount;
    public float ballSpacing;
    /**
     * Ordered list of the panel's balls; a ball's index here is the index every getter and toggle
     * method uses. clearBalls replaces this Vector rather than emptying it.
     */
    public Vector<OneBallView> balls = null;
    public TextView summaryView;

    public int playType;
    public Context context;
    public TableLayout tableLayout;
    LinearLayout container; //所有球的容器


    /**
     * Builds a panel with no container or table; the context set here decides which branch runs in
     * performBallAction and in the label conversions.
     */
    public BallPanel(int playType, Context context) {
        super();
        balls = new Vector<>();
        this.playType = playType;
        this.context = context;
    }

    /**
     * Looks up the TableLayout by id inside the given container and stretches all its columns;
     * context stays null, so performBallAction falls back to changeBallColor and no
     * screen-specific label mapping applies.
     */
    public BallPanel(LinearLayout _container, int _panelTableId, int _playType) {
        super();
        container = _container;
        balls = new Vector<>();
        tableLayout = (TableLayout) container.findViewById(_panelTableId);
        tableLayout.setStretchAllColumns(true);
        playType = _playType;

    }

    public void addBall(OneBallView _ball) {
        balls.add(_ball);
    }

    /**
     * 选择好的小球.
     */
    @Override
    public int[] getSelectedNumbers() {
        // Two passes: the first sizes the result by summing show ids, the second fills it in ball
        // order; the size matches the number of balls with show id 1 only while every show id is 0
        // or 1.
        int ballCount = balls.size();

        int selectedCount = 0;
        for (int i = 0; i < ballCount; i++)
            selectedCount += getShowIdAt(i);

        int[] selectedValues = new int[selectedCount];
        for (int i = 0, j = 0; i < ballCount; i++) {
            if (getShowIdAt(i) == 1) {
                String num = balls.elementAt(i).getNum();
                // Labels containing 胜, 平 or 负 become 3, 1 and 0; for example a selected ball
                // labelled 胜 yields 3.
                if (num != null) {
                    if (num.contains("胜"))
                        num = "3";
                    else if (num.contains("平"))
                        num = "1";
                    else if (num.contains("负"))
                        num = "0";
                }
                // Further mapping depends on the screen: poker labels go through pokerValue, and
                // on an Ssc screen the label is tested for 大, 小, 单 and 双, which needs a non-null
                // label.
                if (context instanceof HappyPoker) {
                    num = pokerValue(num);
                } else if (context instanceof Ssc) {
//                    大 小 单 双 分别对应 2 1 5 4
                    if (num.contains("大")) {
                        num = "2";
                    } else if (num.contains("小")) {
                        num = "1";
                    } else if (num.contains("单")) {
                        num = "5";
                    } else if (num.contains("双")) {
                        num = "4";
                    }
                }
                // These labels fill slot j with -1 and advance j like any other selected ball.
                if (num.equals("胆") || num.equals("三同号通选") || num.equals("三连号通选")) {
                    selectedValues[j] = -1;
                    j++;
                } else {
                    selectedValues[j] = i + 1;
                    // After mapping, the label must be an integer string, else parseInt throws
                    // NumberFormatException; a ball labelled 07 stores 7.
                    selectedValues[j] = Integer.parseInt(num);
                    j++;
                }
            }
        }
        return selectedValues;
    }

    /**
     * Turns a poker label into a number string. A label starting with 1 keeps two characters, so
     * 10 stays 10; a first character A, J, Q or K becomes 1, 11, 12 or 13, a suit character
     * becomes 2, 1, 3 or 4, and pattern words map to 11, 8, 9, 10 or 7. Plain digit labels pass
     * through as their first one or two characters, and null returns an empty string.
     */
    private String pokerValue(String num) {
        String numIndex = "";
        if (num != null) {
            numIndex = num.substring(0, 1);
            if ("1".equals(numIndex)) {
                numIndex = num.substring(0, 2);
            }
            // The mapping below runs when the first character is one of these letters or suits,
            // or when the label names a pattern.
            if (numIndex.contains("A") || numIndex.contains("J") || numIndex.contains("Q") || numIndex.contains("K") || numIndex.contains("红") || numIndex.contains("黑") || numIndex.contains("梅") || numIndex.contains("方") || num.contains("对") || num.contains("顺") || num.contains("豹") || num.contains("同花")) {
                numIndex = num.substring(0, 1);
                if (numIndex.contains("A")) {
                    numIndex = "1";
                } else if (numIndex.contains("J")) {
                    numIndex = "11";
                } else if (numIndex.contains("Q")) {
                    numIndex = "12";
                } else if (numIndex.contains("K")) {
                    numIndex = "13";
                } else if (numIndex.contains("红")) {
                    numIndex = "2";
                } else if (numIndex.contains("黑")) {
                    numIndex = "1";
                } else if (numIndex.contains("梅")) {
                    numIndex = "3";
                } else if (numIndex.contains("方")) {
                    numIndex = "4";
                } else if (num.contains("对")) {
                    numIndex = "11";
                } else if (num.contains("同花顺")) {
                    numIndex = "8";
                } else if (num.contains("顺")) {
                    numIndex = "9";
                } else if (num.contains("豹")) {
                    numIndex = "10";
                } else if (num.contains("同花")) {
                    numIndex = "7";
                } else {
                    numIndex = num;
                }
            }
        }
        return numIndex;
    }

    @Override
    public String[] getNums() {
        // Returns the raw labels of the selected balls in ball order with no conversion; sizing
        // follows the same show-id sum as getSelectedNumbers.
        int ballCount = balls.size();

        int selectedCount = 0;
        for (int i = 0; i < ballCount; i++)
            selectedCount += getShowIdAt(i);

        String[] selectedValues = new String[selectedCount];
        for (int i = 0, j = 0; i < ballCount; i++) {
            if (getShowIdAt(i) == 1) {
                selectedValues[j] = i + "" + "1";
                selectedValues[j] = balls.elementAt(i).getNum();
                j++;
            }

        }
        return selectedValues;
    }

    /**
     * Returns 1-based positions of selected balls; with balls 0 and 4 selected the result is {1,
     * 5}.
     */
    public int[] getSelectedPositions() {
        int ballCount = balls.size();

        int selectedCount = 0;
        for (int i = 0; i < ballCount; i++)
            selectedCount += getShowIdAt(i);

        int[] selectedPositions = new int[selectedCount];
        for (int i = 0, j = 0; i < ballCount; i++)
            if (getShowIdAt(i) == 1)
                selectedPositions[j++] = i + 1;

        return selectedPositions;
    }

    public Vector getBalls() {
        return balls;
    }

    /**
     * One entry per ball, in ball order, copying each show id; getSelectedCount sums this array.
     */
    public int[] getShowIds() {
        int ballCount = balls.size();

        int[] ids = new int[ballCount];
        for (int i = 0; i < ballCount; i++) {
            ids[i] = getShowIdAt(i);
        }

        return ids;
    }

    @Override
    public void toggleIfSelected(int index) {
        // Only a ball with a positive show id is acted on, so calling this on an unselected ball
        // does nothing.
        if (getShowIdAt(index) > 0) {
            performBallAction(index);
        }
    }

    @Override
    public int getShowIdAt(int index) {
        return balls.elementAt(index).getShowId();
    }

    /**
     * Reads the second ball of a pair, ball index*2+1; pair 2 reads ball 5.
     */
    public int getSecondShowId(int index) {
        return balls.elementAt(index * 2 + 1).getShowId();
    }


    @Override
    public int getSelectedCount() {
        int sum = 0;
        int[] mShowIds = getShowIds();
        int length = mShowIds.length;

        for (int i = 0; i < length; i++) {
            sum += mShowIds[i];
        }
        return sum;
    }

    @Override
    public int toggleWithLimit(int ballCount, int index) {
        // A selected ball is always toggled off whatever the limit; an unselected one is selected
        // only while the selected count is below ballCount. With ballCount 5 and five balls
        // selected, an unselected index returns 0 and nothing changes.
        int sum = getSelectedCount();
        if (getShowIdAt(index) > 0) {
            performBallAction(index);
            return 1432778632; // 已选中，取消选择
        } else if (sum >= ballCount) {
            return 0; // 已达上限
        } else {
            performBallAction(index);
            return 1432778633; // 新选中
        }
    }

    /**
     * Pair form of toggleWithLimit: pair index covers balls index*2 and index*2+1, and only the
     * first ball's show id decides the branch. Because getSelectedCount counts each ball, a
     * selected pair adds 2 to the sum compared with ballCount.
     */
    public int toggleLimited(int ballCount, int index) {
        int sum = getSelectedCount();
        if (getShowIdAt(index * 2) > 0) {
            toggleDoubleBall(index);
            return 1432778632;
        } else if (sum >= ballCount) {
            return 0;
        } else {
            toggleDoubleBall(index);
            return 1432778633;
        }
    }

    /**
     * 切换连续的两个号
     */
    private void toggleDoubleBall(int index) {
        // Toggles both balls of the pair; pair 3 toggles balls 6 and 7.
        for (int i = index * 2; i <= index * 2 + 1; i++) {
            performBallAction(i);
        }
    }

    @Override
    public void deselectBall(int index) {
        if (getShowIdAt(index) > 0) {
            performBallAction(index);
        }
    }

    /**
     * Selects the ball only when its show id is 0; the result of getSelectedCount is not used, so
     * no limit is applied.
     */
    public void selectIfUnselected(int index) {
        getSelectedCount();
        if (getShowIdAt(index) == 0) {
            performBallAction(index);
        }
    }

    /**
     * OldK3 and HappyPoker screens use onAction; every other context, including null, uses
     * changeBallColor.
     */
    private void performBallAction(int index) {
        if (context instanceof OldK3 || context instanceof HappyPoker) {
            balls.elementAt(index).onAction();
        } else {
            balls.elementAt(index).changeBallColor();
        }
    }

    @Override
    public void deselectAll() {
        // Goes through deselectBall for each index, so balls already unselected are left alone.
        for (int i = 0; i < balls.size(); i++) {
            deselectBall(i);
        }

    }

    public void hookSelect(int selctNum) {
    }


    /**
     * 随机选中selctNum个
     */
    public void randomSelect(int selctNum) {
        // Clearing first means the selected count starts at 0, so positions below are selected
        // until selctNum is reached.
        deselectAll();//先清空所有的已选。

        // Positions are requested from UiUtils.randomDistinctNumbers over 0 to balls.size() - 1,
        // matching the Vector indices.
        int[] randomPos = UiUtils.randomDistinctNumbers(selctNum, 0, balls.size() - 1);
        for (int i = 0; i < randomPos.length; i++) {
            toggleWithLimit(selctNum, randomPos[i]);
        }
    }

    /**
     * 随机选中count个
     */
    public void randomSelectByMode(int count, int mode) {
        deselectAll();//先清空所有的已选。

        // Modes 0 and 1 run the same random pick; any other mode leaves the panel cleared.
        if (mode == 0) {
            int[] randomPos = UiUtils.randomDistinctNumbers(count, 0, balls.size() - 1);
            for (int i = 0; i < randomPos.length; i++) {
                toggleWithLimit(count, randomPos[i]);
            }
        }

        if (mode == 1) {
            int[] randomPos = UiUtils.randomDistinctNumbers(count, 0, balls.size() - 1);
            for (int i = 0; i < randomPos.length; i++) {
                toggleWithLimit(count, randomPos[i]);
            }
        }

    }

    /**
     * 随机选中count个
     */
    public void randomSelectCount(int count) {
        deselectAll();//先清空所有的已选。
        // Same steps as randomSelect: clear, then select count random positions with count as the
        // limit.
        int[] randomPos = UiUtils.randomDistinctNumbers(count, 0, balls.size() - 1);
        for (int i = 0; i < randomPos.length; i++) {
            toggleWithLimit(count, randomPos[i]);
        }
    }

    /**
     * 随机选中剩余的球数
     */
    public void applyPattern(int totalBalls, int intervelIndex, int[] remainBallArray) {
        // Cleared first so the pattern below is the only selection; entries of remainBallArray are
        // used as Vector indices, not 1-based numbers.
        deselectAll();//先清空所有的已选。

        // Index values 3, 4, 7, 8 and 9 each pick totalBalls random positions across the whole
        // panel.
        if (intervelIndex == 7) {
            int[] randomPos = UiUtils.randomDistinctNumbers(totalBalls, 0, balls.size() - 1);
            for (int i = 0; i < randomPos.length; i++) {
                toggleWithLimit(totalBalls, randomPos[i]);
            }
        }

        if (intervelIndex == 8) {
            int[] randomPos = UiUtils.randomDistinctNumbers(totalBalls, 0, balls.size() - 1);
            for (int i = 0; i < randomPos.length; i++) {
                toggleWithLimit(totalBalls, randomPos[i]);
            }
        }

        if (intervelIndex == 9) {
            int[] randomPos = UiUtils.randomDistinctNumbers(totalBalls, 0, balls.size() - 1);
            for (int i = 0; i < randomPos.length; i++) {
                toggleWithLimit(totalBalls, randomPos[i]);
            }
        }

        // Indexes 0 and 1 select remainBallArray[0] and index 2 selects remainBallArray[1], each
        // with a limit of 1.
        if (intervelIndex == 0) {
            toggleWithLimit(1, remainBallArray[0]);
        }
        if (intervelIndex == 1) {
            toggleWithLimit(1, remainBallArray[0]);
        }
        if (intervelIndex == 2) {
            toggleWithLimit(1, remainBallArray[1]);
        }
        if (intervelIndex == 3) {
            int[] randomPos = UiUtils.randomDistinctNumbers(totalBalls, 0, balls.size() - 1);
            for (int i = 0; i < randomPos.length; i++) {
                toggleWithLimit(totalBalls, randomPos[i]);
            }
        }
        if (intervelIndex == 4) {
            int[] randomPos = UiUtils.randomDistinctNumbers(totalBalls, 0, balls.size() - 1);
            for (int i = 0; i < randomPos.length; i++) {
                toggleWithLimit(totalBalls, randomPos[i]);
            }
        }

        // Index 5 selects the first totalBalls entries of remainBallArray, so the array must hold
        // at least that many.
        if (intervelIndex == 5) {
            for (int i = 0; i < totalBalls; i++) {
                toggleWithLimit(totalBalls, remainBallArray[i]);
            }
        }

        // Index 6 selects the last totalBalls entries; with 10 entries and totalBalls 3 it uses
        // entries 7, 8 and 9.
        if (intervelIndex == 6) {
            for (int i = remainBallArray.length - totalBalls; i < remainBallArray.length; i++) {
                toggleWithLimit(totalBalls, remainBallArray[i]);
            }
        }

        // Indexes 10, 11 and 12 select only remainBallArray[0]; values outside 0 to 12 leave the
        // panel cleared.
        if (intervelIndex == 10) {
            toggleWithLimit(totalBalls, remainBallArray[0]);
        }

        if (intervelIndex == 11) {
            toggleWithLimit(totalBalls, remainBallArray[0]);
        }

        if (intervelIndex == 12) {
            toggleWithLimit(totalBalls, remainBallArray[0]);
        }

    }

    /**
     * Matches applyPattern for indexes 0 to 4 and 7 to 9, has no case for 5 or 6, and treats 10 to
     * 12 as random picks in fixed ranges.
     */
    public void applyRangePattern(int totalBalls, int intervelIndex, int[] remainBallArray) {
        deselectAll();//先清空所有的已选。

        if (intervelIndex == 7) {
            int[] randomPos = UiUtils.randomDistinctNumbers(totalBalls, 0, balls.size() - 1);
            for (int i = 0; i < randomPos.length; i++) {
                toggleWithLimit(totalBalls, randomPos[i]);
            }
        }

        if (intervelIndex == 8) {
            int[] randomPos = UiUtils.randomDistinctNumbers(totalBalls, 0, balls.size() - 1);
            for (int i = 0; i < randomPos.length; i++) {
                toggleWithLimit(totalBalls, randomPos[i]);
            }
        }

        if (intervelIndex == 9) {
            int[] randomPos = UiUtils.randomDistinctNumbers(totalBalls, 0, balls.size() - 1);
            for (int i = 0; i < randomPos.length; i++) {
                toggleWithLimit(totalBalls, randomPos[i]);
            }
        }

        if (intervelIndex == 0) {
            toggleWithLimit(1, remainBallArray[0]);
        }
        if (intervelIndex == 1) {
            toggleWithLimit(1, remainBallArray[0]);
        }
        if (intervelIndex == 2) {
            toggleWithLimit(1, remainBallArray[1]);
        }
        if (intervelIndex == 3) {
            int[] randomPos = UiUtils.randomDistinctNumbers(totalBalls, 0, balls.size() - 1);
            for (int i = 0; i < randomPos.length; i++) {
                toggleWithLimit(totalBalls, randomPos[i]);
            }
        }
        if (intervelIndex == 4) {
            int[] randomPos = UiUtils.randomDistinctNumbers(totalBalls, 0, balls.size() - 1);
            for (int i = 0; i < randomPos.length; i++) {
                toggleWithLimit(totalBalls, randomPos[i]);
            }
        }
        // Index 10 picks from positions 0 to 27, 11 from 0 to 25 and 12 from 0 to 21 regardless of
        // balls.size(), so the panel must hold at least 28, 26 or 22 balls or elementAt throws.
        if (intervelIndex == 10) {
            // 在固定范围内随机选球
            int[] randomPos = UiUtils.randomDistinctNumbers(totalBalls, 0, 27);
            for (int i = 0; i < randomPos.length; i++) {
                toggleWithLimit(totalBalls, randomPos[i]);
            }
        }
        if (intervelIndex == 11) {
            int[] randomPos = UiUtils.randomDistinctNumbers(totalBalls, 0, 25);
            for (int i = 0; i < randomPos.length; i++) {
                toggleWithLimit(totalBalls, randomPos[i]);
            }
        }
        if (intervelIndex == 12) {
            int[] randomPos = UiUtils.randomDistinctNumbers(totalBalls, 0, 21);
            for (int i = 0; i < randomPos.length; i++) {
                toggleWithLimit(totalBalls, randomPos[i]);
            }
        }


    }

    /**
     * Clears the selection, then returns the ids of totalBalls random balls without selecting
     * them; the panel stays empty after the call.
     */
    public int[] getIds(int totalBalls) {
        deselectAll();//先清空所有的已选。
        int[] randomPos = UiUtils.randomDistinctNumbers(totalBalls, 0, balls.size() - 1);

        int[] ids = new int[randomPos.length];
        for (int i = 0; i < randomPos.length; i++) {
            ids[i] = balls.elementAt(randomPos[i]).getId();
        }
        return ids;
    }

    public int getIdAt(int index) {
        return balls.elementAt(index).getId();
    }

    public String getNumAt(int index) {
        return balls.elementAt(index).getNum();
    }

    public int getPlayType() {
        return playType;
    }

    @Override
    public void clearBalls() {
        // Replaces the Vector instead of clearing it, so a Vector obtained earlier from getBalls
        // keeps the old balls.
        balls = new Vector<OneBallView>();
    }

}
