/*
 * Shows a list of strings, one row per string, in an Android list view. getCount and getItem read
 * the caller's list directly. getView inflates a row layout found by name through ResourceHelper
 * and keeps the row's TextView in a ViewHolder stored as the row's tag.
 */
package app.lottery.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import app.util2.ResourceHelper;

public class MessageListAdapter extends BaseAdapter {

	private Context context;
	private List<String> items;

	public MessageListAdapter(Context context, List<String> items) {
		this.context = context;
		// Only the reference is stored, so getItems hands back this same list, and the next
		// getCount or getView call sees any change the caller makes to it.
		this.items = items;
	}
	
	public List<String> getItems(){
		return this.items;
	}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so a row's id changes when earlier items are inserted or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only rows created here get a ViewHolder tag; a recycled row already carries the tag set
		// in this branch, which the else branch relies on.
		if (convertView == null) {
			holder = new ViewHolder();
			LayoutInflater mInflater = LayoutInflater.from(context);
			convertView = mInflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_binding_person_message_list_item"), null);
			holder.messageText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("messageText"));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.messageText.setText(items.get(position));
		return convertView;
	}
	
	class ViewHolder {
		TextView messageText;
	}

}
