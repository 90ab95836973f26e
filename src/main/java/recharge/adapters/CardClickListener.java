/*
 * Handles a tap on a card row's checkbox. It makes the tapped card the only selected one in the
 * BankCardAdapter's list, redraws the list and reports the card's id to BankCardListActivity,
 * which must be the adapter's context.
 */
package recharge.adapters;

import android.view.View;

import com.briderel.model.BankCardInfo;
import com.briderel.recharge.acitivity.BankCardListActivity;

/**
 * 银行卡点击事件
 *
 */
class CardClickListener implements View.OnClickListener {

	final BankCardAdapter adapter;
	final int position;

	CardClickListener(BankCardAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Clearing first keeps a single selection. The tapped flag is then set, and
		// notifyDataSetChanged redraws every checkbox from the flags.
		adapter.clearSelection();
		//将当前position 的 checkbox设置为true
		adapter.cardList.get(position).setClick(true);
		adapter.notifyDataSetChanged();

		//设置Activity中定义的当前选中的id
		((BankCardListActivity) adapter.context).setSelectedCardId(adapter.cardList.get(position).getId());

	}
}
