/*
 * Lists the bets of an optimization plan, each row showing a team name, its prize and an editable
 * bet count with plus and minus buttons. getView binds a JCPrizeOptimizationBean to a cached
 * ItemHolder and attaches fresh Add and Sub listeners that call back into adjustBetCount.
 * adjustBetCount changes the count and recomputes that row's prize from the bean's select and
 * odds. updateTotal then pushes the doubled sum of all counts to the owning activity.
 */
package com.briderel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.toast.ToastUtil;
import com.nibbana.classroom.R;
import com.briderel.activity.lottery.jc.zq.PrizeOptimizationActivity;
import com.briderel.model.JCPrizeOptimizationBean;
import com.briderel.util.LotteryHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞彩方案优化适配器
 */
public class PrizeOptimizationAdapter2 extends BaseAdapter {
    protected Context context;
    /**
     * Replaced in the constructor by the caller's list, so setData's clear and addAll act on that
     * same list object.
     */
    private List<JCPrizeOptimizationBean> beans = new ArrayList<JCPrizeOptimizationBean>();
    private LayoutInflater inflater;
    /**
     * Chooses the plan ceiling checked when adding: 2000000 when true, 200000 when false.
     */
    private boolean highLimit;
    private PrizeOptimizationActivity activity;

    public PrizeOptimizationAdapter2(PrizeOptimizationActivity activity, List<JCPrizeOptimizationBean> beans,
                                     String lotNo, boolean isJC, Context context, boolean isHgh) {
        super();
        this.context = context;
        this.activity = activity;
        this.highLimit = isHgh;

        inflater = LayoutInflater.from(activity);
        this.beans = beans;
    }

    public void setData(List<JCPrizeOptimizationBean> data) {
        if (null != data) {
            beans.clear();
            beans.addAll(data);
            notifyDataSetChanged();
        }
    }

    public int getCount() {
        return beans == null ? 0 : beans.size();
    }

    public Object getItem(int i) {
        return beans.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(final int i, View converView, ViewGroup viewGroup) {
        ItemHolder holder;
        if (converView == null) {
            holder = new ItemHolder();
            converView = inflater.inflate(R.layout.buy_jc_prize_optimization_listview_item, null);
            holder.teamName = (TextView) converView.findViewById(R.id.teamName);
            holder.prize = (TextView) converView.findViewById(R.id.prize);
            holder.betAmountAddBtn = (Button) converView.findViewById(R.id.betAmountAddBtn);
            holder.betAmountSubBtn = (Button) converView.findViewById(R.id.betAmountSubBtn);
            holder.betAmountEdit = (EditText) converView.findViewById(R.id.betAmountEdit);
            holder.prizeItem = (LinearLayout) converView.findViewById(R.id.prizeItem);

            converView.setTag(holder);
        } else {
            holder = (ItemHolder) converView.getTag();
        }

        final JCPrizeOptimizationBean bean = beans.get(i);

        holder.teamName.setText(bean.getTeamName());

        holder.prize.setText(LotteryHelper.formatMoney2Decimal(bean.getPrize().doubleValue()));
        holder.betAmountEdit.setText(bean.getZhuShu() + "");
        // New listeners on every bind tie the buttons to the bean now shown, so a recycled row
        // does not act on a bean from an earlier position.
        holder.betAmountAddBtn.setOnClickListener(new AddClickListener(this,holder,bean));
        holder.betAmountSubBtn.setOnClickListener(new SubClickListener(this,holder,bean));

        // Even and odd positions get alternating background colours.
        if(i % 2 == 0){
            holder.prizeItem.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.new_optimization_list_title_bg1));
        }else{
            holder.prizeItem.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.new_optimization_list_title_bg));
        }

        return converView;
    }
    /**
     * Empty text counts as 1; non-numeric text or a value beyond int range makes Integer.valueOf
     * throw, and the catch in adjustBetCount absorbs it so nothing changes.
     */
    private long readCount(EditText et) {
        long count = 1;
        String countStr = et.getText().toString();
        if (!TextUtils.isEmpty(countStr)) {
            count = Integer.valueOf(countStr);
        }
        return count;
    }

    /**
     * 投注加减
     * @param holder
     * @param bean
     * @param isAdd
     */

    final void  adjustBetCount(ItemHolder holder,JCPrizeOptimizationBean bean,boolean isAdd){
        try {
            long total = 0;
            long betAmount = readCount(holder.betAmountEdit);

            // The ceiling is checked against the activity's current total before the count grows;
            // e.g. with highLimit false a total of 199999 lets the add proceed, while 200000 shows
            // the toast and returns.
            if (isAdd) {
                total = activity.totalBetAmount();
                int maxTotal = highLimit ? 2000000 : 200000;
                if (total >= maxTotal) {
                    ToastUtil.showToast(activity, highLimit ? "方案金额不能超过200万" : "方案金额不能超过20万");
                    return;
                }
                ++ betAmount;

            } else if (betAmount > 1){
                //取减
                --betAmount;
            }

            holder.betAmountEdit.setText("" + betAmount);

            bean.setZhuShu(betAmount);
            //计算奖金;
            int select = bean.getSelect();
            double dPrize = bean.getOdds().doubleValue();
            // The row prize is the count times the value capAmount returns for select and odds;
            // e.g. a count of 3 and a capped value of 2.5 give 7.5, which is stored as a
            // two-decimal value and shown in the prize field.
            double odd =LotteryHelper.capAmount(select,dPrize);

            double prize = betAmount * odd;
            bean.setPrize(Double.valueOf(LotteryHelper.formatMoney2Decimal(prize)));
            holder.prize.setText(LotteryHelper.formatMoney2Decimal(bean.getPrize().doubleValue()));

            // Runs after the bean is updated so the activity's amount includes this change.
            updateTotal();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Sums every bean's count and doubles it; counts of 3 and 5 give 16 for setAmount.
     */
    private void updateTotal() {
        long amount = 0L;
        for (int i = 0; i < beans.size(); i++) {
            amount +=beans.get(i).getZhuShu();
        }
        amount *=2;
        activity.setAmount(amount);
    }
    /**
     * Views of one row, kept as the row's tag and handed to the click listeners so they can update
     * the count and prize fields directly.
     */
    class ItemHolder {
        TextView teamName;
        TextView prize;
        EditText betAmountEdit;
        Button betAmountAddBtn;
        Button betAmountSubBtn;
        LinearLayout prizeItem;
    }
}
