/*
 * Handles a tap on a payment-method row. It passes the method at its position to RechargeActivity,
 * which must be the adapter's context, then calls selectItem to move the selection marker to that
 * row and redraw.
 */
package recharge.adapters;

import android.view.View;

import com.briderel.model.recharge.PayTypeBean;
import com.briderel.recharge.acitivity.RechargeActivity;

/**
 * 充值类型点击事件
 * 
 * 
 */
class PayTypeClickListener implements View.OnClickListener {

	final PayTypeAdapter adapter;
	final int position;

	PayTypeClickListener(PayTypeAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		((RechargeActivity) adapter.context).onPayTypeSelected(adapter.payTypes.get(position));
		// The activity is told before the selection flags change and the list redraws.
		adapter.selectItem(position);
	}
}
