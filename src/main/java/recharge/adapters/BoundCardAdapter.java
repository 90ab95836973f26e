/*
 * Supplies list rows for bound cards, showing the bank name, a masked phone number and a masked
 * card number. The list comes from setCardList and is only read here. No selection state is kept,
 * so the rows are display-only. With no list set, the adapter reports zero rows.
 */
package recharge.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briderel.model.BankCardListBean;
import com.briderel.recharge.R;
import com.briderel.util.CommonUtil;

import java.util.List;

public class BoundCardAdapter extends BaseAdapter {
	private List<BankCardListBean> cardList;
	private Context context;

//	布局构造器
	private LayoutInflater inflater;

	public BoundCardAdapter(Context context) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * 获取银行卡列表
	 *
	 * @return
	 */
	public List<BankCardListBean> getCardList() {
		return cardList;
	}

	/**
	 * 设置银行卡列表
	 *
	 */
	public void setCardList(List<BankCardListBean> cardList) {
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
		if (view == null) {
			viewHolder = new ViewHolder();
			view = inflater.inflate(R.layout.bind_card_list_item, null);
			viewHolder.nameView = (TextView) view.findViewById(R.id.bankName);
			viewHolder.cardNoView = (TextView) view.findViewById(R.id.bankCardNo);
			viewHolder.phoneView = (TextView) view.findViewById(R.id.phoneNumber);
			viewHolder.typeView = (TextView) view.findViewById(R.id.bankCardType);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		// The card number is read once and reused for both the empty check and the substring
		// below.
		String cardno = cardList.get(position).getBankCardNo();

		//设置名称

		viewHolder.nameView.setText(cardList.get(position).getBankName());

		//设置电话号
		viewHolder.phoneView.setText(CommonUtil.maskPhone(cardList.get(position).getMobileId()));

		//设置卡号
		if(!TextUtils.isEmpty(cardno)){
			viewHolder.cardNoView.setText("**** **** **** "+cardno.substring(cardno.length() - 4));
		} else {
			viewHolder.cardNoView.setText("--");
		}

		return view;
	}

	//	布局控件
	class ViewHolder {
		TextView nameView;
		TextView cardNoView;
		TextView phoneView;
		TextView typeView;
	}
}
