/*
 * Shared base for the draw-history list adapters. It holds the draw list, the parsed number and
 * miss rows, and the display flags that subclasses read while binding rows. Callers fill it
 * through the setters, which store the given references as they are, and subclasses supply
 * getCount, getItem and getView. The fill helpers write one stored number row into a row of
 * buttons, each helper with its own text color. parseMissValues turns one draw's miss JSON into an
 * int array and appends it to a list. getDrawStatus picks the placeholder text for a draw that has
 * no winning code, using currentBatchCode and drawn, so both should be set before the list binds.
 */
package com.briderel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.briderel.R;
import com.briderel.model.PrizeInfoBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 走势界面Adapter抽象类
 *
 */
public abstract class AbstractHistoryAdapter extends BaseAdapter {

    /**
     * Empty by default, so an unset id matches none of the lottery ids that subclasses compare
     * against.
     */
    protected String lotteryId = "";
    protected List<PrizeInfoBean> prizeList = new ArrayList<>();

    /**
     * Four statistic labels; no method in this class reads them.
     */
    protected String[] statNames = new String[]{
            "出现次数",
            "平均遗漏",
            "最大遗漏",
            "最大连出"
    };

    protected int[] statColors = new int[]{
            R.color.eleven_history_trend_count,
            R.color.elevent_history_trnd_max_output,
            R.color.elevent_history_trnd_average_miss,
            R.color.elevent_history_trnd_max_miss
    };

    protected List<String> labels = new ArrayList<>();
    /**
     * One entry per draw, as appended by parseMissValues; an entry is null when that draw had no
     * miss data or the data could not be read.
     */
    protected List<int[]> missRows = new ArrayList<>();
    /**
     * Number rows for the fill helpers, indexed by the rowIndex they receive; entries may be null.
     */
    protected List<int[]> numberRows = new ArrayList<>();

    protected boolean expanded = false;
    protected int columnCount = 4;
    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Compared with a row's batch code in getDrawStatus; while it is null or empty, every row gets
     * the default status.
     */
    protected String currentBatchCode;
    protected boolean showHeader = true;
    /**
     * Must be true for getDrawStatus to return anything but its default text.
     */
    protected boolean drawn;

    public AbstractHistoryAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public String getCurrentBatchCode() {
        return currentBatchCode;
    }

    public void setCurrentBatchCode(String batchCode) {
        this.currentBatchCode = batchCode;
    }

    public boolean isDrawn() {
        return drawn;
    }

    public void setDrawn(boolean drawn) {
        this.drawn = drawn;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<int[]> getNumberRows() {
        return numberRows;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show at the next bind.
     */
    public void setNumberRows(List<int[]> numberRows) {
        this.numberRows = numberRows;
    }

    public List<int[]> getMissRows() {
        return missRows;
    }

    public void setMissRows(List<int[]> missRows) {
        this.missRows = missRows;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setPrizeList(List<PrizeInfoBean> prizeList) {
        this.prizeList = prizeList;
    }

    public List<PrizeInfoBean> getPrizeList() {
        return prizeList;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    /**
     * 填充灰色球按钮
     */
    protected void fillGrayButtons(int rowIndex, Vector<Button> buttons, Context ctx) {
        // Nothing is filled unless there are at least two rows and the row at rowIndex exists. The
        // button vector must hold at least as many buttons as the row has numbers, because index i
        // is read for each number.
        boolean hasData = numberRows.size() != 0 && numberRows.size() != 1 && numberRows != null && numberRows.get(rowIndex) != null;
        if (!hasData) return;

        // Each button that gets a number is made visible and shows that number; buttons past the
        // row length keep their previous state.
        for (int i = 0; i < numberRows.get(rowIndex).length; i++) {
            if (numberRows.get(rowIndex) != null) {
                buttons.get(i).setVisibility(View.VISIBLE);
                buttons.get(i).setText(numberRows.get(rowIndex)[i] + "");
                buttons.get(i).setTextColor(ctx.getResources().getColor(R.color.gray7));
            }
        }
    }

    /**
     * 填充扑克球按钮
     */
    protected void fillPokerButtons(int rowIndex, Vector<Button> buttons, Context ctx) {
        // Same guard and loop as fillGrayButtons; only the text color differs.
        boolean hasData = numberRows.size() != 0 && numberRows.size() != 1 && numberRows != null && numberRows.get(rowIndex) != null;
        if (!hasData) return;

        for (int i = 0; i < numberRows.get(rowIndex).length; i++) {
            if (numberRows.get(rowIndex) != null) {
                buttons.get(i).setVisibility(View.VISIBLE);
                buttons.get(i).setText(numberRows.get(rowIndex)[i] + "");
                buttons.get(i).setTextColor(ctx.getResources().getColor(R.color.lottery_puker_kaijiang_text_color));
            }
        }
    }

    /**
     * 填充快三球按钮
     */
    protected void fillK3Buttons(int rowIndex, Vector<Button> buttons, Context ctx) {
        // Same guard and loop again, with the fast-three text color.
        boolean hasData = numberRows.size() != 0 && numberRows.size() != 1 && numberRows != null && numberRows.get(rowIndex) != null;
        if (!hasData) return;

        for (int i = 0; i < numberRows.get(rowIndex).length; i++) {
            if (numberRows.get(rowIndex) != null) {
                buttons.get(i).setVisibility(View.VISIBLE);
                buttons.get(i).setText(numberRows.get(rowIndex)[i] + "");
                buttons.get(i).setTextColor(ctx.getResources().getColor(R.color.k3_kaijiang_zoushi_text));
            }
        }
    }

    /**
     * 解析遗漏值字符串
     */
    public void parseMissValues(PrizeInfoBean prizeBean, List<int[]> missRows) {
        // Appends exactly one entry per call. If parsing throws, a null entry is appended so
        // later rows still line up with their prize index.
        try {
            String missJson = prizeBean.getMissValue();
            if (TextUtils.isEmpty(missJson)) {
                missRows.add(null);
            } else {
                // Takes the "miss" field and strips the brackets, so a value like [3,0,12] reaches
                // parseNumberList as 3,0,12.
                String missStr = JsonUtils.extractString("miss", missJson)
                        .replace("[", "")
                        .replace("]", "");
                int[] missNumbers = LotteryHelper.parseNumberList(missStr);
                missRows.add(missNumbers);
            }
        } catch (Exception e) {
            e.printStackTrace();
            missRows.add(null);
        }
    }

    /**
     * 获取开奖状态描述
     */
    protected String getDrawStatus(String lotCode, String batCode) {
        // Default text, returned unless every check below passes.
        String status = "等待开奖";
        try {
            if (!TextUtils.isEmpty(batCode) && !TextUtils.isEmpty(currentBatchCode) && drawn) {
                // Only lottery 1001 gets the dash, and only for the row whose code equals
                // currentBatchCode. For example, with currentBatchCode 105 and drawn true, row 105
                // shows the dash and row 104 shows the default.
                if ("1001".equals(lotCode) && currentBatchCode.equals(batCode)) {
                    status = "——";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }
}
