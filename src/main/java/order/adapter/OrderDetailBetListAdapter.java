/*
 * Feeds a list view with order bet rows. Each row is an OrderDetailBetListCustomView that is
 * inflated once and then reused, and every bind hands it the row position, the order id fixed at
 * construction, the row's bean and the whole bean list.
 */
package order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nibbana.classroom.R;
import com.briderel.component.order.OrderDetailBetListCustomView;
import com.briderel.model.order.OrderDetailBetListBean;

import java.util.List;

public class OrderDetailBetListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private List<OrderDetailBetListBean> beans;
	private String orderId;
	
	public OrderDetailBetListAdapter(Context context, String orderId){
		this.context = context;
		this.orderId = orderId;
		inflater = LayoutInflater.from(context);
	}

	public List<OrderDetailBetListBean> getBeans() {
		return beans;
	}

	/**
	 * Only swaps the reference; the list view shows the new rows after the caller calls
	 * notifyDataSetChanged.
	 */
	public void setBeans(List<OrderDetailBetListBean> beans) {
		this.beans = beans;
	}

	@Override
	public int getCount() {
		return beans == null ? 0 : beans.size();
	}

	@Override
	public Object getItem(int position) {
		return beans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		OrderDetailBetListBean betListBean = beans.get(position);
		BetListViewHolder holder = null;
		if(view == null){
			holder = new BetListViewHolder();
			// The layout's root is cast straight to the custom view, so it must be that view type.
			// On reuse, setDefaultView runs first so the row is reset before it is rebound.
			view = inflater.inflate(R.layout.order_detail_list_layout, null);
			holder.betListView = (OrderDetailBetListCustomView)view;
			view.setTag(holder);
		}else{
			holder = (BetListViewHolder)view.getTag();
			holder.betListView.setDefaultView();
		}
		holder.betListView.initOrderBetListView(position, orderId);
		holder.betListView.setBetListData(betListBean, beans);
		return view;
	}
	
	
	class BetListViewHolder{
		OrderDetailBetListCustomView betListView;
	}

}
