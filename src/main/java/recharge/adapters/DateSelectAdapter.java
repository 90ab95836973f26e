/*
 * Shows rows of date maps, each needing a String under "title" and a Boolean under "rechargeType"
 * that drives the row's checkbox. The row maps are shared with DateClickListener, which rewrites
 * the "rechargeType" flags so only one row stays checked and hands the type string back to the
 * activity with the picked title. A null row list gives zero rows.
 */
package recharge.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.briderel.recharge.R;

import java.util.List;
import java.util.Map;

public class DateSelectAdapter extends BaseAdapter {
	Context context;
	List<Map<String, Object>> rows;
	/**
	 * Not used for display; DateClickListener passes it back unchanged together with the picked
	 * title.
	 */
	String type;

//	布局构造器
	private LayoutInflater inflater;

	public List<Map<String, Object>> getRows() {
		return rows;
	}

	/**
	 * 设置日期列表
	 *
	 * @param rows
	 */
	public void setRows(List<Map<String, Object>> rows) {
		this.rows = rows;
	}

	public DateSelectAdapter(Context context, List<Map<String, Object>> rows, String type) {
		super();
		this.context = context;
		this.rows = rows;
		this.type = type;
		this.inflater = LayoutInflater.from(context);
	}

	//	获取条目数
	@Override
	public int getCount() {
		return rows == null ? 0 : rows.size();
	}

	//	获取具体绑定
	@Override
	public Object getItem(int position) {
		return rows.get(position);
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
			view = inflater.inflate(R.layout.select_card_date_list_item, null);
			viewHolder.checkBox = (CheckBox) view.findViewById(R.id.dateChangeCheckBox);
			viewHolder.dateView = (TextView) view.findViewById(R.id.dateString);

			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		
		viewHolder.dateView.setText((String)(rows.get(position).get("title")));
		// The value is unboxed as a Boolean, so every row map must hold a non-null Boolean under
		// "rechargeType".
		if((Boolean)(rows.get(position).get("rechargeType"))){
			viewHolder.checkBox.setChecked(true);
		} else {
			viewHolder.checkBox.setChecked(false);
		}
		
		//绑定事件
		viewHolder.checkBox.setOnClickListener(new DateClickListener(this, position)) ;

		return view;
	}
	
	/**
	 * 清除
	 */
	final void clearChecks()
	{
		// Writes into each row map, so the maps must be mutable.
		for (int i = 0; i < rows.size(); i++) {
			rows.get(i).put("rechargeType", false);
		}
	}

	//	布局控件
	class ViewHolder {
		CheckBox checkBox;
		TextView dateView;
	}
}
