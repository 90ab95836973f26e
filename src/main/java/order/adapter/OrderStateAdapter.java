/*
 * Renders order progress as a vertical timeline in a list view. Each row has an icon, a memo text
 * and a line segment above and below the icon. getView picks which segments show from the row's
 * position, and colours the icon, text and segments from the bean's isPass value. Rows are
 * recycled through a holder stored in the view tag, so every bind sets visibility and colours for
 * all four views again.
 */
package order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.order.OrderStateBean;

import java.util.List;

public class OrderStateAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	/**
	 * Ordered top to bottom. getCount treats null as empty, but getItem and getView index it
	 * directly, so they rely on being called only for positions below getCount.
	 */
	private List<OrderStateBean> states;
	
	
	public OrderStateAdapter(Context context){
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public List<OrderStateBean> getStates() {
		return states;
	}

	public void setStates(List<OrderStateBean> states) {
		this.states = states;
	}

	@Override
	public int getCount() {
		return states == null ? 0 : states.size();
	}

	@Override
	public Object getItem(int position) {
		return states.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		OrderStateBean stateBean = states.get(position);
		OrderStateViewHolder holder = null;
		if(view == null){
			holder = new OrderStateViewHolder();
			view = inflater.inflate(R.layout.order_detail_state_list_item_layout, null);
			// Lookups happen once per inflated row; later binds reuse the holder's references.
			holder.topLineView = (ImageView)view.findViewById(R.id.topLineView);
			holder.bottomLineView = (ImageView)view.findViewById(R.id.bottomLineView);
			holder.stateIconView = (ImageView)view.findViewById(R.id.orderStateIconView);
			holder.stateTextView = (TextView)view.findViewById(R.id.orderStateView);
			view.setTag(holder);
		}else{
			holder = (OrderStateViewHolder)view.getTag();
		}
		// The first row hides its top segment and the last row hides its bottom one, so the line
		// starts and ends at the icons. With a single state only the first branch runs, and it
		// hides both segments.
		if(position == 0){
			holder.topLineView.setVisibility(View.INVISIBLE);
			holder.bottomLineView.setVisibility(states.size() == 1 ? View.INVISIBLE : View.VISIBLE);
		}else if(position == states.size() - 1){
			holder.topLineView.setVisibility(View.VISIBLE);
			holder.bottomLineView.setVisibility(View.INVISIBLE);
		}else{
			holder.topLineView.setVisibility(View.VISIBLE);
			holder.bottomLineView.setVisibility(View.VISIBLE);
		}
		OrderStateBean orderStateBean = states.get(position);
		// "0" gives the uppass icon, the default text colour and gray segments. "1" gives the pass
		// colour to the text and both segments. "2" colours the text and the top segment but
		// leaves the bottom one gray. Any other value, including null, falls to the last branch.
		if("0".equals(orderStateBean.getIsPass())){
			holder.stateIconView.setBackgroundResource(com.briderel.R.drawable.order_detail_state_uppass);
			holder.stateTextView.setTextColor(context.getResources().getColor(com.briderel.R.color.order_detail_text_default_color));
			holder.topLineView.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.qiu_gray));
			holder.bottomLineView.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.qiu_gray));
		}else if("1".equals(orderStateBean.getIsPass())){
			holder.stateIconView.setBackgroundResource(com.briderel.R.drawable.order_detail_state_ispass);
			holder.stateTextView.setTextColor(context.getResources().getColor(com.briderel.R.color.order_detail_state_pass_color));
			holder.topLineView.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.order_detail_state_pass_color));
			holder.bottomLineView.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.order_detail_state_pass_color));
		}else if("2".equals(orderStateBean.getIsPass())){
			holder.stateIconView.setBackgroundResource(com.briderel.R.drawable.order_detail_state_passs_uccess);
			holder.stateTextView.setTextColor(context.getResources().getColor(com.briderel.R.color.order_detail_state_pass_color));
			holder.topLineView.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.order_detail_state_pass_color));
			holder.bottomLineView.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.qiu_gray));
		}else{
			holder.stateIconView.setBackgroundResource(com.briderel.R.drawable.order_detail_state_pass_fail);
			holder.stateTextView.setTextColor(context.getResources().getColor(com.briderel.R.color.order_detail_text_default_color));
			if(position == 0 || position == states.size() - 1){
				holder.topLineView.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.qiu_gray));
				holder.bottomLineView.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.qiu_gray));
			}else{
				holder.topLineView.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.order_detail_state_pass_color));
				holder.bottomLineView.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.order_detail_state_pass_color));
			}
		}
		holder.stateTextView.setText(orderStateBean.getMemo());
		return view;
	}
	
	/**
	 * Held in each row's tag; the two line images are recoloured as well as shown or hidden on
	 * each bind.
	 */
	class OrderStateViewHolder{
		ImageView topLineView;
		ImageView bottomLineView;
		ImageView stateIconView;
		TextView stateTextView;
	}

}
