/*
 * Lists TrackQueryBean records in a plain list, one row per record appended through addRecords.
 * Each row shows the creation month-day and hour-minute, a lottery name resolved through
 * LotteryManager, either the failure reason and memo or the batch and remaining counts, the total
 * amount, and an icon for coupon or package use. The isYuan flag fixed at construction chooses
 * both the amount divisor and the unit label.
 */
package com.briderel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.constants.LotteryManager;
import com.briderel.model.TrackQueryBean;
import com.briderel.util.LotteryHelper;

import java.util.ArrayList;
import java.util.List;

public class TrackQueryAdapter extends BaseAdapter {

    /**
     * Starts empty and only grows. addRecords appends without notifying, so callers must call
     * notifyDataSetChanged themselves.
     */
    private List<TrackQueryBean> records = new ArrayList<TrackQueryBean>();

    private Context context;
    private LotteryManager lotteryNames;
    /**
     * The constructor replaces this default with the unit LotteryManager returns for isYuan.
     */
    private String amountUnit = "元";
    /**
     * True when totals are shown as stored; false when they are divided by 100 before display.
     */
    private boolean isYuan;

    public TrackQueryAdapter(Context context, LotteryManager lotteryNames, boolean isYuan) {
        super();
        this.context = context;
        this.lotteryNames = lotteryNames;
        this.isYuan = isYuan;
        this.amountUnit = lotteryNames.getCurrencyUnit(isYuan);
    }

    @Override
    public int getCount() {
        return records.size();
    }

    public List<TrackQueryBean> getRecords() {
        return records;
    }

    public void addRecords(List<TrackQueryBean> records) {
        this.records.addAll(records);
    }

    @Override
    public Object getItem(int i) {
        return records.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        QueryViewHolder holder;
        if (convertView == null) {
            holder = new QueryViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.person_cash_query_list_item, null);
            convertView.setTag(holder);
            holder.sendIcon = (ImageView) convertView.findViewById(R.id.person_img_send);
            holder.zhuihaoText = (TextView) convertView.findViewById(R.id.person_zhuihao);
            holder.messageText = (TextView) convertView.findViewById(R.id.person_lottery_message);
            holder.zhuihaoValue = (TextView) convertView.findViewById(R.id.person_text_zhuihao_value);
            holder.lotName = (TextView) convertView.findViewById(R.id.lotName);
            holder.monthText = (TextView) convertView.findViewById(R.id.monthText);
            holder.hourText = (TextView) convertView.findViewById(R.id.hourText);
            holder.couponIcon = (ImageView) convertView.findViewById(R.id.couponsIco);
        } else {
            holder = (QueryViewHolder) convertView.getTag();
        }
        //显示追号文字，隐藏发送图标
        holder.zhuihaoText.setVisibility(View.VISIBLE);
        holder.sendIcon.setVisibility(View.GONE);

        String createTime = records.get(i).getCreateTime();
        // A missing time clears the date and hour text.
        if (createTime != null && !"".equals(createTime)) {
            holder.monthText.setText(LotteryHelper.extractMonthDay(createTime));
            holder.hourText.setText(LotteryHelper.extractHourMinute(createTime));
        } else {
            holder.monthText.setText("");
            holder.hourText.setText("");
        }
        // If the lookup yields the fixed catch-all name literal, the record's own lotName is shown
        // instead.
        String lotName = lotteryNames.getLotteryNameWithFallback(records.get(i).getLotNo(), isYuan);
        if (!TextUtils.isEmpty(lotName) && lotName.equals("所有彩种")) {
            lotName = records.get(i).getLotName();
        }
        holder.lotName.setText(lotName);

        if ("2".equals(records.get(i).getState())) {
            // 状态为2时显示失败原因
            holder.zhuihaoText.setTextColor(Color.RED);
            // In the failure branch, messageText keeps the color from whichever row last used this
            // recycled view.
            holder.zhuihaoText.setText(records.get(i).getFailReason());
            holder.messageText.setText(records.get(i).getMemo());
        } else {
            //追期
            holder.zhuihaoText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
            holder.zhuihaoText.setText("共追" + records.get(i).getBatchNum() + "期");
            holder.messageText.setTextColor(context.getResources().getColor(com.briderel.R.color.gray_little_color));
            holder.messageText.setText("剩余" + records.get(i).getRemainNum() + "期");
        }
        // The total is divided by 1 or by 100 according to isYuan and printed as a double.
        // Example: a total of 1250 with isYuan false shows 12.5 followed by the unit.
        holder.zhuihaoValue.setText("总金额" + (Double.valueOf(records.get(i).getTotalAmount()).doubleValue() / (isYuan ? 1 : 100)) + amountUnit);

        // Hidden first because rows are recycled. The coupon-reduce icon needs isUsedCoupons "1"
        // and couponsType "1013". The package icon for isProgram "1" is set after it, so it wins
        // when both apply.
        holder.couponIcon.setVisibility(View.GONE);
        if ("1".equals(records.get(i).getIsUsedCoupons()) && "1013".equals(records.get(i).getCouponsType())) {
            holder.couponIcon.setVisibility(View.VISIBLE);
            holder.couponIcon.setImageResource(com.briderel.R.drawable.coupon_reduce_ico);
        }
        if (!TextUtils.isEmpty(records.get(i).getIsProgram()) && "1".equals(records.get(i).getIsProgram())) {
            holder.couponIcon.setVisibility(View.VISIBLE);
            holder.couponIcon.setImageResource(com.briderel.R.drawable.coupon_taocan_icon);

        }

        return convertView;
    }


    class QueryViewHolder {
        TextView lotName;

        TextView monthText;

        TextView hourText;

        TextView zhuihaoText;

        TextView messageText;

        TextView zhuihaoValue;

        ImageView sendIcon;

        ImageView couponIcon;
    }


}
