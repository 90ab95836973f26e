/*
 * Shows the codes of an order, one row per CodeInfo, with its colored numbers, a summary of play
 * method, bet count and amount, and a cancel button. The summary's wording and amount depend on
 * the gold mode passed in, the append mode set through setAllChecked, and the entry's state.
 * Cancelling removes the entry from the shared list and asks the hosting HighOrderDetail to
 * refresh.
 */
package com.briderel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.buy.high.HighOrderDetail;
import com.briderel.activity.buy.zixuan.AddView.CodeInfo;
import com.briderel.constants.LotteryManager;

import java.util.ArrayList;
import java.util.List;

public class OrderCodeAdapter extends BaseAdapter {
	Context context;
	List<CodeInfo> codeInfos = new ArrayList<CodeInfo>();
	private OrderViewHolder holder = null;
	private LayoutInflater inflater;
    private boolean appendMode = false;
    //金豆
    private boolean goldMode = false;
    private LotteryManager settingsProvider;
    private String unit = "元";

	public OrderCodeAdapter(Context context, List<CodeInfo> mList, boolean goldMode, LotteryManager settingsProvider) {
		this.context = context;
		// The adapter keeps the caller's list itself. Because the cancel button removes from it,
		// the caller sees removals too. A null list makes getCount throw.
		codeInfos = mList;
        this.goldMode = goldMode;
        this.settingsProvider = settingsProvider;
        inflater = LayoutInflater.from(context);
	}

	public List<CodeInfo> getCodeInfos() {
		return codeInfos;
	}

	public void setCodeInfos(List<CodeInfo> codeInfos) {
		this.codeInfos = codeInfos;
	}

    /**
     * Sets append mode, which changes the amount shown on every row. It does not redraw.
     */
    public void setAllChecked(boolean appendMode) {
        this.appendMode = appendMode;
    }

	@Override
	public int getCount() {
		return codeInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return codeInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		 CodeInfo codeInfo = codeInfos.get(position);
		if (convertView == null) {
			holder = new OrderViewHolder();

			convertView = inflater.inflate(R.layout.high_order_list_item, null);

			holder.cancelBtn = (LinearLayout) convertView
					.findViewById(R.id.orderCancleBtn);
			holder.codesText = (TextView) convertView
					.findViewById(R.id.lotteryCodes);
			holder.detailText = (TextView) convertView
					.findViewById(R.id.zhuShuAndAmount);
            holder.bottomArrow = (ImageView) convertView.findViewById(R.id.order_bottom_juchi);
            holder.divider = (ImageView) convertView.findViewById(R.id.high_order_detail_list_item_line);
            convertView.setTag(holder);

		} else {
			holder =  (OrderViewHolder) convertView.getTag();
		}

        //金豆
        unit = settingsProvider.getCurrencyUnit(goldMode);

		codeInfo.setTextCodeColor(holder.codesText, codeInfo.getLotoNo(), codeInfo.getTouZhuType());

        //金豆模式
        if (goldMode && codeInfo.getPlayMethod().equals("双色球")) {//金豆双色球
            holder.detailText.setText("我的金豆" + codeInfo.getPlayMethod() + " " + codeInfo.getZhuShu() + "注");
        } else if (!appendMode) {//非追加模式
            holder.detailText.setText(codeInfo.getPlayMethod() + " " + codeInfo.getZhuShu()
                    + "注  " + getPlayMultiplier(codeInfo) * codeInfo.getAmt() + unit);
        } else {//追加模式
            holder.detailText.setText(codeInfo.getPlayMethod() + "-追加 " + codeInfo.getZhuShu()
                    + "注  " + (codeInfo.getAmt() / 2) * 3 + unit);

        }

        // Only the last row hides its divider and shows the bottom arrow. Every bind sets both, so
        // recycled rows show the right pair.
        if (position == codeInfos.size()-1){
            holder.divider.setVisibility(View.GONE);
            holder.bottomArrow.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
            holder.bottomArrow.setVisibility(View.GONE);
        }

		holder.cancelBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The position is captured at bind time. The bounds check avoids removing past the
				// end if the list shrank first. The context must be a HighOrderDetail for the
				// refresh call to work.
				if(position < codeInfos.size()){
					codeInfos.remove(position);
					((HighOrderDetail)context).refreshOrderList();
				}
			}
		});

		return convertView;

	}

    /**
     * Example: state PT_LX4 with an amount of 2 shows 10. Any state not listed, including null,
     * keeps the multiplier at 1.
     */
    private int getPlayMultiplier(CodeInfo codeInfo) {
        int multiplier = 1;
        if ("PT_LX2".equals(codeInfo.getState())
                || "PT_LX3".equals(codeInfo.getState()))
            multiplier = 3;
        else if ("PT_LX4".equals(codeInfo.getState()))
            multiplier = 5;
        else if ("PT_LX5".equals(codeInfo.getState()))
            multiplier = 7;
        return multiplier;
    }


	class OrderViewHolder {
		LinearLayout cancelBtn;
		TextView codesText;
		TextView detailText;
        ImageView bottomArrow;
        RelativeLayout container;
        ImageView divider;

	}

}
