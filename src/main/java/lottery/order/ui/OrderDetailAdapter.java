/*
 * Read-only list adapter with one row per order detail. Each row shows the team id, home versus
 * guest names, the bet content rendered from HTML, a dan marker and a highlight for winning picks.
 * Rows are recycled through a tag-stored holder, so view lookups run only when a new row is
 * inflated.
 */
package lottery.order.ui;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.ZcOrderDetailBean;

import java.util.List;

public class OrderDetailAdapter extends BaseAdapter {

	private List<ZcOrderDetailBean> orders;
	private Context context;
	
	public OrderDetailAdapter(Context context, List<ZcOrderDetailBean> orders){
		this.context = context;
		this.orders = orders;
	}
	
	@Override
	public int getCount() {
		// orders must be non-null. The same list object is held, so caller changes show after
		// notifyDataSetChanged.
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderDetailHolder holder;
		if(convertView == null){
			holder = new OrderDetailHolder();
			// Inflated with a null parent, so the row root's layout params are not resolved
			// against the list.
			convertView = LayoutInflater.from(context).inflate(R.layout.zc_older_detail_item, null);
			holder.teamIdView = (TextView) convertView.findViewById(R.id.teamId);
			holder.danIcon = (ImageView) convertView.findViewById(R.id.danImage);
			holder.againstView = (TextView) convertView.findViewById(R.id.teamAgainst);
			holder.selectedView = (TextView) convertView.findViewById(R.id.teamSelected);
			convertView.setTag(holder);
		}else{
			holder = (OrderDetailHolder) convertView.getTag();
		}
		holder.teamIdView.setText(orders.get(position).getTeamId());
		holder.againstView.setText(orders.get(position).getHomeTeam() + "  VS  " +orders.get(position).getGuestTeam());
		holder.selectedView.setText(Html.fromHtml(orders.get(position).getBetContent()));
        // Any non-empty isDanMa value shows the marker; its content is not inspected.
        if(!TextUtils.isEmpty(orders.get(position).getIsDanMa())){
        	holder.danIcon.setVisibility(View.VISIBLE);
		}else{
			holder.danIcon.setVisibility(View.GONE);
		}
		// Only the exact string "1" gets the winning background. Null or any other value falls
		// back to the plain colour, which also resets recycled rows.
		if ("1".equals(orders.get(position).getIsWin())) {
			holder.selectedView.setBackgroundDrawable(context.getResources().getDrawable(com.briderel.R.drawable.zhongjiang_status));
		}else{
			holder.selectedView.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.money_detail_item_content_bg));
		}
		return convertView;
	}
	
	class OrderDetailHolder{
		TextView teamIdView;
		ImageView danIcon;
		TextView againstView;
		TextView selectedView;
	}
	
}
