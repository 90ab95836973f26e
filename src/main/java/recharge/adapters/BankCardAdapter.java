/*
 * Supplies list rows for bank cards, each showing the bank name, the last four digits of the card
 * number and a checkbox that mirrors the card's click flag. The list comes in through setCardList,
 * and CardClickListener reads it directly: it clears every flag through clearSelection, sets the
 * tapped card's flag and asks the adapter to redraw. Until a list is set, the adapter reports zero
 * rows.
 */
package recharge.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.briderel.model.BankCardInfo;
import com.briderel.recharge.R;

import java.util.List;

public class BankCardAdapter extends BaseAdapter {
	List<BankCardInfo> cardList;
	Context context;

//	布局构造器
	private LayoutInflater inflater;

	/**
	 * The context is kept because CardClickListener casts it to BankCardListActivity to report the
	 * chosen card id, so the adapter must be built with that activity.
	 */
	public BankCardAdapter(Context context) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * 获取银行卡列表
	 *
	 * @return
	 */
	public List<BankCardInfo> getCardList() {
		return cardList;
	}

	/**
	 * 设置银行卡列表
	 *
	 * @param cardList
	 */
	public void setCardList(List<BankCardInfo> cardList) {
		this.cardList = cardList;
	}

	//	获取条目数
	@Override
	public int getCount() {
		return cardList == null ? 0 : cardList.size();
	}

	//	获取具体绑定
	@Override
	public Object getItem(int position) {
		return cardList.get(position);
	}

	//	获取绑定ID
	@Override
	public long getItemId(int position) {
		return position;
	}

	//	向位置生成视图
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ViewHolder viewHolder;
		// A view is inflated only when no recycled view is given. The holder is stored as the
		// view's tag so later binds skip the findViewById lookups.
		if (view == null) {
			viewHolder = new ViewHolder();
			view = inflater.inflate(R.layout.add_card_list_item, null);
			viewHolder.nameView = (TextView) view.findViewById(R.id.bankName);
			viewHolder.cardNoView = (TextView) view.findViewById(R.id.bankCardNo);
			viewHolder.checkBox = (CheckBox) view.findViewById(R.id.selectorCardCheckBox);
			
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		
		//设置checkbox状态
		if(cardList.get(position).isClick()){
			viewHolder.checkBox.setChecked(true);
		} else {
			viewHolder.checkBox.setChecked(false);
		}
		
		String cardno = cardList.get(position).getBankCardNo();

		//设置名称
		viewHolder.nameView.setText(cardList.get(position).getBankName());
		// Only the last four digits are shown; a number shorter than four characters makes
		// substring throw. An empty number clears the row's card number text.
		if(!TextUtils.isEmpty(cardno)){
			viewHolder.cardNoView.setText("(尾号" + cardno.substring(cardno.length() - 4) + ")");
		} else {
			viewHolder.cardNoView.setText("");
		}

//		绑定选择器事件
		viewHolder.checkBox.setOnClickListener(new CardClickListener(this, position));

		return view;
	}
	
	/**
	 * 清除所有选中
	 */
	final void clearSelection()
	{
		// Resets the flag on every card. Callers then set a single flag, so after a click at most
		// one card is marked.
		for (int i = 0; i < cardList.size(); i++) {
			cardList.get(i).setClick(false);
		}
	}

	//	布局控件
	class ViewHolder {
		TextView nameView;
		TextView cardNoView;
		CheckBox checkBox;
	}
}
