/*
 * Lists plain strings and highlights the one row whose index equals the selectedIndex given at
 * construction. No setter changes that index, and an index outside 0..size-1 leaves every row in
 * its normal look. Each row holder captures the inflated row's own background and text colors so
 * unselected rows can be restored to them.
 */
package recharge.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briderel.recharge.R;

import java.util.List;

public class BindBankListAdapter extends BaseAdapter {

	private Context context;

	private List<String> items;

	/**
	 * The position of the highlighted row, compared with each row's position in getView.
	 */
	private int selectedIndex;

	private LayoutInflater inflater;

	public BindBankListAdapter(Context context, List<String> items, int selectedIndex) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.selectedIndex = selectedIndex;
	}

	public List<String> getItems() {
		return items;
	}

	@Override
	public int getCount() {
		// The list passed to the constructor must not be null, since its size is read here without
		// a check.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final ViewHolder viewHolder;
		if(view == null){
			viewHolder = new ViewHolder();
			view = inflater.inflate(R.layout.common_person_bind_bank_list_item, null);
			viewHolder.layout = (RelativeLayout)view.findViewById(R.id.commonPersonBindBankItemLayout);
			viewHolder.textView = (TextView)view.findViewById(R.id.textCommonPersonBindBankItem);
			// These are captured once per inflated view, before any highlight is applied, so they
			// hold the layout's original look for restoring recycled rows.
			viewHolder.defaultBackground = viewHolder.layout.getBackground();
			viewHolder.defaultTextColors = viewHolder.textView.getTextColors();
			view.setTag(viewHolder) ;
		} else {
			viewHolder  = (ViewHolder)view.getTag() ;
		}

		// Only the selected row gets the highlight and orange text. Other rows get back the
		// look their view had when inflated, so a recycled view does not keep the highlight.
		if(position == selectedIndex){
			viewHolder.layout.setBackgroundResource(R.drawable.lottery_select_click);
			viewHolder.textView.setTextColor(context.getResources().getColor(R.color.text_orange));
		} else {
			viewHolder.layout.setBackgroundDrawable(viewHolder.defaultBackground);
			viewHolder.textView.setTextColor(viewHolder.defaultTextColors);
		}

		viewHolder.textView.setText(items.get(position));

		return view;
	}

	class ViewHolder{
		RelativeLayout layout;
		TextView textView;
		Drawable defaultBackground;
		ColorStateList defaultTextColors;
	}

}
