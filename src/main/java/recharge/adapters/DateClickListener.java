/*
 * Handles a tap on a date row's checkbox. It unchecks every row in the DateSelectAdapter, marks
 * the tapped row's "rechargeType" entry true and redraws. It then passes the adapter's type and
 * the row's "title" to BindBankCardAndPayActivity, which must be the adapter's context.
 */
package recharge.adapters;

import android.view.View;

import com.briderel.recharge.acitivity.BindBankCardAndPayActivity;

import java.util.Map;

/**
 * 日期点击事件
 * 
 * 
 */
class DateClickListener implements View.OnClickListener {

	final DateSelectAdapter adapter;
	final int position;

	DateClickListener(DateSelectAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Order matters: clearChecks runs before the put, otherwise the tapped row's flag would be
		// reset as well.
		adapter.clearChecks() ;
		((Map) adapter.rows.get(position)).put("rechargeType", true) ;
		adapter.notifyDataSetChanged();
		
		//设置Activity中定义的当前选中的日期
		((BindBankCardAndPayActivity) adapter.context).onDatePicked(adapter.type, (String)(adapter.rows.get(position).get("title")));
	}
}
