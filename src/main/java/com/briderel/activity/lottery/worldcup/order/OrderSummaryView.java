/*
 * Builds the bet summary for the order screen from a list of WorldCupInfoBean: bet count,
 * multiple, total cost and a min-to-max bonus range, written into the text views handed to setup.
 * The multiple is read from the multiple input text each time it is needed, so calling refresh or
 * updateBonusRange after that text changes updates both texts. buildTeamIdsText joins the prefix
 * and team ids into one bet string.
 */
package com.briderel.activity.lottery.worldcup.order;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.worldcup.buy.WorldCupInfoBean;
import com.briderel.util.LotteryHelper;

import java.util.Arrays;
import java.util.List;

public class OrderSummaryView {

    private Context context;

    private List<WorldCupInfoBean> beans;
    private String prefix = "";
    /**
     * Set to the list size only inside getSummaryText, so getCount and getTotalAmount reflect the
     * list as of the last text update.
     */
    public long count = 0l;

    private TextView summaryText;
    private TextView prizeText;
    private TextView multipleInput;

    private String bonusRange = "";

    /**
     * Fields are assigned before updateBonusRange, which needs all of them; a failure there is
     * printed while the fields stay set.
     */
    public void setup(Context context,
                      List<WorldCupInfoBean> list,
                      String prefix,
                      TextView txtSummary,
                      TextView bonus,
                      TextView multipleInput) {

        try {
            this.context = context;
            this.prefix = prefix;
            beans = list;
            summaryText = txtSummary;
            this.prizeText = bonus;
            this.multipleInput = multipleInput;
            updateBonusRange();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public View getView() {
        try {
            return inflateLayout();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private View inflateLayout() {

        // The layout's root must be a LinearLayout for the cast below; it gets full width and
        // wrapped height because inflating with a null parent drops the root's XML params.
        View myView = LayoutInflater.from(context).inflate(R.layout.buy_jc_myolder_guoguan_layout, null);

        LinearLayout orderLayout = (LinearLayout) myView;

        orderLayout.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

        return orderLayout;
    }


    /**
     * @return bet string
     */

    public String buildTeamIdsText() {
        String[] teamIdList = new String[beans.size()];
        StringBuffer teamIdText = new StringBuffer();

        // For prefix "P" and team ids "a" and "b" the result is "P01-a,b^"; an empty list gives
        // "P01-^".
        teamIdText.append(prefix).append("01-");
        for (int i = 0; i < beans.size(); i++) {
            teamIdList[i] = beans.get(i).getTeamId();
            teamIdText.append(teamIdList[i]);
            if (beans.size() - 1 != i)
                teamIdText.append(",");

        }
        return teamIdText.toString() + "^";
    }

    private int getMultiple() {
        int mutiple = 0;
        try {
            // Empty text goes through LotteryHelper.defaultIfEmpty before parsing, and any parse
            // failure leaves the multiple at 0, making every amount and bonus 0.
            mutiple = Integer.valueOf(LotteryHelper.defaultIfEmpty(multipleInput.getText().toString().trim()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mutiple;
    }

    /**
     * update bonus range and texts
     */
    public void updateBonusRange() {

        // An empty list shows a fixed zero range. Each odds string is parsed as a double, so a
        // non-numeric one throws out of this method.
        if (beans.size() > 0) {
            double odds[] = new double[beans.size()];
            for (int i = 0; i < beans.size(); i++) {
                odds[i] = Double.valueOf(beans.get(i).getOdds());
            }
            // After sorting, the first entry is the lowest odds and the last the highest, giving
            // the two ends of the range.
            Arrays.sort(odds);
            //根据两元开始算
            String minOdds = LotteryHelper.formatMoney2Decimal(odds[0] * getMultiple() * 2) + "元";
            String maxOdds = LotteryHelper.formatMoney2Decimal(odds[beans.size() - 1] * getMultiple() * 2) + "元";

            bonusRange = minOdds + "~" + maxOdds;
        } else {
            bonusRange = "0.00元~0.00元";
        }

        updateTexts();
    }

    /**
     * refresh bonus range and texts
     */
    public void refresh() {
        //update bonus range
        updateBonusRange();
    }

    /**
     * update text summary
     */
    public void updateTexts() {
        summaryText.setText(getSummaryText());
        // This HTML-parsed text replaces the plain text set just before, so the colored total
        // renders.
        summaryText.setText(Html.fromHtml(getSummaryText()));
        prizeText.setText(getTheoryBonusText());
    }

    /**
     * @return String theory bonus text
     */

    public String getTheoryBonusText() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("理论奖金").append(":").append(bonusRange);
        return buffer.toString();
    }

    /**
     * @return String summary-text
     */

    public String getSummaryText() {
        int multiple = getMultiple();
        StringBuffer summaryStr = new StringBuffer();
        count = beans.size();
        // For 3 beans at multiple 5 this reads "3注5倍  " followed by "共30元" wrapped in color
        // markup.
        summaryStr.append(count).append("注").append(multiple).append("倍").append("  ").append(LotteryHelper.wrapFontColor("共" + getTotalAmount() + "元", "#f0af15"));
        return summaryStr.toString();
    }

    /**
     * @return long totalAmount
     */
    public long getTotalAmount() {
        try {
            // The product stays in long because count is long, e.g. 3 bets × 5 × 2 = 30.
            long amount = count * getMultiple() * 2;
            return amount;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * @return String bonus range
     */
    public String getBonusRange() {
        return bonusRange;
    }

    /**
     * @return count
     */
    public long getCount() {
        return count;
    }
}
