/*
 * Computes and shows the bet summary for a list of chosen EuroCupInfoBean rows: bet count, a
 * multiple read from an EditText, the total stake and a prize range built from the lowest and
 * highest odds. init stores its collaborators and renders at once, so the list and views must be
 * ready when it is called. refresh and updatePrizeRange recompute the range and then rewrite the
 * summary TextView. getTicketCode builds the order string from the same beans.
 */
package com.briderel.activity.lottery.eurocup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.util.LotteryHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 欧洲杯冠亚底部布局的面板
 */
public class EuroCupBetSummary{
    private Context context;
    private TextView summaryView;
    private EditText multipleInput;
    private EuroCupOrderAdapter adapter;
    private List<EuroCupInfoBean> beans;
    private int unusedCounter = 0;
    private String prefix = "";
    private List<String> selectedIds = new ArrayList<String>();
    /**
     * Set from beans.size() only inside buildSummaryText; it stays 0 until the first summary is
     * built.
     */
    public long betCount = 0;
    private String prizeRange = "";
    private boolean enabled = true;

    /**
     * Fields are assigned before updatePrizeRange because that call reads beans, multipleInput and
     * summaryView; any exception it throws is logged here and not passed on.
     */
    public void init(Context context, List<EuroCupInfoBean> beans, String type, boolean enabled, EuroCupOrderAdapter adapter, TextView summaryView, EditText editText) {
        try {
            this.context = context;
            this.prefix = type;
            this.enabled = enabled;
            this.beans = beans;
            this.adapter = adapter;
            this.summaryView = summaryView;
            this.multipleInput = editText;

            updatePrizeRange();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when inflation throws, so callers must check the result.
     */
    public View createView() {
        View view = null;
        try {
            view = inflateLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private View inflateLayout() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.buy_jc_myolder_guoguan_layout, null);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /**
     * Output is the type prefix, then "01-", then the comma-separated team ids, then "^". For
     * example, prefix "X" with ids "3" and "7" gives "X01-3,7^", and an empty list gives "X01-^".
     */
    public String getTicketCode() {
        String[] ids = new String[beans.size()];
        StringBuffer tempTicketCode = new StringBuffer();
        tempTicketCode.append(prefix).append("01-");
        for (int i = 0; i < beans.size(); i++) {
            ids[i] = beans.get(i).getTeamId();
            tempTicketCode.append(ids[i]);
            if ((beans.size() - 1) != i) {
                tempTicketCode.append(",");
            }
        }
        return tempTicketCode.toString() + "^";
    }

    /**
     * Input that Integer.valueOf cannot parse is caught and yields 0, which makes the total and
     * the prize range 0.
     */
    private int getMultiple() {
        int multiple = 0;
        try {
            multiple = Integer.valueOf(LotteryHelper.defaultIfEmpty(multipleInput.getText().toString().trim()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return multiple;
    }

    /**
     * Odds are sorted ascending so that index 0 is the lowest and the last index is the highest.
     * Each is scaled by the multiple and by 2: odds 3.5 and 12 with multiple 2 give 14 and 48
     * before formatting. An odds string that Double.valueOf cannot parse throws out of this
     * method.
     */
    public void updatePrizeRange() {
        if(beans.size()>0){
            double[] odds = new double[beans.size()];
            for(int i=0;i<beans.size();i++){
                odds[i]=Double.valueOf(beans.get(i).getOdds());
            }
            Arrays.sort(odds);
            String leastPrize = LotteryHelper.formatMoney2Decimal(odds[0] * getMultiple() * 2) + "元";
            String maxPrize = LotteryHelper.formatMoney2Decimal(odds[beans.size()-1] * getMultiple() * 2) + "元";

            prizeRange = leastPrize + "~" + maxPrize;
        }else{
            prizeRange = "0.00元~0.00元";
        }

        updateSummary();
    }

    public void refresh(){
        updatePrizeRange();
    }

    public void updateSummary() {
        summaryView.setText(buildSummaryText());
    }

    /**
     * betCount must be assigned before getTotalAmount runs, because the total is computed from it.
     * With 3 beans and multiple 5 this gives 3 bets and 30.
     */
    public String buildSummaryText() {
        int multiple = getMultiple();

        StringBuffer summary = new StringBuffer();
        betCount = beans.size();

        summary.append(betCount).append("注").append("  ").append(multiple).append("倍").append("  ").append("共").append(getTotalAmount()).append("元");
        summary.append("\n");
        summary.append("理论奖金:").append(prizeRange);

        return summary.toString();
    }

    /**
     * Uses the betCount left by the last buildSummaryText call, not the current list size.
     */
    public long getTotalAmount() {
        long totalAmount = 0;

        try {
            totalAmount = betCount * getMultiple() * 2;  //欧洲杯猜冠德单倍为两元
        } catch (Exception e) {
            e.printStackTrace();
        }

        return totalAmount;
    }

    public String getPrizeRange() {
        return prizeRange;
    }

    public long getBetCount() {
        return betCount;
    }
}
