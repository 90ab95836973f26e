/*
 * Shows an order's processing steps as a single row of a grid. The constructors inflate a layout
 * holding a QmcGridView. setOrderMessage takes the bean's state list, wraps it in an
 * OrderStateAdapter and sets the column count to the list size, so every step sits side by side.
 */
package com.briderel.component.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import order.adapter.OrderStateAdapter;

import com.nibbana.classroom.R;
import com.briderel.component.QmcGridView;
import com.briderel.model.OrderDetailBean;
import com.briderel.model.order.OrderStateBean;

import java.util.List;

/**
 * 订单详情---状态视图
 */
public class OrderDetailStatusCustomView extends LinearLayout {

	private QmcGridView orderDetailStatusGridView; //订单详情流程状态gride列表
	private OrderDetailBean orderDetailBean;
	private Context mContext;

	public OrderDetailStatusCustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.order_detai_status_custom_layout, this);

		orderDetailStatusGridView = (QmcGridView) findViewById(R.id.orderDetailStatusGridView);
		mContext = context;
	}

	public OrderDetailStatusCustomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.order_detai_status_custom_layout, this);
	
		orderDetailStatusGridView = (QmcGridView) findViewById(R.id.orderDetailStatusGridView);
		mContext = context;
	}

	public void setOrderMessage(OrderDetailBean orderDetailBean) {
		try {
			// A null bean throws here, and the catch below swallows it. A null list leaves the
			// grid untouched.
			List<OrderStateBean>  stateList = orderDetailBean.getStateList();
			if(stateList != null){
				//订单流程状态
				OrderStateAdapter orderStateAdapter = new OrderStateAdapter(mContext);
				orderStateAdapter.setStates(stateList);
				// The column count equals the number of states, for example four states give four
				// columns in one row.
				orderDetailStatusGridView.setNumColumns(stateList.size());
				orderDetailStatusGridView.setAdapter(orderStateAdapter);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
